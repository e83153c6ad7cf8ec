package com.tortania.plokd.itsjustfun.activity;

import app.activity.holders.ResponseBodyConverter;

/** Base of the music search callback (MusicSearchActivity$6): SearchResultCallback reaches the screen through
 *  {@code activity}, MusicWallpaperClickListener through {@code this$0}. */
public abstract class MusicSearchHost extends ResponseBodyConverter {
    public final MusicSearchActivity activity;
    public final MusicSearchActivity this$0;

    public MusicSearchHost(MusicSearchActivity activity) {
        super(1);
        this.activity = activity;
        this.this$0 = activity;
    }
}
