/*
 * Handles the reply to a play-URL request. The JSON body replaces the activity's music map, and
 * the URL under a decoded key becomes the data source of the activity's shared MediaPlayer, which
 * is reset and prepared asynchronously. MusicPreparedListener and MusicCompletionListener receive
 * this callback for the player's later events.
 */
package com.tortania.plokd.itsjustfun.activity;

import static resources.StringDecoder.byteDecode;

import java.io.IOException;
import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.click.MusicCompletionListener;
import app.click.MusicPreparedListener;
import json.JsonParser;
import com.google.gson.reflect.TypeToken;

/** The play-URL request's callback (made by MusicSearchActivity.playMusic). */
public final class MusicPlayUrlCallback extends ResponseBodyConverter {
    public final MusicSearchActivity activity;

    public MusicPlayUrlCallback(MusicSearchActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object, int code) {

        String body= (String) object;

        try {
            JsonParser gson=new JsonParser();
            activity.music = gson.fromJson(body,new TypeToken<HashMap<String,Object>>(){}.getType());
            // reset returns the player to its idle state, which setDataSource needs when the
            // player still holds a previous track.
            activity.mediaPlayer.reset();
            activity.mediaPlayer.setDataSource((String) activity.music.get(byteDecode(new byte[]{},new byte[]{})));
            activity.mediaPlayer.prepareAsync();
            activity.mediaPlayer.setOnPreparedListener(new MusicPreparedListener(this));
            activity.mediaPlayer.setOnCompletionListener(new MusicCompletionListener(this));

        } catch (IOException | IllegalStateException e) {
            // An unreadable source or a wrong player state only logs, and by then the activity's
            // music map has already been replaced.
            e.printStackTrace();
        }
    }

    /**
     * A failed request leaves the player and the music map as they were.
     */
    @Override
    public void onFailure(Exception e) {
    }
}
