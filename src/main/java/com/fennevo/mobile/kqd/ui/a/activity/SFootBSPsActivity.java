/*
 * A detail screen for one league in a sports data library. It reads league id, season id, sport
 * type and start tab from the launch intent. It asks the view model for league info and the season
 * list, and its observers fill a collapsible header and build a tab pager once a season is chosen.
 * The follow button sends add or remove requests, and their results update the stored follow flag
 * and post an event on the bus. Static helpers at the bottom take the activity and read or write
 * its fields for the anonymous observers.
 */
package com.fennevo.mobile.kqd.ui.a.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.base.utils.launcher.entity.MatchLibDetailParams;
import com.fennevo.mobile.baselib.api.data.AttentionResultBean;
import com.fennevo.mobile.baselib.api.data.LeagueAttentionEvent;
import com.fennevo.mobile.baselib.api.data.LeagueInfo;
import com.fennevo.mobile.baselib.api.data.MatchLibSeason;
import com.fennevo.mobile.baselib.api.data.TabTypeIndex;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.app.mobile1.ColorBlender;
import com.app.mobile1.SeasonStageFragment;
import com.app.mobile1.MatchLibRankFragment;
import com.app.mobile1.KvStorage;
import com.app.mobile1.PlayerRankingFragment;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.LeagueTeamRankingFragment;
import com.app.mobile1.SeasonMatchSurveyFragment;
import com.app.mobile1.MatchLibScheduleFragment;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.SeasonPickerDialog2;
import com.app.mobile1.AppConfig;
import com.app.mobile1.FootballOverviewFragment;
import com.app.mobile1.Resource;
import com.app.mobile1.IntegralMatchFragment;
import com.app.mobile1.MatchDataFragment2;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.DrawableRes2;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.MatchDataViewModel2;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorRes7;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资料库联赛详情页
 * 包含可折叠头部信息区域 + Tab
 */
@Route(path = "/SCORE/SFootBSPsActivity")
public class SFootBSPsActivity extends BaseRefreshActivity{

    /**
     * Title bar that fades in as the app bar collapses; see the offset listener in initData for
     * its alpha curve.
     */
    public RelativeLayout titleLayout;
    /**
     * Header block shown while expanded; its alpha is 1 minus the collapse ratio, so it disappears
     * when fully collapsed.
     */
    public LinearLayout collapsedLayout;

    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    /**
     * Shows market value in euros when sportType is 1, otherwise the foreign player count.
     */
    public TextView valueText;
    public TextView nameCnText, nameEnText;
    public TextView teamNumText, playerNumText;
    public TextView seasonText;

    public TextView collapsedTitleText;
    public TextView followText;
    public ImageView addIcon;

    /**
     * Returned by getPlaceholderView for the loading, error and empty states; its retry button
     * calls onRetryClick.
     */
    public PlaceholderView placeholderView;
    /**
     * Start page from the intent, applied after the tab pages are built in setupTabs.
     */
    public int tabIndex = 0;
    // 1-足球、2-篮球
    public int sportType = 0;
    // 赛季
    public String seasonId = "";
    // 联赛id
    public String leagueId = "";
    // 赛季列表
    public List<MatchLibSeason> mSeasonList = new ArrayList<>();
    // 选中的赛季
    public MatchLibSeason mSelectedSeason = null;
    //当前选中tab名称
    public String tabName;

    /**
     * Exposes the seasons, leagueInfo, attentionResult and attentionResultAlt streams observed in
     * initData.
     */
    public MatchDataViewModel2 viewModel;
    /**
     * Null until the first successful load; follow clicks are ignored while null, and retry
     * reloads it only in that case.
     */
    public LeagueInfo leagueInfo;
    public AppBarLayout appBarLayout;
    /**
     * Painted with the league color in bindLeagueInfo, with a fixed default when none is given.
     */
    public FrameLayout headerBackground; // 动态背景颜色

