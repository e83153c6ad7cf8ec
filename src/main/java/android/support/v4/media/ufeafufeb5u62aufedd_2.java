package android.support.v4.media;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

// Synthetic helper (outlined calls): the bar's title-bar padding and a two-part string join.
public final class ufeafufeb5u62aufedd_2 {
    public static ImmersionBar ﻝبـق(ImmersionBar bar, View view) {
        return bar.titleBar(view);
    }

    public static String بﺙذن(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
