/*
 * Fills app rows from AppInfo entries. Label, icon and version name are copied from the entry, and
 * the size line is computed from the length of the APK file at the entry's sourceDir.
 */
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

    /**
     * String.format uses the device's default locale, so the decimal separator follows the device
     * setting.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onBindView(ViewBinding viewBinding, AppInfo appInfo, int position, int type, ArrayList<AppInfo> data) {
        ItemApkBinding binding = (ItemApkBinding) viewBinding;
        binding.name.setText(appInfo.label);
        binding.imgIcon.setImageDrawable(appInfo.icon);
        File file =
                new File(appInfo.applicationInfo.sourceDir);

        // If length/1000 exceeds 1024, the size is formatted as length/1048576.0 with the first
        // suffix, otherwise as length/1024 in whole units with the second. A 5,242,880-byte file
        // gives 5242 > 1024, so 5.0 is formatted. A 512,000-byte file gives 512, so it shows 500.
        // A missing file has length 0 and shows 0.
        String sizeText = (file.length() / 1000) > 1024 ? String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), file.length() / 1048576.0) + StringDecoder.decode(new byte[]{}, new byte[]{}) : file.length() / 1024 + StringDecoder.decode(new byte[]{}, new byte[]{});

        binding.size.setText(sizeText);
        binding.versionName.setText(appInfo.versionName);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemApkBinding.class;
    }

    public ApkAdapter(ArrayList<AppInfo> data) {
        super(data);
    }
}
