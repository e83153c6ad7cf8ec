/*
 * Shows a category's entries in a RecyclerView inside a pull-to-refresh layout, filling it from
 * HTTP responses that are cut into text blocks. A refresh, started by lazyLoad or by pulling,
 * resets page to 1, rebuilds the shared items list and installs a new AvatarAdapter. A load-more
 * raises page, parses the next response into pageItems, appends them to items and tells the
 * existing adapter which range was inserted. Both paths share items, blocks and page, and a
 * load-more needs a refresh to have set an adapter first, since it requires a non-null adapter.
 */
package com.tortania.plokd.itsjustfun.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.tortania.plokd.itsjustfun.adapter.AvatarAdapter;
import com.tortania.plokd.itsjustfun.base.BaseFragment;
import com.tortania.plokd.itsjustfun.databinding.FragmentAvatarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.activity.holders.ResponseBodyConverter;
import app.activity.holders.UiUtils;

import app.dispatch.ItemClickListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import http.HttpRequest;

import app.util.MessageUtils;

import resources.StringDecoder;
import java.util.Arrays;

/**
 * The category is set at construction and appended to every request body; with the no-argument
 * constructor it stays null, which StringBuilder appends as the text null.
 */
public class AvatarFragment extends BaseFragment<FragmentAvatarBinding> {
    private String category;
    // Page counter for load-more requests
private int page = 0;
    public AvatarFragment() {
    }
    public AvatarFragment(String category) {
        this.category = category;
    }

