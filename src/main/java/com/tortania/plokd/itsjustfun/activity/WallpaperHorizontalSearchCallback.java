/*
 * Handles a horizontal search response for WallpaperSearchActivity. The progress dialog shared
 * through UiUtils is closed first, then the JSON is unwrapped step by step down to a list that
 * feeds a two-column WallpaperThreeAdapter. The activity's map and listmap fields are overwritten
 * along the way, so the activity holds the latest search afterwards.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.WallpaperThreeAdapter;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import app.dispatch.ClickDispatcher;
import json.JsonParseException;
import json.JsonParser;
import resources.StringDecoder;

// The horizontal search callback of WallpaperSearchActivity: shows the results in
// two columns; an item click opens the image dialog (ClickDispatcher default, DialogButtonsShowListener kind 2).
public final class WallpaperHorizontalSearchCallback extends ResponseBodyConverter {
    public final WallpaperSearchActivity wallpaperSearchActivity;

    public WallpaperHorizontalSearchCallback(WallpaperSearchActivity wallpaperSearchActivity) {
        super(1);
        this.wallpaperSearchActivity = wallpaperSearchActivity;
        this.activity = wallpaperSearchActivity;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onSuccess(Object result, int code) {
        String textResult = (String) result;
        UiUtils.progressDialog.dismiss();
        try {
            // The body is parsed in three passes: first as a map, then one field of it is turned
            // back into a JSON tree and parsed as a map, then one field of that is parsed as a
            // list of maps.
            wallpaperSearchActivity.map = new JsonParser().fromJson(textResult, new MapTypeToken().getType());
            wallpaperSearchActivity.map = new JsonParser().fromJson(new JsonParser().toJsonTree(wallpaperSearchActivity.map.get(StringDecoder.decode(new byte[] {}, new byte[]{}))), new MapTypeToken().getType());
            wallpaperSearchActivity.listmap = new JsonParser().fromJson(new JsonParser().toJsonTree(wallpaperSearchActivity.map.get(StringDecoder.decode(new byte[] {}, new byte[]{}))), new ListMapTypeToken().getType());
            TransitionManager.beginDelayedTransition(wallpaperSearchActivity.binding.rv, new AutoTransition());
            WallpaperThreeAdapter adapter = new WallpaperThreeAdapter(wallpaperSearchActivity.listmap);
            adapter.setOnItemClickListener(new ClickDispatcher(this, 6));
            wallpaperSearchActivity.binding.rv.setLayoutManager(new GridLayoutManager(wallpaperSearchActivity.context, 2));
            wallpaperSearchActivity.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Failure only closes the progress dialog; the previous results and fields stay as they
        // were.
        UiUtils.progressDialog.dismiss();
    }
}
