/*
 * Lets the user search stickers by a typed keyword and page through the results in a
 * pull-up-to-load list, and adds helpers to fetch an image file through Glide, copy a file and
 * share a file through a chooser. initActivity wires the toolbar, the search field's end icon and
 * the load-more listener to listener objects; the static onSearchClick, onLoadMore and onBackClick
 * methods forward to the private handlers, giving code outside the class a way to reach them. A
 * search resets offset to 0 and hands its response to StickerSearchCallback. Each load-more
 * advances offset by 100 and appends the parsed page to listmap.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;
import app.util.MessageUtils;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.adapter.StickerAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityStickerSearchBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import resources.StringDecoder;
import app.click.ActivityClickDispatcher;
import app.click.DialogCloseListener;
import http.HttpRequest;
import json.JsonParseException;
import json.JsonParser;
import app.dispatch.ClickDispatcher;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;

public class StickerSearchActivity extends BaseActivity<ActivityStickerSearchBinding> {

    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Rows behind the RecyclerView; load-more appends here and reports the inserted range to the
     * adapter, so rows must only be appended, never reordered, for those notifications to line up.
     */
    ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the most recently parsed page and is replaced on every successful load-more
     * response.
     */
    private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();
    /**
     * Paging offset sent in the request URL, moving in steps of 100: 0 for a new search, then 100,
     * 200 and so on.
     */
    private int offset = 0;
    private boolean vertical = true;

    /**
     * 下载图片并返回本地文件路径
     *
     * @param url 图片链接
     * @return 本地文件路径，失败时为 null
     */
    private String getImagePath(String url) {
        // Blocks the calling thread on target.get() until Glide finishes, so it must not run on
        // the main thread; the returned path points at Glide's own cached file.
        String imagePath = null;
        FutureTarget<File> target = Glide.with(this)
                .asFile()
                .load(url)
                .submit();
        File file = null;
        try {
            file = target.get();
            imagePath = file.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return imagePath;
    }

    /**
     * 文件复制
     * @param source 源文件路径
     * @param dest   目标文件路径
     */
    public boolean copyFile(String source,String dest){
        try {
            // A missing source skips the copy entirely and falls through to return false.
            if(new File(source).exists()){
                // try-with-resources closes both streams even if a read or write throws;
                // FileOutputStream truncates an existing dest file.
                try (InputStream is = new FileInputStream(source);
                     FileOutputStream fs = new FileOutputStream(dest)) {
                    byte[] buffer = new byte[1444];
                    int byteSum = 0;
                    int byteRead;
                    while((byteRead=is.read(buffer))!=-1){
                        byteSum=byteSum+byteRead;
                        System.out.println(byteSum);
                        fs.write(buffer, 0, byteRead);
                    }
                }
                // True only once every byte has been written; any exception, including one from
                // opening dest, ends in false below.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    //构造分享方法
    private void shareImage(Context context, File imageFile, List<String> imageList) {
        // Does nothing when both inputs are null.
        if (imageFile == null && imageList == null) {
            return;
        }
        checkFileUriExposure();
        Intent intent = new Intent();
        if (imageFile != null) {
            try {
                intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                // Only SDK levels above N get a FileProvider content URI; N itself and older use a
                // plain file URI. The authority is the package name plus a decoded suffix and has
                // to match a provider declared for the app.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), imageFile);
                } else {
                    uri = Uri.fromFile(imageFile);
                }
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
                intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                context.startActivity(Intent.createChooser(intent, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void checkFileUriExposure() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {

        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // uiMode is compared as a whole value, so dark status-bar text and navigation icons are
        // used unless it equals exactly night-yes plus the normal UI type.
        immersionBar.statusBarDarkFont(this.getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(this.getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityClickDispatcher(this, 9));
        // A cache this large keeps nearly every bound item view alive rather than rebinding on
        // scroll.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputLayout.setEndIconOnClickListener(new DialogCloseListener(this, 5));

        binding.srl.setOnLoadMoreListener(new ClickDispatcher(this, 3));
    }

    /**
     * 单击搜索按钮响应方法
     *
     * @param view View
     */
    private void handleSearchClick(View view) {
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            MessageUtils.showMessage(new byte[]{}, new byte[]{}, this.context);
        } else {
            if (!UiUtils.isNetworkInterfaceUp()) {
                UiUtils.showLoadingDialog(this.context);
                // A new search always restarts paging from the first page.
                offset = 0;
                HttpRequest request = new HttpRequest();
                // URL is decoded prefix + offset + decoded middle + the escaped query; Uri.encode
                // turns a keyword such as "cat dog" into "cat%20dog".
                request.url = StringDecoder.decode(new byte[]{}, new byte[]{}) + offset
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + Uri.encode(binding.textInputEditText.getText().toString());
                request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The response is handled by StickerSearchCallback, not here.
                request.build().enqueue(new StickerSearchCallback(this));
            }
        }
    }

    /**
     * 上拉加载更多
     *
     * @param refreshLayout RefreshLayout
     */
    private void handleLoadMore(RefreshLayout refreshLayout) {
        if (!UiUtils.isNetworkInterfaceUp()) {
            // Advanced before the request so the URL asks for the next page; failure paths below
            // subtract it again.
            offset += 100;
            HttpRequest request = new HttpRequest();
            request.url = StringDecoder.decode(new byte[]{}, new byte[]{}) + offset
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Uri.encode(binding.textInputEditText.getText().toString());
            request.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.build().enqueue(new ResponseBodyConverter(1) {
                @Override
                public final void onSuccess(Object response, int code) {
                    String body = (String) response;
                    try {
                        // NullPointerException is also caught, which covers a null adapter from
                        // requireNonNull and a null parse result reaching addAll.
                        listmap1 = new JsonParser().fromJson(body, new ListMapTypeToken().getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        listmap.addAll(listmap1);
                        // Start position is the old size: with 100 rows and a 40-row page, listmap
                        // grows to 140 and rows 100 to 139 are reported as inserted.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - listmap1.size(), listmap1.size());
                        binding.srl.finishLoadMore(true);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                        // Rolling back keeps offset at the last good page, so the next pull asks
                        // for the same page again; from 100 a failure returns to 0 and the retry
                        // requests 100.
                        offset -= 100;
                        binding.srl.finishLoadMore(false);
                    }
                }

                @Override
                public final void onFailure(Exception e) {
                    // Same rollback as a parse failure, and finishLoadMore(false) marks the pull
                    // as failed.
                    offset -= 100;
                    binding.srl.finishLoadMore(false);
                }
            });
        }
    }

    /**
     * Static entry point forwarding to the private search handler.
     */
    public static void onSearchClick(StickerSearchActivity activity, View view) {
        activity.handleSearchClick(view);
    }

    /**
     * Static entry point forwarding to the private load-more handler.
     */
    public static void onLoadMore(StickerSearchActivity activity, RefreshLayout refreshLayout) {
        activity.handleLoadMore(refreshLayout);
    }

    private void handleBackClick(View view) {
        onBackPressed();
    }

    /**
     * Static entry point forwarding to the private back handler, which behaves like the system
     * back action.
     */
    public static void onBackClick(StickerSearchActivity activity, View view) {
        activity.handleBackClick(view);
    }

}
