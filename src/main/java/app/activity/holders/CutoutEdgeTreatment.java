/*
 * Draws a Material shape edge as a straight line with a rounded circular notch centred at the
 * given position. Sizes are fixed in dp and converted to pixels once, in the constructor. The
 * interpolation value scales how rounded the notch corners are and how deep the notch sits. At 0
 * the edge is flat, and at 1 the notch centre lies on the edge.
 */
package app.activity.holders;

import android.content.res.Resources;
import android.util.TypedValue;

import com.google.android.material.shape.ShapePath;

import resources.StringDecoder;

import com.google.android.material.shape.EdgeTreatment;

import kotlin.jvm.internal.Intrinsics;

public final class CutoutEdgeTreatment extends EdgeTreatment {
    public final float cornerInset;
    public final float cornerRadius;
    public final float cutoutSize;
    public final float edgeDepth;

    public CutoutEdgeTreatment(Resources resources) {
        this.cutoutSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56.0f, resources.getDisplayMetrics());
        this.edgeDepth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12.0f, resources.getDisplayMetrics());
        this.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, resources.getDisplayMetrics());
        this.cornerInset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, resources.getDisplayMetrics());
    }

    @Override
    public final void getEdgePath(float length, float center, float interpolation, ShapePath shapePath) {
        Intrinsics.checkNotNullParameter(shapePath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        float size = this.cutoutSize;
        if (size != 0.0f) {
            // Notch radius: with the 56 dp cutout and 12 dp depth, (24 + 56) / 2 gives 40 dp.
            float radius = ((this.edgeDepth * 2.0f) + size) / 2.0f;
            float cornerOffset = interpolation * this.cornerRadius;
            // At interpolation 0 this equals radius, so the ratio below is 1 and only the straight
            // line is drawn. At 1 it equals cornerInset, here 0.
            float verticalOffset = (1.0f - interpolation) * radius + this.cornerInset * interpolation;
            // The rounded cutout is drawn only while it is not pushed fully below the edge.
            if (!(verticalOffset / radius >= 1.0f)) {
                float outerDistance = radius + cornerOffset;
                float innerDistance = verticalOffset + cornerOffset;
                // Pythagoras between the corner arc centre and the notch centre. At interpolation
                // 1: outer 40 + 24 = 64, inner 0 + 24 = 24, so halfWidth = sqrt(4096 − 576) ≈ 59.3
                // dp.
                float halfWidth = (float) Math.sqrt((outerDistance * outerDistance) - (innerDistance * innerDistance));
                float left = center - halfWidth;
                float right = center + halfWidth;
                // With the numbers above, atan(59.3 / 24) ≈ 68°, so arcAngle ≈ 22° and the notch
                // arc sweeps 180 − 44 = 136°.
                float angle = (float) Math.toDegrees(Math.atan(halfWidth / innerDistance));
                float arcAngle = 90.0f - angle;
                shapePath.lineTo(left, 0.0f);
                float top = -cornerOffset * 2.0f;
                float sweep = -angle;
                shapePath.addArc(left - cornerOffset, top, left + cornerOffset, 0.0f, -270.0f, sweep);
                shapePath.addArc(center - radius, -radius + verticalOffset, center + radius, radius + verticalOffset, arcAngle - 180.0f, 180.0f - arcAngle * 2.0f);
                shapePath.addArc(right - cornerOffset, top, right + cornerOffset, 0.0f, angle - 270.0f, sweep);
            }
        }
        // Always finishes the edge at its full length, whether or not a notch was drawn.
        shapePath.lineTo(length, 0.0f);
    }
}
