/*
 * Handles two copy-related clicks chosen by an integer code. Code 0 casts the source to
 * AppDetailsActivity and the second object to AlertDialog and passes both to
 * AppDetailsActivity.copyDownloadLink. Any other code copies one HashMap entry to the clipboard
 * through the AtlasParseCallback's context and shows a message.
 */
package app.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.AppDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.AtlasParseCallback;

import java.util.HashMap;

import app.util.MessageUtils;
import resources.StringDecoder;

public final class ClipboardClickListener implements View.OnClickListener {
    // Selects which action onClick performs
    public final int type;
    public final Object source;
    /**
     * Despite its name, this holds an AlertDialog for code 0 and a HashMap for all other codes.
     */
    public final Object map;

    public ClipboardClickListener(Object source, Object map, int type) {
        this.type = type;
        this.source = source;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AppDetailsActivity.copyDownloadLink((AppDetailsActivity) this.source, (AlertDialog) this.map, view);
                return;
            default:
                AtlasParseCallback atlasCallback = (AtlasParseCallback) this.source;
                HashMap hashMap = (HashMap) this.map;
                ((ClipboardManager) atlasCallback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(hashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                MessageUtils.showMessage(new byte[]{}, new byte[]{}, atlasCallback.activity.context);
                return;
        }
    }
}
