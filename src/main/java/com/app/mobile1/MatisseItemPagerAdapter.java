/*
 * Pages through media items in a fragment pager, building each page with MediaFragmentFactory from
 * the item at that position. Items only grow through addItems, and setPrimaryItem reports the
 * current position to the listener.
 */
package com.app.mobile1;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

public class MatisseItemPagerAdapter extends FragmentPagerAdapter {

    public OnPageSelectedListener listener;

    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    public ArrayList<Item> items = new ArrayList<>();

    public MatisseItemPagerAdapter(FragmentManager fm, OnPageSelectedListener listener) {
        super(fm);
        this.listener = listener;
    }

    public void addItems(List<Item> additionalItems) {
        // The pager sees the larger count only after notifyDataSetChanged is called, and this
        // method does not call it.
        items.addAll(additionalItems);
    }

    public Item getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        Item item = items.get(position);
        return MediaFragmentFactory.createFragment(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager calls setPrimaryItem on layout passes, not only when the page changes, so the
        // listener can receive the same position several times.
        super.setPrimaryItem(container, position, object);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }
}
