/*
 * Handles two kinds of click. Kind 0 closes the dialog held in extra and queues an Aria download
 * of a value read from the map. The file path is joined from the external storage root, decoded
 * pieces, the app name and the current time formatted with a decoded pattern. It then shows a
 * Snackbar whose action is handled by ActivityNavClickListener. Any other kind passes the target,
 * the icon search dialog binding and the map to the icon search screen's colour pick handler.
 */
package app.click;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.google.android.material.snackbar.Snackbar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.AtlasParseCallback;
import com.tortania.plokd.itsjustfun.activity.IconSearchActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityAtlasParseBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogIconSearchBinding;

import java.text.SimpleDateFormat;
import java.util.HashMap;

import app.activity.holders.AppPaths;

import resources.StringDecoder;
import java.util.Date;

public final class AtlasDownloadClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target, extra;
	/**
	 * Entry for the clicked item; kind 0 reads both the download address and the extend field from
	 * it, and String.valueOf turns a missing key into the text "null".
	 */
	public final HashMap map;

	public AtlasDownloadClickListener(Object target, Object extra, HashMap map, int kind) {
		this.kind = kind;
		this.target = target;
		this.extra = extra;
		this.map = map;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0: {
				AtlasParseCallback owner = (AtlasParseCallback) target;
				AlertDialog dialog = (AlertDialog) extra;
				// The dialog is closed first, so it is gone before the download is queued and the
				// Snackbar appears.
				dialog.dismiss();
				// Queue the download of the selected entry, stored under a time-stamped file name
				HttpBuilderTarget downloadTarget = Aria.download(owner.activity.context)
						.load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).ignoreCheckPermissions()
						.ignoreFilePathOccupy()
						.setExtendField(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
				StringBuilder builder = new StringBuilder();
				// The path pieces are appended in order, and each download's name comes from the
				// time of the click.
				builder.append(AppPaths.getExternalStoragePath());
				builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
				builder.append(owner.activity.getString(R.string.app_name));
				builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
				builder.append(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()));
				// create() is called only after the full file path has been set on the target.
				downloadTarget.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
				// The Snackbar is anchored to the root of the atlas parse binding, so the owner's
				// binding must be of that type.
				Snackbar snackbar = Snackbar.make(((ActivityAtlasParseBinding) owner.activity.binding).getRoot(),
						StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
				// The action reuses the same owner with kind 1; what it does is decided in
				// ActivityNavClickListener.
				snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActivityNavClickListener(owner, 1));
				snackbar.show();
				return;
			}
			default:
				IconSearchActivity.callColorPickClick((IconSearchActivity) target, (DialogIconSearchBinding) extra, map, v);
		}
	}
}
