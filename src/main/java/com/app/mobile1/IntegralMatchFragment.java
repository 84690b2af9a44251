/*
 * Shows a season's standings as a strip of group tabs, each backed by a child fragment placed in
 * contentContainer. The tab list comes from viewModel.loadIntegralTabs(seasonId), and the
 * integralTabs observer either passes it to buildTabs or shows a placeholder. buildTabs and tab
 * clicks call showChildFragment, which reuses or creates a child by group name, hides the previous
 * child and records the new one in currentFragment. The float tab sets subType and forwards it to
 * that child. It hides while the scroll view is dragged and fades back on release unless a
 * promotion child is shown. Season selection events replace seasonId and reload the tabs.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.HidePageLoading;
import com.fennevo.mobile.baselib.api.data.IntegralTabBean;
import com.fennevo.mobile.baselib.api.data.MatchLibSeason;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.kqd.ui.a.activity.SFootBSPsActivity;
import com.fennevo.mobile.kqd.ui.match.widget.MatchFloatTab;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * <pre>
 *     desc  : [比赛库]比赛/赛程积分
 * </pre>
 */
public class IntegralMatchFragment extends BaseFragment6 {

    public SmartRefreshLayout refreshLayout;
    public NestedScrollView scrollView;
    public LinearLayout tabContainer;
    public FrameLayout contentContainer;
    public PlaceholderView placeholderView;
    public MatchFloatTab floatTab;

    // 类型 1全部 2主场 3客场 4上半场 5下半场 10篮球全部 11篮球主场 12篮球客场
    public int subType = 1;
    /**
     * Created in initViewModel, so initData, onRefresh and the observers assume that has already
     * run.
     */
    public MatchIntegralViewModel viewModel;
    /**
     * seasonId is read from the host activity and replaced by season selection events, and every
     * child gets it. recentSeasonId comes from the arguments and is only passed when a child is
     * created.
     */
    public String seasonId, recentSeasonId;
    /**
     * Defaults to 1 and is replaced from the arguments. Bundle.getInt yields 0 when the key is
     * absent from a non-null bundle.
     */
    public int sportType = 1;
    /**
     * Set to the inverse of the shown child's promotion flag, and checked on touch release before
     * fading the float tab back in.
     */
    public boolean floatTabEnabled = false;
    /**
     * The child shown last. It is hidden when another child is shown, and the float tab listener
     * casts it to IntegralFragment.
     */
    public Fragment currentFragment;
    public LifecycleHandler lifecycleHandler;

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * The argument keys here must match the ones read back in initArguments.
     */
    public static IntegralMatchFragment newInstance(int sportType, String recentlySeasonId) {
        Bundle args = new Bundle();
        IntegralMatchFragment fragment = new IntegralMatchFragment();
        args.putInt("MATCH_LIB_SPORT_TYPE", sportType);
        args.putString("recentlySeasonId", recentlySeasonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments() {
        super.initArguments();
        // 读取参数
        if (getArguments() != null) {
            // With no arguments, sportType stays 1 and recentSeasonId stays null.
            sportType = getArguments().getInt("MATCH_LIB_SPORT_TYPE");
            recentSeasonId = getArguments().getString("recentlySeasonId");
        }
        // 取当前Activity选择的赛程id
        if (getActivity() instanceof SFootBSPsActivity) {
            // Only an SFootBSPsActivity host supplies a season id. Otherwise seasonId stays null
            // until a season selection event arrives.
            seasonId = ((SFootBSPsActivity) getActivity()).getSeasonId2();
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.j6q;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRefresh() {
        // The loading placeholder is cleared by the integralTabs observer or by the hide-loading
        // event.
        showPlaceholderLoading();
        viewModel.loadIntegralTabs(seasonId);
    }

    @Override
    public void initData() {
        viewModel.loadIntegralTabs(seasonId);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchIntegralViewModel.class);
        lifecycleHandler = new LifecycleHandler(this);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(ViewIds4.dcw);
        initRefreshLayout();
        scrollView = findViewById(ViewIds4.qu);
        tabContainer = findViewById(ViewIds4.dcg);
        contentContainer = findViewById(ViewIds4.dcn);
        placeholderView = findViewById(ViewIds4.ce);
        floatTab = findViewById(ViewIds4.dcc);
        floatTab.setSportType(sportType);
        // Each branch returns false, so the scroll view still handles the gesture itself. The
        // listener only toggles the float tab: it is hidden while moving and shown again on up or
        // cancel if floatTabEnabled.
        scrollView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_SCROLL:
                    // 隐藏浮动球
                    floatTab.setVisibility(View.GONE);
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (floatTabEnabled) {
                        fadeInFloatTab();
                    }
                    return false;
                default:
                    return false;
            }
        });
        // Pull-to-refresh is turned off, so reloads come only from onRefresh, initData or the
        // season event.
        setRefreshEnabled(false);
    }

