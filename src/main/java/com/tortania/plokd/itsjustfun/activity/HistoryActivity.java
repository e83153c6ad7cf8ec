/*
 * Shows a list of history entries fetched over HTTP, either for the latest set through
 * pull-to-refresh or for a day picked in a Material date picker. Both load paths parse the
 * response body as plain text, cutting out a list section between markers, splitting it into
 * entries and pulling four fields per entry into a HashMap. They share the listmap and map fields,
 * clear and rebuild listmap, and hand it to a new HistoryAdapter with a transition. initActivity
 * wires the toolbar, refresh layout and button, then starts the first load with autoRefresh.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.click.ActivityOpenClickListener;
import app.click.NavigationCopyClickListener;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.adapter.HistoryAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ActivityHistoryBinding;
import app.dispatch.ListenerDispatcher;
import app.activity.holders.UiUtils;
import http.HttpRequest;
import listener.ItemClickListener;
import app.util.MessageUtils;
import json.JsonParseException;
import refresh.HistoryRefreshListener;
import resources.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {

    /**
     * Holds only the most recently built row; each entry gets a fresh HashMap, so rows in listmap
     * never share a map.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * The same list instance is handed to every HistoryAdapter, so clearing it also empties
     * whatever adapter is currently showing it.
     */
    public final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    private void loadHistory(RefreshLayout refreshLayout) {
        if (!UiUtils.isNetworkInterfaceUp()) {
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.body = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Callbacks run after the request completes; the success handler replaces the adapter
            // and ends the refresh with a success or failure flag.
            httpRequest.build().enqueue(new HistoryConverter(this) {
                public final void onSuccess(String body, int code) {
                    try {
                        String listStr = UiUtils.extractBetween(body, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String[] entries = listStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        listmap.clear();
                        // String.split drops trailing empty strings, so an empty section still
                        // yields one empty entry, and only a section made purely of separators
                        // gives zero entries and skips the loop.
                        if (entries.length != 0) {
                            for (String entry : entries) {
                                map = new HashMap<>();
                                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.extractBetween(entry, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                                // The start marker here is built from another field's value plus a
                                // suffix, so this value is located relative to where that other
                                // value sits in the entry.
                                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.extractBetween(entry, UiUtils.extractBetween(entry, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.extractBetween(entry, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.extractBetween(entry, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                                listmap.add(map);
                            }
                        }
                        // Must run before setAdapter so that the adapter swap is captured and
                        // animated.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter baseAdapter = new HistoryAdapter(listmap);
                        baseAdapter.setOnItemClickListener(new ItemClickListener(this, 5));
                        binding.rv.setAdapter(baseAdapter);
                        binding.srl.finishRefresh(true);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                        binding.srl.finishRefresh(false);
                        toast.MessageDialogs.makeText(context, String.valueOf(e)).show();
                    }
                }

                @Override
                public final void onSuccess(Object response, int code) {
                    onSuccess((String) response, code);
                }

                @Override
                public final void onFailure(Exception e) {
                    // Only stops the refresh indicator; the current list and adapter stay as they
                    // were.
                    binding.srl.finishRefresh(false);
                }
            });
        }
    }

    /**
     * selection is UTC midnight milliseconds from MaterialDatePicker; reading it with a UTC
     * calendar keeps the chosen day, whereas in a zone behind UTC a local calendar would land on
     * the previous day.
     */
    private void loadHistoryForDate(Long selection) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        day.setTimeInMillis(selection);
        binding.ctl.setSubtitle(DateFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), day));
        if (!UiUtils.isNetworkInterfaceUp()) {
            // The dialog is reached later through the static UiUtils.progressDialog, which both
            // callbacks dismiss.
            UiUtils.showLoadingDialog(context);
            HttpRequest httpRequest = new HttpRequest();
            // The request body joins a decoded prefix with the selected day in the same format
            // used for the subtitle.
            httpRequest.body = MessageUtils.appendDecoded(new byte[]{}, new byte[]{}, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(DateFormat.format(StringDecoder.decode(new byte[]{}, new byte[]{}), day)));
            httpRequest.build().enqueue(new HistoryConverter(this) {
                public final void onSuccess(String body, int code) {
                    UiUtils.progressDialog.dismiss();
                    try {
                        map.clear();
                        listmap.clear();
                        String listStr = UiUtils.extractBetween(body, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String[] entries = listStr.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Unlike loadHistory, there is no length check, so a zero-entry split
                        // simply leaves listmap empty.
                        for (String item : entries) {
                            map = new HashMap<>();
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.extractBetween(item, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.extractBetween(item, UiUtils.extractBetween(item, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.extractBetween(item, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), UiUtils.extractBetween(item, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                            listmap.add(map);
                        }
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        BaseAdapter baseAdapter = new HistoryAdapter(listmap);
                        baseAdapter.setOnItemClickListener(new ListenerDispatcher(this, 7));
                        // This grid layout manager persists, so later pull-to-refresh loads, which
                        // never set one, keep two columns.
                        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        binding.rv.setAdapter(baseAdapter);
                    } catch (JsonParseException | NullPointerException e) {
                        e.printStackTrace();
                        toast.MessageDialogs.makeText(context, String.valueOf(e)).show();
                    }
                }

                @Override
                public final void onSuccess(Object response, int code) {
                    onSuccess((String) response, code);
                }

                @Override
                public final void onFailure(Exception e) {
                    // Dismisses the dialog; the list is left untouched.
                    UiUtils.progressDialog.dismiss();
                }
            });
        }
    }

    private void showDatePicker(View view) {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();

        builder.setTitleText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Preselects today in UTC milliseconds, matching the UTC calendar used in
        // loadHistoryForDate.
        builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds());

        MaterialDatePicker<Long> datePicker = builder.build();
        datePicker.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Receives the chosen Long selection only when the user confirms; cancelling loads
        // nothing.
        datePicker.addOnPositiveButtonClickListener(this::loadHistoryForDate);
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void initActivity(Bundle state) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Compares the whole uiMode to exactly NIGHT_YES|TYPE_NORMAL (0x20|0x01), so any other
        // combination, including night mode with another type bit, gets dark status bar text.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();

        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Today is formatted in the device's default zone here, while picked dates are formatted
        // in UTC.
        binding.ctl.setSubtitle(new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date()));

        binding.toolbar.setNavigationOnClickListener(new NavigationCopyClickListener(this, 1));
        // Keeps up to 999 off-screen item views attached instead of recycling them.
        binding.rv.setItemViewCacheSize(999);
        binding.srl.setOnRefreshListener(new HistoryRefreshListener(this));
        // Triggers the registered refresh listener, so the first load runs as soon as the screen
        // opens.
        binding.srl.autoRefresh();

        binding.fab.setOnClickListener(new ActivityOpenClickListener(this, 2));
    }

    /**
     * Delegates to the standard back handling, which normally finishes this activity.
     */
    private void handleBack(View view) {
        onBackPressed();
    }

    // Entry points used by the listener classes set up in initActivity.
    public static void dispatchRefresh(HistoryActivity activity, RefreshLayout refreshLayout) {
        // Static so an outside listener can start a refresh load through a private method.
        activity.loadHistory(refreshLayout);
    }

    public static void dispatchDatePicker(HistoryActivity activity, View view) {
        // Opens the date picker, whose confirmation starts a date-specific load.
        activity.showDatePicker(view);
    }

    public static void dispatchBack(HistoryActivity activity, View view) {
        activity.handleBack(view);
    }

}
