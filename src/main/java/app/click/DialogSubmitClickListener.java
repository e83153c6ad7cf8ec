/*
 * Handles a dialog's confirm click, choosing among three actions by a kind that each constructor
 * fixes: submitting a music search, queueing a wallpaper download, or opening a URI built from the
 * typed text. Each constructor pairs its kind with matching target and data types, so the casts in
 * onClick hold for objects built through them. The download branch dismisses the dialog, queues an
 * Aria HTTP download into a time-stamped file under the app's external folder, and offers a
 * Snackbar action. The text branch keeps the dialog open and shows an error while the input is
 * empty.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.MusicSearchActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperFirstPageCallback;
import com.tortania.plokd.itsjustfun.databinding.ActivityWallpaperTwoBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogEditBinding;

import app.activity.holders.AppPaths;
import app.activity.holders.ResponseBodyConverter;
import resources.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;
import java.util.Date;

public final class DialogSubmitClickListener implements View.OnClickListener {
	/**
	 * Only ever 0, 1 or 2, set by whichever constructor ran; it decides which casts of target and
	 * data are valid.
	 */
	public final int kind;
	/**
	 * For kinds 0 and 2, data is the dialog's edit binding; for kind 1 it is the wallpaper field
	 * map. target is the screen or context that acts on the click.
	 */
	public final Object target, data;
	/**
	 * Kinds 1 and 2 dismiss this dialog themselves, while kind 0 hands it to the search handler.
	 */
	public final AlertDialog dialog;

	@Override
	public final void onClick(final View view) {
		switch (kind) {
			case 0: {
				MusicSearchActivity.submitSearch((MusicSearchActivity) target, (DialogEditBinding) data, dialog, view);
			}
			break;

			case 1: {
				ResponseBodyConverter holder = (WallpaperFirstPageCallback) target;
				// Raw map read by decoded keys; String.valueOf turns a missing address entry into
				// the text "null" instead of throwing.
				HashMap map = (HashMap) data;
				Objects.requireNonNull(holder);
				// Dismissed before the task is built, so the dialog closes even if building the
				// download fails.
				dialog.dismiss();
				// create the download task
				HttpBuilderTarget httpBuilderTarget = Aria.download(holder.activity.context)
						.load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
						.ignoreCheckPermissions()
						.ignoreFilePathOccupy()
						.setExtendField(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
								+ StringDecoder.decode(new byte[]{}, new byte[]{}));
				// build the file path for the download
				StringBuilder builder = new StringBuilder();
				// The path is built in this order: external storage root, a decoded piece, the app
				// name, another decoded piece, the current time formatted by a decoded pattern,
				// and then a decoded suffix; the time is the only part that changes between
				// clicks.
				builder.append(AppPaths.getExternalStoragePath());
				builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
				builder.append(holder.activity.getString(R.string.app_name));
				builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
				// SimpleDateFormat built from a pattern alone uses the device's default locale and
				// time zone.
				builder.append(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}))
						.format(new Date()));
				// create() registers the task only after setFilePath, so the path must be complete
				// by this call.
				httpBuilderTarget.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
				// The binding is cast to the two-page wallpaper layout, so the holder's activity
				// must use that layout.
				Snackbar snackbar = Snackbar.make(((ActivityWallpaperTwoBinding) holder.activity.binding).getRoot(),
						StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
				// The action reuses the same holder with kind 6 of
				// ActivityTransitionClickListener.
				snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityTransitionClickListener(holder, 6));
				snackbar.show();
			}
			break;

			// Reached only for kind 2, since the constructors set no other value.
			default: {
				// get the user input
				DialogEditBinding dialogEditBinding = (DialogEditBinding) data;
				// get the context
				Context context = (Context) target;

				// if the text is empty
				if (TextUtils.isEmpty(dialogEditBinding.textInputEditText.getText())) {
					// show the error
					dialogEditBinding.textInputLayout.setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
					// enable the error
					dialogEditBinding.textInputLayout.setErrorEnabled(true);
				} else {
					// dismiss the dialog
					dialog.dismiss();
					// start the activity
					context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
							Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + dialogEditBinding.textInputEditText.getText()
									+ StringDecoder.decode(new byte[]{}, new byte[]{}))));
				}
			}
			break;
		}
	}
	
	public DialogSubmitClickListener(final MusicSearchActivity target, final DialogEditBinding data, final AlertDialog dialog) {
		this.target = target;
		this.data = data;
		this.dialog = dialog;
		kind = 0;
	}
	
	public DialogSubmitClickListener(final WallpaperFirstPageCallback target, final AlertDialog dialog, final HashMap data) {
		this.target = target;
		this.dialog = dialog;
		this.data = data;
		kind = 1;
	}
	
	public DialogSubmitClickListener(final DialogEditBinding data, final AlertDialog dialog, final Context target) {
		this.data = data;
		this.dialog = dialog;
		this.target = target;
		kind = 2;
	}

}
