/*
 * Handles the response for one sniffed URL: a successful body is cast to a String and handed, with
 * the URL, to SniffingResultRunnable on the UI thread, while failures are dropped without effect.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.click.SniffingResultRunnable;

public final class SniffingResponseConverter extends SniffingActivity.SniffingWebViewClient.ResourceCallback {
    public final SniffingActivity owner;
    public final String url;

    public SniffingResponseConverter(SniffingActivity.SniffingWebViewClient parent, String url) {
        super(parent, 0);
        this.owner = parent.activity;
        this.url = url;
    }

    @SuppressLint({"", "NotifyDataSetChanged"})
    @Override
    public final void onSuccess(Object response, int code) {
        // Throws ClassCastException for a non-String response.
        String body = (String) response;
        ((Activity) owner.context).runOnUiThread(new SniffingResultRunnable(this, body, this.url));
    }

    @Override
    public final void onFailure(Exception e) {
    }
}
