package com.tortania.plokd.itsjustfun.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.adapter.SgameImageAdapter;
import com.tortania.plokd.itsjustfun.adapter.SgameQueryAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ActivitySgameImageBinding;
import http.HttpRequest;
import json.JsonConverter;
import refresh.ActionCallback;
import resources.StringDecoder;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SgameImageActivity extends BaseActivity<ActivitySgameImageBinding> {
    private String[] skin_name;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

    private void loadImagePage(String pageUrl, ActionCallback onLoaded) {
        if (!UiUtils.isNetworkInterfaceUp()) {
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.url = pageUrl;
            httpRequest.header(StringDecoder.decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
            httpRequest.execute().callback(
                    new ResponseBodyConverter(1) {

                        @Override
                        public final void onFailure(Exception e) {
                            binding.srl.finishRefresh(false);
                        }

                        @Override
                        public final void convert(Object response, int status) {
                            String content = (String) response;
                            binding.srl.finishRefresh(true);
                            try {

                                // 清空已有列表项，为加载新内容做准备
                                listmap1.clear();
                                // 从网页源码中提取图片名称
                                skin_name = UiUtils.extractBetween(content,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // 提取图片Url，并保存到一个动态数组中
                                for (int i = 0; i < skin_name.length; i++) {
                                    int n = i + 1;
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + UiUtils.extractBetween(pageUrl,
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + UiUtils.extractBetween(pageUrl,
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                    StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + n
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));

                                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), skin_name[i]);
                                    listmap1.add(map);
                                }

                                TransitionManager.beginDelayedTransition(binding.rv1, new AutoTransition());
                                //创建Adapter
                                BaseAdapter adapter1 = new SgameImageAdapter(listmap1);
                                adapter1.setOnItemClickListener((view, position) -> {
                                });
                                // 设置预加载
                                binding.rv1.setItemViewCacheSize(listmap1.size());
                                //设置适配器
                                binding.rv1.setAdapter(adapter1);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        // 自定义状态栏和ActionBar颜色 (using ImmersionBar)
        ImmersionBar immersionBar = android.support.v4.media.ufeafufeb5u62aufedd_2.ﻝبـق(ImmersionBar.with(this), binding.toolbar);
        // true if is not night mode
        immersionBar.ﻝفﻱه(getResources().getConfiguration().uiMode != 33);
        // true if is not night mode
        immersionBar.غﻝزث(getResources().getConfiguration().uiMode != 33);
        immersionBar.ﻝجﻭق();

        //toolbar绑定到activity
        setSupportActionBar(binding.toolbar);
        //设置标题等
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        if (!UiUtils.isNetworkInterfaceUp()) {
            HttpRequest request = new HttpRequest();
            request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
            request.header(StringDecoder.decode(new byte[]{}, new byte[]{}), WebSettings.getDefaultUserAgent(context));
            request.execute().callback(
                    new ResponseBodyConverter(1) {

                        @Override
                        public final void onFailure(Exception e) {
                            UiUtils.progressDialog.dismiss();
                        }

                        @Override
                        public final void convert(Object response, int status) {
                            String content = (String) response;
                            try {
                                ArrayList<HashMap<String, Object>> listmap = new JsonConverter().fromJson(content, new ListMapTypeToken14().type);
                                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                                //创建Adapter
                                BaseAdapter adapter = new SgameQueryAdapter(listmap);
                                adapter.setOnItemClickListener((view, position) -> {
                                });
                                // 设置预加载
                                binding.rv.setItemViewCacheSize(listmap.size());
                                //设置适配器
                                binding.rv.setAdapter(adapter);
                                // 获取图片
                                getImage(StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + String.valueOf(listmap.get(0).get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                                        .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    public final void getImage(String address) {

        // 设置SmartRefreshLayout下拉刷新监听
        binding.srl.setOnRefreshListener(onLoaded -> loadImagePage(address, onLoaded));
        // 自动刷新一次
        binding.srl.autoRefresh();
    }

}
