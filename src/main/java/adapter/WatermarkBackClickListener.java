/*
 * Forwards a click on the picture watermark screen's back arrow to PictureWaterActivity.goBack,
 * passing the stored target cast to that activity together with the clicked view.
 */
package adapter;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.PictureWaterActivity;

// Click listener of the picture watermark screen's back arrow (kind 2).
public final class WatermarkBackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WatermarkBackClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        PictureWaterActivity.goBack((PictureWaterActivity) this.target, view);
    }
}
