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
    public final WallpaperTwoActivity this$0;
    public final WallpaperTwoActivity outer;

    public WallpaperRefreshCallback(WallpaperTwoActivity this$0) {
        super(1);
        this.this$0 = this$0;
        this.outer = this$0;
        this.activity = this$0;
    }

    @Override
    public void convert(Object result, int flags) {
        String textResult = (String) result;
        this$0.binding.srl.finishRefresh(true);
        try {
            this$0.listmap = new JsonParser().fromJson(textResult, new ListMapTypeToken().type);
            TransitionManager.beginDelayedTransition(this$0.binding.rv, new AutoTransition());
            WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(this$0.listmap);
            adapter.setOnItemClickListener(new DialogActionHandler(this, 0));
            this$0.binding.rv.setLayoutManager(new GridLayoutManager(this$0.context, 3));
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
