/*
 * Shows three ranking lists in a swipeable pager with a sliding tab strip, plus left and right
 * edge indicators that follow the current page. initView finds the views and ties the tabs to the
 * pages. setupListeners toggles the indicators when a page is selected, so it depends on initView
 * having already assigned viewPager and both indicators.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment3 extends BaseFragment6 {
    public ViewPager viewPager;
    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static RankingFragment3 newInstance(){
        Bundle args = new Bundle();
        RankingFragment3 fragment = new RankingFragment3();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void initView() {
        SlidingTabLayout tabLayout = (SlidingTabLayout) findViewById(IdRes3.tab_layout);
        rightIndicator = findChildView(IdRes3.right_indicator);
        leftIndicator = findChildView(IdRes3.left_indicator);
        viewPager = (ViewPager) findViewById(IdRes3.view_pager);

        List<String> tabTitleList = new ArrayList<>();
        final List<Fragment> fragments = new ArrayList<>();
        // Titles pair with fragments by list index: the first title shows the list created with
        // argument 2, the second with 3, the third with 0.
        tabTitleList.add("周榜");
        tabTitleList.add("月榜");
        tabTitleList.add("总榜");

        fragments.add(RankListFragment.newInstance(2));
        fragments.add(RankListFragment.newInstance(3));
        fragments.add(RankListFragment.newInstance(0));

        // Uses the child fragment manager, so the page fragments are managed by this fragment
        // rather than by its activity.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager,tabTitleList);
        tabLayout.setSnapOnTabClick(false);

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_ranking;
    }

    @Override
    public void initData() {

    }

    public View rightIndicator;
    public View leftIndicator;

    @Override
    public void setupListeners() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                boolean right = false;
                boolean left = false;
                // Position 2 is the last of the three pages and shows only the right indicator,
                // position 0 shows only the left one, and page 1 hides both.
                if(position==2){
                    right = true;
                }
                if(position==0){
                    left= true;
                }
                RankingFragment3.getRightIndicator(RankingFragment3.this).setVisibility(right? View.VISIBLE:View.GONE);
                RankingFragment3.getLeftIndicator(RankingFragment3.this).setVisibility(left? View.VISIBLE:View.GONE);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onViewClick(View v) {

    }

    public static View getRightIndicator (RankingFragment3 fragment)
    {
        return fragment.rightIndicator;
    }

    public static View getLeftIndicator (RankingFragment3 fragment)
    {
        return fragment.leftIndicator;
    }
}
