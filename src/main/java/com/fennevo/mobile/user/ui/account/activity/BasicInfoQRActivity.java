/*
 * Shows a user's profile page for the id passed in the "userId" extra. parseIntent turns that
 * extra into userId, bindEvents asks the MatchViewModel5 to load the PersonalInfo, and
 * onLoadStateChanged hands a successful result to bindPersonalInfo. bindPersonalInfo fills the
 * header, badges and follow state, then builds the tab pager through setupTabs. The loaded
 * personalInfo, tabTitles and selectedTabIndex are shared by the click handlers. Until the first
 * successful load, the follow and chat handlers return early and the more handler finds no tabs.
 * Scrolling the app bar cross-fades two header layouts, and on the user's own profile anchorId and
 * roomDesc are fetched for the room button.
 */
package com.fennevo.mobile.user.ui.account.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.base.user.bean.AttentionResult;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.user.data.AnchorDetailEntity;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.SystemBarActivity;
import com.fennevo.mobile.common.widget.FollowLayout2;
import com.fennevo.mobile.common.widget.dialog.ConfirmCancleDialog;
import com.fennevo.mobile.kqd1.data.AnchorZoneParams;
import com.fennevo.mobile.kqd1.data.PersonalInfo;
import com.fennevo.mobile.kqd1.data.ZoneParams;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.user.data.LiveDetailEntityV2;
import com.fennevo.mobile.user.data.UpdateUserInfo;
import com.app.mobile.user.ui.login.UserLoginActivity;
import com.app.mobile1.DrawableIds2;
import com.app.mobile1.ColorRes5;
import com.app.mobile1.BaseChecker;
import com.app.mobile1.KvStorage;
import com.app.mobile1.ExposureHelper;
import com.app.mobile1.LayoutRes3;
import com.app.mobile1.StringRes2;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.TabFragmentPagerAdapter;
import com.app.mobile1.LiveApiRepository;
import com.app.mobile1.ResultCallback11;
import com.app.mobile1.LiveNavigator;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.ResultCallback5;
import com.app.mobile1.HeaderUtils;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.StatusBarHelper;
import com.app.mobile1.AppConfig3;
import com.app.mobile1.Router;
import com.app.mobile1.SharePopup;
import com.app.mobile1.ViewIds6;
import com.app.mobile1.KeyboardStateListener;
import com.app.mobile1.Resource;
import com.app.mobile1.MatchViewModel5;
import com.app.mobile1.AttentionRepository;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this router path, so it can be opened by path as well as through launch.
 */
@Route(path = "/USER/BasicInfoQRActivity")
public class BasicInfoQRActivity extends SystemBarActivity {

    @Override
    public int getLayoutId() {
        return LayoutRes3.activity_basic_info_qr;
    }

    @Override
    public void onViewClick(View view) {

    }

