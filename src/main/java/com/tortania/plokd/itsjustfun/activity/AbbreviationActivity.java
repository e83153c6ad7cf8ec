/*
 * Search screen: the user types a term, it is sent as one query parameter in an HTTP request, and
 * the returned list of strings is shown in a two-column staggered grid. initActivity styles the
 * system bars and toolbar and wires the back arrow and the search end icon. onSearchClick checks
 * the input, shows a loading dialog and enqueues the request. The success callback parses the
 * body, rebuilds the shared map and listmap fields and installs a fresh adapter. Only one request
 * runs at a time, guarded by the loading dialog's state.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.adapter.AbbreviationAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.base.BaseAdapter;
import com.tortania.plokd.itsjustfun.databinding.ActivityAbbreviationBinding;

import resources.StringDecoder;
import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import http.HttpRequest;
import json.JsonParser;
import json.JsonParseException;
import listeners.AbbreviationItemClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import app.util.MessageUtils;

public class AbbreviationActivity extends BaseActivity<ActivityAbbreviationBinding> {
    /**
     * listmap holds the rows the adapter shows; map is reassigned for every row, so after a search
     * it points at the last row added.
     */
    private HashMap<String,Object> map = new HashMap<>();
    private ArrayList<HashMap<String,Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Dark bar text is used unless uiMode equals exactly night-yes combined with type-normal,
        // so any other UI type bits count as day mode.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        // A huge cache keeps nearly every bound item view instead of recycling it.
        binding.rv.setItemViewCacheSize(9999);
        binding.textInputLayout.setEndIconOnClickListener(v -> onSearchClick(v));
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onSearchClick(View v) {
        // Null or empty text only shows a message; no request is sent.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            MessageUtils.showMessage(new byte[]{}, new byte[]{}, context);
        } else if (!UiUtils.isLoadingDialogShowing()) {
            UiUtils.showLoadingDialog(context);

            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            String value = String.valueOf(binding.textInputEditText.getText());
            // LinkedHashMap keeps the parameters in insertion order.
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put(key, value);

            HttpRequest request = new HttpRequest();
            request.url = url;
            request.params = params;

            request.build().enqueue(new ResponseBodyConverter(1) {
                @Override
                public void onFailure(Exception e) {
                    // On failure only the dialog is dismissed; earlier results stay on screen.
                    UiUtils.progressDialog.dismiss();
                }

                @Override
                public void onSuccess(Object response, int code) {
                    String text = (String) response;
                    UiUtils.progressDialog.dismiss();

                    // Both collections are reset before new rows are added, so results never pile
                    // up across searches.
                    map.clear();
                    listmap.clear();

                    try {
                        // Drop the first and last character that wrap the JSON object
                        String jsonString = text.substring(1, text.length() - 1);
                        HashMap<String,Object> dataMap = new JsonParser().fromJson(jsonString, new MapTypeToken().getType());
                        // One entry of the parsed object is written back to JSON and parsed again
                        // as a string list; if that yields null, toArray throws
                        // NullPointerException, which the catch handles.
                        String dataString = new JsonParser().toJson(dataMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        ArrayList<String> dataList = new JsonParser().fromJson(dataString, new StringListTypeToken().getType());
                        for (String abbreviation : dataList.toArray(new String[0])) {
                            // A new map per item keeps each row a separate object; reusing one map
                            // would make every row show the last value.
                            map = new HashMap<>();
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), abbreviation);
                            listmap.add(map);
                        }
                        // The transition is started before the layout manager and adapter change,
                        // so the swap is animated.
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                        BaseAdapter adapter = new AbbreviationAdapter(listmap);
                        // Inside this anonymous callback, this is the callback object, not the
                        // activity.
                        adapter.setOnItemClickListener(new AbbreviationItemClick(this, 2));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonParseException | NullPointerException | StringIndexOutOfBoundsException e) {
                        e.printStackTrace();
                        toast.MessageDialogs.makeText(context, String.valueOf(e)).show();
                    }
                }
            });
        }
    }

    // Entry point used by the shared listener classes
    public static void performSearch(AbbreviationActivity activity, View view) {
        // Static wrapper so code outside the class can reach the private search handler.
        activity.onSearchClick(view);
    }
}
