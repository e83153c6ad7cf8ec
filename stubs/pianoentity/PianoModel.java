/*
 * Stand-in for the PianoView library's keyboard model: the 88 keys
 * A0..C8, each with its colour, note name, group (octave: group 0 = A0..B0, 1..7 = C..B, 8 = C8) and position in
 * its group among the keys of its colour.
 */
package pianoentity;

import android.graphics.RectF;

import java.util.ArrayList;

public class PianoModel {
    public enum KeyType {BLACK, WHITE}

    public enum KeyVoice {DO, RE, MI, FA, SO, LA, SI}

    public static final int KEY_COUNT = 88;
    // note name of each semitone from C (a black key takes the name of the white key below it)
    private static final KeyVoice[] VOICES = {KeyVoice.DO, KeyVoice.DO, KeyVoice.RE, KeyVoice.RE, KeyVoice.MI,
            KeyVoice.FA, KeyVoice.FA, KeyVoice.SO, KeyVoice.SO, KeyVoice.LA, KeyVoice.LA, KeyVoice.SI};
    private static final boolean[] BLACK = {false, true, false, true, false, false, true, false, true, false, true, false};

    public static class Key {
        public final int index;        // semitone from A0 (0..87)
        public final KeyType type;
        public final KeyVoice voice;
        public final int group;
        public final int position;
        public final int whiteIndex;   // white keys before this key (for black keys: the white key below)
        public final RectF area = new RectF();
        public boolean pressed;

        Key(int index, KeyType type, KeyVoice voice, int group, int position, int whiteIndex) {
            this.index = index;
            this.type = type;
            this.voice = voice;
            this.group = group;
            this.position = position;
            this.whiteIndex = whiteIndex;
        }

        // equal temperament, A4 (index 48) = 440 Hz
        public double frequency() {
            return 440.0 * Math.pow(2, (index - 48) / 12.0);
        }
    }

    public final ArrayList<Key> whiteKeys = new ArrayList<>();
    public final ArrayList<Key> blackKeys = new ArrayList<>();

    public PianoModel() {
        int whites = 0, lastGroup = -1, whiteInGroup = 0, blackInGroup = 0;
        for (int i = 0; i < KEY_COUNT; i++) {
            int semitone = (i + 9) % 12;
            int group = (i + 9) / 12;
            if (group != lastGroup) {
                lastGroup = group;
                whiteInGroup = 0;
                blackInGroup = 0;
            }
            if (BLACK[semitone]) {
                blackKeys.add(new Key(i, KeyType.BLACK, VOICES[semitone], group, blackInGroup++, whites - 1));
            } else {
                whiteKeys.add(new Key(i, KeyType.WHITE, VOICES[semitone], group, whiteInGroup++, whites++));
            }
        }
    }

    public Key find(KeyType type, int group, int position) {
        for (Key key : type == KeyType.WHITE ? whiteKeys : blackKeys) {
            if (key.group == group && key.position == position) {
                return key;
            }
        }
        return null;
    }
}
