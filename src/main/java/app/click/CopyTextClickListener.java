/*
 * Copies one value from a wallpaper item's map to the system clipboard when clicked, then shows a
 * message through MessageUtils in the same context.
 */
package app.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.WallpaperFirstPageCallback;

import java.util.HashMap;

import app.util.MessageUtils;
import resources.StringDecoder;

public final class CopyTextClickListener implements View.OnClickListener {

    public final WallpaperFirstPageCallback outer;
    public final HashMap map;

    public CopyTextClickListener(WallpaperFirstPageCallback outer, HashMap map) {
        this.outer = outer;
        this.map = map;
    }

    @Override
    public final void onClick(View v) {
        // The clipboard service is looked up by a decoded service name and cast, using the context
        // reached through the callback's outer field; String.valueOf copies the text "null" if the
        // key is absent.
        ClipboardManager clipboardManager = (ClipboardManager)outer.outer.context
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
        MessageUtils.showMessage(new byte[]{}, new byte[]{}, outer.outer.context);
    }
}
