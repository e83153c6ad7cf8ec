/*
 * Shows a searchable two-column grid of channels built from a line-based text response.
 * initActivity sets up the status bar, the toolbar, pull-to-refresh and a search box, then starts
 * a refresh at once. loadChannels turns each response line into a two-entry map, stores the maps
 * in listmap and creates the adapter over them. Typing in the search box narrows the adapter to
 * matching maps through filter, and clearing it restores listmap. The static refreshChannels and
 * navigateBack let code outside the class reach the private loadChannels and goBack.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import resources.StringDecoder;
import app.dispatch.GameIptvItemClickListener;
import app.dispatch.IptvProtractorListener;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import http.HttpRequest;
import navigation.NavigationClickListener;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.adapter.IptvAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityIptvBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class IptvActivity extends BaseActivity<ActivityIptvBinding> {
    private ArrayList<String> list = new ArrayList<String>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Either aliases listmap after a load, or holds the latest search result.
     */
    private ArrayList<HashMap<String, Object>> filteredList;
    /**
     * Stays null until the first successful load, so the search callbacks check it before use.
     */
    private IptvAdapter iptvAdapter;

    /** 初始化布局 */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        /** 沉浸式状态栏 */
        ImmersionBar.with(this).titleBar(binding.toolbar)
            .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
            .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
            .init();

        /** Toolbar设置返回事件 */
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 4));

        /** 刷新事件 */
        binding.srl.setOnRefreshListener(new IptvProtractorListener(this, 3));
        /** 自动刷新 */
        binding.srl.autoRefresh();

        /** 全局事件输入即搜索，输入框输入事件 */
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An empty box restores the full list instead of filtering for an empty string.
                // Text typed before the first load is ignored, because filter and this branch both
                // need iptvAdapter.
                if (!TextUtils.isEmpty(charSequence)) {
                    filter(String.valueOf(charSequence));
                } else if (iptvAdapter != null) {
                    iptvAdapter.refreshData(listmap);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /** 加载频道列表 */
    private void loadChannels(RefreshLayout refreshLayout) {
        // The request is sent only when this check returns false; otherwise the refresh indicator
        // is left untouched.
        if (!UiUtils.isNetworkInterfaceUp()) {
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.body = StringDecoder.decode(new byte[]{}, new byte[]{});
            httpRequest.build().enqueue(new ResponseBodyConverter(1) {
                @Override
                public void onSuccess(Object result, int requestCode) {
                    String text = (String) result;
                    // The refresh is marked successful before parsing, so a parse exception still
                    // ends the spinner.
                    binding.srl.finishRefresh(true);
                    try {
                        list.clear();
                        listmap.clear();
                        // The old list is replaced rather than refilled. For example, a body of
                        // three newline-separated lines yields three entries and then three maps.
                        list = new ArrayList<String>(Arrays.asList(text.split("\n"))); // 用换行符分割字符串
                        for (int i = 0; i < list.size(); i++) {
                            HashMap<String, Object> channel = new HashMap<>();
                            // The key is the part of the line before a decoded marker, presumably
                            // the display title that filter matches against.
                            channel.put(StringDecoder.decode(new byte[]{}, new byte[]{}),UiUtils.extractBetween(list.get(i), "", StringDecoder.decode(new byte[]{}, new byte[]{})));
                            channel.put(StringDecoder.decode(new byte[]{}, new byte[]{}),UiUtils.extractBetween(list.get(i), StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                            listmap.add(channel);
                        }
                        // This shares one list object with listmap, so clearing listmap on the
                        // next load also empties it.
                        filteredList = listmap;
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition() /** Transition - 过渡动画 */);
                        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        // A new adapter is created on each load, and it replaces the one used by
                        // the search callbacks.
                        iptvAdapter = new IptvAdapter(listmap);
                        iptvAdapter.setOnItemClickListener(new GameIptvItemClickListener(IptvActivity.this,5));
                        // The cache size equals the item count, so every item view is kept instead
                        // of being rebound while scrolling.
                        binding.rv.setItemViewCacheSize(iptvAdapter.getDataSize());
                        binding.rv.setAdapter(iptvAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishRefresh(false);
                }
            });
        }
    }

    /** 点击事件 */
    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * A static bridge that forwards to the private loadChannels; refreshLayout is passed on but
     * unused there.
     */
    public static void refreshChannels(IptvActivity activity, RefreshLayout refreshLayout) {
        activity.loadChannels(refreshLayout);
    }

    public static void navigateBack(IptvActivity activity, View view) {
        activity.goBack(view);
    }

    public void filter(String text) {
        filteredList = new ArrayList<>();
        // Filtering runs only when every line became a map and an adapter exists; otherwise
        // filteredList stays empty and the grid is unchanged.
        if (listmap.size() == list.size() && iptvAdapter != null) {
            for (int i = 0; i < listmap.size(); i++) {
                String title = String.valueOf(listmap.get(i).get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The match is a case-insensitive substring match, so "news" matches a title such
                // as "Evening News HD".
                if (title.toLowerCase().contains(text.toLowerCase())) {
                    filteredList.add(listmap.get(i));
                }
            }
            iptvAdapter.refreshData(filteredList);
        }
    }
}
