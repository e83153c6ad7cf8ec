/*
 * Handles a vertical search response for WallpaperSearchActivity. The shared progress dialog is
 * closed first, then the JSON is unwrapped step by step into the activity's map and listmap. The
 * list feeds a three-column WallpaperTwoAdapter whose clicks go to WallpaperItemClickListener.
 * After a successful parse, the activity's fields hold this search, whichever orientation ran
 * before.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.WallpaperTwoAdapter;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import movie.WallpaperItemClickListener;
import json.JsonParseException;
import json.JsonParser;
import resources.StringDecoder;

// The vertical search callback of WallpaperSearchActivity: shows the results in
// three columns; an item click opens the image dialog (WallpaperItemClickListener kind 4, LinkDialogShowListener kind 1).
public final class WallpaperVerticalSearchCallback extends ResponseBodyConverter {
    public final WallpaperSearchActivity wallpaperSearchActivity;

    public WallpaperVerticalSearchCallback(WallpaperSearchActivity wallpaperSearchActivity) {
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
            WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(wallpaperSearchActivity.listmap);
            adapter.setOnItemClickListener(new WallpaperItemClickListener(this, 4));
            wallpaperSearchActivity.binding.rv.setLayoutManager(new GridLayoutManager(wallpaperSearchActivity.context, 3));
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
