/*
 * Stand-in for the PianoView library's auto-play thread:
 * presses the listed keys one after another on the view's thread, waiting each entry's break time,
 * then clears the view's auto-play flag, lets keys be pressed again and tells the AutoPlayListener.
 */
package pianoplay;

import com.chengtao.pianoview.view.PianoView;

import java.util.ArrayList;

import pianoentity.AutoPlayNote;
import pianoentity.PianoModel;
import pianolistener.AutoPlayListener;

public class AutoPlayThread extends Thread {
    private final PianoView view;
    private final ArrayList<AutoPlayNote> notes;

    public AutoPlayThread(PianoView view, ArrayList<AutoPlayNote> notes) {
        this.view = view;
        this.notes = notes;
    }

    @Override
    public void run() {
        view.post(() -> {
            AutoPlayListener listener = view.getAutoPlayListener();
            if (listener != null) {
                listener.onPianoAutoPlayStart();
            }
        });
        try {
            if (notes != null) {
                for (AutoPlayNote note : notes) {
                    final PianoModel.Key key = view.findKey(note.type, note.group, note.position);
                    if (key != null) {
                        view.post(() -> view.press(key));
                    }
                    Thread.sleep(note.breakTime);
                    view.post(view::releaseAll);
                }
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.post(() -> {
            view.autoPlaying = false;
            view.setCanPress(true);
            AutoPlayListener listener = view.getAutoPlayListener();
            if (listener != null) {
                listener.onPianoAutoPlayEnd();
            }
        });
    }
}
