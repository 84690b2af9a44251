/*
 * Shows a player's data as three swipeable tabs with titles. initView reads the player id, adds
 * the titles and a PlayerDataFragment for each tab in matching order, and links the pager to the
 * sliding tab bar.
 */
package com.app.mobile1;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PlayerTabFragment extends BaseFragment6 {

    public String playerId;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * The argument is stored under "playerId", which initView reads back.
     */
    public static PlayerTabFragment newInstance(String type) {
        PlayerTabFragment f = new PlayerTabFragment();
        Bundle args = new Bundle();
        args.putString("playerId", type);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.fragmentPlayerTab;
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initView() {
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            playerId = arguments.getString("playerId", "");
        } else {
            // Without arguments, an empty Bundle yields the default, so playerId ends up as ""
            // either way.
            playerId = new Bundle().getString("playerId", "");
        }

        tabLayout = (SlidingTabLayout) findViewById(ViewIds5.tabLayout);
        viewPager = (ViewPager) findViewById(ViewIds5.viewPager);

        // Both lists are cleared first, so a second initView call does not add duplicate tabs.
        titles.clear();
        fragments.clear();
        titles.add(ResourceUtils.getString(StringRes6.playerSummaryTab));
        titles.add(ResourceUtils.getString(StringRes6.profileSubTotalTab));
        titles.add(ResourceUtils.getString(StringRes6.checkInTab));

        // Each fragment's position must match its title's position above.
        fragments.add(PlayerDataFragment.newInstance(PlayerSummaryFragment.class, playerId));
        fragments.add(PlayerDataFragment.newInstance(ProfileSubTotalViewModel.class, playerId));
        fragments.add(PlayerDataFragment.newInstance(CheckInViewModel.class, playerId));

        TabFragmentPagerAdapter mPagerAdapter2 = new TabFragmentPagerAdapter(getChildFragmentManager(),
                fragments);
        viewPager.setAdapter(mPagerAdapter2);
        // The limit equals the page count, 3, so every tab's page stays alive while the user
        // swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, titles);
        tabLayout.setCurrentTab(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupListeners() {

    }

}
