/*
 * Abstract pager host for one match type's tabs; subclasses supply the titles, the child
 * fragments, the match type and whether the model switch is shown. initArguments creates the
 * lifecycle handler and FollowViewModel, initView binds the views, initData fills the title and
 * fragment lists and wires the pager and tab strip, and setupListeners subscribes to LiveEventBus
 * keys. currentTabIndex is the shared selection state: page changes, the tab callback and
 * saved-tab restores write it, and the badge and filter logic read it. The badge on the filter tab
 * shows the number of followed matches, recounted after schedule loads and collect events.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.match.MatchScheduleListItemBean;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.LifecycleHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class MatchTabBaseFragment extends BaseFragment6 {
    public ImageView modelSwitchIcon;
    public MsgView countBadge;
    public ImageView modelIcon;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public FollowViewModel viewModel;
    /**
     * Position i in this list and in tabTitles is pager position i; initData clears and refills
     * both lists together.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> tabTitles = new ArrayList<>();
    public Handler handler;
    /**
     * Selected pager position, written by getSavedTabIndex, onPageSelected and the tab listener,
     * and compared against the filter and hot tab indices.
     */
    public int currentTabIndex = 0;
    public PlaceholderView placeholderView;

    @Override
    public int getLayoutId() {
        return LayoutIds6.fragmentMatchTab;
    }

    /**
     * Returns null when the index is past the end of the list, for example before initData has
     * filled it.
     */
    public Fragment getCurrentFragment() {
        return fragments.size() > currentTabIndex ? fragments.get(currentTabIndex) : null;
    }

    /**
     * Looks up the title saved in ScoreTabCache slot 3 and also stores the result in
     * currentTabIndex. indexOf yields -1 for an unknown title and only positive hits are kept, so
     * a missing title and the first tab both give 0. For example, with titles [All, Hot, Live], a
     * saved "Live" returns 2 and a saved "Old" returns 0.
     */
    public int getSavedTabIndex() {
        String saveTabKey = ScoreTabCache.getInstance().getTabKey(3);
        int savedIndex = 0;
        if (!TextUtils.isEmpty(saveTabKey) && tabTitles.size() > 0) {
            currentTabIndex = tabTitles.indexOf(saveTabKey);
            if (currentTabIndex > 0) savedIndex = currentTabIndex;
        }
        currentTabIndex = savedIndex;
        return currentTabIndex;
    }

    public abstract List<BaseFragment6> createFragments();

    /**
     * Returns 1 in football mode and 2 otherwise; the value is passed as the page type to
     * loadSchedule.
     */
    public int getPageType() {
        return AppSwitches.scoreSettings.isFootballMode() ? 1 : 2;
    }

    public abstract int getMatchType();

    public String getCurrentTitle() {
        return tabTitles.size() > currentTabIndex ? tabTitles.get(currentTabIndex) : null;
    }

    public SlidingTabLayout getTabLayoutView() {
        return tabLayout;
    }

    public abstract List<String> createTabTitles();

    /**
     * Position of the tab that carries the count badge; initData creates the badge only when there
     * are more titles than this index.
     */
    public int getFilterTabIndex() {
        return 5;
    }

    /**
     * Updates the badge only for events of this fragment's match type with action -1, and only
     * once initData has created the badge.
     */
    public void onAttentionCountChanged(AttentionCountEvent loadingEvent) {
        if (loadingEvent.matchType == getMatchType()) {
            if (countBadge != null) {
                if (loadingEvent.action == -1) {
                    updateBadgeCount(loadingEvent.count);
                }
            }
        }
    }

    /**
     * Position treated as the hot tab by isFilterHidden.
     */
    public int getHotTabIndex() {
        return 1;
    }

    /**
     * Relies on the handler and viewModel from initArguments and on the views bound in initView.
     */
    @Override
    public void initData() {
        // Clearing first stops a repeated call from appending a second set of tabs.
        tabTitles.clear();
        fragments.clear();
        tabTitles.addAll(createTabTitles());
        fragments.addAll(createFragments());

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager, tabTitles);
        // A limit equal to the page count keeps every child page alive instead of recreating it on
        // swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Selects the saved tab 800 ms later rather than at once; onResume and SelectTabRunnable
        // run the same delayed restore.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(getSavedTabIndex(), false);
            }
        }, 800);
        // With the default filter index of 5 this needs at least six titles; with exactly six, the
        // badge goes on the last tab.
        if (tabTitles.size() > getFilterTabIndex()) {
            countBadge = tabLayout.getMsgView(getFilterTabIndex());
            countBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f);
            countBadge.setTextColor(ColorUtils3.getColor(countBadge.getContext(), ColorRes7.badgeTextColor));
            countBadge.setMinWidth((int) ResourceUtils.getDimension(DimenIds.dp_14));
            countBadge.setGravity(Gravity.CENTER);
            countBadge.setBackgroundColor(ColorUtils3.getColor(countBadge.getContext(), ColorRes7.badgeBackgroundColor));
            countBadge.setCornerRadius((int) ResourceUtils.getDimension(DimenIds.dp_7));
            countBadge.setStrokeWidth(0);

            countBadge.setPadding((int) ResourceUtils.getDimension(DimenIds.dp_2)
                    , (int) ResourceUtils.getDimension(DimenIds.dp_1)
                    , (int) ResourceUtils.getDimension(DimenIds.dp_2)
                    , (int) ResourceUtils.getDimension(DimenIds.dp_1));
            tabLayout.setMsgMargin(getFilterTabIndex(), (int) ResourceUtils.getDimension(DimenIds.dp_5), (int) ResourceUtils.getDimension(DimenIds.dp_3));
        }
        // Sets the initial badge count from the follow cache.
        refreshMatchCount();
        // Match type 1 skips the initial schedule load. Other types request it with -1 and no
        // loading indicator, and a successful result recounts the badge through initObservers.
        if (getMatchType() != 1) {
            viewModel.loadSchedule(getMatchType(), getPageType(), -1, LoadingState2.NO_LOADING);
        }
    }

    public boolean shouldShowFilter() {
        return false;
    }

    /**
     * True on the filter tab, on the hot tab, or whenever shouldShowFilter is overridden to return
     * true; updateFilterButtonVisibility posts the opposite value.
     */
    public boolean isFilterHidden() {
        return currentTabIndex == getFilterTabIndex() || currentTabIndex == getHotTabIndex() || shouldShowFilter();
    }

    /**
     * Creates the handler and view model that initData, the listeners and onResume use; both are
     * null until this has run.
     */
    @Override
    public void initArguments() {
        super.initArguments();
        handler = new LifecycleHandler(this);
        viewModel = getViewModel(FollowViewModel.class);
        viewModel.setLifecycleOwner(this);
    }

    @Override
    public void initView() {
        getView().setBackgroundColor(Color.TRANSPARENT);
        getView().setBackgroundColor(ResourceUtils.getColor(ColorRes7.transparent));
        viewPager = (ViewPager) findViewById(ViewIds4.viewPager);
        tabLayout = (SlidingTabLayout) findViewById(ViewIds4.tabLayout);
        tabLayout.setSnapOnTabClick(true);
        placeholderView = (PlaceholderView) findViewById(ViewIds4.placeholderView);
        modelIcon = (ImageView) findViewById(ViewIds4.modelIcon);
        modelSwitchIcon = (ImageView) findViewById(ViewIds4.modelSwitchIcon);
        // INVISIBLE rather than GONE keeps the icon's space in the layout when the subclass has no
        // model switch.
        modelSwitchIcon.setVisibility(hasModelSwitch() ? View.VISIBLE : View.INVISIBLE);
        // Score models 0, 1 and 2 each pick an icon; any other value leaves the image from the
        // layout.
        if (AppSwitches.scoreSettings.getScoreModel() == 0) {
            modelSwitchIcon.setImageResource(DrawableRes2.modelIconType0);
        } else if (AppSwitches.scoreSettings.getScoreModel() == 1) {
            modelSwitchIcon.setImageResource(DrawableRes2.modelIconType1);
        } else if (AppSwitches.scoreSettings.getScoreModel() == 2) {
            modelSwitchIcon.setImageResource(DrawableRes2.modelIconType2);
        }

        modelSwitchIcon.setOnClickListener(MatchTabBaseFragment::postModelSelectionShow);
        // When the model selection view hides, the icon is chosen again the same way, because the
        // score model may have changed there.
        LiveEventBus.get("score_model_selection_view_hide_event", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (AppSwitches.scoreSettings.getScoreModel() == 0) {
                    modelSwitchIcon.setImageResource(DrawableRes2.modelIconType0);
                } else if (AppSwitches.scoreSettings.getScoreModel() == 1) {
                    modelSwitchIcon.setImageResource(DrawableRes2.modelIconType1);
                } else if (AppSwitches.scoreSettings.getScoreModel() == 2) {
                    modelSwitchIcon.setImageResource(DrawableRes2.modelIconType2);
                }
            }
        });

        // Only onHide acts: it records the reported position as the current tab and posts the
        // toast event; onShow does nothing.
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onShow(int position) {
            }

            @Override
            public void onHide(int position) {
                currentTabIndex = position;
                LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").post(true);
            }
        });

    }

    public abstract boolean hasModelSwitch();

    public static void postModelSelectionShow(View v) {
        LiveEventBus.get("score_model_selection_view_show_event").post(true);
    }

    /**
     * Counts followed matches on the io scheduler. A logged-in user is looked up by user id with
     * an empty device id; otherwise the lookup uses the device id with an empty user id. The list
     * size, or 0 for a null list, goes to updateBadgeCount on the main thread.
     */
    @SuppressLint("CheckResult")
    public void refreshMatchCount() {
        ApiObservable.just("").subscribeOn(Schedulers.io()).map(new ThrowingFunction<String, List<String>>() {
            @Override
            public List<String> apply(String s) {
                UserInfo userInfo = UserSession.getUserInfo();
                String userId = "";
                String deviceId = "";
                if (userInfo != null) {
                    userId = ApiHelper.loadUserId();
                } else {
                    userId = "";
                    deviceId = ApiHelper.getDeviceId();
                }
                return FollowCache.listFollowedIds(userId, deviceId, getMatchType());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer2<List<String>>() {
            @Override
            public void accept(List<String> s) throws Exception {
                updateBadgeCount(s == null ? 0 : s.size());
            }
        });
    }


    /**
     * Jumps to the first tab without animation, but only when the event's value equals this match
     * type.
     */
    public void resetToFirstTab(ValueHolder event) {
        if (event.value == getMatchType()) {
            viewPager.setCurrentItem(0, false);
        }
    }

    @CallSuper
    @Override
    public void initObservers() {
        super.initObservers();
        // Each successful schedule load recounts the followed matches for the badge; errors go to
        // the default handling.
        viewModel.scheduleList.observe(this, new ResultObserver2<List<MatchScheduleListItemBean>>() {
            @Override
            public void onSuccess(List<MatchScheduleListItemBean> matchScheduleListItemBeans) {
                refreshMatchCount();
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
            }
        });
    }


    /**
     * Has no effect before the badge exists. The E_SPORT, LOL, DOTA, CS and KOG types follow
     * isShow directly. Other types follow it only when FeatureFlags is enabled and
     * shouldShowFilter is false, and the badge is hidden otherwise.
     */
    public final void setFilterBadgeVisible(boolean isShow) {
        if (null == countBadge) return;
        if (getMatchType() == MatchEnum.E_SPORT.code
                || getMatchType() == MatchEnum.LOL.code
                || getMatchType() == MatchEnum.DOTA.code
                || getMatchType() == MatchEnum.CS.code
                || getMatchType() == MatchEnum.KOG.code) {
            if (isShow) {
                countBadge.setVisibility(View.VISIBLE);
            } else {
                countBadge.setVisibility(View.GONE);
            }
            return;
        }
        if (FeatureFlags.isEnabled() && !shouldShowFilter()) {
            if (isShow)
                countBadge.setVisibility(View.VISIBLE);
            else
                countBadge.setVisibility(View.GONE);
        } else {
            countBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the badge only for a positive count while a tab other than the filter tab is selected,
     * and caps the text at 99. For example, 150 shows "99+", and 0 shows "0" but stays hidden.
     */
    public void updateBadgeCount(int count) {
        if (countBadge == null) return;
        if (count > 0 && currentTabIndex != getFilterTabIndex()) {
            setFilterBadgeVisible(true);
        } else {
            setFilterBadgeVisible(false);
        }
        countBadge.setText(count > 99 ? "99+" : String.valueOf(count));
        if (count <= 0) setFilterBadgeVisible(false);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Registers bus observers tied to this fragment's lifecycle, except KEY_CHANGE_TAB_EVENT,
     * which uses the view lifecycle owner.
     */
    @Override
    public void setupListeners() {
        LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", ValueHolder.class).observe(this, MatchTabBaseFragment.this::resetToFirstTab);
        LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", AttentionCountEvent.class).observe(this, new Observer<AttentionCountEvent>() {
            @Override
            public void onChanged(AttentionCountEvent attentionCountEvent) {
                onAttentionCountChanged(attentionCountEvent);
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutObserver);
        // 监听用户登录成功事件
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginObserver);
        LiveEventBus.get("KEY_MatchCollectEvent", CollectEvent.class).observe(this, new Observer<CollectEvent>() {
            @Override
            public void onChanged(CollectEvent collectEvent) {
                refreshMatchCount();
            }
        });

        // inthe_score switches MatchScoreManager on or off through postInTheScoreEvent.
        LiveEventBus.get("inthe_score", Boolean.class).observe(this, MatchTabBaseFragment::postInTheScoreEvent);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // getSavedTabIndex later restores the tab from the title saved here under slot 3.
                ScoreTabCache.getInstance().saveTabKey(3, tabTitles.get(position), false);
                // For match type 1, positions 0, 1, 2 and 5 post true and the rest post false;
                // every other match type posts false.
                if (getMatchType() == 1) {
                    if (position == 0 || position == 1 || position == 2 || position == 5) {
                        LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
                    } else {
                        LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
                    }
                } else {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
                }
                // 本地保存选中的 tab 位置
                KvStorage.putInt("KEY_MAIN_SCORE_FOOTBALL_TBA_SELECTED", position);
                Fragment fragment = fragments.get(position);
                currentTabIndex = position;
                // Posts true only for position 0.
                LiveEventBus.get("SCORE_HOT_TENNIS_FLAG", Boolean.class).post(position == 0);
                // Only list pages push their key, index, match type and mode into
                // MatchScoreManager, then refresh with the tab loading state.
                if (fragment != null && fragment instanceof MatchListFragment5) {
                    MatchListFragment5 matchListFragment = (MatchListFragment5) fragment;
                    String scoreKey = matchListFragment.getCurrentKey();
                    MatchScoreManager.getInstance().getScoreConfig().currIndex = matchListFragment.index;
                    MatchScoreManager.getInstance().setScoreType(getMatchType());
                    // Types 1 and 2 map positions 0, 1, 2, 3 and 4 to modes 0, 5, 2, 1 and 3.
                    // Other types map positions 0 and 1 to mode 0, 2 to mode 1 and 3 to mode 3.
                    // Positions not listed keep the previous mode.
                    if (getMatchType() == 1 || getMatchType() == 2) {
                        if (position == 0) {
                            MatchScoreManager.getInstance().setScoreMode(0);
                        } else if (position == 2) {
                            MatchScoreManager.getInstance().setScoreMode(2);
                        } else if (position == 3) {
                            MatchScoreManager.getInstance().setScoreMode(1);
                        } else if (position == 4) {
                            MatchScoreManager.getInstance().setScoreMode(3);
                        } else if (position == 1) {
                            MatchScoreManager.getInstance().setScoreMode(5);
                        }
                    } else {
                        if (position == 0 || position == 1) {
                            MatchScoreManager.getInstance().setScoreMode(0);
                        } else if (position == 2) {
                            MatchScoreManager.getInstance().setScoreMode(1);
                        } else if (position == 3) {
                            MatchScoreManager.getInstance().setScoreMode(3);
                        }
                    }
                    MatchScoreManager.getInstance().setScoreKey(scoreKey);
                    matchListFragment.refreshIfInitialized(LoadingState2.TAB_LOADING);
                    updateFilterButtonVisibility();
                }

                // On the filter tab the badge hides and false is posted. On other tabs true is
                // posted, and the badge returns only if its text is non-blank and not "0".
                if (position == getFilterTabIndex()) {
                    setFilterBadgeVisible(false);
                    LiveEventBus.get("KEY_MatchFilterEvent1").post(false);
                } else {
                    LiveEventBus.get("KEY_MatchFilterEvent1").post(true);
                    if (countBadge != null) {
                        String text = countBadge.getText().toString();
                        if (!TextUtils.isEmpty(text) && text.trim().length() > 0 && !"0".equals(text)) {
                            setFilterBadgeVisible(true);
                        } else {
                            setFilterBadgeVisible(false);
                        }
                    }
                }

            }

        });
        // Delays tab reselection by 800 ms through SelectTabRunnable, which also saves the title
        // again and syncs the tab strip.
        LiveEventBus.get("KEY_CHANGE_TAB_EVENT").observe(getViewLifecycleOwner(), this::scheduleTabRefresh);
    }

    @Override
    public void onViewClick(View v) {
    }

    public void updateFilterButtonVisibility() {
        if (isFilterHidden()) {
            LiveEventBus.get("key_hide_filter_button").post(false);
        } else {
            LiveEventBus.get("key_hide_filter_button").post(true);
        }
    }

    /**
     * Hides the badge and reloads the schedule unless the filter tab is selected; a successful
     * reload then recounts the badge.
     */
    private void onLogout(LogoutEvent event) {
        setFilterBadgeVisible(false);
        if (currentTabIndex != getFilterTabIndex()) {
            viewModel.loadSchedule(getMatchType(), getPageType(), -1, LoadingState2.NO_LOADING);
        }
    }

    /**
     * Runs the same reload as on logout, without hiding the badge first.
     */
    private void onUserLogin(UserInfo userInfo) {
        if (currentTabIndex != getFilterTabIndex()) {
            viewModel.loadSchedule(getMatchType(), getPageType(), -1, LoadingState2.NO_LOADING);
        }
    }

    /**
     * Created together with the fragment, so setupListeners can register both observers directly.
     */
    public Observer<LogoutEvent> logoutObserver = event -> onLogout(event);

    public Observer<com.fennevo.mobile.baselib.data.UserInfo> loginObserver = userInfo -> onUserLogin(userInfo);

    private void scheduleTabRefresh(Object tabEvent) {
        handler.postDelayed(new SelectTabRunnable(this), 800);
    }

    /**
     * A null value is treated as false before it reaches MatchScoreManager.
     */
    public static void postInTheScoreEvent(Boolean event) {
        if (event == null) {
            event = false;
        }
        MatchScoreManager.getInstance().setEnabled(event);
    }

    /**
     * Hands the tab strip to ViewTracker, then restores the saved tab after 800 ms, as initData
     * does.
     */
    @Override
    public void onResume() {
        super.onResume();
        ViewTracker.INSTANCE.attachShockListeners(tabLayout);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(getSavedTabIndex(), false);
            }
        }, 800);
    }
}
