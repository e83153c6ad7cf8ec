/*
 * Handles a click in a choice dialog, with the behaviour chosen by kind. Kind 0 passes the dialog,
 * the index and an app entry to the APK screen. Any other kind treats value as a hero record and
 * may start one of two HTTP queries for it. On that path the listener reads the checked row of the
 * AlertDialog list, shows a loading dialog and builds a URL from decoded text plus one field of
 * the record. It then enqueues the request with a callback that wraps the same hero list callback.
 */
package app.click;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.packages.AppInfo;

import com.tortania.plokd.itsjustfun.activity.ApkActivity;
import com.tortania.plokd.itsjustfun.activity.SgameHeroListCallback;
import com.tortania.plokd.itsjustfun.activity.SgameQueryCallback;
import com.tortania.plokd.itsjustfun.activity.SgameQueryDetailCallback;

import app.activity.holders.UiUtils;

import http.HttpRequest;

import java.util.HashMap;
import java.util.Objects;

import resources.StringDecoder;

import app.util.MessageUtils;

public final class ChoiceDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ApkActivity.onAppDialogClick((ApkActivity) owner, (AppInfo) value, dialog, which);
                return;
            default:
                SgameHeroListCallback callback = (SgameHeroListCallback) owner;
                // The map is only read through get with a decoded key; if the key is missing, get
                // returns null and StringBuilder.append writes the text null into the URL.
                HashMap<String, Object> heroInfo = (HashMap<String, Object>) value;
                Objects.requireNonNull(callback);
                AlertDialog alertDialog = (AlertDialog) dialog;
                // The checked list position chooses the query, not the which argument;
                // getCheckedItemPosition gives -1 when no row is checked, and then nothing is
                // sent.
                int index = alertDialog.getListView().getCheckedItemPosition();
                if (index == -1) {} else {
                    // Row 0 enqueues with SgameQueryDetailCallback and row 1 with
                    // SgameQueryCallback, while any other checked row sends nothing.
                    if (index == 0) {
                        // The loading dialog appears before the request is built, so it is already
                        // showing when the callback gets its result.
                        UiUtils.showLoadingDialog(callback.activity.context);
                        HttpRequest httpRequest = new HttpRequest();
                        httpRequest.url = MessageUtils.appendDecoded(new byte[]{},
                                new byte[]{},new StringBuilder().append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(heroInfo.get(StringDecoder.decode(new byte[]{},
                                new byte[]{}))));
                        // The new callback gets the hero list callback as its owner, which gives
                        // it a way back to the same activity.
                        httpRequest.build().enqueue(new SgameQueryDetailCallback(callback));
                    }
                    if (index == 1) {
                        UiUtils.showLoadingDialog(callback.activity.context);
                        HttpRequest httpRequest = new HttpRequest();
                        httpRequest.url = MessageUtils.appendDecoded(new byte[]{},
                                new byte[]{},new StringBuilder().append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(heroInfo.get(StringDecoder.decode(new byte[]{},
                                new byte[]{}))));
                        httpRequest.build().enqueue(new SgameQueryCallback(callback));
                    }
                }
                return;
        }
    }

    public final Object owner;
    /**
     * Payload for the chosen branch: an AppInfo for kind 0, otherwise a map of hero fields.
     */
    public final Object value;
    public final int kind;

    public ChoiceDialogClickListener(Object owner, Object value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }
}
