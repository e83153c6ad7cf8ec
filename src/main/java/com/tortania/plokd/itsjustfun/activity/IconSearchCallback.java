/*
 * Handles the response of an icon search. It dismisses the shared progress dialog, empties the
 * screen's current list, parses the body as a map, takes a nested object and the list inside it,
 * and makes that list the screen's listmap. A new adapter on that list is set on the RecyclerView.
 */
package com.tortania.plokd.itsjustfun.activity;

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
import app.click.IconItemClickListener;

// The search callback of IconSearchActivity: shows the icons; an item click
// opens the SVG export dialog (IconItemClickListener kind 5 -> exportImage).
public final class IconSearchCallback extends ResponseBodyConverter {
    public final IconSearchActivity activity;

    public IconSearchCallback(IconSearchActivity activity) {
        super(1);
        this.activity = activity;
        super.activity = activity;
    }

    @Override
    public void onSuccess(Object response, int code) {
        String jsonString = (String) response;
        // Dismissed first, so the dialog also closes when parsing fails.
        UiUtils.progressDialog.dismiss();
        try {
            // Clearing empties the list object the current adapter holds; if parsing then throws,
            // that list stays empty.
            activity.listmap.clear();
            HashMap<String, Object> map = new JsonParser().fromJson(jsonString, new MapTypeToken().getType());
            // Parsing goes two levels deep: first an object under one key, then a list under
            // another key inside it, each converted with a JSON round trip to the wanted type.
            HashMap<String, Object> data = new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MapTypeToken().getType());
            activity.listmap = new JsonParser().fromJson(new JsonParser().toJson(data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new ListMapTypeToken().getType());
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            // The adapter is built on the newly parsed list, which is a different object from the
            // one cleared above.
            final BaseAdapter adapter = new IconSearchAdapter(activity.listmap);
            adapter.setOnItemClickListener(new IconItemClickListener(this, 5));
            activity.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        UiUtils.progressDialog.dismiss();
    }
}
