package app.activity.holders;

import resources.StringDecoder;

// One step of the Morse table: registers the current character's code, returns the next character.
public final class MorseTableStep {
    /**
     * Stores the decoded code under current before returning, so the next step starts with this
     * character already registered.
     */
    public static Character registerAndNext(byte[] data, byte[] key, Character current, char next) {
        MorseCode.register(current, StringDecoder.decode(data, key));
        return Character.valueOf(next);
    }
}
