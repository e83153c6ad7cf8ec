/*
 * Turns a search reply into the result grid. The body is parsed into a map, and the value under a
 * decoded key is serialised again and parsed as a list of track maps. That list fills a
 * MusicAdapter in a two-column staggered grid, and item clicks go to ClickHandler with this
 * callback. The loading dialog is closed whether the request succeeds or fails.
 */
package com.tortania.plokd.itsjustfun.activity;

import static resources.StringDecoder.byteDecode;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.MusicAdapter;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import app.activity.holders.UiUtils;
import app.dispatch.ClickHandler;
import json.JsonParseException;
import json.JsonParser;
import com.google.gson.reflect.TypeToken;

/** The search request's callback (made by MusicSearchActivity.submitSearch). */
public final class MusicSearchCallback extends MusicSearchHost {

    public MusicSearchCallback(MusicSearchActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(Object object, int code) {

        String body= (String) object;

        UiUtils.progressDialog.dismiss();

        try {
            JsonParser gson=new JsonParser();
            HashMap<String, Object> map=gson.fromJson(body
                    ,new TypeToken<HashMap<String, Object>>(){}.getType());
            // The round trip through toJson gives the nested value the ArrayList of HashMap type
            // that MusicAdapter is built from.
            ArrayList<HashMap<String,Object>> musicList=gson.fromJson(gson.toJson(map
                    .get(byteDecode(new byte[]{},new byte[]{})))
                    ,new TypeToken<ArrayList<HashMap<String,Object>>>(){}.getType());

            // Begun before the layout manager and adapter change, so the swap to the new grid is
            // animated.
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            activity.binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            BaseAdapter adapter=new MusicAdapter(musicList);
            adapter.setOnItemClickListener(new ClickHandler(this, 0));
            activity.binding.rv.setAdapter(adapter);

        } catch (JsonParseException | NullPointerException e) {
            // On a parse error or NullPointerException the grid keeps its previous layout and
            // adapter.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        UiUtils.progressDialog.dismiss();
    }
}
