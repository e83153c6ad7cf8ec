/*
 * Stand-in for the PianoView library's auto-play entry: which key
 * to press and how long to wait before the next one.
 */
package pianoentity;

public class AutoPlayNote {
    public final PianoModel.KeyType type;
    public final int group;
    public final int position;
    public final long breakTime;

    public AutoPlayNote(PianoModel.KeyType type, int group, int position, long breakTime) {
        this.type = type;
        this.group = group;
        this.position = position;
        this.breakTime = breakTime;
    }
}
