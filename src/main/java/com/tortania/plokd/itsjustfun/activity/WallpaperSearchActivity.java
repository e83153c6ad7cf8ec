/*
 * A wallpaper search screen: the user types a query, confirms an orientation in a single-choice
 * dialog, and the screen sends a paged HTTP search request whose results feed a RecyclerView
 * inside a refresh layout. The search dialog resets the page offset to 0 and records the
 * orientation in vertical. Later load-more calls reuse that flag and the current text, and advance
 * offset by 30 per page. Load-more results are appended to listmap and announced to the adapter as
 * an inserted range. A failed page rolls offset back so the same page is asked for again.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.adapter.WallpaperThreeAdapter;
import com.tortania.plokd.itsjustfun.adapter.WallpaperTwoAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityWallpaperSearchBinding;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import http.HttpRequest;
import json.JsonParseException;
import json.JsonParser;
import app.dispatch.DialogStyler;
import app.click.ActivityClickDispatcher;
import app.dispatch.ImageDialogDispatcher;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import resources.StringDecoder;
import app.util.MessageUtils;

import java.util.HashMap;
import java.util.Objects;
import java.util.ArrayList;

public class WallpaperSearchActivity extends BaseActivity<ActivityWallpaperSearchBinding> {

    /**
     * Scratch map reused across parsing steps; each successful load-more reply overwrites it
     * twice, first with the whole reply and then with one nested object.
     */
    HashMap<String, Object> map = new HashMap<String, Object>();
    /**
     * Running list of every result loaded so far; the positions reported to the RecyclerView
     * adapter are computed from its size.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recent page, so its size gives the count of rows just appended to
     * listmap.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    /**
     * Start index of the current page, in steps of 30: 0 after a new search, then 30, 60 and so
     * on, stepped back by 30 when a page fails.
     */
    private int offset = 0;

    /**
     * Orientation chosen in the search dialog; onLoadMore reads it so extra pages come from the
     * same kind of search as the first page.
     */
    private boolean vertical = true;

    /**
     * Sets up the bar colours, the toolbar and back navigation, and attaches the end-icon and
     * load-more listeners that lead to onSearchClick and onLoadMore.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // The whole uiMode value is compared with night-yes plus normal type, so dark status-bar
        // text is used for any other combination of flags.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[] {}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[] {}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
        // A cache this large keeps nearly every scrolled-off row bound instead of rebinding it.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputLayout.setEndIconOnClickListener(new ActivityClickDispatcher(this, 11));
        binding.srl.setOnLoadMoreListener(new ImageDialogDispatcher(this, 0));
    }

    /**
     * Checks the query, then builds and shows the orientation dialog; the request itself is sent
     * only from the positive button.
     */
    private void onSearchClick(View view) {
            // An empty query shows a message and opens no dialog.
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                MessageUtils.showMessage(new byte[] {}, new byte[]{}, context);
            } else {
                String[] items = {};
                AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                        .setPositiveButton(StringDecoder.decode(new byte[] {}, new byte[]{}), (dialogInterface, which) -> {
                            // A position other than 0 or 1 leaves vertical as it was;
                            // INVALID_POSITION skips the request entirely.
                            int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                            if (checkedItemPosition != ListView.INVALID_POSITION) {
                                if(checkedItemPosition == 0){
                                    vertical = true;
                                }
                                if(checkedItemPosition == 1){
                                    vertical = false;
                                }
                                if(vertical) {
                                    // When UiUtils.isNetworkInterfaceUp() reports true, no loading
                                    // dialog is shown and nothing is sent.
                                    if (UiUtils.isNetworkInterfaceUp()) return;
                                    UiUtils.showLoadingDialog(context);
                                    // A new search always restarts paging, so the next load-more
                                    // asks for offset 30.
                                    offset = 0;
                                    // The query text and the offset are joined between decoded
                                    // fragments, and appendDecoded turns the builder into the
                                    // request body.
                                    StringBuilder builder = new StringBuilder()
                                            .append(StringDecoder.decode(new byte[] {}, new byte[]{}))
                                            .append(binding.textInputEditText.getText())
                                            .append(StringDecoder.decode(new byte[] {}, new byte[]{}))
                                            .append(offset);
                                    HttpRequest request = new HttpRequest();
                                    request.body = MessageUtils.appendDecoded(new byte[] {}, new byte[]{}, builder);
                                    // The callback class differs by orientation; this is the only
                                    // step that differs from the other branch.
                                    request.build().enqueue(new WallpaperVerticalSearchCallback(WallpaperSearchActivity.this));
                                }else{
                                    if (UiUtils.isNetworkInterfaceUp()) return;
                                    UiUtils.showLoadingDialog(context);
                                    offset = 0;
                                    StringBuilder builder = new StringBuilder()
                                            .append(StringDecoder.decode(new byte[] {}, new byte[]{}))
                                            .append(binding.textInputEditText.getText())
                                            .append(StringDecoder.decode(new byte[] {}, new byte[]{}))
                                            .append(offset);
                                    HttpRequest request = new HttpRequest();
                                    request.body = MessageUtils.appendDecoded(new byte[] {}, new byte[]{}, builder);
                                    request.build().enqueue(new WallpaperHorizontalSearchCallback(WallpaperSearchActivity.this));
                                }
                            } }).setNegativeButton(StringDecoder.decode(new byte[] {}, new byte[]{}), null)
                        .setSingleChoiceItems(items, 0, null).create();
                dialog.setTitle(StringDecoder.decode(new byte[] {}, new byte[]{}));
                dialog.show();
                // The attributes are read after show(); the width is nine tenths of the screen,
                // divided first as integers, e.g. 1085 px gives 108 * 9 = 972 px.
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                DialogStyler.apply(dialog, layoutParams, R.style.DialogAnimation);
            }
    }

    /**
     * Fetches the next 30-item page for the current query and orientation and appends it; every
     * path ends the load-more spinner with success or failure, except the early network return.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
            if(vertical) {
                if (UiUtils.isNetworkInterfaceUp()) return;
                // The offset is raised before sending, so a failure must undo it to keep it
                // pointing at the last page that loaded.
                offset = offset + 30;
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[] {}, new byte[]{}))
                        .append(binding.textInputEditText.getText())
                        .append(StringDecoder.decode(new byte[] {}, new byte[]{}))
                        .append(offset);
                HttpRequest request = new HttpRequest();
                request.body = MessageUtils.appendDecoded(new byte[] {}, new byte[]{}, builder);
                request.build().enqueue(new ResponseBodyConverter(1) {
                    @Override
                    public void onSuccess(Object result, int code) {
                        String textResult = (String) result;
                        try {
                            map = new JsonParser().fromJson(textResult, new MapTypeToken().getType());
                            // Unwraps one nested object of the reply, and the next line reads the
                            // list of result maps out of that object.
                            map = new JsonParser().fromJson(new JsonParser().toJsonTree(map.get(StringDecoder.decode(new byte[] {}, new byte[]{}))), new MapTypeToken().getType());
                            listmap1 = new JsonParser().fromJson(new JsonParser().toJsonTree(map.get(StringDecoder.decode(new byte[] {}, new byte[]{}))), new ListMapTypeToken().getType());
                            listmap.addAll(listmap1);
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            // The new rows start where the old list ended; with 30 old rows and a
                            // 30-row page, the range starts at 60 - 30 = 30 and has 30 items.
                            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                            binding.srl.finishLoadMore(true);
                        } catch (JsonParseException | NullPointerException e) {
                            e.printStackTrace();
                            // Undoing the advance means a retry fetches the same page; e.g. 30
                            // fails and becomes 0 again.
                            offset = offset - 30;
                            binding.srl.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A transport failure rolls the offset back exactly like a parse failure.
                        offset = offset - 30;
                        binding.srl.finishLoadMore(false);
                    }});
            }else{
                // This branch repeats the vertical one step for step, with the same 30-item paging
                // and rollback, so a change to one branch usually needs the same change here.
                if (UiUtils.isNetworkInterfaceUp()) return;
                offset = offset + 30;
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode(new byte[] {}, new byte[]{}))
                        .append(binding.textInputEditText.getText())
                        .append(StringDecoder.decode(new byte[] {}, new byte[]{}))
                        .append(offset);
                HttpRequest request = new HttpRequest();
                request.body = MessageUtils.appendDecoded(new byte[] {}, new byte[]{}, builder);
                request.build().enqueue(new ResponseBodyConverter(1) {
                    @Override
                    public void onSuccess(Object result, int code) {
                        String textResult = (String) result;
                        try {
                            map = new JsonParser().fromJson(textResult, new MapTypeToken().getType());
                            map = new JsonParser().fromJson(new JsonParser().toJsonTree(map.get(StringDecoder.decode(new byte[] {}, new byte[]{}))), new MapTypeToken().getType());
                            listmap1 = new JsonParser().fromJson(new JsonParser().toJsonTree(map.get(StringDecoder.decode(new byte[] {}, new byte[]{}))), new ListMapTypeToken().getType());
                            listmap.addAll(listmap1);
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                            binding.srl.finishLoadMore(true);
                        } catch (JsonParseException | NullPointerException e) {
                            e.printStackTrace();
                            offset = offset - 30;
                            binding.srl.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        offset = offset - 30;
                        binding.srl.finishLoadMore(false);
                    }});
            }
    }

    // Entry points used by ActivityClickDispatcher (end icon) and ImageDialogDispatcher (load more)
    public static void bridgeSearch(WallpaperSearchActivity activity, View view) {
        activity.onSearchClick(view);
    }

    /**
     * Receives the refresh layout from the listener and forwards it to onLoadMore, which ignores
     * it and finishes loading through binding.srl instead.
     */
    public static void handleAction(WallpaperSearchActivity activity, RefreshLayout refreshLayout) {
        activity.onLoadMore(refreshLayout);
    }
}
