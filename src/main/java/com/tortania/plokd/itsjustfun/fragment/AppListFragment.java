/*
 * Keeps the folder's paging state on the fragment itself: url and page are read whenever a request
 * URL is built, while responseMap and items hold the last parsed first-page response. bindApps
 * parses the body into a map, takes one entry of it as a list of row maps, and replaces the
 * RecyclerView's adapter with one over that list.
 */
package com.tortania.plokd.itsjustfun.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tortania.plokd.itsjustfun.activity.AppDetailsActivity;
import com.tortania.plokd.itsjustfun.adapter.AppListAdapter;
import com.tortania.plokd.itsjustfun.base.BaseFragment;
import com.tortania.plokd.itsjustfun.databinding.FragmentAppListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;
import app.dispatch.FragmentCallback;
import http.HttpRequest;
import json.JsonParseException;
import json.JsonParser;
import resources.StringDecoder;

// One tab of LanzouActivity: the files of one saved Lanzou cloud folder. Showing the tab and pull to refresh load the
// first page (FragmentCallback -> bindApps), pulling up loads the next (AppListLoadMoreListener -> LoadMoreCallback); a file
// opens AppDetailsActivity with its row.
public class AppListFragment extends BaseFragment<FragmentAppListBinding> {
    /**
     * Set only by the one-argument constructor; it forms the middle of every request URL built
     * here and in AppListLoadMoreListener.
     */
    public String url;
    /**
     * Page number appended to the request URL; bindApps sets it back to 1 and
     * AppListLoadMoreListener increments it.
     */
    public int page = 1;
    public HashMap<String, Object> responseMap = new HashMap<>();
    public ArrayList<HashMap<String, Object>> pageItems = new ArrayList<>();
    public ArrayList<HashMap<String, Object>> items = new ArrayList<>();

    public AppListFragment() {
    }

    public AppListFragment(String url) {
        this.url = url;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAppListBinding binding, FragmentActivity activity) {
        binding.rv.setLayoutManager(new LinearLayoutManager(activity));
        binding.srl.setOnRefreshListener(new FragmentCallback(this, binding));
        binding.srl.setOnLoadMoreListener(new AppListLoadMoreListener(this, binding));
    }

    @Override
    public void lazyLoad() {
        bindApps(this, binding, binding.srl);
    }

    // Loads the first page of the folder and shows it.
    public static void bindApps(AppListFragment fragment, FragmentAppListBinding binding, RefreshLayout refreshLayout) {
        if (!UiUtils.isNetworkInterfaceUp()) {
            fragment.page = 1;
            HttpRequest request = new HttpRequest();
            // The URL is the first decode result, then url, then the second decode result, then
            // page.
            request.url = StringDecoder.decode(new byte[]{}, new byte[]{}) + fragment.url
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fragment.page;
            request.build().enqueue(new ResponseBodyConverter(1) {
                @Override
                public void onSuccess(Object response, int code) {
                    String body = (String) response;
                    // The refresh is reported as successful before parsing, so the header stops
                    // even if parsing then throws.
                    binding.srl.finishRefresh(true);
                    try {
                        fragment.responseMap = new JsonParser().fromJson(body, new JsonMapTypeToken().getType());
                        // One entry of the parsed map is turned back into JSON and parsed again
                        // with the list-of-maps type, which gives items typed rows; a missing or
                        // differently shaped entry can end in the catch below.
                        fragment.items = new JsonParser().fromJson(new JsonParser().toJson(fragment.responseMap.get(StringDecoder.decode(new byte[]{}, new byte[]{}))), new JsonListOfMapsTypeToken().getType());
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // Keeps as many item views cached as there are rows, for example 20 for a
                        // 20-row page.
                        binding.rv.setItemViewCacheSize(fragment.items.size());
                        // A new adapter is made per call, so after a refresh the list shows only
                        // this first page.
                        AppListAdapter adapter = new AppListAdapter(fragment.items);
                        adapter.setOnItemClickListener((view, item, position) -> fragment.startActivity(new Intent(fragment.context, AppDetailsActivity.class)
                                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), (HashMap<String, Object>) item)));
                        binding.rv.setAdapter(adapter);
                    } catch (JsonParseException | NullPointerException e) {
                        // On a parse error only the stack trace is printed, and the previous
                        // adapter stays in place.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishRefresh(false);
                }
            });
        }
    }
}
