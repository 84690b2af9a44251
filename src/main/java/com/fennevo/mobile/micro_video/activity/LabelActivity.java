/*
 * Shows a vertical, full-screen pager of short videos, with one video playing at a time, and lets
 * the user like, follow, comment on, share, save, report or delete the video on screen. The list
 * comes from a cached list or the view model, is appended into videoList, and the adapter is
 * notified. The PagerLayoutManager then calls pageListener, which sets currentPosition and
 * attaches a new player controller to that page. Reaching the last page asks the view model for
 * more rows, which arrive through moreListLiveData. Most actions read the shared currentPosition
 * and currentVideo, so they always act on the page that was last attached.
 */
package com.fennevo.mobile.micro_video.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dueeeke.videocontroller.MicroVideoController;
import com.dueeeke.videocontroller.component.micro.video.MicroVideoVodControlView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.base.LifecycleHandler;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.common.sharesdk.MicroVideoShareDialog;
import com.fennevo.mobile.common.sharesdk.ShareHelper;
import com.fennevo.mobile.common.widget.FollowLayout;
import com.fennevo.mobile.kqd1.ui.home.widget.DeleteMicroVideoDialog;
import com.fennevo.mobile.kqd1.ui.home.widget.MicroVideoSaveDialog;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.fennevo.mobile.micro_video.bean.MicroVideo;
import com.fennevo.mobile.micro_video.widget.LoveAnimationView;
import com.fennevo.mobile.micro_video.widget.PagerLayoutManager;
import com.app.mobile1.ApiError;
import com.app.mobile1.SharedIntStore;
import com.app.mobile1.ParseUtils;
import com.app.mobile1.MicroVideoParams;
import com.app.mobile1.PreferenceStore;
import com.app.mobile1.MicroVideoAdapter2;
import com.app.mobile1.ResIds;
import com.app.mobile1.CountFormatter;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.MicroVideoViewModel3;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.LifecycleBinder;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BridgeProvider;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.KeyboardWatcher;
import com.app.mobile1.VideoPreloader;
import com.app.mobile1.Resource;
import com.app.mobile1.StringResIds;
import com.app.mobile1.MethodOrder;
import com.app.mobile1.ShareParams;
import com.app.mobile1.CommentSheet;
import com.app.mobile1.LayoutIds;
import com.app.mobile1.ToastUtil;
import com.app.mobile1.DrawableIds;
import com.app.mobile1.StatusBarUtils;
import com.app.mobile1.CommentViewModel;
import com.app.mobile1.ViewActionListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under this path; start() opens the same activity directly with a params
 * map and a request code.
 */
@Route(path = "/INFORMATION/UserVedioDetail")
public class LabelActivity extends BaseRefreshActivity {
    /**
     * Passed to the adapter when it is built; both list observers append to it and then notify the
     * adapter.
     */
    public List<MicroVideo> videoList = new ArrayList<>();
    public MicroVideoAdapter2 adapter;
    public PagerLayoutManager layoutManager;
    public VideoPreloader videoPreloader;

    /**
     * Index of the page whose player is attached; onPositionChanged sets it, and it is used to
     * look up item views, currentVideo and the like or follow target.
     */
    public int currentPosition = 0;
    public boolean isFirstLoad = true;

    // UI components
    public RecyclerView recyclerView;
    public LoveAnimationView loveAnimationView;
    public DKVideoView videoView;
    public RelativeLayout commentLayout;
    public ProgressBar progressBar;
    public LinearLayout headerLayout;
    public RelativeLayout guideLayout;
    public ImageView guideImage;
    public TextView guideText;
    /**
     * Placeholder share data; shareVideo replaces it with values from currentVideo each time it
     * runs.
     */
    public ShareParams shareInfo = new ShareParams("", "", "", "", "");
    public GestureDetector gestureDetector;
    /**
     * attachVideoPlayer replaces it with the item at currentPosition. Until then it is a fresh
     * MicroVideo, and comment, share and delete act on that.
     */
    public MicroVideo currentVideo = new MicroVideo();
    public DeleteMicroVideoDialog deleteDialog = null;
    public MicroVideoSaveDialog saveDialog = null;
    public MicroVideoViewModel3 videoViewModel;

    /**
     * Recycler height in pixels, or -1 until a layout pass has measured it; scrollToPageOrPost
     * waits for a layout while this is not positive.
     */
    public int viewportHeight = -1;

    // Handler for delayed operations
    public LifecycleHandler handler = new LifecycleHandler(this);
    public boolean pageSelected = false;
    /**
     * False until the first onVisibilityChanged, so that first notice releases no player; each
     * later notice releases the player of the page it names.
     */
    public boolean needReleasePlayer = false;
    public CommentSheet commentPopup;
    public KeyboardWatcher keyboardHelper;
    public BridgeProvider reportProvider;
    /**
     * Play URL remembered by the save action, so saveImage can start the download for it again.
     */
    public String shareUrl = "";