    @Override
    public void onPostInit() {
        // Must be set before bindEvents and initData, which both dereference viewModel.
        viewModel = getViewModel(MatchDataViewModel2.class);
    }

    @Override
    public void initViews() {
        viewPager = (ViewPager) findViewTyped(ViewIds4.view_pager);
        sportImage = (ImageView) findViewTyped(ViewIds4.iv_sport);
        tabLayout = (SlidingTabLayout) findViewTyped(ViewIds4.tab_layout);
        backButton = (ImageView) findViewTyped(ViewIds4.iv_back);
        followLayout = (LinearLayout) findViewTyped(ViewIds4.ll_follow);
        followText = (TextView) findViewTyped(ViewIds4.tv_follow);
        addIcon = (ImageView) findViewTyped(ViewIds4.iv_add);
        logoImage = (ImageView) findViewTyped(ViewIds4.iv_logo);
        nameCnText = (TextView) findViewTyped(ViewIds4.tv_name_cn);
        nameEnText = (TextView) findViewTyped(ViewIds4.tv_name_en);
        teamNumText = (TextView) findViewTyped(ViewIds4.tv_team_num);
        playerNumText = (TextView) findViewTyped(ViewIds4.tv_player_num);
        valueText = (TextView) findViewTyped(ViewIds4.tv_value);
        appBarLayout = (AppBarLayout) findViewTyped(ViewIds4.app_bar_layout);
        collapsedLayout = (LinearLayout) findViewTyped(ViewIds4.ll_collapsed);
        seasonLayout = (LinearLayout) findViewTyped(ViewIds4.ll_season);
        seasonText = (TextView) findViewTyped(ViewIds4.tv_season);
        titleLayout = (RelativeLayout) findViewTyped(ViewIds4.rl_title);
        blurLogoImage = (ImageView) findViewTyped(ViewIds4.iv_blur_logo);
        collapsedTitleText = (TextView) findViewTyped(ViewIds4.tv_collapsed_title);

        // 初始化头部背景容器（用于动态颜色）
        headerBackground = (FrameLayout) findViewTyped(ViewIds4.fl_header_bg);

        // 初始化占位视图
        placeholderView = (PlaceholderView) findViewTyped(ViewIds4.placeholder_view);

        // Reads sportType, so parseIntent must have run already; 2 picks the basketball icon and
        // any other value the football one.
        sportImage.setImageResource(2 == sportType ? DrawableRes2.ic_sport_basketball : DrawableRes2.ic_sport_football);
        // Placeholder "--" texts stay until bindLeagueInfo finds non-empty values; the value label
        // format follows the same sportType branch used there.
        teamNumText.setText("球队--");
        playerNumText.setText("球员--");
        if (sportType == 1) {
            valueText.setText("身价--欧元");
        } else {
            valueText.setText("外援--人");
        }
    }

    @Override
    public void applyStatusBar() {
        // Night mode uses light text with alpha, day mode a color from getStatusBarColor; both
        // then ask for transparent status and navigation bars. applyStatusBarColor restyles the
        // bars once league info arrives.
        StatusBarStyler bar = AppConfig.getInstance().isNightMode()
                ? StatusBarStyler.of(this).setStatusBarDarkTextAlpha(false, 0.5f)
                : StatusBarStyler.of(this).setStatusBarColor(getStatusBarColor());
        bar.setStatusBarColor(ColorRes7.transparent)
                .setNavigationBarColor(ColorIds.transparent)
                .apply();
    }

