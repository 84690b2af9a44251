/*
 * Plays a live stream full screen, with the chat and room fragments shown in a drawer beside it.
 * onPostInit reads LiveParams from the intent, bindEvents asks LiveDetailViewModel2 for the
 * anchor's live detail, and the observer set up in initData calls playVideo on success. playVideo
 * either hands off to LiveNavigator when the stream cannot play, or builds a SuperPlayerView from
 * the original-quality URL, then adds the room fragments and shows a one-time gesture tip. The
 * player created there follows onPause, onResume and onDestroy.
 */
package com.fennevo.mobile.main.liveroom.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.launcher.entity.LiveParams;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;
import com.fennevo.mobile.main.widget.LiveRoomGestureDialog;
import com.app.mobile1.BundleUtil;
import com.app.mobile1.IdRes3;
import com.app.mobile1.KvStorage;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.Resource;
import com.app.mobile1.LiveDefinitionLoader;
import com.app.mobile1.LiveDetailViewModel2;
import com.app.mobile1.LiveNavigator;
import com.app.mobile1.LiveRoomFragment2;
import com.app.mobile1.LiveRoomFragment3;
import com.app.mobile1.ScreenUtils2;
import com.tencent.superplayer.SuperPlayerView;

/**
 * Description: 视频播控
 */
public class CameraHubActivity extends BaseRefreshActivity {

    public LiveDetailViewModel2 viewModel;
    public LiveParams params;

    public ViewGroup playerContainer;
    public ViewGroup contentContainer;
    public DrawerLayout drawerLayout;
    public LiveRoomGestureDialog gestureDialog;
    public SuperPlayerView player;
    public PlaceholderView placeholderView;
    public ImageView backButton;

