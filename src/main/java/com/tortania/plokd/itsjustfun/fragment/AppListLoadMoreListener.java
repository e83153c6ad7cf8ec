/*
 * Holds the fragment and its binding, so that a pull-up can read and advance the fragment's url
 * and page, and then passes itself to LoadMoreCallback, which can reach the same fragment and
 * binding through it.
 */
package com.tortania.plokd.itsjustfun.fragment;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tortania.plokd.itsjustfun.databinding.FragmentAppListBinding;

import app.activity.holders.UiUtils;
import http.HttpRequest;
import resources.StringDecoder;

// The load-more listener of AppListFragment: requests the folder's next page, which LoadMoreCallback appends to
// the list.
public final class AppListLoadMoreListener implements OnLoadMoreListener {
    public final AppListFragment fragment;
    public final FragmentAppListBinding binding;

    public AppListLoadMoreListener(AppListFragment fragment, FragmentAppListBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!UiUtils.isNetworkInterfaceUp()) {
            // page is advanced before the URL is built, so the first load-more after bindApps
            // requests page 2 and the next one page 3.
            fragment.page++;
            HttpRequest request = new HttpRequest();
            request.url = StringDecoder.decode(new byte[]{}, new byte[]{}) + fragment.url
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fragment.page;
            request.build().enqueue(new LoadMoreCallback(this));
        }
    }
}
