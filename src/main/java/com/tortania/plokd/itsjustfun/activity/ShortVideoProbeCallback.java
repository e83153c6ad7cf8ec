/*
 * Handles the reply to a short-video probe request. It posts a ShowToastRunnable, built from the
 * body text and the stored title, to the UI thread of the owner's activity. Failures are ignored.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import app.activity.holders.ResponseBodyConverter;
import app.dispatch.ShowToastRunnable;

public final class ShortVideoProbeCallback extends ResponseBodyConverter {

    /**
     * Passed unchanged to the runnable with each response.
     */
    public final String title;
    public final ShortVideoLinkCallback owner;

    public ShortVideoProbeCallback(ShortVideoLinkCallback owner, String title) {
        super(0);
        this.owner = owner;
        this.title = title;
    }

    /**
     * The owner's context is cast to Activity to reach runOnUiThread, so it must be one.
     */
    @Override
    @SuppressLint("")
    public final void onSuccess(Object response, int code) {
        ((Activity) this.owner.shortVideoActivity.context).runOnUiThread(new ShowToastRunnable(this, (String) response, this.title, 1));
    }

    @Override
    public final void onFailure(Exception e) {
    }
}