    @Override
    public int getLayoutId() {
        return LayoutIds.mt;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onPostInit() {
        // Missing params become an empty LiveParams, so later getAnchorId calls never hit a null
        // object.
        viewModel = getViewModel(LiveDetailViewModel2.class);
        params = BundleUtil.getExtra(getIntent(), LiveParams.class);
        if (params == null) {
            params = new LiveParams();
        }
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void bindEvents() {
        // Also serves as the retry action of the placeholder, so each retry shows the loading
        // dialog and reloads the same anchor.
        showLoadingDialog();
        viewModel.loadLiveDetail(params.getAnchorId());
    }

    @Override
    public void initData() {

        // Loading and the placeholder are cleared for every result; only a successful one starts
        // playback, and failures show the server's error message.
        viewModel.liveDetail.observe(this, new Observer<Resource<LiveDetailEntityV4>>() {
            @Override
            public void onChanged(Resource<LiveDetailEntityV4> liveDetailEntityV4LiveDataResult) {
                dismissLoading();
                hidePlaceholder();
                if (liveDetailEntityV4LiveDataResult.isSuccessed()) {
                    playVideo(liveDetailEntityV4LiveDataResult.getData());
                } else {
                    showErrorMessage(liveDetailEntityV4LiveDataResult.getErrorMsg());
                }
            }
        });

        placeholderView.setPageErrorRetryListener(view -> bindEvents());
        backButton.setOnClickListener(view -> finish());
    }

    @Override
    public void initViews() {
        playerContainer = findViewById(IdRes3.jk0);
        contentContainer = findViewById(IdRes3.jkh);
        drawerLayout = findViewById(IdRes3.jke);
        placeholderView = findViewById(IdRes3.ce);
        backButton = findViewById(IdRes3.cd);

        // The window is laid out under the status bar, so the back button is pushed down by the
        // status bar height to stay tappable.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) backButton.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        backButton.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams1 = contentContainer.getLayoutParams();
        // The drawer content is given the full screen width.
        layoutParams1.width = ScreenUtils2.getScreenWidth();
        contentContainer.setLayoutParams(layoutParams1);

        // The drawer is opened during setup, so the room fragments are visible without a swipe.
        drawerLayout.openDrawer(5);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void setupActivity(@Nullable Bundle state) {
        super.setupActivity(state);
        // Passing false keeps the status bar text white over the dark video area.
        setImmersiveWindow(getWindow(), false);
    }

    /**
     * 开始视频
     */
    public final void playVideo(LiveDetailEntityV4 liveDetail) {
        // A detail that cannot play is not treated as an error: a fresh LiveParams carrying only
        // the anchor id opens the regular room, and this screen closes.
        String url = null;
        if (!liveDetail.canPlay()) {
            LiveParams params = new LiveParams();
            params.setAnchorId(this.params.getAnchorId());
            LiveNavigator.start(this, params);
            finish();
            return;
        } else {
            final LiveDefinitionLoader loader = new LiveDefinitionLoader();
            loader.parse(liveDetail.getPlayAddr());
            // Only the "原画质" entry parsed from the play address is used; if it is missing the user
            // sees an error and no player is created.
            url = loader.getUrl("原画质");
            if (TextUtils.isEmpty(url)) {
                showErrorMessage("获取播放地址失败，请稍后再试");
                return;
            }
        }

        // A new player is built on each successful load, and removeAllViews keeps just one player
        // view inside the container.
        player = new SuperPlayerView(this);
        BaseVideoController controller = new StandardVideoController(this);
        player.setVideoController(controller);

        // Orientation switching is turned off on the controller.
        controller.setEnableOrientation(false);

        player.setUrl(url);
        player.start();
        playerContainer.removeAllViews();
        playerContainer.addView(player);

        addChatFragments(liveDetail);
        showGestureTipOnce();
    }

    public final void addChatFragments(LiveDetailEntityV4 liveDetailRs) {

        // Room id comes from the detail first and falls back to the anchor's room id only when
        // empty; anchor fields stay unset when anchorDetail is null.
        LiveDetailEntityV4.AnchorDetailBean anchorDetailBean = liveDetailRs.getAnchorDetail();

        LiveRoomParams liveParams = new LiveRoomParams();
        liveParams.setAnchorId(params.getAnchorId());
        liveParams.setChatId(liveDetailRs.getChatId());
        liveParams.setRoomId(liveDetailRs.getRoomId());

        if (anchorDetailBean != null) {
            liveParams.setAnchorUserId(anchorDetailBean.getUserId());
            liveParams.setAnchorName(anchorDetailBean.getNickname());
            liveParams.setAnchorHeadUrl(anchorDetailBean.getHeadImageUrl());
            liveParams.setAnchorLevelUrl(anchorDetailBean.getLevelImg());
            liveParams.setAnchorHot(liveDetailRs.getAnchorHot());
            if (TextUtils.isEmpty(liveParams.getRoomId())) {
                liveParams.setRoomId(anchorDetailBean.getRoomId());
            }

        }
        LiveRoomFragment3 liveRoomFragment = LiveRoomFragment3.newInstance(liveParams);
        LiveRoomFragment2 videoRoomFragment = LiveRoomFragment2.newInstance(liveParams);


        // Both fragments go into the same content container, tagged with their class names, so a
        // repeated load adds neither of them twice.
        addFragment(liveRoomFragment, IdRes3.jkh, liveRoomFragment.getClass().getName());
        addFragment(videoRoomFragment, IdRes3.jkh, videoRoomFragment.getClass().getName());
    }

    /**
     * The add happens only when no fragment with this tag exists. commitAllowingStateLoss lets the
     * add run even after state has been saved, at the cost of it not surviving a restore.
     */
    public void addFragment(Fragment fragment, @IdRes int container, String tag) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final Fragment fragmentByTag = fragmentManager.findFragmentByTag(tag);
        if (fragmentByTag == null) {
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(container, fragment, tag);
            fragmentTransaction
                    .commitAllowingStateLoss();
        }
    }

    /**
     * 沉浸式窗口
     *
     * @param window 窗口
     * @param dark   状态栏字体是否黑色，如果为false则字体为白色
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setImmersiveWindow(Window window, boolean dark) {
        // LAYOUT_FULLSCREEN lets content draw under the status bar. dark adds LIGHT_STATUS_BAR for
        // dark icons; otherwise LAYOUT_STABLE is added.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (dark ) {
            option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            option |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        // Translucent status must be cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS set, or the
        // transparent status bar color below would not be applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(option);
    }

    public final void showGestureTipOnce() {
        // The flag defaults to false, so the tip shows on the first playback only; after that the
        // stored true keeps it hidden for good.
        boolean show = KvStorage.getBooleanOr("KEY_GESTURE_TIP_", false);
        if (!show) {
            gestureDialog = new LiveRoomGestureDialog(this);
            gestureDialog.show();
            KvStorage.putBoolean("KEY_GESTURE_TIP_", true);
        }
    }

    @Override
    public void onDestroy() {
        // Releasing the player and dismissing a visible dialog here ensures neither outlives the
        // activity; both are null if playback never started.
        super.onDestroy();
        if (player != null) {
            player.release();
        }
        if (gestureDialog != null && gestureDialog.isShowing()) {
            gestureDialog.dismiss();
        }
    }


    @Override
    public void onPause() {
        // Pause and resume track the activity lifecycle only once a player exists.
        super.onPause();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.resume();
        }
    }
}
