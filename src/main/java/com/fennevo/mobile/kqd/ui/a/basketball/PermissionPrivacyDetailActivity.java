/*
 * Player detail screen for basketball or football, opened through start with a player id and sport
 * flag. bindEvents asks PlayerDetailViewModel for the player info and the team seasons. The info
 * result fills the header and builds the two tabs, overview and matches. The seasons result fills
 * the season label and the selection. The results can arrive in either order, so both paths hand
 * selectedSeason to matchesFragment when that fragment exists, and later picks from the season
 * dialog reach it the same way. Scrolling the app bar cross-fades the collapsed title against the
 * expanded header.
 */
package com.fennevo.mobile.kqd.ui.a.basketball;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.fennevo.mobile.baselib.api.data.BasketBallPlayerInfo;
import com.fennevo.mobile.baselib.api.data.MatchLibTeamSeason;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.IdRes2;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.PlayerDetailFragment;
import com.app.mobile1.PlayerDetailFragment2;
import com.app.mobile1.PlayerDetailViewModel;
import com.app.mobile1.PlayerMatchFragment;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.SeasonPickerDialog;
import com.app.mobile1.TabPagerAdapter;
import com.app.mobile1.KeyboardStateListener;
import com.app.mobile1.ViewTracker;

import java.util.ArrayList;
import java.util.List;

public class PermissionPrivacyDetailActivity extends SystemBarActivity {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * isBasketball selects the fragments, the header gradient and the sportId. Without the extra,
     * parseIntent falls back to true.
     */
    public static void start(Context context, String playerId, boolean isBasketball) {
        Intent intent = new Intent(context, PermissionPrivacyDetailActivity.class);
        intent.putExtra("playerId", playerId);
        intent.putExtra("isBasketball", isBasketball);
        context.startActivity(intent);
    }

    private ImageView avatarImage, avatarBlurImage;
    private TextView seasonText, cnNameText, enNameText, cnNameTitleText, shirtNumberText, positionText;
    ImageView backButton, backgroundImage;
    private AppBarLayout appBarLayout;
    private LinearLayout titleContainer;
    private ConstraintLayout contentLayout;

    private PlayerDetailViewModel playerViewModel;
    /**
     * Null until a non-empty season result arrives; the picker needs it.
     */
    private List<MatchLibTeamSeason> seasons;
    /**
     * 选中的赛季
     */
    private MatchLibTeamSeason selectedSeason = null;

    /**
     * Null until bindPlayerInfo runs setupTabs; every use checks for null first.
     */
    private PlayerMatchFragment matchesFragment;
    private Fragment overviewFragment;
    /**
     * teamId stays null until player info arrives, so the team row click does nothing before then.
     */
    private String playerId, teamId;
    private boolean isBasketball = true;

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public void parseIntent(){
        super.parseIntent();
        Intent intent = getIntent();
        // Without an intent, playerId stays null and isBasketball keeps its default, true.
        if (intent == null) return;
        playerId = intent.getStringExtra("playerId");
        isBasketball = intent.getBooleanExtra("isBasketball", true);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes3.layout_playerdetail;
    }

