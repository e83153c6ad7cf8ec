/*
 * Pull-to-refresh listener that passes its activity and the refreshing layout to
 * HistoryActivity.dispatchRefresh.
 */
package refresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tortania.plokd.itsjustfun.activity.HistoryActivity;

// Pull-to-refresh of the "today in history" list: reloads the page.
public final class HistoryRefreshListener implements OnRefreshListener {
    public final HistoryActivity activity;

    public HistoryRefreshListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The layout is passed on so the activity's static handler can act on it.
        HistoryActivity.dispatchRefresh(activity, refreshLayout);
    }
}
