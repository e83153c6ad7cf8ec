/*
 * Holds a percentage rating in [0, 100], with -1 marking an unset rating; equality and hashing use
 * only the percent value.
 */
package app.dispatch;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import java.util.Arrays;

import com.google.android.exoplayer2.util.Assertions;

public final class PercentageRating extends Rating {
    public static final RatingCreator UNSET = RatingCreator.INSTANCE;

    public final float percent;

    public PercentageRating() {
        // -1 lies outside the accepted range, so it cannot collide with a rated value.
        this.percent = -1.0f;
    }

    public PercentageRating(@FloatRange(from = 0.0, to = 100.0) float percent) {
        // NaN fails both comparisons, so it is rejected too.
        Assertions.checkArgument(percent >= 0.0F && percent <= 100.0F, "percent must be in the range of [0, 100]");
        this.percent = percent;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (!(other instanceof PercentageRating)) {
            return false;
        } else {
            // Exact float comparison, so 50.0 and 50.000004 are different ratings.
            return this.percent == ((PercentageRating) other).percent;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }
}
