/*
 * Shows one league's header (logo, name, time span, prize pool, city) above a tabbed pager of
 * league fragments, and lets the user add the league to or remove it from a followed list. The
 * intent supplies the league id, sport id, follow flag and the current followed list. bindEvents
 * sets the sport icon and requests the league detail, and the selectedMatch observer fills match,
 * matchLib and the header when it succeeds. A follow toggle snapshots the list, edits it on a
 * background task and submits the whole list; onFollowResult then flips the flag, caches the list
 * and posts an event on success, or restores the snapshot on failure.
 */
package com.fennevo.mobile.kqd3.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.MatchDataItem;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.entity.MatchLib;
import com.fennevo.mobile.common.widget.viewpager.NoScrollViewPager;
import com.fennevo.mobile.kqd3.base.BaseESportsActivity;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.ParseUtils;
import com.app.mobile1.MatchLibCache;
import com.app.mobile1.LayoutRes2;
import com.app.mobile1.StringDefaults;
import com.app.mobile1.RankingTabsFragment;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.MatchViewModel2;
import com.app.mobile1.MatchListFragment4;
import com.app.mobile1.IdRes3;
import com.app.mobile1.StatusBarHelper;
import com.app.mobile1.ApiTask;
import com.app.mobile1.MatchIntegralFragment;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.MatchLibViewModel2;
import com.app.mobile1.Resource;
import com.app.mobile1.TaskRunner;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.DrawableRes4;
import com.app.mobile1.TeamMemberFragment;

import java.util.ArrayList;
import java.util.List;

@Route( path = "/E_MATCH/ROUTER_GAME_DETAIL")
public class LiveListActivity extends BaseESportsActivity {
    /**
     * Submits the whole followed list and reports the outcome through submitResult; it is assigned
     * in onPostInit.
     */
    public MatchLibViewModel2 followViewModel;
    public MatchViewModel2 detailViewModel;
    public NoScrollViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public ImageView logoView;
    public TextView nameView;
    public TextView timeView;
    public TextView prizePoolView;
    public TextView cityView;
    public ImageView sportIcon;
    public LinearLayout followButton;
    public ImageView followIcon;
    public TextView followText;

    /**
     * Stays null until the detail request succeeds, and toggleFollow does nothing while it is
     * null; its isFollow field is 1 for followed and 0 for not followed.
     */
    public MatchDataItem match;
    /**
     * Taken from the intent and copied into match.isFollow each time detail data arrives; after
     * that, match.isFollow carries the live state.
     */
    public boolean isFollow;
    public MatchLib matchLib;
    /**
     * The followed list from the intent can be null, and toggleFollow then replaces it with an
     * empty list before editing.
     */
    public List<MatchLib> matchLibs;
    /**
     * Copy of matchLibs taken before each toggle, so a failed submit can put the list back as it
     * was.
     */
    private List<MatchLib> savedMatchLibs;

    public long leagueId;
    public int sportId;

    @Override
    public void applyStatusBar() {
        StatusBarHelper.with(this).darkStatusBarText(true).fitSystemWindows(false).statusBarColor(ColorRes3.transparent)
                .navigationBarColor(ColorRes3.transparent).darkNavigationBarIcons(true).apply();
    }

