/*
 * Shows a news page: on start it can fetch a JSON document, unpack a nested object into the shared
 * map, load two images with a cross-fade, join a list of paragraphs into the body text and fill
 * the name, date and note fields. The map filled by that callback is later read by the toolbar's
 * download action. That action queues an Aria download into a time-stamped file under external
 * storage and offers a snackbar link to DownloadActivity. A button toggle switches between two
 * content panels.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.target.HttpBuilderTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.R;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityNewsBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import http.HttpRequest;
import json.JsonParseException;
import json.JsonParser;
import resources.StringDecoder;
import app.activity.holders.AppPaths;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import java.util.Date;

public class NewsActivity extends BaseActivity<ActivityNewsBinding>{

    /**
     * Holds the parsed news object; it starts empty and is replaced on a successful fetch, so the
     * download item finds nothing to download until then.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Dark status-bar text unless uiMode equals exactly UI_MODE_NIGHT_YES |
        // UI_MODE_TYPE_NORMAL (0x21); night mode with any other mode type still gets dark icons.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(view -> navigateBack(view));
        // The request and loading dialog are started only when isNetworkInterfaceUp returns false;
        // otherwise the views keep their layout defaults.
        if (!UiUtils.isNetworkInterfaceUp()){
            UiUtils.showLoadingDialog(context);
            HttpRequest request = new HttpRequest();
            request.url = StringDecoder.decode(new byte[]{}, new byte[]{});
            request.build().enqueue(new ResponseBodyConverter(1) {
                @Override
                public void onSuccess(Object response, int code) {
                    String body = (String)response;
                    // Dismissed before parsing so the dialog closes even when the body fails to
                    // parse.
                    UiUtils.progressDialog.dismiss();
                    try {
                        // Two-step parse: the whole body becomes a map, then the value under a
                        // decoded key is serialized back to JSON and parsed as its own map,
                        // replacing the outer one.
                        map = new JsonParser().fromJson(body, new NewsResponseTypeToken().getType());
                        map = new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new NewsDataTypeToken().getType());
                        Glide.with(context).load(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.img);
                        Glide.with(context).load(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build())).into(binding.image);
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new  AutoTransition());
                        // The same serialize-and-parse step turns a nested JSON array into a list
                        // of strings; a missing key leaves arrayList null, and the loop then
                        // throws a NullPointerException that is caught below.
                        ArrayList<String> arrayList = new JsonParser().fromJson(new JsonParser().toJson(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new NewsListTypeToken().getType());
                        StringBuilder sb = new StringBuilder();
                        // Each entry gets two newlines after it, so entries a and b render as a,
                        // blank line, b, blank line.
                        for (String s : arrayList.toArray(new String[0])) {
                            sb.append(s);sb.append("\n\n");
                        }
                        binding.news.setText(sb.toString());
                        binding.name.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        binding.date.setText((CharSequence)map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        binding.weiyu.setText((CharSequence)map.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }catch (JsonParseException | NullPointerException e){
                        e.printStackTrace();
                        toast.MessageDialogs.makeText(context, String.valueOf(e)).show();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    // A failed request only closes the dialog; no message is shown.
                    UiUtils.progressDialog.dismiss();
                }
            });
        }
        // Only checked events act, so the unchecking of the other button is ignored; b1 shows
        // linear1 and hides linear2, b2 does the reverse, both animated by a delayed transition.
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (checkedId == R.id.b1 && isChecked){
                TransitionManager.beginDelayedTransition(binding.getRoot(), new  AutoTransition());
                binding.linear1.setVisibility(View.VISIBLE);
                binding.linear2.setVisibility(View.GONE);
            }
            if (checkedId == R.id.b2 && isChecked){
                TransitionManager.beginDelayedTransition(binding.getRoot(), new  AutoTransition());
                binding.linear1.setVisibility(View.GONE);
                binding.linear2.setVisibility(View.VISIBLE);
            }
        });
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Id 0 matches the item added in onCreateOptionsMenu; the null checks turn the tap into a
        // no-op until the fetch has stored the download value.
        if (item.getItemId() == 0 && map != null && map.get(StringDecoder.decode(new byte[]{}, new byte[]{})) != null) {
            // Skips Aria's permission check and allows a target path that is already in use; the
            // extend field attaches another value from the map to the task.
            HttpBuilderTarget target = Aria.download(context).load(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{})))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(map.get(StringDecoder.decode(new byte[]{}, new byte[]{}))));
            StringBuilder builder = new StringBuilder();
            // The path is the external storage root, a decoded segment, the app name, another
            // decoded segment, the current time in a decoded pattern and a decoded suffix, so
            // repeated downloads differ by timestamp.
            builder.append(AppPaths.getExternalStoragePath());
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(getString(R.string.app_name));
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            builder.append(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()));
            // create() hands the configured task to Aria; the snackbar's action then opens
            // DownloadActivity.
            target.setFilePath(builder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString()).create();
            Snackbar.make(binding.getRoot(), StringDecoder.decode(new byte[]{}, new byte[]{}), Snackbar.LENGTH_LONG).setAction(StringDecoder.decode(new byte[]{}, new byte[]{}), view -> openDownloadActivity(view)).show();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Toolbar navigation delegates to the normal back handling.
     */
    private void navigateBack(View view){
        onBackPressed();
    }

    private void openDownloadActivity(@NonNull View v) {
        // The view's transition name and the name given to makeSceneTransitionAnimation are the
        // same decoded string, so the shared element can be paired; context must be an Activity
        // for the cast.
        v.setTransitionName(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(context, DownloadActivity.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(((Activity) context), v, StringDecoder.decode(new byte[]{}, new byte[]{}));
        startActivity(intent, options.toBundle());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Group 0, id 0, order 0; the id is what onOptionsItemSelected checks, and the item always
        // shows as an icon in the toolbar.
        menu.add(0, 0, 0, StringDecoder.decode(new byte[]{}, new byte[]{})).setIcon(R.drawable.round_download_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    // Entry points used by the shared listener classes
    public static void navigateBack(NewsActivity activity, View view) {
        activity.navigateBack(view);
    }

    public static void openDownloadActivity(NewsActivity activity, View v) {
        activity.openDownloadActivity(v);
    }
}