    @Override
    public void lazyLoad() {
        // autoRefresh fires the refresh listener set in onInitView, so the first load goes through
        // refreshData.
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAvatarBinding binding, FragmentActivity activity) {
        // A very large cache keeps off-screen rows as built views rather than rebinding them while
        // scrolling.
        binding.rv.setItemViewCacheSize(9999);
        binding.srl.setOnRefreshListener(layout -> onRefresh(this, binding, layout));
        binding.srl.setOnLoadMoreListener(layout -> onLoadMore(this, binding, layout));
    }
    /**
     * Holds every row shown, across the refresh and all loaded pages; refresh clears it, load-more
     * appends to it.
     */
    private ArrayList<HashMap<String,Object>> items = new ArrayList<>();
    /**
     * Rows parsed from the latest load-more response only, used to work out the inserted range.
     */
    private ArrayList<HashMap<String,Object>> pageItems = new ArrayList<>();
    /**
     * Raw text blocks from the latest response, one per row; both callbacks reuse this field.
     */
    private ArrayList<String> blocks = new ArrayList<>();
    private void refreshData(FragmentAvatarBinding binding, RefreshLayout refreshLayout) {
        // The result is discarded; the call throws IllegalStateException when the fragment is not
        // attached, so no request is built then.
        requireContext();
        // The request is only sent when this check returns false; otherwise the method returns
        // before sending anything.
        if (UiUtils.isNetworkInterfaceUp()) {
            return;
        }
        // Refresh always restarts at page 1, so the next load-more asks for page 2.
        page = 1;
        HttpRequest httpRequest = new HttpRequest();
        StringBuilder s = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(category);
        httpRequest.body = MessageUtils.appendDecoded(new byte[]{}, new byte[]{}, s);
        httpRequest.build().enqueue(new ResponseBodyConverter(1) {
            public final void handleResponse(String body, int code) {
                try {
                    blocks.clear();
                    items.clear();
                    // Takes the part of the body between two markers and splits it into one block
                    // per row; any exception while parsing lands in the catch and ends the refresh
                    // as failed.
                    blocks = new ArrayList<>(Arrays.asList(UiUtils.extractBetween(body,StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).split(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                    for (int i = 0; i < blocks.size(); i++) {
                        HashMap<String, Object> item = new HashMap<>();
                        // Each block yields one map of four entries, each cut from the block
                        // between a pair of markers; the first and fourth values get a fixed
                        // prefix and the third is trimmed.
                        item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +UiUtils.extractBetween(blocks.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})));
                        item.put(StringDecoder.decode(new byte[]{}, new byte[]{}),UiUtils.extractBetween(blocks.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})));
                        item.put(StringDecoder.decode(new byte[]{}, new byte[]{}),UiUtils.extractBetween(blocks.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).trim());
                        item.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+UiUtils.extractBetween(blocks.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})));
                        items.add(item);
                    }
                    // A fresh adapter over items is installed on each refresh, replacing any
                    // earlier adapter and its click listener.
                    AvatarAdapter adapter = new AvatarAdapter(items);
                    // this here is the anonymous response handler, not the fragment.
                    adapter.setOnItemClickListener(new ItemClickListener(this, 3));
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                    binding.rv.setAdapter(adapter);
                    binding.srl.finishRefresh(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    binding.srl.finishRefresh(false);
                }
            }

            @Override
            public void onSuccess(Object response, int code) {
                // The cast to String happens here, before handleResponse and outside its try
                // block.
                handleResponse((String) response, code);
            }

            @Override
            public void onFailure(Exception e) {
                // A failed request ends the refresh as failed and leaves the current rows in
                // place.
                binding.srl.finishRefresh(false);
            }
        });
    }
    private void loadMoreData(FragmentAvatarBinding binding, RefreshLayout refreshLayout) {
        requireContext();
        if (!UiUtils.isNetworkInterfaceUp()) {
            // Raised before the request so the body names the next page; each failure path lowers
            // it again, e.g. page 1 becomes 2, a failed load returns it to 1, and the next attempt
            // asks for 2 again.
            page++;
            HttpRequest httpRequest = new HttpRequest();
            StringBuilder s = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(category)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(page);
            httpRequest.body = MessageUtils.appendDecoded(new byte[]{}, new byte[]{}, s);
            httpRequest.build().enqueue(new ResponseBodyConverter(1) {
                public final void handleResponse(String body, int code) {
                    try {
                        blocks.clear();
                        pageItems.clear();
                        blocks = new ArrayList<>(Arrays.asList(UiUtils.extractBetween(body,StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).split(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                        for (int i = 0; i < blocks.size(); i++) {
                            HashMap<String, Object> item = new HashMap<>();
                            // Same four entries per block as in refreshData, built with concat
                            // instead of string addition.
                            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}).concat(UiUtils.extractBetween(blocks.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}),UiUtils.extractBetween(blocks.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})));
                            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}),UiUtils.extractBetween(blocks.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})).trim());
                            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}).concat(UiUtils.extractBetween(blocks.get(i),StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            pageItems.add(item);
                        }
                        // Appends the new page after the existing rows; with 20 rows and 10 new
                        // ones, items becomes 30 and the insert notice below covers positions 20
                        // to 29.
                        items.addAll(pageItems);
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        RecyclerView.Adapter adapter = binding.rv.getAdapter();
                        // Throws NullPointerException, caught below as a failed load, if no
                        // refresh has set an adapter yet.
                        Objects.requireNonNull(adapter);
                        // The start is the first new position, items.size() - pageItems.size(),
                        // e.g. 30 - 10 = 20, and the count is the page's row count.
                        adapter.notifyItemRangeInserted(items.size() - pageItems.size(), pageItems.size());
                        binding.srl.finishLoadMore(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.srl.finishLoadMore(false);
                        page--;
                    }
                }

                @Override
                public void onSuccess(Object response, int code) {
                    handleResponse((String) response, code);
                }

                @Override
                public void onFailure(Exception e) {
                    binding.srl.finishLoadMore(false);
                    // Undoes the increment so a retry requests the same page.
                    page--;
                }
            });
        }
    }
    // Entry points used by the refresh and load-more listeners
    public static void onRefresh(AvatarFragment avatarFragment, FragmentAvatarBinding binding, RefreshLayout refreshLayout) {
        // Runs the given fragment's refreshData with its binding; the refresh listener in
        // onInitView calls this.
        avatarFragment.refreshData(binding, refreshLayout);
    }
    public static void onLoadMore(AvatarFragment avatarFragment, FragmentAvatarBinding binding, RefreshLayout refreshLayout) {
        // Runs loadMoreData the same way; nothing is requested when its network check returns
        // true.
        avatarFragment.loadMoreData(binding, refreshLayout);
    }
}
