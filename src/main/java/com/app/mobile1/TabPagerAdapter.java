package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<TabItem> tabs;

    public TabPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<TabItem> tabs) {
        // Only the visible fragment reaches RESUMED; the others stop at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    public TabItem getTab(int position) {
        return tabs.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from fragments, so tabs needs at least as many entries or getTab and
        // getPageTitle throw.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }
}
