package com.tortania.plokd.itsjustfun.activity;

import android.content.Intent;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.SgameQueryAdapter;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import json.JsonParseException;
import json.JsonParser;

// The hero list callback of SgameQueryActivity (its former anonymous class $1): shows the heroes; a hero click opens
// the skins screen.
public final class SgameQueryActivity$1 extends ResponseBodyConverter {
    public final SgameQueryActivity this$0;

    public SgameQueryActivity$1(SgameQueryActivity this$0) {
        super(1);
        this.this$0 = this$0;
        this.activity = this$0;
    }

    @Override
    public final void onFailure(Exception e) {
        this$0.binding.srl.finishRefresh(false);
    }

    @Override
    public final void convert(Object response, int status) {
        String content = (String) response;
        this$0.binding.srl.finishRefresh(true);
        try {
            ArrayList<HashMap<String, Object>> listmap = new JsonParser().fromJson(content, new ListMapTypeToken05().type);
            TransitionManager.beginDelayedTransition(this$0.binding.rv, new AutoTransition());
            //创建Adapter
            BaseAdapter adapter = new SgameQueryAdapter(listmap);
            adapter.setOnItemClickListener((view, item, position) -> {
                Intent intent = new Intent(this$0.context, SgameImageActivity.class);
                this$0.startActivity(intent);
            });
            //设置适配器
            this$0.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
