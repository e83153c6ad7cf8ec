package com.tortania.plokd.itsjustfun.activity;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import java.util.Objects;

import app.activity.holders.ResponseBodyConverter;
import json.JsonParseException;
import json.JsonParser;

// The load-more page of WallpaperTwoActivity: appends the next page to the grid.
public final class WallpaperTwoActivity$3 extends ResponseBodyConverter {
    public final WallpaperTwoActivity this$0;

    public WallpaperTwoActivity$3(WallpaperTwoActivity this$0) {
        super(1);
        this.this$0 = this$0;
        this.activity = this$0;
    }

    @Override
    public void convert(Object result, int flags) {
        String textResult = (String) result;
        this$0.binding.srl.finishLoadMore(true);
        try {
            this$0.listmap1 = new JsonParser().fromJson(textResult, new ListMapTypeToken().type);
            this$0.listmap.addAll(this$0.listmap1);
            TransitionManager.beginDelayedTransition(this$0.binding.rv, new AutoTransition());
            Objects.requireNonNull(this$0.binding.rv.getAdapter()).notifyItemRangeChanged(this$0.listmap.size() - this$0.listmap1.size(), this$0.listmap1.size());
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        this$0.binding.srl.finishLoadMore(false);
    }
}
