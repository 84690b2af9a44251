/*
 * Shows one team's detail page: a collapsing header with the team's logo, names and a follow
 * button, above four tabbed fragment pages for the chosen season. The sport and team ids come from
 * the intent, and TeamDataViewModel loads the base info and the season list, which the two
 * observers set up in initData receive. When the season list arrives, the seasons observer picks a
 * season, stores its seasonId and only then builds the pager, so every page is created with that
 * season. Later picks from SeasonPickerDialog go through applySeason. viewModel is created in
 * onPostInit, and initData and bindEvents both use it, so it must exist before they run.
 */
package com.fennevo.mobile.kqd.ui.a.activity;

import android.graphics.Color;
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
import com.fennevo.mobile.baselib.api.data.MatchLibTeamBaseInfo;
import com.fennevo.mobile.baselib.api.data.MatchLibTeamSeason;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.app.mobile1.BaseFragment6;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.DrawableIds6;
import com.app.mobile1.DrawableRes2;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.LineupFragment;
import com.app.mobile1.Resource;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.Router;
import com.app.mobile1.ScheduleMatchFragment;
import com.app.mobile1.SeasonPickerDialog;
import com.app.mobile1.AppConfig;
import com.app.mobile1.StringUtils5;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.TeamDataFragment2;
import com.app.mobile1.TeamDataViewModel;
import com.app.mobile1.TeamDetailFragment;
import com.app.mobile1.TeamLineupFragment;
import com.app.mobile1.TeamStatsFragment;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.StatusBarStyler;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/SCORE/MatchLibDetailTeamActivity")
public class ExternalWebViewActivityV3 extends BaseRefreshActivity {
    /**
     * Read from the intent with default 1. A value of 1 selects TeamStatsFragment and
     * TeamLineupFragment and one icon background; any other value selects the alternate fragments
     * and background.
     */
    public int sportId;
    public int teamId;
    public ViewPager viewPager;
    public ImageView sportIcon;
    public SlidingTabLayout tabLayout;
    /**
     * Page that setupViewPager selects after it builds the adapter. At 0 it opens the overview
     * tab, and only then does the seasons observer load that tab's honors.
     */
    public int currentTabIndex = 0;
    public RelativeLayout titleLayout;
    public ImageView backButton;
    public LinearLayout followContainer;
    public TextView followText;
    public ImageView followIcon;
    public ImageView logoImage;
    public TextView cnNameText;
    public TextView enNameText;
    public TeamDataViewModel viewModel;

    /** The team's view model, which this page's fragments share. */
    public TeamDataViewModel getTeamDataViewModel() {
        return viewModel;
    }
    public List<MatchLibTeamSeason> seasonList = new ArrayList<>();
    public LinearLayout expandedLayout;
    public LinearLayout extraLayout;
    public TextView seasonText;
    /**
     * Stays null until the season list has loaded. The picker receives it as the current choice.
     */
    public MatchLibTeamSeason selectedSeason = null;
    public AppBarLayout appBarLayout;
    public ImageView headerLogoImage;
    public TextView headerCnNameText;
    public FrameLayout bannerLayout;
    /**
     * Mirrors the follow button. The follow click handler reads it to decide whether this tap
     * follows or unfollows.
     */
    public boolean following = false;
    public PlaceholderView placeholderView;
    public TextView infoText1;
    public TextView infoText2;
    public TextView infoText3;
    /**
     * Taken from getSeasonIdArray of the selected season. It is null until the season list loads,
     * and it is passed to each tab fragment when that fragment is created.
     */
    public String seasonId;

    /**
     * A null season is ignored. seasonId is set before the pages refresh so that each
     * onRefresh() reads the new season through getSeasonId(). This runs only from the picker,
     * and the picker opens only after a non-empty season list has built the adapter.
     */
    private void applySeason(MatchLibTeamSeason data) {
        if (data == null) {
            return;
        }
        selectedSeason = data;
        seasonText.setText(data.getYear());
        seasonId = selectedSeason.getSeasonIdArray();
        TabFragmentPagerAdapter adapter = (TabFragmentPagerAdapter) viewPager.getAdapter();
        // Every page is cast to BaseFragment6, so each tab fragment added in setupViewPager must
        // extend it.
        for (int i = 0; i < adapter.getCount(); i++) {
            BaseFragment6 fragment = (BaseFragment6) adapter.getItem(i);
            fragment.onRefresh();
        }
    }

