/*
 * Supplies a player control component: a frame holding one 48 dp lock icon at the start edge,
 * centred vertically. attach hands over the ControlWrapper, which both the click handler and the
 * visibility callback use, so attach must run before either fires. The icon follows the controls'
 * visibility but stays visible while locked. Its selected state mirrors the lock state so the
 * selector drawable can show it.
 */
package components;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tortania.plokd.itsjustfun.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/** PlayerActivity's lock button: shown with the controls, it locks/unlocks the player's controls. */
public class LockView extends FrameLayout implements IControlComponent {
    private final ImageView lock;
    private ControlWrapper controlWrapper;

    public LockView(Context context) {
        super(context);
        lock = new ImageView(context);
        lock.setImageResource(R.drawable.dkplayer_selector_lock_button);
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL);
        // The left margin is half the icon size, 24 dp.
        params.leftMargin = size / 2;
        addView(lock, params);
        lock.setOnClickListener(v -> controlWrapper.toggleLockState());
        lock.setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Staying visible while locked keeps the toggle reachable when the other controls hide.
        lock.setVisibility(isVisible || controlWrapper.isLocked() ? VISIBLE : GONE);
    }

    /**
     * Play state, player state and progress leave the icon unchanged.
     */
    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        lock.setSelected(isLocked);
    }
}
