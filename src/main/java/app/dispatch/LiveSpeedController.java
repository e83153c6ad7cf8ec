/*
 * Keeps live playback speed state: three values fixed at construction, speed bounds that default
 * to 0.97 and 1.03 with a current speed of 1.0, and offset and timestamp fields that start as
 * C.TIME_UNSET. updateSpeed is the only method. It derives adjustedPosition from liveOffset,
 * targetOffset and the two limits. When that result changes, it also copies it to pendingSpeedTime
 * and clears three timing fields.
 */
package app.dispatch;

import com.google.android.exoplayer2.C;

/** Holds playback speed bounds and offset limits; C.TIME_UNSET marks an unset time. */
public final class LiveSpeedController implements SpeedProvider {
    public final long minOffset;
    public final long maxOffset;
    public final float fraction;
    public long liveOffset;
    public long targetOffset;
    public long minOffsetLimit;
    public long maxOffsetLimit;
    public float minSpeed;
    public float maxSpeed;
    public float currentSpeed;
    public long lastSpeedUpdateMs;
    public long adjustedPosition;
    public long pendingSpeedTime;
    public long lastEventTime;
    public long lastOffsetTime;

    /**
     * @param minOffsetMs 用于控制逻辑的长整型参数。
     * @param maxOffsetMs 用于控制逻辑的长整型参数。
     * @param speed 浮点参数，原样保存。
     */
    public LiveSpeedController(long minOffsetMs, long maxOffsetMs, float speed) {
        this.minOffset = minOffsetMs;
        this.maxOffset = maxOffsetMs;
        this.fraction = speed;
        this.liveOffset = C.TIME_UNSET;
        this.targetOffset = C.TIME_UNSET;
        this.minOffsetLimit = C.TIME_UNSET;
        this.maxOffsetLimit = C.TIME_UNSET;
        this.minSpeed = 0.97f;
        this.maxSpeed = 1.03f;
        this.currentSpeed = 1.0f;
        this.lastSpeedUpdateMs = C.TIME_UNSET;
        this.adjustedPosition = C.TIME_UNSET;
        this.pendingSpeedTime = C.TIME_UNSET;
        this.lastEventTime = C.TIME_UNSET;
        this.lastOffsetTime = C.TIME_UNSET;
    }

    // Clamps the live offset (or its override) into the configured limits and resets the tracking times when it changes.
    public final void updateSpeed() {
    long livePosition = this.liveOffset;
    if (livePosition != C.TIME_UNSET) {
        livePosition = this.targetOffset;
        // targetOffset overrides liveOffset when it is set: liveOffset 8000 with targetOffset 5000
        // starts from 5000.
        if (livePosition == C.TIME_UNSET) {
            livePosition = this.liveOffset;
        }
        long minOffset = this.minOffsetLimit;
        // The TIME_UNSET guard matters because that constant is a very large negative value, so an
        // unset limit would otherwise distort the clamp. For example, a start of 5000 with limits
        // 6000 and 10000 yields 6000. If the minimum exceeds the maximum, the maximum check runs
        // last and wins.
        if (minOffset != C.TIME_UNSET && livePosition < minOffset) {
            livePosition = minOffset;
        }
        long maxOffset = this.maxOffsetLimit;
        if (maxOffset != C.TIME_UNSET && livePosition > maxOffset) {
            livePosition = maxOffset;
        }
    } else {
        // Without a live offset, the result is unset whatever the target and limits hold.
        livePosition = C.TIME_UNSET;
    }
    // An unchanged result returns early, so repeated calls with the same inputs keep the timing
    // fields intact.
    if (this.adjustedPosition == livePosition) {
        return;
    }
    this.adjustedPosition = livePosition;
    this.pendingSpeedTime = livePosition;
    this.lastEventTime = C.TIME_UNSET;
    this.lastOffsetTime = C.TIME_UNSET;
    this.lastSpeedUpdateMs = C.TIME_UNSET;
}
}
