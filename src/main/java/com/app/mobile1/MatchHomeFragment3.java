/*
 * Runs the match-score home screen: a ViewPager of sport tabs driven by a HomeTabLayout, plus a
 * bottom data-tracking banner that can expand into a draggable sheet. Tabs for each WorldCupStore
 * league come first, followed by football, basketball, esports, tennis and baseball as FlagChecks
 * allow. Tab changes update the static matchType, the ChatRoomManager room ids held in
 * currentTabName and lastTabName, and TrackingRefreshManager subscriptions through
 * refreshSubscriptions. Most coordination runs over LiveEventBus keys that this fragment both
 * posts and observes; for example, the filter button's visibility is posted to
 * key_hide_filter_button and applied in updateFilterButton. initArguments must set the view models
 * before initData uses them, and initView must bind the views before initTabs or setupListeners
 * dereference them.
 */
package com.app.mobile1;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.mobile.user.ui.login.UserLoginActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.TeamDataTracking;
import com.fennevo.mobile.baselib.api.data.WorldCupBean;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.common.api.bean.ScoreLeagueTabBean;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.kqd.ui.a.adapter.DatatrackingListAdapter;
import com.fennevo.mobile.kqd.ui.c.ui.VideoCreativeCropActivity;
import com.fennevo.mobile.kqd.ui.home.ui.SysMLiActivity;
import com.fennevo.mobile.kqd.ui.match.filter.MsgVideoPlayerActivity;
import com.fennevo.mobile.kqd.ui.match.widget.HomeTabLayout;
import com.fennevo.mobile.kqd.ui.match.widget.ScoreModelSelectionView;
import com.fennevo.mobile.kqd3.ui.activity.ImAllMediaHistoryActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path lets the router library create this fragment from a path string instead of a
 * class reference.
 */
@Route(path = "/SCORE/MatchHomeFragment")
public class MatchHomeFragment3 extends BaseFragment6 {

    private RelativeLayout rlRoot;
    private ViewPager viewPager;
    private LinearLayout llTabBackground;
    private HomeTabLayout tabLayout;
    private View dataTrackSheet;
    private View trackMask;
    private FrameLayout flBannerContainer;
    private FrameLayout flBannerBackground;
    private Banner bannerView;
    private ImageView ivTabLeftIcon;
    private ImageView ivTabRightIcon;
    private RecyclerView rvDataTracking;
    private View emptyDataView;
    private TextView tvTabLeft;
    private TextView tvTabRight;
    /**
     * Always the inverse of the last value passed to setBannerVisible, so onHiddenChanged can
     * re-post the same shadow state when the fragment is shown again.
     */
    private boolean shadowVisible;
    /**
     * selectTrackingMode stores a new value only for a logged-in user; the secondary-data observer
     * and onResumeLoad read it to decide which tracking data to show.
     */
    private int trackingMode = 1;// 1 球队数据追踪 2即时盘面数据追踪
    private MatchViewModel3 matchViewModel;// 数据追踪viewModel
    private FollowViewModel scheduleViewModel;// 赛程viewModel
    /**
     * Index into tabItems and tabFragments, written by onTabPositionChanged and by the pager's
     * onPageSelected, and compared against the per-sport index fields below.
     */
    private int currentTabIndex = 0;
    /**
     * Room ids come from ChatRoomManager.getListRoomId; refreshSubscriptions compares the two to
     * decide which room to unsubscribe. Both hold "0" until initData sets them to the room for
     * type 1.
     */
    private String lastTabName = "0";// 上次绑定频道号
    private String currentTabName = "0";// 当前绑定房间号
    /**
     * Read from the "currentTab" fragment argument in initTabs, defaulting to 0, and used as the
     * first tab to select.
     */
    private int initialTab = 0;
    private int lastSelectedIndex = 0;
    private ScoreModelSelectionView modelSelectionView;
    /**
     * tabFragments and tabItems are parallel lists built together in initTabs, so one index gives
     * both a tab's page and its title.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    private List<TabItem> tabItems = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private FrameLayout flEsportGuide;
    private FrameLayout flDataContainer;
    private ImageView ivFilter;
    private ImageView ivHelp;
    private TextView tvReplay;
    private ImageView ivEsportGuide;
    /**
     * Computed from feature flags in initView; when true it keeps the filter button hidden for
     * football (matchType 1) and for the non-basketball branch of onPageSelected.
     */
    private boolean filterHidden = false;
    /**
     * Read for basketball in updateFilterButton and onPageSelected; while true, the filter button
     * stays hidden on that tab.
     */
    private boolean filterForced = false;
    /**
     * Created in initView as a LifecycleHandler; the delayed page-limit and subscribe posts are
     * skipped while it is still null.
     */
    private Handler handler = null;
    private boolean settingEnabled = true;
    /**
     * Static, so it is shared by every instance and read by other code through getMatchType;
     * initView resets it to 1 and onTabSelected rewrites it on each tab change.
     */
    private static int matchType = 1;//-2电竞 -1热门 1足球，2篮球 3棒球 5网球
    /*电竞：CS 101 LOL 102 KOG 103 DOTA 104 其他游戏 6*/
    private int footballTabIndex = 0;
    private int basketballTabIndex = 1;
    private int tennisTabIndex = 3;
    private int baseballTabIndex = 4;
    private int esportsTabIndex = 2;
    /**
     * Set to 5 or 3 by the KEY_MATCH_BASE_TENNIS event; onTabSelected uses it to decide whether a
     * tab titled "其他" behaves as tennis or as baseball.
     */
    private int otherTabType = 5;//其他默认网球
    /**
     * Set in onPageSelected from the selected index: 1 football, 2 basketball, 5 tennis, 6
     * esports, 3 baseball, 0 for any other tab. The only later test is whether it equals 1.
     */
    private int filterState = 1;
    /**
     * Starts at 340dp and is overwritten with the sheet's real height on each ACTION_DOWN on the
     * handle; it is the height that expand, snap-back and post-hide restore all target.
     */
    private int sheetDefaultHeight = ScreenUtils.dp2px(340);

    public static int getMatchType() {
        return matchType;
    }

    /**
     * Returns the value it stored, so a caller can assign and use it in one expression.
     */
    public static int setMatchType(int matchType2) {
        matchType = matchType2;
        return matchType2;
    }

    /**
     * Handles MATCH_LIST_CHANGE by mapping the selected esports game code to a room type,
     * following the field comment above: CS 101, LOL 102, KOG 103, DOTA 104, and 6 for any other
     * code. For example, posting MatchEnum.CS.code selects getListRoomId(101).
     */
    private void onMatchListChanged(Integer matchType2) {
        int TYPE_MATCH = 6;//其他游戏
        if (MatchEnum.CS.code == matchType2) {
            TYPE_MATCH = 101;
        } else if (MatchEnum.KOG.code == matchType2) {
            TYPE_MATCH = 103;
        } else if (MatchEnum.LOL.code == matchType2) {
            TYPE_MATCH = 102;
        } else if (MatchEnum.DOTA.code == matchType2) {
            TYPE_MATCH = 104;
        }
        LiveMessageRouter.setMode(TYPE_MATCH);
        // The old room id must move into lastTabName before currentTabName is replaced, because
        // refreshSubscriptions unsubscribes lastTabName when the two differ.
        this.lastTabName = this.currentTabName;
        this.currentTabName = ChatRoomManager.getInstance().getListRoomId(TYPE_MATCH);
        ChatRoomManager.getInstance().setSelectedTab(TYPE_MATCH);
        refreshSubscriptions(); // 刷新订阅
    }

