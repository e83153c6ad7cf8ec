package androidx.appcompat.graphics.drawable;

// Synthetic helper (outlined arithmetic) of the cut-out edge treatment: (a - b) * c + d.
public final class ufeddu628u640u642_2 {
    public static float بﺙذن(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
