/*
 * Handles a reply that may list play links, dismissing the progress dialog first. If the body
 * contains a marker, the text after a start marker is split into urls and each url gets its own
 * thread running a PlayLinkWorker of kind 2. Otherwise, or when handling throws, the linear panel
 * is hidden with an animated transition and a message is shown.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import worker.PlayLinkWorker;
import resources.StringDecoder;
import toast.MessageDialogs;
import app.util.MessageUtils;

/** The second request's callback of ShortVideoActivity.getVideoUrl: each link found starts a probe. */
public final class ShortVideoLinkCallback extends ResponseBodyConverter {
	public final ShortVideoActivity shortVideoActivity;

	public ShortVideoLinkCallback(ShortVideoActivity shortVideoActivity) {
		super(1);
		this.shortVideoActivity = shortVideoActivity;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public final void onSuccess(Object response, int code) {
		String data = (String) response;
		UiUtils.progressDialog.dismiss();
		try {
			if (data.contains(StringDecoder.decode(new byte[]{-128, -46, 'v', -106}, new byte[]{}))) {
				// Java's split keeps empty pieces between adjacent separators and drops trailing
				// ones, and each kept piece becomes one url.
				String[] urls = UiUtils.extractBetween(data, StringDecoder.decode(new byte[]{},
						new byte[]{}), "").split(StringDecoder.decode(new byte[]{}, new byte[]{}));
				for (final String url : urls) {
					// A new thread is started per url, so n urls start n threads; they run side by
					// side and may finish in any order.
					new Thread(new PlayLinkWorker(this, url, 2)).start();
				}
			}
			else {
				// Begins before the visibility change, so hiding linear is animated; INVISIBLE
				// keeps its space in the layout.
				TransitionManager.beginDelayedTransition(shortVideoActivity.binding.getRoot(), new AutoTransition());
				shortVideoActivity.binding.linear.setVisibility(View.INVISIBLE);
				MessageDialogs.makeText(shortVideoActivity.context, StringDecoder.decode(new byte[]{},
						new byte[]{})).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			TransitionManager.beginDelayedTransition(shortVideoActivity.binding.getRoot(), new AutoTransition());
			shortVideoActivity.binding.linear.setVisibility(View.INVISIBLE);
			// The catch repeats the hide step, so a body that fails to process leaves the screen
			// in the same state as a reply without links.
			MessageUtils.showMessage(new byte[]{}, new byte[]{}, shortVideoActivity.context);

		}
	}

	@Override
	public final void onFailure(Exception e) {
		// Only the progress dialog is dismissed; linear is left as it was and no message is shown.
		UiUtils.progressDialog.dismiss();
	}
}
