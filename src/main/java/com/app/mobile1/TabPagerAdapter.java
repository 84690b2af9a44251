/*
 * Supplies fragments to a pager, one page per fragment. Page titles come from the tabs list, else
 * from the titles list, else an empty string.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;
    public List<TabItem> tabs;
    public List<String> titles;

    public TabPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<TabItem> tabs) {
        // With this behaviour, only the current fragment reaches the resumed state.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.tabs = tabs;
    }

    public TabPagerAdapter(FragmentManager fm, List<Fragment> list) {
        // This constructor uses the default behaviour and leaves tabs null, so getPageTitle falls
        // through to titles.
        super(fm);

        fragments = list;
    }

    public TabItem getTab(int position) {
        return tabs.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows fragments, so tabs or titles need at least that many entries.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (tabs != null) {
            return tabs.get(position).title;
        }
        if (!CollectionUtils.isEmpty(titles)) {
            return titles.get(position);
        }
        return "";
    }
}
