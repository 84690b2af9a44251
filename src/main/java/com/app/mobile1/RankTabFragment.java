/*
 * Hosts two AnchorFollowFragment pages in a ViewPager, with a two-item Selector as tabs, both
 * built for the anchor from the LiveRoomParams arguments. Page 0 uses type 0 and page 1 uses type
 * 1. Selecting a page syncs the selector and reloads that page. A tab change event on a channel
 * named after the room's liveUUID reloads both pages. One fragments list is shared by the pager
 * adapter and applyRankTypes.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;

import java.util.ArrayList;
import java.util.List;

public class RankTabFragment extends BaseFragment6 {

    public AnchorListViewModel viewModel;


    public Selector tabSelector;
    public ViewPager viewPager;
    /**
     * The same list instance goes to RankPagerAdapter, so the pager and applyRankTypes see the
     * same two pages.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public LiveRoomParams liveRoomParams;
    @Override public boolean isLazyLoad() {
        return true;
    }

    public static RankTabFragment newInstance(LiveRoomParams params) {
        RankTabFragment fragment = new RankTabFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public int getLayoutId() {
        return R.layout.n5;
    }

    @Override public void initData() {
        initRankTypes();
    }

    @Override public void initArguments() {
        viewModel = getViewModel(AnchorListViewModel.class);
        // Missing params become an empty LiveRoomParams, so the getAnchorId and getLiveUUID calls
        // below have an object to read.
        liveRoomParams=BundleUtil.getSerializable(getArguments(),LiveRoomParams.class);
        if(liveRoomParams==null){
            liveRoomParams=new LiveRoomParams();
        }
    }

    @Override public void initView() {
        // The first time the view is built, fragments is still empty, so this call returns early.
        // Later calls from initData and the tab event find both pages.
        initRankTypes();
        viewPager = findViewById(R.id.jm6);
        tabSelector = findViewById(R.id.jmb);
        tabSelector.setItems( "日榜","周榜");
        // This guard stops the pages from being added a second time when initView runs again on
        // the same instance.
        if (fragments.isEmpty()) {
            fragments.add(AnchorFollowFragment.newInstance(liveRoomParams.getAnchorId(),0));
            fragments.add(AnchorFollowFragment.newInstance(liveRoomParams.getAnchorId(),1));
        }
        PagerAdapter adapter = new RankPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps both pages alive while the user switches between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(0);

        tabSelector.setSelectItemNoAction(0);
        tabSelector.setBackground(ColorUtils3.getDrawable(tabSelector.getContext(), R.drawable.lc));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override public void onPageSelected(int position) {
                tabSelector.setSelectItemNoAction(position);
                try{

                    Fragment fragment= fragments.get(position);
                    if(fragment!=null&&fragment instanceof AnchorFollowFragment){

                        // The type set always equals the page position, and the page is reloaded
                        // each time it is selected. Any exception is printed and ignored.
                        if(position==0){
                            ((AnchorFollowFragment)fragment).setType(0);
                            ((AnchorFollowFragment)fragment).loadData(true);
                        }else{
                            ((AnchorFollowFragment)fragment).setType(1);
                            ((AnchorFollowFragment)fragment).loadData(true);
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override public void onPageScrollStateChanged(int state) {

            }
        });
        tabSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override public void onItemClick(int position) {

                // The pager then reports the page change to onPageSelected above, which does the
                // reload.
                viewPager.setCurrentItem(position);
            }
        });
        ViewTracker.INSTANCE.attachShockListeners(tabSelector);
    }

    @Override
    public void initObservers(){
        // Only events for this room's channel arrive here. Both pages reload only when the message
        // equals the fixed string below.
        LiveEventBus.get("KEY_LIVE_TAB_CHANGE_EVENT"+liveRoomParams.getLiveUUID(),String.class).observe(this, new Observer<String>() {
            @Override public void onChanged(@Nullable String msg) {
                if("\u6392\u884c\u699c".equals(msg)){

                    applyRankTypes();
                }
            }
        });
    }
    @Override public void onViewCreated(View rootView) {

    }


    public final void initRankTypes() {
        applyRankTypes();
    }

    /**
     * The casts expect AnchorFollowFragment at index 0 and index 1. A wrong type or a missing page
     * throws, and the exception is printed and ignored. Both pages reload, not just the visible
     * one.
     */
    public final void applyRankTypes() {
        try {
            if (fragments == null || fragments.isEmpty()) {
                return;
            }
            AnchorFollowFragment day = (AnchorFollowFragment) fragments.get(0);
            day.setType(0);
            day.loadData(true);
            AnchorFollowFragment week = (AnchorFollowFragment) fragments.get(1);
            week.setType(1);
            week.loadData(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * getItem returns the instances already in the shared list rather than creating new ones.
     */
    public static class RankPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public RankPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