    @Override
    public void onViewCreated(View view) {
    }

    public boolean shouldRegisterEventBus() {
        return true;
    }

    @Override
    public void initObservers() {
        // 监听Tab列表
        viewModel.integralTabs.observe(this, result -> {
            // The loading and refresh states are cleared before branching. A non-null result
            // without data shows its own error message, and a null result shows an error with
            // empty text. Both failure paths hide the tab strip and the float tab.
            hidePlaceholderLoading();
            finishRefresh();
            if (result != null && result.getData() != null) {
                List<IntegralTabBean> list = result.getData();
                buildTabs(list);
            } else {
                if (result != null && result.getData() == null) {
                    showPlaceholderMessage(result.getErrorMsg());
                } else {
                    showPlaceholderError("");
                }
                tabContainer.setVisibility(View.GONE);
                floatTab.setVisibility(View.GONE);
            }
        });
        // 监听Tab类型切换回调
        floatTab.setOnMatchTabSelectedListener(new MatchFloatTab.OnFloatTabSelectedListener() {
            @Override
            public void onTabSelected(String tabName, int code) {
                // Maps the float tab code to subType: football 1 to 5, basketball 10 to 12. An
                // unmatched code keeps the previous subType but is still forwarded. The cast
                // expects the current child to be an IntegralFragment, since the float tab is
                // hidden when a promotion child is shown.
                if (code == MatchEnum.MATCH_FOOTBALL_ALL.code) {
                    subType = 1;
                } else if (code == MatchEnum.MATCH_FOOTBALL_HOST.code) {
                    subType = 2;
                } else if (code == MatchEnum.MATCH_FOOTBALL_AWAY.code) {
                    subType = 3;
                } else if (code == MatchEnum.MATCH_FOOTBALL_HALF_UP.code) {
                    subType = 4;
                } else if (code == MatchEnum.MATCH_FOOTBALL_HALF_DOWN.code) {
                    subType = 5;
                } else if (code == MatchEnum.MATCH_BASKETBALL_ALL.code) {
                    subType = 10;
                } else if (code == MatchEnum.MATCH_BASKETBALL_HOST.code) {
                    subType = 11;
                } else if (code == MatchEnum.MATCH_BASKETBALL_AWAY.code) {
                    subType = 12;
                }
                ((IntegralFragment) currentFragment).switchFloatTabType(subType);
            }
        });

        // 监听停止刷新请求
        LiveEventBus.get("KEY_HIDE_LAST_PAGE_LOADING", HidePageLoading.class)
                .observe(this, hidePageLoading -> {
                    // Another page posts this event to stop this page's loading and refresh
                    // indicators.
                    hidePlaceholderLoading();
                    finishRefresh();
                });
        // 监听选择赛程事件
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class)
                .observe(this, data -> {
                    // Events with a null or empty season id are ignored. The loading placeholder
                    // is shown only when the tab name is "积分", but the reload always runs.
                    if (data != null && !TextUtils.isEmpty(data.getSeasonId())) {
                        seasonId = data.getSeasonId();
                        if ("积分".equals(data.getTabName())) {
                            showPlaceholderLoading();
                        }
                        viewModel.loadIntegralTabs(seasonId);
                    }
                });
    }

    /**
     * 淡入显示浮动Tab
     */
    public final void fadeInFloatTab() {
        if (floatTab != null) {
            // Fades in over 50 ms; does nothing before initView has assigned floatTab.
            ViewAnimator.fadeIn(floatTab, 50L);
        }
    }

    /**
     * 构建Tab
     */
    public final void buildTabs(List<IntegralTabBean> tabs) {
        // A null or empty list hides the strip and the float tab and shows the "暂无数据" message.
        if (tabs != null && tabs.size() > 0) {
            // Old tab views are removed first, so each reload rebuilds the strip instead of
            // appending to it.
            tabContainer.removeAllViews();
            int tabSize = tabs.size();
            // With a single group no strip is shown, and its child opens at once with type 1.
            if (tabSize == 1) {
                tabContainer.setVisibility(View.GONE);
                showChildFragment(tabs.get(0).getGroupId(), tabs.get(0).getGroupName(), 1, tabs.get(0).promotionFlag);
                return;
            }
            int screenWidth = ScreenUtils2.getScreenWidth();
            for (int i = 0; i < tabSize; i++) {
                // The loop index is copied so the click listener can capture it.
                int index = i;
                TextView tabView = (TextView) LayoutInflater.from(getContext()).inflate(LayoutIds6.jb9, null);
                tabView.setText(tabs.get(i).getGroupName());
                // The first tab is always selected and shown with type 1, whatever subType
                // currently holds.
                if (i == 0) {
                    tabView.setSelected(true);
                    showChildFragment(tabs.get(i).getGroupId(), tabs.get(i).getGroupName(), 1, tabs.get(i).promotionFlag);
                } else {
                    tabView.setSelected(false);
                }
                LinearLayout.LayoutParams tabParams;
                // Up to four tabs share the screen width. For example, with a 1080 px screen, 3
                // tabs and a density of 3, each tab is 1080/3 - 48 = 312 px wide. With five or
                // more tabs, each gets a fixed 100 dp. Every tab has a 12 dp left margin, and the
                // last one also gets a 12 dp right margin.
                if (tabSize <= 4) {
                    tabParams = new LinearLayout.LayoutParams(screenWidth / tabSize - DensityUtils.dp2px(16f), DensityUtils.dp2px(32f));
                } else {
                    tabParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(100f), DensityUtils.dp2px(32f));
                }
                tabParams.leftMargin = DensityUtils.dp2px(12f);
                if (tabSize - 1 == i) {
                    tabParams.rightMargin = DensityUtils.dp2px(12f);
                }
                tabView.setLayoutParams(tabParams);
                tabContainer.addView(tabView);
                tabView.setOnClickListener(new SingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // A click reopens the group with the current subType, so a float tab
                        // choice carries over between groups.
                        ViewTracker.INSTANCE.vibrateIfAllowed();
                        showChildFragment(tabs.get(index).getGroupId(), tabs.get(index).getGroupName(), subType, tabs.get(index).promotionFlag);
                        setTabSelected(index);
                    }
                });
            }
            tabContainer.setVisibility(View.VISIBLE);
        } else {
            tabContainer.setVisibility(View.GONE);
            floatTab.setVisibility(View.GONE);
            showPlaceholderMessage("暂无数据");
        }
    }

    /**
     * 设置Tab选中
     */
    public final void setTabSelected(int index) {
        // Only the child at index is selected. An out-of-range index deselects every tab.
        if (tabContainer != null && tabContainer.getChildCount() > 0) {
            for (int i = 0; i < tabContainer.getChildCount(); i++) {
                TextView tab = (TextView) tabContainer.getChildAt(i);
                if (i == index) {
                    tab.setSelected(true);
                } else {
                    tab.setSelected(false);
                }
            }
        }
    }

    /**
     * 显示Tab内容
     */
    public final void showChildFragment(String groupId, String fragmentTag, int type, boolean isPromotion) {
        // Children are found by tag, which is the group name, so groups with the same name share
        // one fragment. An existing child gets new parameters and reloads. A new one is added to
        // contentContainer. Promotion groups use IntegralTabFragment and hide the float tab.
        floatTabEnabled = !isPromotion;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (!isPromotion) {
            if (fragment != null) {
                IntegralFragment f = (IntegralFragment) fragment;
                f.updateParams(groupId, seasonId, type, sportType);
                f.initData();
            } else {
                fragment = IntegralFragment.newInstance(groupId, seasonId, recentSeasonId, type, fragmentTag, sportType);
                transaction.add(ViewIds4.dcn, fragment, fragmentTag);
            }
        } else {
            floatTab.setVisibility(View.GONE);
            if (fragment != null) {
                IntegralTabFragment f = (IntegralTabFragment) fragment;
                f.updateArguments(groupId, seasonId, type, sportType);
                f.onRefresh();
            } else {
                fragment = IntegralTabFragment.newInstance(groupId, seasonId, recentSeasonId, type, fragmentTag, sportType);
                transaction.add(ViewIds4.dcn, fragment, fragmentTag);
            }
        }
        // The previous child is hidden before the new one is shown. When both are the same
        // fragment, the show that follows leaves it visible.
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(fragment);
        currentFragment = fragment;
        // commitAllowingStateLoss does not throw if the state was already saved, but the change
        // can be lost when the state is restored.
        transaction.commitAllowingStateLoss();
    }

}
