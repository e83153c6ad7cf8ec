/*
 * Handles the second parser's response. On success it closes the loading dialog, parses the body
 * into the activity's listmap and shows it in a two-column staggered grid whose item clicks go to
 * ClickHandler kind 1. On failure it only closes the dialog, and no further request follows.
 */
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
public final class AtlasSecondParseCallback extends ResponseBodyConverter {
    public final AtlasParseActivity activity;

    public AtlasSecondParseCallback(AtlasParseActivity activity) {
        super(1);
        this.activity = activity;
        super.activity = activity;
    }

    @Override
    public void onSuccess(Object result, int code) {
        String textResult = (String) result;
        // Dismissed before parsing, so the dialog closes even when the body is bad.
        UiUtils.progressDialog.dismiss();
        try {
            // A parse failure keeps the old list and grid, and the exception is only printed.
            activity.listmap = new JsonParser().fromJson(textResult, new ListMapTypeToken().getType());
            TransitionManager.beginDelayedTransition(activity.binding.rv, new AutoTransition());
            AtlasParseAdapter adapter = new AtlasParseAdapter(activity.listmap);
            adapter.setOnItemClickListener(new ClickHandler(this, 1));
            activity.binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            activity.binding.rv.setAdapter(adapter);
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // The last step of the chain: the loading dialog opened in search closes here, with no
        // message shown.
        UiUtils.progressDialog.dismiss();
    }
}
