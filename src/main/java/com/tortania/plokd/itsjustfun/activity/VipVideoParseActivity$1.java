package com.tortania.plokd.itsjustfun.activity;

import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.activity.holders.UiUtils;
import app.click.ExtraArgClickListener;
import app.click.NavigationCopyClickListener;
import app.util.MessageUtils;
import parse.ParseResult;
import parse.VideoParser;

/** The parse callback of VipVideoParseActivity (former anonymous class): plays the link found inline,
 *  button1 opens it in another player, button2 copies it. */
public final class VipVideoParseActivity$1 extends VideoParser.VipParseHolder {
	public final VipVideoParseActivity this$0;

	public VipVideoParseActivity$1(VipVideoParseActivity vipVideoParseActivity) {
		this.this$0 = vipVideoParseActivity;
		this.activity = vipVideoParseActivity;
	}

	@Override
	public void onFail() {
		UiUtils.progressDialog.dismiss();
		MessageUtils.showMessage(new byte[]{}, new byte[]{}, this$0.context);
	}

	@Override
	public void onSuccess(ParseResult result) {
		UiUtils.progressDialog.dismiss();
		TransitionManager.beginDelayedTransition(this$0.binding.getRoot(), new AutoTransition());
		this$0.binding.linear.setVisibility(View.VISIBLE);
		this$0.binding.videoview.setUrl(result.getUrl());
		this$0.binding.videoview.start();
		this$0.binding.button1.setOnClickListener(new ExtraArgClickListener(this, result, 2));
		this$0.binding.button2.setOnClickListener(new NavigationCopyClickListener(result, 5));
	}
}