    @Override
    public void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Only a MatchLibDetailParams extra under "params" is read; otherwise ids stay empty
            // and sportType and tabIndex stay 0.
            Serializable data = intent.getSerializableExtra("params");
            if (data != null && data instanceof MatchLibDetailParams) {
                MatchLibDetailParams params = (MatchLibDetailParams) data;
                seasonId = params.getSeasonId();
                leagueId = params.getLeagueId();
                sportType = params.getSportType();
                tabIndex = params.getTabIndex();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.activity_league_detail;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void bindEvents() {
        // 加载联赛信息
        viewModel.loadLeagueInfo(leagueId);
        // Both requests start together; their results arrive through the observers registered in
        // initData, in either order.
        viewModel.loadSeasons(leagueId);
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(this::onBackClick);
        seasonLayout.setOnClickListener(this::onSeasonClick);
        followLayout.setOnClickListener(this::onFollowClick);
        placeholderView.setPageErrorRetryListener(this::onRetryClick);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapse ratio from 0 (expanded) to 1 (collapsed). For a scroll range of 400 and
                // offset -200 the ratio is 0.5: the header alpha becomes 0.5 and the title 0.25.
                // At offset -400 the header alpha is 0 and the title jumps to 1.
                float rating = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                getCollapsedLayout(SFootBSPsActivity.this).setAlpha(1 - rating);
                if (rating != 1) {
                    getTitleLayout(SFootBSPsActivity.this).setAlpha(rating / 2f);
                } else {
                    getTitleLayout(SFootBSPsActivity.this).setAlpha(1);
                }
            }
        });
        viewModel.seasons.observe(this, new Observer<Resource<List<MatchLibSeason>>>() {
            @Override
            public void onChanged(Resource<List<MatchLibSeason>> sl) {
                // Each result, success or failure, first clears the loading and placeholder states
                // before showing its own outcome.
                dismissLoading();
                hidePlaceholder();
                if (sl.isSuccessed()) {
                    //刷新
                    getSeasonList(SFootBSPsActivity.this).clear();
                    getSeasonList(SFootBSPsActivity.this).addAll(sl.getData());
                    // An empty list shows the empty state and returns before any tabs are built.
                    if (getSeasonList(SFootBSPsActivity.this).isEmpty()) {
                        showEmptyMessage("");
                        return;
                    }
                    boolean isSelectSeason = false;
                    //赛季id 有效 默认选中
                    for (MatchLibSeason season : (List<MatchLibSeason>) getSeasonList(SFootBSPsActivity.this)) {
                        if (season == null) {
                            continue;
                        }
                        if (TextUtils.equals(
                                getSeasonIdOf(SFootBSPsActivity.this), season.getSeasonId())
                        ) {
                            isSelectSeason = true;
                            setSelectedSeasonOf(SFootBSPsActivity.this, season);
                            setSeasonIdOf(SFootBSPsActivity.this, getSelectedSeasonOf(SFootBSPsActivity.this).getSeasonId());
                            seasonText.setText(season.getSeasonName());
                            break;
                        }
                    }
                    //赛季id 无效 默认选中第一赛季
                    if (!isSelectSeason) {
                        // When no id matches (for example the intent gave an empty id), the first
                        // season is selected and its id becomes seasonId.
                        setSelectedSeasonOf(SFootBSPsActivity.this, (MatchLibSeason) getSeasonList(SFootBSPsActivity.this).get(0));
                        setSeasonIdOf(SFootBSPsActivity.this, getSelectedSeasonOf(SFootBSPsActivity.this).getSeasonId());
                        seasonText.setText(getSelectedSeasonOf(SFootBSPsActivity.this).getSeasonName());
                    }
                    // Tabs are rebuilt after every successful season load, because the fragments
                    // receive seasonId only when they are created.
                    reloadTabs(SFootBSPsActivity.this);
                } else {
                    // Shows the error placeholder, whose retry button calls onRetryClick.
                    showErrorMessage(sl.getErrorMsg());
                }
            }
        });
        // 监听联赛信息结果
        viewModel.leagueInfo.observe(this, new Observer<Resource<LeagueInfo>>() {
            @Override
            public void onChanged(Resource<LeagueInfo> sl) {
                dismissLoading();
                hidePlaceholder();
                if (sl.isSuccessed()) {
                    // Stored before binding so that follow clicks and retry see the loaded info.
                    setLeagueInfoOf(SFootBSPsActivity.this, sl.getData());
                    applyLeagueInfo(SFootBSPsActivity.this, getLeagueInfoOf(SFootBSPsActivity.this));
                } else {
                    showErrorMessage(sl.getErrorMsg());
                }
            }
        });
        // 监听添加热门结果
        viewModel.attentionResult.observe(this, new Observer<Resource<AttentionResultBean>>() {
            @Override
            public void onChanged(Resource<AttentionResultBean> sl) {
                dismissLoading();
                hidePlaceholder();
                if (sl.isSuccessed()) {
                    AttentionResultBean data = sl.getData();
                    if (data != null) {
                        if (getLeagueInfoOf(SFootBSPsActivity.this) != null) {
                            getLeagueInfoOf(SFootBSPsActivity.this).setFollowFlag(1);
                            refreshFollowState(SFootBSPsActivity.this, getLeagueInfoOf(SFootBSPsActivity.this).getFollowFlag());
                        }
                        ToastUtils.show("添加热门成功（" + data.getNum() + "/" + data.getMaxNum() + ")");
                        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class).post(new LeagueAttentionEvent());
                    }
                } else {
                    ToastUtils.show(sl.getErrorMsg());
                }
            }
        });
        // Removal counterpart of the add observer: sets the flag to 0, shows the count toast and
        // posts the same attention event.
        viewModel.attentionResultAlt.observe(this, new Observer<Resource<AttentionResultBean>>() {
            @Override
            public void onChanged(Resource<AttentionResultBean> sl) {
                dismissLoading();
                hidePlaceholder();
                if (sl.isSuccessed()) {
                    AttentionResultBean data = sl.getData();
                    if (data != null) {
                        if (getLeagueInfoOf(SFootBSPsActivity.this) != null) {
                            getLeagueInfoOf(SFootBSPsActivity.this).setFollowFlag(0);
                            refreshFollowState(SFootBSPsActivity.this, getLeagueInfoOf(SFootBSPsActivity.this).getFollowFlag());
                        }
                        ToastUtils.show("移出热门成功（" + data.getNum() + "/"+data.getMaxNum()+")");
                        LiveEventBus.get("KEY_MATCH_LIB_LEAGUE_ATTENTION", LeagueAttentionEvent.class).post(new LeagueAttentionEvent());
                    }
                } else {
                    ToastUtils.show(sl.getErrorMsg());
                }
            }
        });
        //跳转到对应的tab
        LiveEventBus.get("KEY_ToMatchList_Tab", TabTypeIndex.class).observe(this, new Observer<TabTypeIndex>() {
            @Override
            public void onChanged(TabTypeIndex tabTypeIndex) {
                // Source 1 and source 2 both switch to page 1, the second tab (schedule for both
                // sports); other sources are ignored.
                switch (tabTypeIndex.originSource){
                    case 1:
                        viewPager.setCurrentItem(1);
                        break;
                    case 2:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    /**
     * 返回按钮点击
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 赛季选择点击
     */
    private void onSeasonClick(View view) {
        // Without a loaded season list there is nothing to pick, so the click does nothing.
        if (mSeasonList == null || mSeasonList.isEmpty()) {
            return;
        }

        ViewTracker.INSTANCE.vibrateIfAllowed();

        // 显示赛季筛选弹窗
        showSeasonPicker(mSeasonList);
    }

    /**
     * 关注按钮点击
     */
    private void onFollowClick(View view) {
        if (leagueInfo == null) {
            return;
        }

        ViewTracker.INSTANCE.vibrateIfAllowed();

        // Flag 0 sends an add request and flag 1 a remove request; any other flag (2 makes the
        // button non-clickable) sends nothing.
        if (leagueInfo.getFollowFlag() == 0) {
            //添加热门
            viewModel.toggleAttention(leagueId, sportType);
        } else if (leagueInfo.getFollowFlag() == 1) {
            //移除热门
            viewModel.toggleAttentionRemote(leagueId, sportType);
        }

    }

    /**
     * 刷新按钮点击
     */
    private void onRetryClick(View view) {
        showPageLoading();
        // League info is re-requested only if it never loaded; seasons are always reloaded, which
        // rebuilds the tabs on success.
        if (leagueInfo == null) {
            viewModel.loadLeagueInfo(leagueId);
        }
        viewModel.loadSeasons(leagueId);
    }

    /**
     * 绑定联赛信息到UI
     */
    public final void bindLeagueInfo(LeagueInfo leagueInfo) {
        // Returns early on null and leaves the "--" placeholders in place.
        if (leagueInfo == null) {
            return;
        }

        // 加载logo
        ImageLoader.loadCoverImage(this, leagueInfo.getLogoUrl(), logoImage);
        ImageLoader.loadCoverImage(this, leagueInfo.getLogoUrl(), blurLogoImage);
        updateFollowButton(leagueInfo.getFollowFlag());

        // 保存规则名称
        KvStorage.putString("ZI_LIAO_KU_FOOTBALL_MATCH_NAME", leagueInfo.getCnName() + "规则");

        nameCnText.setText(leagueInfo.getCnName());
        collapsedTitleText.setText(leagueInfo.getCnName());
        nameEnText.setText(leagueInfo.getEnName());

        // Each count replaces its placeholder only when non-empty.
        if (!TextUtils.isEmpty(leagueInfo.getTeamNum())) {
            teamNumText.setText("球队" + leagueInfo.getTeamNum());
        }

        if (!TextUtils.isEmpty(leagueInfo.getPlayerNum())) {
            playerNumText.setText("球员" + leagueInfo.getPlayerNum());
        }

        if (sportType == 1) {
            if (!TextUtils.isEmpty(leagueInfo.getPlayerValue())) {
                valueText.setText("身价" + leagueInfo.getPlayerValue() + "欧元");
            }
        } else {
            if (!TextUtils.isEmpty(leagueInfo.getForeignNum())) {
                valueText.setText("外援" + leagueInfo.getForeignNum() + "人");
            }
        }

        // 设置动态背景颜色（使用leagueColor或默认值）
        String bgColor = leagueInfo.getLeagueColor();
        // A missing "#" is added, so "1A2B3C" becomes "#1A2B3C". Color.parseColor throws
        // IllegalArgumentException on a bad format. That exception is caught, so the header and
        // status bar simply keep their previous colors.
        if (!TextUtils.isEmpty(bgColor)) {
            if (!bgColor.startsWith("#")) {bgColor = "#" + bgColor;}
            try {
                // 设置头部背景
                headerBackground.setBackgroundColor(Color.parseColor(bgColor));
                // 状态栏颜色：与背景颜色混合
                int statusBarColor = ColorBlender.blendColors(
                    ResourceUtils.getColor(
        ColorRes7.status_bar_mask
    ),
                    Color.parseColor(bgColor)
                );
                applyStatusBarColor(statusBarColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // 默认背景颜色
            String defaultColor = "#383955";
            // Without a league color, the header and blended status bar use this fixed default.
            headerBackground.setBackgroundColor(Color.parseColor(defaultColor));
            int statusBarColor = ColorBlender.blendColors(
                ResourceUtils.getColor(
        ColorRes7.status_bar_mask
    ),
                Color.parseColor(defaultColor)
            );
            applyStatusBarColor(statusBarColor);
        }
    }

    /**
     * 应用状态栏颜色
     */
    public final void applyStatusBarColor(int color) {
        // Both modes use light status text, fit system windows and the given color; only the
        // navigation bar color differs.
        StatusBarStyler bar = AppConfig.getInstance().isNightMode()
                ? StatusBarStyler.of(this).setStatusBarDarkText(false).setFitsSystemWindows(true).setStatusBarColorInt(color).setNavigationBarColor(ColorRes7.nav_bar_night)
                : StatusBarStyler.of(this).setStatusBarDarkText(false).setFitsSystemWindows(true).setStatusBarColorInt(color).setNavigationBarColor(ColorRes7.white);
        bar.setNavigationBarDarkIcon(true).apply();
    }

    /**
     * 显示赛季选择器
     */
    public final void showSeasonPicker(List<MatchLibSeason> seasons) {
        if (seasons == null || seasons.isEmpty()) {
            return;
        }

        // The picker gets the full list and the current choice; picking a season calls
        // selectSeason.
        SeasonPickerDialog2 dialog = new SeasonPickerDialog2()
                .setSeasons(seasons)
                .setSelectedSeason(mSelectedSeason)
                .setListener(season -> selectSeason(season));

        dialog.show(getSupportFragmentManager(), "SeasonPickerDialog2");
    }

    /**
     * 选择赛季
     */
    private void selectSeason(MatchLibSeason season) {
        if (season == null) {
            return;
        }

        // Updates state and label, then stamps the current tab name on the season before posting
        // it. Tabs are not rebuilt here, so pages react only through KEY_MATCH_LIB_SEASON_SELECT.
        mSelectedSeason = season;
        seasonId = season.getSeasonId();
        seasonText.setText(season.getSeasonName());
        season.setTabName(tabName);
        //通知刷新
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).post(season);
    }

    @Override
    public void onViewClick(View v) {

    }

    public ImageView sportImage;
    public LinearLayout followLayout;
    public ImageView logoImage;
    public ImageView blurLogoImage;
    public ImageView backButton;
    public LinearLayout seasonLayout;


    /**
     * 获取标题文本
     */
    public String getTitleText() {
        // Returns the displayed Chinese name, or "" before the views are bound.
        if (nameCnText != null) {
            return nameCnText.getText().toString();
        }
        return "";
    }

    /**
     * 获取赛季ID
     */
    public String getSeasonId2() {
        return seasonId;
    }

    /**
     * 设置Tab
     */
    public final void setupTabs() {
        // Titles and fragments are parallel lists, so title i labels fragment i. Football gets six
        // pages and basketball four. leagueId must be numeric text here, because Long.parseLong
        // throws NumberFormatException otherwise.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        if (sportType == 1) {
            titles.add("概况");
            fragments.add(FootballOverviewFragment.newInstance(seasonId));
            titles.add("赛程");
            fragments.add(MatchLibScheduleFragment.newInstance(leagueId, sportType));
            titles.add("积分");
            fragments.add(IntegralMatchFragment.newInstance(sportType, seasonId));
            titles.add("数据");
            fragments.add(MatchDataFragment2.newInstance(sportType));
            titles.add("最佳");
            fragments.add(PlayerRankingFragment.newInstance(Long.parseLong(leagueId), sportType));
            titles.add("资料");
            fragments.add(MatchLibRankFragment.newInstance(sportType));
        } else if (sportType == 2) {
            titles.add("概况");
            fragments.add(SeasonMatchSurveyFragment.newInstance(seasonId));
            titles.add("赛程");
            fragments.add(MatchLibScheduleFragment.newInstance(leagueId, sportType));
            titles.add("排名");
            fragments.add(SeasonStageFragment.newInstance(seasonId));
            titles.add("最佳");
            fragments.add(LeagueTeamRankingFragment.newInstance(Long.parseLong(leagueId), sportType));
        }

        if (titles.size() == fragments.size()) {
            TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
            // The offscreen limit equals the page count, so every page stays alive while switching
            // tabs.
            viewPager.setOffscreenPageLimit(fragments.size());
            // 初始化TabLayout
            tabLayout.setViewPager(viewPager, titles);
            // Applied after the TabLayout is bound to the pager, so the tab strip follows the
            // initial page.
            viewPager.setCurrentItem(tabIndex);
        }
        // Seeds tabName from the visible page, since onPageSelected fires only on later changes.
        tabName = titles.get(viewPager.getCurrentItem());
        // Replaces any earlier listener, so a rebuild never leaves two listeners active.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                tabName = titles.get(i);
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    public final void updateFollowButton(int type) {
        // Flag 1 shows a remove button and flag 2 a disabled "已添加" button (limit reached). Any
        // other value, including 0, shows the add button.
        if (type != 1 && type != 2) {//添加
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(DrawableRes2.bg_follow_add));
            followText.setText("添加");
            followText.setTextColor(Color.parseColor("#ffffff"));
            addIcon.setVisibility(View.VISIBLE);
        } else if (type == 1) {//移除
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(true);
            followLayout.setBackground(getDrawable(DrawableRes2.bg_follow_added));
            followText.setText("- 移除");
            followText.setTextColor(Color.parseColor("#80ffffff"));
            addIcon.setVisibility(View.GONE);
        } else if (type == 2) {//已经添加  达到最大值
            followLayout.setVisibility(View.VISIBLE);
            followLayout.setClickable(false);
            followLayout.setBackground(getDrawable(DrawableRes2.bg_follow_added));
            followText.setText("已添加");
            followText.setTextColor(Color.parseColor("#80ffffff"));
            addIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Static accessors give the anonymous observers access to fields; each setter assigns and then
     * returns the new value.
     */
    public static LinearLayout getCollapsedLayout(SFootBSPsActivity SFootBSPsActivity) {
        return SFootBSPsActivity.collapsedLayout;
    }

    public static RelativeLayout getTitleLayout(SFootBSPsActivity SFootBSPsActivity) {
        return SFootBSPsActivity.titleLayout;
    }


    public static List getSeasonList(SFootBSPsActivity SFootBSPsActivity) {
        return SFootBSPsActivity.mSeasonList;
    }


    public static String getSeasonIdOf(SFootBSPsActivity SFootBSPsActivity) {
        return SFootBSPsActivity.seasonId;
    }

    public static String setSeasonIdOf(SFootBSPsActivity SFootBSPsActivity, String seasonId) {
        SFootBSPsActivity.seasonId = seasonId;
        return SFootBSPsActivity.seasonId;
    }

    public static MatchLibSeason getSelectedSeasonOf(SFootBSPsActivity SFootBSPsActivity) {
        return SFootBSPsActivity.mSelectedSeason;
    }

    public static MatchLibSeason setSelectedSeasonOf(SFootBSPsActivity SFootBSPsActivity, MatchLibSeason selectedSeason) {
        SFootBSPsActivity.mSelectedSeason = selectedSeason;
        return SFootBSPsActivity.mSelectedSeason;
    }

    /**
     * Rebuilds the adapter and pages from the current sportType, leagueId and seasonId.
     */
    public static void reloadTabs(SFootBSPsActivity SFootBSPsActivity) {
        SFootBSPsActivity.setupTabs();
    }


    public static LeagueInfo getLeagueInfoOf(SFootBSPsActivity SFootBSPsActivity) {
        return SFootBSPsActivity.leagueInfo;
    }

    public static LeagueInfo setLeagueInfoOf(SFootBSPsActivity SFootBSPsActivity, LeagueInfo leagueInfo) {
        SFootBSPsActivity.leagueInfo = leagueInfo;
        return SFootBSPsActivity.leagueInfo;
    }

    /**
     * Forwards to bindLeagueInfo, which returns without changes for null.
     */
    public static void applyLeagueInfo(SFootBSPsActivity SFootBSPsActivity, LeagueInfo leagueInfo) {
        SFootBSPsActivity.bindLeagueInfo(leagueInfo);
    }

    /**
     * Forwards the flag to updateFollowButton, which redraws the button for flags 0, 1 and 2.
     */
    public static void refreshFollowState(SFootBSPsActivity SFootBSPsActivity, int followFlag) {
        SFootBSPsActivity.updateFollowButton(followFlag);
    }

    /**
     * Assigns tabName and returns it; the current tab title is read from this field when a season
     * is broadcast.
     */
    public static String setTabNameOf(SFootBSPsActivity SFootBSPsActivity, String tabName) {
        SFootBSPsActivity.tabName = tabName;
        return SFootBSPsActivity.tabName;
    }


}
