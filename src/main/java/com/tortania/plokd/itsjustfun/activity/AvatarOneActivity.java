/*
 * Screen showing six AvatarFragment pages in a ViewPager2 with linked tabs, after styling the
 * system bars and toolbar like the other screens. Each fragment is built from a decoded string and
 * gets the title at the same index, since the tab mediator labels each page with
 * titles.get(position). Adding, removing or reordering a page means changing both lists together,
 * or titles and pages fall out of step or the lookup throws IndexOutOfBoundsException.
 */
package com.tortania.plokd.itsjustfun.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.tortania.plokd.itsjustfun.adapter.ViewPager2Adapter;
import com.tortania.plokd.itsjustfun.base.BaseActivity;
import com.tortania.plokd.itsjustfun.databinding.ActivityAvatarOneBinding;
import com.tortania.plokd.itsjustfun.fragment.AvatarFragment;

import app.click.ActivityTransitionClickListener;
import resources.StringDecoder;

import java.util.ArrayList;

public class AvatarOneActivity extends BaseActivity<ActivityAvatarOneBinding> {
    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(this).titleBar(binding.toolbar);
        // Dark icons unless uiMode is exactly night-yes with type-normal.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.ctl.setSubtitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.toolbar.setNavigationOnClickListener(new ActivityTransitionClickListener(this, 1));
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();
        titles.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        titles.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        titles.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        titles.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        titles.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        titles.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        fragments.add(new AvatarFragment(StringDecoder.decode(new byte[]{}, new byte[]{})));
        fragments.add(new AvatarFragment(StringDecoder.decode(new byte[]{}, new byte[]{})));
        fragments.add(new AvatarFragment(StringDecoder.decode(new byte[]{}, new byte[]{})));
        fragments.add(new AvatarFragment(StringDecoder.decode(new byte[]{}, new byte[]{})));
        fragments.add(new AvatarFragment(StringDecoder.decode(new byte[]{}, new byte[]{})));
        fragments.add(new AvatarFragment(StringDecoder.decode(new byte[]{}, new byte[]{})));
        ViewPager2Adapter adapter = new ViewPager2Adapter(this,fragments);
        binding.viewpager.setAdapter(adapter);
        // The limit equals the page count (six), so all pages stay alive and tab switches never
        // recreate a fragment.
        binding.viewpager.setOffscreenPageLimit(fragments.size());
        // attach() runs after the adapter is set; TabLayoutMediator throws IllegalStateException
        // if the ViewPager2 has no adapter when attached.
        new TabLayoutMediator(binding.tabs, binding.viewpager,
                (TabLayout.Tab tab, int position) -> tab.setText(titles.get(position))).attach();
    }

    /**
     * Private; reached only through navigateBack.
     */
    private void onBackClick(View v) {
        onBackPressed();
    }

    // Entry point used by ActivityTransitionClickListener (toolbar navigation)
    public static void navigateBack(AvatarOneActivity activity, View v) {
        activity.onBackClick(v);
    }
}
