/*
 * Feeds a fixed list of fragments to a ViewPager, with optional page titles. The same position
 * indexes both lists, so titles, when given, must hold at least as many entries as fragments or
 * getPageTitle throws IndexOutOfBoundsException.
 */
package com.tortania.plokd.itsjustfun.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    private List<String> titles;

    public PagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public PagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // Only the page shown is resumed, so BaseFragment's lazyLoad/onShow/onHidden follow the page shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Left empty so the superclass does not detach a fragment that scrolls out of range; its view
     * stays attached to the pager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles list, the superclass returns null, so the page has no title.
        return titles != null ? titles.get(position) : super.getPageTitle(position);
    }
}
