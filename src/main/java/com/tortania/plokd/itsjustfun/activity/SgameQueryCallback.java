/*
 * Handles the reply to a query request and shows selected fields from it in a message dialog. The
 * progress dialog is closed on both success and failure. On success, the JSON body is parsed into
 * a map, and one entry is turned back into JSON and parsed again as an inner map. Fields from the
 * inner map are joined with decoded label text into a dialog shown in the owner's activity
 * context. Malformed JSON or a missing entry is reported as a short message instead.
 */
package com.tortania.plokd.itsjustfun.activity;

import resources.StringDecoder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import java.util.HashMap;

public final class SgameQueryCallback extends ResponseBodyConverter {

    /**
     * Supplies the activity context used for both the result dialog and the error message.
     */
    public final SgameHeroListCallback owner;

    public SgameQueryCallback(SgameHeroListCallback owner) {
        super(1);
        this.owner = owner;
    }

    // Unwraps the nested JSON object of the response and shows its fields in a message dialog.
    public final void handleResponse(String body, int code) {
        // Closed before parsing so the spinner goes away even when the body turns out to be
        // malformed.
        UiUtils.progressDialog.dismiss();
        try {
            HashMap<String, Object> hashMap = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // Gson parses a nested object as a plain map, so it is written back to JSON text and
            // read again with the same map type. If the entry is absent, toJson gives "null" and
            // fromJson returns null, so map.get throws a NullPointerException that the catch below
            // handles.
            String json = new Gson().toJson(hashMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            HashMap<String, Object> map = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            // The first decoded field becomes the dialog title. The message alternates decoded
            // label text with seven field values, and a missing field prints as "null".
            UiUtils.showMessageDialog(owner.sgameQueryActivity.context, String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    , StringDecoder.decode(new byte[]{}, new byte[]{})
                    + map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
            );

        } catch (JsonSyntaxException | NullPointerException e) {

            e.printStackTrace();
            // The exception's text is shown so a failed parse is visible to the user rather than
            // silently skipped.
            toast.MessageDialogs.makeText(owner.sgameQueryActivity.context, String.valueOf(e)).show();
        }
    }

    @Override
    public final void onSuccess(Object response, int code) {
        // The cast assumes the converter delivers the response as the raw body string.
        handleResponse((String) response, code);
    }

    @Override
    public final void onFailure(Exception e) {
        // On failure only the progress dialog is closed, and no message is shown.
        UiUtils.progressDialog.dismiss();
    }
}
