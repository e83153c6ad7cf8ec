package app.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.AtlasParseCallback;

import java.util.HashMap;
import java.util.Objects;

public final class AtlasDialogShowListener
        implements DialogInterface.OnShowListener {
    public final AtlasParseCallback activity;
    public final AlertDialog dialog;
    public final HashMap map;

    public AtlasDialogShowListener(AtlasParseCallback activity, AlertDialog dialog, HashMap map) {
        this.activity = activity;
        this.dialog = dialog;
        this.map = map;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        AtlasParseCallback callback = activity;
        AlertDialog d = this.dialog;
        HashMap data = map;
        Objects.requireNonNull(callback);
        View button = d.getButton(DialogInterface.BUTTON_POSITIVE);
        View button1 = d.getButton(DialogInterface.BUTTON_NEGATIVE);
        View button2 = d.getButton(DialogInterface.BUTTON_NEUTRAL);
        button.setOnClickListener(new DialogDismissListener(d, 0));
        button1.setOnClickListener(new AtlasDownloadClickListener(callback, d, data, 0));
        button2.setOnClickListener(new ClipboardClickListener(callback, data, 1));
    }
}
