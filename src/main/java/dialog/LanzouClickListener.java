/*
 * Forwards a click to HomeThreeFragment.onLanzouClick with the stored target and the clicked view;
 * the target must be a HomeThreeFragment or the cast throws ClassCastException.
 */
package dialog;

import android.view.View;

import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

// Click listener of HomeThreeFragment's Lanzou card (kind 13).
public final class LanzouClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public LanzouClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        HomeThreeFragment.onLanzouClick((HomeThreeFragment) this.target, view);
    }
}
