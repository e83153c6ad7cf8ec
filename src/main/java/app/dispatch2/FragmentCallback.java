package app.dispatch2;

import com.tortania.plokd.itsjustfun.databinding.FragmentAppListBinding;
import com.tortania.plokd.itsjustfun.fragment.AppListFragment;

import app.callback.LoadResult;
import app.listener.ListCallback;
import app.task.Task;

/** Completes a token on a {@link TaskHost}, or binds loaded apps into an {@link AppListFragment}. */
public final class FragmentCallback implements Task.Callback, ListCallback {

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
    public void onLoaded(LoadResult result) {
        AppListFragment.bindApps((AppListFragment) fragment,
                (FragmentAppListBinding) this.binding,
                result);
    }
}
