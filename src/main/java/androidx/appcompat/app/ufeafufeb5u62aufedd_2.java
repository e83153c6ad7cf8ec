package androidx.appcompat.app;

// Synthetic helper (outlined arithmetic) of the level's bubble: y of the point at angle on the circle of radius around centre y.
public final class ufeafufeb5u62aufedd_2 {
    public static double ﺯﺵتﻝ(double angle, double radius, double centerY) {
        return Math.sin(angle) * radius + centerY;
    }
}
