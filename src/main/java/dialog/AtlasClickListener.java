/*
 * Forwards a click to HomeThreeFragment.onAtlasClick with the stored target and the clicked view;
 * the target must be a HomeThreeFragment or the cast throws ClassCastException.
 */
package dialog;

import android.view.View;

import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

// Click listener of HomeThreeFragment's atlas card (kind 9).
public final class AtlasClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public AtlasClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        HomeThreeFragment.onAtlasClick((HomeThreeFragment) this.target, view);
    }
}
