/*
 * Handles a click inside a dialog on a picture or wallpaper search screen. Kind 0 passes the
 * dialog, a string item and the view to the picture search screen. Any other kind dismisses the
 * dialog and queues an Aria HTTP download of the address read from a data map into a time-stamped
 * file under the app's external folder. It then shows a Snackbar whose action goes through
 * ActivityOpenClickListener.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.SearchPictureActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperVerticalSearchCallback;
import com.tortania.plokd.itsjustfun.databinding.ActivityWallpaperSearchBinding;

import app.activity.holders.AppPaths;
import app.activity.holders.ResponseBodyConverter;
import resources.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Objects;
import java.util.Date;

public final class SearchDownloadClickListener implements View.OnClickListener {
	public final int kind;
	/**
	 * Must suit kind: a SearchPictureActivity for 0, and a wallpaper vertical-search callback for
	 * any other value.
	 */
	public final Object target;
	public final AlertDialog dialog;
	/**
	 * A String item for kind 0 and a raw map of wallpaper fields otherwise; missing map entries
	 * become the text "null" through String.valueOf.
	 */
	public final Object data;

	@Override
	public final void onClick(final View view) {
		switch (kind) {
			case 0: {
				SearchPictureActivity.onDialogItemClick((SearchPictureActivity) target, dialog, (String) data, view);
			}
			break;

			default: {
				ResponseBodyConverter holder = (WallpaperVerticalSearchCallback) target;
				HashMap map = (HashMap) data;
				Objects.requireNonNull(holder);
				// Dismissed first, so the dialog closes before the download task and Snackbar are
				// built.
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
				// The file name is storage root, a decoded piece, the app name, another decoded
				// piece, the time formatted by a decoded pattern in the default locale and time
				// zone, and a decoded suffix.
				builder.append(AppPaths.getExternalStoragePath());
				builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
				builder.append(holder.activity.getString(R.string.app_name));
				builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
				builder.append(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()));
				// create() queues the task only after setFilePath, so the path must be complete by
				// this call.
				httpBuilderTarget.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
				// The holder's activity binding must be the wallpaper search layout, or this cast
				// fails.
				Snackbar snackbar = Snackbar.make(((ActivityWallpaperSearchBinding) holder.activity.binding).getRoot(),
						StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
				// The action reuses the same holder with kind 7 of ActivityOpenClickListener.
				snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityOpenClickListener(holder, 7));
				snackbar.show();
			}
			break;
		}
	}
	
	/**
	 * Stored without checks; a wrong pairing of kind and argument types fails only when the view
	 * is clicked.
	 */
	public SearchDownloadClickListener(final Object target, final AlertDialog dialog, final Object data, final int kind) {
		this.target = target;
		this.dialog = dialog;
		this.data = data;
		this.kind = kind;
	}

}
