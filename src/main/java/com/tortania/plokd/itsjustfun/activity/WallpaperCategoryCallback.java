/*
 * Handles the response of WallpaperOneActivity's category request. The JSON text is parsed into
 * the activity's listmap, which then backs a new two-column adapter whose item clicks call
 * openCategory. The refresh indicator is finished before parsing, so it stops even when parsing
 * throws; a failure marks it as failed.
 */
package com.tortania.plokd.itsjustfun.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.WallpaperOneAdapter;

import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import json.JsonParseException;
import json.JsonParser;

// The category list callback of WallpaperOneActivity: shows the categories in two columns; a click opens the category.
public final class WallpaperCategoryCallback extends ResponseBodyConverter {
    public final WallpaperOneActivity wallpaperOneActivity;

    public WallpaperCategoryCallback(WallpaperOneActivity wallpaperOneActivity) {
        // onSuccess casts the result to String, so the converter must deliver the body as text.
        super(1);
        this.wallpaperOneActivity = wallpaperOneActivity;
        this.activity = wallpaperOneActivity;
    }

    @Override
    public void onSuccess(Object result, int code) {
        String textResult = (String) result;
        wallpaperOneActivity.binding.srl.finishRefresh(true);
        try {
            // listmap is replaced rather than added to, so each refresh shows only the latest
            // list.
            wallpaperOneActivity.listmap = new JsonParser().fromJson(textResult, new ListMapTypeToken().getType());
            TransitionManager.beginDelayedTransition(wallpaperOneActivity.binding.rv, new AutoTransition());
            WallpaperOneAdapter adapter = new WallpaperOneAdapter(wallpaperOneActivity.listmap);
            adapter.setOnItemClickListener((view, item, position) -> wallpaperOneActivity.openCategory((HashMap<String, Object>) item));
            wallpaperOneActivity.binding.rv.setLayoutManager(new GridLayoutManager(wallpaperOneActivity.context, 2));
            wallpaperOneActivity.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        wallpaperOneActivity.binding.srl.finishRefresh(false);
    }
}
