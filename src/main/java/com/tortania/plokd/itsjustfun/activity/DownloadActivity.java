/*
 * Lists the Aria download tasks in a RecyclerView and keeps the rows current as task events
 * arrive. initActivity registers the activity with Aria, copies the total task list into mData in
 * reverse order and hands it to DownAdapter. The proxy class forwards Aria events to onPre, onWait
 * and the task* methods, which pass the task's entity to the adapter. A single overflow menu item
 * removes all tasks and empties the list.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.adapter.DownAdapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityDownloadBinding;
import resources.StringDecoder;
import navigation.NavigationClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadActivity extends BaseActivity<ActivityDownloadBinding> {

    /**
     * Backing list handed to DownAdapter; the menu item clears it.
     */
    private List<AbsEntity> mData = new ArrayList<>();
    private DownAdapter mAdapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        // Registering with Aria is what lets task events reach the handler methods below.
        Aria.download(context).register();
        // Keeps up to 9999 off-screen row views cached instead of recycling them.
        binding.rv.setItemViewCacheSize(9999);
        List<AbsEntity> absEntities = Aria.download(this).getTotalTaskList();
        // A null or empty task list leaves mData empty, so the list shows no rows.
        if (absEntities != null && !absEntities.isEmpty()) {
            mData.addAll(absEntities);
        }
        // Reverses the order Aria returned, so its last task becomes the first row.
        Collections.reverse(mData);
        mAdapter = new DownAdapter(mData);
        binding.rv.setLayoutManager(new LinearLayoutManager(context));
        binding.rv.setAdapter(mAdapter);
    }

    // Invoked by the navigation click listener created above.
    public static void onNavigationClick(DownloadActivity activity, View v) {
        activity.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the one onOptionsItemSelected handles; SHOW_AS_ACTION_NEVER keeps it in the
        // overflow menu.
        menu.add(0, 0, 0, StringDecoder.decode(new byte[]{}, new byte[]{})).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 0:
                // Tasks are removed in Aria first, then mData is cleared and the whole list is
                // redrawn.
                Aria.download(this).removeAllTask(false);
                mData.clear();
                binding.rv.getAdapter().notifyDataSetChanged();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void onPre(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void onWait(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskStart(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskCancel(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
        Aria.download(this).getAllNotCompleteTask();
    }

    public void taskComplete(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskFail(DownloadTask task) {
        // This is the only handler that guards against a null task or entity.
        if (task != null && task.getEntity() != null) {
            mAdapter.updateState(task.getEntity());
        }
    }

    public void taskResume(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }

    public void taskRunning(DownloadTask task) {
        // Running events update progress through setProgress; every other event goes through
        // updateState.
        mAdapter.setProgress(task.getEntity());
    }

    public void taskStop(DownloadTask task) {
        mAdapter.updateState(task.getEntity());
    }
}
