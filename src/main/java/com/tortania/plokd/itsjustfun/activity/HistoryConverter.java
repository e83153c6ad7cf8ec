package com.tortania.plokd.itsjustfun.activity;

import app.activity.holders.ResponseBodyConverter;

// Base of HistoryActivity's page callbacks: keeps the screen, whose list (listmap) the item clicks of the
// lists these callbacks build read (ListenerDispatcher default, listener.ItemClickListener kind 5).
public class HistoryConverter extends ResponseBodyConverter {
    /**
     * The inherited field gets the same screen, so code in the base type reaches it too.
     */
    public final HistoryActivity activity;

    public HistoryConverter(HistoryActivity activity) {
        super(1);
        this.activity = activity;
        super.activity = activity;
    }
}
