/*
 * Hosts five match-list pages for one match type and optional league under a sliding tab strip,
 * with an unread-style badge on the fifth tab. The badge shows how many matches are followed for
 * this type. Arguments are read in initArguments, initView finds the views and builds the pager,
 * and initObservers refreshes the badge on follow-count changes and hides it on logout. The
 * selected tab is tracked in currentPage and saved to ScoreTabCache both on selection and on
 * resume.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.MatchItem;
import com.fennevo.mobile.baselib.entity.LogoutEvent;

import java.util.ArrayList;
import java.util.List;

public class MatchTabFragment2 extends BaseFragment6 {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public MsgView unreadBadge;
    /**
     * Holds the MatchEnum code passed to newInstance. It also selects which follow-count event
     * this fragment listens to.
     */
    public int matchType = 0;
    /**
     * -1 means no league. In that case the notice-config icon is shown; otherwise it is hidden.
     */
    public int leagueId = -1;

    // 监听页面切换的监听器
    public ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Titles line up by index with the pages added in setupViewPager; the fifth, 关注, carries the
     * badge.
     */
    public String[] tabTitles = {"完整", "进行中", "赛程", "赛果", "关注"};

    // 当前选中的页面位置
    public int currentPage = 0;

    public static MatchTabFragment2 newInstance(MatchEnum matchEnum, int leagueId) {
        Bundle args = new Bundle();
        args.putInt("matchType", matchEnum.code);
        args.putInt("leagueId", leagueId);

        MatchTabFragment2 fragment = new MatchTabFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        Bundle args = getArguments();
        if (args == null) return;
        matchType = args.getInt("matchType");
        // The default matters here: a missing leagueId means no league filter, while a missing
        // matchType becomes 0.
        leagueId = args.getInt("leagueId", -1);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_match_tab;
    }

    @Override
    public void setupListeners() {
        findChildView(ViewIds.iv_notice_config).setOnClickListener(view -> {
            onNoticeClick(view);
        });
    }


    public static void onNoticeClick(View view) {
        String action = "";
        // Posts an empty string purely as a signal on the MATCH_NOTICE_CONFIG channel; observers
        // elsewhere react to the event, not to its value.
        LiveEventBus.get("MATCH_NOTICE_CONFIG", String.class).post(action);
    }

    /**
     * Index 4 is the last tab. Both the badge view and its margin are looked up by this index.
     */
    public final int getMsgTabIndex() {
        return 4;
    }

    public int getLeagueId() {
        return leagueId;
    }

    public String getCurrentTabTitle() {
        // Guards against currentPage running past the titles and returns an empty string in that
        // case.
        if (tabTitles.length > currentPage) {
            return tabTitles[currentPage];
        }
        return "";
    }

    @Override
    public void initData() {

    }

    public final void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // The second argument runs 0, 2, 1, 3, 4, so the page position does not equal the code
        // passed. The second and third tabs get codes 2 and 1 to match their titles.
        fragments.add(MatchListFragment2.newInstance(matchType, 0, leagueId));
        fragments.add(MatchListFragment2.newInstance(matchType, 2, leagueId));
        fragments.add(MatchListFragment2.newInstance(matchType, 1, leagueId));
        fragments.add(MatchListFragment2.newInstance(matchType, 3, leagueId));
        fragments.add(MatchListFragment2.newInstance(matchType, 4, leagueId));

        viewPager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // A limit equal to the page count keeps all five list fragments alive, so switching tabs
        // does not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles);
        tabLayout.setSnapOnTabClick(true);

        if (pageChangeListener != null) {
            viewPager.addOnPageChangeListener(pageChangeListener);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // Saved with false here and with true in onResume, so ScoreTabCache can tell a tab
                // switch from a return to the screen.
                ScoreTabCache.getInstance().saveTabKey(3, tabTitles[position], false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The badge must exist before updateBadge runs at the end of setup, which is why
        // updateBadge returns early while it is null.
        unreadBadge = tabLayout.getMsgView(getMsgTabIndex());
        unreadBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        unreadBadge.setTextColor(ColorUtils3.getColor(unreadBadge.getContext(), ColorIds.badge_text_color));
        unreadBadge.setMinWidth((int) ResourceUtils.getDimension(DimenIds.dp_14));
        unreadBadge.setGravity(Gravity.CENTER);
        unreadBadge.setBackgroundColor(ColorUtils3.getColor(unreadBadge.getContext(), ColorIds.badge_bg_color));
        unreadBadge.setCornerRadius((int) ResourceUtils.getDimension(DimenIds.dp_7));
        unreadBadge.setStrokeWidth(0);
        unreadBadge.setPadding((int) ResourceUtils.getDimension(DimenIds.dp_2), (int) ResourceUtils.getDimension(DimenIds.dp_1), (int) ResourceUtils.getDimension(DimenIds.dp_2), (int) ResourceUtils.getDimension(DimenIds.dp_1));
        tabLayout.setMsgMargin(getMsgTabIndex(),
                (int) ResourceUtils.getDimension(DimenIds.dp_5),
                (int) ResourceUtils.getDimension(DimenIds.dp_3));

        // Sets the badge from the current follow count once at setup. After that, only
        // collection-change events update it.
        updateBadge();
    }

    public void lazyLoad() {

    }

    @Override
    public void initView() {
        tabLayout = findViewById(ViewIds.tab_layout);
        viewPager = findViewById(ViewIds.view_pager);
        // A league-scoped screen hides the icon with INVISIBLE rather than GONE, so the header
        // keeps its layout.
        if (getLeagueId() != -1) {
            findChildView(ViewIds.iv_notice_config).setVisibility(View.INVISIBLE);
        } else {
            findChildView(ViewIds.iv_notice_config).setVisibility(View.VISIBLE);
        }
        // Runs after both views are assigned, because setupViewPager uses them without null
        // checks.
        setupViewPager();
    }

    public final void updateBadge() {
        if (unreadBadge == null) {
            return;
        }
        List<MatchItem> collectionMatches = MatchCollectionManager.getInstance().getMatchesByGame(matchType);
        int size = collectionMatches.size();
        // Zero hides the badge. Counts above 99 show "99", so 150 followed matches display as
        // "99". Anything else shows the exact count.
        if (size == 0) {
            unreadBadge.setVisibility(View.INVISIBLE);
        } else if (size > 99) {
            unreadBadge.setVisibility(View.VISIBLE);
            unreadBadge.setText("99");
        } else {
            unreadBadge.setVisibility(View.VISIBLE);
            unreadBadge.setText(String.valueOf(collectionMatches.size()));
        }
    }

    @Override
    public void initObservers() {

        // The channel name ends with matchType, so each fragment only hears changes for its own
        // match type.
        LiveEventBus.get("MATCH_COLLECTION_NUM_CHANGE" + matchType, Boolean.class).observe(this, aBoolean -> {
            MatchTabFragment2.this.onCollectionNumChanged(aBoolean);
        });


        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEvent -> {
            MatchTabFragment2.this.onLogout(logoutEvent);
        });
    }


    private void onCollectionNumChanged(Boolean data) {
        updateBadge();
    }

    private void onLogout(LogoutEvent data) {
        // Only hides the badge. It stays hidden until the next collection-change event calls
        // updateBadge.
        unreadBadge.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置页面切换监听器
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewTracker.INSTANCE.attachShockListeners(tabLayout);
        // currentPage starts at 0 and is only set by onPageSelected, so returning to the screen
        // restores and re-saves the last selected tab.
        ScoreTabCache.getInstance().saveTabKey(3, tabTitles[currentPage], true);
        viewPager.setCurrentItem(currentPage);
    }
}