    @Override
    public void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        // Missing extras fall back to 0, 0 and false.
        leagueId = intent.getLongExtra("leagueId", 0);
        sportId = intent.getIntExtra("sportId", 0);
        isFollow = intent.getBooleanExtra("isFollow", false);
        matchLibs = intent.getParcelableArrayListExtra("matchLibs");
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_live_list;
    }

    @Override
    public void bindListeners() {
        findViewTyped(IdRes3.iv_back).setOnClickListener(v -> onBackClick(v));
        followButton.setOnClickListener(v -> onFollowClick(v));
    }

    @Override
    public void onPrepare() {
        // A successful result with null data is ignored, so the header keeps whatever it showed
        // before.
        detailViewModel.selectedMatch.observe(this, new ResultObserver2<MatchDataItem>() {
            @Override
            public void onError(int code, @Nullable String message) {
                super.onError(code, message);
                ToastUtil.show(message);
            }

            @Override
            public void onSuccess(MatchDataItem data) {
                if (data != null) {
                    match = data;
                    // The follow state from the intent overrides any follow value carried in the
                    // detail data.
                    match.isFollow = (isFollow ? 1 : 0);
                    matchLib = MatchLib.getMatchLib(match);
                    bindHeader();
                }
            }
        });

        // Every submit result, success or failure, goes to onFollowResult, which also closes the
        // loading dialog opened in toggleFollow.
        followViewModel.submitResult.observe(this, sl -> onFollowResult(sl));
    }

    @Override
    public void bindEvents() {
        // 根据赛事类型设置图标
        if (sportId == MatchEnum.DOTA.code) {
            // A sportId other than these four leaves the icon's background unchanged.
            sportIcon.setBackgroundResource(DrawableRes4.ic_dota);
        } else if (sportId == MatchEnum.CS.code) {
            sportIcon.setBackgroundResource(DrawableRes4.ic_cs);
        } else if (sportId == MatchEnum.LOL.code) {
            sportIcon.setBackgroundResource(DrawableRes4.ic_lol);
        } else if (sportId == MatchEnum.KOG.code) {
            sportIcon.setBackgroundResource(DrawableRes4.ic_kog);
        }

        // 加载赛事详情
        detailViewModel.requestMatchDetail(leagueId, sportId);
    }

    @Override
    public void initViews() {
        viewPager = findViewById(IdRes3.view_pager);
        tabLayout = findViewById(IdRes3.tab_layout);
        logoView = findViewById(IdRes3.iv_logo);
        nameView = findViewById(IdRes3.tv_name);
        timeView = findViewById(IdRes3.tv_time);
        prizePoolView = findViewById(IdRes3.tv_prize_pool);
        cityView = findViewById(IdRes3.tv_city);
        sportIcon = findViewById(IdRes3.iv_sport);
        followButton = findViewById(IdRes3.ll_follow);
        followIcon = findViewById(IdRes3.iv_follow);
        followText = findViewById(IdRes3.tv_follow);

        // The pager's tabs depend on sportId and leagueId, so parseIntent must have set them
        // before this runs.
        initViewPager();
    }

    @Override
    public void afterInit() {
    }

    @Override
    public void onPostInit() {
        // Both view models must exist before onPrepare observes them and before bindEvents
        // requests the detail.
        detailViewModel = getViewModel(MatchViewModel2.class);
        followViewModel = getViewModel(MatchLibViewModel2.class);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onFollowClick(View view) {
        toggleFollow();
    }

    /**
     * 关注/取消关注。
     * 改动本地列表后整表提交。
     */
    public final void toggleFollow() {
        if (match == null) {
            return;
        }
        ViewTracker.INSTANCE.vibrateIfAllowed();
        if (matchLibs == null) {
            matchLibs = new ArrayList<>();
        }
        // New list holding the same element references, so removing or adding elements later does
        // not change this snapshot.
        savedMatchLibs = new ArrayList<>(matchLibs);
        showLoadingDialog();
        // 在后台线程遍历并改动 matchLibs，完成后提交
        TaskRunner.execute(new ApiTask<String, String>("") {
            @Override
            public String doInBackground(String param) {
                // A followed league is removed by matching the first entry whose tournament id
                // equals match.id parsed to a long (for example "42" matches 42L); if no entry
                // matches, nothing is removed. An unfollowed league has matchLib appended without
                // a duplicate check.
                if (match.isFollow == 1) {
                    MatchLib target = null;
                    for (MatchLib lib : matchLibs) {
                        if (lib.getTournamentId() == ParseUtils.toLong(match.id)) {
                            target = lib;
                            break;
                        }
                    }
                    if (target != null) {
                        matchLibs.remove(target);
                    }
                } else {
                    matchLibs.add(matchLib);
                }
                return "";
            }

            @Override
            public void onPostExecute(String s) {
                // Runs after the background edit, so the submitted list already reflects the
                // toggle.
                followViewModel.saveFollowed(matchLibs);
            }
        });
    }

    private void onFollowResult(Resource sl) {
        dismissLoading();
        if (sl.isSuccessed()) {
            // 1 - 1 gives 0 and |1 - 0| gives 1, so a 0/1 flag swaps to the other value.
            match.isFollow = Math.abs(1 - match.isFollow);
            ToastUtil.show(match.isFollow == 1 ? "关注成功" : "取消关注成功");
            updateFollowButton();
            // Only a successful submit is written to the local cache, and the league id is then
            // broadcast so other screens can refresh their schedules.
            MatchLibCache.saveMatchLibs(matchLibs);
            LiveEventBus.get("SCORE_HOT_SCHEDULE_CHANGE", Long.class)
                    .post(ParseUtils.toLong(match.id));
        } else {
            if (savedMatchLibs != null) {
                // The edited list is dropped and the pre-toggle snapshot becomes the current list
                // again, while match.isFollow is left unchanged.
                matchLibs = savedMatchLibs;
            }
            showToast("操作失败");
        }
    }

    public final void bindHeader() {
        ImageLoader.loadSquareImage(this, match.logoUrl, logoView);
        nameView.setText(match.cnName);
        // An empty or missing end time shows as "?", so a start of "S" with no end displays "S -
        // ?".
        String endTimeStr = TextUtils.isEmpty(StringDefaults.orEmpty(match.endTime)) ? "?" : match.endTime;
        String textTime = match.startTime + " - " + endTimeStr;
        timeView.setText(textTime);
        prizePoolView.setText(match.pricePool);
        cityView.setText(match.cityName);
        updateFollowButton();
    }

    public final void updateFollowButton() {
        // Only 0 gives the "add" style; any other value shows the followed style, with the plus
        // icon hidden and dimmed text.
        followButton.setBackgroundResource(match.isFollow == 0 ? DrawableRes4.bg_follow : DrawableRes4.bg_followed);
        followIcon.setVisibility(match.isFollow == 0 ? View.VISIBLE : View.GONE);

        followText.setText(match.isFollow == 0 ? "添加" : "已添加");
        followText.setTextColor(Color.parseColor(match.isFollow == 0 ? "#ffffff" : "#80ffffff"));
    }

    public final void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // The league id is passed as a string here but as a long to the later fragments.
        fragments.add(MatchIntegralFragment.newInstance(sportId, leagueId + "", false));
        fragments.add(MatchListFragment4.newInstance(sportId, leagueId + ""));
        String[] titles;
        // KOG leagues get three tabs without the team tab and the other sports get four; each
        // titles array must list tabs in the same order the fragments are added.
        if (sportId == MatchEnum.KOG.code) {
            titles = new String[]{"赛况", "比赛", "数据榜"};
            fragments.add(RankingTabsFragment.newInstance(leagueId, sportId));
        } else {
            titles = new String[]{"赛况", "比赛", "战队", "数据榜"};
            fragments.add(TeamMemberFragment.newInstance(leagueId, sportId));
            fragments.add(RankingTabsFragment.newInstance(leagueId, sportId));
        }

        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // The limit equals the page count, so every tab fragment stays alive while the user
        // switches pages.
        viewPager.setOffscreenPageLimit(fragments.size());

        tabLayout.setViewPager(viewPager, titles);
        viewPager.setScroll(true);
        tabLayout.setSnapOnTabClick(true);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page change gives the same vibration feedback as the follow button.
                ViewTracker.INSTANCE.vibrateIfAllowed();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
