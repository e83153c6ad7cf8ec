/*
 * Handles a load-more response for WallpaperTwoActivity. The new page is parsed into listmap1 and
 * appended to listmap, and the adapter already set on the grid is told about the new range. The
 * adapter is not rebuilt, so the grid keeps its scroll position. After the first load-more, taps
 * go to this class's showImage instead of the handler set by the first-page or refresh callback.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.DialogImageBinding;

import java.util.HashMap;
import java.util.Objects;

import app.activity.holders.ResponseBodyConverter;
import app.click.DownloadDialogClickListener;
import json.JsonParseException;
import json.JsonParser;
import resources.StringDecoder;

// The load-more page of WallpaperTwoActivity: appends the next page to the grid; from then on a wallpaper opens its
// image dialog: close / download with Aria (DownloadDialogClickListener, whose Snackbar opens the download list).
public final class WallpaperLoadMoreCallback extends ResponseBodyConverter {
    public final WallpaperTwoActivity wallpaperTwoActivity;

    public WallpaperLoadMoreCallback(WallpaperTwoActivity wallpaperTwoActivity) {
        super(1);
        this.wallpaperTwoActivity = wallpaperTwoActivity;
        this.activity = wallpaperTwoActivity;
    }

    @Override
    public void onSuccess(Object result, int code) {
        String textResult = (String) result;
        wallpaperTwoActivity.binding.srl.finishLoadMore(true);
        try {
            // listmap1 holds just this page, so its size gives the range to notify.
            wallpaperTwoActivity.listmap1 = new JsonParser().fromJson(textResult, new ListMapTypeToken().getType());
            wallpaperTwoActivity.listmap.addAll(wallpaperTwoActivity.listmap1);
            TransitionManager.beginDelayedTransition(wallpaperTwoActivity.binding.rv, new AutoTransition());
            // The range starts at the old size. With 30 items shown and a 30-item page, listmap
            // grows to 60 and positions 30 to 59 are notified.
            Objects.requireNonNull(wallpaperTwoActivity.binding.rv.getAdapter()).notifyItemRangeChanged(wallpaperTwoActivity.listmap.size() - wallpaperTwoActivity.listmap1.size(), wallpaperTwoActivity.listmap1.size());
            ((BaseAdapter<?>) wallpaperTwoActivity.binding.rv.getAdapter()).setOnItemClickListener((view, item, position) -> showImage((HashMap) item));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows a two-button image dialog for the tapped item. The negative button's
     * listener is attached only after show, because the button views exist only once the dialog
     * has been created.
     */
    private void showImage(HashMap map) {
        DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(wallpaperTwoActivity.context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(wallpaperTwoActivity.context)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setView(binding.getRoot())
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .show();
        // Setting the button's own click listener replaces the dialog's automatic dismissal, which
        // is why the dialog is passed to DownloadDialogClickListener.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DownloadDialogClickListener(this, dialog, map));
        // The URL is one field of the map with a fixed suffix appended. Unlike the first-page
        // dialog, no size override or priority is set.
        Glide.with(wallpaperTwoActivity.context).load(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                + StringDecoder.decode(new byte[]{}, new byte[]{})).centerCrop().into(binding.image);
    }

    @Override
    public void onFailure(Exception e) {
        // Marks the load-more as failed; listmap is left unchanged.
        wallpaperTwoActivity.binding.srl.finishLoadMore(false);
    }
}
