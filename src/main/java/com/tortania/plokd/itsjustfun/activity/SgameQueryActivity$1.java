package com.tortania.plokd.itsjustfun.activity;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.adapter.SgameQueryAdapter;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.click.ChoiceDialogClickListener;
import json.JsonParseException;
import json.JsonParser;
import resources.StringDecoder;

// The hero list callback of SgameQueryActivity (its former anonymous class $1): shows the heroes; a hero click shows
// the choice dialog (ChoiceDialogClickListener: choice 0 the hero's details, choice 1 its data).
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
            adapter.setOnItemClickListener((view, item, position) -> new MaterialAlertDialogBuilder(this$0.context)
                    .setTitle(String.valueOf(((HashMap) item).get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                    .setSingleChoiceItems(new CharSequence[]{StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})}, 0, null)
                    .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new ChoiceDialogClickListener(this, item, 1))
                    .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                    .show());
            //设置适配器
            this$0.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
