/*
 * Item-click handler that opens a dialog for the tapped item and loads the item's image into it.
 * The tapped item's map goes to a LinkDialogShowListener, which runs when the dialog appears. The
 * dialog is resized after show() because its window layout is only adjusted once it is showing.
 * The image request starts last, so Glide fills binding.image inside a dialog that is already on
 * screen.
 */
package movie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.WallpaperVerticalSearchCallback;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.DialogImageBinding;

import java.util.HashMap;

import app.click.LinkDialogShowListener;
import app.dispatch.DialogStyler;
import app.dispatch.ImageHelper;
import resources.StringDecoder;

// Item click of the three-column wallpaper search list: the image dialog (close / download / copy link).
public final class WallpaperItemClickListener implements BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public WallpaperItemClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        switch (kind) {
            default: {
                // The cast throws ClassCastException if the listener was built with any other
                // owner type, so target must be a WallpaperVerticalSearchCallback.
                WallpaperVerticalSearchCallback owner = (WallpaperVerticalSearchCallback) target;
                HashMap map = (HashMap) item;
                // Inflated with the activity's context, so the view takes that screen's theme. Its
                // root becomes the dialog's content below.
                DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(owner.activity.context));
                // The three buttons get null listeners here. The show listener set below receives
                // both this dialog and the item map.
                AlertDialog dialog = new MaterialAlertDialogBuilder(owner.activity.context)
                        .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                        .create();
                dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                dialog.setView(binding.getRoot());
                // Set before show(), otherwise the show event would fire without it.
                dialog.setOnShowListener(new LinkDialogShowListener(owner, dialog, map, 1));
                dialog.show();
                // getWindow() is read after show(), when the window exists and its attributes
                // apply to the visible dialog.
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // The dialog is nine tenths of the screen width, dividing first in integers. For
                // 1080 px: 1080 / 10 = 108, and 108 * 9 = 972 px. For 1085 px the result is also
                // 972.
                attributes.width = owner.activity.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
                // The URL is the map's value joined with a decoded suffix. It loads at original
                // size, centre-cropped, with immediate priority, after ImageHelper.setup has
                // configured the request.
                ImageHelper.setup(300, true,
                        Glide.with(owner.activity.context)
                                .load(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .centerCrop()
                                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                .priority(Priority.IMMEDIATE))
                        .into(binding.image);
                return;
            }
        }
    }
}
