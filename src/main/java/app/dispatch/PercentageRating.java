package app.dispatch;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import java.util.Arrays;

import com.google.android.exoplayer2.util.Assertions;

public final class PercentageRating extends Rating {
    public static final RatingCreator UNSET = RatingCreator.INSTANCE;

    public final float percent;

    public PercentageRating() {
        this.percent = -1.0f;
    }

    public PercentageRating(@FloatRange(from = 0.0, to = 100.0) float percent) {
        boolean inRange;
        if (percent >= 0.0F && percent <= 100.0F) {
            inRange = true;
        } else {
            inRange = false;
        }

        Assertions.checkArgument(inRange, "percent must be in the range of [0, 100]");
        this.percent = percent;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (!(other instanceof PercentageRating)) {
            return false;
        } else {
            boolean same;
            if (this.percent == ((PercentageRating) other).percent) {
                same = true;
            } else {
                same = false;
            }

            return same;
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }
}
