package com.tortania.plokd.itsjustfun.activity;

import app.activity.holders.ResponseBodyConverter;

/** Base of the music search callback (MusicSearchCallback): SearchResultCallback and MusicWallpaperClickListener reach the screen
 *  through {@code activity}. */
public abstract class MusicSearchHost extends ResponseBodyConverter {
    /**
     * This is set once in the constructor; subclasses and the listeners given this callback reach
     * the screen through it.
     */
    public final MusicSearchActivity activity;

    public MusicSearchHost(MusicSearchActivity activity) {
        super(1);
        this.activity = activity;
    }
}
