/*
 * Holds a target, an extra object and a selector. Selector 0 treats them as a
 * WallpaperRefreshCallback and an item HashMap and copies one map value to the clipboard, then
 * shows a message. Any other value treats them as a HomeTwoFragment and its FragmentHomeTwoBinding
 * and forwards them with the view to toggleSixSection. The types of target and extra must match
 * the selector, or the casts throw ClassCastException.
 */
package app.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.WallpaperRefreshCallback;
import com.tortania.plokd.itsjustfun.databinding.FragmentHomeTwoBinding;
import com.tortania.plokd.itsjustfun.fragment.HomeTwoFragment;

import java.util.HashMap;

import app.util.MessageUtils;
import resources.StringDecoder;

public final class MultiClickListener implements View.OnClickListener {

    public final Object extra;
    public final Object target;
    public final int selector;

    public MultiClickListener(Object target, Object extra, int selector) {
        this.selector = selector;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0: {
                WallpaperRefreshCallback callback = (WallpaperRefreshCallback) target;
                HashMap map = (HashMap) extra;
                ClipboardManager clipboardManager = (ClipboardManager)callback.wallpaperTwoActivity.context
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // String.valueOf puts the text "null" on the clipboard if the key is absent,
                // instead of throwing.
                clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
                MessageUtils.showMessage(new byte[]{}, new byte[]{}, callback.wallpaperTwoActivity.context);
                break;
            }
            default: {
                HomeTwoFragment.toggleSixSection((HomeTwoFragment) target, (FragmentHomeTwoBinding) extra, v);
            }
        }
    }
}
