/*
 * Runs the esports match home screen: a pager of per-game tab fragments, a sliding tab strip, a
 * game-type switcher and a filter panel. setupPages fills gameNames and fragments in the same
 * order (LOL, DOTA, CS, KOG, each only if its permission is enabled), so one index addresses both;
 * currentPosition and currentGameCode track the selected page. Event-bus channels drive game
 * jumps, date selection, screen launches and live score pushes. Score pushes pass through
 * preference and current-game filters before reaching the animation manager. A lifecycle-bound
 * handler schedules hideRunnable, and every reschedule first removes the pending run so only one
 * hide is queued.
 */
package com.app.mobile1;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.entity.BaseBehavior;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.im.entity.ESportPush;
import com.fennevo.mobile.common.im.entity.ESportPushEvent;
import com.fennevo.mobile.kqd3.ui.activity.ConversationListActivity;
import com.fennevo.mobile.kqd3.ui.activity.ImAllMediaHistoryActivity;
import com.fennevo.mobile.kqd3.widget.MatchTypeTab;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/E_MATCH/EMATCH_HOME_FRAGMENT")
public class MatchHomeFragment extends BaseFragment6 {

    /**
     * Milliseconds the game-type switcher stays visible after a selection or a panel tap before
     * hideRunnable runs.
     */
    public final long autoHideDelayMillis = 5000;
    public ViewPager viewPager;
    /**
     * Overwritten at the end of setupPages with the first enabled game's code, then on every pager
     * page change.
     */
    public int currentGameCode = MatchEnum.DOTA.code;
    public SlidingTabLayout tabLayout;
    public MatchHomeViewModel viewModel;
    public ImageView collectionIcon;
    /**
     * Display names of enabled games in page order, parallel to fragments; filled only by
     * setupPages.
     */
    public final List<String> gameNames = new ArrayList<>();
    /**
     * Inner page index within a game's tab fragment, updated by pageChangeListener rather than by
     * the outer pager.
     */
    public int pageIndex = 0;
    public ImageView gameIcon;
    public MatchTypeTab matchTypeTab;
    public LinearLayout filterPanel;
    public List<Fragment> fragments;
    public String currentGameName = MatchEnum.LOL.desc;
    /**
     * Bound to this fragment; onDestroy also drops its queued runnables so hideRunnable cannot
     * touch views afterwards.
     */
    public final Handler handler = new LifecycleHandler(this);
    public int currentPosition = 0;
    /**
     * Fades the switcher out over 400 ms and shows the filter panel only while the inner page is
     * the first one, otherwise hides it.
     */
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            ViewAnimator.fadeOut(matchTypeTab, 400, currentGameCode);
            setPanelVisible(pageIndex == 0);
        }
    };

    public String selectedDate;
    /**
     * Kept in a field so one observer instance is registered on the score channel.
     */
    public Observer<String> scoreObserver = json -> onMatchScore(json);


    /**
     * Given to every game's tab fragment; an inner page change records the index and reschedules
     * the hide after 100 ms.
     */
    public final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            pageIndex = position;

            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, 100);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void onCsJump(Boolean value) {
        selectGame(MatchEnum.CS.desc);
    }

    private void onKogJump(Boolean value) {
        selectGame(MatchEnum.KOG.desc);
    }

    private void setSelectedDate(String it) {
        selectedDate = it;
    }

    /**
     * selectedDate is whatever MATCH_LIST_SELECT_DATE last delivered and is null if nothing
     * arrived yet.
     */
    private void openMediaHistory(String it) {
        ImAllMediaHistoryActivity.start(getActivity(), currentGameCode, selectedDate);
    }

    /**
     * Does nothing for the game already shown. currentPosition is set before buildShareTitle
     * because that method reads it. currentGameCode itself changes only when the pager's selection
     * listener fires after selectGame switches pages.
     */
    private void onMatchTabSelected(String gameLabel) {
        if (currentGameCode == MatchEnum.getCode(gameLabel)) return;
        currentPosition = indexOfGame(gameLabel);
        currentGameName = gameLabel;
        LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(buildShareTitle());
        selectGame(gameLabel);
        gameIcon.setImageResource(MatchAchieveUtils.getMatchTypeIcon(gameLabel));
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, autoHideDelayMillis);
    }

    /**
     * Same steps as a tab selection, triggered by the key_esports_tab_change bus event instead of
     * the switcher.
     */
    private void onEsportTabChanged(String gameLabel) {
        if (currentGameCode == MatchEnum.getCode(gameLabel)) {
            return;
        }
        currentPosition = indexOfGame(gameLabel);
        currentGameName = gameLabel;
        LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(buildShareTitle());
        selectGame(gameLabel);
        gameIcon.setImageResource(MatchAchieveUtils.getMatchTypeIcon(gameLabel));
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, autoHideDelayMillis);
    }

    /**
     * Taps are ignored while the panel is hidden; otherwise the switcher is shown and its hide is
     * scheduled.
     */
    private void onFilterPanelClick(View view) {
        if (filterPanel.getVisibility() == View.GONE) {
            return;
        }

        showPanelThenAutoHide();
    }

    private void onMatchScore(String json) {

        AppLogger.logWithTag("matchObserver", json);

        // 1、校验缓存配置
        boolean scoreEnabled =
                (PreferenceStore.getIntOr(
                        "KEY_MAIN_SCORE_TBA_SELECTED", 0) == 1)
                        &&
                        (PreferenceStore.getIntOr("KEY_MAIN_TBA_SELECTED", -1) == 0);

        // Missing keys fall back to 0 and -1, so both checks fail and pushes are dropped until
        // both preferences are written.
        if (!scoreEnabled) return;
        if (TextUtils.isEmpty(json)) return;

        try {

            // Any exception from parsing, or from using a null result, is caught below and only
            // printed.
            ESportPush push = GsonUtil2.jsonToObject(json, ESportPush.class);

            // 2、筛选当前列表如果不是,就不做任何动画
            int sportId = push.getSportId();

            // Pushes for a game other than the one on screen are ignored.
            if (currentGameCode != sportId) return;

            List<ESportPushEvent> events = push.getEvents();

            if (events == null || events.isEmpty()) return;

            // 3、发布动画队列
            LiveEventBus.get("MATCH_PUSH_SCORE", ESportPush.class).post(push);

            // Listeners on MATCH_PUSH_SCORE get the push first, then the shared animation manager
            // queues it.
            MatchPushAnimManager.getInstance().handlePush(push);
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    private void openConversationList(String it) {
        ConversationListActivity.launch(getActivity());
    }

    private void onMatchListScroll(String it) {
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 200);
    }

    /**
     * Only value 6 posts the title; the emptiness check guards buildShareTitle, which indexes
     * gameNames.
     */
    private void onBarScroll(Integer it) {
        if (it == 6 && !gameNames.isEmpty()) {
            LiveEventBus.get("MAIN_TOAST_TIP",
                    String.class)
                    .post(buildShareTitle());
        }


    }

    /**
     * true makes the icon INVISIBLE, keeping its layout space; false shows it.
     */
    private void setCollectionVisible(Boolean value) {
        collectionIcon.setVisibility(value ? View.INVISIBLE : View.VISIBLE);
    }

    private void jumpToDota(Boolean value) {
        selectGame(MatchEnum.DOTA.desc);
    }

    private void jumpToLol(Boolean value) {
        selectGame(MatchEnum.LOL.desc);
    }

    /**
     * true slides the panel in and false hides it; each branch returns early when the panel is
     * already in that state, so the animation is not replayed.
     */
    public final void setPanelVisible(boolean toAppOrForeground) {
        if (toAppOrForeground) {
            if (filterPanel.getVisibility() == View.VISIBLE) return;
            filterPanel.setAnimation(AnimationUtils.makeInAnimation(getActivity(), false));
            filterPanel.setVisibility(View.VISIBLE);
        } else {
            if (filterPanel.getVisibility() == View.GONE) return;
            filterPanel.setVisibility(View.GONE);
            filterPanel.setAnimation(AnimationUtils.makeOutAnimation(getActivity(), true));
        }
    }

    /**
     * Nothing happens when the switcher reports one or fewer entries; otherwise the panel hides,
     * the switcher fades in and the hide is rescheduled.
     */
    public final void showPanelThenAutoHide() {
        if (matchTypeTab.getNum() <= 1) return;
        setPanelVisible(false);
        ViewAnimator.fadeIn(matchTypeTab, 400);
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, autoHideDelayMillis);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.fragment_match_home;
    }

    @Override
    public void setupListeners() {

        matchTypeTab.setOnMatchTabSelectedListener(this::onMatchTabSelected);

        LiveEventBus.
                get("key_esports_tab_change", String.class)
                .observe(this, this::onEsportTabChanged);
    }

    @Override
    public void initData() {
        // User data is loaded only for a logged-in session; onRefresh applies the same check.
        if (UserSession.isLogin()) {
            viewModel.loadUserData();
        }
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(MatchHomeViewModel.class);
    }

    @Override
    public void initView() {

        tabLayout = (SlidingTabLayout) findViewById(IdRes3.tab_layout);
        viewPager = (ViewPager) findViewById(IdRes3.view_pager);
        collectionIcon = (ImageView) findViewById(IdRes3.iv_collection);
        matchTypeTab = (MatchTypeTab) findViewById(IdRes3.match_type_tab);
        filterPanel = (LinearLayout) findViewById(IdRes3.ll_filter_panel);
        gameIcon = (ImageView) findViewById(IdRes3.iv_game_icon);
        // The animation manager's view is prepared before the pages are built.
        MatchPushAnimManager.getInstance()
                .ensureView();
        // Needs gameIcon, viewPager and tabLayout, so it must follow the lookups above.
        setupPages();
        filterPanel.setOnClickListener(this::onFilterPanelClick);
    }

    @Override
    public void onRefresh() {
        if (UserSession.isLogin()) {
            viewModel.loadUserData();
        }
    }

    @Override
    public void initObservers() {
        // Sticky observers for the jump channels also receive a value posted before this fragment
        // subscribed; selectGame ignores it if no games exist yet.
        LiveEventBus.
                get("MATCH_TAB_COLLECTION", Boolean.class)
                .observe(this, this::setCollectionVisible);

        // 跳转 DOTA
        LiveEventBus.
                get("COMMON_JUMP_DOTA", Boolean.class)
                .observeSticky(this, this::jumpToDota);

        LiveEventBus.
                get("COMMON_JUMP_LOL", Boolean.class)
                .observeSticky(this, this::jumpToLol);

        LiveEventBus.
                get("COMMON_JUMP_CS", Boolean.class)
                .observeSticky(this, this::onCsJump);

        LiveEventBus.
                get("COMMON_JUMP_KOG", Boolean.class)
                .observeSticky(this, this::onKogJump);


        LiveEventBus.
                get("MATCH_LIST_SELECT_DATE", String.class)
                .observe(this, it -> {
                    setSelectedDate(it);
                });


        LiveEventBus.
                get("MATCH_MATCH_FILTER", String.class)
                .observe(this, it -> {
                    openMediaHistory(it);
                });


        LiveEventBus.
                get("MATCH_NOTICE_CONFIG", String.class)
                .observe(this, it -> {
                    openConversationList(it);
                });


        LiveEventBus.
                get("MATCH_LIST_SCROLL", String.class)
                .observe(this, it -> {
                    onMatchListScroll(it);
                });


        LiveEventBus.
                get("esportScore", String.class)
                .observe(this, scoreObserver);

        LiveEventBus.
                get("KEY_BAR_SCOLL_TOTAST", Integer.class)
                .observe(this, it -> {
                    onBarScroll(it);
                });

    }

    /**
     * Ignored when there are no games or the name is empty; an unknown name goes to page 0 through
     * indexOfGame.
     */
    public final void selectGame(String gameShowName) {
        if (gameNames.isEmpty() || TextUtils.isEmpty(gameShowName)) {
            return;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(indexOfGame(gameShowName));
        }
    }

    /**
     * Linear search over gameNames. A missing name, an empty list or a pager not yet set all
     * return 0, the same as the first game.
     */
    public final int indexOfGame(String gameShowName) {
        if (gameNames.isEmpty() || TextUtils.isEmpty(gameShowName) || viewPager == null) {
            return 0;
        }
        for (int i = 0; i < gameNames.size(); i++) {
            if (gameShowName.equals(gameNames.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Detaches the animation manager, drops pending hides, then releases the shared manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MatchPushAnimManager.getInstance()
                .removeFromActivity(getActivity());
        handler.removeCallbacksAndMessages(null);
        MatchPushAnimManager.getInstance()
                .release();
    }

    @Override
    public void onPause() {
        // The HOME_TAG behaviour ends before the superclass pause; onResume starts it again.
        BehaviorReporter.getInstance().endBehavior(
                BaseBehavior.BehaviorType.HOME_TAG
        );
        super.onPause();
    }

    /**
     * Reattaches the animation manager, saves the current game's tab key with the flag true (page
     * changes save it with false), and starts the behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
        MatchPushAnimManager.getInstance()
                .attachToActivity(getActivity());
        if (!gameNames.isEmpty()) {
            ScoreTabCache.getInstance()
                    .saveTabKey(
                            2,
                            buildGameKey(gameNames.get(currentPosition)),
                            true
                    );
        }
        BehaviorReporter.getInstance().startBehavior(
                BaseBehavior.BehaviorType.HOME_TAG
        );

    }

    /**
     * Maps the current game name to its code, then to its enum desc, and adds the child tab title
     * when the current fragment is a MatchTabFragment2. Parts are joined with titleSeparator, e.g.
     * desc "A" and tab "B" give "A-B". gameNames must contain currentPosition.
     */
    public String buildShareTitle() {

        List<String> parts = new ArrayList<>();

        MatchEnum matchEnum = MatchEnum.typeOfValue(MatchEnum.getCode(gameNames.get(currentPosition)));
        parts.add(matchEnum.desc);

        Fragment f = ListUtils.getOrNull(fragments, currentPosition);
        if (null != f && f instanceof MatchTabFragment2) {
            String childTabName = ((MatchTabFragment2) f).getCurrentTabTitle();
            parts.add(childTabName);
        }

        return StringUtils4.join(titleSeparator, parts);
    }

    /**
     * An instance field, so it is set at construction even though buildShareTitle appears above
     * it.
     */
    public String titleSeparator = "-";

    /**
     * Key is code, dash, name and a trailing dollar sign, e.g. code 3 and name "X" give "3-X$".
     */
    public String buildGameKey(String gameNameInner) {
        return MatchEnum.getCode(gameNameInner) + "-" + gameNameInner + "$";

    }

    public final void setupPages() {

        // 1、创建 Fragment 集合
        fragments = new ArrayList<>();
        // -1 means no icon chosen yet; the first enabled game in LOL, DOTA, CS, KOG order supplies
        // it.
        int defaultIcon = -1;

        // 2、根据电竞权限动态初始化游戏页签
        if (SportPermissions.isLolEnabled()) {
            gameNames.add(MatchEnum.LOL.desc);
            MatchTabFragment2 tabFragment = MatchTabFragment2.newInstance(MatchEnum.LOL, -1);
            tabFragment.setOnPageChangeListener(pageChangeListener);
            fragments.add(tabFragment);
            defaultIcon = DrawableRes4.ic_game_lol;
        }

        if (SportPermissions.isDotaEnabled()) {
            gameNames.add(MatchEnum.DOTA.desc);
            MatchTabFragment2 tabFragment = MatchTabFragment2.newInstance(MatchEnum.DOTA, -1);
            tabFragment.setOnPageChangeListener(pageChangeListener);
            fragments.add(tabFragment);
            if (defaultIcon == -1) {
                defaultIcon = DrawableRes4.ic_game_dota;
            }
        }

        if (SportPermissions.isCsEnabled()) {
            gameNames.add(MatchEnum.CS.desc);
            MatchTabFragment2 tabFragment = MatchTabFragment2.newInstance(MatchEnum.CS, -1);
            tabFragment.setOnPageChangeListener(pageChangeListener);
            fragments.add(tabFragment);
            if (defaultIcon == -1) {
                defaultIcon = DrawableRes4.ic_game_cs;
            }
        }

        if (SportPermissions.isKogEnabled()) {
            gameNames.add(MatchEnum.KOG.desc);
            MatchTabFragment2 tabFragment = MatchTabFragment2.newInstance(MatchEnum.KOG, -1);
            tabFragment.setOnPageChangeListener(pageChangeListener);
            fragments.add(tabFragment);
            if (defaultIcon == -1) {
                defaultIcon = DrawableRes4.ic_game_kog;
            }
        }

        // 3、校验初始化结果，确保页面和 Fragment 数量一致
        if (gameNames.isEmpty() || fragments.isEmpty() || gameNames.size() != fragments.size()) {
            AppLogger.log("未开启显示任何电竞赛事");
            // Returning here leaves the pager without an adapter and currentGameCode at its DOTA
            // initial value.
            return;
        }

        // 4、初始化 ViewPager 页面（适配器、预加载、联动 TabLayout、页签切换监听）
        gameIcon.setImageResource(defaultIcon);
        viewPager.setAdapter(new TabFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // The limit equals the number of games, so every game's fragment stays alive when
        // offscreen.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, gameNames);

        // Out-of-range positions are ignored. Otherwise the listener saves the tab key, updates
        // position and code, and broadcasts the new code on MATCH_LIST_CHANGE.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position < 0 || position >= gameNames.size()) {
                    return;
                }
                ScoreTabCache.getInstance().saveTabKey(
                        2,
                        buildGameKey(gameNames.get(position)),
                        false
                );
                currentPosition = position;
                currentGameCode = MatchEnum.getCode(gameNames.get(position));
                LiveEventBus.get("MATCH_LIST_CHANGE", Integer.class).post(currentGameCode);
            }
        });

        // Set directly because the first page is already current, so the selection listener does
        // not fire for it.
        currentGameCode = MatchEnum.getCode(gameNames.get(0));
    }
}
