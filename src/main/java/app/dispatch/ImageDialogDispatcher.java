/*
 * Adapts one target object to four callback interfaces: ExoPlayer listener events, list item
 * clicks, SmartRefreshLayout load-more and toolbar menu clicks. Only onItemClick and onLoadMore
 * switch on kind; invoke and onMenuItemClick always cast target to one fixed type. Each instance
 * must be built with the kind and target type that its registered interface expects. Otherwise a
 * ClassCastException is thrown when the callback runs.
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
import com.tortania.plokd.itsjustfun.activity.AvatarAlbumCallback;
import com.tortania.plokd.itsjustfun.activity.HuluxiaActivity;
import com.tortania.plokd.itsjustfun.activity.SgameImageListener;
import com.tortania.plokd.itsjustfun.activity.WallpaperSearchActivity;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.DialogImageBinding;
import com.tortania.plokd.itsjustfun.fragment.HomeThreeFragment;

import java.util.HashMap;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import app.click.AtlasShowListener;
import com.google.android.exoplayer2.util.ListenerSet;
import resources.StringDecoder;

// 图片相关的回调入口：列表项点击、菜单点击、动作回调和播放器事件，按 kind 分发。
public final class ImageDialogDispatcher implements ListenerSet.Event, BaseAdapter.OnItemClickListener, OnLoadMoreListener,
        Toolbar.OnMenuItemClickListener {
    /**
     * Values read here are 1 for the album image dialog and 2 for the paged list's load-more. Any
     * other value falls to the default branch of whichever callback is called.
     */
    public final int kind;
    // 外部要分发回调的对象，通常是 Activity/Fragment 等具体业务类。
    public final Object target;

    /**
     * @param view 被点击的列表项视图。
     * @param item 被点击条目的数据。
     * @param position 列表中的项目位置，用于定位被点击或被操作的具体条目。
     */
    @Override
    public final void onItemClick(View view, Object item, int position) {
        switch (kind) {
            // Kind 1 builds a full-width image preview dialog for an album entry held in a
            // HashMap.
            case 1:
                {
                    AvatarAlbumCallback callback = (AvatarAlbumCallback) this.target;
                    HashMap map = (HashMap) item;
                    DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(callback.activity.context));
                    // Each button gets a null listener, so in AlertDialog it only dismisses the
                    // dialog. AtlasShowListener is built with the callback, dialog, map and the
                    // constant 1, and it is registered before show() so that it fires on this
                    // first showing.
                    AlertDialog dialog = new MaterialAlertDialogBuilder(callback.activity.context)
                            .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                            .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                            .setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                            .create();
                    dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    dialog.setView(binding.getRoot());
                    dialog.setOnShowListener(new AtlasShowListener(callback, dialog, map, 1));
                    dialog.show();
                    // 对话框宽度占屏幕宽度的九成。
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // Integer division truncates before the multiply: a width of 720 px gives 72 *
                    // 9 = 648, and 725 px also gives 648.
                    attributes.width = callback.activity.context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                    DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
                    ImageHelper.setup(300, true,
                            Glide.with(callback.activity.context)
                                    .load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                    .centerCrop()
                                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                                    .priority(Priority.IMMEDIATE))
                            .into(binding.image);
                    return;
                }
            default:
                {
                    // Default branch for any kind except 1: builds an address string from the
                    // entry and asks the activity to fetch that image.
                    SgameImageListener listener = (SgameImageListener) this.target;
                    HashMap map = (HashMap) item;
                    // The text that MapEntryText.format derives from the map has every occurrence
                    // of one substring removed by replace. A prefix and a suffix are then joined
                    // around it.
                    listener.activity.getImage(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + MapEntryText.format(new byte[]{}, new byte[]{}, map)
                                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
        }
    }

    /**
     * @param target 目标对象，由外部传入。
     * @param kind 回调种类。
     */
    public ImageDialogDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * @param listener 收到事件的监听器。
     */
    @Override
    public final void invoke(Object listener) {
        // Unlike the click and load-more callbacks, invoke ignores kind: target must hold a
        // CueGroup, which is passed to each Player.Listener the ListenerSet calls this with.
        CueGroup captions = (CueGroup) this.target;
        ((Player.Listener) listener).onCues(captions);
    }

    /**
     * @param menuItem 被点击的菜单项。
     * @return 是否消费了这次点击。
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Also ignores kind; the fragment's static handler decides the consumed flag that is
        // returned to the toolbar.
        return HomeThreeFragment.onMenuItemClick((HomeThreeFragment) this.target, menuItem);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Kind 2 routes load-more to the static handler of HuluxiaActivity, and any other kind
        // treats target as WallpaperSearchActivity. Both receive the same RefreshLayout that
        // triggered the callback.
        switch (kind) {
            case 2:
                HuluxiaActivity.loadMore((HuluxiaActivity) this.target, refreshLayout);
                return;
            default:
                WallpaperSearchActivity.handleAction((WallpaperSearchActivity) this.target, refreshLayout);
                return;
        }
    }

}
