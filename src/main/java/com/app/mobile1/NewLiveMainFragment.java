/*
 * Builds the live home screen: a pager of tab fragments made from anchor groups fetched through
 * LiveViewModel, with a rotating search hint, banners, an appointment badge and several entry
 * buttons around it. initView finds the views and seeds local state. setupListeners wires the
 * click handlers, the event-bus keys and the view-model observers, and ends by calling loadData,
 * whose results come back through those observers. When the groups arrive, initTabs fills
 * tabTitles, fragments and anchorGroups as parallel lists that share one index per page, and
 * setAnchorGroups then binds them to the pager and tab strip. The appointment count lives in the
 * badge text and is mirrored into KvStorage under a key ending in the user id.
 */
package com.app.mobile1;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.hubert.guide.core.Controller;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.RegisterMoneyActivities;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.UserWealth;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorGroup;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchPopular;
import com.fennevo.mobile.baselib.data.live.data.entity.Notification;
import com.fennevo.mobile.baselib.entity.LogoutEvent;
import com.fennevo.mobile.baselib.widget.placeholder.HomePlaceholderView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.activity.DiscoverActivity;
import com.fennevo.mobile.common.widget.viewpager.NoScrollViewPager;
import com.fennevo.mobile.kqd2.widget.CommonBannerView;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.main.search.activity.MatLibDetailRActivity;
import com.fennevo.mobile.main.ui.activity.Activity1_dialog;
import com.fennevo.mobile.main.ui.activity.AVReplayLoadingActivity;
import com.fennevo.mobile.main.ui.activity.AlphaEmptyPlayerActivity;
import com.fennevo.mobile.main.ui.dialog.RegisterMoneyDialog;
import com.fennevo.mobile.main.ui.dialog.RegisterMoneyDialog1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

@Route(path = "/LIVE/NewLiveMainFragment")
public class NewLiveMainFragment extends BaseFragment6 {

    public ConstraintLayout topLayout;
    public ImageView topBannerImage;
    public HomePlaceholderView placeholderView;
    public RelativeLayout rightLayout;
    public LinearLayout leftLayout;
    public NoScrollViewPager viewPager;
    /**
     * Parallel to tabTitles: entry i is the page shown for tab i. initTabs only appends to it, and
     * setAnchorGroups hands the whole list to the pager adapter.
     */
    public ArrayList<Fragment> fragments = new ArrayList();
    public TabFragmentPagerAdapter pagerAdapter;
    /**
     * One group per tab in page order, with an empty AnchorGroup at index 0 when the "全部" tab
     * exists. onPageSelected can therefore read a tab's group by pager position.
     */
    public List<AnchorGroup> anchorGroups;
    public SlidingTabLayout tabLayout;
    /**
     * Tab labels in page order. Selection by name uses indexOf, so if two groups share a label,
     * the first one wins.
     */
    public ArrayList<String> tabTitles = new ArrayList();
    public static final String TAG = Class.class.getSimpleName();
    public ImageView refreshIcon;
    public ImageView leftArrow;
    public ImageView rightArrow;
    public LiveApiRepository userRepo = new LiveApiRepository();
    public GifImageView bannerGif;
    /**
     * Both margins are read from dimension resources in initViewModel and stay 0 before that.
     */
    public int marginLarge = 0;
    public int marginSmall = 0;
    public LinearLayout bottomLayout;
    public GifImageView decorGif;
    /**
     * Request code for the appointment screen opened from rightLayout; onActivityResult clears the
     * badge when a result comes back with it.
     */
    public int appointmentRequestCode = 10000;
    public ViewFlipper liveFlipper;
    /**
     * onActivityResult compares the request code against the same literal 15 before posting the
     * returned anchor id.
     */
    public final int liveRequestCode = 15;
    /**
     * Starts with the single local hint added in initView. It is replaced only by a non-empty list
     * from popularData.
     */
    public List<LiveSearchPopular> popularList = new ArrayList();
    public View closeView;
    /**
     * Last anchor id received on KEY_MATCH_HOTS_ANCHOR; passed to AlphaEmptyPlayerActivity
     * together with cashAdds.
     */
    public String matchHotsAnchor = "";
    public AnchorApplyProvider anchorProvider;
    public ImageView playerIcon;
    /**
     * Once true, further registerActivitiesData results are ignored until the logout observer sets
     * it back to false.
     */
    public boolean registerDialogShown = false;
    public Handler handler = new Handler();
    /**
     * Set when a guide is shown and cleared on its first dismiss, so guide1_remove is posted at
     * most once per shown guide.
     */
    public boolean guideOpen = true;
    public TextView appointmentBadge;
    public View riskView;
    public CommonBannerView<CommonBannerInfo> bannerView;
    public LiveApiRepository refreshRepo = new LiveApiRepository();
    /**
     * Created once by loadData and disposed and nulled in onDestroy.
     */
    public Disposable refreshTimer;
    public NoticeDialog noticeDialog;
    public RecyclerView channelList;
    public BannerAdapter2 channelAdapter;
    public FrameLayout categoryContainer;
    public RegisterMoneyDialog registerMoneyDialog;
    public RegisterMoneyDialog1 registerMoneyDialog1;
    /**
     * Filled from registerActivitiesData. A non-empty value makes each page change call
     * updateAllTabVisibility.
     */
    public String cashAdds;
    public String targetTabName;
    public LiveViewModel viewModel;

