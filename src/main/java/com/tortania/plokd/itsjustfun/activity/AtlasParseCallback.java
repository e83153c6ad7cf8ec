/*
 * Handles the first parser's response for AtlasParseActivity. On success it closes the loading
 * dialog, parses the body into a list of maps, stores the list on the activity and shows it in a
 * two-column staggered grid. A tapped picture opens showImage, and the floating button gets
 * ActivityClickListener. On failure it passes control to searchAgain and leaves the loading dialog
 * open for the second callback to close.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.adapter.AtlasParseAdapter;
import com.tortania.plokd.itsjustfun.databinding.DialogImageBinding;

import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import app.click.ActivityClickListener;
import app.click.AtlasDialogShowListener;
import app.dispatch.DialogStyler;
import app.dispatch.ImageHelper;
import json.JsonParseException;
import json.JsonParser;
import resources.StringDecoder;

// The first parser's callback of AtlasParseActivity: shows the pictures, wires the download-all button
// (ActivityClickListener kind 0) and the image dialog (AtlasDialogShowListener). On failure the second parser runs.
public final class AtlasParseCallback extends ResponseBodyConverter {
    public final AtlasParseActivity activity;

    public AtlasParseCallback(AtlasParseActivity activity) {
        super(1);
        this.activity = activity;
        super.activity = activity;
    }

    @Override
    public void onSuccess(Object result, int code) {
        String textResult = (String) result;
        // Dismissed before parsing, so the dialog closes even when the body cannot be parsed.
        UiUtils.progressDialog.dismiss();
        try {
            // If fromJson throws, listmap keeps its old value, the grid is not rebuilt, and the
            // exception is only printed.
            activity.listmap = new JsonParser().fromJson(textResult, new ListMapTypeToken().getType());
            // Started before the adapter and layout manager change, so those changes animate as
            // one transition.
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            AtlasParseAdapter adapter = new AtlasParseAdapter(activity.listmap);
            adapter.setOnItemClickListener((view, item, position) -> showImage((HashMap) item));
            activity.binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            activity.binding.rv.setAdapter(adapter);
            // Wired only after a successful parse, so this class gives the button no listener
            // before then.
            activity.binding.fab.setOnClickListener(new ActivityClickListener(this, 0));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showImage(HashMap map) {
        DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(activity.context));
        // The buttons get null listeners here. AtlasDialogShowListener receives the dialog and the
        // picture's map and sets the real listeners when the dialog shows.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity.context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setView(binding.getRoot());
        dialog.setOnShowListener(new AtlasDialogShowListener(this, dialog, map));
        dialog.show();
        // The window attributes are read after show, when the dialog's window exists.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // The division happens before the multiply: a 1080-pixel screen gives 1080 / 10 * 9 = 972,
        // and a 1085-pixel screen also gives 972.
        attributes.width = activity.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
        // Integer.MIN_VALUE on both sides is Glide's original-size value, so the picture loads at
        // full size before centerCrop fits it to the view.
        ImageHelper.setup(300, true,
                Glide.with(activity.context)
                        .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                        .centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE))
                .into(binding.image);
    }

    @Override
    public void onFailure(Exception e) {
        // The loading dialog is not dismissed here, because the second request's callback does
        // that.
        activity.searchAgain();
    }
}
