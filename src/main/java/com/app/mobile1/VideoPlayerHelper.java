/*
 * Manages one shared video player for a RecyclerView feed, or for a single screen's own video. For
 * a list, construct with a PlayInfo and call setup: initPlayer builds the player and its
 * controller layers, then the scroll and detach listeners are added. When scrolling stops and
 * NetworkUtils.isWifiConnected is true, the first fully visible item goes to playAt, which moves
 * the one player view into that item's container. currentPosition records the playing item and is
 * cleared by releasePlayer and by the play state 0 callback. For a single video, call attach with
 * an existing view and then setSource.
 */
package com.app.mobile1;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsGestureView;
import com.dueeeke.videocontroller.component.news.NewsListTitleView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.player.DKVideoViewManager;
import com.fennevo.mobile.kqd1.ui.community.bean.PlayInfo;

/**
 * 视频播放 Helper 类，用于统一管理视频播放器的初始化、播放、回收等逻辑。
 * 支持列表滑动自动播放、自动回收等功能。
 */
public class VideoPlayerHelper {
    public Activity activity;
    public DKVideoView player;
    public NewsVideoController controller;
    public NewsListTitleView titleView;
    public PlayInfo playInfo;
    public RecyclerView recyclerView;
    /**
     * Data index of the item holding the player, with the header count already subtracted;
     * NO_POSITION means no item, and playAt uses this to ignore a repeat request for the same
     * item.
     */
    public int currentPosition = RecyclerView.NO_POSITION;
    public boolean autoPlay = true;
    public NewsVodControlView vodControlView;
    public NewsPrepareView prepareView;
    public CompleteView completeView;
    public NewsErrorView errorView;

    public VideoPlayerHelper(PlayInfo playInfo) {
        this.playInfo = playInfo;
    }

    /** For a screen's own single video view, with no list: attach it, then set its source. */
    public VideoPlayerHelper() {
    }

    /**
     * Adopts an existing player view without building a controller or listeners; setSource does
     * nothing until this has set player.
     */
    public void attach(Activity activity, DKVideoView view, boolean autoPlay) {
        this.activity = activity;
        this.player = view;
        this.autoPlay = autoPlay;
    }

    /** Plays the video file at path; a new source replaces the one playing. */
    public void setSource(String path, String uri, String title) {
        // Only path reaches the player; release stops the previous source first, and playback
        // starts only when autoPlay is true.
        if (player == null) return;
        player.release();
        player.setUrl(path);
        if (autoPlay) player.start();
    }

    public void release() {
        releasePlayer();
    }

