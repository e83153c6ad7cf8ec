/*
 * One object serves two screens. As an OnRefreshListener it passes pull-to-refresh to
 * IptvActivity.refreshChannels. As a PermissionCallback it passes a granted result to
 * ProtractorActivity.handlePermissionResult. Each method casts target straight to its activity, so
 * the instance must be built for the screen whose callback fires.
 */
package app.dispatch;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tortania.plokd.itsjustfun.activity.IptvActivity;
import com.tortania.plokd.itsjustfun.activity.ProtractorActivity;

import java.util.List;

/**
 * Listener: kind 3 refreshes the IPTV channel list, kind 4 is the protractor's camera permission result.
 */
public final class IptvProtractorListener implements permission.PermissionCallback, OnRefreshListener {
    public final int kind;
    public final Object target;

    public IptvProtractorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        IptvActivity.refreshChannels((IptvActivity) target, refreshLayout);
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        ProtractorActivity.handlePermissionResult((ProtractorActivity) target, permissions, all);
    }

    /**
     * Denied permissions get no handling here; only onGranted reaches the protractor screen.
     */
    @Override
    public final void onDenied(List<String> permissions, boolean never) {
    }
}
