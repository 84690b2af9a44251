/*
 * Shows one team's detail page for a league and sport. The header is filled from competition data
 * loaded through a view model, three tabbed fragments sit below it, and a follow toggle changes
 * the team's follow state. The launch extras leagueId and sportId feed the pager's fragments, the
 * background choice and the data request, so parseIntent must run before initViews and bindEvents.
 * Both view models must be fetched in onPostInit before onPrepare attaches its observers and
 * bindEvents starts the load. The loaded bean is kept in competetionData, which the follow click,
 * the follow result observer and the retry after login all share.
 */
package com.fennevo.mobile.kqd3.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.fennevo.mobile.baselib.data.CompetetionDataBean;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.widget.viewpager.NoScrollViewPager;
import com.fennevo.mobile.kqd3.base.BaseESportsActivity;
import com.fennevo.mobile.kqd3.model.CompetetionTeamInfoBean;
import com.fennevo.mobile.common.widget.AppBarLayoutWrapper.AppBarStateChangeListener;
import com.app.mobile1.AppConfig;
import com.app.mobile1.AppConfig2;
import com.app.mobile1.AppContext2;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.ColorUtil;
import com.app.mobile1.CompetitionViewModel;
import com.app.mobile1.DateFormatter;
import com.app.mobile1.DrawableRes4;
import com.app.mobile1.EventObservers;
import com.app.mobile1.FollowViewModel;
import com.app.mobile1.IdRes3;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.LeagueMatchFragment;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.TeamDataFragment;
import com.app.mobile1.TeamListFragment;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.MatchRouter;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.StatusBarStyler;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/E_MATCH/TEAM_DATA_DETAIL_ACTIVITY")
public class MyAiActivity extends BaseESportsActivity {

    public int leagueId;
    public int sportId;
    public CompetitionViewModel detailViewModel;
    public FollowViewModel followViewModel;
    /**
     * This list is handed to TeamListFragment when the pager is built. showTeamInfo clears and
     * refills this same instance and never assigns a new one, so the reference held since
     * construction stays the same object.
     */
    public List<CompetetionTeamInfoBean> infoItems = new ArrayList<>();
    public NoScrollViewPager viewPager;
    public SlidingTabLayout tabLayout;

    public ImageView backButton;
    public ImageView logoView;
    public ImageView collapsedLogoView;
    public TextView teamNameView;
    public TextView worldRankView;
    public TextView tournamentRankView;
    public TextView countryView;
    public TextView establishDateView;
    public ImageView followButton;
    public FrameLayout headerBackground;
    public FrameLayout toolbarBackground;
    public FrameLayout tabBackground;
    public AppBarLayout appBarLayout;
    /**
     * This is the last non-null competition bean. It is null until the first successful load, and
     * follow taps are ignored while it is null.
     */
    public CompetetionDataBean competetionData;
    /**
     * Set when a follow tap had to send the user to login first. refreshFollowAfterLogin consumes
     * it and resets it.
     */
    public boolean pendingFollow = false;

    /**
     * Writes the ids under the same extra keys that parseIntent reads back.
     */
    public static void start(Activity activity, int id, int sportId) {
        Intent intent = new Intent(activity, MyAiActivity.class);
        intent.putExtra("leagueId", id);
        intent.putExtra("sportId", sportId);
        activity.startActivity(intent);
    }

    @Override
    public void applyStatusBar() {
        // Night mode uses light status bar text and day mode uses dark text. Both keep the status
        // bar transparent and set the navigation bar the same way.
        if (AppConfig.getInstance().isNightMode()) {
            StatusBarStyler.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .statusBarColor(ColorRes3.transparent)
                .navigationBarColor(ColorRes3.white)
                .navigationBarDarkIcon(true)
                .init();
        } else {
            StatusBarStyler.with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .statusBarColor(ColorRes3.transparent)
                .navigationBarColor(ColorRes3.white)
                .navigationBarDarkIcon(true)
                .init();
        }
    }

