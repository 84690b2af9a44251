/*
 * A pager adapter that serves a fixed list of fragments with optional page titles. Only the
 * current page's fragment is resumed.
 */
package com.app.mobile1;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter {
    public String[] titles;
    public final List<Fragment> fragments;
    public PagerFragmentAdapter(@NonNull FragmentManager fragmentManager, List<Fragment> fragments) {
        // With this behaviour, only the visible fragment reaches RESUMED; the others stop at
        // STARTED.
        super(fragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null fragment list gives an empty pager instead of failing.
        if (fragments == null){
            return 0;
        }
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
        if (titles == null || titles.length == 0){
            return "";
        }
        // When titles is set, it needs an entry for every position.
        return titles[position];
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // A failed state restore is printed and ignored, and the pager keeps its current state.
        try {
            super.restoreState(state, loader);
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }
}
