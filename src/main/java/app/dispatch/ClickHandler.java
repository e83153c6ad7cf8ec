/*
 * Handles list item clicks in one of two ways chosen by kind, and also serves as a ListenerSet
 * event that hides each TaskHost it reaches. Kind 1 treats owner as an AtlasSecondParseCallback
 * and shows a wide dialog with the clicked item's image, loaded through Glide. Any other kind
 * treats owner as a MusicSearchCallback, shows a loading dialog and queues an HTTP request built
 * from the clicked entry. The caller must pair kind with the matching owner type, or the casts
 * throw ClassCastException.
 */
package app.dispatch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.AtlasSecondParseCallback;
import com.tortania.plokd.itsjustfun.activity.MusicSearchCallback;
import com.tortania.plokd.itsjustfun.activity.SearchResultCallback;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.DialogImageBinding;

import java.util.HashMap;

import app.activity.holders.UiUtils;
import app.activity.holders.ViewListeners;
import app.click.AtlasShowListener;
import http.HttpRequest;
import com.google.android.exoplayer2.util.ListenerSet;
import app.util.MessageUtils;
import resources.StringDecoder;

/** Item click handler: kind 1 shows the atlas image dialog, any other kind starts a music search request. */
public final class ClickHandler implements ListenerSet.Event, BaseAdapter.OnItemClickListener,
        ViewListeners.OnClick {

    /**
     * Supplies the activity context in both click paths and is passed on to the show listener or
     * the search result callback.
     */
    public final Object owner;

    public ClickHandler(Object owner, int kind) { this.kind = kind; this.owner = owner; }

    /**
     * Only the value 1 is special; every other value, including 0, takes the search path.
     */
    public final int kind;

    @Override
    public void onItemClick(View view, Object data, int position) {
        switch (kind) {
            case 1:
                final AtlasSecondParseCallback atlasCallback = (AtlasSecondParseCallback) owner;
                // The dialog image is read from this map later; if the key is missing,
                // String.valueOf turns the null into the text "null", which Glide then tries to
                // load.
                final HashMap item = (HashMap) data;
                final DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(atlasCallback.activity.context));
                // Each button gets a null listener, so pressing it runs only the AlertDialog
                // default, which dismisses the dialog.
                final AlertDialog dialog = new MaterialAlertDialogBuilder(atlasCallback.activity.context)
                        .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .create();
                dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dialog.setView(binding.getRoot());
                dialog.setOnShowListener(new AtlasShowListener(atlasCallback, dialog, item, 0));
                dialog.show();
                // The attributes are read after show(), so the width and style below apply to the
                // window that is on screen.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                // dialog takes 90% of the screen width
                params.width = atlasCallback.activity.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                DialogStyler.apply(dialog, params, R.style.customMaterialAlertDialogStyleAlert);
                // The request asks for the source's own size, centre crop and immediate priority,
                // goes through ImageHelper.setup with 300 and true, and only into() binds it to
                // the dialog's image view.
                ImageHelper.setup(300, true,
                        Glide.with(atlasCallback.activity.context).load(String.valueOf(item.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).centerCrop()
                                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .priority(Priority.IMMEDIATE))
                        .into(binding.image);
                break;
            default:
                MusicSearchCallback searchCallback = (MusicSearchCallback) owner;
                HashMap entry = (HashMap) data;
                // The loading dialog appears before the request is queued, and this method never
                // closes it.
                UiUtils.showLoadingDialog(searchCallback.activity.context);
                final HttpRequest request = new HttpRequest();
                // The body is a decoded prefix plus the piece that extractBetween takes from the
                // entry's formatted text, which then goes to appendDecoded with two further byte
                // arrays.
                request.body = MessageUtils.appendDecoded(
                        new byte[]{},
                        new byte[]{},
                        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(UiUtils.extractBetween(
                                        MapEntryText.format(new byte[]{}, new byte[]{}, entry),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                // The reply is handled by a SearchResultCallback that wraps the same search owner.
                request.build().enqueue(new SearchResultCallback(searchCallback));
                break;
        }
    }

    @Override
    public void invoke(Object target) {
        // In this role kind and owner play no part; each listener must be a TaskHost.
        final TaskHost host = (TaskHost) target;
        host.hide();
    }
}
