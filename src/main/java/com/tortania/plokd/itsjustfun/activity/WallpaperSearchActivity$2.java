package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.WallpaperTwoAdapter;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import movie.TwoColumnClickDispatcher;
import json.JsonParseException;
import json.JsonParser;
import resources.StringDecoder;

// The vertical search callback of WallpaperSearchActivity (its former anonymous class $2): shows the results in
// three columns; an item click opens the image dialog (TwoColumnClickDispatcher kind 4, LinkDialogShowListener kind 1).
public final class WallpaperSearchActivity$2 extends ResponseBodyConverter {
    public final WallpaperSearchActivity this$0;

    public WallpaperSearchActivity$2(WallpaperSearchActivity this$0) {
        super(1);
        this.this$0 = this$0;
        this.activity = this$0;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void convert(Object result, int flags) {
        String textResult = (String) result;
        UiUtils.progressDialog.dismiss();
        try {
            this$0.map = new JsonParser().fromJson(textResult, new MapTypeToken01().type);
            this$0.map = new JsonParser().fromJson(new JsonParser().toJsonTree(this$0.map.get(StringDecoder.decode(new byte[] {}, new byte[]{}))), new MapTypeToken14().type);
            this$0.listmap = new JsonParser().fromJson(new JsonParser().toJsonTree(this$0.map.get(StringDecoder.decode(new byte[] {}, new byte[]{}))), new ListMapTypeToken01().type);
            TransitionManager.beginDelayedTransition(this$0.binding.rv, new AutoTransition());
            WallpaperTwoAdapter adapter = new WallpaperTwoAdapter(this$0.listmap);
            adapter.setOnItemClickListener(new TwoColumnClickDispatcher(this, 4));
            this$0.binding.rv.setLayoutManager(new GridLayoutManager(this$0.context, 3));
            this$0.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        UiUtils.progressDialog.dismiss();
    }
}
