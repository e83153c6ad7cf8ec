/*
 * Forwards a click to HomeThreeFragment.onShortVideoClick with the stored target and the clicked
 * view; the target must be a HomeThreeFragment or the cast throws ClassCastException.
 */
package dialog;

import android.view.View;

import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

// Click listener of HomeThreeFragment's short-video card (kind 8).
public final class VideoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public VideoClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        HomeThreeFragment.onShortVideoClick((HomeThreeFragment) this.target, view);
    }
}
