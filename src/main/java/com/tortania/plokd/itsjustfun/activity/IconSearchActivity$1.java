package com.tortania.plokd.itsjustfun.activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.IconSearchAdapter;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import json.JsonParseException;
import json.JsonParser;
import resources.StringDecoder;

// The search callback of IconSearchActivity: shows the icons; an item click
// opens the SVG export dialog (app.click.IconItemClickListener kind 5 -> ExportImage).
public final class IconSearchActivity$1 extends ResponseBodyConverter {
    public final IconSearchActivity this$0;

    public IconSearchActivity$1(IconSearchActivity this$0) {
        super(1);
        this.this$0 = this$0;
        this.activity = this$0;
    }

    @Override
    public void onResponse(Object response, int code) {
        String jsonString = (String) response;
        UiUtils.progressDialog.dismiss();
        try {
            this$0.listmap.clear();
            HashMap<String, Object> map = new JsonParser().fromJson(jsonString, new MapTypeToken().type);
            HashMap<String, Object> m = new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MapTypeToken().type);
            this$0.listmap = new JsonParser().fromJson(new JsonParser().toJson(m.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new ListMapTypeToken().type);
            RecyclerView rv = this$0.binding.rv;
            TransitionManager.beginDelayedTransition(rv, new AutoTransition());
            final BaseAdapter adapter = new IconSearchAdapter(this$0.listmap);
            adapter.setOnItemClickListener(new app.click.IconItemClickListener(this, 5));
            rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
        UiUtils.progressDialog.dismiss();
    }
}
