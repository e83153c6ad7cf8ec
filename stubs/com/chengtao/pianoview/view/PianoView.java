/*
 * Stand-in for PianoView (com.chengtao.pianoview, not served by Maven here): an 88-key keyboard wider than the
 * screen, scrolled by scroll(progress 0..100); a touched key is drawn pressed, plays its sound and is reported
 * to the PianoListener. Field autoPlaying = auto-play running, field audioPlayer =
 * the sound player (created with the keys once the view has a size, then the sounds load in the background).
 */
package com.chengtao.pianoview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import pianoaudio.PianoAudioPlayer;
import pianoentity.PianoModel;
import pianolistener.AutoPlayListener;
import pianolistener.LoadAudioListener;
import pianolistener.PianoListener;

public class PianoView extends View {
    public boolean autoPlaying;
    public PianoAudioPlayer audioPlayer;

    private PianoModel piano;
    private PianoListener pianoListener;
    private AutoPlayListener autoPlayListener;
    private LoadAudioListener loadAudioListener;
    private int maxStream = 10;
    private boolean canPress = true;
    private int progress;
    private float offsetX;
    private float whiteWidth;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PianoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setStyle(Paint.Style.STROKE);
        line.setColor(Color.BLACK);
        line.setStrokeWidth(2f);
    }

    public void setSoundPollMaxStream(int maxStream) {
        this.maxStream = maxStream;
    }

    public void setPianoListener(PianoListener listener) {
        this.pianoListener = listener;
    }

    public void setAutoPlayListener(AutoPlayListener listener) {
        this.autoPlayListener = listener;
    }

    public AutoPlayListener getAutoPlayListener() {
        return autoPlayListener;
    }

    public void setLoadAudioListener(LoadAudioListener listener) {
        this.loadAudioListener = listener;
        if (audioPlayer != null) {
            audioPlayer.listener = listener;
        }
    }

    public void setCanPress(boolean canPress) {
        this.canPress = canPress;
    }

    public int getLayoutWidth() {
        return getWidth();
    }

    public int getPianoWidth() {
        return piano == null ? 0 : (int) (piano.whiteKeys.size() * whiteWidth);
    }

    // Scrolls the keyboard: 0 shows its left end, 100 its right end.
    public void scroll(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        offsetX = Math.max(0, getPianoWidth() - getWidth()) * this.progress / 100f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) {
            return;
        }
        boolean first = piano == null;
        if (first) {
            piano = new PianoModel();
        }
        whiteWidth = h / 5f;
        float blackWidth = whiteWidth * 0.6f, blackHeight = h * 0.62f;
        for (PianoModel.Key key : piano.whiteKeys) {
            key.area.set(key.whiteIndex * whiteWidth, 0, (key.whiteIndex + 1) * whiteWidth, h);
        }
        for (PianoModel.Key key : piano.blackKeys) {
            float x = (key.whiteIndex + 1) * whiteWidth - blackWidth / 2;
            key.area.set(x, 0, x + blackWidth, blackHeight);
        }
        scroll(progress);
        if (first) {
            audioPlayer = new PianoAudioPlayer(getContext(), loadAudioListener, maxStream);
            audioPlayer.load(piano);
            if (pianoListener != null) {
                pianoListener.onPianoInitFinish();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (piano == null) {
            return;
        }
        canvas.save();
        canvas.translate(-offsetX, 0);
        for (PianoModel.Key key : piano.whiteKeys) {
            fill.setColor(key.pressed ? Color.LTGRAY : Color.WHITE);
            canvas.drawRect(key.area, fill);
            canvas.drawRect(key.area, line);
        }
        for (PianoModel.Key key : piano.blackKeys) {
            fill.setColor(key.pressed ? Color.DKGRAY : Color.BLACK);
            canvas.drawRect(key.area, fill);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (piano == null || !canPress) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN: {
                int i = event.getActionIndex();
                PianoModel.Key key = keyAt(event.getX(i) + offsetX, event.getY(i));
                if (key != null) {
                    press(key);
                    if (pianoListener != null) {
                        pianoListener.onPianoClick(key.type, key.voice, key.group, key.position);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseAll();
                return true;
            default:
                return true;
        }
    }

    private PianoModel.Key keyAt(float x, float y) {
        for (PianoModel.Key key : piano.blackKeys) {
            if (key.area.contains(x, y)) {
                return key;
            }
        }
        for (PianoModel.Key key : piano.whiteKeys) {
            if (key.area.contains(x, y)) {
                return key;
            }
        }
        return null;
    }

    public PianoModel.Key findKey(PianoModel.KeyType type, int group, int position) {
        return piano == null ? null : piano.find(type, group, position);
    }

    // Draws the key pressed and plays its sound.
    public void press(PianoModel.Key key) {
        key.pressed = true;
        if (audioPlayer != null) {
            audioPlayer.play(piano, key);
        }
        invalidate();
    }

    public void releaseAll() {
        if (piano == null) {
            return;
        }
        for (PianoModel.Key key : piano.whiteKeys) {
            key.pressed = false;
        }
        for (PianoModel.Key key : piano.blackKeys) {
            key.pressed = false;
        }
        invalidate();
    }
}
