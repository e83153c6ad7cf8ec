/*
 * Handles the hero detail reply, dismissing the progress dialog first on both paths. The body is
 * parsed to a map; one field's value is turned back into JSON and parsed again as a map, and two
 * fields of that inner map become the title and message of a dialog on the hero list's activity.
 */
package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import json.JsonParseException;
import json.JsonParser;
import resources.StringDecoder;

// The hero detail request's callback (choice 0 of the hero dialog, beside SgameQueryCallback's choice 1):
// unwraps the hero object of the response and shows its text in a message dialog.
public final class SgameQueryDetailCallback extends ResponseBodyConverter {

    /**
     * The hero list callback, used here only to reach its sgameQueryActivity's context for the
     * dialog.
     */
    public final SgameHeroListCallback owner;

    public SgameQueryDetailCallback(SgameHeroListCallback owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object response, int code) {
        UiUtils.progressDialog.dismiss();
        try {
            HashMap<String, Object> hashMap = new JsonParser().fromJson((String) response, new MapTypeToken().getType());
            // Serializing the nested value to JSON and parsing it again gives it the same
            // HashMap<String, Object> type as the outer object, so its fields can be read by key.
            HashMap<String, Object> map = new JsonParser().fromJson(new JsonParser().toJson(hashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MapTypeToken().getType());
            UiUtils.showMessageDialog(owner.sgameQueryActivity.context, String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))),
                    String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (JsonParseException | NullPointerException e) {
            // A parse error or NullPointerException is only printed and no dialog appears; the
            // progress dialog is already gone.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        UiUtils.progressDialog.dismiss();
    }
}
