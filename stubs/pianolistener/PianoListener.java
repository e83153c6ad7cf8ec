/*
 * Stand-in for the PianoView library's key listener.
 */
package pianolistener;

import pianoentity.PianoModel;

public interface PianoListener {
    void onPianoInitFinish();

    void onPianoClick(PianoModel.KeyType type, PianoModel.KeyVoice voice, int group, int positionOfGroup);
}
