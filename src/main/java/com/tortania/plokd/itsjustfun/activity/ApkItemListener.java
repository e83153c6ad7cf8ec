package com.tortania.plokd.itsjustfun.activity;

// Item-click holder of the installed-apps list (app.dispatch.DialogActionHandler kind 2 calls activity.confirmExport).
public final class ApkItemListener {
    /**
     * Held so an item click can reach activity.confirmExport.
     */
    public final ApkActivity activity;

    public ApkItemListener(ApkActivity activity) {
        this.activity = activity;
    }
}