    @Override
    public void parseIntent() {
        // A missing extra yields 0. That value matches none of the codes checked in
        // updateGameBackground, so the layout's own backgrounds stay in place.
        leagueId = getIntent().getIntExtra("leagueId", 0);
        sportId = getIntent().getIntExtra("sportId", 0);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_team_data_detail;
    }

    @Override
    public void initViews() {
        viewPager = (NoScrollViewPager) findViewById(IdRes3.view_pager);
        tabLayout = (SlidingTabLayout) findViewById(IdRes3.tab_layout);
        backButton = (ImageView) findViewById(IdRes3.iv_back);
        logoView = (ImageView) findViewById(IdRes3.iv_logo);
        collapsedLogoView = (ImageView) findViewById(IdRes3.iv_collapsed_logo);
        teamNameView = (TextView) findViewById(IdRes3.tv_team_name);
        worldRankView = (TextView) findViewById(IdRes3.tv_world_rank);
        tournamentRankView = (TextView) findViewById(IdRes3.tv_tournament_rank);
        countryView = (TextView) findViewById(IdRes3.tv_country);
        establishDateView = (TextView) findViewById(IdRes3.tv_establish_date);
        followButton = (ImageView) findViewById(IdRes3.iv_follow);
        headerBackground = (FrameLayout) findViewById(IdRes3.fl_header_background);
        toolbarBackground = (FrameLayout) findViewById(IdRes3.fl_toolbar);
        tabBackground = (FrameLayout) findViewById(IdRes3.fl_tab_background);
        appBarLayout = (AppBarLayout) findViewById(IdRes3.app_bar_layout);

        // initViewPager runs here, so the fragments are created with whatever leagueId and sportId
        // parseIntent has already stored.
        initViewPager();
    }

    @Override
    public void onPostInit() {
        // Both fields must be set here because onPrepare, bindEvents and the click handlers
        // dereference them.
        detailViewModel = getViewModel(CompetitionViewModel.class);
        followViewModel = getViewModel(FollowViewModel.class);
    }

    @Override
    public void afterInit() {
        // Every login event schedules the pending-follow retry. The lambda ignores the user and
        // always passes true.
        EventObservers.observeLogin(this, user -> onLoginSuccess(true));
    }

    @Override
    public void onPrepare() {
        detailViewModel.competitionData.observe(this, new ResultObserver2<CompetetionDataBean>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {
                super.onError(errorCode, errorMsg);
            }
            @Override
            public void onSuccess(CompetetionDataBean data) {
                // A null payload is dropped, so competetionData and the header keep their previous
                // values.
                if (data == null) {
                    return;
                }
                competetionData = data;
                showTeamInfo(data);
            }
        });