    @Override
    public int getLayoutId() {
        return LayoutIds.tv;
    }

    // The first of the base's steps: the listeners and observers set up after it use the view model.
    @Override
    public void initViewModel() {
        viewModel = getViewModel(LiveViewModel.class);

        // The lists are field-initialised; these guards only rebuild them if they were set to
        // null.
        if (tabTitles == null) {
            tabTitles = new ArrayList<>();
        }
        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        marginLarge = (int) getResources().getDimension(DimenIds2.dp_90);
        marginSmall = (int) getResources().getDimension(DimenIds2.dp_24);
    }

    @Override
    public void initView() {
        topLayout = (ConstraintLayout) findViewById(IdRes3.jw9);
        tabLayout = findViewById(IdRes3.jwd);
        viewPager = findViewById(IdRes3.jwb);
        placeholderView = findViewById(IdRes3.ce);
        rightLayout = findViewById(IdRes3.jwp);
        leftArrow = findViewById(IdRes3.jkw);
        rightArrow = findViewById(IdRes3.jkg);
        decorGif = findViewById(IdRes3.jww);
        bottomLayout = findViewById(IdRes3.jw6);
        playerIcon = findViewById(IdRes3.jxi);
        topBannerImage = findViewById(IdRes3.jwt);
        refreshIcon = findViewById(IdRes3.jwm);
        leftLayout = findViewById(IdRes3.jwk);
        liveFlipper = findViewById(IdRes3.jw5);
        closeView = findViewById(IdRes3.jwg);
        riskView = findViewById(IdRes3.jwo);
        bannerView = findViewById(IdRes3.dx);
        // Seeds the flipper with one local hint, so it shows text before popularData answers.
        LiveSearchPopular liveSearchPopular = new LiveSearchPopular();
        liveSearchPopular.setContent("\u641c\u7d22\u4e3b\u64ad/\u76f4\u64ad");
        popularList.add(liveSearchPopular);
        refreshPopularTexts();
        viewPager.setScroll(true);
        // Pads the top bar by the status-bar height so its content starts below the status bar.
        topLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this.context), 0, 0);
        // The bar's height is only known after layout, so the close overlay is made as tall as the
        // bar from a posted runnable rather than here.
        topLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = topLayout.getHeight();
                ViewGroup.LayoutParams layoutParams = closeView.getLayoutParams();
                layoutParams.height = height;
                closeView.setLayoutParams(layoutParams);
            }
        });
        // The provider lookup may return null; each later use of anchorProvider checks for that.
        anchorProvider = (AnchorApplyProvider) Router.getInstance().build("/LIVE/AnchorApplyProvider").navigation();
        if (anchorProvider != null) {
            anchorProvider.init(getContext());
        }
        appointmentBadge = findViewById(IdRes3.jwj);
        // Restores the unread appointment count stored for the current user id by an earlier
        // update or logout.
        String badge1 = KvStorage.getString("key_appointment_not_red_" + UserSession.getUserId());
        if (!TextUtils.isEmpty(badge1)) {
            appointmentBadge.setText(badge1);
            appointmentBadge.setVisibility(View.VISIBLE);
        }
        // Paired with the disconnect in onDestroy.
        ImManager.getInstance().connect();
        channelList = (RecyclerView) findViewById(IdRes3.jwf);
        // The adapter starts empty; the channelData observer fills it.
        channelAdapter = new BannerAdapter2(getContext(), new ArrayList<CommonBannerInfo>());
        channelList.setAdapter(channelAdapter);
        categoryContainer = findViewById(IdRes3.jwa);
        bannerGif = findViewById(IdRes3.jwx);
        // bannerGif and decorGif are both found by now, so both backgrounds are applied.
        refreshBackground();
        setupRiskBanner();
        LiveEventBus.get("KEY_SKIN_CHANGE", String.class).observe(this, NewLiveMainFragment::onSkinChange);
    }

    @Override
    public void setupListeners() {
        // Only CommonBannerInfo items are routed. Each one is flagged to show the web view's
        // right-side view before BannerRouter opens it.
        channelAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                Object item = adapter.getItem(position);
                if (item instanceof CommonBannerInfo) {
                    CommonBannerInfo banner = (CommonBannerInfo) item;
                    banner.setShowWebViewRightView(true);
                    BannerRouter.route(getActivity(), banner);
                }
            }
        });
        LiveEventBus.get("key_channel_info", AppConfig.class).observe(this, NewLiveMainFragment::onChannelInfo);
        // Every IM login completion restarts the IM connection by disconnecting first and then
        // connecting.
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                ImManager.getInstance().disconnect();
                ImManager.getInstance().connect();
            }
        });
        LiveEventBus.get("KEY_MATCH_HOTS_ANCHOR", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String anchorId) {
                matchHotsAnchor = anchorId;
            }
        });
        // A positive alpha shows the close overlay and locks pager swiping while a slide-up view
        // is open. Zero or below hides the overlay and unlocks swiping, and the alpha is applied
        // in both cases.
        LiveEventBus.get("key_slide_up", Float.class).observe(this, new Observer<Float>() {
            @Override
            public void onChanged(Float alpha) {
                if (alpha > 0.0f) {
                    closeView.setVisibility(View.VISIBLE);
                    viewPager.setScroll(false);
                } else {
                    closeView.setVisibility(View.GONE);
                    viewPager.setScroll(true);
                }
                closeView.setAlpha(alpha);
            }
        });
        // Tapping the overlay only posts on key_slide_view_close. Hiding it again is left to the
        // next key_slide_up value.
        closeView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                LiveEventBus.get("key_slide_view_close", Integer.class).post(0);
            }
        });
        // Logged-in users are registered with the anchor provider as its observer; logged-out
        // users go to the login screen.
        decorGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.isLogin()) {
                    if (anchorProvider != null) {
                        anchorProvider.registerObserver(NewLiveMainFragment.this);
                    }
                } else {
                    navigateToLogin();
                }
            }
        });
        bannerGif.setOnClickListener(v -> {
            onRefreshClick(v);
        });
        // Logged-out users are sent to login with GO_USER_LOGIN_CHANNEL set to 1 and request code
        // 3000. This is the same code navigateToLogin uses, but with the extra.
        playerIcon.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (UserSession.isLogin()) {
                    AlphaEmptyPlayerActivity.start(getActivity(), matchHotsAnchor, cashAdds, false);
                } else {
                    Router.getInstance().build("/USER/LoginRegisterActivity").withInt("GO_USER_LOGIN_CHANNEL", 1).navigation(NewLiveMainFragment.this.getActivity(), 3000);
                }
            }
        });

        // The layout is disabled after any tap, logged in or not, to block repeat launches;
        // onResume enables it again.
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (UserSession.isLogin()) {
                    AVReplayLoadingActivity.start(NewLiveMainFragment.this, appointmentRequestCode);
                } else {
                    navigateToLogin();
                }
                rightLayout.setEnabled(false);
            }
        });
        // The error page's retry runs the full loadData again. The timer check there keeps a
        // second refresh timer from starting.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // These callbacks only hide the scroll arrows; nothing in this listener makes them visible
        // again.
        tabLayout.setOnScrollListener(new SlidingTabLayout.OnScrollListener() {
            @Override // com.flyco.tablayout.SlidingTabLayout.OnScrollListener
            public void onScrolledToStart(View view, int position) {
                leftArrow.setVisibility(View.GONE);
            }

            @Override // com.flyco.tablayout.SlidingTabLayout.OnScrollListener
            public void onAllTabsShown(View view, int position) {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
            }

            @Override // com.flyco.tablayout.SlidingTabLayout.OnScrollListener
            public void onScrolledToEnd(View view, int position) {
                rightArrow.setVisibility(View.GONE);
            }
        });

        // Moves both the tab strip and the pager to the tab whose label equals the posted name.
        // Empty or unknown names are ignored, and any exception is only printed.
        LiveEventBus.get("switch_tab_event", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String tabName) {
                try {
                    if (TextUtils.isEmpty(tabName)) {
                        return;
                    }
                    if (tabTitles != null && tabTitles.contains(tabName)) {
                        int tabIndex = tabTitles.indexOf(tabName);
                        if (tabIndex > -1) {
                            tabLayout.onPageSelected(tabIndex);
                            viewPager.setCurrentItem(tabIndex);
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        // Same selection as switch_tab_event, done through selectTabByName without the try block.
        LiveEventBus.get("switch_tab_event_rookie", String.class).observe(this, tabName ->
                selectTabByName(tabName));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(final int position) {
                try {
                    // The label from tabTitles at the new position is appended to the page-entry
                    // report.
                    UmengUtil.reportPageEntry(getContext(), "首页-直播-" + tabTitles.get(position));
                    // This read depends on anchorGroups lining up with tabTitles; on the "全部" tab
                    // it reads the placeholder group. A tab without a tournament id posts true on
                    // KEY_MAIN_TAB_SHADOW. A tournament tab posts false and shows the guide for
                    // its title 500 ms later, once the strip has settled.
                    if (TextUtils.isEmpty(anchorGroups.get(position).getTournamentId())) {
                        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(true);
                    } else {
                        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(false);
                        new Handler().postDelayed(() -> showGuide(position), 500L);
                    }
                    LiveEventBus.get("tab_select", String.class).post(tabTitles.get(position));
                    // A page counts as the "分类" or "全部" tab only when its position equals that
                    // label's first index in tabTitles.
                    boolean categoryTab = false;
                    boolean allTab = false;
                    if (tabTitles != null) {
                        if (tabTitles.contains("分类") && position == tabTitles.indexOf("分类")) {
                            categoryTab = true;
                        }
                        if (tabTitles.contains("全部") && position == tabTitles.indexOf("全部")) {
                            allTab = true;
                        }
                    }
                    // decorGif is hidden in both branches below; only the bottom margin differs
                    // between them.
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bottomLayout.getLayoutParams();
                    if (categoryTab) {
                        decorGif.setVisibility(View.GONE);
                        lp.bottomMargin = marginLarge;
                    } else {
                        decorGif.setVisibility(View.GONE);
                        lp.bottomMargin = marginSmall;
                    }
                    // This choice replaces the margin set just above, so the value applied comes
                    // from here. A tournament tab other than "全部" gets StringUtils6.dp(70); every
                    // other tab gets StringUtils6.dp(24).
                    if (!tabTitles.get(position).equals("全部") && anchorGroups != null && !TextUtils.isEmpty(anchorGroups.get(position).getTournamentId())) {
                        lp.bottomMargin = StringUtils6.dp(70);
                    } else {
                        lp.bottomMargin = StringUtils6.dp(24);
                    }
                    bottomLayout.setLayoutParams(lp);
                    bottomLayout.requestLayout();

                    // The category container is shown only while the "全部" tab is selected.
                    if (allTab) {
                        categoryContainer.setVisibility(View.VISIBLE);
                    } else {
                        categoryContainer.setVisibility(View.GONE);
                    }

                    // Until registerActivitiesData has stored a non-empty cashAdds, page changes
                    // leave the player icon and channel list as they are.
                    if (!TextUtils.isEmpty(NewLiveMainFragment.this.cashAdds)) {
                        updateAllTabVisibility(position);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // onAppointmentResult adjusts the badge count by one for each reservation change posted on
        // this key.
        LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).observe(this, intent ->
                onAppointmentResult(intent));

        refreshIcon.setOnClickListener(v -> {
            onTopClick(v);
        });

        leftLayout.setOnClickListener(v -> {
            onMatLibClick(v);
        });

        // After a login, the badge is restored from the key for the new user id and register
        // activities are switched off. An empty stored value leaves the badge as it was.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override

            public void onChanged(UserInfo user) {
                String badge = KvStorage.getString("key_appointment_not_red_" + UserSession.getUserId());
                if (!TextUtils.isEmpty(badge)) {
                    appointmentBadge.setText(badge);
                    appointmentBadge.setVisibility(View.VISIBLE);
                }
                if (viewModel != null) {
                    viewModel.setRegisterActivitiesEnabled(false);
                }
            }
        });
        LiveEventBus.get("KEY_INTENT_H5_ACTIVITIES", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override

            public void onChanged(Boolean userInfoSimple) {
                AlphaEmptyPlayerActivity.start(getActivity(), matchHotsAnchor, cashAdds, false);
            }
        });
        // Logout first stores the badge text under the key for the current user id, then clears
        // it. It also resets registerDialogShown so the next register-activities result is handled
        // again.
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                KvStorage.putString("key_appointment_not_red_" + UserSession.getUserId(), appointmentBadge.getText().toString());
                appointmentBadge.setText("");
                appointmentBadge.setVisibility(View.GONE);
                registerDialogShown = false;
            }
        });

        // Any result from the H5 activities page switches register activities off, whatever the
        // Boolean value.
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.setRegisterActivitiesEnabled(false);
            }
        });

        // The loading dialog is dismissed for every result. Success builds the tabs, failure shows
        // a network tip, and a null resource is ignored.
        viewModel.anchorGroupsData.observe(this, new Observer<Resource<List<AnchorGroup>>>() {
            @Override
            public void onChanged(Resource<List<AnchorGroup>> rinfo) {
                dismissLoadingDialog();
                if (rinfo != null) {
                    if (rinfo.isSuccessed()) {
                        setAnchorGroups(rinfo.getData());
                    } else {
                        showTip("网络出了小差，连接失败~");
                    }
                }
            }
        });

        viewModel.popularData.observe(this, resource ->
                onPopularLoaded(resource));

        // While registerDialogShown is false, each successful result stores cashAdds and refreshes
        // the player icon and channel list for the current page. A logged-out user with isShow set
        // flips the flag, so later results are dropped. A failed or empty result hides the player
        // icon.
        viewModel.registerActivitiesData.observe(this, new Observer<Resource<RegisterMoneyActivities>>() {
            @Override

            public void onChanged(Resource<RegisterMoneyActivities> registerMoneyActivities) {
                if (registerDialogShown) {
                    return;
                }
                if (registerMoneyActivities.isSuccessed() && registerMoneyActivities.getData() != null) {
                    cashAdds = registerMoneyActivities.getData().getCashAdds();
                    if (!UserSession.isLogin() && registerMoneyActivities.getData().isShow()) {
                        registerDialogShown = true;
                    }
                    updateAllTabVisibility(viewPager.getCurrentItem());
                } else {
                    playerIcon.setVisibility(View.GONE);
                }
            }
        });
        // The adapter gets a new list built from the result, and the list scrolls to its last
        // item.
        viewModel.channelData.observe(this, new Observer<Resource<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(Resource<List<CommonBannerInfo>> result) {
                if (result.isSuccessed()) {
                    List<CommonBannerInfo> data = new ArrayList<>(result.getData());
                    channelAdapter.setNewData(data);
                    channelList.scrollToPosition(data.size() - 1);
                }
            }
        });
        // The top banner is rebuilt on every SwitchOpenEvent and once at start-up when banners are
        // allowed.
        LiveEventBus.get("KEY_SwitchOpenEvent", SwitchOpenEvent.class).observe(this, new Observer<SwitchOpenEvent>() {
            @Override

            public void onChanged(SwitchOpenEvent switchOpenEvent) {
                setupTopBanner();
            }
        });
        if (SessionHolder.getInstance().isBannerAllowed()) {
            setupTopBanner();
        }

        // The event is re-posted on a key ending in the current fragment's hashCode, so only that
        // one LiveTabFragment instance's key receives it. Other page types are skipped.
        LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                Fragment fragment = getCurrentFragment();
                if (fragment instanceof LiveTabFragment) {
                    LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + fragment.hashCode(), Boolean.class).post(true);
                }
            }
        });

        // Tapping an already visible tab re-posts the same per-fragment key as the event above;
        // onHide does nothing.
        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onShow(int position) {
                Fragment fragment = getCurrentFragment();
                if (fragment instanceof LiveTabFragment) {
                    LiveEventBus.get("KEY_MAIN_ANCHOR_TAB_SELECTED____" + fragment.hashCode(), Boolean.class).post(true);
                }
            }

            @Override
            public void onHide(int position) {

            }

        });

        // The banner gif stays visible only while the last result succeeded.
        viewModel.bannerGifData.observe(this, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> bannerInfo) {
                boolean showGif = bannerInfo.isSuccessed();
                bannerGif.setVisibility(showGif ? View.VISIBLE : View.GONE);

            }
        });

        // A success that arrives while a notice dialog is still showing is dropped. The ids
        // reported as read are passed to markNoticesRead.
        viewModel.noticesData.observe(this, new Observer<Resource<List<Notification>>>() {
            @Override
            public void onChanged(Resource<List<Notification>> result) {
                if (result.isSuccessed()) {
                    if (noticeDialog != null && noticeDialog.isShowing()) {
                        return;
                    }
                    noticeDialog = new NoticeDialog(result.getData());
                    noticeDialog.show(getFragmentManager());
                    noticeDialog.setListener(new NoticeDialog.OnReadListener() {
                        @Override
                        public void onRead(List<String> ids) {
                            viewModel.markNoticesRead(ids);
                        }
                    });
                } else {
                    showErrorTip(result.getErrorMsg());
                }
            }
        });
        // Failed, null or empty results leave the banner's earlier data in place.
        viewModel.topBannerData.observe(this, new Observer<Resource<List<CommonBannerInfo>>>() {
            @Override
            public void onChanged(final Resource<List<CommonBannerInfo>> result) {
                if (result.isSuccessed() && result.getData() != null && result.getData().size() > 0) {
                    bannerView.setData(result.getData());
                }
            }
        });
        // Data is requested only after every observer above is registered, so each result has a
        // handler when it arrives.
        loadData();
    }

    @Override
    public void onViewClick(View v) {

    }

    public static void onChannelInfo(AppConfig appConfig) {
        appConfig.getShowLive().booleanValue();
    }

    /**
     * Returns null when the pager or list is missing or the current index falls outside the list,
     * for example before setAnchorGroups has filled it.
     */
    public Fragment getCurrentFragment() {
        if (viewPager != null && fragments != null) {
            int currentIndex = viewPager.getCurrentItem();
            if (fragments.size() > currentIndex && currentIndex >= 0) {
                return fragments.get(currentIndex);
            }
        }
        return null;
    }

    /**
     * Refreshes the gif backgrounds, then recolors every TextView in the hint flipper; other child
     * views are left alone.
     */
    public void refreshTabTextColor() {
        refreshBackground();
        if (liveFlipper == null) {
            return;
        }
        int childCount = liveFlipper.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View childAt = liveFlipper.getChildAt(i);
                if (childAt instanceof TextView) {
                    ((TextView) childAt).setTextColor(ColorUtils3.getColor(context, ColorRes4.tg));
                }
            }
        }
    }

    public final void refreshBackground() {
        if (decorGif != null) {
            decorGif.setBackground(ColorUtils3.getDrawable(context, DrawableIds.jd1));
        }
        if (bannerGif != null) {
            bannerGif.setBackgroundResource(DrawableIds.jwn);
        }
    }

    public static void onSkinChange(String Id) {
    }


    /**
     * A null, failed or empty result keeps the current hints, so the flipper never ends up with no
     * text.
     */
    private void onPopularLoaded(Resource<List<LiveSearchPopular>> resource) {
        if (resource != null && resource.isSuccessed()) {
            List<LiveSearchPopular> data = resource.getData();
            if (data != null && !data.isEmpty()) {
                popularList = data;
                refreshPopularTexts();
            }
        }
    }


    /**
     * Rebuilds one TextView per hint in the flipper. It flips only when there is more than one:
     * one hint leaves it stopped, three cycle in list order. An empty list leaves the old views
     * untouched.
     */
    public final void refreshPopularTexts() {
        if (popularList != null && popularList.size() > 0) {
            liveFlipper.removeAllViews();
            for (LiveSearchPopular liveSearchPopular : popularList) {
                String search = liveSearchPopular.getContent();
                TextView tv = new TextView(getContext());
                tv.setHeight(-1);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextColor(ColorUtils3.getColor(context, ColorRes4.tg));
                tv.setText(search);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                liveFlipper.addView(tv);
            }
            if (popularList.size() > 1) {
                liveFlipper.startFlipping();
            } else {
                liveFlipper.stopFlipping();
            }
        }
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Appends tabs in server order, after an optional "全部" tab. For example, with all switches on,
     * groups [id "1"], [id "9" with a tournament id] and [id "4" with children] give titles ["全部",
     * name1, name9, name4], pages [MatchHomeFragment2, AnchorHotFragment, HotAnchorFragment,
     * AnchorGroupFragment] and anchorGroups [placeholder, g1, g9, g4].
     */
    public final void initTabs(List<AnchorGroup> anchorGroups2) {
        if (anchorGroups2 != null) {
            // The "全部" title and page go first, so that tab is index 0 in both lists.
            if (NetworkChecker.isAllTabEnabled()) {
                this.tabTitles.add("全部");
                this.fragments.add(MatchHomeFragment2.newInstance());
            }
            Arrays.asList("14", "4", "67", "66", "68", "69", "58");
            anchorGroups = new ArrayList<>();
            for (AnchorGroup anchorGroup : anchorGroups2) {
                String anchorGroupId = anchorGroup.getLiveGroupId();
                String anchorGroupName = anchorGroup.getLiveGroupName();
                // Leaf groups with ids "1", "2", "7", "5" and "3" get a tab only when their
                // NetworkChecker switch is on. Any other leaf id always gets one. A skipped group
                // adds nothing to any of the three lists, which keeps them aligned.
                if (anchorGroup.getChildren() == null || anchorGroup.getChildren().isEmpty()) {
                    if ("1".equals(anchorGroupId)) {
                        if (!NetworkChecker.isGroupOneEnabled()) {
                            continue;
                        }
                        this.tabTitles.add(anchorGroupName);
                    } else if ("2".equals(anchorGroupId)) {
                        if (!NetworkChecker.isGroupTwoEnabled()) {
                            continue;
                        }
                        this.tabTitles.add(anchorGroupName);
                    } else if ("7".equals(anchorGroupId)) {
                        if (!NetworkChecker.isGroupSevenEnabled()) {
                            continue;
                        }
                        this.tabTitles.add(anchorGroupName);
                    } else if ("5".equals(anchorGroupId)) {
                        if (!NetworkChecker.isGroupFiveEnabled()) {
                            continue;
                        }
                        this.tabTitles.add(anchorGroupName);
                    } else if (!"3".equals(anchorGroupId)) {
                        this.tabTitles.add(anchorGroupName);
                        // A leaf with a tournament id gets a HotAnchorFragment and skips the
                        // AnchorHotFragment added below.
                        if (!TextUtils.isEmpty(anchorGroup.getTournamentId())) {
                            this.fragments.add(HotAnchorFragment.newInstance(anchorGroup.getTournamentId(),false, anchorGroupName));
                            anchorGroups.add(anchorGroup);
                            continue;
                        }
                    } else {
                        if (!NetworkChecker.isGroupThreeEnabled()) {
                            continue;
                        }
                        this.tabTitles.add(anchorGroupName);
                    }
                    // Every switched leaf, and every other leaf without a tournament id, reaches
                    // this line after its title was added.
                    this.fragments.add(AnchorHotFragment.newInstance(anchorGroupId, anchorGroupName));
                    anchorGroups.add(anchorGroup);
                } else {
                    // A group with children gets one tab whose AnchorGroupFragment is given the
                    // child list.
                    this.tabTitles.add(anchorGroupName);
                    ArrayList<AnchorGroup> childGroup = new ArrayList<>();
                    if (anchorGroup.getChildren() != null) {
                        childGroup = (ArrayList<AnchorGroup>) anchorGroup.getChildren();
                    }
                    this.fragments.add(AnchorGroupFragment.newInstance(childGroup));
                    anchorGroups.add(anchorGroup);
                }
            }
            if (NetworkChecker.isAllTabEnabled()) {
                // anchorGroups holds only the groups that got a tab, so this empty
                // placeholder is inserted into it. It sits at index 0 to match the "全部"
                // tab and MatchHomeFragment2 added first to tabTitles and fragments.
                this.anchorGroups.add(0, new AnchorGroup());
            }
        }
    }


    /**
     * A null list only shows the empty-data tip. Otherwise the tabs are built at once, and the
     * adapter is bound in the task's onPostExecute.
     */
    public final void setAnchorGroups(List<AnchorGroup> anchorGroups2) {
        if (anchorGroups2 == null) {
            this.showTip("暂无数据");
        } else {
            this.initTabs(anchorGroups2);
            AsyncExecutor.execute(new ApiTask<List<AnchorGroup>, String>(anchorGroups2) {
                @Override
                public String doInBackground(List<AnchorGroup> anchorGroups) {
                    // The background step does no work; the task serves only to run onPostExecute
                    // afterwards.
                    return "";
                }

                @Override
                public void onPostExecute(String result) {
                    // The "全部" tab is selected first when present; otherwise tab 0 is.
                    int selectIndex = 0;
                    if (tabTitles != null && tabTitles.contains("全部")) {
                        selectIndex = tabTitles.indexOf("全部");
                    }
                    // If every group was filtered out, both lists are empty and only the
                    // empty-data tip is shown.
                    if (tabTitles == null || tabTitles.size() == 0 || fragments.size() == 0) {
                        showTip("暂无数据");
                    } else {
                        pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments);
                        viewPager.setAdapter(pagerAdapter);
                        viewPager.setCurrentItem(selectIndex);
                        tabLayout.setViewPager(viewPager, tabTitles);
                        tabLayout.onPageSelected(selectIndex);
                        ViewTracker.INSTANCE.attachShockListeners(tabLayout);
                        // After 500 ms the offscreen limit is raised to the page count, so every
                        // tab page stays alive once created.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                viewPager.setOffscreenPageLimit(fragments.size());
                            }
                        }, 500);
                    }
                }
            });
        }
    }

    /**
     * The gif is shown only when banners are enabled; otherwise the view is hidden and no image is
     * loaded.
     */
    public final void setupTopBanner() {
        boolean isEnabled = SessionHolder.getInstance().isBannerEnabled();
        topBannerImage.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        if (isEnabled) {
            com.bumptech.glide.Glide.with(this)
                    .asGif()
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                            // When the gif is ready, it is reset to the first frame, given a loop
                            // count of 2 and stopped, so it rests until something starts it.
                            resource.startFromFirstFrame();
                            resource.setLoopCount(2);
                            resource.stop();
                            // Returning false from either callback lets Glide put the result into
                            // topBannerImage itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean b) {
                            return false;
                        }
                    })
                    .load(DrawableIds.jz8)
                    .into(topBannerImage);

        }
        // The click listener is attached even when the image is hidden.
        topBannerImage.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                DiscoverActivity.start(getActivity());
            }
        });
    }


    /**
     * riskFlag defaults to true. Only an explicit false shows the risk view and makes the banner
     * route its items through BannerRouter.
     */
    public final void setupRiskBanner() {
        boolean riskFlag = KvStorage.getBooleanOr("riskFlag", true);
        if (!riskFlag) {
            this.riskView.setVisibility(View.VISIBLE);
            bannerView.setListener(new CommonBannerView.OnBannerClickListener<CommonBannerInfo>() {
                @Override
                public void onItemClick(CommonBannerInfo item, int position) {
                    BannerRouter.route(getActivity(), item);
                }
            });
        } else {
            this.riskView.setVisibility(View.GONE);
        }

    }

    private void onRefreshClick(View v) {
        viewModel.handleBannerGifClick();
    }

    private void selectTabByName(String tabName) {
        if (TextUtils.isEmpty(tabName)) {
            return;
        }
        if (tabTitles != null && tabTitles.contains(tabName)) {
            int tabIndex = tabTitles.indexOf(tabName);
            if (tabIndex > -1) {
                tabLayout.onPageSelected(tabIndex);
                viewPager.setCurrentItem(tabIndex);
            }
        }
    }

    /**
     * The count is parsed from the badge text, moved by one and written back. Badge "2" with a
     * reservation gives "3". Badge "1" with a cancellation gives 0, which empties and hides the
     * badge and stores an empty string.
     */
    private void onAppointmentResult(Intent event) {
        try {
            boolean reserved = event.getBooleanExtra("key_appointment_match_state", false);
            int count = NumberUtils.toInt(appointmentBadge.getText().toString());
            if (reserved) {
                count++;
            } else {
                count--;
            }
            if (count > 0) {
                appointmentBadge.setText(String.valueOf(count));
                appointmentBadge.setVisibility(View.VISIBLE);
            } else {
                appointmentBadge.setText("");
                appointmentBadge.setVisibility(View.GONE);
            }
            // The stored value always matches the badge text after the update, empty when hidden.
            KvStorage.putString("key_appointment_not_red_" + UserSession.getUserId(), appointmentBadge.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onMatLibClick(View v2) {
        MatLibDetailRActivity.start(this);
    }

    private void onTopClick(View v) {
        // The rankings; onResume enables the icon again.
        v.setEnabled(false);
        startActivity(new Intent(getActivity(), Activity1_dialog.class));
    }

    /**
     * Shows the loading placeholder and requests groups, hints, register activities and banners.
     * User wealth is loaded only when logged in.
     */
    public final void loadData() {
        showPlaceholderLoading();
        viewModel.fetchAnchorGroups();
        if (UserSession.isLogin()) {
            loadUserWealth();
        } else {
            // Logged-out users get a RegisterMoneyDialog1 that is not shown here; onDestroy
            // dismisses it if it is showing.
            registerMoneyDialog1 = new RegisterMoneyDialog1(context);
        }

        viewModel.fetchPopular();
        viewModel.setRegisterActivitiesEnabled(true);
        viewModel.fetchBanners();
        // The null check keeps retries through loadData from starting a second timer.
        if (refreshTimer == null) {
            // refresh the popular search texts every 60 seconds
            refreshTimer = ApiObservable.interval(0, 60, TimeUnit.SECONDS).subscribe(new Consumer2<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    viewModel.refreshPopular();
                }
            });
        }
    }

    /**
     * Wealth is stored in UserSession only when non-null; failures show the error message. The
     * callback is tied to the view's lifecycle owner.
     */
    public final void loadUserWealth() {
        ApiCallback<UserWealth> userWealthApiCallback = new ApiCallback<UserWealth>(getViewLifecycleOwner()) {
            @Override
            public void onSuccess(UserWealth userWealth) {
                if (userWealth != null) {
                    UserSession.setUserWealth(userWealth);
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {

                NewLiveMainFragment.this.showErrorTip(errMsg);
            }
        };
        userRepo.fetchUserWealthNh(userWealthApiCallback);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Highlights the title of the tab at this position with a rounded rectangle. It reaches
     * StringUtils6.dp(15) left, StringUtils6.dp(8) up and StringUtils6.dp(10) past the right edge
     * of the title's window position, and ends StringUtils6.dp(24) below its top. The guide is
     * labelled anchor_guide1.
     */
    public final void showGuide(int position) {
        guideOpen = true;
        View divider = tabLayout.getTitleView(position);
        int[] startLocation = new int[2];
        divider.getLocationInWindow(startLocation);
        RectF rectF = new RectF(startLocation[0] - StringUtils6.dp(15), startLocation[1] - StringUtils6.dp(8),
                startLocation[0] + divider.getWidth() + StringUtils6.dp(10), startLocation[1] + StringUtils6.dp(24));
        RequestManagerProvider.with(this).setLabel("anchor_guide1").setOverlayType(0)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(rectF, HighlightShape.ShapeType.ROUND_RECTANGLE, StringUtils6.dp(5))
                        .setLayoutRes(LayoutIds.ml)
                        .setOnLayoutCallback((view, controller) -> layoutGuideViews(startLocation, view, controller))
                ).setOnLayoutListener(new GuideCallback() {
                    @Override
                    public void onShow(Controller controller) {
                    }

                    @Override
                    public void onDismiss(Controller controller) {
                        // The guard makes the guide1_remove post happen once even if dismiss is
                        // reported more than once.
                        if (!guideOpen) {
                            return;
                        }
                        guideOpen = false;
                        LiveEventBus.get("guide1_remove", String.class).post("欧冠");
                    }
                }).show();
    }

    /**
     * Stacks the guide's image, text block and info line down the screen below the tab, each
     * starting StringUtils6.dp(20) lower than the tab's top plus the heights above it.
     */
    public static void layoutGuideViews(int[] startLocation, View view, Controller controller) {
        ImageView guideIv = view.findViewById(IdRes3.j3a);
        LinearLayout guideLayout = view.findViewById(IdRes3.j3x);
        TextView infoTv = view.findViewById(IdRes3.j3w);
        guideIv.setX(startLocation[0]);
        guideIv.setY(startLocation[1] + StringUtils6.dp(20));
        guideLayout.setY(startLocation[1] + guideIv.getHeight() + StringUtils6.dp(20));
        infoTv.setY(startLocation[1] + guideIv.getHeight() + guideLayout.getHeight() + StringUtils6.dp(20));
    }

    /**
     * The player icon and channel list are shown only when the position is the first index of
     * "全部"; without that tab, both stay hidden.
     */
    public final void updateAllTabVisibility(int position) {
        boolean isAllTab = tabTitles != null && tabTitles.contains("全部") && position == tabTitles.indexOf("全部");
        playerIcon.setVisibility(isAllTab ? View.VISIBLE : View.GONE);
        channelList.setVisibility(isAllTab ? View.VISIBLE : View.GONE);
    }

    public final void navigateToLogin() {
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
    }

    /**
     * A result for the appointment screen always clears the badge and its stored value, whatever
     * the result code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (appointmentRequestCode == requestCode) {
                appointmentBadge.setText("");
                appointmentBadge.setVisibility(View.GONE);
                KvStorage.putString("key_appointment_not_red_" + UserSession.getUserId(), appointmentBadge.getText().toString());
            }
            // -1 is Activity.RESULT_OK and 15 is liveRequestCode's value. The returned anchor id
            // is posted with FLAG_ACTIVITY_REORDER_TO_FRONT so the live detail screen can be
            // brought forward. A null intent here throws and is only printed.
            if (resultCode == -1 && requestCode == 15) {
                String anchorId = data.getStringExtra("result_string");
                LiveParams liveParams = new LiveParams();
                liveParams.setAnchorId(anchorId);
                liveParams.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(liveParams);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Disconnects IM, dismisses whichever register dialog is still showing, and then stops the
     * popular-hint timer after the base teardown.
     */
    @Override
    public void onDestroy() {
        ImManager.getInstance().disconnect();
        if (registerMoneyDialog != null && registerMoneyDialog.isShowing()) {
            registerMoneyDialog.dismiss();
        }
        if (registerMoneyDialog1 != null && registerMoneyDialog1.isShowing()) {
            registerMoneyDialog1.dismiss();
        }

        super.onDestroy();
        if (refreshTimer != null && !refreshTimer.isDisposed()) {
            refreshTimer.dispose();
            refreshTimer = null;
        }
    }

    /**
     * Re-enables the two entries that disable themselves when tapped, once the user returns to
     * this screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshIcon.setEnabled(true);
        rightLayout.setEnabled(true);
    }

    /**
     * The gift list is fetched each time; risk info only when riskFlag is explicitly false,
     * matching setupRiskBanner.
     */
    @Override
    public void onResumeLoad() {
        refreshRepo.fetchGiftList();
        final boolean riskFlag = KvStorage.getBooleanOr("riskFlag", true);
        if (!riskFlag) {
            viewModel.fetchRiskInfo();
        }
    }


    /**
     * Forwards this screen's visibility to the IM manager.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        ImManager.getInstance().setVisible(visible);
    }
}
