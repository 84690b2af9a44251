/*
 * Supplies a view pager with pages and tab titles kept side by side: fragments are appended one at
 * a time while titles are replaced as a whole array, and position n pairs the n-th fragment with
 * the n-th title. The base adapter is asked to resume only the page currently shown.
 */
package com.app.mobile1;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTitleAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    public String[] titles;

    public FragmentTitleAdapter(FragmentManager fm, List<String> titleList) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        titles = titleList.toArray(new String[0]);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void setTitles(List<String> titleList) {
        titles = titleList.toArray(new String[0]);
    }

    @Override
    public int getCount() {
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int index) {
        return fragments.get(index);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // An unset or empty title array gives every page a blank title; otherwise the array must
        // have an entry for every position up to getCount.
        if (titles == null || titles.length == 0) {
            return "";
        }
        return titles[position];
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        try {
            // A failure while restoring saved pager state is printed and swallowed, so the pager
            // keeps its current pages instead of crashing.
            super.restoreState(state, loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
