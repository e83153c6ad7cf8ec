/*
 * Holds mutable codec state for subclasses; construction sets version 2 and maximum length 260.
 */
package app.activity.holders;

public abstract class CodecState {
    public long bitBuffer;
    public int maxLength;
    public int state;
    public int version;

    /**
     * Clears only state and bit buffer; version and maxLength keep their values.
     */
    public final void reset() {
        this.state = 0;
        this.bitBuffer = 0L;
    }

    public CodecState() {
        this.version = 2;
        this.maxLength = 260;
        reset();
    }
}
