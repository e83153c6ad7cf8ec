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
    public final WallpaperOneActivity this$0;

    public WallpaperCategoryCallback(WallpaperOneActivity this$0) {
        super(1);
        this.this$0 = this$0;
        this.activity = this$0;
    }

    @Override
    public void convert(Object result, int flags) {
        String textResult = (String) result;
        this$0.binding.srl.finishRefresh(true);
        try {
            this$0.listmap = new JsonParser().fromJson(textResult, new ListMapTypeToken().type);
            TransitionManager.beginDelayedTransition(this$0.binding.rv, new AutoTransition());
            WallpaperOneAdapter adapter = new WallpaperOneAdapter(this$0.listmap);
            adapter.setOnItemClickListener((view, item, position) -> this$0.openCategory((HashMap<String, Object>) item));
            this$0.binding.rv.setLayoutManager(new GridLayoutManager(this$0.context, 2));
            this$0.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        this$0.binding.srl.finishRefresh(false);
    }
}
