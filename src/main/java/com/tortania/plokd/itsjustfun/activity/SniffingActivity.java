/*
 * Hosts a web page in an AgentWeb view and collects the images, videos and audio the page loads
 * into three lists, shown as tabs in a bottom sheet under the page. Every resource URL the page
 * loads starts a ResourceLoadRunnable on its own thread. Results come back to the UI thread
 * through ResourceCallback subclasses, which reach this activity through the client's activity
 * field. Each page start clears the three lists and their tab labels. Tapping a list item opens a
 * dialog that previews the resource, queues an Aria download into a timestamped path under
 * external storage, or copies its link, and the public static methods near the end let listener
 * classes in other packages call into private members.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import static resources.StringDecoder.decode;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.adapter.ImageSniffAdapter;
import com.tortania.plokd.itsjustfun.adapter.MusicSniffAdapter;
import com.tortania.plokd.itsjustfun.adapter.VideoSniffAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ActivitySniffingBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogImageBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogMusicPlayBinding;
import com.tortania.plokd.itsjustfun.databinding.DialogVideoPlayBinding;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.activity.holders.ResponseBodyConverter;
import app.click.DialogClickListener;
import app.click.SniffingHomeTwoClickListener;
import app.click.PictureClaritySniffingClickListener;
import app.click.SniffingClickListener;
import app.dispatch.DialogStyler;
import app.dispatch.ImageHelper;
import app.activity.holders.AppPaths;
import sniff.ResourceLoadRunnable;
import theme.ThemeAttrs;
import toast.MessageDialogs;
import app.util.MessageUtils;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import java.util.Date;

/**
 * Fields binding and context are not declared here and come from BaseActivity; all screen setup
 * happens in initActivity.
 */
public class SniffingActivity extends BaseActivity<ActivitySniffingBinding> {
    /**
     * Assigned once in initActivity. The chrome client, back handling, menu reload and onDestroy
     * all go through it, so none of them may run before initActivity.
     */
    private AgentWeb mAgentWeb;

    /**
     * Sniffed resources for the image, video and audio tabs, one map per resource. They are given
     * to the three adapters in initActivity and cleared by onPageStarted. Dialogs read a link from
     * its map by key, and String.valueOf turns a missing key into the text null instead of
     * throwing.
     */
    public ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> videoList = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> audioList = new ArrayList<>();

