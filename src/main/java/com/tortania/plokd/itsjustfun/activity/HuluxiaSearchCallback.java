/*
 * Handles the search response for HuluxiaActivity. It dismisses the shared progress dialog, parses
 * the JSON body into a map, pulls out the posts list and makes it the screen's listmap. It then
 * rebuilds the RecyclerView as a two-column staggered grid with a new adapter. Failures only close
 * the dialog.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.HuluxiaAdapter;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import app.dispatch.ClickDispatcher;
import json.JsonParseException;
import json.JsonParser;
import resources.StringDecoder;

// The search callback of HuluxiaActivity: shows the posts in two columns;
// an item click opens the post details (ClickDispatcher kind 1).
public final class HuluxiaSearchCallback extends ResponseBodyConverter {
    public final HuluxiaActivity activity;

    public HuluxiaSearchCallback(HuluxiaActivity activity) {
        super(1);
        this.activity = activity;
        super.activity = activity;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public final void onSuccess(Object response, int responseCode) {
        String data = (String) response;
        // The dialog is dismissed before parsing, so it closes even when parsing throws.
        UiUtils.progressDialog.dismiss();
        try {
            HashMap<String, Object> map = new JsonParser().fromJson(data, new MapTypeToken().getType());
            // The value under the key is written back to JSON and parsed again with the list
            // token, which turns the loosely typed value into a list of string-keyed maps.
            final ArrayList<HashMap<String, Object>> posts = new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new ListMapTypeToken().getType());
            // Starting the transition before the adapter and layout change lets the change to the
            // list animate.
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            // the list is the screen's listmap, which loadMore appends the next pages to
            activity.listmap = posts;
            BaseAdapter adapter = new HuluxiaAdapter(activity.listmap);
            adapter.setOnItemClickListener(new ClickDispatcher(this, 1));
            // Two vertical columns; GAP_HANDLING_NONE keeps items where they are laid out instead
            // of shifting them to close gaps.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            activity.binding.rv.setLayoutManager(layoutManager);
            activity.binding.rv.setItemAnimator(new DefaultItemAnimator());
            activity.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onFailure(Exception error) {
        UiUtils.progressDialog.dismiss();
    }
}
