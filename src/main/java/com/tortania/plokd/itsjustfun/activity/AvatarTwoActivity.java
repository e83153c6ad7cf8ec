package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.adapter.AtlasParseAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ActivityAvatarTwoBinding;

import resources.StringDecoder;
import common.ResponseListener;
import app.activity.holders.UiUtils;
import http.HttpRequest;
import listeners.AtlasItemClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class AvatarTwoActivity extends BaseActivity<ActivityAvatarTwoBinding> {
    private HashMap<String,Object> map = new HashMap<>();
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = android.support.v4.media.ufeafufeb5u62aufedd_2.ﻝبـق(ImmersionBar.with(this),
                binding.toolbar);
        immersionBar.ﻝفﻱه(getResources().getConfiguration().uiMode != 33);
        immersionBar.غﻝزث(getResources().getConfiguration().uiMode != 33);
        immersionBar.ﻝجﻭق();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("");
        binding.ctl.setSubtitle("");
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        try {
            UiUtils.showLoadingDialog(context);
            HttpRequest request = new HttpRequest();
            request.url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.execute().setCallback(new ResponseListener(1) {
                @Override
                public void onError(Exception e) {
                    UiUtils.progressDialog.dismiss();
                }

                @SuppressLint("SimpleDateFormat")
                @Override
                public void onSuccess(Object response, int code) {
                    String _response = (String) response;
                    UiUtils.progressDialog.dismiss();

                    try {
                        String s = UiUtils.extractBetween(_response, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        list = new ArrayList<>(Arrays.asList(s.split(StringDecoder.decode(new byte[]{}, new byte[]{})))); // 使用split方法将字符串拆分为数组
                        for (int countnews = 0; countnews < list.size(); countnews++) {
                            map = new HashMap<>();
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}).concat(UiUtils.extractBetween(list.get((int)countnews), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            listmap.add(map);
                        }
                        BaseAdapter _adapter = new AtlasParseAdapter(listmap);
                        _adapter.setOnItemClickListener(new AtlasItemClick(this, 1));
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        binding.ctl.setSubtitle(UiUtils.extractBetween(_response, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        binding.ctl.setTitle(UiUtils.extractBetween(_response, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                        binding.rv.setAdapter(_adapter);
                    } catch (Exception _e) {
                        _e.printStackTrace();
                    }
                }
            });

        } catch (Exception _e) {
            _e.printStackTrace();
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }
}
