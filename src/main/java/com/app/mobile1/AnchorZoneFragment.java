/*
 * Shows an anchor's profile page: a header bound from the live-detail result, a follow button, and
 * a two-page pager of child fragments with a tab selector kept in step with it. Arguments give
 * userId and anchorId, which set up the view model; initData and onRetry then fetch the detail,
 * and bindAnchorDetail fills the header from it. Pull-to-refresh and child load-more work through
 * LiveEventBus keys that end with this instance's hashCode, the same value passed to each child as
 * parentHashCode. The follow button is disabled while a request runs, and its selected state
 * changes only through the shared FollowState event or the fansType from the detail.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntity;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.kqd1.data.AnchorZoneParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Arrays;
import java.util.List;

public class AnchorZoneFragment extends BaseFragment6 {

    public SmartRefreshLayout refreshLayout;
    public ViewPager viewPager;
    public ViewGroup followButton;
    public TabFragmentPagerAdapter pagerAdapter;
    public String anchorId, userId;
    public Selector tabSelector;
    public ImageView userHeadImg, levelImage;
    public TextView userName;
    public TextView userTitle;
    public TextView noticeText;
    public TextView profileText;
    public ViewGroup bottomContainer;
    public String headImageUrl;
    /**
     * Per-tab load-more flags, keyed by the tab ids 0, 1 and 2 sent on the load-more start and end
     * events; while any flag is true, a pull-to-refresh is closed instead of run.
     */
    public boolean recordLoadMoreActive;
    public boolean reservationLoadMoreActive;
    public boolean thirdLoadMoreActive;
    public LiveDetailViewModel3 viewModel;

    /**
     * Retry from the error placeholder runs the same detail fetch as initData.
     */
    @Override
    public void onRetry() {
        viewModel.refreshLiveDetail();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_anchor_zone;
    }

    @Override
    public void initData() {
        viewModel.refreshLiveDetail();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return super.getPlaceholderView();
    }

    /**
     * The view model is created here, and setupListeners, initData and onRetry all use it, so this
     * must run before them; with no arguments bundle both ids fall back to "".
     */
    @Override
    public void initArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        userId = bundle.getString("userId", "");
        anchorId = bundle.getString("anchorId", "");
        viewModel = getViewModel(LiveDetailViewModel3.class);
        // The room id gets anchorId and the room code gets userId.
        viewModel.setRoomId(anchorId);
        viewModel.setRoomCode(userId);
    }

    /**
     * followButton is looked up here, before initView, because initView calls setSelected on it.
     */
    @Override
    public void beforeInit() {
        super.beforeInit();
        followButton = findViewById(ViewIds.follow_button);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(ViewIds.refresh_layout);
        viewPager = findViewById(ViewIds.view_pager);
        userHeadImg = findViewById(ViewIds.iv_avatar);
        userName = findViewById(ViewIds.tv_name);
        userTitle = findViewById(ViewIds.tv_title);
        followButton.setSelected(false);//默认未关注
        noticeText = findViewById(ViewIds.tv_notice);
        profileText = findViewById(ViewIds.tv_profile);
        levelImage = findViewById(ViewIds.iv_level);
        bottomContainer = findViewById(ViewIds.bottom_container);
        initRefreshLayout();
        // Load-more is turned off on this fragment's own refresh layout, so only pull-to-refresh
        // applies at this level.
        setLoadMoreEnabled(false);
        pagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), createFragments());
        viewPager.setAdapter(pagerAdapter);
        // The page limit equals the page count (2), so both child fragments stay alive while the
        // other page is shown.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabSelector = findViewById(ViewIds.tab_selector);
        tabSelector.setBackground(ColorUtil.getDrawable(tabSelector.getContext(), DrawableIds.bg_tab_selector));
        tabSelector.setItems("直播回放", "直播预告");
        // A swipe copies the pager position to the selector, and a tab click moves the pager
        // through selectTab, so each control follows the other.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabSelector.setSelectItemNoAction(position);
            }
        });
        tabSelector.setOnItemClickListener(this::selectTab);
        // Both start on page 0 so the selector and pager agree before any user input.
        viewPager.setCurrentItem(0);
        tabSelector.setSelectItemNoAction(0);
        ViewTracker.INSTANCE.attachShockListeners(tabSelector);
    }
    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // If any child has a load-more running, the header is closed at once so a refresh and a
        // load-more never overlap.
        if (recordLoadMoreActive || reservationLoadMoreActive || thirdLoadMoreActive) {
            getRefreshLayout().closeHeaderOrFooter();
        } else {
            // -1 tells children of this instance that a refresh has started; the header closes
            // when the matching refresh-end event arrives.
            LiveEventBus.get("KEY_ANCHOR_REFRESH_START____" + hashCode(), Integer.class).post(-1);
            // 重新拉取主播信息
            viewModel.refreshLiveDetail();
        }
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void setupListeners() {
        LiveEventBus.get("KEY_ANCHOR_REFRESH_END____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                getRefreshLayout().closeHeaderOrFooter();
            }
        });
        // Sets the flag for the tab id sent; null or any id other than 0, 1 or 2 is ignored.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_START____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer tabId) {
                if (tabId == null) {
                    return;
                }
                if (tabId == 0) {
                    recordLoadMoreActive = true;
                } else if (tabId == 1) {
                    reservationLoadMoreActive = true;
                } else if (tabId == 2) {
                    thirdLoadMoreActive = true;
                }
            }
        });
        // Clears the flag for the tab id sent, with the same handling of null and unknown ids as
        // the start event.
        LiveEventBus.get("KEY_ANCHOR_LOAD_MORE_END____" + hashCode(), Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer tabId) {
                if (tabId == null) {
                    return;
                }
                if (tabId == 0) {
                    recordLoadMoreActive = false;
                } else if (tabId == 1) {
                    reservationLoadMoreActive = false;
                } else if (tabId == 2) {
                    thirdLoadMoreActive = false;
                }
            }
        });
        // A null success body shows the empty placeholder rather than binding, so bindAnchorDetail
        // always gets a non-null entity.
        viewModel.getDetailLiveData().observe(this, new ResultObserver2<LiveDetailEntityV4>() {
            @Override
            public void onError(int i, String message) {
                showPlaceholderError("");
            }

            @Override
            public void onSuccess(LiveDetailEntityV4 entity) {
                if (entity != null) {
                    bindAnchorDetail(entity);
                } else {
                    showPlaceholderMessage("");
                }
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounced per view id, so a fast second tap sends no second follow request.
                if (DoubleClickUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                ViewTracker.INSTANCE.vibrateIfAllowed();
                if (UserSession.isLogin()) {
                    long currentUserId = UserSession.getUserId();
                    // Stays disabled until the follow or unfollow LiveData reports success or
                    // error; both paths enable it again.
                    followButton.setEnabled(false);
                    // Selected means already followed, so a tap on a selected button unfollows.
                    if (followButton.isSelected()) {
                        viewModel.unfollowAnchor(currentUserId + "", userId);
                    } else {
                        viewModel.followAnchor(currentUserId + "", userId);
                    }
                } else {
                    // Users who are not logged in are sent to the login screen with request code
                    // 3000 instead.
                    ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3000);
                }
            }
        });
        userHeadImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (DoubleClickUtils.isFastDoubleClick(v.getId())) {
                    return;
                }
                // The profile screen opens only when the user is logged in and checkUserInfo
                // passes; it gets the anchor's userId and type 4.
                if (LoginChecker.isLoggedIn()) {
                    if (LoginChecker.checkUserInfo()) {
                        ArouterHelper.getInstance().build("/USER/BasicInfoQRActivity")
                                .withString("userId", userId)
                                .withInt("type", 4).navigation(getActivity(), 0);
                    }
                }
            }
        });
        viewModel.getEntityLiveData().observe(this, new ResultObserver2<LiveDetailEntity>() {

            @Override
            public void onSuccess(LiveDetailEntity entity) {
                // A follow success does not select the button here; it broadcasts true, and the
                // FollowState observer below updates the button.
                FollowState.postFollowChangeEvent(true, userId);
                followButton.setEnabled(true);
            }

            @Override
            public void onError(int code, String message) {
                showTip(message);
                followButton.setEnabled(true);
            }
        });
        viewModel.getMessageLiveData().observe(this, new ResultObserver2<String>() {
            @Override
            public void onSuccess(String message) {
                // Unfollow success broadcasts false the same way, so every observer of this
                // userId, this one included, updates.
                FollowState.postFollowChangeEvent(false, userId);
                followButton.setEnabled(true);
            }

            @Override
            public void onError(int code, String message) {
                showTip(message);
                followButton.setEnabled(true);
            }
        });

        FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
            @Override
            public void onChanged(FollowState followState) {
                // Only events for this page's userId are applied, and the button is set only when
                // its state differs.
                if (followState != null) {
                    if (followState.getUserId().equals(userId)) {
                        if (followState.isFollow() != followButton.isSelected()) {
                            followButton.setSelected(followState.isFollow());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(View layoutRootView) {
    }


    /**
     * Arrays.asList returns a fixed-size list backed by the varargs array, so the pager's fragment
     * list cannot be resized.
     */
    public final <T> List<T> asFixedList(T... t) {
        return Arrays.asList(t);
    }

    /**
     * Builds the two pages in tab order: index 0 is the record fragment and index 1 is the
     * reservation fragment. Each gets both ids and this instance's hashCode so it can match the
     * event keys.
     */
    public final List<Fragment> createFragments() {
        AnchorZoneParams params = new AnchorZoneParams();
        params.setAnchorId(anchorId).setUserId(userId).setIndex(0).setParentHashCode(this.hashCode());
        params.setFrom("live");
        Fragment f1 = (Fragment) ArouterHelper.getInstance().build("/LIVEzone/AnchorRecordFragment")
                .withSerializable("params", params).navigation();
        // A fresh params object is made for the second page, so setIndex(1) does not change the
        // object already handed to the first route.
        params = new AnchorZoneParams();
        params.setAnchorId(anchorId).setUserId(userId).setIndex(1).setParentHashCode(this.hashCode());
        Fragment f2 = (Fragment) ArouterHelper.getInstance().build("/LIVE/AnchorReservationRcvFragment")
                .withSerializable("params", params).navigation();
        return asFixedList(f1, f2);
    }

    /**
     * The keys must match those read in initArguments; userId is stored with putSerializable but
     * read back there with getString.
     */
    public static AnchorZoneFragment newInstance(String userId, String anchorId) {
        AnchorZoneFragment f = new AnchorZoneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        bundle.putSerializable("userId", userId);
        f.setArguments(bundle);
        return f;
    }

    /**
     * fansType 1 selects the button and 0 clears it; any other value leaves the current state as
     * it is.
     */
    public final void updateFollowState(int fansType) {
        if (1 == fansType) {
            followButton.setSelected(true);
        } else if (0 == fansType) {
            followButton.setSelected(false);
        }
    }

    /**
     * If the anchor detail is null, nothing is bound, including the notice, even though the notice
     * comes from the outer entity.
     */
    public final void bindAnchorDetail(LiveDetailEntityV4 entity) {
        LiveDetailEntityV4.AnchorDetailBean anchorDetailBean = entity.getAnchorDetail();
        if (anchorDetailBean != null) {
            String anchorId = anchorDetailBean.getUserId();
            // The logged-in user's id is compared as a string with the anchor's id; on your own
            // page the button is INVISIBLE, so it still keeps its space in the layout.
            if (String.valueOf(UserSession.getUserId()).equals(anchorId)) {
                followButton.setVisibility(View.INVISIBLE);
            } else {
                followButton.setVisibility(View.VISIBLE);
            }
            headImageUrl = anchorDetailBean.getHeadImageUrl();
            // An empty URL skips loading, so the avatar already shown is left in place.
            if (!TextUtils.isEmpty(headImageUrl)) {
                ImageLoader.loadImageWithPlaceholder(getContext(), headImageUrl, userHeadImg, ImageRes.ic_avatar_placeholder);
            }
            String nickname = anchorDetailBean.getNickname();
            userName.setText(nickname);
            String profile = anchorDetailBean.getProfile();
            profileText.setText(TextUtils.isEmpty(profile) ? "暂无简介" : profile);
            String fansType = anchorDetailBean.getFansType();
            // The string fansType is turned into an int for updateFollowState, e.g. "1" selects
            // the button.
            updateFollowState(NumberUtils.toInt(fansType));
            ImageLoader.loadImage(getContext(), anchorDetailBean.getLevelImg(), levelImage);
            // An empty system description shows the default "no anchor notice" text.
            if (TextUtils.isEmpty(entity.getSystemDesc())) {
                noticeText.setText("暂无主播公告");
            } else {
                noticeText.setText(entity.getSystemDesc());
            }
        }
    }

    /**
     * Tab clicks only move the pager; the page-change listener then updates the selector.
     */
    private void selectTab(int position) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
