/*
 * Handles the pull-to-refresh response for WallpaperTwoActivity. The refresh indicator is finished
 * at once, then the JSON list replaces listmap and a new three-column WallpaperTwoAdapter is set
 * on the grid. Replacing the adapter also drops any click handler installed by load-more, so taps
 * go back to DialogActionHandler.
 */
package com.tortania.plokd.itsjustfun.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.WallpaperTwoAdapter;

import app.activity.holders.ResponseBodyConverter;
import app.dispatch.DialogActionHandler;
import json.JsonParseException;
import json.JsonParser;

// The pull-to-refresh page of WallpaperTwoActivity: the grid again from the first page; a wallpaper opens the
// image dialog (DialogActionHandler default, WallpaperDialogShowListener mode 0).
public final class WallpaperRefreshCallback extends ResponseBodyConverter {
    public final WallpaperTwoActivity wallpaperTwoActivity;

    public WallpaperRefreshCallback(WallpaperTwoActivity wallpaperTwoActivity) {
        super(1);
        this.wallpaperTwoActivity = wallpaperTwoActivity;
        this.activity = wallpaperTwoActivity;
    }

    @Override
    public void onSuccess(Object result, int code) {
        String textResult = (String) result;
        wallpaperTwoActivity.binding.srl.finishRefresh(true);
        try {
            // The activity set currentPage to 0 when it sent this request, so the next load-more
            // asks for page 1.
            wallpaperTwoActivity.listmap = new JsonParser().fromJson(textResult, new ListMapTypeToken().getType());
            TransitionManager.beginDelayedTransition(wallpaperTwoActivity.binding.rv, new AutoTransition());
            WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(wallpaperTwoActivity.listmap);
            adapter.setOnItemClickListener(new DialogActionHandler(this, 0));
            wallpaperTwoActivity.binding.rv.setLayoutManager(new GridLayoutManager(wallpaperTwoActivity.context, 3));
            wallpaperTwoActivity.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            // On a parse error the old adapter stays and the error is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Only the indicator changes; the previous grid stays on screen.
        wallpaperTwoActivity.binding.srl.finishRefresh(false);
    }
}