    /** 设置 Activity 和 RecyclerView 引用，并初始化播放器及滚动监听 */
    public void setup(Activity activity, RecyclerView rv) {
        this.activity = activity;
        this.recyclerView = rv;
        initPlayer();
        addScrollListeners();
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    /** Resumes the paused player, if there is one. */
    public void resume() {
        if (player != null) {
            player.resume();
        }
    }

    /** Fragment/Activity onDestroy 时调用 */
    public void onDestroy() {
        releasePlayer();
    }

    /** 初始化播放器、控制器，并设置状态监听 */
    public final void initPlayer() {
        try {
            // Needs activity, so setup assigns it before calling this; without it no player or
            // controller is built and the play methods later have nothing to drive.
            if (activity == null) return;
            player = new DKVideoView<>(activity);
            // 监听播放器状态变化
            player.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // On play state 0 the view leaves its container and currentPosition is
                    // cleared, so a later playAt for the same item is not ignored.
                    if (playState == 0) {
                        removeFromParent(player);
                        currentPosition = RecyclerView.NO_POSITION;
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                    // 状态为 11 时 attach，其余状态 detach
                    if (activity != null) {
                        // Player state 11 binds the activity through FloatPermissionManager; every
                        // other state detaches FloatingMagnetHelper from it.
                        switch (playerState) {
                            case 11:
                                FloatPermissionManager.getInstance().bindActivity(activity);
                                break;
                            default:
                                FloatingMagnetHelper.getInstance().detachFromActivity(activity);
                                break;
                        }
                    }
                }
            });

            controller = new NewsVideoController(activity);
            // 加载图层
            prepareView = new NewsPrepareView(activity);
            prepareView.setClickStart();
            controller.addControlComponent(prepareView);
            // 错误层
            errorView = new NewsErrorView(activity);
            controller.addControlComponent(errorView);
            // 完成层
            completeView = new CompleteView(activity);
            controller.addControlComponent(completeView);
            // 标题层
            titleView = new NewsListTitleView(activity);
            controller.addControlComponent(titleView);
            // 点播底部控制层
            vodControlView = new NewsVodControlView(activity);
            controller.addControlComponent(vodControlView);
            // 滑动、双击控制层
            NewsGestureView gestureView = new NewsGestureView(activity);
            controller.addControlComponent(gestureView);
            controller.setSimplePortraitMode(false);
            // 根据重力感应改变全屏方向
            controller.setEnableOrientation(true);
            player.setVideoController(controller);

            // Thumbnails for the shared prepare layer load through ImageLoader.loadFallbackImage,
            // with the activity as context.
            prepareView.setOnLoadThumbCallback(new NewsPrepareView.OnLoadThumbCallback() {
                @Override
                public void onLoadThumb(ImageView thumb, String thumbUrl) {
                    ImageLoader.loadFallbackImage(
                            activity,
                            thumbUrl,
                            thumb
                    );
                }
            });

            // Called last, after every layer is added and the controller is set on the player, so
            // an override receives a fully built controller.
            onControllerReady(controller);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 子类可重写，在控制器创建后进行额外配置 */
    public void onControllerReady(NewsVideoController controller) { }

    /** 为 RecyclerView 添加滚动监听和子视图的 Attach/Detach 监听，实现自动播放与回收 */
    public final void addScrollListeners() {
        if (recyclerView == null || activity == null)
            return;

        // 监听列表视图控件滚动状态，根据控件的位置进行自动播放
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling has stopped; children are checked in child order, and
                // the first whose video container is wholly visible starts playing, e.g. a
                // 400-pixel container with a visible rect from 0 to 400 qualifies, while one
                // clipped to 50..400 does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (recyclerView == null)
                        return;
                    if (!autoPlay)
                        return;


                    int count = recyclerView.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View view = recyclerView.getChildAt(i);
                        if (view == null)
                            continue;
                        
                        try {
                            // A child whose tag is not a BaseViewHolder2, or that has no video
                            // container, throws here and is skipped by the catch; a zero height
                            // also rules out a container not yet laid out.
                            BaseViewHolder2 holder = (BaseViewHolder2) view.getTag();
                            Rect rect = new Rect();
                            holder.getView(ViewIds5.videoContainer).getLocalVisibleRect(rect);
                            int size = holder.getView(ViewIds5.videoContainer).getHeight();
                            if (rect.top == 0 && size != 0 && rect.bottom == size) {
                                autoPlayIfEnabled(holder);
                                // Stops at the first match, so at most one item starts per idle
                                // event.
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // 监听列表视图子控件Attach和Detach状态，当Detach时（非全屏）释放播放器
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Releases only when the detached row's container holds this player as its first
                // child, which is where playAt inserts it; a fullscreen player keeps playing after
                // its row scrolls away.
                FrameLayout playerContainer = view.findViewById(ViewIds5.videoContainer);
                if (playerContainer != null) {
                    View v = playerContainer.getChildAt(0);
                    if (v != null && v == player) {
                        if (!player.isFullScreen()) {
                            releasePlayer();
                        }
                    }
                }
            }
        });

        // 轻微滚动一次，触发滚动状态回调
        recyclerView.smoothScrollBy(0, 1);
        // Paired with the 1-pixel scroll down above, this scroll back up leaves the list where it
        // was but brings the scroll state back to idle, so the first visible item can start
        // without the user scrolling.
        recyclerView.smoothScrollBy(0, -1);
    }

    /**
     * 网络条件满足时自动播放该项视频。
     *
     * @param holder 完整可见的列表项对应的 ViewHolder
     */
    public final void autoPlayIfEnabled(BaseViewHolder2 holder) {
        // Nothing plays unless NetworkUtils.isWifiConnected returns true, and playback then starts
        // from the beginning because the skip time is 0.
        if (NetworkUtils.isWifiConnected()) {
            playAt(holder, 0L);
        }
    }

    /** 子类可重写，在某项视频开始播放后回调 */
    public void onItemPlayed(BaseViewHolder2 holder, Object data, int position) { }

