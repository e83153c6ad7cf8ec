package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;
import android.app.Activity;

import app.click.SniffingResultRunnable;
import app.activity.holders.ResponseBodyConverter;

public final class SniffingResponseConverter extends ResponseBodyConverter {
    public final SniffingActivity owner;
    public final String url;

    public SniffingResponseConverter(SniffingActivity owner, String url) {
        super(0);
        this.owner = owner;
        this.url = url;
    }

    @SuppressLint({"", "NotifyDataSetChanged"})
    @Override
    public final void convert(Object input, int flowState) {
        String decoded = (String) input;
        ((Activity) owner.context).runOnUiThread(new SniffingResultRunnable(this, decoded, this.url));
    }

    @Override
    public final void onError(Exception e) {
    }
}
