/*
 * Handles the first-page response for WallpaperTwoActivity. The JSON list replaces the activity's
 * listmap and backs a three-column WallpaperTwoAdapter, and tapping an item opens the image dialog
 * built by showImage. The dialog's three buttons get null listeners here; ImageDialogShowListener
 * receives the dialog and the tapped map and runs when the dialog is shown. Unlike the refresh and
 * load-more callbacks, success does not touch the refresh layout, while failure finishes it as
 * failed.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.adapter.WallpaperTwoAdapter;
import com.tortania.plokd.itsjustfun.databinding.DialogImageBinding;

import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.click.ImageDialogShowListener;
import app.dispatch.DialogStyler;
import app.dispatch.ImageHelper;
import json.JsonParseException;
import json.JsonParser;
import resources.StringDecoder;

// The first page of WallpaperTwoActivity: the grid in three columns; a wallpaper opens the image dialog
// (ImageDialogShowListener kind 1: close / download / copy the link).
public final class WallpaperFirstPageCallback extends ResponseBodyConverter {
    public final WallpaperTwoActivity outer;

    public WallpaperFirstPageCallback(WallpaperTwoActivity outer) {
        super(1);
        this.outer = outer;
        this.activity = outer;
    }

    @Override
    public void onSuccess(Object result, int code) {
        String textResult = (String) result;
        try {
            outer.listmap = new JsonParser().fromJson(textResult, new ListMapTypeToken().getType());
            TransitionManager.beginDelayedTransition(outer.binding.rv, new AutoTransition());
            WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(outer.listmap);
            // The item is cast to HashMap because the adapter reports every item as Object.
            adapter.setOnItemClickListener((view, item, position) -> showImage((HashMap) item));
            outer.binding.rv.setLayoutManager(new GridLayoutManager(outer.context, 3));
            outer.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showImage(HashMap map) {
        DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(outer.context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(outer.context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setView(binding.getRoot());
        // The show listener is set before show, so it runs for this first showing.
        dialog.setOnShowListener(new ImageDialogShowListener(this, dialog, map, 1));
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Integer division runs first. On a 1080-pixel-wide display this gives 1080 / 10 * 9 =
        // 972, and 1085 also gives 108 * 9 = 972.
        attributes.width = outer.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        // The edited attributes are passed to DialogStyler together with the animation style.
        DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
        // The image URL is one field of the map with a fixed suffix appended. It is loaded
        // center-cropped at its original size and at immediate priority, and ImageHelper.setup
        // wraps the request with 300 and true before into binds it to the dialog's image view.
        ImageHelper.setup(300, true,
                Glide.with(outer.context)
                        .load(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                + StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .centerCrop()
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                        .priority(Priority.IMMEDIATE))
                .into(binding.image);
    }

    @Override
    public void onFailure(Exception e) {
        // Only the refresh indicator is reset; no message is shown and the grid stays as it was.
        outer.binding.srl.finishRefresh(false);
    }
}