    private void openSysMli(View v) {
        startActivity(new Intent(getActivity(), (Class<?>) SysMLiActivity.class));
    }

    /**
     * Keeps the esports typesetting flag both in memory and in MatchSettingsStore, so it persists
     * beyond this fragment.
     */
    private void onEsportTypesettingChanged(Boolean it) {
        this.settingEnabled = it;
        MatchSettingsStore.setEsportTypesetting(it);
    }

    /**
     * Handles KEY_FOOTBALL_TAB_CHANGE. The banner shows only when the flag is true, the
     * FOOTBALL_DATA_TRACKING setting is on (default true), primary tracking data has loaded, and
     * the current tab is not a world-cup tab.
     */
    private void onFootballTabChanged(Boolean it) {
        if (it && KvStorage.getBooleanOr("FOOTBALL_DATA_TRACKING", true) &&
                matchViewModel.getPrimaryTracking().getValue() != null) {
            List<WorldCupBean> worldCupList = WorldCupStore.getInstance().getWorldCups();
            // World-cup tabs occupy the first positions, so any index below the world-cup count is
            // one of them. With two world cups and football at index 2, currentTabIndex 2 is not
            // below 2, so the banner is shown.
            if (worldCupList != null && worldCupList.size() > 0 && currentTabIndex < worldCupList.size()) {
                setBannerVisible(false);
            } else {
                setBannerVisible(true);
            }
        } else {
            setBannerVisible(false);
        }
    }

    /**
     * Any collect event reloads the schedule; the scheduleList observer in initData then requests
     * follow status for the returned match ids.
     */
    private void onMatchCollectEvent(CollectEvent it) {
        scheduleViewModel.loadSchedule(1, 1, -1, LoadingState2.TIMER_LOADING);
    }

