/*
 * Adapts one target object to three callback interfaces: ExoPlayer ListenerSet events, list item
 * clicks and toolbar menu clicks. One instance can therefore be registered wherever any of these
 * callbacks is needed. The int kind chosen at construction picks the branch inside invoke and
 * onItemClick. Each branch casts target to the type it expects, so the caller must pair kind with
 * a matching target or a ClassCastException is thrown when the callback fires.
 */
package app.dispatch;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.ApkItemListener;
import com.tortania.plokd.itsjustfun.activity.HuluxiaDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperRefreshCallback;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.DialogImageBinding;
import com.tortania.plokd.itsjustfun.fragment.HomeTwoFragment;

import java.util.HashMap;

import analytics.SeekListener;
import app.click.WallpaperDialogShowListener;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import app.packages.AppInfo;
import resources.StringDecoder;

/** Routes a player event, a list item click or a menu click to the handler that {@code kind} picks. */
public final class DialogActionHandler implements ListenerSet.Event, BaseAdapter.OnItemClickListener,
        Toolbar.OnMenuItemClickListener {
    /**
     * Chosen once at construction and read by both invoke and onItemClick, so an instance built
     * with 2 or 3 for item clicks would fall to the SeekListener branch if it were used as a
     * player event.
     */
    public final int kind;
    /**
     * Holds either the event payload for invoke (MediaMetadata or SeekListener.EventData) or the
     * object that handles a click (item listener, detail activity, wallpaper callback or
     * fragment).
     */
    public final Object target;

    /**
     * @param listener 收到事件的监听器。
     */
    @Override
    public final void invoke(Object listener) {
        // Only kind 0 is a metadata event; every other value, including those meant for item
        // clicks, is treated as a seek event.
        switch (kind) {
            case 0:
                {
                    // Here target is the payload rather than a receiver; the listener handed in by
                    // the ListenerSet is the one that receives it.
                    MediaMetadata details = (MediaMetadata) this.target;
                    ((Player.Listener) listener).onMediaMetadataChanged(details);
                    return;
                }
            default:
                {
                    SeekListener.EventData data = (SeekListener.EventData) this.target;
                    ((SeekListener) listener).onEvent(data);
                    return;
                }
        }
    }

    /**
     * @param view 被点击的列表项视图。
     * @param item 被点击条目的数据。
     * @param position 列表中的项目位置，用于定位被点击或被操作的具体条目。
     */
    @Override
    public final void onItemClick(View view, Object item, int position) {
        switch (kind) {
            case 2:
                {
                    ApkItemListener listener = (ApkItemListener) this.target;
                    AppInfo info = (AppInfo) item;
                    // Export is delegated to the activity with both the app entry and its
                    // position, so the activity is told which row was chosen.
                    listener.activity.confirmExport(info, position);
                    return;
                }
            case 3:
                // The clicked view and position are passed through unchanged to the static helper,
                // which builds the image dialog for that entry.
                HuluxiaDetailsActivity.callShowImageDialog((HuluxiaDetailsActivity) this.target, view, (HashMap) item, position);
                return;
            default:
                {
                    // Fallback for any kind other than 2 or 3: it builds a full-width preview
                    // dialog for a wallpaper entry held in a HashMap.
                    WallpaperRefreshCallback callback = (WallpaperRefreshCallback) this.target;
                    HashMap map = (HashMap) item;
                    DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(callback.activity.context));
                    // With a null listener, an AlertDialog button only dismisses the dialog; the
                    // show listener registered below receives this same dialog, the callback and
                    // the entry map.
                    AlertDialog dialog = new MaterialAlertDialogBuilder(callback.activity.context)
                            .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                            .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                            .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                            .create();
                    dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dialog.setView(binding.getRoot());
                    // The listener must be set before show() so that it fires for this first
                    // showing.
                    dialog.setOnShowListener(new WallpaperDialogShowListener(callback, dialog, map));
                    dialog.show();
                    // 对话框宽度占屏幕宽度的九成。
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // Integer division runs first, so the width is truncated to a tenth before it
                    // is scaled: 1080 px gives 108 * 9 = 972, and 1085 px also gives 972.
                    attributes.width = callback.activity.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                    // Applies the changed attributes together with the DialogAnimation style to
                    // the dialog that is already showing.
                    DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
                    // The image address is the map value for a key joined with a fixed suffix;
                    // string concatenation turns a missing key into the text null instead of
                    // throwing. SIZE_ORIGINAL and IMMEDIATE priority ask Glide for the
                    // full-resolution image ahead of other queued loads.
                    ImageHelper.setup(300, true,
                            Glide.with(callback.activity.context)
                                    .load(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .centerCrop()
                                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                    .priority(Priority.IMMEDIATE))
                            .into(binding.image);
                    return;
                }
        }
    }

    /**
     * @param target 目标对象，由外部传入。
     * @param kind 回调种类。
     */
    public DialogActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * @param item 被点击的菜单项。
     * @return 是否消费了这次点击。
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Ignores kind: every instance used as a menu listener treats target as HomeTwoFragment
        // and returns that handler's consumed flag.
        return HomeTwoFragment.onToolbarMenuItemClick((HomeTwoFragment) this.target, item);
    }

}
