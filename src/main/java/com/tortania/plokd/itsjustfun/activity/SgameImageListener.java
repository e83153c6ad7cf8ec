/*
 * Handles the hero list reply for the skin screen. On failure it only dismisses the shared
 * progress dialog. On success it fills rv with the heroes and at once calls activity.getImage with
 * a url built from one field of the first hero: a fixed piece is removed from that field and text
 * is added before and after it.
 */
package com.tortania.plokd.itsjustfun.activity;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.SgameQueryAdapter;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import app.dispatch.ImageDialogDispatcher;
import json.JsonParser;
import resources.StringDecoder;

// The hero list callback of SgameImageActivity: shows the heroes and loads the skins of
// the first; a hero click loads that hero's skins (ImageDialogDispatcher default kind).
public final class SgameImageListener extends ResponseBodyConverter {
    /**
     * Shadows the inherited activity field of the same name, which is why the constructor assigns
     * super.activity separately; both refer to the same screen.
     */
    public final SgameImageActivity activity;

    public SgameImageListener(SgameImageActivity activity) {
        super(1);
        this.activity = activity;
        super.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        UiUtils.progressDialog.dismiss();
    }

    @Override
    public final void onSuccess(Object response, int status) {
        String content = (String) response;
        try {
            ArrayList<HashMap<String, Object>> listmap = new JsonParser().fromJson(content, new ListMapTypeToken().getType());
            // Begins before setAdapter, so the change to the new hero list is animated.
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            //创建Adapter
            BaseAdapter adapter = new SgameQueryAdapter(listmap);
            adapter.setOnItemClickListener(new ImageDialogDispatcher(this, 0));
            // 设置预加载
            activity.binding.rv.setItemViewCacheSize(listmap.size());
            //设置适配器
            activity.binding.rv.setAdapter(adapter);
            // 获取图片
            activity.getImage(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + String.valueOf(listmap.get(0).get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            // Any exception is only printed, for instance an IndexOutOfBoundsException from get(0)
            // on an empty list; by then rv may already show the new adapter, but no page has been
            // requested.
            e.printStackTrace();
        }
    }
}