    @Override
    public void initData() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                // The current state decides the action. When already following, the handler calls
                // loadTeamSportDataAlt and switches the button to "not followed"; otherwise it
                // calls loadTeamSportInfo and switches to "followed". The view model is called
                // only for logged-in users. For a logged-out user, updateFollowState with showTips
                // true opens login and leaves the state unchanged.
                if (following) {
                    if (UserSession.isLogin()) {
                        viewModel.loadTeamSportDataAlt(teamId, sportId);
                    }
                    updateFollowState(false, true);
                } else {
                    if (UserSession.isLogin()) {
                        viewModel.loadTeamSportInfo(teamId, sportId);
                    }
                    updateFollowState(true, true);
                }
            }
        });
        seasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showSeasonPicker(seasonList);
            }
        });
        // 球队基本信息
        viewModel.baseInfoState.observe(this, new Observer<Resource<MatchLibTeamBaseInfo>>() {
            @Override
            public void onChanged(Resource<MatchLibTeamBaseInfo> teamInfoLiveDataResult) {
                // A failed result or null data leaves the header untouched. Both the expanded and
                // the collapsed header get the logo and Chinese name. The follow state is applied
                // with showTips false, so there is no toast and no login redirect.
                MatchLibTeamBaseInfo data = teamInfoLiveDataResult.getData();
                if (!teamInfoLiveDataResult.isSuccessed() || data == null) {
                    return;
                }
                ImageLoader.loadImageNoFade(getActivityContext(), data.getLogoUrl(), logoImage);
                ImageLoader.loadImageNoFade(getActivityContext(), data.getLogoUrl(), headerLogoImage);
                headerCnNameText.setText(data.getCnName());
                enNameText.setText(data.getEnName());
                cnNameText.setText(data.getCnName());
                updateFollowState(data.isFollowFlag(), false);
            }
        });
        // 赛季集合
        viewModel.seasonsState.observe(this, new Observer<Resource<List<MatchLibTeamSeason>>>() {
            @Override
            public void onChanged(Resource<List<MatchLibTeamSeason>> result) {
                // The loading dialog and placeholder are cleared whether the load succeeded or
                // failed. seasonList is refilled in place, so the list the picker reads stays the
                // same object.
                dismissLoading();
                hidePlaceholder();
                if (result.isSuccessed()) {
                    seasonList.clear();
                    seasonList.addAll(result.getData());
                    if (seasonList.isEmpty()) {
                        showEmptyMessage("");
                    } else {
                        // The first season flagged default-active wins. For example, with [A,
                        // B(default), C], B is chosen. If none is flagged and no season was chosen
                        // before, the first one, A, is used.
                        for (MatchLibTeamSeason item : seasonList) {
                            if (item.isDefaultActive()) {
                                selectedSeason = item;
                                seasonId = selectedSeason.getSeasonIdArray();
                                seasonText.setText(selectedSeason.getYear());
                                break;
                            }
                        }
                        if (selectedSeason == null) {
                            if (seasonList.size() > 0) {
                                selectedSeason = seasonList.get(0);
                                seasonId = selectedSeason.getSeasonIdArray();
                                seasonText.setText(selectedSeason.getYear());
                            }
                        }
                        // Runs after seasonId is set, so the new fragments get the chosen season.
                        // Each successful season load replaces the pager adapter.
                        setupViewPager();
                        if (viewPager.getCurrentItem() == 0) {
                            // The cast holds only because setupViewPager puts TeamDetailFragment
                            // at index 0.
                            TeamDetailFragment fragment = (TeamDetailFragment) ((TabFragmentPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
                            fragment.loadYearHonors(selectedSeason.getYear());
                        }
                    }
                } else {
                    showErrorMessage(result.getErrorMsg());
                }
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed). Example:
                // with a range of 300 and an offset of -150, alpha is 0.5, the expanded layout
                // shows at 0.5 and the title at 0.25. The title stays at or below half opacity
                // until the header is fully collapsed, then jumps to 1.
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                float alpha = (float) Math.abs(verticalOffset) / totalScrollRange;
                expandedLayout.setAlpha(1 - alpha);
                if (alpha != 1.0f) {
                    titleLayout.setAlpha(alpha / 2.0f);
                } else {
                    titleLayout.setAlpha(1.0f);
                }
            }
        });
    }

    @Override
    public void applyStatusBar() {
        // Night mode turns the dark status-bar font off. Both branches end with transparent status
        // and navigation bars.
        if (AppConfig.getInstance().isNightMode()) {
            StatusBarStyler.with(this)
                    .statusBarDarkFont(false, 0.5f)
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(ColorRes7.transparent)
                    .init();
        } else {
            StatusBarStyler.with(this)
                    .statusBarColor(getStatusBarBackColor())
                    .statusBarColor(ColorIds.transparent)
                    .navigationBarColor(ColorRes7.transparent)
                    .init();
        }
    }

    @Override
    public void parseIntent() {
        if (getIntent() != null) {
            // The team id may arrive as a String or an int extra, and the String is tried first. A
            // missing or empty String falls back to the int extra, default 1. A non-empty String
            // is parsed by NumberUtils.parseInt, with 1 passed as the fallback.
            sportId = getIntent().getIntExtra("sportId", 1);
            String teamIdStr = getIntent().getStringExtra("teamId");
            if (StringUtils5.isEmpty(teamIdStr)) {
                teamId = getIntent().getIntExtra("teamId", 1);
            } else {
                teamId = NumberUtils.parseInt(teamIdStr, 1);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds6.j6n;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void bindEvents() {
        // Starts both loads. The results reach the baseInfoState and seasonsState observers
        // registered in initData.
        viewModel.loadTeamBaseInfo(teamId, sportId);
        viewModel.loadSeasons(teamId, sportId);
    }

    @Override
    public void onPostInit() {
        // Built with this activity and its fragment manager, so the fragments can reach it through
        // getViewModel.
        viewModel = new TeamDataViewModel(getApplication(), this, getSupportFragmentManager());
    }

    @Override
    public void initViews() {
        viewPager = (ViewPager) findViewTyped(ViewIds4.dn2);
        sportIcon = (ImageView) findViewTyped(ViewIds4.j1m);
        tabLayout = (SlidingTabLayout) findViewTyped(ViewIds4.dny);
        backButton = (ImageView) findViewTyped(ViewIds4.dlq);
        followContainer = (LinearLayout) findViewTyped(ViewIds4.d7j);
        followText = (TextView) findViewTyped(ViewIds4.d7d);
        followIcon = (ImageView) findViewTyped(ViewIds4.d7o);
        logoImage = (ImageView) findViewTyped(ViewIds4.d75);
        cnNameText = (TextView) findViewTyped(ViewIds4.d7m);
        enNameText = (TextView) findViewTyped(ViewIds4.d7p);
        infoText1 = (TextView) findViewTyped(ViewIds4.d7b);
        infoText2 = (TextView) findViewTyped(ViewIds4.d76);
        infoText3 = (TextView) findViewTyped(ViewIds4.d7f);
        appBarLayout = (AppBarLayout) findViewTyped(ViewIds4.jnh);
        expandedLayout = (LinearLayout) findViewTyped(ViewIds4.d73);
        extraLayout = (LinearLayout) findViewTyped(ViewIds4.dl4);
        seasonText = (TextView) findViewTyped(ViewIds4.dlr);
        titleLayout = (RelativeLayout) findViewTyped(ViewIds4.d79);
        headerLogoImage = (ImageView) findViewTyped(ViewIds4.d7v);
        headerCnNameText = (TextView) findViewTyped(ViewIds4.d7k);
        bannerLayout = (FrameLayout) findViewTyped(ViewIds4.df8);
        placeholderView = (PlaceholderView) findViewTyped(ViewIds4.csw);
        // The icon and the background use different tests. Icon: sportId 2 gets j34 and any other
        // value gets j59. Background: only sportId 1 gets k. So sportId 3 shows icon j59 on
        // background t.
        sportIcon.setImageResource(2 == sportId ? DrawableRes2.j34 : DrawableRes2.j59);
        findViewTyped(ViewIds4.j1m).setBackgroundResource(sportId == 1 ? DrawableIds6.k : DrawableIds6.t);
        bannerLayout.setBackgroundColor(Color.parseColor("#000099"));
        // Changing page only triggers the haptic tick; it loads nothing.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public String getSeasonId() {
        return seasonId;
    }

    public MatchLibTeamSeason getSelectedSeason() {
        return selectedSeason;
    }

    /**
     * Any click routed here only shows the loading dialog.
     */
    @Override
    public void onViewClick(View v) {
        showLoadingDialog();
    }

    public TeamDataViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Builds four tabs in a fixed order: overview, schedule, data, lineup. The data and lineup
     * pages depend on whether sportId is 1. The offscreen limit equals the tab count, 4, so every
     * page stays created and applySeason can refresh each one. Both lists always hold four
     * entries, so the size check always passes.
     */
    public final void setupViewPager() {
        List<String> tabTitleList = new ArrayList<>();
        List<Fragment> tabFragmentList = new ArrayList<>();
        tabTitleList.add("概况");
        tabFragmentList.add(TeamDetailFragment.newInstance(teamId, seasonId, sportId));
        tabTitleList.add("赛程");
        tabFragmentList.add(ScheduleMatchFragment.newInstance(teamId, seasonId, sportId));
        tabTitleList.add("数据");
        tabFragmentList.add(sportId == 1 ? TeamStatsFragment.newInstance(teamId, seasonId, sportId) : TeamDataFragment2.newInstance(teamId, seasonId, sportId));
        tabTitleList.add("阵容");
        tabFragmentList.add(sportId == 1 ? TeamLineupFragment.newInstance(teamId, seasonId, sportId) : LineupFragment.newInstance(teamId, seasonId, sportId));
        if (tabTitleList.size() == tabFragmentList.size()) {
            viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), tabFragmentList));
            viewPager.setOffscreenPageLimit(tabFragmentList.size());
            tabLayout.setViewPager(viewPager, tabTitleList);
            viewPager.setCurrentItem(currentTabIndex);
        }
    }

    /**
     * showTips true marks a user tap. A logged-out user is sent to the login screen with request
     * code 3000, and the method returns before anything changes. Otherwise it sets following and
     * restyles the button: followed shows "- 取消" in translucent white and hides the icon, not
     * followed shows "关注" with the icon. The toast appears only for taps.
     */
    public final void updateFollowState(boolean isFollow, boolean showTips) {
        if (!UserSession.isLogin() && showTips) {
            Router.getInstance().build("/USER/LoginRegisterActivity").navigation(this, 3000);
            return;
        }
        following = isFollow;
        if (isFollow) {
            followContainer.setVisibility(View.VISIBLE);
            followContainer.setClickable(true);
            followContainer.setBackground(getDrawable(DrawableRes2.t5));
            followText.setText("- 取消");
            followText.setTextColor(Color.parseColor("#80ffffff"));
            followIcon.setVisibility(View.INVISIBLE);
            if (!showTips) {
                return;
            }
            ToastUtils.show("关注成功,您将会收到该球队的比赛推送");
        } else {
            followContainer.setVisibility(View.VISIBLE);
            followContainer.setClickable(true);
            followContainer.setBackground(getDrawable(DrawableRes2.tj));
            followText.setText("关注");
            followText.setTextColor(Color.parseColor("#ffffff"));
            followIcon.setVisibility(View.VISIBLE);
            if (!showTips) {
                return;
            }
            ToastUtils.show("取消关注球队");
        }
    }

    /**
     * Opens nothing when the list is null or empty. The current selection is passed so the dialog
     * can mark it, and the chosen item goes to applySeason.
     */
    public final void showSeasonPicker(List<MatchLibTeamSeason> data) {
        if (data != null && !data.isEmpty()) {
            new SeasonPickerDialog()
                    .setSeasons(data)
                    .setSelectedSeason(selectedSeason)
                    .setOnSeasonSelectedListener(item -> applySeason(item))
                    .showDialog(getSupportFragmentManager());
        }
    }

}
