package com.tortania.plokd.itsjustfun.fragment;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tortania.plokd.itsjustfun.databinding.FragmentAppListBinding;

import app.activity.holders.UiUtils;
import http.HttpRequest;
import resources.StringDecoder;

// The load-more listener of AppListFragment (its former anonymous class $1): requests the folder's next page,
// which LoadMoreCallback appends to the list.
public final class AppListFragment$1 implements OnLoadMoreListener {
    public final AppListFragment outer;
    public final FragmentAppListBinding captured;

    public AppListFragment$1(AppListFragment outer, FragmentAppListBinding captured) {
        this.outer = outer;
        this.captured = captured;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!UiUtils.isNetworkInterfaceUp()) {
            outer.page++;
            HttpRequest request = new HttpRequest();
            request.url = StringDecoder.decode(new byte[]{}, new byte[]{}) + outer.url
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + outer.page;
            request.build().enqueue(new LoadMoreCallback(this));
        }
    }
}
