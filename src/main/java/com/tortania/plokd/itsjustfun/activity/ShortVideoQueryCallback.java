/*
 * Handles the first reply of the video link lookup, dismissing the progress dialog first. When the
 * body contains its marker, the text after a start marker is split into urls and each url runs a
 * PlayLinkRunnable of kind 4 on its own thread. A body without the marker, or any exception while
 * handling it, hides the linear panel with an animated transition and shows a message.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import runner.PlayLinkRunnable;
import resources.StringDecoder;
import toast.MessageDialogs;
import app.util.MessageUtils;

/** The first (GET) request's callback of ShortVideoActivity.getVideoUrl: each link found starts a probe. */
public final class ShortVideoQueryCallback extends ResponseBodyConverter {
	public final ShortVideoActivity shortVideoActivity;

	public ShortVideoQueryCallback(ShortVideoActivity shortVideoActivity) {
		super(1);
		this.shortVideoActivity = shortVideoActivity;
		this.activity = shortVideoActivity;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public final void onSuccess(Object response, int code) {
		String data = (String) response;
		UiUtils.progressDialog.dismiss();
		try {
			// This test chooses between probing links and reporting that none were found; contains
			// is case-sensitive.
			if (data.contains(StringDecoder.decode(new byte[]{'/', -90, 'i', -51}, new byte[]{}))) {
				String[] urls = UiUtils.extractBetween(data, StringDecoder.decode(new byte[]{},
						new byte[]{}), "").split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				for (final String url : urls) {
					// One thread per url, so the probes overlap and their results can arrive in
					// any order.
					new Thread(new PlayLinkRunnable(this, url, 4)).start();
				}
			}
			else {
				// Begins before the visibility change, so the layout animates; INVISIBLE hides
				// linear but keeps its space.
				TransitionManager.beginDelayedTransition(shortVideoActivity.binding.getRoot(), new AutoTransition());
				shortVideoActivity.binding.linear.setVisibility(View.INVISIBLE);
				MessageDialogs.makeText(shortVideoActivity.context, StringDecoder.decode(new byte[]{},
						new byte[]{})).show();
			}
		} catch (Exception e) {
			// Any exception from extraction or from starting threads leaves the screen as in the
			// branch without the marker.
			e.printStackTrace();
			TransitionManager.beginDelayedTransition(shortVideoActivity.binding.getRoot(), new AutoTransition());
			shortVideoActivity.binding.linear.setVisibility(View.INVISIBLE);
			MessageUtils.showMessage(new byte[]{}, new byte[]{}, shortVideoActivity.context);

		}
	}

	@Override
	public final void onFailure(Exception e) {
		// A network failure only clears the progress dialog, with no message shown.
		UiUtils.progressDialog.dismiss();
	}
}