        followViewModel.followSuccess.observe(this, new ResultObserver2<String>() {
            @Override
            public void onError(int errorCode, @Nullable String errorMsg) {
                super.onError(errorCode, errorMsg);
                ToastUtil.show(errorMsg);
            }
            @Override
            public void onSuccess(String msg) {
                // The state is flipped locally without reloading. For example, abs(1-0)=1 means
                // the team is now followed and abs(1-1)=0 means it is unfollowed. The toast and
                // the icon are both chosen from the flipped value.
                competetionData.isFollow = Math.abs(1 - competetionData.isFollow);
                ToastUtil.show(competetionData.isFollow == 1 ? "关注成功" : "取消关注成功");
                followButton.setImageResource(competetionData.isFollow == 0 ? DrawableRes4.ic_follow_off : DrawableRes4.ic_follow_on);
            }
        });
    }

    @Override
    public void bindEvents() {
        // Applies the sport's header and tab backgrounds before the competition data request is
        // sent.
        updateGameBackground();
        detailViewModel.loadCompetitionData(sportId, leagueId, -1, 1);
    }

    @Override
    public void bindListeners() {
        backButton.setOnClickListener(this::onBackClick);
        followButton.setOnClickListener(this::onFollowClick);
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.AppBarState state) {
                // When collapsed, the small logo appears, and the toolbar and tab strip take a
                // solid themed color with themed tab text. The back icon is set dark first and
                // then replaced with the white one in night mode.
                if (state == AppBarStateChangeListener.AppBarState.COLLAPSED) {
                    collapsedLogoView.setVisibility(View.VISIBLE);
                    teamNameView.setTextColor(ColorUtil.getInstance().getThemeColor(ColorRes3.collapsed_title_text));
                    backButton.setImageResource(DrawableRes4.ic_back_dark);
                    if (AppConfig.getInstance().isNightMode()) {
                        backButton.setImageResource(DrawableRes4.ic_back_white);
                    }
                    toolbarBackground.setBackgroundColor(ColorUtil.getColor(getActivityContext(),
                            ColorRes3.collapsed_background
                    ));
                    tabBackground.setBackgroundColor(ColorUtil.getColor(getActivityContext(),
                            ColorRes3.collapsed_background
                    ));
                    tabLayout.setBackgroundResource(0);
                    tabLayout.setTextSelectColor(ColorUtil.getColor(getActivityContext(),
                            ColorRes3.tab_selected_text
                    ));
                    tabLayout.setTextUnselectColor(ColorUtil.getColor(getActivityContext(),
                            ColorRes3.tab_unselected_text
                    ));
                    tabLayout.setGradientIndicatorDrawable(DrawableRes4.tab_indicator_collapsed);
                } else {
                    // Any state other than collapsed restores the transparent toolbar, white icon
                    // and expanded tab styling. updateGameBackground is called again because the
                    // collapsed branch painted tabBackground with a plain color.
                    collapsedLogoView.setVisibility(View.GONE);
                    teamNameView.setTextColor(AppContext2.getColor(ColorRes3.expanded_title_text));
                    toolbarBackground.setBackgroundColor(Color.TRANSPARENT);
                    backButton.setImageResource(DrawableRes4.ic_back_white);
                    tabLayout.setBackgroundResource(DrawableRes4.tab_background_expanded);
                    updateGameBackground();
                    tabLayout.setTextSelectColor(Color.parseColor("#ffffff"));
                    // Unselected tabs use white with alpha 0x99, so they look dimmer than the
                    // fully opaque selected white.
                    tabLayout.setTextUnselectColor(Color.parseColor("#99FFFFFF"));
                    tabLayout.setGradientIndicatorDrawable(DrawableRes4.tab_indicator_expanded);
                }
            }
        });
    }

    public final void initViewPager() {
        // Titles and fragments are paired by index: data, matches, then profile.
        String[] titles = new String[]{"数据", "比赛", "资料"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(TeamDataFragment.newInstance(leagueId, sportId));
        fragments.add(LeagueMatchFragment.newInstance(leagueId, sportId));
        fragments.add(TeamListFragment.newInstance(leagueId, sportId, infoItems));
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count of 3, so every page stays loaded once it has been
        // created.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, titles);
        viewPager.setScroll(false);
        tabLayout.setSnapOnTabClick(true);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Every page change makes the ViewTracker vibration call, whatever the page index.
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    public final void showTeamInfo(CompetetionDataBean bean) {
        teamNameView.setText(bean.getCompetetionTeamName());
        ImageLoader.loadSquareImage(this, bean.logoUrl, logoView);
        ImageLoader.loadSquareImage(this, bean.logoUrl, collapsedLogoView);
        // A zero rank is shown as a dash. For example, worldRank 12 shows "12" and 0 shows "-";
        // the tournament rank follows the same rule.
        worldRankView.setText(bean.worldRank == 0 ? "-" : bean.worldRank + "");
        tournamentRankView.setText(bean.tournamentRank == 0 ? "-" : bean.tournamentRank + "");
        countryView.setText(TextUtils.isEmpty(bean.countryName) ? "-" : bean.countryName);
        // A null or empty date shows a dash without parsing. Otherwise the date is parsed and
        // written back out with the same yyyy-MM-dd pattern.
        establishDateView.setText(TextUtils.isEmpty(bean.establishDate) ? "-" : DateFormatter.formatDate(DateFormatter.parseDate("yyyy-MM-dd", bean.establishDate), "yyyy-MM-dd"));
        // isFollow 0 shows the off icon, and any other value shows the on icon.
        followButton.setImageResource(bean.isFollow == 0 ? DrawableRes4.ic_follow_off : DrawableRes4.ic_follow_on);

        // Rows shown on the profile tab
        infoItems.clear();
        // Four rows are built in a fixed order: full name, which also carries logoUrl as its
        // middle text, then region, player age and total earnings. A null or empty value becomes a
        // dash.
        CompetetionTeamInfoBean item = new CompetetionTeamInfoBean();
        item.leftText = "全称";
        item.leftDrawable = DrawableRes4.ic_info_full_name;
        item.middleText = bean.logoUrl;
        item.rightText = bean.getCompetetionTeamName();
        infoItems.add(item);
        CompetetionTeamInfoBean item2 = new CompetetionTeamInfoBean();
        item2.leftText = "赛区";
        item2.leftDrawable = DrawableRes4.ic_info_region;
        item2.rightText = TextUtils.isEmpty(bean.region) ? "-" : bean.region;
        infoItems.add(item2);
        CompetetionTeamInfoBean item3 = new CompetetionTeamInfoBean();
        item3.leftText = "选手年龄";
        item3.leftDrawable = DrawableRes4.ic_info_player_age;
        item3.rightText = TextUtils.isEmpty(bean.playerAge) ? "-" : bean.playerAge;
        infoItems.add(item3);
        CompetetionTeamInfoBean item4 = new CompetetionTeamInfoBean();
        // The row label is built by prefixing AppConfig2.EARNINGS_LABEL.
        item4.leftText = "总" + AppConfig2.EARNINGS_LABEL;
        item4.leftDrawable = DrawableRes4.ic_info_earnings;
        item4.rightText = TextUtils.isEmpty(bean.totalEarnings) ? "-" : bean.totalEarnings;
        infoItems.add(item4);
    }

    public final void updateGameBackground() {
        // sportId is compared in turn against four MatchEnum codes. A value that matches none
        // leaves both backgrounds untouched.
        if (sportId == MatchEnum.DOTA.code) {
            headerBackground.setBackgroundResource(DrawableRes4.bg_header_dota);
            tabBackground.setBackgroundResource(DrawableRes4.bg_tab_dota);
        } else if (sportId == MatchEnum.CS.code) {
            headerBackground.setBackgroundResource(DrawableRes4.bg_header_cs);
            tabBackground.setBackgroundResource(DrawableRes4.bg_tab_cs);
        } else if (sportId == MatchEnum.LOL.code) {
            headerBackground.setBackgroundResource(DrawableRes4.bg_header_lol);
            tabBackground.setBackgroundResource(DrawableRes4.bg_tab_lol);
        } else if (sportId == MatchEnum.KOG.code) {
            headerBackground.setBackgroundResource(DrawableRes4.bg_header_kog);
            tabBackground.setBackgroundResource(DrawableRes4.bg_tab_kog);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * If the user is logged out, the tap opens login and sets pendingFollow so the request is sent
     * afterwards. If logged in, the opposite of the current state is requested; for example,
     * isFollow 0 sends true.
     */
    private void onFollowClick(View view) {
        if (competetionData == null) {
            return;
        }
        if (!UserSession.isLogin()) {
            MatchRouter.openLogin(getActivity());
            pendingFollow = true;
            return;
        }
        followViewModel.changeFollow(competetionData.id, sportId, competetionData.isFollow == 0);
    }

    private void onLoginSuccess(Boolean isSuccess) {
        // The retry is posted on the pager's view and runs 800 ms after the login event.
        viewPager.postDelayed(this::refreshFollowAfterLogin, 800);
    }

    // Sends the follow request that was interrupted by the login prompt
    private void refreshFollowAfterLogin() {
        // The request uses competetionData's state at retry time. The flag is then cleared, so a
        // later login event sends nothing.
        if (pendingFollow && competetionData != null) {
            followViewModel.changeFollow(competetionData.id, sportId, competetionData.isFollow == 0);
            pendingFollow = false;
        }
    }
}
