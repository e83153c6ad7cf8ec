/*
 * Dispatches a click on the integer kind to one of ten actions across the draw, LED, main, picture
 * colour, sniffing, video parse, home and colour picker screens. Most kinds cast the stored target
 * and call that screen's handler with the clicked view. Kind 4 instead treats the target as text
 * and copies a link to the clipboard. Kind 7 launches the download screen with a shared element
 * transition.
 */
package app.click;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import app.activity.holders.TextMatcher;

import com.tortania.plokd.itsjustfun.activity.DownloadActivity;
import com.tortania.plokd.itsjustfun.activity.DrawActivity;
import com.tortania.plokd.itsjustfun.activity.LedActivity;
import com.tortania.plokd.itsjustfun.activity.MainActivity;
import com.tortania.plokd.itsjustfun.activity.PictureColorActivity;
import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.activity.VideoParseActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperRefreshCallback;
import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;
import com.tortania.plokd.itsjustfun.widget.ColorPickerDialog;

import resources.StringDecoder;
import toast.MessageDialogs;

/**
 * Click listener that dispatches on {@code kind} to the handler of the matching screen.
 */
public final class MultiActionClickListener implements View.OnClickListener {
	public final int kind;
	/**
	 * Payload that depends on the kind: an activity, a fragment, a dialog, a result launcher or,
	 * for kind 4, a String.
	 */
	public final Object target;

	public MultiActionClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View v) {
		switch (kind) {
			case 0:
				DrawActivity.selectEraserMode((DrawActivity) target, v);
				return;
			case 1:
				((LedActivity) target).showTextColorPicker(v);
				return;
			case 2:
				MainActivity.toggleDayNight((MainActivity) target, v);
				return;
			case 3:
				// Here the target is the launcher that opens the picker, not the activity itself.
				PictureColorActivity.pickPicture((ActivityResultLauncher) target, v);
				return;
			case 4: {
				// This cast sits outside the try block, so a target that is not a String throws
				// ClassCastException uncaught.
				String urlToCopy = (String) target;
				// The clip holds the first match that TextMatcher finds in a decoded prefix joined
				// with the target, not the raw target. Any exception from the service lookup, the
				// match or setting the clip is caught and only logged, and the toast is then
				// skipped.
				try {
					//获取剪贴板管理器：
					ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
					// 创建普通字符型ClipData
					ClipData clipData = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), TextMatcher.findFirstMatch(StringDecoder.decode(new byte[]{}, new byte[]{}) + urlToCopy));
					// 将ClipData内容放到系统剪贴板里。
					clipboard.setPrimaryClip(clipData);
					// The confirmation is shown only once the clip has been set.
					MessageDialogs.makeText(v.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return;
			}
			case 5:
				SniffingActivity.finishActivity((SniffingActivity) target, v);
				return;
			case 6:
				VideoParseActivity.onNavigationClick((VideoParseActivity) target, v);
				return;
			case 7: {
				// Opens the download screen with a shared element transition from the clicked view
				WallpaperRefreshCallback owner = (WallpaperRefreshCallback) target;
				// As in the other transition branches, the name is set on the view first, and the
				// owner's context must be an Activity for the cast below.
				v.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
				ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) owner.activity.context,
						v,
						StringDecoder.decode(new byte[]{}, new byte[]{}));
				owner.activity.startActivity(new Intent(owner.activity.context, DownloadActivity.class), options.toBundle());
				return;
			}
			case 8:
				HomeThreeFragment.onVipVideoClick((HomeThreeFragment) target, v);
				return;
			default:
				// Catches every kind above 8, so an unexpected kind reaches the colour picker and
				// fails on the cast unless the target is that dialog.
				ColorPickerDialog.onPickerClick((ColorPickerDialog) target, v);
				return;
		}
	}
}
