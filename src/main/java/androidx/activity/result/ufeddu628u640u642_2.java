package androidx.activity.result;

import app.activity.holders.MorseCode;
import resources.StringDecoder;

// Synthetic helper (outlined call) of the Morse table: registers the current character's code, returns the next character.
public final class ufeddu628u640u642_2 {
    public static Character ﻝبـق(byte[] data, byte[] key, Character current, char next) {
        MorseCode.register(current, StringDecoder.decode(data, key));
        return Character.valueOf(next);
    }
}
