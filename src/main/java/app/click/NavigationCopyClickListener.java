/*
 * Dispatches a click by mode to one of six actions. Mode 0 opens the download screen with a
 * shared-element transition. Modes 1 to 4 forward the click to static handlers on four activities,
 * and any other mode copies a parse result's text to the clipboard and shows a short message.
 */
package app.click;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import com.tortania.plokd.itsjustfun.activity.AtlasParseCallback;
import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.HistoryActivity;
import com.tortania.plokd.itsjustfun.activity.MorseActivity;
import com.tortania.plokd.itsjustfun.activity.PictureUrlActivity;
import com.tortania.plokd.itsjustfun.activity.TranslationActivity;

import java.util.Objects;

import parse.ParseResult;
import resources.StringDecoder;
import toast.MessageDialogs;

public final class NavigationCopyClickListener implements View.OnClickListener {
    /**
     * owner changes type with mode, so the caller must pair them; a wrong pairing fails at the
     * cast in onClick.
     */
    public final int mode;
    public final Object owner;

    public NavigationCopyClickListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                AtlasParseCallback callback = (AtlasParseCallback) owner;
                Objects.requireNonNull(callback);
                // The clicked view gets a transition name and is then passed as the shared
                // element; the name given next must match a view in the launched activity for the
                // transition to link up.
                v.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Casting the activity's context to Activity requires that context to be the
                // activity itself rather than the application context.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.activity.context,
                        v,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.activity.startActivity(new Intent(callback.activity.context, DownloadActivity.class), options.toBundle());
                break;
            }
            case 1:
                HistoryActivity.dispatchBack((HistoryActivity) owner, v);
                break;
            case 2:
                MorseActivity.onCopyClick((MorseActivity) owner, v);
                break;
            case 3:
                PictureUrlActivity.onCopyClick((PictureUrlActivity) owner, v);
                break;
            case 4:
                TranslationActivity.navigateBack((TranslationActivity) owner, v);
                break;
            default:
                ParseResult result = (ParseResult) owner;
                // Any exception, for example from a missing clipboard service, is caught and
                // printed, so the click does not crash and no message is shown.
                try {
                    ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ClipData clipData = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), result.getText());
                    clipboard.setPrimaryClip(clipData);
                    MessageDialogs.makeText(v.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
