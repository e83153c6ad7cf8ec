package app.dispatch;

/** Holds playback speed bounds and offset limits; -9223372036854775807L marks an unset time. */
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
        this.liveOffset = -9223372036854775807L;
        this.targetOffset = -9223372036854775807L;
        this.minOffsetLimit = -9223372036854775807L;
        this.maxOffsetLimit = -9223372036854775807L;
        this.minSpeed = 0.97f;
        this.maxSpeed = 1.03f;
        this.currentSpeed = 1.0f;
        this.lastSpeedUpdateMs = -9223372036854775807L;
        this.adjustedPosition = -9223372036854775807L;
        this.pendingSpeedTime = -9223372036854775807L;
        this.lastEventTime = -9223372036854775807L;
        this.lastOffsetTime = -9223372036854775807L;
    }

    // Clamps the live offset (or its override) into the configured limits and resets the tracking times when it changes.
    public final void updateSpeed() {
    long livePosition = this.liveOffset;
    if (livePosition != -9223372036854775807L) {
        livePosition = this.targetOffset;
        if (livePosition == -9223372036854775807L) {
            livePosition = this.liveOffset;
        }
        long minOffset = this.minOffsetLimit;
        if (minOffset != -9223372036854775807L && livePosition < minOffset) {
            livePosition = minOffset;
        }
        long maxOffset = this.maxOffsetLimit;
        if (maxOffset != -9223372036854775807L && livePosition > maxOffset) {
            livePosition = maxOffset;
        }
    } else {
        livePosition = -9223372036854775807L;
    }
    if (this.adjustedPosition == livePosition) {
        return;
    }
    this.adjustedPosition = livePosition;
    this.pendingSpeedTime = livePosition;
    this.lastEventTime = -9223372036854775807L;
    this.lastOffsetTime = -9223372036854775807L;
    this.lastSpeedUpdateMs = -9223372036854775807L;
}
}
