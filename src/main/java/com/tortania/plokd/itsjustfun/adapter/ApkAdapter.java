package com.tortania.plokd.itsjustfun.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ItemApkBinding;

import java.io.File;
import java.util.ArrayList;

import app.packages.AppInfo;
import resources.StringDecoder;

public class ApkAdapter extends BaseAdapter<AppInfo> {

    @Override
    public int getItemViewType(int position, AppInfo appInfo) {
        return 0;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindView(ViewBinding binding, AppInfo appInfo, int position, int viewType, ArrayList<AppInfo> datas) {
        ItemApkBinding bindg = (ItemApkBinding) binding;
        bindg.name.setText(appInfo.label);
        bindg.imgIcon.setImageDrawable(appInfo.icon);
        File file =
                new File(appInfo.applicationInfo.sourceDir);

        String sst = (file.length() / 1000) > 1024 ? String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), file.length() / 1048576.0) + StringDecoder.decode(new byte[]{}, new byte[]{}) : file.length() / 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});

        bindg.size.setText(sst);
        bindg.versionName.setText(appInfo.versionName);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemApkBinding.class;
    }

    public ApkAdapter(ArrayList<AppInfo> datas) {
        super(datas);
    }
}
