/*
 * Copies one value from a sticker result map to the system clipboard as plain text, then shows a
 * message. Both steps use the holder's activity context. The clipboard service name, clip label
 * and map key all come from StringDecoder calls.
 */
package app.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.StickerSearchCallback;

import java.util.HashMap;

import app.util.MessageUtils;
import resources.StringDecoder;

public final class StickerCopyTextClickListener implements View.OnClickListener {
    public final StickerSearchCallback holder;
    /**
     * The result entry whose value is copied. Because String.valueOf is used, a missing key yields
     * the text "null" instead of throwing.
     */
    public final HashMap item;

    public StickerCopyTextClickListener(StickerSearchCallback holder, HashMap item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // Copy the item's value to the clipboard, then show a message
        ((ClipboardManager) holder.stickerSearchActivity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(item.get(StringDecoder.decode(new byte[]{},
                new byte[]{})))));
        // Runs only after setPrimaryClip returns, so the message appears only if the copy step did
        // not throw. Its text is supplied as byte arrays, in the same way as the strings above.
        MessageUtils.showMessage(new byte[]{}, new byte[]{}, holder.stickerSearchActivity.context);
    }
}
