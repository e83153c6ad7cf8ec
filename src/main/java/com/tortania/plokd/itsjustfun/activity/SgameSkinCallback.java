/*
 * Handles the reply for one hero's page. It stops the refresh layout, cuts a delimited span out of
 * the page text and splits it into skinNames, then builds one map per name holding an image url
 * and that name, and shows the maps in rv1 through SgameImageAdapter. The image url is made from
 * fixed text, two spans cut from pageUrl, and a 1-based skin number, so the name at index i pairs
 * with image number i+1. skins and skinNames belong to the activity and are refilled on each
 * reply.
 */
package com.tortania.plokd.itsjustfun.activity;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.SgameImageAdapter;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import app.dispatch.ClickDispatcher;
import resources.StringDecoder;

// The skin page callback of SgameImageActivity: cuts the skin names out of the
// hero's page, builds the skin image urls and shows them; a skin click opens the image dialog (ClickDispatcher kind 2).
public final class SgameSkinCallback extends ResponseBodyConverter {
    public final SgameImageActivity sgameImageActivity;
    /**
     * The page url that was requested; two spans of it are cut out again to build every image url.
     */
    public final String pageUrl;

    public SgameSkinCallback(SgameImageActivity sgameImageActivity, String pageUrl) {
        super(1);
        this.sgameImageActivity = sgameImageActivity;
        this.activity = sgameImageActivity;
        this.pageUrl = pageUrl;
    }

    @Override
    public final void onFailure(Exception e) {
        // Only the refresh indicator is stopped, with the failure flag; skins and rv1 are left as
        // they were.
        sgameImageActivity.binding.srl.finishRefresh(false);
    }

    @Override
    public final void onSuccess(Object response, int status) {
        String content = (String) response;
        // Finished before extraction, so the indicator stops even if cutting the page text throws.
        sgameImageActivity.binding.srl.finishRefresh(true);
        try {

            // 清空已有列表项，为加载新内容做准备
            sgameImageActivity.skins.clear();
            // 从网页源码中提取图片名称
            sgameImageActivity.skinNames = UiUtils.extractBetween(content,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 提取图片Url，并保存到一个动态数组中
            for (int i = 0; i < sgameImageActivity.skinNames.length; i++) {
                // Skin images are numbered from 1: index 0 gives n = 1 and index 2 gives n = 3.
                int n = i + 1;
                HashMap<String, Object> map = new HashMap<String, Object>();
                // Every image url is identical except for n; the two pageUrl spans are extracted
                // again on each pass of the loop.
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + UiUtils.extractBetween(pageUrl,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + UiUtils.extractBetween(pageUrl,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + n
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

                // The name at the same index is stored next to its url, so names and images stay
                // aligned.
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sgameImageActivity.skinNames[i]);
                sgameImageActivity.skins.add(map);
            }

            // Begins before setAdapter, so the change in rv1 is animated.
            TransitionManager.beginDelayedTransition(sgameImageActivity.binding.rv1, new AutoTransition());
            //创建Adapter
            BaseAdapter adapter = new SgameImageAdapter(sgameImageActivity.skins);
            adapter.setOnItemClickListener(new ClickDispatcher(this, 2));
            // 设置预加载
            sgameImageActivity.binding.rv1.setItemViewCacheSize(sgameImageActivity.skins.size());
            //设置适配器
            sgameImageActivity.binding.rv1.setAdapter(adapter);

        } catch (Exception e) {
            // Any exception is only printed; because clear() has already run, skins may be left
            // empty or partly filled.
            e.printStackTrace();
        }

    }
}
