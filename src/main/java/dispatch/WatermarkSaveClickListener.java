/*
 * Forwards a click to PictureWaterActivity.onSaveClick with the stored target and the clicked
 * view; the target must be a PictureWaterActivity or the cast throws ClassCastException.
 */
package dispatch;

import android.view.View;

import com.tortania.plokd.itsjustfun.activity.PictureWaterActivity;

// Click listener of the picture watermark screen's save button (kind 8).
public final class WatermarkSaveClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public WatermarkSaveClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        PictureWaterActivity.onSaveClick((PictureWaterActivity) this.target, view);
    }
}
