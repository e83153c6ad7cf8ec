/*
 * Takes one of two roles, depending on which interface calls it. As a ListenerSet event, fragment
 * must be a TaskToken: the host completes that token and then finishes. As a pull-to-refresh
 * listener, fragment must be an AppListFragment and binding its FragmentAppListBinding.
 */
package app.dispatch;

import com.tortania.plokd.itsjustfun.databinding.FragmentAppListBinding;
import com.tortania.plokd.itsjustfun.fragment.AppListFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.google.android.exoplayer2.util.ListenerSet;

/** Completes a token on a {@link TaskHost}, or binds loaded apps into an {@link AppListFragment}. */
public final class FragmentCallback implements ListenerSet.Event, OnRefreshListener {

    public final Object fragment;
    public final Object binding;

    public FragmentCallback(Object fragment, Object binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void invoke(Object target) {
        TaskHost host = (TaskHost) target;
        host.complete((TaskHost.TaskToken) fragment);
        host.finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh layout is passed on with the fragment and its binding, so bindApps receives
        // the layout that fired the refresh.
        AppListFragment.bindApps((AppListFragment) fragment,
                (FragmentAppListBinding) this.binding,
                refreshLayout);
    }
}
