/*
 * Shows one tab per battle id of a match, with each tab's fragment chosen by the page type.
 * newInstance packs the arguments and initArguments reads them back. initData then copies the
 * match's battle ids into battleIds and calls setupTabs, which builds the titles and fragments,
 * attaches them to the pager and picks the starting tab. A refresh event on the event bus starts
 * BattleIdsCheckTask. That task rewrites battleIds through the static accessors and calls
 * reloadTabs when the ids changed.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.MatchInfo;
import com.fennevo.mobile.kqd3.model.MatchStatus;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/E_MATCH/DOTA_OUTS_FRAGMENT")
public class MatchTabFragment extends BaseFragment6 {

    public ViewPager viewPager;

    public SlidingTabLayout tabLayout;

    public final List<String> tabTitles = new ArrayList<>();

    public final List<Fragment> tabFragments = new ArrayList<>();

    public MatchInfo matchInfo;

    public String pageType;

    public String battleId;

    /**
     * This is the working copy of the match's ids. The check task compares it with matchInfo's ids
     * and refills it in place, so the same list object stays shared.
     */
    public final List<String> battleIds = new ArrayList<>();

    public PlaceholderView placeholderView;

    public static MatchTabFragment newInstance(MatchInfo matchInfo, String pageType, String battleId) {
        MatchTabFragment fragment = new MatchTabFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("MATCH_INFO", matchInfo);
        arguments.putString("MATCH_PAGE_TYPE", pageType);
        arguments.putString("MATCH_BATTLE_ID", battleId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_match_tab;
    }

    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        matchInfo = bundle.getParcelable("MATCH_INFO");
        pageType = bundle.getString("MATCH_PAGE_TYPE");
        battleId = bundle.getString("MATCH_BATTLE_ID");
        // A missing match info is replaced with an empty one, so initData and setupTabs never
        // dereference a null matchInfo.
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    public void initView() {
        tabLayout = (SlidingTabLayout) findViewById(IdRes2.tab_layout);
        viewPager = (ViewPager) findViewById(IdRes2.view_pager);
        placeholderView = (PlaceholderView) findViewById(IdRes2.placeholder_view);
    }

    /**
     * Returns null for an empty or unknown page type. For example, "LOL_BATTLE" and "DOTA_BATTLE"
     * both map to the battle fragment. When this returns null, setupTabs leaves that tab out, so
     * the titles and fragments no longer line up.
     */
    public final Fragment createTabFragment(int index) {
        if (TextUtils.isEmpty(pageType)) return null;
        switch (pageType) {
            case "LOL_BATTLE":
            case "DOTA_BATTLE":
                return MatchBattleFragment.newInstance(matchInfo, index);
            case "LOL_OUTS":
            case "DOTA_OUTS":
            case "KOG_OUTS":
                return MatchOutsFragment.newInstance(matchInfo, index);
            case "CS_OUTS":
                return MatchDetailFragment7.newInstance(matchInfo, index);
            default:
                return null;
        }
    }

    @Override
    public void initData() {
        // Without a page type no tab fragment can be built, so setup is skipped and battleIds
        // keeps its previous contents.
        if (TextUtils.isEmpty(pageType)) return;
        battleIds.clear();
        battleIds.addAll(matchInfo.getBattleIds());
        setupTabs();
    }

    public final void setupTabs() {
        // With no ids, the placeholder's empty state shows and the tab strip is hidden, while the
        // pager keeps whatever adapter it had.
        if (battleIds == null || battleIds.isEmpty()) {
            showEmptyState();
            tabLayout.setVisibility(View.GONE);
            return;
        }
        hidePlaceholder();
        tabLayout.setVisibility(View.VISIBLE);
        tabTitles.clear();
        tabFragments.clear();

        // The value -1 means no id equalled the requested battleId; the status fallback at the end
        // then chooses the first or last tab.
        int curTab = -1;

        for (int i = 0; i < battleIds.size(); i++) {
            // Titles count from one, so index 0 is numbered 1, through
            // TimeFormatUtil.formatNumber.
            tabTitles.add("第" + TimeFormatUtil.formatNumber(i + 1) + "局");
            Fragment fragment = createTabFragment(i);
            if (fragment != null) {
                tabFragments.add(fragment);
            }

            if (TextUtils.equals(battleId, battleIds.get(i))) {
                curTab = i;
            }
        }

        // If any fragment came back null, the counts differ, for example three titles and two
        // fragments. The method then returns before touching the pager and listener, leaving the
        // old adapter in place.
        if (tabTitles.isEmpty() || tabFragments.isEmpty() || tabTitles.size() != tabFragments.size()) {
            return;
        }

        // Up to five tabs share the strip width equally; six or more keep their own widths.
        if (tabTitles.size() <= 5) {
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
        }

        viewPager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), tabFragments));
        // The limit equals the tab count, so every page stays alive and switching tabs never
        // recreates a fragment.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        tabLayout.setViewPager(viewPager, tabTitles);
        // onShow calls ViewTracker's vibrateIfAllowed whenever the listener reports a position;
        // onHide does nothing.
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onHide(int position) {

            }

            @Override
            public void onShow(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }
        });

        MatchStatus status = MatchStatus.typeOfValue(matchInfo.getStatus());
        // When no tab matched, matching, finished or cancelled matches open on the last game and
        // others open on the first. For example, a finished three-game match opens index 2.
        if (curTab == -1) {
            if (status == MatchStatus.MATCHING || status == MatchStatus.FINISH || status == MatchStatus.CANCEL) {
                viewPager.setCurrentItem(tabFragments.size() - 1);
            } else {
                viewPager.setCurrentItem(0);
            }
        } else {
            viewPager.setCurrentItem(curTab);
        }
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void initObservers() {
        // The observer is bound to this fragment's lifecycle; each event goes to
        // onRefreshRequested.
        LiveEventBus.get("MATCH_TIME_REFRESH", Boolean.class).observe(this, this::onRefreshRequested);
    }

    private void onRefreshRequested(Boolean o) {
        // The event's Boolean is ignored, and each event runs a new comparison task.
        TaskRunner.execute(new BattleIdsCheckTask(this, false));
    }

    @Override
    public void onRetry() {

    }

    /**
     * These static accessors give BattleIdsCheckTask the list, the match info and the tab rebuild.
     * The raw List type lets the task clear it and add the match's ids.
     */
    public static List getBattleIds(MatchTabFragment fragment) {
        return fragment.battleIds;
    }

    public static MatchInfo getMatchInfo(MatchTabFragment fragment) {
        return fragment.matchInfo;
    }

    public static void reloadTabs(MatchTabFragment fragment) {
        fragment.setupTabs();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
}
