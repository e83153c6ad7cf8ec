/*
 * Handles the reply to a music search request: the JSON body is unpacked in two nested levels, the
 * outer and inner maps go to the host activity to start playback, and the same maps are bound to
 * the download card and the bottom bar click listeners. A failed request only dismisses the shared
 * progress dialog.
 */
package com.tortania.plokd.itsjustfun.activity;

import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import json.JsonParser;
import json.JsonParseException;
import listener.MusicDownloadClickListener;
import app.click.MusicWallpaperClickListener;
import resources.StringDecoder;

public final class SearchResultCallback extends ResponseBodyConverter {
    /**
     * Supplies the activity whose binding and playMusic method each successful response drives.
     */
    public final MusicSearchHost host;

    @Override
    public final void onSuccess(Object response, int code) {
        // The cast is unchecked, so a body that is not a String throws ClassCastException, which
        // the catch below does not cover.
        String json = (String) response;
        try {
            // Nested values come back as maps, so each one is serialised again before parsing the next level.
            HashMap<String, Object> root = new JsonParser().fromJson(json, new MapTypeToken().getType());
            HashMap<String, Object> data = new JsonParser().fromJson(new JsonParser()
                    .toJson(root.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MapTypeToken().getType());
            HashMap<String, Object> music = new JsonParser().fromJson(new JsonParser()
                    .toJson(data.get(StringDecoder.decode(new byte[]{}, new byte[]{}))),
                    new MapTypeToken().getType());
            // Playback starts before the listeners are attached, so the listeners are replaced
            // only after playMusic returns normally.
            host.activity.playMusic(data, music);
            host.activity.binding.downCard.setOnClickListener(new MusicDownloadClickListener(
                    this, music, 0));
            host.activity.binding.bottom.setOnClickListener(new MusicWallpaperClickListener(
                    this, data, music));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Only the shared progress dialog is dismissed; no message is shown and the host is not
        // told.
        UiUtils.progressDialog.dismiss();
    }

    public SearchResultCallback(MusicSearchHost host) {
        super(1);
        this.host = host;
    }
}
