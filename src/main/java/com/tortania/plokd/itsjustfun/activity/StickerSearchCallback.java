/*
 * Handles the sticker search reply. The progress dialog is dismissed, the body is parsed into the
 * activity's listmap, and a StickerAdapter over that list is shown in rv using a new two-column
 * vertical staggered grid with gap handling off and the default item animator. Item clicks go to
 * an ItemClickListener built on this callback.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.StickerAdapter;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import json.JsonParseException;
import json.JsonParser;
import listener.ItemClickListener;

// The search callback of StickerSearchActivity: shows the stickers in two
// staggered columns; an item click opens the image dialog (ItemClickListener, StickerDialogShowListener).
public final class StickerSearchCallback extends ResponseBodyConverter {
    public final StickerSearchActivity stickerSearchActivity;

    public StickerSearchCallback(StickerSearchActivity stickerSearchActivity) {
        super(1);
        this.stickerSearchActivity = stickerSearchActivity;
        this.activity = stickerSearchActivity;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public final void onSuccess(Object response, int code) {
        String body = (String) response;
        UiUtils.progressDialog.dismiss();
        try {
            // The list is stored on the activity and replaced on every successful parse; if
            // parsing throws, the assignment never happens and the previous list remains.
            stickerSearchActivity.listmap = new JsonParser().fromJson(body, new ListMapTypeToken().getType());
            TransitionManager.beginDelayedTransition(stickerSearchActivity.binding.rv, new AutoTransition());
            StickerAdapter adapter = new StickerAdapter(stickerSearchActivity.listmap);
            adapter.setOnItemClickListener(new ItemClickListener(this));
            // Two vertical spans: items fill two columns whose heights can differ, so a tall
            // sticker does not stretch its neighbour.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            // GAP_HANDLING_NONE keeps the layout manager from moving items between columns to
            // close gaps after scrolling.
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            // Each reply installs a new layout manager, replacing any earlier one.
            stickerSearchActivity.binding.rv.setLayoutManager(staggeredGridLayoutManager);
            stickerSearchActivity.binding.rv.setItemAnimator(new DefaultItemAnimator());
            stickerSearchActivity.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            // Only a parse error or NullPointerException is caught; the trace is printed and rv
            // keeps its previous content.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        UiUtils.progressDialog.dismiss();
    }
}
