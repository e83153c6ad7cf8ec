/*
 * Lets one target object act as any of six callbacks: ExoPlayer ListenerSet events, accessibility
 * touch-exploration changes, list item clicks, permission results, load-more and an ActivityResult
 * callback. invoke, onItemClick and onLoadMore switch on kind; the other callbacks cast target to
 * one fixed type. Because the switches share one kind, an instance built for one interface lands
 * in the default branch of the others. Each instance should therefore be registered only for the
 * interface its kind and target were chosen for.
 */
package app.dispatch;

import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;

import com.tortania.plokd.itsjustfun.activity.ApkActivity;
import com.tortania.plokd.itsjustfun.activity.DecibelActivity;
import com.tortania.plokd.itsjustfun.activity.HistoryConverter;
import com.tortania.plokd.itsjustfun.activity.IconSearchActivity;
import com.tortania.plokd.itsjustfun.activity.PictureClarityActivity;
import com.tortania.plokd.itsjustfun.activity.WallpaperTwoActivity;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;

import java.util.HashMap;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import analytics.SeekListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.activity.holders.UiUtils;
import dropdown.Holder;
import dropdown.InputChecks;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import app.packages.AppInfo;
import resources.StringDecoder;

/**
 * 这个类是一个“回调分发器”，用来把收到的事件交给对应的业务类处理。
 * 具体走哪个分支由构造时传入的 kind 决定。
 */
public final class ListenerDispatcher implements ListenerSet.Event,
        AccessibilityManagerCompat.TouchExplorationStateChangeListener, BaseAdapter.OnItemClickListener,
        permission.PermissionCallback, OnLoadMoreListener, ActivityResultCallback {
    // 用来区分当前实例负责哪一种回调。
    public final int kind;
    /**
     * Either the event payload for invoke (a PlaybackSnapshot or a cue list) or the object that
     * handles the callback in every other method.
     */
    public final Object target;

    /**
     * @param listener 收到事件的监听器。
     */
    @Override
    public final void invoke(Object listener) {
        // Kind 0 forwards the playback parameters held in a PlaybackSnapshot, and kind 1 forwards
        // target itself as the cue list. Any other kind ignores target and only signals a
        // processed seek.
        switch (kind) {
            case 0:
                {
                    PlaybackSnapshot snapshot = (PlaybackSnapshot) this.target;
                    ((Player.Listener) listener).onPlaybackParametersChanged(snapshot.playbackParameters);
                    return;
                }
            case 1:
                {
                    List list = (List) this.target;
                    ((Player.Listener) listener).onCues(list);
                    return;
                }
            default:
                ((SeekListener) listener).onSeekProcessed();
                return;
        }
    }

    /**
     * @param target 目标对象，由外部传入。
     * @param kind 回调种类。
     */
    public ListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result is cast to Uri, so the registered contract must produce a Uri; a null result
        // is passed on unchanged.
        PictureClarityActivity.onPictureSelected((PictureClarityActivity) this.target, (Uri) result);
    }

    /**
     * @param isTouchExplorationEnabled 用于判断的标志位，决定走哪个分支。
     */
    @Override
    public final void onTouchExplorationStateChanged(boolean isTouchExplorationEnabled) {
        Holder holder = (Holder) this.target;
        AutoCompleteTextView searchInput = holder.searchInput;
        // Accessibility importance changes only when the holder has a search input that is not
        // interactive; a null input leaves the root view untouched.
        if (searchInput != null && !InputChecks.isInteractive(searchInput)) {
            // While touch exploration is on, the root view is hidden from accessibility services
            // (NO); when it turns off, the view is exposed again (YES).
            ViewCompat.setImportantForAccessibility(holder.rootView, isTouchExplorationEnabled ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    /**
     * @param rootView 被点击的列表项视图。
     * @param item 被点击条目的数据。
     * @param index 列表中的项目位置，用于定位被点击的具体条目。
     */
    @Override
    public final void onItemClick(View rootView, Object item, int index) {
        switch (kind) {
            case 5:
                // Kind 5 hands the click, with its view, app entry and position, to the APK list's
                // static handler.
                ApkActivity.onApkItemClick((ApkActivity) this.target, rootView, (AppInfo) item, index);
                return;
            default:
                // Any other kind reads the entry at index from the activity's listmap rather than
                // using item, so index must be valid for that list.
                HistoryConverter converter = (HistoryConverter) this.target;
                String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                // String.valueOf keeps a missing key from throwing: it yields the text null, which
                // is then trimmed and shown as the dialog message.
                String value = String.valueOf(((HashMap) converter.activity.listmap.get(index)).get(key));
                UiUtils.showMessageDialog(converter.activity, title, value.trim());
                return;
        }
    }

    @Override
    public final void onDenied(List<String> deniedPermissions, boolean never) {
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        // The granted permission list and the all flag are forwarded unchanged to the activity's
        // static handler.
        DecibelActivity.showPermissionResult((DecibelActivity) this.target, permissions, all);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Kind 8 targets the icon search activity; every other kind goes to WallpaperTwoActivity's
        // handler, so a mismatched target fails with ClassCastException rather than being ignored.
        switch (kind) {
            case 8:
                IconSearchActivity.callLoadMore((IconSearchActivity) this.target, refreshLayout);
                return;
            default:
                WallpaperTwoActivity.handleAction((WallpaperTwoActivity) this.target, refreshLayout);
                return;
        }
    }

}
