package com.app.mobile1;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages come straight from the given list, which is stored as is. getCount and getItem follow
 * later changes to it.
 */
public class TabPagerAdapter extends FragmentStatePagerAdapter {


    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);

        fragments = list;
    }


    public TabPagerAdapter(FragmentManager fm, List<Fragment> list, List<String> list2) {
        super(fm);
        titles = list2;
        fragments = list;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional, and without them every page gets "". When they are given, they need
        // an entry for each position.
        if (!CollectionUtils.isEmpty(titles)) {
            return titles.get(position);
        }
        return "";
    }
}