    /**
     * Mirrors the page in the toolbar, with the received title and the WebView's current URL as
     * subtitle. It reads mAgentWeb, which is only set at the end of the builder chain in
     * initActivity.
     */
    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            binding.toolbar.setTitle(title);
            binding.toolbar.setSubtitle(mAgentWeb.getWebCreator().getWebView().getUrl());
        }
    };

    /**
     * Called for each subresource the WebView requests, on the UI thread, so each URL is handed to
     * a new thread instead of being checked here. Passing this gives the runnable the client and,
     * through its activity field, the lists.
     */
    private final WebViewClient mWebViewClient = new SniffingWebViewClient(this) {
        @Override
        public void onLoadResource(WebView view, String url) {
            new Thread(new ResourceLoadRunnable(this, url, 2)).start();
        }

        // A new navigation discards the previous page's results: the three lists are emptied and
        // each tab label is reset before new resources arrive. Tabs 0, 1 and 2 must exist, since
        // getTabAt returns null otherwise and setText would throw.
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            imageList.clear();
            videoList.clear();
            audioList.clear();
            binding.tabs.getTabAt(0).setText(decode(new byte[]{}, new byte[]{}));
            binding.tabs.getTabAt(1).setText(decode(new byte[]{}, new byte[]{}));
            binding.tabs.getTabAt(2).setText(decode(new byte[]{}, new byte[]{}));
        }
    };

    /**
     * One player shared by every audio dialog; each dialog resets it before use and onDestroy
     * releases it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Points at the seek bar of the audio dialog opened last; the polling runnable and the prepare
     * listener write to it.
     */
    private SeekBar seekBar;
    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, so
     * runnables posted here run on the thread that owns the views.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * Once the prepare listener posts it, it moves the seek bar to the player position every 1000
     * ms while playing. It reposts itself even when paused, so it keeps polling until
     * removeCallbacks in the dismiss listener or onDestroy. Example: 42.5 s into a track sets
     * progress 42500, since position and max are both in milliseconds.
     */
    private Runnable runnable = new Runnable() {
        public void run() {
            if (mediaPlayer.isPlaying()) {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
            }
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    @SuppressLint("ResourceAsColor")
    public void initActivity(Bundle savedInstanceState) {
        // uiMode must equal exactly night-yes combined with the normal UI type. Any other value,
        // such as night mode with another type bit set, takes the else branch and gets dark status
        // and navigation icons.
        ImmersionBar bar = ImmersionBar.with(this).titleBar(binding.toolbar);
        if (getResources().getConfiguration().uiMode == (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL)) {
            bar.statusBarDarkFont(false);
            bar.navigationBarDarkIcon(false);
        } else {
            bar.statusBarDarkFont(true);
            bar.navigationBarDarkIcon(true);
        }
        // init applies the bar settings, so the font and icon choices above must come first.
        bar.init();

        binding.toolbar.setTitle(R.string.app_name);
        setSupportActionBar(binding.toolbar);
        // requireNonNull fails at once if the theme provides no action bar. The up arrow then
        // finishes the activity through the toolbar's navigation listener.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());

        // Builds the WebView at full size inside binding.srl, with a progress indicator in the
        // theme's primary color and the two clients above. The start URL comes from an intent
        // extra; getStringExtra returns null when that extra is absent.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(binding.srl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator(ThemeAttrs.getColor(context, R.attr.colorPrimary, R.color.md_theme_primary))
                .setWebChromeClient(mWebChromeClient)//设置WebChromeClient
                .setWebViewClient(mWebViewClient)//设置WebViewClient
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings
                .go(getIntent().getStringExtra(decode(new byte[]{}, new byte[]{})));//WebView载入该url地址的页面并显示
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Downloads the WebView hands off are not fetched here; they go to showDownloadConfirm,
        // which shows the URL and offers to copy it.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            showDownloadConfirm(url, userAgent, contentDisposition, mimeType, contentLength);
        });

        // Created once here; audio dialogs reuse it through reset instead of creating a player
        // each time.
        mediaPlayer = new MediaPlayer();

        // A cache size of 9999 keeps up to that many off-screen item views bound instead of
        // recycling them, so scrolling back does not rebind or reload their content.
        binding.imageRv.setItemViewCacheSize(9999);
        binding.videoRv.setItemViewCacheSize(9999);
        binding.audioRv.setItemViewCacheSize(9999);
        // While the sheet slides, its top padding grows with the slide offset up to the status bar
        // height, so the expanded sheet's content clears the status bar. Example: with a 72 px
        // status bar, offset 0.5 gives 36 px and offset 1.0 gives 72 px; the int cast truncates,
        // so offset 0.33 gives 23 px.
        BottomSheetBehavior.from(binding.bottom).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {}

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                binding.bottom.setPadding(0, (int) (slideOffset *
                                     (ImmersionBar.getStatusBarHeight(context))), 0, 0);
            }
        });

        // Each adapter is built over one of the shared lists. Its click lambda casts the item back
        // to a HashMap and opens the matching preview dialog.
        BaseAdapter imageSniffAdapter = new ImageSniffAdapter(imageList);
        imageSniffAdapter.setOnItemClickListener((view, map, position) -> showImageDialog((HashMap<String, Object>) map, position));

        // Two vertical columns. GAP_HANDLING_NONE keeps items in place instead of shifting them to
        // close gaps left by images of different heights.
        StaggeredGridLayoutManager imageSniffManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        imageSniffManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        binding.imageRv.setLayoutManager(imageSniffManager);
        binding.imageRv.setItemAnimator(new DefaultItemAnimator());
        binding.imageRv.setLayoutManager(imageSniffManager);
        binding.imageRv.setAdapter(imageSniffAdapter);

        BaseAdapter videoSniffAdapter = new VideoSniffAdapter(videoList);
        videoSniffAdapter.setOnItemClickListener((view, map, position) -> showVideoDialog((HashMap<String, Object>) map, position));

        binding.videoRv.setLayoutManager(new LinearLayoutManager(context));
        binding.videoRv.setAdapter(videoSniffAdapter);

        BaseAdapter musicSniffAdapter = new MusicSniffAdapter(audioList);
        musicSniffAdapter.setOnItemClickListener((view, map, position) -> showMusicDialog((HashMap<String, Object>) map, position));

        binding.audioRv.setLayoutManager(new LinearLayoutManager(context));
        binding.audioRv.setAdapter(musicSniffAdapter);

        // Maps tab positions 0, 1 and 2 to the image, video and audio lists. Only the selected
        // list is shown, or the tip view instead when that adapter's getDataSize() is 0. The check
        // runs only when a tab becomes selected, and reselecting does nothing, so the choice
        // between list and tip is not revisited while a tab stays selected.
        binding.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    // The delayed transition animates the visibility changes that follow within
                    // the bottom sheet.
                    TransitionManager.beginDelayedTransition(binding.bottom, new AutoTransition());
                    binding.imageRv.setVisibility(View.VISIBLE);
                    binding.videoRv.setVisibility(View.GONE);
                    binding.audioRv.setVisibility(View.GONE);
                    // The list was just made visible above; an empty adapter hides it again and
                    // shows the tip in its place.
                    if (((ImageSniffAdapter) Objects.requireNonNull(binding.imageRv.getAdapter())).getDataSize() == 0) {
                        binding.imageRv.setVisibility(View.GONE);
                        binding.tip.setVisibility(View.VISIBLE);
                    } else {
                        binding.tip.setVisibility(View.GONE);
                        binding.imageRv.setVisibility(View.VISIBLE);
                    }
                }
                if (tab.getPosition() == 1) {
                    TransitionManager.beginDelayedTransition(binding.bottom, new AutoTransition());
                    binding.imageRv.setVisibility(View.GONE);
                    binding.videoRv.setVisibility(View.VISIBLE);
                    binding.audioRv.setVisibility(View.GONE);
                    if (((VideoSniffAdapter) Objects.requireNonNull(binding.videoRv.getAdapter())).getDataSize() == 0) {
                        binding.videoRv.setVisibility(View.GONE);
                        binding.tip.setVisibility(View.VISIBLE);
                    } else {
                        binding.tip.setVisibility(View.GONE);
                        binding.videoRv.setVisibility(View.VISIBLE);
                    }
                }
                if (tab.getPosition() == 2) {
                    TransitionManager.beginDelayedTransition(binding.bottom, new AutoTransition());
                    binding.imageRv.setVisibility(View.GONE);
                    binding.videoRv.setVisibility(View.GONE);
                    binding.audioRv.setVisibility(View.VISIBLE);
                    if (((MusicSniffAdapter) Objects.requireNonNull(binding.audioRv.getAdapter())).getDataSize() == 0) {
                        binding.audioRv.setVisibility(View.GONE);
                        binding.tip.setVisibility(View.VISIBLE);
                    } else {
                        binding.tip.setVisibility(View.GONE);
                        binding.audioRv.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    /**
     * Steps back through the page history first; only when AgentWeb has nothing to go back to does
     * the activity finish.
     */
    @Override
    public void onBackPressed() {
        if(!mAgentWeb.back()) {
            finish();
        }
    }

    /**
     * Polling stops before the player is released, because the runnable calls isPlaying, which
     * throws IllegalStateException on a released player. The WebView is destroyed last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
        mediaPlayer.release();
        mAgentWeb.getWebCreator().getWebView().destroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one always-visible reload action with item id 0; onOptionsItemSelected matches on
        // that id.
        menu.add(0, 0, 0, decode(new byte[]{}, new byte[]{})).setIcon(R.drawable.ic_reload).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @SuppressLint({"SimpleDateFormat", "ResourceAsColor"})
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Id 0 is the reload item added above; every other item falls through to the superclass.
        if (item.getItemId() == 0) {
            mAgentWeb.getWebCreator().getWebView().reload();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a sniffed image with three actions: positive closes, negative queues the download
     * through downloadImageBody, and neutral copies the link from the map. Buttons are created
     * with null listeners and rewired in the show listener, because getButton returns null until
     * the dialog is shown. A listener set directly on the button view also replaces the dialog's
     * own auto-dismiss.
     */
    @SuppressLint("SimpleDateFormat")
    private void showImageDialog(HashMap<String, Object> map, int position) {
        DialogImageBinding dialogBinding = DialogImageBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(decode(new byte[]{}, new byte[]{}), null)
                .setNeutralButton(decode(new byte[]{}, new byte[]{}), null).create();
        dialog.setTitle(decode(new byte[]{}, new byte[]{}));
        dialog.setView(dialogBinding.getRoot());
        dialog.setOnShowListener(dialogInterface -> {
            View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            positiveButton.setOnClickListener(v -> dialog.dismiss());
            negativeButton.setOnClickListener(v -> downloadImageBody(dialog, map, v));
            neutralButton.setOnClickListener(v -> {
                ((ClipboardManager) context.getSystemService(decode(new byte[]{}, new byte[]{})))
                        .setPrimaryClip(ClipData.newPlainText(decode(new byte[]{}, new byte[]{}),
                                String.valueOf(map.get(decode(new byte[]{}, new byte[]{})))));
                MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
            });
        });
        dialog.show();
        // Width is set after show, once the window exists: 90% of the screen, dividing first. So
        // 1080 px gives 1080 / 10 * 9 = 972, and 1085 px also gives 972.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
        // The image is requested at its original size with immediate priority and center-cropped;
        // ImageHelper.setup takes the Glide request and returns the builder that into() loads into
        // the dialog's image view.
        ImageHelper.setup(300, true, Glide.with(context).load(String.valueOf(map.get(decode(new byte[]{}, new byte[]{})))).centerCrop().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).priority(Priority.IMMEDIATE)).into(dialogBinding.image);
    }

    /**
     * Dismisses the preview, then queues an Aria HTTP download of the resource's link, skipping
     * Aria's permission check and its check for an already-used file path. A second value from the
     * map is stored in the task's extend field.
     */
    @SuppressLint("SimpleDateFormat")
    private void downloadImageBody(AlertDialog dialog, HashMap<String, Object> map, View v) {
        dialog.dismiss();
        HttpBuilderTarget target = Aria.download(context)
                .load(String.valueOf(map.get(decode(new byte[]{}, new byte[]{}))))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(String.valueOf(map.get(decode(new byte[]{}, new byte[]{}))));
        // The target path is the external storage root, the app name and the current time
        // formatted by SimpleDateFormat, joined with fixed separators and a fixed suffix.
        StringBuilder builder = new StringBuilder();
        builder.append(AppPaths.getExternalStoragePath());
        builder.append(decode(new byte[]{}, new byte[]{}));
        builder.append(getString(R.string.app_name));
        builder.append(decode(new byte[]{}, new byte[]{}));
        builder.append(new SimpleDateFormat(decode(new byte[]{}, new byte[]{})).format(new Date()));
        target.setFilePath(builder.append(decode(new byte[]{}, new byte[]{})).toString()).create();
        // The snackbar's action opens DownloadActivity with a shared-element transition from the
        // action view, the same steps as openDownloadPage.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
        snackbar.setAction(decode(new byte[]{}, new byte[]{}), view -> {
            view.setTransitionName(decode(new byte[]{}, new byte[]{}));
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, view,
                    decode(new byte[]{}, new byte[]{}));
            startActivity(new Intent(context, DownloadActivity.class), options.toBundle());
        });
        snackbar.show();
    }

    /**
     * Same steps as downloadImageBody for a video, except the extend field gets a fixed string
     * instead of a value from the map.
     */
    @SuppressLint("SimpleDateFormat")
    private void downloadVideoBody(AlertDialog dialog, HashMap<String, Object> map, View v) {
        dialog.dismiss();
        HttpBuilderTarget target = Aria.download(context)
                .load(String.valueOf(map.get(decode(new byte[]{}, new byte[]{}))))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(decode(new byte[]{}, new byte[]{}));
        StringBuilder builder = new StringBuilder();
        builder.append(AppPaths.getExternalStoragePath());
        builder.append(decode(new byte[]{}, new byte[]{}));
        builder.append(getString(R.string.app_name));
        builder.append(decode(new byte[]{}, new byte[]{}));
        builder.append(new SimpleDateFormat(decode(new byte[]{}, new byte[]{})).format(new Date()));
        target.setFilePath(builder.append(decode(new byte[]{}, new byte[]{})).toString()).create();
        Snackbar snackbar = Snackbar.make(binding.getRoot(), decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
        snackbar.setAction(decode(new byte[]{}, new byte[]{}), view -> {
            view.setTransitionName(decode(new byte[]{}, new byte[]{}));
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, view,
                    decode(new byte[]{}, new byte[]{}));
            startActivity(new Intent(context, DownloadActivity.class), options.toBundle());
        });
        snackbar.show();
    }

    /**
     * Same steps as downloadVideoBody, for an audio resource.
     */
    @SuppressLint("SimpleDateFormat")
    private void downloadAudioBody(AlertDialog dialog, HashMap<String, Object> map, View v) {
        dialog.dismiss();
        HttpBuilderTarget target = Aria.download(context)
                .load(String.valueOf(map.get(decode(new byte[]{}, new byte[]{}))))
                .ignoreCheckPermissions()
                .ignoreFilePathOccupy()
                .setExtendField(decode(new byte[]{}, new byte[]{}));
        StringBuilder builder = new StringBuilder();
        builder.append(AppPaths.getExternalStoragePath());
        builder.append(decode(new byte[]{}, new byte[]{}));
        builder.append(getString(R.string.app_name));
        builder.append(decode(new byte[]{}, new byte[]{}));
        builder.append(new SimpleDateFormat(decode(new byte[]{}, new byte[]{})).format(new Date()));
        target.setFilePath(builder.append(decode(new byte[]{}, new byte[]{})).toString()).create();
        Snackbar snackbar = Snackbar.make(binding.getRoot(), decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG);
        snackbar.setAction(decode(new byte[]{}, new byte[]{}), view -> {
            view.setTransitionName(decode(new byte[]{}, new byte[]{}));
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, view,
                    decode(new byte[]{}, new byte[]{}));
            startActivity(new Intent(context, DownloadActivity.class), options.toBundle());
        });
        snackbar.show();
    }

    /**
     * Handles downloads the WebView hands off by showing their URL in a dialog. The negative
     * button dismisses, copies the URL to the clipboard and shows a confirmation; of the download
     * details, only the URL is used.
     */
    @SuppressLint("SimpleDateFormat")
    private void showDownloadConfirm(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(decode(new byte[]{}, new byte[]{}), null).create();
        dialog.setTitle(decode(new byte[]{}, new byte[]{}));
        dialog.setMessage(url);
        dialog.setOnShowListener(dialogInterface -> {
            View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            // The positive button does nothing and leaves the dialog open
            positiveButton.setOnClickListener(v -> { });
            negativeButton.setOnClickListener((View v) -> {
                dialog.dismiss();
                ((ClipboardManager) getSystemService(decode(new byte[]{}, new byte[]{})))
                        .setPrimaryClip(ClipData.newPlainText(decode(new byte[]{}, new byte[]{}), url));
                MessageDialogs.makeText(context, decode(new byte[]{}, new byte[]{})).show();
            });
        });
        // requestWindowFeature has to come before show, which fixes the window's features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        // Same 90% width as the image dialog.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        DialogStyler.apply(dialog, attributes, R.style.DialogAnimation);
    }

    /**
     * Plays a sniffed video inside the dialog, with the same three buttons as the image dialog. It
     * uses the ExoPlayer-backed factory and a controller stacked from title, error, prepare,
     * complete and on-demand control views. Playback starts as soon as the dialog opens.
     */
    @SuppressLint("SimpleDateFormat")
    private void showVideoDialog(HashMap<String, Object> map, int position) {
        DialogVideoPlayBinding dialogBinding = DialogVideoPlayBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(decode(new byte[]{}, new byte[]{}), null)
                .setNeutralButton(decode(new byte[]{}, new byte[]{}), null).create();
        dialog.setTitle(decode(new byte[]{}, new byte[]{}));
        dialog.setView(dialogBinding.getRoot());
        dialog.setOnShowListener(dialogInterface -> {
            View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            positiveButton.setOnClickListener(v -> dialog.dismiss());
            negativeButton.setOnClickListener(v -> downloadVideoBody(dialog, map, v));
            neutralButton.setOnClickListener(v -> {
                ((ClipboardManager) context.getSystemService(decode(new byte[]{}, new byte[]{})))
                        .setPrimaryClip(ClipData.newPlainText(decode(new byte[]{}, new byte[]{}),
                                String.valueOf(map.get(decode(new byte[]{}, new byte[]{})))));
                MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
            });
        });
        dialog.show();
        // Same 90% width, applied here directly to the window along with the dialog animation
        // instead of through DialogStyler.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        // Releasing the video view on dismiss stops playback and frees the player, whichever
        // button or back press closed the dialog.
        dialog.setOnDismissListener(dialogInterface -> dialogBinding.videoView.release());
        dialogBinding.videoView.setPlayerFactory(ExoMediaPlayerFactory.create());
        BaseVideoController controller = new StandardVideoController(context);
        controller.addControlComponent(new TitleView(context));
        controller.addControlComponent(new ErrorView(context));
        controller.addControlComponent(new PrepareView(context));
        controller.addControlComponent(new CompleteView(context));
        controller.addControlComponent(new VodControlView(context));
        dialogBinding.videoView.setVideoController(controller);
        dialogBinding.videoView.setUrl(String.valueOf(map.get(decode(new byte[]{}, new byte[]{}))));
        dialogBinding.videoView.start();
    }

    /**
     * Plays a sniffed audio link through the shared MediaPlayer, with the dialog's seek bar
     * following playback. Dismissing the dialog, which completion also does, resets the player and
     * stops polling, so the shared player serves one track at a time.
     */
    private void showMusicDialog(HashMap<String, Object> map, int position) {
        DialogMusicPlayBinding dialogBinding = DialogMusicPlayBinding.inflate(LayoutInflater.from(context));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton(decode(new byte[]{}, new byte[]{}), null)
                .setNegativeButton(decode(new byte[]{}, new byte[]{}), null)
                .setNeutralButton(decode(new byte[]{}, new byte[]{}), null).create();
        dialog.setTitle(decode(new byte[]{}, new byte[]{}));
        dialog.setMessage(String.valueOf(map.get(decode(new byte[]{}, new byte[]{}))));
        dialog.setView(dialogBinding.getRoot());
        dialog.setOnShowListener((dialogInterface) -> {
            View positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            View negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            View neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
            positiveButton.setOnClickListener(v -> dialog.dismiss());
            negativeButton.setOnClickListener(v -> downloadAudioBody(dialog, map, v));
            neutralButton.setOnClickListener(v -> {
                ((ClipboardManager) context.getSystemService(decode(new byte[]{}, new byte[]{})))
                        .setPrimaryClip(ClipData.newPlainText(decode(new byte[]{}, new byte[]{}),
                                String.valueOf(map.get(decode(new byte[]{}, new byte[]{})))));
                MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
            });
        });
        dialog.show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = context.getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        dialog.setOnDismissListener(dialogInterface -> {
            mediaPlayer.reset();
            handler.removeCallbacks(runnable);
        });
        // Repointed on each open so the polling runnable updates this dialog's bar.
        seekBar = dialogBinding.seekbar;
        try {
            // reset returns the player to idle, whatever state a previous dialog left it in;
            // setDataSource is only allowed from idle.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(String.valueOf(map.get(decode(new byte[]{}, new byte[]{}))));
            // Preparation runs in the background. The listeners set just after are in place before
            // it completes, because the player delivers events through the main thread's looper,
            // which this method is occupying.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(player -> {
                player.start();
                // Max is the duration in milliseconds, matching getCurrentPosition in the polling
                // runnable. Seeking happens only when the user lets go of the thumb, so dragging
                // does not jump playback on every step.
                seekBar.setMax(player.getDuration());
                seekBar.setProgress(0);
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {}

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        player.seekTo(seekBar.getProgress());
                    }
                });
                handler.post(runnable);
            });
            // Completion closes the dialog, whose dismiss listener then resets the player.
            mediaPlayer.setOnCompletionListener(player -> {
                dialog.dismiss();
            });
        } catch (IOException e) {
            e.printStackTrace();
            MessageDialogs.makeText(context, String.valueOf(e)).show();
        }
    }

    /**
     * Opens DownloadActivity with a scene transition shared from the given view; context must be
     * this Activity for the cast.
     */
    private void openDownloadPage(View view) {
        view.setTransitionName(decode(new byte[]{}, new byte[]{}));
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context, view,
                decode(new byte[]{}, new byte[]{}));
        startActivity(new Intent(context, DownloadActivity.class), options.toBundle());
    }

    /**
     * Copies the resource's link from the map to the clipboard and shows a short message.
     */
    private void copyMapLink(HashMap map, View v) {
        ((ClipboardManager) context.getSystemService(decode(new byte[]{}, new byte[]{})))
                .setPrimaryClip(ClipData.newPlainText(decode(new byte[]{}, new byte[]{}),
                        String.valueOf(map.get(decode(new byte[]{}, new byte[]{})))));
        MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
    }

    // Entry points used by the shared listener classes
    public static void dismissDialogOnClick(AlertDialog dialog, View v) {
        // Only closes the dialog; the clicked view plays no part.
        dialog.dismiss();
    }

    /**
     * Same body as dismissDialogOnClick.
     */
    public static void dismissDialogOnPress(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Same body as dismissDialogOnClick.
     */
    public static void dismissDialogOnTap(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Static bridges like this one let listener classes outside this class reach private methods
     * such as openDownloadPage, which Java allows only inside the class.
     */
    public static void openDownloadPageFromMenu(SniffingActivity activity, View v) {
        activity.openDownloadPage(v);
    }

    /**
     * Same bridge to openDownloadPage as openDownloadPageFromMenu.
     */
    public static void openDownloadPageFromSheet(SniffingActivity activity, View v) {
        activity.openDownloadPage(v);
    }

    /**
     * Closes the whole screen, not a dialog.
     */
    public static void finishActivity(SniffingActivity activity, View v) {
        activity.finish();
    }

    /**
     * Does nothing, so a view bound to it swallows clicks.
     */
    public static void onEmptyClick(View v) {
    }

    /**
     * Bridge to the private downloadImageBody; the raw HashMap is passed on as the typed map.
     */
    public static void downloadImageFromDialog(SniffingActivity activity, AlertDialog dialog, HashMap map, View v) {
        activity.downloadImageBody(dialog, map, v);
    }

    /**
     * Bridge to the private downloadVideoBody.
     */
    public static void downloadVideoFromDialog(SniffingActivity activity, AlertDialog dialog, HashMap map, View v) {
        activity.downloadVideoBody(dialog, map, v);
    }

    /**
     * copyMediaLink, copyVideoLink and copyAddress all go to copyMapLink and copy the same map
     * key.
     */
    public static void copyMediaLink(SniffingActivity activity, HashMap map, View v) {
        activity.copyMapLink(map, v);
    }

    public static void copyVideoLink(SniffingActivity activity, HashMap map, View v) {
        activity.copyMapLink(map, v);
    }

    public static void copyAddress(SniffingActivity activity, HashMap<String, Object> map, View v) {
        activity.copyMapLink(map, v);
    }

    /**
     * Same steps as the negative button of showDownloadConfirm, for callers that hold only the
     * activity.
     */
    public static void copyTextAndNotify(SniffingActivity activity, AlertDialog dialog, String url, View v) {
        dialog.dismiss();
        ((ClipboardManager) activity.getSystemService(decode(new byte[]{}, new byte[]{})))
                .setPrimaryClip(ClipData.newPlainText(decode(new byte[]{}, new byte[]{}), url));
        MessageDialogs.makeText(activity.context, decode(new byte[]{}, new byte[]{})).show();
    }

    /**
     * Wires a two-button dialog's buttons to shared listener objects: positive to the static
     * PictureClaritySniffingClickListener.sniffing, negative to a SniffingClickListener for the
     * URL with the argument 1. Call it only after the dialog is shown, as getButton returns null
     * before that.
     */
    public static void setupDialogButtonsWithText(SniffingActivity activity, AlertDialog dialog, String url, DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(PictureClaritySniffingClickListener.sniffing);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new SniffingClickListener(activity, dialog, url, 1));
    }

    /**
     * Map variant for a three-button dialog: positive to DialogClickListener, negative to
     * SniffingClickListener and neutral to SniffingHomeTwoClickListener. The same after-show rule
     * applies.
     */
    public static void setupDialogButtonsWithMap(SniffingActivity activity, AlertDialog dialog, HashMap<String, Object> map, DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new DialogClickListener(dialog, 1));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new SniffingClickListener(activity, dialog, map, 0));
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new SniffingHomeTwoClickListener(activity, map, 0));
    }

    // The page client: keeps the screen the sniffed resources are sorted into.
    public static class SniffingWebViewClient extends WebViewClient {
        /**
         * The screen that sniffed results go to; nested callbacks copy it instead of reaching back
         * through the client.
         */
        public final SniffingActivity activity;

        public SniffingWebViewClient(SniffingActivity activity) {
            this.activity = activity;
        }

        // Base of the response callback of one sniffed resource (SniffingResponseConverter); SniffingResultRunnable
        // reaches the screen through parent.activity.
        public abstract static class ResourceCallback extends ResponseBodyConverter {
            public final SniffingWebViewClient parent;

            /**
             * Passes kind to ResponseBodyConverter and fills its inherited activity field from the
             * client, so a callback can update the screen without going through the client.
             */
            public ResourceCallback(SniffingWebViewClient parent, int kind) {
                super(kind);
                this.parent = parent;
                this.activity = parent.activity;
            }
        }
    }
}
