package app.click;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.AtlasParseActivity$4;
import com.tortania.plokd.itsjustfun.activity.AvatarTwoActivity$1;

import java.util.HashMap;
import java.util.Objects;

import app.activity.holders.ResponseBodyConverter;
import app.dialogactions.MapActionListener;

public final class AtlasShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final ResponseBodyConverter owner;
    public final AlertDialog product;
    public final HashMap map;

    public AtlasShowListener(ResponseBodyConverter owner, AlertDialog product, HashMap map, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.product = product;
        this.map = map;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ResponseBodyConverter adapterViewHolder = (AtlasParseActivity$4) this.owner;
                AlertDialog alertDialog = this.product;
                HashMap hashMap = this.map;
                Objects.requireNonNull(adapterViewHolder);
                View b = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View n = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View c = alertDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                b.setOnClickListener(new DialogDismissListener(alertDialog, 0));
                n.setOnClickListener(new ImageDownloadClickListener(adapterViewHolder, alertDialog, hashMap, 0));
                c.setOnClickListener(new MapActionListener(adapterViewHolder, hashMap, 1));
                return;
            default:
                ResponseBodyConverter adapterViewHolder2 = (AvatarTwoActivity$1) this.owner;
                AlertDialog alertDialog2 = this.product;
                HashMap hashMap2 = this.map;
                Objects.requireNonNull(adapterViewHolder2);
                View b2 = alertDialog2.getButton(DialogInterface.BUTTON_POSITIVE);
                View n2 = alertDialog2.getButton(DialogInterface.BUTTON_NEGATIVE);
                View c2 = alertDialog2.getButton(DialogInterface.BUTTON_NEUTRAL);
                b2.setOnClickListener(new DialogDismissClickListener(alertDialog2, 0));
                n2.setOnClickListener(new DialogButtonListener(adapterViewHolder2, alertDialog2, hashMap2, 0));
                c2.setOnClickListener(new ActivityClickHandler(adapterViewHolder2, hashMap2, 0));
                return;
        }
    }
}
