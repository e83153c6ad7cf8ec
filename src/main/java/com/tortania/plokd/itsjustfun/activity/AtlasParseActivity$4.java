package com.tortania.plokd.itsjustfun.activity;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.AtlasParseAdapter;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import app.dispatch.ClickHandler;
import json.JsonParseException;
import json.JsonParser;

// The second parser's callback of AtlasParseActivity: shows the pictures; a picture opens the image dialog
// (ClickHandler kind 1, AtlasShowListener kind 0).
public final class AtlasParseActivity$4 extends ResponseBodyConverter {
    public final AtlasParseActivity this$0;

    public AtlasParseActivity$4(AtlasParseActivity this$0) {
        super(1);
        this.this$0 = this$0;
        this.activity = this$0;
    }

    @Override
    public void convert(Object result, int flags) {
        String textResult = (String) result;
        UiUtils.progressDialog.dismiss();
        try {
            this$0.listmap = new JsonParser().fromJson(textResult, new ListMapTypeToken().type);
            TransitionManager.beginDelayedTransition(this$0.binding.rv, new AutoTransition());
            AtlasParseAdapter adapter = new AtlasParseAdapter(this$0.listmap);
            adapter.setOnItemClickListener(new ClickHandler(this, 1));
            this$0.binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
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
