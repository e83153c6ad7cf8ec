package app.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.StickerSearchActivity$2;

import java.util.HashMap;

import app.util.MessageUtils;
import resources.StringDecoder;

public final class StickerCopyTextClickListener implements View.OnClickListener {
    public final StickerSearchActivity$2 holder;
    public final HashMap item;

    public StickerCopyTextClickListener(StickerSearchActivity$2 stickerSearchActivity$2, HashMap hashMap) {
        this.holder = stickerSearchActivity$2;
        this.item = hashMap;
    }

    @Override
    public final void onClick(View view) {
        StickerSearchActivity$2 holder = this.holder;
        HashMap map = this.item;
        // Copy the item's value to the clipboard, then show a message
        ((ClipboardManager) holder.this$0.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}),
                String.valueOf(map.get(StringDecoder.decode(new byte[]{},
                new byte[]{})))));
        Context context = holder.this$0.context;
        MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
    }
}