    /**
     * Created in initData; bindEvents also calls it by hand, so cached videos take the same path
     * as a network result.
     */
    public Observer<Resource<List<MicroVideo>>> videoListObserver;
    public ViewActionListener pageListener;
    public CommentViewModel commentViewModel;

    // Extra parameters passed from calling activity
    public Map<String, String> extraParams;

    /**
     * Accepts an Activity or a Fragment as the launcher and ignores any other LifecycleOwner or
     * null. The map is cast to Serializable for the "params" extra, so it must be a serializable
     * map such as HashMap; onPostInit reads it back under the same key.
     */
    public static void start(LifecycleOwner context, Map<String, String> params, int requestCode) {
        if (context == null) return;
        if (context instanceof Activity) {
            Intent intent = new Intent(((Activity) context), LabelActivity.class);
            intent.putExtra("params", (Serializable) params);
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else if (context instanceof Fragment) {
            Fragment fragment = (Fragment) context;
            Intent intent = new Intent(fragment.getActivity(), LabelActivity.class);
            intent.putExtra("params", (Serializable) params);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_user_video_detials;
    }

    /**
     * Reads the "params" map back from the intent and falls back to an empty map, so setArgs and
     * later MicroVideoParams lookups always receive a non-null map.
     */
    @Override
    public void onPostInit() {
        super.onPostInit();
        videoViewModel = getViewModel(MicroVideoViewModel3.class);
        commentViewModel = getViewModel(CommentViewModel.class);

        Intent intent = getIntent();
        if (intent != null) {
            extraParams = (Map<String, String>) intent.getSerializableExtra("params");
        }
        if (extraParams == null) {
            extraParams = new HashMap<>();
        }
        videoViewModel.setArgs(extraParams);
    }

    @Override
    public void applyStatusBar() {
        StatusBarStyler.with(this).transparentBar().init();
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    /**
     * A non-empty cached list is fed straight to videoListObserver and no request is made;
     * otherwise refresh loads the first page. If initData has not yet created the observer, the
     * cached list is skipped and nothing is loaded.
     */
    @Override
    public void bindEvents() {
        List<MicroVideo> cachedList = MicroVideoParams.getCachedVideos();
        if (cachedList != null && !cachedList.isEmpty()) {
            if (videoListObserver != null) {
                Resource<List<MicroVideo>> resource = new Resource<>();
                resource.setData(cachedList);
                videoListObserver.onChanged(resource);
            }
        } else {
            videoViewModel.refresh();
        }
    }

    /**
     * initGestures must run before initVideoList, because initVideoList hands gestureDetector to
     * the adapter.
     */
    @Override
    public void initViews() {
        commentPopup = new CommentSheet(this);

        initGestures();
        setupFullscreen();

        recyclerView = findViewById(ResIds.recyclerView);
        videoViewModel.setRecyclerView(recyclerView);
        // The height is zero until the first layout, so it is read in a posted runnable once the
        // view has been measured.
        recyclerView.post(() -> viewportHeight = recyclerView.getHeight());

        loveAnimationView = findViewById(ResIds.loveLayout);
        commentLayout = findViewById(ResIds.commentLayout);
        progressBar = findViewById(ResIds.progressBar);
        guideLayout = findViewById(ResIds.guide_rl);
        guideImage = findViewById(ResIds.guide_iv);
        guideText = findViewById(ResIds.guide_tv);

        headerLayout = findViewById(ResIds.ll_header);
        // Pushes the header down by the status bar height, because applyStatusBar makes the bar
        // transparent over the content.
        RelativeLayout.LayoutParams headerParams = (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();
        headerParams.topMargin = getStatusBarHeight();
        headerLayout.setLayoutParams(headerParams);

        initVideoList();
        initKeyboardHelper();
        SharedIntStore.setValue(0);

        // Looked up through ARouter by path and may be null, so every use checks it; it is told
        // about this activity here and released in onDestroy.
        reportProvider = (BridgeProvider) ArouterHelper.getInstance().build("/INFORMATION/ireport_provider").navigation();
        if (reportProvider != null) {
            reportProvider.onActivityAttached(this);
        }

        commentLayout.setOnClickListener(v -> openComments(true));

        guideLayout.setOnClickListener(v -> guideLayout.setVisibility(View.GONE));

        headerLayout.setOnClickListener(v -> finish());

        initGuide();
    }

    /**
     * Registers all observers for this screen: follow changes, the first page, later pages,
     * comment counts and share counts.
     */
    @Override
    public void initData() {
        FollowState.registerFollowChangeEvent(this, this::onFollowStateChanged);

        videoListObserver = new Observer<Resource<List<MicroVideo>>>() {
            @Override
            public void onChanged(Resource<List<MicroVideo>> resource) {
                if (resource == null) return;
                try {
                    if (resource.isSuccessed()) {
                        List<MicroVideo> newVideos = resource.getData();
                        if (newVideos != null && !newVideos.isEmpty()) {
                            // Rows are appended and not replaced, so feeding the cached list and a
                            // network result both keep growing videoList.
                            videoList.addAll(newVideos);
                            adapter.notifyDataSetChanged();

                            // If there are extra params, scroll to specific position
                            if (extraParams != null) {
                                // The start index comes from the caller's params and is used only
                                // when it falls inside the adapter's data. For example, 3 with 10
                                // rows scrolls to page 3, and 12 does not scroll.
                                int targetPosition = MicroVideoParams.getPosition(extraParams);
                                if (targetPosition >= 0 && targetPosition < adapter.getData().size()) {
                                    scrollToPageOrPost(recyclerView, targetPosition);
                                }
                            } else {
                                scrollToPageOrPost(recyclerView, 0);
                            }
                        } else {
                            showEmptyMessage(getString(StringResIds.video_demo));
                        }
                    } else {
                        showEmptyMessage(getString(StringResIds.video_demo));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        videoViewModel.listLiveData.observe(this, videoListObserver);

        // Receives the rows requested by attachVideoPlayer when the last page is reached. A batch
        // of 5 rows on a 10-row list inserts the range 10 to 14, so pages already shown keep their
        // views.
        videoViewModel.moreListLiveData.observe(this, result -> {
            if (result == null) {
                return;
            }
            if (result.isSuccessed()) {
                List<MicroVideo> rows = result.getData();
                int oldSize = videoList.size();

                if (rows != null && !rows.isEmpty()) {
                    videoList.addAll(rows);
                    // Only notify items in range if we have data
                    adapter.notifyItemRangeInserted(oldSize, rows.size());
                } else {
                    // An empty batch adds no rows but still rebinds the whole list.
                    adapter.notifyDataSetChanged();
                }
            } else {
                result.getErrorCode();
            }
        });

        observeCommentCount();

        // Each event adds one to the current video's share count, shown and stored. For "9" the
        // label shows the formatted 10 and the model keeps "10". The string payload is not read,
        // and nothing changes when the share-count view of the current page is not found.
        LiveEventBus.get("KEY_MICRO_SHARE_STATISTICS", String.class).observe(this, key -> {
            TextView sharesText = (TextView) adapter.getViewByPosition(recyclerView, currentPosition, ResIds.tv_gx);
            if (sharesText != null) {
                // ParseUtils.toInt turns the stored string into a number before the increment, and
                // the new count is stored back as a string.
                String updatedCount = String.valueOf(ParseUtils.toInt(currentVideo.getSharesCount()) + 1);
                sharesText.setText(CountFormatter.formatCount(updatedCount));
                currentVideo.setSharesCount(updatedCount);
            }
        });
    }

    /**
     * Applies a follow change to the page at currentPosition only: its model's user gets the new
     * attention flag and its follow button the matching selected state.
     */
    private void onFollowStateChanged(FollowState state) {
        if (state != null) {
            boolean follow = state.isFollow();
            MicroVideo video = adapter.getData().get(currentPosition);
            if (video != null) {
                video.getUser().setAttentionStatus(follow);
            }
            FollowLayout followLayout = (FollowLayout) adapter.getViewByPosition(recyclerView, currentPosition, ResIds.rela_follow);
            if (followLayout != null) {
                followLayout.setSelected(follow);
            }
        }
    }

    /**
     * Keeps the current page's comment label and currentVideo's count in line with the count sent
     * on the bus, presumably by the comment sheet.
     */
    public final void observeCommentCount() {
        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class)
                .observe(this, count -> {
                    TextView commentsText = (TextView) adapter.getViewByPosition(recyclerView, currentPosition, ResIds.tv_pl1);
                    if (commentsText != null) {
                        // A count of 0 or less shows the plain comment label instead of a number;
                        // 1200 is shown as CountFormatter formats it.
                        commentsText.setText(count > 0 ? CountFormatter.formatCount(String.valueOf(count)) : getString(StringResIds.pinglun));
                    }
                    currentVideo.setCommentCount(String.valueOf(count));
                });
    }

    /**
     * Both paths bind the sheet to the current video id and its stored comment count, with an
     * empty count read as 0. showInput chooses between opening the comment input and showing the
     * comment list. A user who is not logged in falls through to the login screen in either case.
     */
    public final void openComments(boolean showInput) {
        if (!showInput) {
            if (LoginChecker.isLoggedIn()) {
                int cmtCount = !TextUtils.isEmpty(currentVideo.getCommentCount()) ? Integer.parseInt(currentVideo.getCommentCount()) : 0;
                commentPopup.bind(currentVideo.getId(), cmtCount, commentViewModel);
                commentPopup.show();
                return;
            }
        } else if (LoginChecker.isLoggedIn()) {
            int cmtCount = !TextUtils.isEmpty(currentVideo.getCommentCount()) ? Integer.parseInt(currentVideo.getCommentCount()) : 0;
            commentPopup.bind(currentVideo.getId(), cmtCount, commentViewModel);
            commentPopup.showInputForNewComment();
            return;
        }
        // Reached only when the user is not logged in, for both values of showInput.
        LoginChecker.toLogin(this);
    }

    /**
     * One detector is shared by every page through the adapter. Taps pause or resume the current
     * player, a double tap likes the video and shows a heart, and a left swipe opens the author.
     */
    public final void initGestures() {
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            // Time of the last heart animation, kept per listener, and used to throttle double
            // taps.
            public long lastTapTime = 0;

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap after a double tap only clears the counter; the play or
                // pause toggle happens only when no double tap came before.
                if (tapCount > 0) {
                    tapCount = 0;
                    return true;
                } else if (videoView.isPlaying()) {
                    videoView.pause();
                } else {
                    videoView.resume();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap only ever likes: an already-liked video is not unliked. The like
                // request itself asks for login through toggleLikeAt.
                View likeView = adapter.getViewByPosition(recyclerView, currentPosition, ResIds.btn_focus);
                if (!currentVideo.isLike()) {
                    toggleLikeAt(likeView, currentPosition);
                }

                if (LoginChecker.isLoggedIn()) {
                    // The heart is drawn at most once per 500 ms. Taps at 0, 300 and 700 ms show
                    // it at 0 and 700 only, counting from the last heart shown.
                    if (lastTapTime == 0 || System.currentTimeMillis() - lastTapTime > 500) {
                        loveAnimationView.showLoveAnimation(e);
                        lastTapTime = System.currentTimeMillis();
                    }
                }
                tapCount++;
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Any fling that moves more than 50 px vertically is consumed here. A leftward
                // move over 50 px with a horizontal velocity opens the author; a rightward one is
                // passed to the default handler.
                if (Math.abs(e1.getY() - e2.getY()) > 50) {
                    return true;
                } else if (e1.getX() - e2.getX() > 50 && Math.abs(velocityX) > 0) {
                    openUserProfile();
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    /**
     * When the caller's params give an author id equal to this video's owner, the activity just
     * finishes instead of opening CpVipFloatPanelActivity for that user.
     */
    public final void openUserProfile() {
        String authorId = MicroVideoParams.getAuthorId(extraParams);
        if (!TextUtils.isEmpty(authorId) && authorId.equals(currentVideo.getUserId())) {
            finish();
        } else {
            CpVipFloatPanelActivity.openQrCode(this, currentVideo.getUserId(), 2);
        }
    }

    public final void setupFullscreen() {
        try {
            Window window = getWindow();
            StatusBarUtils.setTransparentStatusBar(window);
            StatusBarUtils.setDarkStatusBar(window);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the adapter, the paging layout manager, the page listener and the click handlers.
     * After this, the layout manager's page callbacks drive which video plays.
     */
    public final void initVideoList() {
        adapter = new MicroVideoAdapter2(videoList);
        recyclerView.setAdapter(adapter);

        videoPreloader = VideoPreloader.create(this);

        layoutManager = new PagerLayoutManager(this, OrientationHelper.VERTICAL);
        // The same preloader is given to the layout manager and used by attachVideoPlayer, so both
        // work from one cache.
        layoutManager.setPreloader(videoPreloader);
        recyclerView.setLayoutManager(layoutManager);

        pageListener = new ViewActionListener() {
            @Override
            public void onVisibilityChanged(boolean isBottom, int position, View view) {
                // The first notice only arms the flag. Each later notice releases the DKVideoView
                // found in the page's view, if that view holds one.
                if (needReleasePlayer) {
                    DKVideoView player = view.findViewById(ResIds.videoView);
                    if (player != null) {
                        player.release();
                    }
                }
                needReleasePlayer = true;
            }

            @Override
            public void onInitComplete(View view) {
                if (!pageSelected) {
                    pageSelected = true;
                }
            }

            @Override
            public void onPositionChanged(int position, boolean isBottom, View view) {
                // currentPosition must be set before attachVideoPlayer, because it reads videoList
                // at that index. The progress bar is cleared so the previous video's progress does
                // not remain.
                currentPosition = position;
                progressBar.setProgress(0);
                attachVideoPlayer(view, isBottom);
            }
        };

        layoutManager.setOnViewPagerListener(pageListener);

        // Dispatches taps on child views of a page by view id. Like and follow act on the tapped
        // position; profile, comments and share act on currentVideo.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                int viewId = view.getId();
                if (ResIds.tv_nickname == viewId || ResIds.img_logo == viewId) {
                    openUserProfile();
                } else if (ResIds.btn_focus == viewId) {
                    toggleLikeAt(view, position);
                } else if (ResIds.ll_comment == viewId) {
                    openComments(false);
                } else if (ResIds.ll_share == viewId || ResIds.action_share == viewId) {
                    shareVideo();
                } else if (ResIds.rela_follow == viewId) {
                    toggleFollowAt(view, position);
                }
            }
        });
        // Hands the shared detector to the adapter so that touches on each page reach the tap,
        // double-tap and fling handlers.
        adapter.setGestureDetector(gestureDetector);
    }

    /**
     * Scrolls at once when the height is known; otherwise posts to the recycler so the scroll runs
     * after layout and refreshes viewportHeight first.
     */
    public final void scrollToPageOrPost(RecyclerView recyclerView, int position) {
        if (viewportHeight > 0) {
            scrollToPage(recyclerView, position);
        } else {
            LabelActivity.this.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    viewportHeight = LabelActivity.this.recyclerView.getHeight();
                    scrollToPage(recyclerView, position);
                }
            });
        }
    }

    /**
     * Jumps by page-height steps and then calls onPositionChanged itself, so the target page
     * starts playing without waiting for the layout manager's own callback. An empty list or an
     * index out of range returns without any change.
     */
    public final void scrollToPage(RecyclerView recyclerView, int position) {
        try {
            List<MicroVideo> dataList = adapter.getData();
            if (dataList == null || dataList.isEmpty() || position < 0 || position >= dataList.size()) {
                return;
            }

            // Re-selecting the current page is how the first page starts: at position 0 the scroll
            // is by 0 px, and onPositionChanged attaches the player.
            if (position == currentPosition) {
                recyclerView.scrollBy(0, recyclerView.getHeight() * position);
                View view = adapter.getViewByPosition(recyclerView, position, ResIds.lin_videoview);
                if (view != null && pageListener != null) {
                    pageListener.onPositionChanged(position, position == dataList.size() - 1, view);
                }
                return;
            }

            // The outgoing page is told it left view so its player can be released. Index 0 is
            // skipped by the greater-than-zero check.
            if (currentPosition > 0 && currentPosition < dataList.size()) {
                View view = adapter.getViewByPosition(recyclerView, currentPosition, ResIds.lin_videoview);
                if (view != null && pageListener != null) {
                    pageListener.onVisibilityChanged(false, currentPosition, view);
                }
            }

            // The offset is the recycler height times the index, so with a 1920 px height, page 3
            // scrolls by 5760 px from the current offset.
            recyclerView.scrollBy(0, recyclerView.getHeight() * position);
            View view = adapter.getViewByPosition(recyclerView, position, ResIds.lin_videoview);
            if (view != null && pageListener != null) {
                pageListener.onPositionChanged(position, position == dataList.size() - 1, view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh controller for the page's DKVideoView, points the player at the item at
     * currentPosition and starts playback. The anonymous component shows no view; it only replays
     * the video and copies the playback and buffer progress into the shared progress bar.
     */
    public final void attachVideoPlayer(View view, boolean isBottom) {
        if (view != null) {
            videoView = view.findViewById(ResIds.videoView);
            // A new controller is made for each page because each page has its own DKVideoView.
            BaseVideoController controller = new MicroVideoController(this);
            controller.setEnableOrientation(false);

            MicroVideoVodControlView controlView = new MicroVideoVodControlView(this);
            controlView.showBottomProgress(false);
            controller.addControlComponent(controlView);
            controller.addControlComponent(new IControlComponent() {
                @Override
                public void attach(@NonNull ControlWrapper controlWrapper) {
                }

                @Override
                public View getView() {
                    return null;
                }

                @Override
                public void hide(Animation anim) {
                }

                @Override
                public void show(Animation anim) {
                }

                @Override
                public void onPlayStateChanged(int playState) {
                    // State 5 from the player makes the video replay, so a video loops instead of
                    // stopping.
                    if (playState == 5) {
                        videoView.replay(true);
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                }

                @Override
                public void setProgress(int duration, int position) {
                    if (duration > 0) {
                        // Maps the playback position onto the bar's range. At 30000 of 60000 ms
                        // with a max of 1000, the bar shows 500; with a duration of 0, the main
                        // progress is left unchanged.
                        int progressValue = (int) (1.0 * position / duration * progressBar.getMax());
                        progressBar.setProgress(progressValue);
                    }

                    int bufferPercent = videoView.getBufferedPercentage();
                    // From 95 % buffered the secondary bar is filled to max; below that it is the
                    // percent times 10, for example 40 % gives 400.
                    if (bufferPercent >= 95) {
                        progressBar.setSecondaryProgress(progressBar.getMax());
                    } else {
                        progressBar.setSecondaryProgress(bufferPercent * 10);
                    }
                }

                @Override
                public void onLockStateChanged(boolean isLocked) {
                }

                @Override
                public void adjustView(int orientation, int percentageHeight) {
                }
            }, true);

            videoView.setVideoController(controller);

            // Reads the list at currentPosition, so this depends on onPositionChanged having set
            // the index first.
            currentVideo = videoList.get(currentPosition);
            videoPreloader.preload(currentVideo.getPlayUrl());

            videoView.setUrl(currentVideo.getPlayUrl());
            videoView.start();

            videoViewModel.likeVideo(currentVideo.getId(), new ApiCallback<String>(this) {
                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });

            // On the last page, loadMore is called; its rows arrive through moreListLiveData and
            // are appended.
            if (isBottom) {
                videoViewModel.loadMore();
            }
        }
    }

    /**
     * Number of double taps since the last confirmed single tap; the tap listener reads and clears
     * it.
     */
    public int tapCount = 0;

    /**
     * Captures the item's like flag and count before the request, so the callback flips from the
     * values seen at tap time. The tapped view stays disabled until either callback runs, which
     * blocks repeat taps. A user who is not logged in is sent to login.
     */
    public final void toggleLikeAt(View view, int position) {
        if (LoginChecker.isLoggedIn()) {
            MicroVideo video = adapter.getData().get(position);
            String videoId = video.getId();
            boolean isLiked = video.isLike();
            String likeCount = video.getLikeCount();

            // Views are looked up before the request and may be null if the page is not laid out;
            // each update below checks for null.
            final ImageView likeButton = (ImageView) adapter.getViewByPosition(recyclerView, position, ResIds.btn_focus);
            final TextView likeCountText = (TextView) adapter.getViewByPosition(recyclerView, position, ResIds.tv_zhicount);

            view.setEnabled(false);
            videoViewModel.toggleLike(videoId, isLiked, new ApiCallback<String>(this) {
                @Override
                public void onSuccess(String response) {
                    if (likeButton != null) {
                        likeButton.setSelected(!isLiked);
                    }

                    if (likeCountText != null) {
                        int currentCount = ParseUtils.toInt(likeCount);
                        // An unliked count of "12" becomes 13. A liked count of "1" becomes 0, and
                        // the plain like label is shown instead of a number.
                        int newCount = !isLiked ? currentCount + 1 : currentCount - 1;

                        likeCountText.setText(newCount > 0 ? CountFormatter.formatCount(String.valueOf(newCount)) : getString(StringResIds.dianzhan));
                        video.setLike(!isLiked);
                        video.setLikeCount(String.valueOf(newCount));
                    }
                    view.setEnabled(true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtil.showToast(msg);
                    view.setEnabled(true);
                }
            });
        } else {
            LoginChecker.toLogin((Activity) context);
        }
    }

    /**
     * Same pattern as toggleLikeAt. The follow flag is read before the request, the view is
     * disabled until a callback runs, and on success the button and the user's attention status
     * are both flipped.
     */
    public final void toggleFollowAt(View view, int position) {
        if (LoginChecker.isLoggedIn()) {
            MicroVideo video = adapter.getData().get(position);
            boolean isFollowed = video.getUser().isAttentionStatus();
            final FollowLayout followLayout = (FollowLayout) adapter.getViewByPosition(
                    recyclerView,
                    position,
                    ResIds.rela_follow
            );

            view.setEnabled(false);
            videoViewModel.changeVisibility(isFollowed, video.getUserId(), new ApiCallback<String>(this) {
                @Override
                public void onSuccess(String msg) {
                    if (followLayout != null) {
                        followLayout.setSelected(!isFollowed);
                    }

                    video.getUser().setAttentionStatus(!isFollowed);
                    ToastUtil.showToast(msg);
                    view.setEnabled(true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtil.showToast(msg);
                    view.setEnabled(true);
                }
            });
        } else {
            LoginChecker.toLogin((Activity) context);
        }
    }

    /**
     * Rebuilds the share data from currentVideo on every call. The dialog opens only for a
     * logged-in user and a video with a non-empty id; an empty id shows a toast instead.
     */
    public final void shareVideo() {
        boolean self;
        shareInfo = new ShareParams(currentVideo.getTitle(),
                currentVideo.getWebShareUrl(),
                currentVideo.getTitle(),
                currentVideo.getCoverPicture(),
                currentVideo.getWebShareUrl(),
                currentVideo.getId(),
                "4"
        );
        if (LoginChecker.isLoggedIn()) {
            if (!TextUtils.isEmpty(currentVideo.getId())) {
                shareInfo.setWebShare(true);
                shareInfo.setShareType(1);
                shareInfo.setShareId(currentVideo.getId());
                // Tells the dialog whether the current user owns the video.
                self = LoginChecker.isCurrentUser(currentVideo.getUserId());
                ShareHelper.showShareDialog(this, shareInfo, self, false, currentVideo.isFavorite(), new MicroVideoShareDialog.ShareActionListener() {
                    @Override
                    public void onShareAction(int operateType, View view) {
                        // Dialog action codes: 6 toggles favorite, 7 saves the video, 8 opens the
                        // report screen through reportProvider, and 9 asks to confirm delete.
                        if (operateType == 6) {
                            toggleFavorite(currentVideo.isFavorite(), currentVideo.getId());
                        } else if (operateType == 7) {
                            shareUrl = currentVideo.getPlayUrl();
                            if (needsWritePermission()) {
                                saveVideoFile(shareUrl);
                            }
                        } else if (operateType == 8) {
                            if (reportProvider != null) {
                                reportProvider.navigateTo(currentVideo.getId(), 6);
                            }
                        } else if (operateType == 9) {
                            showDeleteDialog(currentVideo.getId());
                        }
                    }
                });
            } else {
                showLongToast(getString(StringResIds.shuju));
            }
        } else {
            LoginChecker.toLogin(this);
        }
    }

    /**
     * Starts the save again for the URL kept by the last save action; it does nothing while
     * shareUrl is empty.
     */
    @MethodOrder(1204)
    public void saveImage() {
        if (!TextUtils.isEmpty(shareUrl)) {
            saveVideoFile(shareUrl);
        }
    }

    /**
     * The flag is captured before the request, so success sets currentVideo's favorite to the
     * opposite of its value at tap time; failure only shows the message.
     */
    public final void toggleFavorite(boolean isFavorite, String videoId) {
        final boolean finalFavorite = isFavorite;
        videoViewModel.setCommentAllowed(isFavorite, videoId, new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String response) {
                ToastUtil.showToast(response);
                currentVideo.setFavorite(!finalFavorite);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                ToastUtil.showToast(errorMessage);
            }
        });
    }

    /**
     * Uses the play URL as a preference key whose value is the saved file's path. A path that
     * still names an existing file only shows the saved toast; otherwise the download runs with a
     * progress dialog.
     */
    public final void saveVideoFile(String cacheKey) {
        String savedPath = PreferenceStore.getStringOr(cacheKey, "");
        if (!TextUtils.isEmpty(savedPath)) {
            try {
                File file = new File(savedPath);
                // A stored path whose file was removed falls through, and the video is downloaded
                // again.
                if (file.isFile() && file.exists()) {
                    ToastUtil.showToast(getString(StringResIds.baocun));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Opens the dialog at 0 before the download starts; each progress callback then updates
        // it.
        showSaveProgress(0);
        videoViewModel.downloadVideo(this, cacheKey, new LifecycleBinder<String>(this) {
            @Override
            public void bindData(ApiError apiError) {
                showSaveProgress(apiError.getProgress());
            }

            @Override
            public void onSuccess(String path) {
                hideSaveDialog();
                ToastUtil.showToast(getString(StringResIds.baocun));

                // The media scanner broadcast lets the gallery index the new file.
                Uri uri = Uri.fromFile(new File(path));
                Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
                sendBroadcast(mediaScanIntent);

                // Remembers the path under the URL, so a later save of the same video finds the
                // file and skips the download.
                PreferenceStore.putString(cacheKey, path);
            }

            @Override
            public void onFailed(int code, String msg) {
                hideSaveDialog();
                ToastUtil.showToast(getString(StringResIds.baocuns));
            }
        });
    }

    /**
     * The dialog and its listener are created on the first call only and reused afterwards, so a
     * confirm deletes the video then on screen, which deleteCurrentVideo removes.
     */
    public final void showDeleteDialog(String videoId) {
        if (deleteDialog == null) {
            deleteDialog = new DeleteMicroVideoDialog(this, "", getString(StringResIds.jringshan));
            deleteDialog.setListener(new DeleteMicroVideoDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    deleteDialog.dismiss();
                    videoViewModel.deleteVideo(currentVideo.getId(), new ApiCallback<String>(LabelActivity.this) {
                        @Override
                        public void onSuccess(String msg) {
                            ToastUtil.showToast(msg);
                            deleteCurrentVideo();
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtil.showToast(msg);
                        }
                    });
                }

                @Override
                public void cancel() {
                    deleteDialog.dismiss();
                }
            });
        }
        deleteDialog.show();
    }

    /**
     * With one video left, the screen closes. Otherwise the item is removed, and 500 ms later the
     * page now at the relevant index is attached, after the recycler has had time to lay out
     * again.
     */
    public final void deleteCurrentVideo() {
        if (videoList.size() == 1) {
            finish();
        } else {
            try {
                // Position of the removed item, captured before the delayed refresh
                final int position = currentPosition;
                // Removing the last item moves playback back one page. With 5 videos and index 4,
                // page 3 is attached, and it is reported as the bottom because 3 equals the new
                // size minus 1.
                if (position == videoList.size() - 1) {
                    adapter.remove(currentPosition);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                View view = adapter.getViewByPosition(recyclerView, position - 1, ResIds.lin_videoview);
                                if (view != null) {
                                    if (pageListener != null) {
                                        pageListener.onPositionChanged(
                                                position - 1,
                                                position - 1 == adapter.getData().size() - 1,
                                                view
                                        );
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500L);
                } else {
                    // Removing an item in the middle moves the next video into the same index.
                    // With 5 videos and index 2, the former item 3 is attached at index 2, and it
                    // is not the bottom.
                    adapter.remove(currentPosition);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                View view = adapter.getViewByPosition(recyclerView, position, ResIds.lin_videoview);
                                if (view != null) {
                                    if (pageListener != null) {
                                        pageListener.onPositionChanged(
                                                position,
                                                position == adapter.getData().size() - 1,
                                                view
                                        );
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates the dialog on first use as non-cancelable, so the user cannot dismiss it during a
     * download; later calls only show it if needed and update its progress.
     */
    public final void showSaveProgress(int progress) {
        if (saveDialog == null) {
            saveDialog = new MicroVideoSaveDialog(this);
            saveDialog.setCancelable(false);
        }
        if (!saveDialog.isShowing()) {
            saveDialog.show();
        }
        saveDialog.setProgress(progress);
    }

    /**
     * Called on both success and failure of the download; safe to call when the dialog was never
     * created.
     */
    public final void hideSaveDialog() {
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }

    /**
     * Frees the attached player, the preloader cache and the report provider before the base class
     * tears down.
     */
    @Override
    public void onDestroy() {
        if (videoView != null) {
            videoView.release();
        }
        if (videoPreloader != null) {
            videoPreloader.release();
        }
        if (reportProvider != null) {
            reportProvider.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Muting as well as pausing keeps the video silent while the activity is not in the
     * foreground; onResume undoes both.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
            videoView.setMute(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.resume();
            videoView.setMute(false);
        }
    }

    public final void initKeyboardHelper() {
        keyboardHelper = new KeyboardWatcher(this);
        keyboardHelper.setListener(new KeyboardWatcher.OnKeyboardChangedListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int keyboardHeight) {
            }
        });
    }

    @Override
    public void onViewClick(View view) {
    }

    /**
     * Shows one hint per visit on the first three visits, stepping the stored state 1 to 2 to 3 to
     * -1. A first visit reads the default 1, shows the first hint and stores 2; from -1 onward the
     * hint layout stays hidden.
     */
    public final void initGuide() {
        int guideState = PreferenceStore.getIntOr("guide_int", 1);
        if (guideState == 1) {
            guideImage.setImageResource(DrawableIds.nezha_png_);
            guideText.setText(getString(StringResIds.ljkktest));
            guideLayout.setVisibility(View.VISIBLE);
            PreferenceStore.putInt("guide_int", 2);
        } else if (guideState == 2) {
            guideImage.setImageResource(DrawableIds.image_jt);
            guideText.setText(getString(StringResIds.sjakadd));
            guideLayout.setVisibility(View.VISIBLE);
            PreferenceStore.putInt("guide_int", 3);
        } else if (guideState == 3) {
            guideImage.setImageResource(DrawableIds.paladin_);
            guideText.setText(getString(StringResIds.gjlhtest));
            guideLayout.setVisibility(View.VISIBLE);
            PreferenceStore.putInt("guide_int", -1);
        } else {
            guideLayout.setVisibility(View.GONE);
        }
    }

    public final boolean needsWritePermission() {
        return false;
    }
}
