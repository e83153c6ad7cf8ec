/*
 * Builds an AppInfo for each installed package that has application info and shows the list
 * through ApkAdapter. A tap reaches onApkItemClick, which opens a confirm dialog, and
 * onAppDialogClick starts exportApk. exportApk copies the package's APK file to external storage
 * on a new thread, then hands the resulting path back to the main thread through
 * ShortVideoRunnable. showExportResult shows a success message with the path, or a failure message
 * when the path is null.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.adapter.ApkAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityApkBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.activity.holders.AppPaths;
import app.click.ChoiceDialogClickListener;
import app.click.ShortVideoRunnable;
import app.dispatch.ListenerDispatcher;
import app.packages.AppInfo;
import resources.StringDecoder;

// Installed apps and APK export: lists the installed apps (label, icon, APK size, version); a tap asks, and the
// app's APK is copied to storage on a worker thread.
public class ApkActivity extends BaseActivity<ActivityApkBinding> {
    /**
     * Filled once in initActivity and handed to ApkAdapter, which shows its entries.
     */
    public final ArrayList<AppInfo> apps = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status-bar text and dark navigation icons are used unless uiMode equals exactly
        // night plus normal type, 0x20 | 0x01 = 0x21. Any other value, including night with extra
        // bits set, gets the dark style.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL))
                .init();
        setSupportActionBar(binding.toolbar);
        PackageManager pm = getPackageManager();
        // Flags 0 asks for no extra package details. The label and icon are loaded right away for
        // every entry, on the main thread.
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // Skipped because the label, icon and APK path all come from the application info.
            if (applicationInfo == null) {
                continue;
            }
            AppInfo info = new AppInfo();
            info.label = applicationInfo.loadLabel(pm);
            info.icon = applicationInfo.loadIcon(pm);
            info.applicationInfo = applicationInfo;
            info.versionName = packageInfo.versionName;
            apps.add(info);
        }
        ApkAdapter adapter = new ApkAdapter(apps);
        adapter.setOnItemClickListener(new ListenerDispatcher(this, 5));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(adapter);
    }

    public static void onApkItemClick(ApkActivity target, View view, AppInfo info, int position) {
        target.confirmExport(info, position);
    }

    public void confirmExport(AppInfo info, int position) {
        // The negative button has no listener, so it only closes the dialog.
        new MaterialAlertDialogBuilder(context)
                .setTitle(info.label)
                .setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new ChoiceDialogClickListener(this, info, 0))
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), null)
                .show();
    }

    public static void onAppDialogClick(ApkActivity target, AppInfo info, DialogInterface dialog, int which) {
        target.exportApk(info);
    }

    /**
     * A null path means the copy did not finish, so the failure text is shown; otherwise the
     * success text is followed by the absolute path.
     */
    public static void showExportResult(ApkActivity target, String path, AppInfo info) {
        if (path == null) {
            toast.MessageDialogs.makeText(target.context, StringDecoder.decode(new byte[]{}, new byte[]{})).show();
        } else {
            toast.MessageDialogs.makeText(target.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + path).show();
        }
    }

    private void exportApk(AppInfo info) {
        new Thread(() -> {
            // The file name is the storage path, a fixed part, the app's label and a fixed suffix,
            // so two apps with the same label write to the same file.
            File target = new File(AppPaths.getExternalStoragePath() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + info.label + StringDecoder.decode(new byte[]{}, new byte[]{}));
            String path = null;
            // Creates any missing folders. If they cannot be made, opening the output stream
            // throws and the catch leaves path null.
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            // Try-with-resources closes both streams, including when reading or writing throws.
            try (InputStream in = new FileInputStream(info.applicationInfo.sourceDir);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                // Copies in 8192-byte chunks until read returns -1. Writing n bytes, not the
                // buffer length, keeps the last chunk exact: a 20000-byte APK is written as 8192 +
                // 8192 + 3616.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                // Set only after the whole copy, so any exception leaves path null.
                path = target.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs on the worker thread, so the result reaches the UI only through runOnUiThread.
            runOnUiThread(new ShortVideoRunnable(this, path, info, 0));
        }).start();
    }
}
