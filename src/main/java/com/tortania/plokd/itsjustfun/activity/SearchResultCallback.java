package com.tortania.plokd.itsjustfun.activity;

import com.tortania.plokd.itsjustfun.databinding.ActivityMusicSearchBinding;

import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import json.JsonParser;
import json.JsonParseException;
import listener.MultiClickListener1;
import app.click.MusicWallpaperClickListener;
import resources.StringDecoder;

public final class SearchResultCallback extends ResponseBodyConverter {
    public final MusicSearchHost host;

    @Override
    public final void onSuccess(Object T, int i) {
        String j = (String) T;
        try {
            // Nested values come back as maps, so each one is serialised again before parsing the next level.
            HashMap<String, Object> ko = new JsonParser().fromJson(j, new MapTypeTokenE().type);
            HashMap<String, Object> failErr = new JsonParser().fromJson(new JsonParser()
                    .toJson(ko.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new MapTypeTokenC().type);
            HashMap<String, Object> allParse = new JsonParser().fromJson(new JsonParser()
                    .toJson(failErr.get(StringDecoder.decode(new byte[]{}, new byte[]{}))),
                    new MapTypeTokenA().type);
            host.activity.playMusic(failErr, allParse);
            ((ActivityMusicSearchBinding) host.activity.binding).downCard.setOnClickListener(new MultiClickListener1(
                    this, allParse, 0));
            ((ActivityMusicSearchBinding) host.activity.binding).bottom.setOnClickListener(new MusicWallpaperClickListener(
                    this, failErr, allParse));
        } catch (JsonParseException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        UiUtils.progressDialog.dismiss();
    }

    public SearchResultCallback(MusicSearchHost host) {
        super(1);
        this.host = host;
    }
}
