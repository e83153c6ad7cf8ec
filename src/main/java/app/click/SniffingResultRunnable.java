/*
 * Runs once for each sniffed resource and files it by testing the URL against three decoded
 * markers in a fixed order: image, then video, then audio. The first match wins, and a URL that
 * matches none is dropped. A match appends a one-entry map to the activity's list, relabels that
 * list's tab with its new size, and tells that list's adapter to redraw.
 */
package app.click;

import android.text.TextUtils;

import com.tortania.plokd.itsjustfun.activity.SniffingActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivitySniffingBinding;

import java.util.HashMap;

import resources.StringDecoder;

/**
 * Sorts a sniffed resource into the image, video or audio list and refreshes the matching tab and list.
 */
public final class SniffingResultRunnable implements Runnable {
	/**
	 * Reached through owner.parent.activity, which holds the three lists, the binding, its tabs
	 * and the three RecyclerViews.
	 */
	public final SniffingActivity.SniffingWebViewClient.ResourceCallback owner;
	public final String url, name;

	public SniffingResultRunnable(SniffingActivity.SniffingWebViewClient.ResourceCallback owner, String url, String name) {
		this.owner = owner;
		this.url = url;
		this.name = name;
	}

	@Override
	public final void run() {
		// Any exception, such as a missing tab or adapter, is caught and logged instead of
		// escaping run().
		try {
			// Null or empty URLs are skipped without touching any list or tab.
			if (!TextUtils.isEmpty(url)) {
				if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
					HashMap<String, Object> map = new HashMap<>();
					map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
					// Only the name is stored; the URL picks the list but is not kept. With two
					// images already listed, a third sets tab 0 to the decoded prefix, then 3,
					// then the decoded suffix.
					owner.parent.activity.imageList.add(map);
					((ActivitySniffingBinding) owner.parent.activity.binding).tabs.getTabAt(0)
							.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.parent.activity.imageList.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
					((ActivitySniffingBinding) owner.parent.activity.binding).imageRv.getAdapter().notifyDataSetChanged();
					// Returning here keeps a URL that matches several markers in only the first
					// matching list.
					return;
				}

				// Tab 1 and videoRv belong to this branch, just as tab 0 and imageRv belong to
				// images and tab 2 and audioRv to audio.
				if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
					HashMap<String, Object> map = new HashMap<>();
					map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
					owner.parent.activity.videoList.add(map);
					((ActivitySniffingBinding) owner.parent.activity.binding).tabs.getTabAt(1)
							.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.parent.activity.videoList.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
					((ActivitySniffingBinding) owner.parent.activity.binding).videoRv.getAdapter().notifyDataSetChanged();
					return;
				}

				if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
					HashMap<String, Object> map = new HashMap<>();
					map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
					owner.parent.activity.audioList.add(map);
					((ActivitySniffingBinding) owner.parent.activity.binding).tabs.getTabAt(2)
							.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + owner.parent.activity.audioList.size() + StringDecoder.decode(new byte[]{}, new byte[]{}));
					((ActivitySniffingBinding) owner.parent.activity.binding).audioRv.getAdapter().notifyDataSetChanged();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
