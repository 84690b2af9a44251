/*
 * Hosts a video room: parseIntent reads LiveVideoParams from the launching intent, initViews sizes
 * a 16:9 DKVideoView under a status-bar spacer, builds the player controller and adds
 * AnchorZoneFragment below it. updatePlayerState drives playback from liveParams, first from
 * initData and again from onNewIntent, setting thumbnail, title and play URL and syncing the cast
 * button. Cast state is shared through the CastManager singleton: the controller's play states set
 * its paused flag, while castStateListener and a LiveEventBus event select the title view's
 * share-screen button. That button opens a disconnect dialog or starts a cast. initViews and
 * updatePlayerState read liveParams, which parseIntent always leaves non-null.
 */
package com.fennevo.mobile.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.anchor.WatermarkView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveActivitiesParam;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.dialog.ChoiceDialog;
import com.fennevo.mobile.kqd1.data.LiveVideoParams;
import com.app.mobile1.AnchorZoneFragment;
import com.app.mobile1.BookMatchCache;
import com.app.mobile1.BuildEnv;
import com.app.mobile1.CastDeviceListener;
import com.app.mobile1.CastManager;
import com.app.mobile1.ColorRes4;
import com.app.mobile1.FloatPermissionManager;
import com.app.mobile1.FloatingMagnetHelper;
import com.app.mobile1.IdRes3;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.InformationViewModel;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.LiveBannerController;
import com.app.mobile1.TopicChatViewModel;
import com.app.mobile1.ScreenUtils2;
import com.app.mobile1.StringRes8;
import com.app.mobile1.ToastUtils;

import org.cybergarage.upnp.Device;

/**
 * 直播房间activity
 */
@Route(path = "/LIVE/LiveVideoActivity")
public class GroupChatJoinUserActivity extends BaseRefreshActivity {

    /**
     * Player found in initViews; initVideoController, updatePlayerState and the lifecycle methods
     * use it.
     */
    public DKVideoView videoView;
    /**
     * Anonymous controller subclass that forwards play states to CastManager's paused flag; it is
     * also searched for the thumbnail ImageView.
     */
    public NewsVideoController videoController;
    /**
     * Title component whose share-screen view serves as the cast button; its selected state
     * reflects whether this room is being cast.
     */
    public NewsTitleView titleView;
    /**
     * Spacer whose height is set to the status bar height in initViews.
     */
    public View topSpacer;
    public InformationViewModel viewModel;

    /**
     * Banner controller created in initViews; made visible on login, paused on player state 11 and
     * destroyed in onDestroy.
     */
    public LiveBannerController userPresenter;
    /**
     * Replaced in onNewIntent only when the new intent carries params.
     */
    public LiveVideoParams liveParams;
    public RecyclerView recyclerView;

    /**
     * 启动直播房间
     *
     * @param context     context
     * @param videoParams videoParams
     */
    public static void start(Context context, LiveVideoParams videoParams) {
        // The params travel as a Serializable extra under "params", the key parseIntent and
        // onNewIntent read back.
        Intent intent = new Intent(context, GroupChatJoinUserActivity.class);
        intent.putExtra("params", videoParams);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_live_video;
    }

