/*
 * Searches an HTTP source for the text typed in the input field and shows the results as rows in a
 * list inside a refresh layout, fetching further pages by offset when more is requested. A search
 * resets the page offset and hands its response to HuluxiaSearchCallback. A load-more request asks
 * for the next offset, parses the JSON reply into row maps and appends them. The rows, the last
 * parsed page and the offset are shared state between these paths. Static wrappers forward to the
 * private handlers so that listener objects built elsewhere can reach them.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityHuluxiaBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.click.ActivityClickDispatcher;
import app.dispatch.ImageDialogDispatcher;
import app.dispatch.MapEntryText;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import json.JsonParser;
import json.JsonParseException;
import navigation.NavigationClickListener;
import http.HttpRequest;
import resources.StringDecoder;
import app.util.MessageUtils;

public class HuluxiaActivity extends BaseActivity<ActivityHuluxiaBinding> {
    /**
     * Every row shown in the list; package-private, so other classes in this package can read or
     * change it.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * The page parsed last, kept so its size gives the range of rows to announce as inserted.
     */
    private ArrayList<HashMap<String, Object>> nextPage = new ArrayList<>();
    /**
     * Offset of the last page requested; it is set to 0 by search, raised by 100 per load-more and
     * lowered again on failure so a retry asks for the same page.
     */
    private int pageOffset = 0;

    private void search(View view) {
        // An empty query only shows a message; no request is sent.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
        } else if (!UiUtils.isNetworkInterfaceUp()) {
            UiUtils.showLoadingDialog(context);
            // Reset before the request so the first load-more after a new search asks for offset
            // 100.
            pageOffset = 0;
            final HttpRequest request = new HttpRequest();
            // The URL comes from a template in FirstActivity.config, with a placeholder replaced
            // by the raw query text.
            request.url = MapEntryText.format(new byte[]{}, new byte[]{}, FirstActivity.config).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(binding.textInputEditText.getText()));

            request.build().enqueue(new HuluxiaSearchCallback(this));

        }
    }

    private void loadMore(RefreshLayout refreshLayout) {
        // The offset is raised before sending so the URL carries the new page, e.g. 0 becomes 100.
        if (!UiUtils.isNetworkInterfaceUp()) {
            // each page holds 100 entries
            pageOffset += 100;
            final HttpRequest request = new HttpRequest();
            request.url = StringDecoder.decode(new byte[]{}, new byte[]{}) + pageOffset
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + binding.textInputEditText.getText();
            request.addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.build().enqueue(new ResponseBodyConverter(1) {
                @Override
                public final void onSuccess(Object response, int responseCode) {
                    String data = (String) response;
                    try {
                        // Replaces nextPage rather than merging, so the insert range below covers
                        // only this reply.
                        nextPage = new JsonParser().fromJson(data, new ListMapTypeToken().getType());
                        binding.srl.finishLoadMore(true);
                        // Starting the transition before the data changes lets the list animate
                        // the insertion.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        listmap.addAll(nextPage);
                        // Start index is the size after appending minus the page size: 100
                        // existing rows plus 100 new gives start 100, count 100. A missing adapter
                        // throws here and lands in the catch.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted((listmap.size() - nextPage.size()), nextPage.size());
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                        // Undoing the increment keeps the offset in step with the rows actually
                        // shown.
                        pageOffset -= 100;
                    }
                }

                @Override
                public final void onFailure(Exception error) {
                    binding.srl.finishLoadMore(false);
                    pageOffset -= 100;
                }
            });
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        {
            // dark bar icons unless the night ui mode is active
            ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
            // The whole uiMode is compared with one exact flag combination, so any extra or
            // different bits count as not night.
            immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
            immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
            immersionBar.init();
        }
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 3));
        // A cache this large keeps bound item views around instead of rebinding them while
        // scrolling.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputLayout.setEndIconOnClickListener(new ActivityClickDispatcher(this, 3));
        binding.srl.setOnLoadMoreListener(new ImageDialogDispatcher(this, 2));

    }

    private void goBack(View view) {
        onBackPressed();
    }


    /**
     * Public entry points that forward to the private handlers.
     */
    public static void loadMore(HuluxiaActivity huluxiaActivity, RefreshLayout refreshLayout) {
        huluxiaActivity.loadMore(refreshLayout);
    }


    public static void goBack(HuluxiaActivity huluxiaActivity, View view) {
        huluxiaActivity.goBack(view);
    }


    public static void search(HuluxiaActivity huluxiaActivity, View view) {
        huluxiaActivity.search(view);
    }


}
