/*
 * Shows the details of one post: a collapsing-toolbar title, an HTML-rendered body and a
 * three-column grid of images, all read from the launching Intent. initActivity styles the system
 * bars and fills in the text. It then builds imageList on a worker thread from the Intent's string
 * array and posts a runnable back to the UI thread. Each tapped image opens a dialog whose three
 * buttons are wired to listener objects that receive the dialog and the tapped item. Those
 * listeners reach the private handlers below, such as the Aria download and the clipboard copy,
 * through the static call* wrappers.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.adapter.ImageSquareAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ActivityHuluxiaDetailsBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogImageBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import app.dispatch.DialogActionHandler;
import app.dispatch.DialogStyler;
import app.dispatch.ImageHelper;
import app.click.DetailsClickListener;
import app.click.ConfirmClickListener;
import app.click.DialogClickListener;
import app.click.TransitionClickListener;
import navigation.NavigationClickListener;
import resources.StringDecoder;
import app.activity.holders.AppPaths;
import app.util.MessageUtils;
import java.util.Date;
import app.dispatch.ImageGridRunnable;
import com.gyf.immersionbar.ImmersionBar;

public class HuluxiaDetailsActivity extends BaseActivity<ActivityHuluxiaDetailsBinding> {
    /**
     * HTML source for the body text, kept after the newline and marker replacements.
     */
    private String detailText;

    /**
     * One single-entry map per image URL. The worker thread fills it, and setupImageGrid hands
     * this same list to the adapter, so it must be complete before the grid is set up.
     */
    private ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Dark status-bar font is used unless uiMode equals exactly 0x21 (UI_MODE_NIGHT_YES 0x20 |
        // UI_MODE_TYPE_NORMAL 0x01). A night-mode value with another type bit, such as 0x23, still
        // gets dark font.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        // init() applies the title-bar padding and the icon colours set above, so it must come
        // after those calls.
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 5));
        // Raw newlines are replaced before parsing because HtmlCompat.fromHtml treats them as
        // plain whitespace. The two further replacements are applied in order to the already
        // replaced text.
        detailText = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})).replace(
                "\n",
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ).replace(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        ).replace(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        binding.text.setText(HtmlCompat.fromHtml(detailText, HtmlCompat.FROM_HTML_MODE_COMPACT));
        // The list is built off the main thread, and only the posted runnable returns to the UI
        // thread. Views must not be touched inside this lambda.
        new Thread(() -> {
            for (String image : getIntent().getStringArrayExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                HashMap<String, Object> item = new HashMap<>();
                item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), image);
                imageList.add(item);
            }
            runOnUiThread(new ImageGridRunnable(this, 2));
        }).start();
    }
    /**
     * The view argument is ignored; it is there only to match the click-handler signature.
     */
    private void navigateBack(View view) {
        onBackPressed();
    }
    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
    /**
     * The clicked view gets the same transition name that is passed to
     * makeSceneTransitionAnimation, so the two match as a shared element. The cast needs context
     * to be an Activity, or it throws ClassCastException.
     */
    private void startDownloadActivity(View view) {
        view.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(
                (Activity) context,
                view,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        startActivity(new Intent(context, DownloadActivity.class),
                transitionActivityOptions.toBundle()
        );
    }
    private void setupImageGrid() {
        BaseAdapter adapter = new ImageSquareAdapter(imageList);
        adapter.setOnItemClickListener(new DialogActionHandler(this, 3));
        // Three columns, so for example seven images fill rows of 3, 3 and 1.
        binding.rv.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rv.setAdapter(adapter);
    }
    /**
     * The buttons are created with null listeners and their OnClickListeners are set in the show
     * listener. Buttons only exist once the dialog is shown, and a listener set directly on a
     * button does not auto-dismiss the dialog, so each handler decides whether to close it.
     */
    private void showImageDialog(View view, HashMap item, int index) {
        DialogImageBinding dialogImageBinding = DialogImageBinding.inflate(LayoutInflater.from(context));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        null
                )
                .setNegativeButton(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        null
                )
                .setNeutralButton(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        null
                );
        AlertDialog dialog = builder.create();
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setView(dialogImageBinding.getRoot());
        dialog.setOnShowListener(dialogInterface -> {
            final View buttonPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            final View buttonNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            final View buttonNeutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            buttonPositive.setOnClickListener(new DialogClickListener(dialog, 0));
            buttonNegative.setOnClickListener(new ConfirmClickListener(this, dialog, item, 0));
            buttonNeutral.setOnClickListener(new DetailsClickListener(this, item, 0));
        });
        dialog.show();
        // The window attributes are changed after show(), once the dialog's window has been laid
        // out.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // The division runs first in integer arithmetic: 1080 px gives 1080 / 10 * 9 = 972, and
        // 1085 px also gives 108 * 9 = 972.
        params.width = displayMetrics.widthPixels / 10 * 9;
        DialogStyler.apply(dialog, params, R.style.DialogAnimation);
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is requested at full
        // size before centerCrop. IMMEDIATE priority puts it ahead of the grid thumbnails.
        ImageHelper.setup(300, true, Glide.with(context).load(String.valueOf(item.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(dialogImageBinding.image);
    }
    private void copyLinkToClipboard(HashMap item, View view) {
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // String.valueOf turns a missing map entry into the text "null", so that text would be
        // copied rather than an exception being thrown.
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(item.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
        clipboard.setPrimaryClip(clip);
        MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
    }
    private void startDownload(AlertDialog dialog, HashMap item, View view) {
        // The dialog is dismissed before the task is built, so it closes even if building the path
        // or the download throws.
        dialog.dismiss();
        HttpBuilderTarget target = Aria.download(context)
                .load(String.valueOf(item.get(StringDecoder.decode(new byte[]{}, new byte[]{}))))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                // 设置扩展字段
                .setExtendField(item.get(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The timestamp is taken when this method runs, so every download gets its own name
        // element, down to the format's precision.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The path is external storage root, separator, app name, separator, formatted date and
        // suffix, joined in that order.
        StringBuilder filePath = new StringBuilder().append(AppPaths.getExternalStoragePath()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filePath.append(getString(R.string.app_name)).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filePath.append(simpleDateFormat.format(new Date()));
        filePath.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // create() registers the task with Aria only after the path is set. ignoreFilePathOccupy
        // lets a path that is already in use be reused.
        target.setFilePath(filePath.toString())
                .create();
        Snackbar snackbar = Snackbar.make(
                binding.getRoot(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                Snackbar.LENGTH_LONG
        );
        // The action handler gets this activity and a fixed code; the Snackbar only offers the
        // action and does not wait for it.
        snackbar.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), new TransitionClickListener(this, 3));
        snackbar.show();
    }

    // Entry points used by the shared listener classes
    public static void callStartDownloadActivity(HuluxiaDetailsActivity activity, View view) {
        activity.startDownloadActivity(view);
    }

    public static void callCopyLinkToClipboard(HuluxiaDetailsActivity activity, HashMap item, View view) {
        activity.copyLinkToClipboard(item, view);
    }

    public static void callSetupImageGrid(HuluxiaDetailsActivity activity) {
        activity.setupImageGrid();
    }

    /**
     * No activity instance is needed here because dismissDialog is static.
     */
    public static void callDismissDialog(AlertDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void callShowImageDialog(HuluxiaDetailsActivity activity, View view, HashMap item, int index) {
        activity.showImageDialog(view, item, index);
    }

    /**
     * The view is passed through only to match the handler signature; navigateBack ignores it.
     */
    public static void callNavigateBack(HuluxiaDetailsActivity activity, View view) {
        activity.navigateBack(view);
    }

    public static void callStartDownload(HuluxiaDetailsActivity activity, AlertDialog dialog, HashMap item, View view) {
        activity.startDownload(dialog, item, view);
    }

}