    /** 释放播放器并恢复竖屏 */
    public void releasePlayer() {
        // Orientation following is switched off before the screen is forced back to portrait;
        // playAt switches it on again for the next item.
        try {
            if (controller != null) {
                controller.setEnableOrientation(false);
            }
            if (player != null) {
                player.release();
                if (player.isFullScreen()) {
                    player.stopFullScreen();
                }
            }
            if (activity != null && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            currentPosition = RecyclerView.NO_POSITION;
            // Removes the player from the manager under the same "list" tag that playAt adds it
            // with.
            getManager().remove("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 将视图从父容器中移除 */
    public final void removeFromParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        // Only FrameLayout parents are handled, matching the container playAt inserts into; a view
        // with any other parent stays where it is.
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(v);
        }
    }

    /** 获取视频管理实例 */
    public final DKVideoViewManager getManager() {
        return DKVideoViewManager.instance();
    }

    /** 设置滚动停止时是否自动播放 */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** 取消静音 */
    public void unmute() {
        if (player != null) {
            player.setMute(false);
        }
    }

    /** 按位置立即播放，兼容 Header View 偏移 */
    public void play(int position) {
        playWithSkip(position, 0L);
    }

    /** 按位置播放，并可指定跳转到首次播放的时间点 */
    public void playWithSkip(int position, long playTime) {
        if (recyclerView != null) {
            RecyclerView.ViewHolder viewHolder = null;
            try {
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter!=null && adapter instanceof BaseQuickAdapter2){
                    // Adapter position plus header count gives the layout position, e.g. item 2
                    // behind 1 header is looked up at layout position 3; a holder that is off
                    // screen or not a BaseViewHolder2 means nothing plays.
                    BaseQuickAdapter2 mRecyclerViewAdapterWrapper = (BaseQuickAdapter2)adapter;
                    // position+header个数 为recyclerView中真实的指定控件
                    viewHolder = recyclerView.findViewHolderForLayoutPosition(position+mRecyclerViewAdapterWrapper.getHeaderLayoutCount());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (viewHolder instanceof BaseViewHolder2) {
                BaseViewHolder2 holder = (BaseViewHolder2) viewHolder;
                playAt(holder, playTime);
            }
        }
    }

    /** 在指定的 holder 处开始播放视频，包含移除旧视频、管理器添加等逻辑 */
    public final void playAt(BaseViewHolder2 holder, long skipTime) {
        if (holder == null)
            return;
        try {
            // Subtracting the header count turns the layout position back into the data index,
            // e.g. layout position 3 with 1 header gives 2; any exception below, including from a
            // missing adapter or playInfo, is caught and printed.
            BaseQuickAdapter2 mRecyclerViewAdapterWrapper = (BaseQuickAdapter2) recyclerView.getAdapter();
            int position = holder.getLayoutPosition() - mRecyclerViewAdapterWrapper.getHeaderLayoutCount();    // 减掉head的个数

            // A repeat request for the item already playing is ignored; switching to another item
            // first releases playback, which also clears currentPosition and restores portrait.
            if (currentPosition == position) return;
            if (currentPosition != RecyclerView.NO_POSITION) {
                releasePlayer();
            }
            NewsPrepareView _prepareView = holder.getView(ViewIds5.prepare_view);
            if (_prepareView == null)
                return;
            // The item's URL, title and thumbnail come from playInfo, and null values become empty
            // strings before use.
            Object data = mRecyclerViewAdapterWrapper.getItem(position);
            String videoUrl = playInfo.getVideoUrl(data);
            String title = playInfo.getTitle(data);
            String thumbUrl = playInfo.getThumbUrl(data);
            videoUrl = videoUrl == null ? "" : videoUrl;
            title = title == null ? "" : title;
            thumbUrl = thumbUrl == null ? "" : thumbUrl;
            // 设置播放地址
            player.setUrl(videoUrl);
            titleView.setTitle(title);
            // 添加封面
            controller.addControlComponent(_prepareView, true);
            // 开启重力感应方向
            controller.setEnableOrientation(true);
            // 将播放器从原父容器移除
            removeFromParent(player);
            // 设置缩略图
            _prepareView.setThumbURL(thumbUrl);
            // The shared prepare layer gets the same thumbnail as the row's own prepare view.
            if (prepareView!=null)
                prepareView.setThumbURL(thumbUrl);
            // If the player has a background image view, the thumbnail is also loaded into it
            // through ImageLoader.loadGridImage.
            ImageView bgView = player.getVideoBgView();
            if (bgView!=null) {
                ImageLoader.loadGridImage(
                        activity,
                        thumbUrl,
                        bgView
                );
            }
            // 将播放器添加到holder所在的布局
            ((FrameLayout)holder.getView(ViewIds5.videoContainer)).addView(player, 0);
            // 添加到管理器
            getManager().add(player, "list");
            // 设置循环播放
            player.setLooping(true);
            // Only a positive skip time seeks, so play and autoPlayIfEnabled, which pass 0, start
            // from the beginning.
            if (skipTime > 0) {
                player.skipPositionWhenPlay(skipTime);
            }
            // Playback is started and unmuted before currentPosition is set, so an item is
            // recorded only once its playback has begun.
            player.start();
            unmute();
            currentPosition = position;
            // Subclass hook, called with the data item and the header-adjusted index once playback
            // has started.
            onItemPlayed(holder, data, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
