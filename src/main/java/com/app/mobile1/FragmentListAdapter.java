/*
 * Feeds a ViewPager2 from a list of fragments. The page count is the list's size, and each
 * position gets the fragment at that index through ListUtils.getOrNull.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentStateAdapter {

    /**
     * Not final and publicly reassignable; it must be non-null, because getItemCount calls size on
     * it.
     */
    public List<Fragment> fragments;

    public FragmentListAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return ListUtils.getOrNull(fragments, position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
