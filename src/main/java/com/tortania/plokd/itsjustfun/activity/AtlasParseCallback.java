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
    public final AtlasParseActivity this$0;
    public final AtlasParseActivity outer;

    public AtlasParseCallback(AtlasParseActivity this$0) {
        super(1);
        this.this$0 = this$0;
        this.outer = this$0;
        this.activity = this$0;
    }

    @Override
    public void convert(Object result, int flags) {
        String textResult = (String) result;
        UiUtils.progressDialog.dismiss();
        try {
            outer.listmap = new JsonParser().fromJson(textResult, new ListMapTypeToken().type);
            TransitionManager.beginDelayedTransition(outer.binding.rv, new AutoTransition());
            AtlasParseAdapter adapter = new AtlasParseAdapter(outer.listmap);
            adapter.setOnItemClickListener((view, item, position) -> showImage((HashMap) item));
            outer.binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            outer.binding.rv.setAdapter(adapter);
            outer.binding.fab.setOnClickListener(new ActivityClickListener(this, 0));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void showImage(HashMap map) {
        DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(this$0.context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(this$0.context)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .create();
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setView(binding.getRoot());
        dialog.setOnShowListener(new AtlasDialogShowListener(this, dialog, map));
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = this$0.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
        ImageHelper.setup(300, true,
                Glide.with(this$0.context)
                        .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                        .centerCrop()
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .priority(Priority.IMMEDIATE))
                .into(binding.image);
    }

    @Override
    public void onError(Exception e) {
        outer.searchAgain();
    }
}
