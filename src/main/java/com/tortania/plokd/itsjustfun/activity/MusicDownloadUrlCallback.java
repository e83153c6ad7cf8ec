/*
 * Handles the reply to a music download-URL request. The JSON body is read into a map, and the URL
 * under a decoded key is queued as an Aria download. Its file path is built from the external
 * storage path, the music string resource, two fields of the chosen track map and the chosen entry
 * of list, and a Snackbar with an action follows. The loading dialog in UiUtils is closed on
 * success and on failure alike.
 */
package com.tortania.plokd.itsjustfun.activity;

import static resources.StringDecoder.byteDecode;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.tortania.plokd.itsjustfun.R;

import java.util.HashMap;

import app.activity.holders.AppPaths;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import app.click.TransitionClickListener;
import json.JsonParseException;
import json.JsonParser;
import com.google.gson.reflect.TypeToken;

/** The download-URL request's callback (made by MusicSearchActivity.downMusic). */
public final class MusicDownloadUrlCallback extends ResponseBodyConverter {
    /**
     * Screen whose context, strings and view binding the callback uses; all four fields are set
     * once in the constructor and never change.
     */
    public final MusicSearchActivity activity;
    public final HashMap<String, Object> music;
    /**
     * list[index] becomes one segment of the saved file's path, so index must lie inside list when
     * onSuccess runs.
     */
    public final String[] list;
    public final int index;

    public MusicDownloadUrlCallback(MusicSearchActivity activity, HashMap<String, Object> music, String[] list, int index) {
        super(1);
        this.activity = activity;
        this.music = music;
        this.list = list;
        this.index = index;
    }

    @Override
    public void onSuccess(Object object, int code) {

        String body= (String) object;

        // Dismissed before parsing, so the dialog closes even when the body cannot be parsed.
        UiUtils.progressDialog.dismiss();

        try {
            final JsonParser gson = new JsonParser();
            final HashMap<String, Object> map = gson.fromJson(body, new TypeToken<HashMap<String, Object>>() {
            }.getType());

            // The task skips Aria's permission check and its path-occupied check, so a track whose
            // path another task already uses can still be queued.
            Aria.download(activity.context)
                    .load(String.valueOf(map.get(byteDecode(new byte[]{},new byte[]{})))).ignoreCheckPermissions()
                    .ignoreFilePathOccupy()
                    .setExtendField(byteDecode(new byte[]{},new byte[]{}))
                    .setFilePath(AppPaths.getExternalStoragePath() + byteDecode(new byte[]{},new byte[]{}) + activity.getString(R.string.bottom_action_music) + byteDecode(new byte[]{},new byte[]{}) + String.valueOf(music.get(byteDecode(new byte[]{},new byte[]{}))) + byteDecode(new byte[]{},new byte[]{}) + String.valueOf(music.get(byteDecode(new byte[]{},new byte[]{}))) + byteDecode(new byte[]{},new byte[]{}) + list[index] + byteDecode(new byte[]{},new byte[]{}))
                    .create();

            // The Snackbar is anchored to the binding's bottom view, and its action hands this
            // callback to TransitionClickListener.
            Snackbar
                    .make(activity.binding.getRoot(), byteDecode(new byte[]{},new byte[]{}), Snackbar.LENGTH_LONG)
                    .setAnchorView(activity.binding.bottom)
                    .setAction(byteDecode(new byte[]{},new byte[]{}), new TransitionClickListener(this, 5)).show();

        } catch (JsonParseException | NullPointerException e) {
            // A parse failure or NullPointerException only logs the trace; no download is queued
            // and no Snackbar appears.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // A failed request only closes the dialog; the user sees no message.
        UiUtils.progressDialog.dismiss();
    }
}
