/*
 * Receives the outcome of a video parse started by VipVideoParseActivity and updates that screen.
 * Both outcomes first close the progress dialog shared through UiUtils. A failure shows a message,
 * while a success reveals the player area, plays the parsed URL and hands the same result to both
 * buttons.
 */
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

/** The parse callback of VipVideoParseActivity: plays the link found inline,
 *  button1 opens it in another player, button2 copies it. */
public final class VipVideoParseCallback extends VideoParser.VipParseHolder {
	public final VipVideoParseActivity vipVideoParseActivity;

	public VipVideoParseCallback(VipVideoParseActivity vipVideoParseActivity) {
		this.vipVideoParseActivity = vipVideoParseActivity;
		// Also stored in the field inherited from VipParseHolder, so the base holder has the
		// screen as well as this typed reference.
		this.activity = vipVideoParseActivity;
	}

	@Override
	public void onFail() {
		UiUtils.progressDialog.dismiss();
		MessageUtils.showMessage(new byte[]{}, new byte[]{}, vipVideoParseActivity.context);
	}

	@Override
	public void onSuccess(ParseResult result) {
		UiUtils.progressDialog.dismiss();
		// Starting the transition before the visibility change lets the revealed player area
		// animate in.
		TransitionManager.beginDelayedTransition(vipVideoParseActivity.binding.getRoot(), new AutoTransition());
		vipVideoParseActivity.binding.linear.setVisibility(View.VISIBLE);
		vipVideoParseActivity.binding.videoview.setUrl(result.getUrl());
		vipVideoParseActivity.binding.videoview.start();
		vipVideoParseActivity.binding.button1.setOnClickListener(new ExtraArgClickListener(this, result, 2));
		vipVideoParseActivity.binding.button2.setOnClickListener(new NavigationCopyClickListener(result, 5));
	}
}
