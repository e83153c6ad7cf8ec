package androidx.core.widget;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.util.MessageUtils;

// Synthetic helper (outlined calls): a decoded toast, and the current time appended in the given format.
public final class u62bu64au63au647_2 {
    public static void ثيغه(byte[] data, byte[] key, Context context) {
        MessageUtils.showMessage(data, key, context);
    }

    public static void ﺵﺱﻭع(SimpleDateFormat format, StringBuilder sb) {
        sb.append(format.format(new Date()));
    }
}
