/*
 * Supplies ViewPager2 pages from a list of fragments paired by index with TabItem entries. Both
 * lists are public fields that the constructor leaves null, so callers must assign them before the
 * pager asks for items.
 */
package com.app.mobile1;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

// ViewPager2 적응자

 public class TabFragmentAdapter extends FragmentStateAdapter {
  public List<Fragment> fragments;

  public List<TabItem> items;

  @NonNull
  @Override
  public Fragment createFragment(int position) {

   return fragments.get(position);
  }


  public TabItem getItem(int position) {

   return items.get(position);
  }


  @Override
  public int getItemCount() {

   // The count comes from items, so fragments needs at least as many entries or createFragment
   // throws.
   return items.size();
  }


  protected TabFragmentAdapter(@NonNull Fragment fragment) {

   super(fragment);
  }
 }
