/*
 * Dispatches a click to one of six actions picked by kind, each using the stored target plus one
 * extra argument: a dialog, a parse result, a data map, a chip or a banner view holder. Kinds 0,
 * 1, 4 and the default pass target, argument and view to static handlers. Kind 2 opens a parsed
 * video address with a decoded intent action and reports any failure in a message dialog. Kind 3
 * copies one map value to the clipboard and shows a confirmation.
 */
package app.click;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.tortania.plokd.itsjustfun.activity.DecibelActivity;
import com.tortania.plokd.itsjustfun.activity.MainActivity;
import com.tortania.plokd.itsjustfun.activity.VipVideoParseCallback;
import com.tortania.plokd.itsjustfun.activity.WallpaperVerticalSearchCallback;
import com.tortania.plokd.itsjustfun.fragment.HomeOneFragment;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import app.activity.holders.ResponseBodyConverter;
import parse.ParseResult;
import parse.VideoParser.VipParseHolder;
import resources.StringDecoder;
import app.util.MessageUtils;
import toast.MessageDialogs;

import java.util.HashMap;
import java.util.Objects;

public final class ExtraArgClickListener implements View.OnClickListener {
	/**
	 * Chosen by the caller, and nothing checks that target and arg match it; a mismatch fails as
	 * ClassCastException on click.
	 */
	public final int kind;
	public final Object target, arg;

	@Override
	public final void onClick(final View view) {
		switch (kind) {
			case 0: {
				DecibelActivity.dismissDialogAndFinish((DecibelActivity) target, (AlertDialog) arg, view);
			}
			break;

			case 1: {
				MainActivity.requestPermissions((MainActivity) target, (AlertDialog) arg, view);
			}
			break;

			case 2: {
				// A null target is rejected by requireNonNull here, before the try block, so that
				// failure is not caught below.
				VipParseHolder parseHolder = (VipVideoParseCallback) target;
				ParseResult result = (ParseResult) arg;
				Objects.requireNonNull(parseHolder);

				// Any exception while building or starting the intent is caught and shown to the
				// user. This includes a null result and ActivityNotFoundException when no app can
				// handle the intent.
				try {
					// create a new intent
					Intent intent = new Intent();
					// set the action
					intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
					// set the uri
					intent.setData(Uri.parse(result.getUrl()));
					// start the activity
					parseHolder.activity.startActivity(intent);
				} catch (Exception e) {
					// print the stack trace
					e.printStackTrace();
					// tell the user why nothing opens
					MessageDialogs.makeText(parseHolder.activity, String.valueOf(e)).show();
				}
			}
			break;

			case 3: {
				ResponseBodyConverter holder = (WallpaperVerticalSearchCallback) target;
				// Unlike kind 2, no null check runs here, so a null target fails at the first
				// field access.
				HashMap<String, String> data = (HashMap<String, String>) arg;

				// get the clipboard manager
				ClipboardManager clipboardManager = (ClipboardManager) holder.activity.context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
				// copy the text
				clipboardManager.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}),
						String.valueOf(data.get(StringDecoder.decode(new byte[]{}, new byte[]{})))));
				// tell the user that the text was copied
				MessageUtils.showMessage(new byte[]{}, new byte[]{}, holder.activity.context);
			}
			break;

			case 4: {
				HomeOneFragment.onChipClick((HomeOneFragment) target, (Chip) arg, view);
			}
			break;

			// Every kind other than 0 to 4 lands here, so the target must be a banner adapter and
			// arg its view holder.
			default: {
				BaseBannerAdapter.onPageClick((BaseBannerAdapter) target, (BaseViewHolder) arg, view);
			}
			break;
		}
	}
	
	public ExtraArgClickListener(final Object target, final Object arg, final int kind) {
		this.target = target;
		this.arg = arg;
		this.kind = kind;
	}

}
