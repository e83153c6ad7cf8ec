/*
 * Handles an item click from a BaseAdapter according to the kind chosen at construction. Kind 5
 * passes the click to a ListenerDispatcher of kind 7 on the same target. Kind 3, which the
 * StickerSearchCallback constructor sets, opens an image dialog for the clicked sticker. Any other
 * kind does nothing.
 */
package listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.StickerSearchCallback;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.DialogImageBinding;

import java.util.HashMap;

import app.click.StickerDialogShowListener;
import app.dispatch.ListenerDispatcher;
import app.dispatch.DialogStyler;
import resources.StringDecoder;

/** Item-click listener of the list screens; its kind picks the screen's action. */
public final class ItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 3, so the target is the sticker search callback that the kind-3 branch casts to.
     */
    public ItemClickListener(StickerSearchCallback owner) {
        this.kind = 3;
        this.target = owner;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        switch (kind) {
            case 5:
                // today in history: the event's text in a message dialog, as the picked date's list shows it
                new ListenerDispatcher(target, 7).onItemClick(view, item, position);
                return;
            case 3: {
                // sticker search: the image dialog (close / download gif or png / copy link)
                StickerSearchCallback owner = (StickerSearchCallback) target;
                // The item is a raw HashMap of the sticker's fields, and the image address below
                // is built from one of its values.
                HashMap map = (HashMap) item;
                DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(owner.stickerSearchActivity.context));
                // All three buttons get null listeners here; the show listener set below receives
                // the dialog, the binding and the item.
                AlertDialog dialog = new MaterialAlertDialogBuilder(owner.stickerSearchActivity.context)
                        .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .create();
                dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dialog.setView(binding.getRoot());
                dialog.setOnShowListener(new StickerDialogShowListener(owner, dialog, binding, map));
                dialog.show();
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // Width is nine tenths of the screen, divided in integers first; e.g. 1080 px
                // gives 108 × 9 = 972, and 1085 px also gives 972.
                attributes.width = owner.stickerSearchActivity.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                // Next, the image loads at its own size rather than the view's, with IMMEDIATE
                // priority so it starts ahead of other queued Glide loads.
                DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
                // no cross-fade here: the download button tells a gif by the drawable Glide puts in the view
                Glide.with(owner.stickerSearchActivity.context)
                        .load(StringDecoder.decode(new byte[]{}, new byte[]{})
                                + map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .priority(Priority.IMMEDIATE)
                        .into(binding.image);
                return;
            }
        }
    }
}
