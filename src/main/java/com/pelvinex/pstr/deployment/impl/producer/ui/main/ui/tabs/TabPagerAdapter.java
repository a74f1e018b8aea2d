/*
 * Feeds a pager from two parallel lists, pairing each added fragment with its tab title at the
 * same index. The pager reads the page count, the page and the title back by position.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Enables swiping between pages
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    private final ArrayList<String> titleList = new ArrayList<>();

    public TabPagerAdapter(FragmentManager manager) {
        // Only the page on screen is resumed, and the other pages the adapter holds stop at
        // started.
        super(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titleList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * Appending to both lists in one call keeps them the same length, so any position valid for
     * getItem is valid for getPageTitle.
     */
    public final void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }
}
