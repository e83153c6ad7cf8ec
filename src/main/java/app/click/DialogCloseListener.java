/*
 * Routes a click by the kind fixed at construction: kind 4 opens the download list with a
 * shared-element transition from the clicked view, kind 5 hands the click to the sticker search,
 * and kind 6 dismisses the dialog held as owner. Any other kind does nothing. The owner must be of
 * the type its kind expects, or the cast throws ClassCastException.
 */
package app.click;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.ShortVideoProbeCallback;
import com.tortania.plokd.itsjustfun.activity.StickerSearchActivity;

import java.util.Objects;

import resources.StringDecoder;

/** Click listener whose kind picks the screen action it runs. */
public final class DialogCloseListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogCloseListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                // short video download snackbar: open the download list
                ShortVideoProbeCallback callback = (ShortVideoProbeCallback) owner;
                Objects.requireNonNull(callback);
                // The view gets its transition name before makeSceneTransitionAnimation reads it
                // to build the shared-element pair.
                view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) callback.owner.shortVideoActivity.context, view, StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.owner.shortVideoActivity.startActivity(new Intent(callback.owner.shortVideoActivity.context, DownloadActivity.class), options.toBundle());
                return;
            }
            case 5:
                StickerSearchActivity.onSearchClick((StickerSearchActivity) owner, view);
                return;
            case 6:
                ((AlertDialog) owner).dismiss();
                return;
        }
    }
}