    /**
     * Subscribes for this activity's lifetime to "KEY_UpdateUserInfo" events, so an avatar changed
     * elsewhere refreshes both avatar images here without reloading the profile.
     */
    @Override
    public void afterInit() {
        super.afterInit();
        LiveEventBus
                .get("KEY_UpdateUserInfo", UpdateUserInfo.class)
                .observe(this, updateUserInfo -> onUserInfoUpdated(updateUserInfo));
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Serves the recharge switch lookup in navigateToLive and the live detail lookup in
     * fetchLiveDetail.
     */
    public AttentionRepository repository = new AttentionRepository();

    /**
     * Null until parseIntent finds a non-empty extra; bindEvents checks it before loading.
     */
    public Long userId;
    public AppBarLayout appBarLayout;

    /**
     * The id travels as a String extra under "userId", the key parseIntent reads back.
     */
    public static void launch(Activity context, String userId) {
        Intent intent = new Intent();
        intent.setClass(context, BasicInfoQRActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    public void applyStatusBar() {
        StatusBarHelper.with(this)
                .statusBarColor(ColorRes5.transparent)
                .barColor(getStatusBarColor())
                .fitsSystemWindows(false)
                .init();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    public void parseIntent() {
        super.parseIntent();
        //获取所有传递过来的参数
        String stringExtra = getIntent().getStringExtra("userId");
        // A missing or empty extra leaves userId null; a non-numeric string makes Long.valueOf
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(stringExtra)) {
            userId = Long.valueOf(stringExtra);
        }
    }

    /**
     * Posts every offset change under "KEY_PERSION_ACTIVITY_APP_BAR_STATE" so observers of that
     * key can follow the header's scroll; the offset is 0 when fully expanded and grows more
     * negative as the bar collapses.
     */
    public static void postAppBarState(AppBarLayout appBarLayout, int verticalOffset) {
        LiveEventBus.get("KEY_PERSION_ACTIVITY_APP_BAR_STATE", Integer.class).post(verticalOffset);
    }

    @Override
    public void initViews() {
        appBarLayout = findViewById(ViewIds6.app_bar_layout);
        titleBarLayout = findViewById(ViewIds6.title_bar_layout);
        collapseLayout = findViewById(ViewIds6.collapse_layout);
        loadingLayout = findViewById(ViewIds6.loading_layout);
        placeholderView = findViewById(ViewIds6.placeholder_view);
        backButton = findViewById(ViewIds6.back_button);
        closeButton = findViewById(ViewIds6.close_button);
        chatButton = findViewById(ViewIds6.chat_button);
        chatProxyButton = findViewById(ViewIds6.chat_proxy_button);
        wealthLevelImage = findViewById(ViewIds6.wealth_level_image);
        moreButton = findViewById(ViewIds6.more_button);
        roomButton = findViewById(ViewIds6.room_button);
        roomProxyButton = findViewById(ViewIds6.room_proxy_button);
        followButtonTop = findViewById(ViewIds6.follow_button_top);
        tagText = findViewById(ViewIds6.tag_text);
        anchorBadge = findViewById(ViewIds6.anchor_badge);
        tabLayout = findViewById(ViewIds6.tab_layout);
        viewPager = findViewById(ViewIds6.view_pager);
        followButton = findViewById(ViewIds6.follow_button);
        fansCountHint = findViewById(ViewIds6.fans_count_hint);
        fansCount = findViewById(ViewIds6.fans_count);
        // Must come after fansCount and fansCountHint are looked up, since it sets their
        // visibility directly.
        bindFansCountVisibility();
    }

    /**
     * The stored flag defaults to false when absent; INVISIBLE rather than GONE keeps the space of
     * both views in the layout.
     */
    public final void bindFansCountVisibility() {
        boolean showFansCount = KvStorage.getBooleanOr("anchor_fans_count_show", false);
        fansCount.setVisibility(showFansCount ? View.VISIBLE : View.INVISIBLE);
        fansCountHint.setVisibility(showFansCount ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void initData() {
        // Two offset listeners are attached: this one forwards offsets to the event bus, and the
        // one below drives the header fade and tab background.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> postAppBarState(appBarLayout, verticalOffset));
        // 设置返回按钮的点击事件
        backButton.setOnClickListener(view -> {
            onBackClick(view);
        });
        closeButton.setOnClickListener(view -> {
            onCloseClick(view);
        });
        // 监听AppBarLayout的滚动事件，动态更新标题栏透明度
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // Uses half the total scroll range, by integer division, as the pivot. With a
                // range of 400: offset -100 is in the first half, so the title bar is opaque and
                // the collapse layout hidden; offset -300 gives 300/200 - 1 = 0.5, so both are
                // half transparent; offset -400 gives 1.0, hiding the title bar and showing the
                // collapse layout fully.
                if (Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() / 2) {
                    scrollRatio = (float) Math.abs(verticalOffset) / (float) (appBarLayout.getTotalScrollRange() / 2);
                    titleBarLayout.setAlpha(1.0f);
                    collapseLayout.setAlpha(0.0f);
                } else {
                    scrollRatio = (float) Math.abs(verticalOffset) / (float) (appBarLayout.getTotalScrollRange() / 2) - 1f;
                    titleBarLayout.setAlpha(1 - scrollRatio);
                    collapseLayout.setAlpha(scrollRatio);
                }
                // 当AppBarLayout完全折叠时，切换TabLayout的背景
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    tabLayout.setBackgroundResource(DrawableIds2.bg_tab_collapsed);
                } else {
                    tabLayout.setBackgroundColor(ColorUtils3.getColor(getActivityContext(), ColorRes5.tab_background));
                }
            }
        });

        // Load results posted to personalInfoLiveData reach onLoadStateChanged while this activity
        // is active, success or not.
        viewModel
                .personalInfoLiveData
                .observe(this, this::onLoadStateChanged);

        setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the same load that bindEvents starts, for a nonzero id.
                if (userId != 0) {
                    viewModel.loadPersonalInfo(userId);
                }
            }
        });

        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked before personalInfo, so an anonymous user is sent to login even
                // before the profile has loaded.
                if (!UserSession.isLogin()) {
                    navigateToLogin();
                    return;
                }
                if (personalInfo == null) return;
                // Unfollowing needs confirmation in a dialog titled with the nickname, while
                // following happens at once; both paths pass the profile's own user id as a
                // string.
                if (personalInfo.isAttention()) {
                    new ConfirmCancleDialog(BasicInfoQRActivity.this, personalInfo.getNickname(), "是否取消对ta的关注？", new ConfirmCancleDialog.ResultListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean isConfirm) {
                            if (isConfirm) {
                                setAttention2(String.valueOf(personalInfo.getUserId()), false);
                            }
                        }
                    }).show();
                } else {
                    setAttention2(String.valueOf(personalInfo.getUserId()), true);
                }
            }
        });
        ViewTracker.INSTANCE.attachShockListeners(followButton);
        followButtonTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards to followButton so both buttons share one handler and one state update
                // in setAttention2.
                followButton.performClick();
            }
        });
        ViewTracker.INSTANCE.attachShockListeners(followButtonTop);
        chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (personalInfo == null) return;
                // Only anchor profiles open the live screen, with the profile's anchor id and the
                // "聊天" tab selected by name.
                if (personalInfo.isAnchor()) {
                    LiveParams params = new LiveParams(personalInfo.getAnchorId());
                    params.setTabName("聊天");
                    LiveNavigator.start(BasicInfoQRActivity.this, params);
                }
            }
        });
        chatProxyButton.setOnClickListener(view -> {
            onChatProxyClick(view);
        });

        roomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only on the user's own profile. The extras carry whatever fetchAnchorDetail
                // and fetchLiveDetail have stored so far, so before they return isAnchor is false
                // and anchorId and roomDesc are null.
                if (isSelf()) {
                    Intent intent = new Intent();
                    intent.setClass(getActivityContext(), VivoOutsideFeedActivity.class);
                    intent.putExtra("isAnchor", isAnchor);
                    intent.putExtra("anchorId", anchorId);
                    intent.putExtra("roomDesc", roomDesc);
                    startActivity(intent);
                }
            }
        });

        roomProxyButton.setOnClickListener(view -> {
            onRoomProxyClick(view);
        });

        // Each count and its hint share one action: the hint views forward with performClick to
        // the count views. The count views require login and open DetailFeedActivity with type 1
        // for focus_count and 2 for fans_count.
        findViewById(ViewIds6.focus_count)
                .setOnClickListener(v -> {
                    onDynamicFeedClick(v);
                });

        findViewById(ViewIds6.focus_count_hint)
                .setOnClickListener(v -> {
                    onFocusCountClick(v);
                });

        findViewById(ViewIds6.fans_count)
                .setOnClickListener(v -> {
                    onArticleFeedClick(v);
                });

        findViewById(ViewIds6.fans_count_hint)
                .setOnClickListener(v -> {
                    onFansCountClick(v);
                });

        tabLayout.setOnTabSelectListener(new KeyboardStateListener() {
            @Override
            public void onShow(int position) {

            }

            @Override
            public void onHide(int position) {
                if (isSelf()) {
                    if (tabTitles != null) {
                        if (tabTitles.get(position).contains("有料")) {
                        } else if (tabTitles.get(position).contains("评论")) {
                        }
                    }
                }
                // Any tab change hides moreButton and records the position that onMoreClick reads
                // from tabTitles.
                moreButton.setVisibility(View.GONE);
                selectedTabIndex = position;
            }
        });
        moreButton.setOnClickListener(view -> {
            onMoreClick(view);
        });
        ExposureHelper.bind(moreButton);
    }

    private void onUserInfoUpdated(UpdateUserInfo updateUserInfo) {
        // A null event or an empty avatar URL leaves both images unchanged.
        if (updateUserInfo != null && !TextUtils.isEmpty(updateUserInfo.getAvatar())) {
            ImageLoader.loadPlaceholderImage(context, updateUserInfo.getAvatar(), (ImageView) findView(ViewIds6.avatar_image));
            ImageLoader.loadPlaceholderImage(context, updateUserInfo.getAvatar(), (ImageView) findView(ViewIds6.title_avatar_image));
        }
    }

    private void onFansCountClick(View v) {
        findViewById(ViewIds6.fans_count).performClick();
    }

    private void onArticleFeedClick(View v) {
        if (!UserSession.isLogin()) {
            navigateToLogin();
            return;
        }
        DetailFeedActivity.launch(context, 2, 0, String.valueOf(userId));
    }

    private void onFocusCountClick(View v) {
        findViewById(ViewIds6.focus_count).performClick();
    }

    private void onDynamicFeedClick(View v) {
        if (!UserSession.isLogin()) {
            navigateToLogin();
            return;
        }
        DetailFeedActivity.launch(context, 1, 0, String.valueOf(userId));
    }

    private void onRoomProxyClick(View view) {
        roomButton.performClick();
    }

    private void onChatProxyClick(View view) {
        chatButton.performClick();
    }

    /**
     * On failure the loading layout is shown again and showErrorMessage gets an empty text; the
     * retry listener set in initData reloads.
     */
    private void onLoadStateChanged(Resource<PersonalInfo> resource) {
        if (resource.isSuccessed()) {
            loadingLayout.setVisibility(View.GONE);
            bindPersonalInfo(resource);
        } else {
            loadingLayout.setVisibility(View.VISIBLE);
            showErrorMessage("");
        }
    }

    private void onMoreClick(View view) {
        if (!UserSession.isLogin()) {
            navigateToLogin();
            return;
        }
        // Picks the action by the selected tab's label, matched by substring because labels carry
        // counts such as "动态(12)". The "动态" tab opens the short-video feed, "帖子" opens the
        // shooting page and "头条" opens the share popup; other tabs do nothing.
        if (tabTitles != null && tabTitles.size() > 0) {
            if (tabTitles.get(selectedTabIndex).contains("动态")) {
                navigateToLive(false);
            } else if (tabTitles.get(selectedTabIndex).contains("帖子")) {
                navigateToLive(true);
            } else if (tabTitles.get(selectedTabIndex).contains("头条")) {
                showSharePopup(moreButton);
            }
        }
    }

    /**
     * 用户未冻结时跳转：isMaterial为true进入拍摄页，否则进入短视频页
     */
    public final void navigateToLive(boolean isMaterial) {
        // A false switch result navigates and a true one shows the frozen-user toast; a failed
        // request does nothing. ShortVideoFeedActivity receives circleId -1.
        repository.fetchRechargeSwitch(new ApiCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean result) {
                if (!result) {
                    if (isMaterial) {
                        Router.getInstance()
                                .build("/INFORMATION/LiveShootingEmptyActivity")
                                .navigation();
                    } else {
                        Router.getInstance()
                                .build("/LIVE/ShortVideoFeedActivity")
                                .withLong("circleId", -1L)
                                .navigation(BasicInfoQRActivity.this);
                    }
                } else {
                    ToastUtils.show("用户已冻结");
                }
            }

            @Override
            public void onFailed(int errCode, String message) {

            }
        });
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Filled by bindPersonalInfo, fetchAnchorDetail, fetchLiveDetail and setupTabs, and read by
     * the click handlers.
     */
    public PersonalInfo personalInfo; // 主页用户信息
    public boolean isAnchor = false; //是否是主播
    public String anchorId; // 主播ID
    public String roomDesc; // 公告
    public int selectedTabIndex = 0; //选中的下标 默认是0
    public ArrayList<String> tabTitles; // tab条目标题

    /**
     * 绑定个人信息
     */
    public final void bindPersonalInfo(Resource<PersonalInfo> resource) {
        // Stored first so the handlers and setupTabs all read the same object; a successful
        // Resource is expected to carry non-null data.
        personalInfo = resource.getData();
        ImageLoader.loadPlaceholderImage(context, personalInfo.getHeadImgUrl(), (ImageView) findView(ViewIds6.avatar_image));
        ImageLoader.loadPlaceholderImage(context, personalInfo.getHeadImgUrl(), (ImageView) findView(ViewIds6.title_avatar_image));
        ((TextView) findViewById(ViewIds6.nickname_text)).setText(personalInfo.getNickname());
        ((TextView) findViewById(ViewIds6.title_nickname_text)).setText(personalInfo.getNickname());
        ((TextView) findViewById(ViewIds6.focus_count)).setText(String.valueOf(personalInfo.getFocusCount()));
        ((TextView) findViewById(ViewIds6.fans_count)).setText(String.valueOf(personalInfo.getFansCount()));
        chatButton.setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);
        chatProxyButton.setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);
        findViewById(ViewIds6.chat_proxy_button)
                .setVisibility(personalInfo.isAnchor() ? View.GONE : View.GONE);
        ImageLoader.loadImage(context, personalInfo.getNobiliyImg(), (ImageView) findView(ViewIds6.nobility_image));
        // The wealth image is resized to 66x28 dp only when a URL is present; with an empty URL
        // its layout size stays as it was, but loadImage is still called.
        if (!TextUtils.isEmpty(personalInfo.getWealthLevelImg())) {
            ViewGroup.LayoutParams layoutParams = wealthLevelImage.getLayoutParams();
            layoutParams.width = dpToPx(66);
            layoutParams.height = dpToPx(28);
        }
        ImageLoader.loadImage(context, personalInfo.getWealthLevelImg(), wealthLevelImage);

        tagText.setText(isSelf() ? "我的标签" : "TA的标签");
        // tabType folds three role flags into one code: anchor alone is 1, editor 2, prophecy
        // author 3, anchor plus editor 4, anchor plus prophecy 5, editor plus prophecy 6, all
        // three 7, none 0. For example, an editor who is also a prophecy author but not an anchor
        // goes 0 → 2 → 6, so setupTabs adds "有料" and then "头条".
        int tabType = 0;
        if (personalInfo.isAnchor()) {
            tabType = 1;
            anchorBadge.setVisibility(View.VISIBLE);
        }
        if (personalInfo.getIsEditor() == 1) {
            findViewById(ViewIds6.editor_badge).setVisibility(View.VISIBLE);
            tabType = tabType == 1 ? 4 : 2;
        }
        if (personalInfo.getIsProphecyAuthor() == 1) {
            findViewById(ViewIds6.prophecy_badge).setVisibility(View.VISIBLE);
            switch (tabType) {
                case 1:
                    tabType = 5;
                    break;
                case 2:
                    tabType = 6;
                    break;
                case 4:
                    tabType = 7;
                    break;
                default:
                    tabType = 3;
                    break;
            }
        }
        findViewById(ViewIds6.extra_badge).setVisibility(View.GONE);
        // The badge row is shown whenever at least one role flag is set.
        findViewById(ViewIds6.badge_layout).setVisibility(tabType == 0 ? View.GONE : View.VISIBLE);

        followButtonTop.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        followButton.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        followButtonTop.setTextColorSelect(ColorRes5.follow_text_selected);
        // Both follow buttons start from the loaded attention flag; setAttention2 keeps them in
        // step afterwards.
        followButton.setSelected(personalInfo.isAttention());
        followButtonTop.setSelected(personalInfo.isAttention());

        //是否显示直播间
        if (!BaseChecker.isEnabled(AppConfig3.getChannel())) {
            roomButton.setVisibility(View.GONE);
        } else {
            roomButton.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        }
        roomProxyButton.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        moreButton.setVisibility(isSelf() ? View.GONE : View.GONE);

        // Tabs are built before fetchAnchorDetail starts, so the dynamic tab's params take
        // anchorId as it stands at this point.
        setupTabs(tabType);
        if (isSelf()) {
            fetchAnchorDetail(); //查询下直播间id
        }
    }

    //查询主播的id 跳转到直播间的时候使用的对应接口
    public final void fetchAnchorDetail() {
        // A nonzero anchor id marks the user as an anchor, stores the id and chains
        // fetchLiveDetail to get the room description. A null result or a zero id leaves the
        // fields unchanged, and a failure clears isAnchor.
        new LiveApiRepository().fetchAnchorDetail(String.valueOf(userId), new ResultCallback5<AnchorDetailEntity>(HeaderUtils.scopeOf(this)) {
            @Override
            public void onSuccess(AnchorDetailEntity result) {
                if (result != null && result.getAnchorId() != 0) {
                    isAnchor = true;
                    anchorId = String.valueOf(result.getAnchorId());
                    fetchLiveDetail(anchorId, userId);
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                isAnchor = false;
            }
        });
    }

    public final void fetchLiveDetail(String anchorId, long userId) {
        repository.fetchLiveDetail(anchorId, userId, new ApiCallback<LiveDetailEntityV2>(this) {
            @Override
            public void onSuccess(LiveDetailEntityV2 result) {
                // roomDesc keeps its previous value when the result is null or the request fails.
                if (result != null) {
                    roomDesc = result.getSystemDesc();
                }
            }

            @Override
            public void onFailed(int errCode, String message) {

            }
        });
    }

    public SharePopup sharePopup;

    public final void showSharePopup(View anchor) {
        // Created on first use with the logged-in user's uid and reused afterwards; onMoreClick
        // checks login before calling this.
        if (sharePopup == null) {
            UserInfo userInfo = UserSession.getUserInfo();
            sharePopup = new SharePopup(BasicInfoQRActivity.this, userInfo.getUid() + "");
        }
        sharePopup.show(anchor);
    }

    /*** 设置tablayout*/
    public final void setupTabs(int tabType) {
        // All five candidate fragments are built through the router on each call, and tabType then
        // picks which ones go between the fixed first tab (posts) and the fixed last tab
        // (comments).
        tabTitles = new ArrayList<>();
        ZoneParams postParams = new ZoneParams().setUserId(userId + "").setIndex(0)
                .setParentHashCode(this.hashCode());

        Fragment postFragment = (Fragment) Router.getInstance()
                .build("/INFORMATION/PersonalPostReleaseFragment")
                .withBoolean("isHomePageJump", true)
                .withSerializable("params", postParams)
                .navigation();
        Fragment commentFragment = (Fragment) Router.getInstance()
                .build("/INFORMATION/InfoZoneCommentFragment")
                .withString("personal_user_id", userId + "")
                .withString("personal_user_name", personalInfo.getNickname())
                .withInt("index", 1)
                .withInt("parentHashCode", hashCode())
                .withString("personal_head_url", personalInfo.getHeadImgUrl())
                .withBoolean("isHomePageCommen", true)
                .navigation();


        Fragment articleFragment = (Fragment) Router.getInstance()
                .build("/INFORMATION/InfoZonePublishFragment")
                .withString("personal_user_id", userId + "")
                .withInt("type", -1)
                .withInt("index", 0)
                .withBoolean("isHomePageJump", true)
                .withInt("parentHashCode", hashCode()).navigation();

        Fragment materialFragment = (Fragment) Router.getInstance()
                .build("/INFORMATION/MaterialPublishFragment")
                .withSerializable("personalInfo", personalInfo)
                .navigation();

        //动态
        AnchorZoneParams dynamicParams = (AnchorZoneParams) new AnchorZoneParams()
                .setAnchorId(anchorId)
                .setUserId(userId + "")
                .setIndex(0).setParentHashCode(this.hashCode());
        Fragment dynamicFragment = (Fragment) Router.getInstance()
                .build("/LIVEzone/AnchorDynamicFragment")
                .withBoolean("isHomePageJump", true)
                .withSerializable("params", dynamicParams)
                .navigation();
        // Titles and fragments are appended in step, so index i of tabTitles names page i.
        // Example: tabType 4 gives posts, dynamic, headline, comments; tabType 0 gives only posts
        // and comments.
        List<Fragment> fragments = new ArrayList<>();
        tabTitles.add("帖子(" + personalInfo.getPostCount() + ")");
        fragments.add(postFragment);
        switch (tabType) {
            case 1:
                tabTitles.add("动态(" + personalInfo.getDynamicCount() + ")");
                fragments.add(dynamicFragment);
                break;
            case 2:
                tabTitles.add("头条(" + personalInfo.getArticleCount() + ")");
                fragments.add(articleFragment);
                break;
            case 3:
                tabTitles.add("有料(" + personalInfo.getInformationCount() + ")");
                fragments.add(materialFragment);
                break;
            case 4:
                tabTitles.add("动态(" + personalInfo.getDynamicCount() + ")");
                fragments.add(dynamicFragment);
                tabTitles.add("头条(" + personalInfo.getArticleCount() + ")");
                fragments.add(articleFragment);
                break;
            case 5:
                tabTitles.add("动态(" + personalInfo.getDynamicCount() + ")");
                fragments.add(dynamicFragment);
                tabTitles.add("有料(" + personalInfo.getInformationCount() + ")");
                fragments.add(materialFragment);
                break;
            case 6:
                tabTitles.add("有料(" + personalInfo.getInformationCount() + ")");
                fragments.add(materialFragment);
                tabTitles.add("头条(" + personalInfo.getArticleCount() + ")");
                fragments.add(articleFragment);
                break;
            case 7:
                tabTitles.add("动态(" + personalInfo.getDynamicCount() + ")");
                fragments.add(dynamicFragment);
                tabTitles.add("有料(" + personalInfo.getInformationCount() + ")");
                fragments.add(materialFragment);
                tabTitles.add("头条(" + personalInfo.getArticleCount() + ")");
                fragments.add(articleFragment);
                break;
            default:
                break;
        }
        tabTitles.add("评论(" + personalInfo.getCommentAndReplyCount() + ")");
        fragments.add(commentFragment);
        TabFragmentPagerAdapter tabPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(tabPagerAdapter);
        // Keeps every page alive, so switching tabs does not recreate a fragment; with tabType 7
        // that is five pages.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager, tabTitles);
        ViewTracker.INSTANCE.attachShockListeners(tabLayout);
    }

    public final boolean isSelf() {
        // A zero userId never counts as the own profile.
        return userId != 0 && UserSession.getUserId() == userId.longValue();
    }

    /**
     * 跳转到登录页
     */
    public final void navigateToLogin() {
        Intent intent = new Intent(getActivityContext(), UserLoginActivity.class);
        startActivity(intent);
    }

    public TextView fansCountHint;
    public TextView fansCount;
    public FollowLayout2 followButtonTop;
    public ConstraintLayout titleBarLayout;
    public LinearLayout collapseLayout;
    public RelativeLayout loadingLayout;
    public PlaceholderView placeholderView;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public ImageView backButton;
    public ImageView closeButton;
    public TextView chatButton;
    public TextView chatProxyButton;
    public FollowLayout2 followButton;
    public ImageView wealthLevelImage;

    public float scrollRatio;
    public TextView tagText;
    public TextView anchorBadge;
    public TextView roomButton; //直播开播
    public TextView roomProxyButton; //直播开播(代理)
    public ImageView moreButton;
    public MatchViewModel5 viewModel;

    @Override
    public void onPostInit() {
        // Must run before initData and bindEvents use viewModel.
        viewModel = getViewModel(MatchViewModel5.class);
    }

    @Override
    public void bindEvents() {
        // Loads only when parseIntent produced a nonzero id; otherwise the page stays in its
        // initial state.
        if (userId != null && userId != 0) {
            viewModel.loadPersonalInfo(userId);
        }
    }

    public final void setAttention2(String userId, boolean follow) {
        // The loading dialog is dismissed on both outcomes. On success both buttons and
        // personalInfo take the requested state, so the next tap takes the other branch. On
        // failure nothing changes, and the toast text depends on whether following or unfollowing
        // failed.
        showLoadingDialog();
        viewModel.fetchMatchData(userId, follow, new ResultCallback11<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult result) {
                dismissLoading();
                followButton.setSelected(follow);
                followButtonTop.setSelected(follow);
                personalInfo.setAttention(follow);
            }

            @Override
            public void onFailed(int errCode, String message) {
                dismissLoading();
                ToastUtils.show(ResourceUtils.getString((follow ? StringRes2.profile_follow_failed : StringRes2.profile_cancel_follow_failed)));
            }
        });
    }

    public int dpToPx(int dp) {
        // Uses the system display metrics rather than this activity's resources. For example, 66
        // dp at density 3.0 gives 198 px, and the int cast drops any fraction.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }
}