    /**
     * Observes KEY_MatchFilterEvent1. A false value labels the replay button "回查" and shows it
     * only for matchType 5, 3, 1 or 2; a true value hides it. The replay click handler acts only
     * while that label is set.
     */
    Observer<Boolean> filterObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean show) {
            if (!show) {
                MatchHomeFragment3.this.tvReplay.setText("回查");
                tvReplay.setVisibility(MatchHomeFragment3.getMatchType() == 5 || MatchHomeFragment3.getMatchType() == 3
                        || MatchHomeFragment3.getMatchType() == 1 || MatchHomeFragment3.getMatchType() == 2 ? View.VISIBLE : View.GONE);
            } else {
                MatchHomeFragment3.this.tvReplay.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Applies the show flag posted to key_hide_filter_button, mainly from onPageSelected. A null
     * flag counts as false, and the static matchType picks which rule applies.
     */
    private void updateFilterButton(Boolean show) {
        if (show == null) {
            show = false;
        }
        int i = matchType;
        // Esports (-2) skips this block and falls through to the tournament check at the end,
        // where the filter shows only while no tournament is chosen.
        if (i != -2) {
            // Tennis and baseball ignore the posted flag. The filter shows only while no
            // tournament is chosen in ScoreLeagueStore.
            if (i == 3 || i == 5) {
                ScoreLeagueTabBean leagueTabBean = ScoreLeagueStore.INSTANCE.getLiveData().getValue();
                if (leagueTabBean == null || TextUtils.isEmpty(leagueTabBean.getTournamentId())) {
                    ivFilter.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ivFilter.setVisibility(View.GONE);
                    return;
                }
            }
            // Types 6 to 9 share the esports tournament rule at the end; every other type is
            // decided here and returns.
            if (i != 6 && i != 7 && i != 8 && i != 9) {
                // The filter is hidden when the flag is false, or when the first tab is current
                // while football is not the first tab, which happens when world-cup tabs come
                // first.
                if (!show.booleanValue() || (currentTabIndex <= 0 && footballTabIndex != 0)) {
                    ivFilter.setVisibility(View.GONE);
                } else {
                    ivFilter.setVisibility(View.VISIBLE);

                    // These calls override the VISIBLE just set: football follows filterHidden and
                    // basketball follows filterForced. For example, matchType 1 with show true,
                    // index 2 and filterHidden false ends VISIBLE.
                    if (1 == matchType) {
                        ivFilter.setVisibility(filterHidden ? View.GONE : View.VISIBLE);
                    } else if (2 == matchType) {
                        ivFilter.setVisibility(filterForced ? View.GONE : View.VISIBLE);
                    }
                }
                return;
            }
        }
        ScoreLeagueTabBean leagueTabBean2 = ScoreLeagueStore.INSTANCE.getLiveData().getValue();
        if (leagueTabBean2 == null || TextUtils.isEmpty(leagueTabBean2.getTournamentId())) {
            ivFilter.setVisibility(View.VISIBLE);
        } else {
            ivFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Handles KEY_OPEN_MATCH_DATA_TRACK: true shows the banner container and then expands the
     * sheet, false collapses the sheet.
     */
    private void onDataTrackToggle(Boolean show) {
        if (show) {
            setBannerVisible(true);

            showDataTrackSheet();
        } else {
            hideDataTrackSheet();
        }
    }

    private void onScoreToastTip(Object it) {
        showToastTip();
    }

    private void onSheetHandleClick(View it) {
        hideDataTrackSheet();
    }

    /**
     * 依据模式切换标题及数据源
     */
    private void selectTrackingMode(int mode) {
        // The mode is stored only for a logged-in user. Mode 1 highlights the team tabs and shows
        // primary tracking. Mode 2 first requires login: without a user it starts the login screen
        // with request code 3004 and returns before changing any selection.
        if (UserSession.getUserInfo() != null) {
            trackingMode = mode;
        }
        // Mode 1 marks both team text views selected and both odds icons unselected; mode 2 below
        // reverses this.
        if (mode == 1) {
            // 1.改变顶部view背景
            tvTabLeft.setSelected(true);
            tvTabRight.setSelected(true);
            ivTabLeftIcon.setSelected(false);
            ivTabRightIcon.setSelected(false);
            // 2. 获取数据 配置bannerView版本
            if (matchViewModel != null) {
                if (matchViewModel.getPrimaryTracking() != null && matchViewModel.getPrimaryTracking().getValue() != null) {
                    // 刷新追踪盘面数据
                    showDataTracking(matchViewModel.getPrimaryTracking().getValue());
                }
            }
        } else {
            // 必须先判断是否登陆
            if (UserSession.getUserInfo() == null) {
                // onActivityResult matches this request code to reload the schedule after a
                // successful login.
                startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 3004);
                return;
            } else {
                // Reloading the schedule leads, through the scheduleList observer, to a
                // follow-status request that fills the secondary tracking data.
                scheduleViewModel.loadSchedule(1, 1, -1, LoadingState2.TIMER_LOADING);
            }
            // 1.改变顶部view背景
            tvTabLeft.setSelected(false);
            tvTabRight.setSelected(false);
            ivTabLeftIcon.setSelected(true);
            ivTabRightIcon.setSelected(true);
            // 2. 获取数据 配置bannerView版本
            if (matchViewModel.getSecondaryTracking() != null && matchViewModel.getSecondaryTracking().getValue() != null) {
                // 刷新追踪盘面数据
                showDataTracking(matchViewModel.getSecondaryTracking().getValue());
            }
        }
    }

    /**
     * updateTabBackground indexes tabItems directly, so any exception, such as an out-of-range
     * position, is logged here instead of ending the tab-selection callback.
     */
    private void selectTabSafely(int position) {
        try {
            this.updateTabBackground(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTabPositionChanged(int position) {
        // Set before the football-change event, which the pager's own page callback follows only after the tap.
        currentTabIndex = position;
    }

    /**
     * 隐藏前切换回保存的参数
     */
    private void hideDataTrackSheet() {
        // Posts false to KEY_OPEN_MATCH_DATA_TRACK_DIALOG, which is a different key from the
        // KEY_OPEN_MATCH_DATA_TRACK event observed in setupListeners.
        LiveEventBus.get("KEY_OPEN_MATCH_DATA_TRACK_DIALOG", Boolean.class).post(false);
        // The mask fades from 1 to 0.2 while the sheet height shrinks to 0, both over 200ms.
        AnimationHelper.fadeAlpha(trackMask, 1f, 0.2f, 200, null);
        AnimationHelper.animateHeight(dataTrackSheet, dataTrackSheet.getHeight(), 0, 200, new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                findViewById(ViewIds4.trackExpandedTitle).setVisibility(View.GONE);
                findViewById(ViewIds4.trackCollapse).setVisibility(View.VISIBLE);
                trackMask.setVisibility(View.GONE);
                // The alpha is reset to 1 so the next fade-in in showDataTrackSheet starts from a
                // known value.
                trackMask.setAlpha(1);
                // After the shrink, the layout height goes back to sheetDefaultHeight while the
                // collapse control is visible again.
                ViewGroup.LayoutParams layoutParams = dataTrackSheet.getLayoutParams();
                layoutParams.height = sheetDefaultHeight;
                dataTrackSheet.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * 根据选中的数据源更新显示
     */
    private void showDataTracking(TeamDataTracking trackingData) {
        // The banner container's visibility depends on the current tab, the FOOTBALL_DATA_TRACKING
        // setting and whether primary tracking data exists; the trackingData argument does not
        // affect it.
        if (isFootballTab()) {
            if (KvStorage.getBooleanOr("FOOTBALL_DATA_TRACKING", true)) {
                if (matchViewModel.getPrimaryTracking().getValue() != null) {
                    setBannerVisible(true);
                } else {
                    setBannerVisible(false);
                }
            } else {
                setBannerVisible(false);
            }
        } else {
            setBannerVisible(false);
        }

        // DataTrackingHelper turns the tracking object into the row list that feeds both the
        // RecyclerView and the banner.
        ArrayList<TeamDataTracking.TeamDataTrackingV3> dataList = DataTrackingHelper.INSTANCE.buildTrackingList(trackingData);

        rvDataTracking.setAdapter(new DatatrackingListAdapter(dataList));

        // A null or empty list swaps the list for the empty view, and the banner is hidden as
        // well.
        if (dataList == null || dataList.size() == 0) {
            rvDataTracking.setVisibility(View.GONE);
            emptyDataView.setVisibility(View.VISIBLE);
        } else {
            rvDataTracking.setVisibility(View.VISIBLE);
            emptyDataView.setVisibility(View.GONE);
        }

        rvDataTracking.setAdapter(new DatatrackingListAdapter(dataList));
        if (dataList == null || dataList.size() == 0) {
            bannerView.setVisibility(View.GONE);
        } else {
            bannerView.setVisibility(View.VISIBLE);
        }

        // Swiping is disabled, so the banner changes pages only through its own autoplay after
        // start().
        bannerView.setUserInputEnabled(false);
        bannerView.setAdapter(new TrackingBannerAdapter(dataList, getContext()));
        bannerView.start();

        // The item-count check keeps getData(0) from running on an empty adapter. The first item's
        // typeDes chooses the background: it is highlighted when the text contains "胜",
        // POSITIVE_RESULT_KEYWORD or "大", the same test the banner's page listener applies on
        // later pages.
        if (bannerView.getAdapter().getItemCount() != 0) {
            TeamDataTracking.TeamDataTrackingV3 t = (TeamDataTracking.TeamDataTrackingV3) bannerView.getAdapter().getData(0);
            if (t.getTypeDes().contains("胜") || t.getTypeDes().contains(StringConstants.POSITIVE_RESULT_KEYWORD) || t.getTypeDes().contains("大")) {
                flBannerBackground.setBackground(getResources().getDrawable(DrawableRes2.trackBgHighlight));
            } else {
                flBannerBackground.setBackground(getResources().getDrawable(DrawableRes2.trackBgNormal));
            }
        }


    }

    /**
     * 前往查询视频创作裁剪页
     */
    private void openVideoCrop() {
        // Passes the current static matchType so the crop screen opens for the active sport.
        VideoCreativeCropActivity.start(this.getActivity(), this.matchType);
    }

    /**
     * Looks up the fragment type that belongs to the current sport index and asks it for its
     * title. The football loop stops at the first match, while the other loops keep the last
     * match. The result is "" when no sport index matches.
     */
    private String getCurrentTabTitle() {
        String leagueName = "";
        if (currentTabIndex == footballTabIndex) {
            for (Fragment fragment : tabFragments) {
                if (fragment instanceof MatchTabsFragment3) {
                    leagueName = ((MatchTabsFragment3) fragment).getCurrentTitle();
                    break;
                }
            }
        } else if (currentTabIndex == basketballTabIndex) {
            for (Fragment fragment : tabFragments) {
                if (fragment instanceof MatchTabsFragment2) {
                    leagueName = ((MatchTabsFragment2) fragment).getCurrentTitle();
                }
            }
        } else if (currentTabIndex == esportsTabIndex) {
            for (Fragment fragment : tabFragments) {
                if (fragment instanceof ScoreLeagueFragment) {
                    leagueName = ((ScoreLeagueFragment) fragment).buildTrackingName();
                }
            }
        } else if (currentTabIndex == tennisTabIndex) {
            for (Fragment fragment : tabFragments) {
                if (fragment instanceof LeagueTabsFragment) {
                    leagueName = ((LeagueTabsFragment) fragment).getCurrentTitle();
                }
            }
        } else if (currentTabIndex == baseballTabIndex) {
            for (Fragment fragment : tabFragments) {
                if (fragment instanceof LeagueTabFragment) {
                    leagueName = ((LeagueTabFragment) fragment).getCurrentTitle();
                }
            }
        }
        return leagueName;

    }

    /**
     * Most observers are bound to this fragment's lifecycle; the toast observer at the end uses
     * the view lifecycle owner instead.
     */
    @Override
    public void setupListeners() {
        // 网球、棒球切换
        LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class)
                .observe(this, it -> {
                    // A value of 1 switches to tennis (type 5) and 2 to baseball (type 3). Any
                    // other value leaves the tag empty and skips the report, but still pushes the
                    // unchanged matchType to MatchScoreManager.
                    String TYPE_TAG = "";
                    if (it == 1) {
                        LiveMessageRouter.setMode(5);
                        currentTabName = ChatRoomManager.getInstance().getListRoomId(5);
                        ChatRoomManager.getInstance().setSelectedTab(5);
                        setMatchType(5);
                        otherTabType = 5;
                        TYPE_TAG = "首页-赛事-网球";
                    } else if (it == 2) {
                        LiveMessageRouter.setMode(3);
                        currentTabName = ChatRoomManager.getInstance().getListRoomId(3);
                        ChatRoomManager.getInstance().setSelectedTab(3);
                        setMatchType(3);
                        otherTabType = 3;
                        TYPE_TAG = "首页-赛事-棒球";
                    }
                    if (!TextUtils.isEmpty(TYPE_TAG)) {
                        UmengUtil.reportPageEntry(getContext(), TYPE_TAG);
                    }
                    MatchScoreManager.getInstance().setScoreType(getMatchType());
                });

        // 切换电竞游戏
        LiveEventBus.get("MATCH_LIST_CHANGE", Integer.class)
                .observe(this, it -> this.onMatchListChanged(it));

        ivEsportGuide.setOnClickListener(v -> {
            openSysMli(v);
        });

        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class)
                .observe(this, it -> this.onEsportTypesettingChanged(it));

        LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class)
                .observe(this, it -> this.onFootballTabChanged(it));

        LiveEventBus.get("KEY_MatchCollectEvent", CollectEvent.class)
                .observe(this, it -> onMatchCollectEvent(it));

        // The tab index is recorded before KEY_FOOTBALL_TAB_CHANGE is posted, because
        // onFootballTabChanged reads currentTabIndex to detect world-cup tabs.
        tabLayout.setOnTabSelectedListener(new HomeTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                WorldCupBean cupBean = WorldCupStore.getInstance().getWorldCupByName(tabItems.get(position).title);
                onTabPositionChanged(position);
                // A world-cup tab counts as football when its league's sport type is 1; otherwise
                // only the "足球" title does.
                if ((cupBean != null && cupBean.getSportType() == 1) || "足球".equals(tabItems.get(position).title)) {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
                } else {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
                }
                selectTabSafely(position);
            }

            @Override
            public void onTabReselected(int position) {
                // Tapping the tab that is already selected posts KEY_DataRefresh instead of
                // changing pages.
                LiveEventBus.get("KEY_DataRefresh", Boolean.class).post(true);
            }
        });

        LiveEventBus.get("KEY_MatchFilterEvent1", Boolean.class).observe(this, filterObserver);

        // This is the only observer shown for key_hide_filter_button, so the show flag posted by
        // onPageSelected reaches the button only through updateFilterButton.
        LiveEventBus.get("key_hide_filter_button", Boolean.class).observe(
                MatchHomeFragment3.this, it -> updateFilterButton(it));

        ivFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the esports tab the sport id comes from the chosen league in ScoreLeagueStore
                // and is 0 when none is set. Other tabs start from the score config, and for types
                // 3 and 5 the league store's id replaces it when a league exists.
                if ("电竞".equals(tabItems.get(currentTabIndex).title)) {//电竞
                    ScoreLeagueTabBean item = ScoreLeagueStore.INSTANCE.getLiveData().getValue();
                    int sportId = 0;
                    if (item != null && !TextUtils.isEmpty(item.getSportId())) {
                        sportId = StringUtils4.parseInt(item.getSportId());
                    }
                    ImAllMediaHistoryActivity.start(MatchHomeFragment3.this.getActivity(), sportId, getSelectedSportName());
                } else {
                    int sportId = getSelectedSportId();
                    int matchtype = getMatchType();
                    if (matchtype == 3 || matchtype == 5) {
                        ScoreLeagueTabBean item = ScoreLeagueStore.INSTANCE.getLiveData().getValue();
                        if (item != null) {
                            sportId = StringUtils4.parseInt(item.getSportId());
                        }
                    }

                    MsgVideoPlayerActivity.launch(MatchHomeFragment3.this.getActivity(), sportId, getSelectedSportType(), getSelectedSportName(), getCurrentTabTitle());
                }
            }
        });

        LiveEventBus.get("score_model_selection_view_show_event", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        modelSelectionView.show();
                    }
                });

        modelSelectionView.setOnClickListener(v -> {
            modelSelectionView.hide();
            LiveEventBus.get("score_model_selection_view_hide_event").post(true);
        });

        // When the score-model feature is off, mode 0 is forced both in memory and in KvStorage
        // under f_score_model, so a stored choice cannot take effect.
        if (!FeatureFlags.isScoreModelEnabled()) {
            AppSwitches.scoreSettings.setScoreModel(0);
            KvStorage.putInt("f_score_model", 0);
        }

        // Every selection closes the selector and posts the hide event; the home sort event is
        // posted only when the sort order changed.
        modelSelectionView.setOnScoreModeSelectionListener((selectedMode, sortChanged) -> {
            modelSelectionView.hide();
            LiveEventBus.get("score_model_selection_view_hide_event").post(true);

            if (sortChanged) {
                LiveEventBus.get("key_home_sort_event", Boolean.class).post(true);
            }
        });

        tvReplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The label "回查" is set by filterObserver and onPageSelected; any other text makes
                // the tap do nothing.
                if (MatchHomeFragment3.this.tvReplay.getText().equals("回查")) {
                    MatchHomeFragment3.this.openVideoCrop();
                }
            }
        });

        LiveEventBus.get("KEY_OPEN_MATCH_DATA_TRACK", Boolean.class)
                .observe(MatchHomeFragment3.this, it -> onDataTrackToggle(it));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int i) {
            }

            public void onPageScrolled(int i, float v, int i2) {
            }

            // Runs on every page change: it saves the tab key, sets filterState, refreshes the
            // toast, and may hide the score-model selector. It then updates the room and type
            // through onTabSelected and posts the filter visibility.
            public void onPageSelected(int i) {
                ScoreTabCache.getInstance().saveTabKey(1, MatchHomeFragment3.this.tabItems.get(i).title, false);
                MatchHomeFragment3.this.filterState = 0;
                MatchHomeFragment3.this.currentTabIndex = i;
                if (i == MatchHomeFragment3.this.footballTabIndex) {
                    MatchHomeFragment3.this.filterState = 1;
                } else if (i == MatchHomeFragment3.this.basketballTabIndex) {
                    MatchHomeFragment3.this.filterState = 2;
                } else if (i == MatchHomeFragment3.this.tennisTabIndex) {
                    MatchHomeFragment3.this.filterState = 5;
                } else if (i == MatchHomeFragment3.this.esportsTabIndex) {
                    MatchHomeFragment3.this.filterState = 6;
                } else if (i == MatchHomeFragment3.this.baseballTabIndex) {
                    MatchHomeFragment3.this.filterState = 3;
                }
                MatchHomeFragment3.this.showToastTip();
                String tabLeagueName = MatchHomeFragment3.this.tabItems.get(i).title;

                WorldCupBean bean = WorldCupStore.getInstance().getWorldCupByName(tabLeagueName);
                // The selector stays visible only on the football tab without a world-cup match,
                // or on a world-cup tab whose sport type is 1. For example, basketball with no
                // bean hides it.
                if ((MatchHomeFragment3.this.filterState != 1 || bean != null) && (bean == null || bean.getSportType() != 1)) {
                    MatchHomeFragment3.this.modelSelectionView.hide();
                }
                MatchHomeFragment3.this.flEsportGuide.setVisibility(View.GONE);

                // getMatchType is read here before onTabSelected below updates it, so it still
                // holds the type set by the previous selection or by KEY_MATCH_BASE_TENNIS.
                if (3 == getMatchType()) {
                    LiveEventBus.get("KEY_FAST_ATTENTION").post(new ValueHolder(getMatchType()));
                }
                onTabSelected(i);

                String tabNameSelected = MatchHomeFragment3.this.tabItems.get(i).title;
                MatchScoreManager.saveSelectedSport(tabNameSelected);

                MatchHomeFragment3.this.tvReplay.setVisibility(View.GONE);
                // show becomes the filter flag posted at the end; showForSport is true only for a
                // non-world-cup tab whose sport status is not 4.
                boolean show = true;
                boolean showForSport = getSelectedSportType() != 4 && bean == null;

                MatchHomeFragment3.this.ivFilter.setImageResource(DrawableRes2.icFilter);
                // Basketball hides the filter when filterForced is set or its fragment reports the
                // filter hidden. "热门" shows the guide entry with the hot icon and leaves show
                // true. Every other tab restyles the replay button.
                if ("篮球".equals(tabNameSelected)) {
                    if (filterForced || isCurrentFragmentReady()) {
                        show = false;
                    }
                } else if ("热门".equals(tabNameSelected)) {
                    MatchHomeFragment3.this.ivEsportGuide.setVisibility(View.VISIBLE);
                    MatchHomeFragment3.this.ivFilter.setImageResource(DrawableRes2.icFilterHot);

                } else {

                    tvReplay.setText("回查");
                    tvReplay.setBackgroundResource(DrawableRes2.bgReplayButton);
                    tvReplay.setTextColor(ColorUtils3.getColor(context, ColorRes7.replayText));

                    if (MatchHomeFragment3.this.filterHidden || isCurrentFragmentReady()) {
                        show = false;
                    } else if (bean != null && MatchHomeFragment3.this.footballTabIndex != 0) {
                        // In this branch bean is non-null, so showForSport evaluates to false and
                        // a world-cup tab hides the filter while football is not the first tab.
                        show = showForSport;
                    }
                }
                // Posted without a type; updateFilterButton receives it through its Boolean
                // observer on the same key.
                LiveEventBus.get("key_hide_filter_button").post(show);
            }
        });

        // Dismissing the guide is persisted under MATCH_ESPORT_GUIDE, and SingleClickListener
        // handles the click.
        flEsportGuide.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                flEsportGuide.setVisibility(View.GONE);
                KvStorage.putBoolean("MATCH_ESPORT_GUIDE", true);
            }
        });

        LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").observe(getViewLifecycleOwner(), it -> {
            onScoreToastTip(it);
        });
    }

    /**
     * Returns the score config's matchDate field, which the filter click passes as its sport-name
     * argument.
     */
    private String getSelectedSportName() {
        return MatchScoreManager.getInstance().getScoreConfig().matchDate;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Returns the score config's sportStatus field; the filter click and onPageSelected use it as
     * the sport type.
     */
    private int getSelectedSportType() {
        return MatchScoreManager.getInstance().getScoreConfig().sportStatus;
    }

    /**
     * Returns the score config's sportType field; the filter click and the help button use it as
     * the sport id.
     */
    private int getSelectedSportId() {
        return MatchScoreManager.getInstance().getScoreConfig().sportType;
    }

    private void updateTabBackground(int position) {
        // Does nothing unless the European Cup skin is selected. With the skin, the titles "其他",
        // "电竞", "篮球" and "足球" get the selected colour resource and any other title gets the
        // default tab-bar drawable.
        if (SkinManager.getInstance().isEuropeanCupSkinSelected()) {
            String tabTitle = this.tabItems.get(position).title;
            int tabType = -1;
            switch (tabTitle) {
                case "其他":
                    tabType = 0;
                    break;
                case "电竞":
                    tabType = 1;
                    break;
                case "篮球":
                    tabType = 2;
                    break;
                case "足球":
                    tabType = 3;
                    break;
                default:
                    break;
            }
            switch (tabType) {
                case 0:
                case 1:
                case 2:
                case 3:
                    this.llTabBackground.setBackgroundResource(ColorRes7.tabBgSelected);
                    break;
                default:
                    this.llTabBackground.setBackgroundResource(DrawableRes2.bgTabBarDefault);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragmentMatchHome;
    }

    /**
     * Inflates the tracking layout without a parent and adds it to the banner container, anchored
     * at the bottom with full width. It then wires the banner pages, the mode tabs, expand and
     * collapse, and the drag handle, and finally selects mode 1.
     */
    private void initBannerAndViews() {
        flBannerContainer = (FrameLayout) findViewById(ViewIds4.trackBannerContainer);
        View dataTrackingView = LayoutInflater.from(getContext()).inflate(LayoutIds6.viewDataTracking, null);
        bannerView = dataTrackingView.findViewById(ViewIds4.trackBanner);
        rvDataTracking = dataTrackingView.findViewById(ViewIds4.trackList);
        flBannerBackground = dataTrackingView.findViewById(ViewIds4.trackBannerBackground);
        emptyDataView = dataTrackingView.findViewById(ViewIds4.trackEmpty);
        trackMask = findChildView(ViewIds4.trackMask);

        // 创建FrameLayout.LayoutParams对象，并设置重心为底部
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.BOTTOM;

        // Tapping the dimmed mask collapses the sheet.
        findChildView(ViewIds4.trackMask).setOnClickListener(v -> onSheetHandleClick(v));
        flBannerContainer.addView(dataTrackingView, params);

        // Keeps the banner background in step with the visible page, using the same typeDes test
        // as showDataTracking.
        bannerView.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                TeamDataTracking.TeamDataTrackingV3 t = (TeamDataTracking.TeamDataTrackingV3) bannerView.getAdapter().getData(position);
                if (t.getTypeDes().contains("胜") || t.getTypeDes().contains(StringConstants.POSITIVE_RESULT_KEYWORD) || t.getTypeDes().contains("大")) {
                    flBannerBackground.setBackground(getResources().getDrawable(DrawableRes2.trackBgHighlight));
                } else {
                    flBannerBackground.setBackground(getResources().getDrawable(DrawableRes2.trackBgNormal));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        View toDetail = dataTrackingView.findViewById(ViewIds4.trackDetail);
        toDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openScreen(10, getContext());
            }
        });
        // Both team-tab views select mode 1 and both odds views select mode 2, each after an
        // optional vibration.
        tvTabLeft = dataTrackingView.findViewById(ViewIds4.trackTeamTab);
        tvTabLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                selectTrackingMode(1);
            }
        });
        tvTabRight = dataTrackingView.findViewById(ViewIds4.trackTeamLabel);
        tvTabRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                selectTrackingMode(1);
            }
        });

        ivTabLeftIcon = dataTrackingView.findViewById(ViewIds4.trackOddsTab);
        ivTabLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中追踪盘面数据
                ViewTracker.INSTANCE.vibrateIfAllowed();
                selectTrackingMode(2);
            }
        });
        ivTabRightIcon = dataTrackingView.findViewById(ViewIds4.trackOddsLabel);
        ivTabRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中追踪盘面数据
                ViewTracker.INSTANCE.vibrateIfAllowed();
                selectTrackingMode(2);
            }
        });

        // The expand button and the larger expand area both open the sheet.
        findViewById(ViewIds4.trackExpand).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDataTrackSheet();
            }
        });
        findViewById(ViewIds4.trackExpandArea).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDataTrackSheet();
            }
        });

        dataTrackingView.findViewById(ViewIds4.trackCollapse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideDataTrackSheet();
            }
        });
        rvDataTracking.setLayoutManager(new LinearLayoutManager(getContext()));

        dataTrackSheet = findViewById(ViewIds4.trackSheet);
        // ACTION_DOWN records the start point and the current height. ACTION_MOVE only shrinks the
        // sheet while the finger moves down, never below 0. Returning true consumes the events, so
        // the handle receives the whole gesture.
        dataTrackingView.findViewById(ViewIds4.trackSheetHandle).setOnTouchListener(new View.OnTouchListener() {
            private float startRawX;
            private float startRawY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRawX = event.getRawX();
                        startRawY = event.getRawY();
                        // Overwriting sheetDefaultHeight here also changes the height later used
                        // by showDataTrackSheet and hideDataTrackSheet.
                        sheetDefaultHeight = dataTrackSheet.getHeight();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 手指移动时，更新Sheet的位置
                        float currentRawY = event.getRawY();

                        float deltaY = currentRawY - startRawY;
                        // 计算移动的距离，并更新Sheet的位置
                        if (deltaY > 0) {
                            // 向下滑动，更新Sheet的位置
                            ViewGroup.LayoutParams layoutParams = dataTrackSheet.getLayoutParams();
                            // For example, with a 900px sheet and a 300px drag down, the height
                            // becomes 600px.
                            layoutParams.height = sheetDefaultHeight - deltaY > 0 ? (int) (sheetDefaultHeight - deltaY) : 0;
                            dataTrackSheet.setLayoutParams(layoutParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 手指抬起或取消时，根据移动距离决定Sheet的位置
                        float endRawX = event.getRawX();
                        float endRawY = event.getRawY();

                        float deltaX = endRawX - startRawX;
                        float deltaY2 = endRawY - startRawY;

                        // The sheet closes only on a downward drag longer than 100dp that is more
                        // vertical than horizontal. At density 3, a 400px drag down with 20px
                        // sideways closes it (400 > 300); a 200px drag animates back to
                        // sheetDefaultHeight.
                        if (event.getRawY() - startRawY > ScreenUtils.dp2px(100) && Math.abs(deltaY2) > Math.abs(deltaX)) {
                            hideDataTrackSheet();
                        } else {
                            AnimationHelper.animateHeight(dataTrackSheet, dataTrackSheet.getHeight(), sheetDefaultHeight, 200, null);
                        }
                        // Clearing the start point keeps a later MOVE from measuring against a
                        // finished gesture.
                        startRawX = 0;
                        startRawY = 0;
                        break;
                }

                return true;
            }
        });

        // The first mode selection sets the team tabs as selected and shows primary data only if
        // it has already loaded.
        selectTrackingMode(1);
    }

    /**
     * World-cup tabs are added first, then the enabled sport tabs, each sport recording its own
     * index. The selected tab is then applied both synchronously and through runOnUiThread.
     */
    private void initTabs() {
        this.tabItems.clear();
        this.tabFragments.clear();
        List<WorldCupBean> worldCups = WorldCupStore.getInstance().getWorldCups();
        // Any world-cup tab makes the filter button INVISIBLE; later visibility updates go through
        // updateFilterButton.
        if (worldCups != null && worldCups.size() > 0) {
            for (WorldCupBean cup : worldCups) {
                BaseFragment6 cupFragment = cup == null ? null
                        : MatchListFragment6.newInstance(String.valueOf(cup.getSportType()), String.valueOf(cup.getLeagueId()));
                if (cupFragment != null && cup != null) {
                    this.tabItems.add(new TabItem(cup.getLeagueName(), null));
                    this.tabFragments.add(cupFragment);
                }
            }

            this.ivFilter.setVisibility(View.INVISIBLE);

        }

        if (FlagChecks.isFootballEnabled()) {//足球
            tabItems.add(new TabItem("足球", this.getTabIcon(DrawableRes2.icTabFootball)));
            tabFragments.add(MatchTabsFragment3.newInstance());
            footballTabIndex = tabItems.size() - 1;
        }

        if (FlagChecks.isBasketballEnabled()) {//篮球
            tabItems.add(new TabItem("篮球", this.getTabIcon(DrawableRes2.icTabBasketball)));
            tabFragments.add(MatchTabsFragment2.newInstance());
            basketballTabIndex = tabItems.size() - 1;
        }

        if (FlagChecks.isEsportsEnabled()) {//电竞
            tabItems.add(new TabItem("电竞", this.getTabIcon(DrawableRes2.icTabEsports)));
            tabFragments.add(ScoreLeagueFragment.Factory.create());
            esportsTabIndex = tabItems.size() - 1;
        }
        if (FlagChecks.isTennisEnabled()) {//网球
            tabItems.add(new TabItem("网球", this.getTabIcon(DrawableRes2.icTabTennis)));
            tabFragments.add(LeagueTabsFragment.newInstance(null));
            tennisTabIndex = tabItems.size() - 1;
        }
        if (FlagChecks.isBaseballEnabled()) {//棒球
            tabItems.add(new TabItem("棒球", this.getTabIcon(DrawableRes2.icTabBaseball)));
            tabFragments.add(LeagueTabFragment.newInstance(null));
            baseballTabIndex = tabItems.size() - 1;
        }

        // At least one tab must exist, because get(0) is called without a size check.
        ScoreTabCache.getInstance().saveTabKey(1, (this.tabItems.get(0)).title, false);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this.getChildFragmentManager(), this.tabFragments, this.tabItems);
        this.viewPager.setAdapter(tabPagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // The fragment needs an arguments bundle here; a missing currentTab key gives 0.
        this.initialTab = this.getArguments().getInt("currentTab", 0);
        // The bounds check leaves cupBean null for an initialTab outside the list, and the "足球"
        // test applies the same bound, so false is posted.
        WorldCupBean cupBean = initialTab < tabItems.size() ? WorldCupStore.getInstance().getWorldCupByName(tabItems.get(initialTab).title) : null;
        if ((cupBean != null && cupBean.getSportType() == 1) || (initialTab < tabItems.size() && "足球".equals(tabItems.get(initialTab).title))) {
            LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
        } else {
            LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
        }
        if (this.getActivity() != null) {
            // Selecting the tab, page and background runs inside a try/catch with a size check, so
            // a bad initialTab is logged instead of thrown.
            this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (tabItems != null && !tabItems.isEmpty() && tabItems.size() > initialTab) {
                            tabLayout.setSelectedTab(initialTab);
                            viewPager.setCurrentItem(initialTab);
                            updateTabBackground(initialTab);
                            String initTabTitle = tabItems.get(initialTab).title;
                            MatchScoreManager.getInstance();
                            MatchScoreManager.saveSelectedSport(initTabTitle);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

        if (this.handler != null) {
            Handler pageLimitHandler = this.handler;
            // After 500ms the offscreen limit becomes the tab count minus one, which keeps every
            // tab page alive.
            pageLimitHandler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        MatchHomeFragment3.this.viewPager.setOffscreenPageLimit(MatchHomeFragment3.this.tabFragments.size() - 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 500L);
        }

        // The tab layout and currentTabIndex are also set right away, before the UI-thread
        // runnable runs.
        this.tabLayout.setSelectedTab(this.initialTab);
        onTabPositionChanged(this.initialTab);
    }

    private final Drawable getTabIcon(@DrawableRes int resId) {
        return ColorUtils4.getDrawable(getContext(), resId);
    }

    /**
     * Returns the basketball or football fragment's isFilterHidden value for the current index,
     * and false for other fragment types or an index getOrNull cannot resolve.
     */
    private boolean isCurrentFragmentReady() {
        Fragment fragment = ListUtils.getOrNull(tabFragments, currentTabIndex);
        if (fragment != null && fragment instanceof MatchTabsFragment2) {
            MatchTabsFragment2 bb = (MatchTabsFragment2) fragment;
            return bb.isFilterHidden();
        } else if (fragment != null && fragment instanceof MatchTabsFragment3) {
            MatchTabsFragment3 bb = (MatchTabsFragment3) fragment;
            return bb.isFilterHidden();
        }
        return false;
    }

    private boolean isFootballTab() {
        return currentTabIndex == footballTabIndex;
    }

    /**
     * Tabs at or before basketball's position, including world-cup tabs placed first, keep both
     * the type-1 and type-2 rooms subscribed and drop the previous room only when it is neither of
     * those.
     */
    private void refreshSubscriptions() {
        if (this.currentTabIndex <= this.basketballTabIndex) {
            if (!TextUtils.equals(this.lastTabName, ChatRoomManager.getInstance().getListRoomId(1)) && !TextUtils.equals(this.lastTabName, ChatRoomManager.getInstance().getListRoomId(2))) {
                TrackingRefreshManager.getInstance().unsubscribe(this.lastTabName);
            }

            TrackingRefreshManager.getInstance().subscribe(ChatRoomManager.getInstance().getListRoomId(1));
            TrackingRefreshManager.getInstance().subscribe(ChatRoomManager.getInstance().getListRoomId(2));
        } else {
            // Other tabs drop the previous room when it changed; esports, baseball and tennis also
            // drop the type-1 room; the new room is subscribed 300ms later. For example, from
            // room(2) to tennis: unsubscribe room(2) and room(1), then subscribe room(5).
            if (!TextUtils.equals(this.currentTabName, this.lastTabName)) {
                TrackingRefreshManager.getInstance().unsubscribe(this.lastTabName);
            }

            int type = this.matchType;
            if (type == -2 || type == 3 || type == 5) {
                TrackingRefreshManager.getInstance().unsubscribe(ChatRoomManager.getInstance().getListRoomId(1));
            }

            if (this.handler != null) {
                this.handler.postDelayed(new Runnable() {
                    public void run() {
                        TrackingRefreshManager.getInstance().subscribe(MatchHomeFragment3.this.currentTabName);
                    }
                }, 300L);
            }

        }
    }

    /**
     * Starts from the type-1 room, and while currentTabIndex is still 0 refreshSubscriptions
     * subscribes rooms 1 and 2. It builds the tabs, requests tracking data, loads the schedule
     * only for a logged-in user, and observes the results.
     */
    @Override
    public void initData() {
        lastTabName = currentTabName = ChatRoomManager.getInstance().getListRoomId(1);
        this.refreshSubscriptions();//刷新订阅
        initTabs();

        matchViewModel.loadTrackingData(new ArrayList<>());
        if (UserSession.getUserInfo() != null) {
            // 加载赛程
            scheduleViewModel.loadSchedule(1, 1, -1, LoadingState2.TIMER_LOADING);
        }
        // 初始化数据
        matchViewModel.getPrimaryTracking().observe(this, new Observer<TeamDataTracking>() {
            // Primary data is shown whenever it is non-null and the setting is on; the secondary
            // observer below also requires trackingMode 2.
            @Override
            public void onChanged(TeamDataTracking trackingData) {
                // 默认加载 球队追踪数据
                if (trackingData != null && matchViewModel.getPrimaryTracking().getValue() != null) {
                    if (KvStorage.getBooleanOr("FOOTBALL_DATA_TRACKING", true)) {
                        showDataTracking(trackingData);
                    }
                }
            }
        });

        matchViewModel.getSecondaryTracking().observe(this, new Observer<TeamDataTracking>() {
            @Override
            public void onChanged(TeamDataTracking trackingData) {
                if (trackingData != null && trackingMode == 2) {
                    showDataTracking(trackingData);
                }
            }
        });

        scheduleViewModel.scheduleList.observe(this, new ResultObserver2<List<MatchScheduleListItemBean>>() {

            @Override
            public void onError(int code, String reason) {
                super.onError(code, reason);

            }

            @Override
            public void onSuccess(List<MatchScheduleListItemBean> matchScheduleListItemBeans) {
                // A null list is ignored. An empty one, while the followed matches' tracking (mode 2)
                // is shown, shows the empty view and clears the banner instead of requesting follow status.
                if (matchScheduleListItemBeans != null) {
                    // Ids are collected in list order, and duplicates are kept.
                    List<Integer> matchIds = new ArrayList<>();
                    for (int i = 0; i < matchScheduleListItemBeans.size(); i++) {
                        matchIds.add(matchScheduleListItemBeans.get(i).matchId);
                    }

                    // 刷新追踪状态
                    if (matchIds.size() > 0) {
                        // A non-empty id list goes to requestFollowStatus, whose result arrives
                        // through the secondary-tracking observer.
                        matchViewModel.requestFollowStatus(matchIds);
                    } else if (trackingMode == 2) {
                        emptyDataView.setVisibility(View.VISIBLE);
                        bannerView.setAdapter(new TrackingBannerAdapter(new ArrayList<>(), getContext()));
                    }
                }
            }
        });
    }

    @Override
    public void initArguments() {
        // Both view models must exist before initData observes them and before any mode switch
        // reloads the schedule.
        super.initArguments();
        matchViewModel = getViewModel(MatchViewModel3.class);
        scheduleViewModel = getViewModel(FollowViewModel.class);
    }

    @Override
    public void initView() {
        // The LifecycleHandler is bound to this fragment, and the delayed posts in initTabs and
        // refreshSubscriptions depend on it being set.
        handler = new LifecycleHandler(this);
        rlRoot = (RelativeLayout) findViewById(ViewIds4.matchHomeRoot);
        viewPager = (ViewPager) this.findViewById(ViewIds4.matchHomePager);
        llTabBackground = (LinearLayout) this.findViewById(ViewIds4.matchHomeTabBar);
        tabLayout = (HomeTabLayout) this.findViewById(ViewIds4.matchHomeTabs);

        tabLayout.setSelectedBackgroundColor(Color.parseColor("#079B33")); // 绿色
        tabLayout.setTextColorSelected(Color.WHITE); // 白色
        tabLayout.setTextColorNormal(Color.parseColor("#50715A"));
        tabLayout.setIconColorSelected(Color.WHITE);
        tabLayout.setIconColorNormal(Color.parseColor("#50715A"));
        tabLayout.setIconMetrics(4, 10);
        tabLayout.setTabMargin(4);       // tab 间距
        tabLayout.setCornerRadius(20);   // 选中背景圆角

        tabLayout.setShowIcons(true);
        modelSelectionView = (ScoreModelSelectionView) findViewById(ViewIds4.matchHomeScoreModel);
        flEsportGuide = (FrameLayout) findViewById(ViewIds4.matchHomeEsportGuide);
        flDataContainer = (FrameLayout) findViewById(ViewIds4.matchHomeDataContainer);
        ivFilter = (ImageView) findViewById(ViewIds4.matchHomeFilter);
        ivHelp = (ImageView) findViewById(ViewIds4.matchHomeHelp);
        tvReplay = (TextView) this.findViewById(ViewIds4.matchHomeReplay);
        ivEsportGuide = (ImageView) this.findViewById(ViewIds4.matchHomeSysEntry);
        // Resetting the static type here clears any value left by another instance or by an
        // earlier view.
        matchType = 1;

        // The filter stays hidden when the sports-tab flag is off, or when both data-tracking
        // flags are off.
        filterHidden = !FeatureFlags.isSportsTabEnabled() || (!FeatureFlags.isDataTrackingEnabled() && !FeatureFlags.isDataTrackingBetaEnabled());
        ivFilter.setVisibility(filterHidden ? View.GONE : View.VISIBLE);
        // Top padding equal to the status-bar height keeps the content below the status bar.
        rlRoot.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.openScreen(getSelectedSportId(), getActivity());
            }
        });
        initBannerAndViews();
    }

    /**
     * 展开追踪盘面弹窗
     */
    private void showDataTrackSheet() {
        // Posts true to the dialog key, fades the mask from 0.2 to 1, swaps to the expanded title,
        // and grows the sheet from 0 to sheetDefaultHeight over 200ms.
        LiveEventBus.get("KEY_OPEN_MATCH_DATA_TRACK_DIALOG", Boolean.class).post(true);
        AnimationHelper.fadeAlpha(trackMask, 0.2f, 1f, 200, null);
        findViewById(ViewIds4.trackExpandedTitle).setVisibility(View.VISIBLE);
        findViewById(ViewIds4.trackCollapse).setVisibility(View.GONE);
        trackMask.setVisibility(View.VISIBLE);
        AnimationHelper.animateHeight(dataTrackSheet, 0, sheetDefaultHeight, 200, new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The alpha is forced to 1 at the end so the mask ends fully opaque whatever the
                // fade reached.
                trackMask.setAlpha(1);
            }
        });
    }

    private void sendTabClickEvent(int position) {
        // An out-of-range position reports nothing; titles other than the four mapped here report
        // an empty event code.
        if (tabItems.size() <= position) {
            return;
        }
        String tabNameSelected = tabItems.get(position).title;
        String eventCode = "";
        if ("热门".equals(tabNameSelected)) {
            eventCode = "首页-赛事-热门";
        } else if ("足球".equals(tabNameSelected)) {
            eventCode = "首页-赛事-足球";
        } else if ("篮球".equals(tabNameSelected)) {
            eventCode = "首页-赛事-篮球";
        } else if ("电竞".equals(tabNameSelected)) {
            eventCode = "首页-赛事-电竞";
        }
        UmengUtil.reportPageEntry(getContext(), eventCode);
    }

    /**
     * 设置bannerview是否隐藏，隐藏时调整数据盘面
     */
    private void setBannerVisible(boolean visible) {
        // When shown, the data container gets a 38dp bottom margin so its content clears the
        // banner; when hidden, the margin returns to 0. The layout is left alone if the container
        // is not bound, but the shadow flag is still posted.
        if (visible) {
            if (flBannerContainer != null) {
                flBannerContainer.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flDataContainer.getLayoutParams();
                lp.bottomMargin = ScreenUtils.dp2px(38);
                flDataContainer.setLayoutParams(lp);
            }
        } else {
            if (flBannerContainer != null) {
                flBannerContainer.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) flDataContainer.getLayoutParams();
                lp.bottomMargin = ScreenUtils.dp2px(0);
                flDataContainer.setLayoutParams(lp);
            }
        }
        shadowVisible = !visible;
        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(shadowVisible);
    }

    @Override
    public void onResumeLoad() {
        super.onResumeLoad();
        // 当前tab 为数据追踪允许的，并且用户设置的显示数据追踪
        if (isFootballTab() && rvDataTracking != null && KvStorage.getBooleanOr("FOOTBALL_DATA_TRACKING", true)) {
            // Applies the same world-cup rule as onFootballTabChanged, then refreshes the list
            // from the data that matches trackingMode, if it has loaded.
            List<WorldCupBean> worldCupList = WorldCupStore.getInstance().getWorldCups();
            if (worldCupList != null && worldCupList.size() > 0 && currentTabIndex < worldCupList.size()) {
                setBannerVisible(false);
            } else {
                setBannerVisible(true);
                if (trackingMode == 1 && matchViewModel.getPrimaryTracking().getValue() != null) {
                    // 刷新追踪盘面数据
                    showDataTracking(matchViewModel.getPrimaryTracking().getValue());
                } else if (trackingMode == 2 && matchViewModel.getSecondaryTracking().getValue() != null) {
                    // 刷新追踪盘面数据
                    showDataTracking(matchViewModel.getSecondaryTracking().getValue());
                }
            }
        } else {
            setBannerVisible(false);
        }
        // The tab layout's shock listeners are attached again on every resume.
        ViewTracker.INSTANCE.attachShockListeners(tabLayout);
    }

    private void onTabSelected(int position) {
        // lastTabName is shifted before the bounds check, so an out-of-range position still moves
        // the current room into lastTabName.
        this.lastTabName = this.currentTabName;

        if (tabItems.size() <= position) {
            return;
        }
        String tabName = tabItems.get(position).title;

        // Each title sets the message mode, room id, selected tab and static type. "热门" sets only
        // the type, so its room stays unchanged.
        if ("足球".equals(tabName)) {
            LiveMessageRouter.setMode(1);
            currentTabName = ChatRoomManager.getInstance().getListRoomId(1);
            ChatRoomManager.getInstance().setSelectedTab(1);
            this.matchType = 1;
        } else if ("篮球".equals(tabName)) {
            LiveMessageRouter.setMode(2);
            currentTabName = ChatRoomManager.getInstance().getListRoomId(2);
            ChatRoomManager.getInstance().setSelectedTab(2);
            this.matchType = 2;
        } else if ("电竞".equals(tabName)) {
            // The esports room comes from the chosen league's sport id; with none chosen,
            // currentTabName keeps the previous room.
            this.matchType = -2;
            LiveMessageRouter.setMode(6);
            ScoreLeagueTabBean item = ScoreLeagueStore.INSTANCE.getLiveData().getValue();
            if (item != null && !TextUtils.isEmpty(item.getSportId())) {
                int sportType = StringUtils4.parseInt(item.getSportId());
                currentTabName = ChatRoomManager.getInstance().getListRoomId(sportType);
                ChatRoomManager.getInstance().setSelectedTab(sportType);
            }
        } else if ("热门".equals(tabName)) {
            this.matchType = -1;
        } else if ("其他".equals(tabName) && this.otherTabType == 5 || "网球".equals(tabName)) {
            // Because && binds tighter than ||, this branch runs for "网球", or for "其他" when
            // otherTabType is 5.
            LiveMessageRouter.setMode(5);
            currentTabName = ChatRoomManager.getInstance().getListRoomId(5);
            ChatRoomManager.getInstance().setSelectedTab(5);
            this.matchType = 5;
        } else if ("其他".equals(tabName) && this.otherTabType == 3 || "棒球".equals(tabName)) {
            LiveMessageRouter.setMode(3);
            currentTabName = ChatRoomManager.getInstance().getListRoomId(3);
            ChatRoomManager.getInstance().setSelectedTab(3);
            this.matchType = 3;
        }
        // The title is stored under CUR_HOME_TAB_NAME and the type is pushed to MatchScoreManager
        // before the refresh event and the subscription update.
        KvStorage.putString("CUR_HOME_TAB_NAME", tabName);
        MatchScoreManager.getInstance().setScoreType(this.matchType);

        this.sendTabClickEvent(position);
        LiveEventBus.get("KEY_TimeToRefreshScoreData", Placeholder.class).post(new Placeholder());
        this.refreshSubscriptions();
    }

    /**
     * Posts the current tab's title to MAIN_TOAST_TIP, skipping tabs that return an empty title.
     */
    private void showToastTip() {
        if (!StringUtils4.isEmpty(getCurrentTabTitle())) {
            LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(getCurrentTabTitle());
        }
    }

    @Override
    public void onViewClick(View v) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login result for request 3004 reloads the schedule. trackingMode keeps
        // its earlier value, since selectTrackingMode stored the mode only for a logged-in user.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3004) {//登录返回
                // 发起请求
                scheduleViewModel.loadSchedule(1, 1, -1, LoadingState2.TIMER_LOADING);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the TrackingRefreshManager singleton when the fragment is destroyed.
        TrackingRefreshManager.getInstance().release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again, it re-posts the stored shadow state so the host
        // matches the banner state set last.
        if (!hidden) {
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(shadowVisible);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // TrackingRefreshManager stays active only while this fragment is visible to the user.
        TrackingRefreshManager.getInstance().setActive(isVisibleToUser);
    }

}
