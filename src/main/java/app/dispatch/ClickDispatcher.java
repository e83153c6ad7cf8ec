/*
 * Routes three kinds of callbacks to one stored target whose class depends on the entry point:
 * item clicks, switched on type; player listener events; and load-more requests. The constructor
 * must get a target that matches how the instance is used, because each method casts target to a
 * specific class and a mismatch throws ClassCastException. Type 1 clicks open a detail screen with
 * a shared-element transition, and every other type shows a full-size image in a dialog. Map keys,
 * labels and extras come from StringDecoder.
 */
package app.dispatch;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.activity.HuluxiaSearchCallback;
import com.tortania.plokd.itsjustfun.activity.HuluxiaDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.SgameSkinCallback;
import com.tortania.plokd.itsjustfun.activity.StickerSearchActivity;
import com.tortania.plokd.itsjustfun.activity.StringListTypeToken;
import com.tortania.plokd.itsjustfun.activity.WallpaperHorizontalSearchCallback;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.DialogImageBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.click.DialogButtonsShowListener;
import json.JsonParser;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import resources.StringDecoder;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.Player;

import java.util.ArrayList;
import java.util.HashMap;

public final class ClickDispatcher implements ListenerSet.Event, BaseAdapter.OnItemClickListener, OnLoadMoreListener {
    /**
     * Selects the onItemClick branch; only 1 and 2 are matched, and all other values fall through
     * to the wallpaper dialog.
     */
    public final int type;
    /**
     * One of HuluxiaSearchCallback, SgameSkinCallback, WallpaperHorizontalSearchCallback,
     * PlaybackSnapshot or StickerSearchActivity, depending on which interface method will be
     * called.
     */
    public final Object target;

    @Override
    public final void onItemClick(View view, Object item, int position) {
        switch (this.type) {
            case 1: {
                HuluxiaSearchCallback huluxiaCallback = (HuluxiaSearchCallback) target;
                HashMap map = (HashMap) item;
                // The map value is serialized to a JSON tree and read back with a string-list type
                // token, which turns the untyped entry into an ArrayList of strings.
                ArrayList imageList = (ArrayList) new JsonParser().fromJson(new JsonParser().toJsonTree(map.get(StringDecoder.decode(new byte[0], new byte[0]))), new StringListTypeToken().getType());
                // An array is needed because the intent extra is put as String[].
                String[] images = (String[]) imageList.toArray(new String[0]);
                // The view's transition name and the name given to makeSceneTransitionAnimation
                // link the tapped view to the opened activity for the shared-element animation.
                view.setTransitionName(StringDecoder.decode(new byte[0], new byte[0]));
                Intent intent = new Intent(huluxiaCallback.activity.context, HuluxiaDetailsActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), String.valueOf(map.get(StringDecoder.decode(new byte[0], new byte[0]))));
                intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), String.valueOf(map.get(StringDecoder.decode(new byte[0], new byte[0]))));
                intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), images);
                // The callback's context must be an Activity for the scene transition; any other
                // context throws here.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) huluxiaCallback.activity.context, view, StringDecoder.decode(new byte[0], new byte[0]));
                huluxiaCallback.activity.startActivity(intent, options.toBundle());
                return;
            }
            case 2: {
                SgameSkinCallback sgameCallback = (SgameSkinCallback) target;
                HashMap map = (HashMap) item;
                DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(sgameCallback.sgameImageActivity.context));
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(sgameCallback.sgameImageActivity.context);
                // Buttons get null listeners here; the callback, dialog, item map and mode 0 are
                // handed to DialogButtonsShowListener, which runs when the dialog is shown.
                builder.setPositiveButton(StringDecoder.decode(new byte[0], new byte[0]), null);
                builder.setNegativeButton(StringDecoder.decode(new byte[0], new byte[0]), null);
                builder.setNeutralButton(StringDecoder.decode(new byte[0], new byte[0]), null);
                AlertDialog dialog = builder.create();
                dialog.setTitle(StringDecoder.decode(new byte[0], new byte[0]));
                dialog.setView(binding.getRoot());
                dialog.setOnShowListener(new DialogButtonsShowListener(sgameCallback, dialog, map, 0));
                dialog.show();
                // The window is read after show(). The width is nine tenths of the screen with the
                // division done first, so 1080 px gives 108 * 9 = 972, and 1085 px also gives 972.
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                attributes.width = (sgameCallback.sgameImageActivity.context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
                // Applies the adjusted layout parameters and the R.style.DialogAnimation style to
                // the dialog.
                DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
                // Loads the map's image value at original size with immediate priority,
                // center-cropped into the dialog's image view, with 300 and true passed to
                // ImageHelper.setup.
                ImageHelper.setup(300, true, Glide.with(sgameCallback.sgameImageActivity.context).load(map.get(StringDecoder.decode(new byte[0], new byte[0]))).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(binding.image);
                return;
            }
            default: {
                WallpaperHorizontalSearchCallback wallpaperCallback = (WallpaperHorizontalSearchCallback) target;
                HashMap map = (HashMap) item;
                DialogImageBinding binding = DialogImageBinding.inflate(LayoutInflater.from(wallpaperCallback.wallpaperSearchActivity.context));
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(wallpaperCallback.wallpaperSearchActivity.context);
                builder.setPositiveButton(StringDecoder.decode(new byte[0], new byte[0]), null);
                builder.setNegativeButton(StringDecoder.decode(new byte[0], new byte[0]), null);
                builder.setNeutralButton(StringDecoder.decode(new byte[0], new byte[0]), null);
                AlertDialog dialog = builder.create();
                dialog.setTitle(StringDecoder.decode(new byte[0], new byte[0]));
                dialog.setView(binding.getRoot());
                // Same dialog as type 2, but the show listener gets the wallpaper callback and
                // mode 2.
                dialog.setOnShowListener(new DialogButtonsShowListener(wallpaperCallback, dialog, map, 2));
                dialog.show();
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                attributes.width = (wallpaperCallback.wallpaperSearchActivity.context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
                DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
                // The image source is the map value as a string with a decoded suffix appended; a
                // missing value becomes the text "null" before the suffix.
                ImageHelper.setup(300, true, Glide.with(wallpaperCallback.wallpaperSearchActivity.context).load(map.get(StringDecoder.decode(new byte[0], new byte[0])) + StringDecoder.decode(new byte[0], new byte[0])).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(binding.image);
                return;
            }
        }
    }

    /**
     * type decides the click branch; target is not checked here, so a wrong pairing fails only
     * when a method runs.
     */
    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        // Used as a ListenerSet event: gives each Player.Listener the snapshot's current player
        // error.
        PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) target;
        ((Player.Listener) listener).onPlayerErrorChanged(playbackSnapshot.playerError);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Delegates paging to the activity's static handler, passing the refresh layout along.
        StickerSearchActivity.onLoadMore((StickerSearchActivity) target, refreshLayout);
    }
}
