package com.tortania.plokd.itsjustfun.activity;

import app.activity.holders.ResponseBodyConverter;

/** Base of the music search callback (MusicSearchCallback): SearchResultCallback reaches the screen through
 *  {@code activity}, MultiClickListener2 through {@code this$0}. */
public abstract class MusicSearchHost extends ResponseBodyConverter {
    public final MusicSearchActivity activity;
    public final MusicSearchActivity this$0;

    public MusicSearchHost(MusicSearchActivity activity) {
        super(1);
        this.activity = activity;
        this.this$0 = activity;
    }
}
