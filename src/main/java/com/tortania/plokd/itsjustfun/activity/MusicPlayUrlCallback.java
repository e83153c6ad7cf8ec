package com.tortania.plokd.itsjustfun.activity;

import static resources.StringDecoder.byteDecode;

import java.io.IOException;
import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.click.MusicCompletionListener;
import app.click.MusicPreparedListener;
import json.JsonParser;
import typeref.TypeReference;

/** The play-URL request's callback (former anonymous class of MusicSearchActivity.playMusic). */
public final class MusicPlayUrlCallback extends ResponseBodyConverter {
    public final MusicSearchActivity this$0;

    public MusicPlayUrlCallback(MusicSearchActivity musicSearchActivity) {
        super(1);
        this.this$0 = musicSearchActivity;
    }

    @Override
    public void convert(Object object, int method) {

        String body= (String) object;

        try {
            JsonParser gson=new JsonParser();
            this$0.music = gson.fromJson(body,new TypeReference<HashMap<String,Object>>(){}.type);
            this$0.mediaPlayer.reset();
            this$0.mediaPlayer.setDataSource((String) this$0.music.get(byteDecode(new byte[]{},new byte[]{})));
            this$0.mediaPlayer.prepareAsync();
            this$0.mediaPlayer.setOnPreparedListener(new MusicPreparedListener(this));
            this$0.mediaPlayer.setOnCompletionListener(new MusicCompletionListener(this));

        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {
    }
}
