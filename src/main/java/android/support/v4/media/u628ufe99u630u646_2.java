package android.support.v4.media;

// Synthetic helper (outlined call): a StringBuilder started with the given text.
public final class u628ufe99u630u646_2 {
    public static StringBuilder ﻝبـق(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }
}