    public boolean enableRefresh() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return ColorRes4.black;
    }

    @Override
    public void parseIntent() {
        Intent intent = getIntent();

        if (intent != null) {
            // getSerializableExtra gives null when the extra is missing, which the check below
            // handles.
            liveParams = (LiveVideoParams) intent.getSerializableExtra("params");
        }

        if (liveParams == null) {
            // An empty params object keeps later getter calls off a null reference; with no play
            // URL, updatePlayerState starts nothing.
            liveParams = new LiveVideoParams();
        }

        viewModel = getViewModel(InformationViewModel.class);

    }

    @Override
    public void initData() {
        // Uses videoView and videoController, so it depends on initViews having run first.
        updatePlayerState();
    }

    @Override
    public void onViewClick(View view) {

    }

    @Override
    public void initViews() {
        LiveActivitiesParam params = new LiveActivitiesParam();
        params.setAnchorId(liveParams.getAnchorId());
        TopicChatViewModel chatViewModel = getViewModel(TopicChatViewModel.class);
        // The banner fills rl_live_banner and receives the anchor id through params.
        userPresenter = new LiveBannerController(this, chatViewModel, (RelativeLayout) findView(IdRes3.rl_live_banner), params, null);
        recyclerView = (RecyclerView) findView(IdRes3.recycler_view);


        topSpacer = findViewById(IdRes3.top_spacer);
        videoView = findViewById(IdRes3.video_view);
        int statusBarHeight = getStatusBarHeight();
        ViewGroup.LayoutParams topParams = topSpacer.getLayoutParams();
        topParams.height = statusBarHeight;
        topSpacer.setLayoutParams(topParams);
        ViewGroup.LayoutParams params1 = videoView.getLayoutParams();
        // Height is width × 9 / 16, truncated; for example a 1080 px wide screen gives 607.5, so
        // 607 px.
        params1.height = (int) (ScreenUtils2.getScreenWidth() * 9f / 16f);
        videoView.setLayoutParams(params1);
        initVideoController();
        addChatFragment();
        // Initialises the shared cast manager and registers castStateListener, so device connect
        // changes update the cast button.
        CastManager.getInstance().init();
        CastManager.getInstance().addOnConnectListener(castStateListener);
    }

    @Override
    public void bindEvents() {
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class)
                .observe(this, new Observer<UserInfo>() {
                    @Override
                    public void onChanged(UserInfo userInfo) {
                        // A login success event makes the banner visible again.
                        userPresenter.setVisible(true);
                    }
                });
        LiveEventBus.get("key_cast_connect_state", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean selected) {
                        // Guards against the event arriving while the title view or its share view
                        // is absent.
                        if (titleView != null && titleView.getShareSreenView() != null) {
                            titleView.getShareSreenView().setSelected(selected);
                        }
                    }
                });
    }

    public final void initVideoController() {
        videoView.setPlayerFactory(IjkPlayerFactory.create());
        videoController = new NewsVideoController(this) {
            @Override
            public void setPlayState(int playState) {
                super.setPlayState(playState);

                // Play state 3 clears CastManager's paused flag and 4 sets it; every other state
                // leaves the flag unchanged.
                switch (playState) {
                    case 3:
                        CastManager.getInstance().setPaused(false);
                        break;
                    case 4:
                        CastManager.getInstance().setPaused(true);
                        break;
                }
            }
        };
        NewsErrorView errorView = new NewsErrorView(this);
        CompleteView completeView = new CompleteView(this);
        NewsPrepareView prepareView = new NewsPrepareView(this);
        prepareView.setClickStart();
        titleView = new NewsTitleView(this);
        // Shows the share-screen view, which the click listener below turns into the cast toggle.
        titleView.getShareSreenView().setVisibility(View.VISIBLE);
        NewsVodControlView vodControlView = new NewsVodControlView(this);
        // Hides the mute button. updatePlayerState always starts playback muted.
        vodControlView.setmMuteButtonVisible(false);
        GestureView gestureView = new GestureView(this);
        WatermarkView watermarkView = new WatermarkView(this);
        videoController.addControlComponent(watermarkView, completeView, errorView, prepareView, titleView, vodControlView, gestureView);
        videoController.setCanChangePosition(true);
        //适配刘海屏，全面屏等特殊形状的屏幕
        videoController.setAdaptCutout(true);

        //根据屏幕方向自动进入/退出全屏
        videoController.setEnableOrientation(true);

        videoView.setVideoController(videoController);
        videoView.addOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {

            }

            @Override
            public void onPlayerStateChanged(int playerState) {
                // Player state 11 pauses the banner and binds the float permission manager to this
                // activity. Any other state detaches the floating helper instead.
                if (11 == playerState) {
                    userPresenter.setPaused(true);
                }

                if (11 == playerState) {
                    FloatPermissionManager.getInstance().bindActivity(GroupChatJoinUserActivity.this);
                } else {
                    FloatingMagnetHelper.getInstance().detachFromActivity(GroupChatJoinUserActivity.this);
                }
            }
        });

        titleView.getShareSreenView().setOnClickListener(new View.OnClickListener() {
            public long lastClickTime;

            @Override
            public void onClick(View v) {
                // Clicks within 800 ms of the last accepted one are dropped. With lastClickTime
                // starting at 0, the first click always passes; a tap 500 ms later is ignored, and
                // one 900 ms later goes through.
                if (System.currentTimeMillis() - lastClickTime < 800L) {
                    return;
                }

                lastClickTime = System.currentTimeMillis();

                // Leaves full screen before the dialog is shown or a cast is started.
                exitFullScreenIfNeeded();

                // Selected means casting is active, so confirming the dialog disconnects.
                // Otherwise the player's current URL is cast.
                if (titleView.getShareSreenView().isSelected()) {
                    ChoiceDialog dialog = new ChoiceDialog(GroupChatJoinUserActivity.this, "关闭投屏?");
                    dialog.setListener(new ChoiceDialog.ChoiceListener() {
                        @Override
                        public void onConfirm() {
                            dialog.dismiss();
                            CastManager.getInstance().disconnect();
                        }

                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } else {
                    if (null != videoView) {
                        String url = videoView.getmUrl();
                        startCast(url);
                    }
                }
            }
        });
    }

    /**
     * 添加主播专区fragment
     */
    public final void addChatFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // The fragment gets the user and anchor ids from liveParams and is added into fl_bottom.
        AnchorZoneFragment socialFragment = AnchorZoneFragment.newInstance(liveParams.getUserId(), liveParams.getAnchorId());
        fm.beginTransaction().add(IdRes3.fl_bottom, socialFragment).commit();


    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent without params keeps the current room playing; one with params replaces
        // liveParams and restarts playback.
        if (intent != null) {
            LiveVideoParams params = (LiveVideoParams) intent.getSerializableExtra("params");
            if (params != null) {
                liveParams = params;
                updatePlayerState();
            }
        }
    }

    public final String addScheme(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = BuildEnv.isRelease() ? "https:" + url : "http:" + url;
        }
        return url;
    }

    public final void startCast(String path) {
        // An empty URL, such as before any stream was set, shows a toast instead of casting.
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showRes(StringRes8.cast_url_empty);
            return;
        }
        // The cast is tied to the record id, which updatePlayerState later checks to decide
        // whether this room is the one being cast.
        CastManager.getInstance().startCast(path, liveParams.getRecordId(), getSupportFragmentManager());
    }


    public final void updatePlayerState() {
        try {
            if (liveParams == null) {
                ToastUtils.showText("暂未找到视频地址");
            }

            //设置封面图
            if (!TextUtils.isEmpty(liveParams.getThumbUrl())) {
                // Thumbnail loading has its own try, so a failure there still lets the title and
                // URL be set.
                try {
                    ImageView imageView = videoController.findViewById(IdRes3.iv_thumb);
                    ImageLoader.loadImage(GroupChatJoinUserActivity.this, liveParams.getThumbUrl(), imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //设置视频标题
            if (titleView != null) {
                titleView.setTitle(liveParams.getTitle());
            }

            // The league id is looked up as a string in BookMatchCache; when it is blocked, no
            // stream is started.
            boolean isBlocked = BookMatchCache.isBlocked(String.valueOf(liveParams.getLeagueId()));

            if (!TextUtils.isEmpty(liveParams.getPlayUrl())) {//播放视频

                if (!isBlocked) {
                    String url = liveParams.getPlayUrl();
                    // rtmp URLs are used unchanged; any other URL goes through addScheme.
                    if (!liveParams.getPlayUrl().startsWith("rtmp://")) {
                        url = addScheme(liveParams.getPlayUrl());
                    }

                    // Releasing first lets onNewIntent switch from a running stream to the new
                    // URL.
                    videoView.release();
                    videoView.setUrl(url);
                    videoView.setMute(true);
                    videoView.start();
                    // Records the URL now playing in the shared cast manager.
                    CastManager.getInstance().setCurrentUrl(url);

                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (titleView != null
                && titleView.getShareSreenView() != null) {
            // Runs even if the block above threw. The button is selected only when a device is
            // connected and it is casting this room's record id.
            titleView.getShareSreenView().setSelected(CastManager.getInstance().isConnected() && CastManager.getInstance().isCasting(liveParams.getRecordId()));


        }
    }

    public final void exitFullScreenIfNeeded() {
        try {
            if (videoController != null
                    && videoView != null
                    && videoView.isFullScreen()) {
                // toggleFullScreen is only reached while in full screen, so here it always exits.
                videoController.toggleFullScreen(GroupChatJoinUserActivity.this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            // Playback pauses with the activity and resumes in onResume.
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
        }
    }


    @Override
    public void onDestroy() {
        if (videoView != null) {
            videoView.release();
        }

        // userPresenter is assigned in initViews, which this call relies on.
        userPresenter.destroyPresenters();

        // Releases the shared cast manager when this room closes.
        CastManager.getInstance().release();

        super.onDestroy();
    }

    public CastDeviceListener castStateListener = new CastDeviceListener() {

        @Override
        public void onConnectStateChanged(Device device, int status) {
            if (titleView != null
                    && titleView.getShareSreenView() != null) {
                // Status 2 selects the cast button; every other status deselects it.
                titleView.getShareSreenView().setSelected(status == 2);
            }
        }
    };
}
