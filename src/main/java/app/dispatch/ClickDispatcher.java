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
import com.tortania.plokd.itsjustfun.activity.HuluxiaActivity$2;
import com.tortania.plokd.itsjustfun.activity.HuluxiaDetailsActivity;
import com.tortania.plokd.itsjustfun.activity.SgameImageActivity$1;
import com.tortania.plokd.itsjustfun.activity.StickerSearchActivity;
import com.tortania.plokd.itsjustfun.activity.StringListTypeToken;
import com.tortania.plokd.itsjustfun.activity.WallpaperSearchActivity$4;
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
    public final int type;
    public final Object target;

    @Override
    public final void onItemClick(View view, Object item, int position) {
        Priority priority = Priority.IMMEDIATE;
        switch (this.type) {
            case 1:
                HuluxiaActivity$2 huluxiaListener = (HuluxiaActivity$2) target;
                HashMap hashMap = (HashMap) item;
                ArrayList arrayList = (ArrayList) new JsonParser().fromJson(new JsonParser().toJsonTree(hashMap.get(StringDecoder.decode(new byte[0], new byte[0]))), new StringListTypeToken().type);
                String[] strArr = (String[]) arrayList.toArray(new String[0]);
                view.setTransitionName(StringDecoder.decode(new byte[0], new byte[0]));
                Intent intent = new Intent(huluxiaListener.this$0.context, HuluxiaDetailsActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), String.valueOf(hashMap.get(StringDecoder.decode(new byte[0], new byte[0]))));
                intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), String.valueOf(hashMap.get(StringDecoder.decode(new byte[0], new byte[0]))));
                intent.putExtra(StringDecoder.decode(new byte[0], new byte[0]), strArr);
                ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation((Activity) huluxiaListener.this$0.context, view, StringDecoder.decode(new byte[0], new byte[0]));
                huluxiaListener.this$0.startActivity(intent, makeSceneTransitionAnimation.toBundle());
                return;
            case 2:
                SgameImageActivity$1 sgameListener = (SgameImageActivity$1) target;
                HashMap hashMap2 = (HashMap) item;
                DialogImageBinding inflate = DialogImageBinding.inflate(LayoutInflater.from(sgameListener.this$0.context));
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(sgameListener.this$0.context);
                materialAlertDialogBuilder.setPositiveButton(StringDecoder.decode(new byte[0], new byte[0]), null);
                materialAlertDialogBuilder.setNegativeButton(StringDecoder.decode(new byte[0], new byte[0]), null);
                materialAlertDialogBuilder.setNeutralButton(StringDecoder.decode(new byte[0], new byte[0]), null);
                AlertDialog create = materialAlertDialogBuilder.create();
                create.setTitle(StringDecoder.decode(new byte[0], new byte[0]));
                create.setView(inflate.getRoot());
                create.setOnShowListener(new DialogButtonsShowListener(sgameListener, create, hashMap2, 0));
                create.show();
                WindowManager.LayoutParams attributes = create.getWindow().getAttributes();
                attributes.width = (sgameListener.this$0.context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
                DialogStyler.applyWindow(create, attributes, R.style.DialogAnimation);
                ImageHelper.setup(300, true, Glide.with(sgameListener.this$0.context).load(hashMap2.get(StringDecoder.decode(new byte[0], new byte[0]))).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(priority)).into(inflate.image);
                return;
            default:
                WallpaperSearchActivity$4 wallpaperListener = (WallpaperSearchActivity$4) target;
                HashMap hashMap3 = (HashMap) item;
                DialogImageBinding inflate2 = DialogImageBinding.inflate(LayoutInflater.from(wallpaperListener.this$0.context));
                MaterialAlertDialogBuilder materialAlertDialogBuilder2 = new MaterialAlertDialogBuilder(wallpaperListener.this$0.context);
                materialAlertDialogBuilder2.setPositiveButton(StringDecoder.decode(new byte[0], new byte[0]), null);
                materialAlertDialogBuilder2.setNegativeButton(StringDecoder.decode(new byte[0], new byte[0]), null);
                materialAlertDialogBuilder2.setNeutralButton(StringDecoder.decode(new byte[0], new byte[0]), null);
                AlertDialog create2 = materialAlertDialogBuilder2.create();
                create2.setTitle(StringDecoder.decode(new byte[0], new byte[0]));
                create2.setView(inflate2.getRoot());
                create2.setOnShowListener(new DialogButtonsShowListener(wallpaperListener, create2, hashMap3, 2));
                create2.show();
                WindowManager.LayoutParams attributes2 = create2.getWindow().getAttributes();
                attributes2.width = (wallpaperListener.this$0.context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
                DialogStyler.applyWindow(create2, attributes2, R.style.DialogAnimation);
                ImageHelper.setup(300, true, Glide.with(wallpaperListener.this$0.context).load(hashMap3.get(StringDecoder.decode(new byte[0], new byte[0])) + StringDecoder.decode(new byte[0], new byte[0])).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(priority)).into(inflate2.image);
                return;
        }
    }

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void invoke(Object listener) {
        PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) target;
        ((Player.Listener) listener).onPlayerErrorChanged(playbackSnapshot.playerError);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        StickerSearchActivity.onLoadMore((StickerSearchActivity) target, refreshLayout);
    }
}