    /**
     * 初始化
     */
    @Override
    public void initData() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The offset is zero when expanded and grows negative while collapsing, so val
                // runs from 0 to 1. With a range of 300 and offset -150, both layers sit at alpha
                // 0.5.
                int vOffset = Math.abs(offset);
                int vAlphaMax = appBarLayout.getTotalScrollRange();
                float val = (float) vOffset / vAlphaMax;
                titleContainer.setAlpha(val);
                contentLayout.setAlpha(1 - val);
            }
        });

        playerViewModel.playerInfoLiveData.observe(this, new ResultObserver2<BasketBallPlayerInfo>() {
            @Override
            public void onSuccess(BasketBallPlayerInfo data) {
                bindPlayerInfo(data);
            }
        });

        playerViewModel.teamSeasonsLiveData.observe(this, new ResultObserver2<List<MatchLibTeamSeason>>() {
            @Override
            public void onSuccess(List<MatchLibTeamSeason> data) {
                // Empty results are ignored, and the first season is selected by default.
                if (data == null || data.size() <= 0) return;
                seasons = data;
                selectedSeason = data.get(0);
                seasonText.setText(data.get(0).getYear());
                // The fragment may not exist yet; bindPlayerInfo passes the season once it builds
                // the tabs.
                if (matchesFragment != null) {
                    matchesFragment.setSeasonData(selectedSeason);
                }
            }
        });
        seasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                showSeasonPicker();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(IdRes2.player_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(teamId)){
                    // Opens the team page with sportId 2 for basketball or 1 for football.
                    // FLAG_ACTIVITY_CLEAR_TOP brings back an existing team page in the task
                    // instead of stacking another.
                    ArouterHelper.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withSerializable("sportId",isBasketball?2:1).withSerializable("teamId",Integer.parseInt(teamId)).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(context);
                }
            }
        });

    }


    @Override
    public void bindEvents() {
        // Both requests start together; their results come back through the observers set in
        // initData.
        playerViewModel.loadPlayerInfo(playerId, isBasketball);
        playerViewModel.loadTeamSeasons(playerId, isBasketball);
    }

    /**
     * Runs on every player info result and rebuilds both fragments each time.
     */
    private void setupTabs() {
        List<Fragment> fragments = buildFragments();
        List<String> titles = buildTabTitles();
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, two, so neither fragment is dropped when its tab is off
        // screen.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(0);
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onShow(int position) {

            }

            @Override
            public void onHide(int position) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                // The season label shows only on tab 1, the matches tab.
                seasonText.setVisibility(position==1?View.VISIBLE:View.GONE);
            }
        });
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // initData and bindEvents both use playerViewModel, so it must be fetched before they run.
        playerViewModel = getViewModel(PlayerDetailViewModel.class);
    }

    @Override
    public void initViews() {
        tabLayout = findViewTyped(IdRes2.tabLayout);
        viewPager = findViewTyped(IdRes2.viewPager);

        avatarImage = (ImageView) findViewById(IdRes2.avatar);
        avatarBlurImage = (ImageView) findViewById(IdRes2.avatar_background);
        seasonText = (TextView) findViewById(IdRes2.season_text);
        cnNameText = (TextView) findViewById(IdRes2.name_text);
        enNameText = (TextView) findViewById(IdRes2.name_en_text);
        cnNameTitleText = findViewById(IdRes2.name_title);
        shirtNumberText = findViewById(IdRes2.shirt_number_title);
        positionText = (TextView) findViewById(IdRes2.position);
        backButton = findViewById(IdRes2.matchlib_player_back);
        backgroundImage = (ImageView) findViewById(IdRes2.view1);
        appBarLayout=  findViewTyped(IdRes2.matchlib_player_appbar);
        titleContainer= findViewTyped(IdRes2.ll_matchlib_titlecontainer);
        contentLayout = findViewTyped(IdRes2.ccontentlayout);
        // Depends on isBasketball, which parseIntent sets, so parseIntent must run before
        // initViews.
        backgroundImage.setBackgroundResource(isBasketball ? DrawableRes3.mw_basketradial_gradient_color
                :DrawableRes3.mw_soccer_radial_gradient_color);
    }

    private void bindPlayerInfo(BasketBallPlayerInfo player) {
        // A null result leaves the header as it was.
        if (player == null) return;
        ImageLoader.loadThumbnailImage(this, player.playerLogo, avatarImage);
        ImageLoader.loadThumbnailImage(this, player.playerLogo, avatarBlurImage);
        cnNameText.setText(player.cnPlayerName);
        cnNameTitleText.setText(player.cnPlayerName);
        enNameText.setText(player.enPlayerName);
        shirtNumberText.setText("" + player.shirtNumber);
        positionText.setText(player.position);
        // Stored as text, before setupTabs, so buildFragments passes the team id to the overview
        // fragment.
        teamId= player.teamId+"";
        setupTabs();
        // 设置其它信息
        if (isBasketball) {
            ((PlayerDetailFragment2) overviewFragment).bindPlayerInfo(player);
        } else {
            ((PlayerDetailFragment) overviewFragment).showPlayerInfo(player);
        }

        // Seasons may already be here; then the new matches fragment gets the current selection
        // immediately.
        if (matchesFragment != null && seasons != null) {
            matchesFragment.setSeasonData(selectedSeason);
        }
    }

    /**
     * 显示赛季选择器
     */
    private void showSeasonPicker() {
        // No picker opens until seasons have loaded.
        if (seasons == null || seasons.isEmpty()) {
            return;
        }

        new SeasonPickerDialog()
                .setSeasons(seasons)
                .setSelectedSeason(selectedSeason)
                .setOnSeasonSelectedListener(season -> onSeasonSelected(season))
                .showDialog(getSupportFragmentManager());
    }

    private void onSeasonSelected(MatchLibTeamSeason season) {
        // A null pick changes nothing.
        if (season == null) return;
        this.selectedSeason = season;
        this.seasonText.setText(season.getYear());

        if (this.matchesFragment != null)
            this.matchesFragment.setSeasonData(selectedSeason);
    }

    private List<Fragment> buildFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Basketball and football use different overview fragments; bindPlayerInfo casts
        // overviewFragment to match this choice.
        overviewFragment = isBasketball ? PlayerDetailFragment2.newInstance(playerId,teamId) : PlayerDetailFragment.newInstance( playerId,teamId);
        fragments.add(overviewFragment);

        matchesFragment = PlayerMatchFragment.newInstance(playerId, isBasketball);
        fragments.add(matchesFragment);

        return fragments;
    }

    private List<String> buildTabTitles() {
        // Order matches buildFragments: overview first, matches second.
        List<String> titles = new ArrayList<>(2);
        titles.add("\u6982\u51b5");
        titles.add("\u6bd4\u8d5b");
        return titles;
    }
}
