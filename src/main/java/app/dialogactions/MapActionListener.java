/*
 * Copies a link from the clicked image's map to the system clipboard and then shows a message. The
 * kind picks the screen: 1 is the atlas, 2 is the game skin images, and any other value is the
 * horizontal wallpaper search. The owner is cast to that screen's callback, so an owner of the
 * wrong type throws ClassCastException. All three branches run the same steps and differ only in
 * which activity's context supplies the clipboard service and the message.
 */
package app.dialogactions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.AtlasSecondParseCallback;
import com.tortania.plokd.itsjustfun.activity.SgameSkinCallback;
import com.tortania.plokd.itsjustfun.activity.WallpaperHorizontalSearchCallback;

import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.util.MessageUtils;
import resources.StringDecoder;

// Neutral button of the image dialogs (AtlasShowListener, DialogButtonsShowListener): copies the image link.
public final class MapActionListener implements View.OnClickListener {
    public final int kind;
    public final ResponseBodyConverter owner;
    /**
     * The constructor keeps this map as given, and the entry is read only at click time.
     */
    public final HashMap map;

    public MapActionListener(ResponseBodyConverter owner, HashMap map, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.map = map;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                AtlasSecondParseCallback callback = (AtlasSecondParseCallback) this.owner;
                ((ClipboardManager) callback.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                        .setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                MessageUtils.showMessage(new byte[]{}, new byte[]{}, callback.activity.context);
                return;
            }
            case 2: {
                SgameSkinCallback callback = (SgameSkinCallback) this.owner;
                ((ClipboardManager) callback.sgameImageActivity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                        .setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                MessageUtils.showMessage(new byte[]{}, new byte[]{}, callback.sgameImageActivity.context);
                return;
            }
            // Every kind other than 1 and 2, including 0, lands here.
            default: {
                WallpaperHorizontalSearchCallback callback = (WallpaperHorizontalSearchCallback) this.owner;
                ((ClipboardManager) callback.wallpaperSearchActivity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                        .setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                MessageUtils.showMessage(new byte[]{}, new byte[]{}, callback.wallpaperSearchActivity.context);
                return;
            }
        }
    }
}
