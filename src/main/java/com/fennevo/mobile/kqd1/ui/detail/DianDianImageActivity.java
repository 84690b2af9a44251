/*
 * Runs the detail screen for one article: an HTML body, an optional video, author follow, tags,
 * related articles, a comment list and a bottom bar for like, collect, share and writing comments.
 * onPostInit reads the intent extras and creates the view model. initViews builds the views and
 * the single comment adapter. initData wires the listeners and LiveData observers, so it needs the
 * fields set by both earlier methods. bindEvents starts the article request, and showArticleDetail
 * fills the header and then calls viewModel.refresh, whose comment pages come back through the
 * observers. The adapter list holds related articles, a comment section header, the comments and
 * one trailing footer, and footerShown, pendingComments and postedCommentIds keep that order
 * intact while pages load and new comments are inserted.
 */
package com.fennevo.mobile.kqd1.ui.detail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsGestureView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.google.android.material.appbar.AppBarLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.base.user.bean.AttentionResult;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.utils.JsonUtils;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.sharesdk.ShareHelper;
import com.fennevo.mobile.common.sharesdk.TopicDetailShareDialog;
import com.fennevo.mobile.common.webview.HtmlWebView;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.bubbleview.BubbleTextView;
import com.fennevo.mobile.common.widget.bubbleview.AnchorAlignment;
import com.fennevo.mobile.common.widget.bubbleview.BubblePopupWindow;
import com.fennevo.mobile.common.widget.dialog.ConfirmCancleDialog;
import com.fennevo.mobile.kqd1.data.ArticleBean;
import com.fennevo.mobile.kqd1.data.ArticleDetailBean;
import com.fennevo.mobile.kqd1.data.CommentRootBean;
import com.fennevo.mobile.kqd1.data.CommitBean;
import com.fennevo.mobile.kqd1.data.RootBean;
import com.fennevo.mobile.kqd1.ui.home.bean.CollectBottomBean;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableDetailBean;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoDetailUserFollowBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishCommentResBean;
import com.fennevo.mobile.kqd1.ui.home.view.PersonalizedFollowActivity;
import com.fennevo.mobile.kqd1.ui.home.widget.InfoDetailUserFollowView;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.fennevo.mobile.kqd1.widget.FlowTagLayout;
import com.fennevo.mobile.kqd1.widget.MyLinearLayoutManager;
import com.fennevo.mobile.kqd1.widget.NewsDetailBottomLayout;
import com.fennevo.mobile.kqd1.widget.TipOffDialog;
import com.fennevo.mobile.kqd1.widget.TagAdapter;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.AppContext;
import com.app.mobile1.ProxyCacheHelper;
import com.app.mobile1.ResultCallback3;
import com.app.mobile1.CommentAdapter;
import com.app.mobile1.UmengUtil;
import com.app.mobile1.ArticleDetailViewModel2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ItemTyped;
import com.app.mobile1.CollectResult;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.ResultCallback11;
import com.app.mobile1.StatusBarHelper;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.AppConfig;
import com.app.mobile1.DialogCallback;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.StringUtils6;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.HtmlParseData;
import com.app.mobile1.Resource;
import com.app.mobile1.LoadingPopupBuilder;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ReportAuthorPopup;
import com.app.mobile1.CommentCountEvent;
import com.app.mobile1.ShareParams;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.LoadingPopup;
import com.app.mobile1.StringUtils7;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ScreenManager;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.UserSession;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this ARouter path so other screens open it by route. The activity is its own
 * listener for adapter item, child and long clicks. It is also a RecyclerView touch listener that
 * only records the last touch point, and it receives ResultCallback3 results from element taps
 * inside the HTML body.
 */
@Route(path = "/INFORMATION/InformationDetailActivity")
public class DianDianImageActivity extends BaseRefreshActivity implements ResultCallback3,
        BaseQuickAdapter2.OnItemClickListener, BaseQuickAdapter2.OnChildClickListener,
        BaseQuickAdapter2.OnItemLongClickListener, RecyclerView.OnItemTouchListener {

    /**
     * Header views are looked up inside the inflated header in addHeaderView; titleView and
     * followView come from the activity layout, and the like views from the bottom layout in
     * initViews.
     */
    public TextView authorNameView;
    /**
     * Renders the article HTML via setDocHtml, forwards element taps to onResult, and is paused,
     * resumed and released along with the activity.
     */
    public HtmlWebView contentWebView;

    public TextView publishTimeView;
    public TextView titleView;
    public TextView likeCountView;
    public ImageView likeIcon;
    public TextView commentTitleView;
    public View relatedLayout;
    public FlowTagLayout tagLayout;
    public RecyclerView commentList;
    public View likeButton;

    public InfoDetailUserFollowView followView;
    /**
     * Stays null until initViews finds it, which is why closeWithResult and onDestroy check it
     * first.
     */
    public DKVideoView videoView = null;

    /**
     * Comes from the NEWS_ID extra; when it is empty, onPostInit shows a toast and closes the
     * screen.
     */
    public String newsId = null;
    public TagAdapter tagAdapter;
    public CommentAdapter commentAdapter;
    /**
     * Grows by the related-article items each time showArticleDetail runs; onActivityResult
     * inserts a posted comment into the middle of the list only when the adapter holds more than
     * these items.
     */
    public List<ItemTyped> allItems = new ArrayList<>();
    public ArticleBean article;
    /**
     * Built in showArticleDetail; until then the share clicks in onViewClick return without doing
     * anything.
     */
    public ShareParams shareParams = null;
    /**
     * The ids of comments the user posted from this screen and
     * inserted locally. appendComments drops any loaded comment whose id is in here so it doesn't
     * appear twice. showAllCommentsLoaded clears it once the full list is reloaded from the
     * server.
     */
    public List<Integer> postedCommentIds = new ArrayList<>();
    public ArticleDetailViewModel2 viewModel;
    /**
     * True whenever the IS_REVIEW extra is anything but "2". It disables the bottom layout and
     * makes onViewClick ignore every click.
     */
    public boolean reviewMode = false;
    /**
     * Falls back to "2" when the extra is missing or empty, and is passed on as the follow bean's
     * status.
     */
    public String reviewFlag = "2";
    public NewsDetailBottomLayout bottomLayout;
    public NewsVideoController videoController;
    public LoadingPopup loadingView;
    /**
     * Start position taken from VIDEO_CUR_POS. The player skips to it when playback starts, and
     * closeWithResult returns it when the player reports 0.
     */
    public long videoPosition = 0;
    /**
     * Time of the last accepted "load all comments" tap, used for the 500 ms debounce in
     * onItemClick.
     */
    public long lastClickTime;
    /**
     * Guards the single CommentRootBean section header so it is added only once, whichever path
     * adds the first comments.
     */
    public boolean commentHeaderAdded;
    /**
     * When true, the last adapter item is the RootBean footer. Every path that appends comments
     * removes it first and adds a new one, so exactly one footer stays at the end.
     */
    public boolean footerShown = false;
    /**
     * Static, so it counts live instances of this screen across the process: incremented in
     * onBeforeCreate, decremented once per instance in the close event handler or in onDestroy.
     */
    public static int openCount = 0;
    /**
     * Set when the close event handler has already decremented openCount, so onDestroy does not
     * decrement it a second time.
     */
    private boolean openCountReleased;
    /**
     * The comments currently shown below the section header. showAllCommentsLoaded removes them
     * before a reload and then replaces them, appendComments and posted comments add to them, and
     * onActivityResult uses its size to find where to insert a new comment.
     */
    public List<CommitBean> pendingComments = new ArrayList<>();
    /**
     * Id of the comment last passed to startReply; onActivityResult compares it with the reply id
     * of the returned comment.
     */
    public int replyId = 0;
    /**
     * Created in bindEvents, so it is null until then; the menu click in onItemClick checks it.
     */
    public ReportAuthorPopup commentMenuHelper;
    public BubbleTextView bubbleView;
    /**
     * Last touch coordinates inside commentList, recorded in onInterceptTouchEvent and negated as
     * offsets when showBubble places the reply bubble.
     */
    public int touchX;
    public int touchY;
    /**
     * Created lazily on the first long press and reused after that; only bubbleView's tag changes
     * between uses.
     */
    public BubblePopupWindow bubblePopup;
    public SmartRefreshLayout refreshLayout;
    public TipOffDialog tipOffDialog;
    /**
     * The comment last opened or long-pressed, and its adapter position. The comment-count event
     * handler and reply results use them to update or reopen that comment.
     */
    public CommitBean selectedComment = null;
    public int selectedPosition = 0;

    /**
     * The tag holds the comment id set in showBubble. The view stays disabled while startReply
     * runs, so a second tap on it during that call is not handled.
     */
    private void onReplyViewClick(View v) {
        v.setEnabled(false);
        startReply((int) v.getTag());
        v.setEnabled(true);
    }

    /**
     * Retrying reruns bindEvents, which shows the loading skeleton again and repeats the article
     * request.
     */
    private void onPageRetry(View v) {
        bindEvents();
    }

    /**
     * Handles a first page or full reload of comments from listLiveData. It stops the load-more
     * animation and the adapter's progress item, then on success rebuilds the comment block. Both
     * refresh and the adapter's loading flag are turned on only on success.
     */
    private void onCommentsLoaded(Resource sl) {
        finishLoadMore();
        commentAdapter.hideProgress();
        boolean loadMoreEnabled = false;
        if (sl.isSuccessed()) {
            showAllCommentsLoaded(sl);
            loadMoreEnabled = true;
        } else {
            if ((sl.getErrorCode() == Integer.MIN_VALUE)
                    || (NetworkUtils.isConnected(AppContext.getContext()))) {
                showCommentNoNetwork();
            } else {
                showCommentLoadFailed();
            }
        }
        setRefreshEnabled(loadMoreEnabled);
        commentAdapter.setLoadingFlag(loadMoreEnabled);
    }

    /**
     * Handles a further page from moreListLiveData. An error code of Integer.MAX_VALUE only turns
     * refresh off, with no footer and no toast. Any other error shows the failed footer, and the
     * adapter's loading flag stays on only after a success.
     */
    private void onMoreCommentsLoaded(Resource sl) {
        finishRefresh();
        boolean hasMore = false;
        if (sl.isSuccessed()) {
            appendComments(sl);
            hasMore = true;
        } else if (sl.getErrorCode() == Integer.MAX_VALUE) {
            setRefreshEnabled(false);
        } else {
            showCommentLoadFailed();
        }
        commentAdapter.setLoadingFlag(hasMore);
    }

    /**
     * The dialog is dismissed in every case; an unfollow request is sent only when the user
     * confirms.
     */
    private void onFollowConfirmed(int userId, View v, InfoDetailUserFollowBean bean, Dialog dialog, boolean confirmed) {
        dialog.dismiss();
        if (confirmed) {
            toggleFollow(userId, false, v, bean);
        }
    }

    /**
     * A guest is sent to login with request code 3000. Unfollowing asks for confirmation with the
     * quoted user name, while following is sent at once.
     */
    private void onFollowClick(InfoDetailUserFollowBean bean, String userName, int userId, View v) {
        if (!LoginChecker.isLoggedIn()) {
            navigateToLogin();
            return;
        }
        if (bean.isHasFollow()) {
            Dialog dialog = new ConfirmCancleDialog(this, StringUtils7.quote(userName),
                    getResources().getString(StringRes6.unfollow_confirm),
                    (d, confirmed) -> onFollowConfirmed(userId, v, bean, d, confirmed));
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
        } else {
            toggleFollow(userId, true, v, bean);
        }
    }

    /**
     * Hands the playback position back to the caller so it can resume the same video. A result is
     * set only when a player with a non-empty URL exists; otherwise the screen just finishes. For
     * example, if the player is not in state 5, reports position 0, and the screen was opened with
     * VIDEO_CUR_POS 12000, the result carries 12000.
     */
    public void closeWithResult() {
        long position = 0;
        if (videoView != null) {
            String url = videoView.getmUrl();
            if (!TextUtils.isEmpty(url)) {
                position = videoView.getCurrentPosition();
                // fall back to the start position unless playback has completed
                if (videoView.getCurrentPlayState() != 5) {
                    if (position == 0) {
                        position = videoPosition;
                    }
                }
                Intent data = new Intent();
                data.putExtra("CurrentPosition", position);
                data.putExtra("KEY_PLAYER_URL_", url);
                data.putExtra("KEY_PLAYER_NEWS_ID", newsId);
                // The caller must look for Integer.MAX_VALUE as the result code, along with the
                // three extra keys above.
                setResult(Integer.MAX_VALUE, data);
            }
        }

        finish();
    }

    /**
     * Replaces the footer with the RootBean(5, 0) tip. It adds the section header if none exists
     * yet, turns off writing comments and turns off refresh, so the list cannot ask for another
     * page.
     */
    public final void showCommentNoNetwork() {
        if (commentAdapter.getData() != null && commentAdapter.getData().size() > 0
                && footerShown) {
            // Dropping the old footer before adding a new one keeps a single footer at the end of
            // the list.
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
        }
        if (!commentHeaderAdded) {
            commentAdapter.addData(new CommentRootBean(6, 0, 0, false));
            commentHeaderAdded = true;
        }
        RootBean rootBean = new RootBean(5, 0);
        commentAdapter.addData(rootBean);
        bottomLayout.setWriteComment(false);
        footerShown = true;
        commentAdapter.hideProgress();
        setRefreshEnabled(false);
    }

    /**
     * Like showCommentNoNetwork, but it adds no section header, turns load-more on instead of
     * turning refresh off, and shows a toast.
     */
    public final void showCommentLoadFailed() {
        if (commentAdapter.getData() != null && commentAdapter.getData().size() > 0
                && footerShown) {
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
        }
        RootBean emptyTip = new RootBean(5, 0);
        commentAdapter.addData(emptyTip);
        bottomLayout.setWriteComment(false);
        footerShown = true;
        commentAdapter.hideProgress();
        setLoadMoreEnabled(true);
        ToastUtils.showToast("拉取评论失败");
    }

    /**
     * The listener captures infoBottomBean, which holds the current collect state. Each tap asks
     * for the opposite state, and toggleCollect writes the new state back into the same bean on
     * success, so the next tap reverses it. Guests are sent to login.
     */
    public final void setupCollectButton(boolean isCollected) {
        CollectBottomBean infoBottomBean = new CollectBottomBean();
        infoBottomBean.setCollect(isCollected);
        bottomLayout.setCollectInfo(infoBottomBean);
        bottomLayout.setOnCollectClickListener(new NewsDetailBottomLayout.CollectClickListener() {
            @Override
            public void onCollectClick(View v) {
                if (!LoginChecker.isLoggedIn()) {
                    goToLogin(DianDianImageActivity.this);
                    return;
                }
                boolean collect = infoBottomBean.isCollect();
                if (collect) {
                    toggleCollectFromBottom(DianDianImageActivity.this, getNewsId(DianDianImageActivity.this),
                            false, v, infoBottomBean);
                } else {
                    toggleCollectFromBottom(DianDianImageActivity.this, getNewsId(DianDianImageActivity.this),
                            true, v, infoBottomBean);
                }
            }
        });
    }

    /**
     * Shows the loading dialog and dismisses it in both callbacks. Only a result code of 200
     * changes the state; any other code shows the server message, or a default text when that
     * message is empty. A failed request shows a message chosen by the requested direction.
     */
    public final void toggleCollect(String newsId, boolean collect, View v, CollectBottomBean infoBottomBean) {
        showLoadingDialog();
        viewModel.updateAttentionByKey(newsId, collect, new ResultCallback11<CollectResult>() {
            @Override
            public void onSuccess(CollectResult result) {
                dismissLoading();
                String message;
                if (200 == result.getCode()) {
                    infoBottomBean.setCollect(collect);
                    bottomLayout.bindCollectState(v, infoBottomBean);
                    message = !collect ? getResources().getString(StringRes6.collect_cancel_success)
                            : getResources().getString(StringRes6.collect_success);
                } else {
                    message = result.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = getResources().getString(StringRes6.collect_error);
                    }
                }
                ToastUtils.showToast(message);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                ToastUtils.showToast(!collect ? getResources().getString(StringRes6.collect_cancel_failed)
                        : getResources().getString(StringRes6.collect_failed));
            }
        });
    }

    /**
     * Unlike toggleCollect, this checks no result code: any onSuccess flips the bean and redraws
     * the follow view, and onFailed leaves it unchanged and shows a toast.
     */
    public final void toggleFollow(int userId, boolean follow, View v, InfoDetailUserFollowBean bean) {
        showLoadingDialog();
        viewModel.updateAttention(userId, follow, new ResultCallback11<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult data) {
                dismissLoading();
                bean.setHasFollow(follow);
                followView.updateFollowState(v, bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                dismissLoading();
                ToastUtils.showToast(!follow ? getResources().getString(StringRes6.unfollow_failed)
                        : getResources().getString(StringRes6.follow_failed));
            }
        });
    }

    /**
     * Uses request code 3000; this class's onActivityResult acts only on 1001, so the login result
     * is not handled here.
     */
    public final void navigateToLogin() {
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(this, 3000);
    }

    public final void setRelatedVisible(boolean visible) {
        relatedLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Must run after initViews, because it hands the header to commentAdapter. The header is
     * inflated against the RecyclerView for layout params but not attached, and the adapter shows
     * it above all data items. Tags start hidden until showArticleDetail finds labels or keywords.
     */
    public final void addHeaderView(RecyclerView recyclerView) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View header = inflater.inflate(LayoutRes4.header_news_detail, recyclerView, false);
        contentWebView = header.findViewById(ViewIds5.web_content);
        contentWebView.setOnElementClick(this);
        commentAdapter.setHeaderView(header);
        authorNameView = header.findViewById(ViewIds5.author_name);
        publishTimeView = header.findViewById(ViewIds5.publish_time);
        commentTitleView = header.findViewById(ViewIds5.comment_title);
        commentTitleView.setText(StringRes6.comment_title);
        relatedLayout = header.findViewById(ViewIds5.related_layout);
        tagLayout = header.findViewById(ViewIds5.tag_layout);
        tagLayout.setTagCheckedMode(0);
        tagAdapter = new TagAdapter(this);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setVisibility(View.GONE);
        titleView = findViewById(ViewIds5.news_title);
        followView = findViewById(ViewIds5.user_follow_view);
    }

    /**
     * The click listener captures the same followBean that toggleFollow updates, so the next tap
     * reads the current follow state rather than the value from load time.
     */
    public final void setupAuthorInfo(int userId, String authorName, String publishDate, String authorAvatar, boolean isFollowed) {
        InfoDetailUserFollowBean followBean = new InfoDetailUserFollowBean();
        followBean.setUserHeadImg(authorAvatar);
        followBean.setTime(publishDate);
        followBean.setUserName(authorName);
        followBean.setUserId(String.valueOf(userId));
        followBean.setHasFollow(isFollowed);
        followBean.setStatus(reviewFlag);
        followView.setUserInfo(followBean);
        followView.setOnFollowClickListener(v ->
                onFollowClick(followBean, authorName, userId, v));
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_news_detail;
    }

    /**
     * Depends on commentAdapter, commentList and likeButton from initViews and on viewModel from
     * onPostInit. It also calls addHeaderView, so header views such as contentWebView exist only
     * after this runs.
     */
    @Override
    public void initData() {
        findView(ViewIds5.back).setOnClickListener(this);
        findView(ViewIds5.share).setOnClickListener(this);
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(v -> onPageRetry(v));
        }
        commentAdapter.setOnItemClickListener(this);
        commentAdapter.setOnElementClickListener(this);
        commentAdapter.setOnItemChildClickListener(this);
        commentAdapter.setOnItemLongClickListener(this);
        commentList.addOnItemTouchListener(this);
        addHeaderView(commentList);
        // A picked report reason closes the dialog. Guests are sent to login; otherwise the report
        // is submitted for this news id with type 5.
        tipOffDialog = new TipOffDialog(context);
        tipOffDialog.setListener(new DialogCallback<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason data, int position) {
                getTipOffDialog(DianDianImageActivity.this).dismiss();
                if (UserSession.getUserInfo() == null) {
                    LoginChecker.toLogin(DianDianImageActivity.this);
                    return;
                }
                getDetailViewModel(DianDianImageActivity.this)
                        .submitReport(data, getNewsId(DianDianImageActivity.this), 5);
            }
        });
        // The reasons arrive through the reportReasons observer below and are passed to
        // showReportReasons, which fills tipOffDialog.
        viewModel.loadPrimaryReportReasons();
        likeButton.setOnClickListener(this);
        // A success with no news inside is treated as empty, which only hides the loading view; an
        // error also shows a failure toast.
        viewModel.articleLiveData.observe(this, new ResultObserver2<ArticleDetailBean>() {
            @Override
            public void onError(int code, String msg) {
                onArticleLoadFailed();
            }

            @Override
            public void onSuccess(ArticleDetailBean result) {
                if (result != null && result.getNews() != null) {
                    showArticleDetail(result);
                } else {
                    onArticleLoadEmpty();
                }
            }
        });
        viewModel.listLiveData.observe(this, sl -> onCommentsLoaded(sl));
        viewModel.moreListLiveData.observe(this, sl -> onMoreCommentsLoaded(sl));
        // Errors are ignored, so the dialog keeps whatever reasons it had, and shareArticle asks
        // again when it finds none.
        viewModel.reportReasons.observe(this, new ResultObserver2<List<ReportAuthorReason>>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(List<ReportAuthorReason> data) {
                showReportReasons(data);
            }
        });
    }

    /**
     * Transparent status bar without fitting the window, so content draws underneath it; the font
     * shade follows isStatusBarDarkFont.
     */
    @Override
    public void initStatusBar() {
        StatusBarHelper.with(this).statusBarColor(ColorRes2.transparent).darkFont(isStatusBarDarkFont())
                .fitsWindow(false).apply();
    }

    // mode 0 likes the article, mode 1 likes the comment with the given id
    public void updateLikeState(int mode, int tag, int sed, boolean isLike) {
        // In mode 1, tag is the comment id and sed its adapter data position (header view not
        // counted); mode 0 ignores both.
        switch (mode) {
            case 0:
                likeIcon.setImageResource(isLike ? DrawableRes3.ic_liked : DrawableRes3.ic_like);
                // Only liking changes the count and broadcasts it. An unlike just resets the icon
                // and the tag.
                if (isLike) {
                    LoginChecker.playLikeAnimation(this, likeIcon);
                    int oldLike = 0;

                    String likeCount = likeCountView.getText().toString();
                    if (!TextUtils.isEmpty(likeCount)) {
                        // The count is read back from the displayed text when it is a plain
                        // integer, and otherwise taken from the article. Empty text counts as 0,
                        // and "12" becomes 13.
                        oldLike = NumberUtils.toInt(likeCount, article != null ? article.getLikeCount() : 0);
                    }
                    int newLikeCount = oldLike + 1;
                    likeCountView.setText(newLikeCount > 0 ?
                            StringUtils6.formatCount(newLikeCount, this) : "");
                    likeCountView.setSelected(isLike);
                    likeButton.setTag(true);
                    // Posts the article id on KEY_NEWS_LIKE so other observers of that key learn
                    // about the like.
                    LiveEventBus.get("KEY_NEWS_LIKE", String.class)
                            .post(viewModel.getArticleId());
                } else {
                    likeIcon.setTag(false);
                }
                break;
            case 1:
                List<ItemTyped> adapterItems = commentAdapter.getData();
                // A position past the end of the data means the list changed since the click, so
                // nothing is updated.
                if (StringUtils6.isEmpty(adapterItems) || sed >= adapterItems.size()) {
                    break;
                }
                ItemTyped itemTyped = commentAdapter.getItem(sed);
                // When the item at sed is not a comment, every item is searched for the id.
                // commentListIndex counts all items, so adding the header count gives a layout
                // position: with one header view and the match at index 4, the holder at layout
                // position 5 is looked up.
                if (itemTyped == null || !(itemTyped instanceof CommitBean)) {
                    CommitBean publisherComment = null;
                    int commentListIndex = 0;
                    int commentId = tag;
                    for (ItemTyped viewType : adapterItems) {
                        boolean found = false;
                        if (viewType instanceof CommitBean) {
                            publisherComment = (CommitBean) viewType;
                            if (publisherComment.getId() == commentId) {
                                found = true;
                            }
                        }
                        if (found) {
                            RecyclerView.ViewHolder holder = commentList.findViewHolderForLayoutPosition(
                                    commentAdapter.getHeaderLayoutCount() + commentListIndex);
                            publisherComment.setLike(isLike);
                            // Liking adds one to the count; a false isLike leaves the count
                            // unchanged and only clears the flag.
                            publisherComment.setLikeCount(publisherComment.getLikeCount() + (isLike ? 1 : 0));
                            if (holder != null) {
                                commentAdapter.bindLikeState(publisherComment, (BaseViewHolder2) holder);
                            } else {
                                commentAdapter.notifyItemChanged(sed);
                            }
                        }
                        commentListIndex++;
                    }
                } else {
                    CommitBean commitBean = (CommitBean) itemTyped;
                    // If the id at this position no longer matches the tapped comment, the item is
                    // left as it is.
                    if (commitBean.getId() == tag) {
                        // Data positions do not count the adapter's header view but layout
                        // positions do, hence the added header count. A visible holder is rebound
                        // in place; otherwise only that item is marked changed.
                        RecyclerView.ViewHolder holder = commentList.findViewHolderForLayoutPosition(
                                commentAdapter.getHeaderLayoutCount() + sed);
                        commitBean.setLike(isLike);
                        commitBean.setLikeCount(commitBean.getLikeCount() + (isLike? 1 : 0));
                        if (holder != null) {
                            commentAdapter.bindLikeState(commitBean, (BaseViewHolder2) holder);
                        } else {
                            //说明不在可见范围
                            commentAdapter.notifyItemChanged(sed);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the header, author row, collect and share state, video player, like state and tags,
     * then puts related articles at the top of the list. Comments are requested with
     * viewModel.refresh only at the end, after article is set, because showAllCommentsLoaded and
     * onActivityResult read the article's comment count.
     */
    public void showArticleDetail(ArticleDetailBean bean) {
        if (loadingView != null) {
            loadingView.hide();
        }
        hidePlaceholder();
        article = bean.getNews();
        HtmlParseData parseData = bean.getHtmlParseData();
        if (article != null) {
            setupAuthorInfo(article.getUserId(), article.getNickName(), article.getCreatedDate(),
                    article.getHeadImgUrl(), article.isAttention());
            setupCollectButton(article.isFavorites());
            article.setItemType(2);
            contentWebView.setDocHtml(parseData);
            int commentStatus = article.getCommentStatus();
            shareParams = new ShareParams(article.getTitle(), article.getWebShareUrl(),
                    article.getPreview(), article.getImgUrl(), article.getWebShareUrl(),
                    article.getId(), "1");
            // The bottom bar receives the article's comment status and this screen's news id.
            bottomLayout.setNewsInfoWithExtra(commentStatus, newsId, "",
                    article.isFavorites(), "1");
            bottomLayout.setShareSdkParamBean(shareParams);
            bottomLayout.setOnShareClickListener(new NewsDetailBottomLayout.ShareClickListener() {
                @Override
                public void onShareClick(View v) {
                    shareArticle();
                }
            });
            // A new controller with its components is built on every call and then attached to the
            // player.
            videoController = new NewsVideoController(this);
            CompleteView completeView = new CompleteView(this);
            NewsErrorView errorView = new NewsErrorView(this);
            NewsPrepareView prepareView = new NewsPrepareView(this);
            prepareView.setClickStart();
            NewsTitleView titleView = new NewsTitleView(this);
            titleView.setPortratHintBack(true);
            titleView.setTitle("");
            titleView.setOnBackListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeWithResult();
                }
            });
            NewsVodControlView controlView = new NewsVodControlView(this);
            videoController.addControlComponent(completeView);
            videoController.addControlComponent(errorView);
            videoController.addControlComponent(prepareView);
            videoController.addControlComponent(titleView);
            videoController.addControlComponent(controlView);
            videoController.addControlComponent(new NewsGestureView(this));
            videoController.setAdaptCutout(true);
            videoController.setCanChangePosition(true);
            videoView.setVideoController(videoController);
            // Only player state 11 calls ScreenManager.show; every other player state calls hide,
            // so leaving that state always hides it again.
            videoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {
                    if (11 == playerState) {
                        ScreenManager.getInstance().show(getContextForPlay(DianDianImageActivity.this));
                    } else {
                        ScreenManager.getInstance().hide(
                                getContextForRelease(DianDianImageActivity.this));
                    }
                }

                @Override
                public void onPlayStateChanged(int playState) {
                }
            });
            videoView.setVisibility(View.VISIBLE);
            // Playback starts from the position handed in by the opener, which is 0 when
            // VIDEO_CUR_POS was absent.
            videoView.skipPositionWhenPlay(videoPosition);
            if (!TextUtils.isEmpty(article.getImgUrl())) {
                ImageView thumb = (ImageView) videoController.findViewById(ViewIds5.thumb);
                ImageLoader.loadThumbnailImage(this, article.getImgUrl(), thumb);
                ImageView videoBgView = videoView.getVideoBgView();
                if (videoBgView != null) {
                    ImageLoader.loadImage(this, article.getImgUrl(), videoBgView);
                }
            }
            // The stream is played through the URL returned by ProxyCacheHelper. It starts on its
            // own only on Wi-Fi; otherwise the user taps the prepare view to start it.
            if (!TextUtils.isEmpty(article.getPlayUrl())) {
                String proxyUrl = ProxyCacheHelper.get(context).getProxyUrl(article.getPlayUrl());
                videoView.setUrl(proxyUrl);
                if (NetworkUtils.isWifi()) {
                    videoView.start();
                }
                controlView.setMute(false);
            }
            authorNameView.setText(article.getNickName());
            publishTimeView.setText(article.getCreatedDate());
            this.titleView.setText(article.getTitle());
            // A count of zero or less shows no text instead of "0".
            likeCountView.setText(article.getLikeCount() > 0 ? StringUtils6.formatCount(article.getLikeCount(), this) : "");
            likeCountView.setSelected(article.isLike());
            likeIcon.setImageResource(article.isLike() ? DrawableRes3.ic_liked : DrawableRes3.ic_like);
            // An already liked article makes the like button unclickable. The Boolean tag mirrors
            // the liked state and is read by onViewClick before it sends a like.
            likeButton.setClickable(!article.isLike());
            likeButton.setTag(article.isLike());
            String keywords = article.getKeywords();
            // Keywords are split on commas. Labels win over keywords, and with neither the tag row
            // stays hidden.
            List keywordList = StringUtils6.toList(StringUtils6.split(keywords, ","));
            List<IndexLableDetailBean> labels = article.getLabels();
            if (labels != null && labels.size() != 0) {
                tagLayout.setVisibility(View.VISIBLE);
                tagAdapter.setTags(labels);
            } else if (keywordList != null && keywordList.size() != 0) {
                tagLayout.setVisibility(View.VISIBLE);
                tagAdapter.setTags(keywordList);
            } else {
                tagLayout.setVisibility(View.GONE);
            }
        }
        // Related articles go first in the adapter data, directly under the header view, and
        // setSkipCount receives how many of those leading items there are.
        List<ItemTyped> data = new ArrayList<>();
        List<ArticleBean> currentNews = bean.getCurrentNews();
        if (!StringUtils6.isEmpty(currentNews)) {
            setRelatedVisible(true);
            findView(ViewIds5.recycler_view).setVisibility(View.VISIBLE);
            data.addAll(currentNews);
            commentAdapter.setSkipCount(currentNews.size());
        } else {
            setRelatedVisible(false);
        }
        // allItems accumulates across calls, and onActivityResult compares the adapter size
        // against it.
        allItems.addAll(data);
        commentAdapter.addData(data);
        commentAdapter.notifyDataSetChanged();
        viewModel.refresh();
    }

    /**
     * Only hides the loading skeleton; unlike onArticleLoadFailed, no message is shown.
     */
    public void onArticleLoadEmpty() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    public void onArticleLoadFailed() {
        if (loadingView != null) {
            loadingView.hide();
        }
        ToastUtils.showToast(ResourceUtils.getString(StringRes6.load_failed));
    }

    /**
     * False until the article has loaded, and also whenever the article's user id differs from the
     * session user id.
     */
    public final boolean isAuthor() {
        return article != null && article.getUserId() == UserSession.getUserId();
    }

    /**
     * Guests and the article's author get the plain share. Other logged-in users get the share
     * dialog with extra items, which needs a non-empty newsId; without one, a long toast appears
     * instead.
     */
    public final void shareArticle() {
        if (!LoginChecker.isLoggedIn() || isAuthor()) {
            ShareHelper.shareSimple(this, shareParams);
        } else {
            if (!TextUtils.isEmpty(newsId)) {
                ShareHelper.showShareDialog(
                        this, shareParams,
                        false, false,
                        new TopicDetailShareDialog.OnShareItemClickListener() {
                            @Override
                            public void onItemClick(int id) {
                                // item 7 opens the report dialog
                                if (id != 6 && id == 7) {
                                    // With reasons already loaded, the report dialog opens.
                                    // Otherwise a toast asks the user to wait and the reasons are
                                    // requested, so the user has to tap the item again once they
                                    // arrive.
                                    List<ReportAuthorReason> dialogData = getTipOffDialog(DianDianImageActivity.this).getReasons();
                                    if (dialogData != null && dialogData.size() > 0) {
                                        getTipOffDialog(DianDianImageActivity.this).show();
                                    } else {
                                        showLongToast(ResourceUtils.getString(StringRes6.report_reasons_loading));
                                        getDetailViewModel(DianDianImageActivity.this).loadReportReasons();
                                    }
                                }
                            }
                        });
            } else {
                showLongToast(ResourceUtils.getString(StringRes6.share_unavailable));
            }
        }
    }

    @Override
    public void onPreCreate() {
        LifecycleAutoManager.attach(this);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    /**
     * The next page arrives through moreListLiveData and is handled in onMoreCommentsLoaded.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        viewModel.loadMore();
    }

    /**
     * Also runs on retry. It shows a shimmer skeleton over content_layout, using the night
     * background color in night mode. A PRELOAD_ID above 0 loads that article through
     * preloadArticle; otherwise the id set in onPostInit is fetched. Each call creates a new
     * comment menu helper.
     */
    @Override
    public void bindEvents() {
        View parent = findView(ViewIds5.content_layout);
        int errorColor = ColorRes2.white;
        if (AppConfig.getInstance().isNightMode()) {
            errorColor = ColorRes2.night_background;
        }
        loadingView = LoadingPopupBuilder.bind(parent)
                .load(LayoutRes4.layout_loading)
                .duration(1000)
                .shimmer(true)
                .color(errorColor)
                .angle(0)
                .show();
        int preloadArticleId = getIntent().getIntExtra("PRELOAD_ID", -1);
        if (preloadArticleId > 0) {
            viewModel.preloadArticle(preloadArticleId);
        } else {
            viewModel.fetchArticleDetail();
        }
        commentMenuHelper = new ReportAuthorPopup(this, this, 3);
    }

    /**
     * The adapter reports which view inside the row was tapped, and clickType selects the action.
     * Rows with no item are ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter2 adapter, View v, int i) {
        CommentAdapter clickedAdapter = (CommentAdapter) adapter;
        int clickType = clickedAdapter.getClickType(v);
        ItemTyped itemTyped = clickedAdapter.getItem(i);
        if (itemTyped == null) {
            return;
        }
        switch (clickType) {
            case 3:
                // like a comment
                if (UserSession.getUserInfo() == null) {
                    ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    return;
                }
                CommitBean comment = (CommitBean) itemTyped;
                // Only a comment not yet liked is sent; the list is updated at once through
                // updateLikeState, without waiting for any result, and there is no unlike from the
                // list.
                if (!comment.isLike()) {
                    viewModel.markAsReadById(comment.getId());
                    updateLikeState(1, comment.getId(), i, true);
                }
                break;
            case 6:
                // open the commenter's panel
                CpVipFloatPanelActivity.openQrCode(this, ((CommitBean) itemTyped).getUserId(), 0);
                break;
            case 5:
                // load all comments, ignoring repeated taps
                if (System.currentTimeMillis() - lastClickTime < 500L
                        || commentAdapter.isProgressVisible()) {
                    commentAdapter.hideProgress();
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                viewModel.setNotifyEnabled(commentAdapter.isSelectionFlag());
                viewModel.refresh();
                clickedAdapter.showProgress();
                break;
            case 7:
                // open the comment detail
                if (itemTyped instanceof CommitBean) {
                    selectedComment = (CommitBean) itemTyped;
                    selectedPosition = i;
                    LoginChecker.openCommentDetail(this, viewModel.getArticleId(), (Serializable) itemTyped);
                }
                break;
            case 8:
                // i + 1 converts the data position to a layout position past the header view set
                // in addHeaderView.
                View anchorView = commentAdapter.getViewByPosition(commentList, i + 1, ViewIds5.comment_more);
                if (anchorView != null && (itemTyped instanceof CommitBean)) {
                    if (commentMenuHelper != null) {
                        String commentId = String.valueOf(((CommitBean) itemTyped).getId());
                        commentMenuHelper.showReportPopup(
                                null, null, anchorView, commentId);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The view model is created here before anything else uses it. Extras set the news id, review
     * mode and start position, and the id is handed to the view model. An empty id shows a toast
     * and closes the screen; with videoView still null, closeWithResult only finishes.
     */
    @Override
    public void onPostInit() {
        super.onPostInit();
        viewModel = getViewModel(ArticleDetailViewModel2.class);
        Intent startIntent = getIntent();
        if (startIntent != null) {
            newsId = startIntent.getStringExtra("NEWS_ID");
            reviewFlag = startIntent.getStringExtra("IS_REVIEW");
            // A missing or empty IS_REVIEW means normal mode ("2"); any other value turns on
            // review mode.
            if (TextUtils.isEmpty(reviewFlag)) {
                reviewFlag = "2";
            }
            reviewMode = !"2".equals(reviewFlag);
            if (startIntent.hasExtra("VIDEO_CUR_POS")) {
                videoPosition = startIntent.getLongExtra("VIDEO_CUR_POS", 0);
            }
            viewModel.setArticleId(newsId);
        }
        if (TextUtils.isEmpty(newsId)) {
            ToastUtils.showToastRes(StringRes6.news_not_found);
            closeWithResult();
        }
    }

    /**
     * Both refresh and load-more start off and are turned on only once comments load. The comment
     * adapter starts with an empty list that later calls fill in place.
     */
    @Override
    public void initViews() {
        refreshLayout = (SmartRefreshLayout) findView(ViewIds5.refresh_layout);
        refreshLayout.setRefreshFooter(createRefreshFooter());
        refreshLayout.setEnableAutoLoadMore(true);
        initRefreshLayout();
        setLoadMoreEnabled(false);
        setRefreshEnabled(false);
        ((CommonTitleBar) findView(ViewIds5.title_bar)).setBottomLineVisible(false);
        videoView = (DKVideoView) findView(ViewIds5.video_view);
        ((CommonTitleBar) findView(ViewIds5.title_bar)).setStatusBarMode(1);
        ((CommonTitleBar) findView(ViewIds5.title_bar)).setStatusBarColor(
                getResources().getColor(ColorRes2.title_bar_color));
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentList = (RecyclerView) findView(ViewIds5.recycler_view);
        commentList.setLayoutManager(layoutManager);
        commentAdapter = new CommentAdapter(new ArrayList<>(), this);
        commentAdapter.bindToRecyclerView(commentList);
        bottomLayout = (NewsDetailBottomLayout) findView(ViewIds5.bottom_layout);
        bottomLayout.setType(1);
        bottomLayout.applyMode(2);
        // Review mode turns the whole bottom bar off.
        bottomLayout.setEnabled(reviewMode ? false : true);
        likeButton = bottomLayout.findViewById(ViewIds5.like_layout);
        likeIcon = bottomLayout.findViewById(ViewIds5.like_icon);
        likeCountView = bottomLayout.findViewById(ViewIds5.like_count);
        AppBarLayout appBarLayout = findViewById(ViewIds5.app_bar);
        // Raises the app bar to translationZ 2 when it is fully collapsed and resets it to 0 when
        // fully expanded; offsets in between return early and keep the last value. With a scroll
        // range of 300, an offset of -300 gives 2, 0 gives 0, and -150 changes nothing.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @RequiresApi(api = 21)
            @Override
            public void onOffsetChanged(AppBarLayout layout, int p2) {
                float value = 0.0F;
                if (p2 == 0) {
                    value = 0.0F;
                } else if (Math.abs(p2) >= layout.getTotalScrollRange()) {
                    value = 2;
                } else {
                    return;
                }

                layout.setTranslationZ(value);
            }
        });
    }

    /**
     * Only items of type 1 are treated as comments. Returning true consumes the long press, so no
     * click follows; any other item returns false.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter2 adapter, View view, int position) {
        CommentAdapter commentAdapter = (CommentAdapter) adapter;
        ItemTyped itemTyped = commentAdapter.getItem(position);
        if (itemTyped != null && itemTyped.getItemType() == 1) {
            CommitBean commitBean = (CommitBean) itemTyped;
            commentAdapter.getContentType(commitBean);
            selectedComment = commitBean;
            selectedPosition = position;
            showBubble(commentList, commitBean.getId());
            return true;
        }
        return false;
    }

    /**
     * The popup is built once and reused, and the tag is updated on every call so a reply targets
     * the comment just long-pressed. The offsets are the negated last touch point from
     * onInterceptTouchEvent.
     */
    public final void showBubble(View view, int commentId) {
        if (bubblePopup == null) {
            View contentView = LayoutInflater.from(this)
                    .inflate(LayoutRes4.popup_reply_bubble, null);
            bubbleView = contentView.findViewById(ViewIds5.bubble_text);
            bubblePopup = new BubblePopupWindow(contentView, bubbleView);
            bubbleView.setOnClickListener(v -> onReplyViewClick(v));
            bubblePopup.setContentClickDismiss(true);
            bubblePopup.setTouchDismissable(true);
            bubblePopup.scheduleDismiss(3000L);
        }
        bubbleView.setTag(commentId);
        bubblePopup.showAtAnchor(view, new AnchorAlignment(0, 1),
                -touchX, -touchY);
    }

    /**
     * Listens for comment-count events that match selectedComment. The reply count is only raised:
     * with sonNum 3, an event count of 5 updates the row to 5, while 2 is ignored. A like is
     * applied only when the event carries true.
     */
    @Override
    public void setupActivity(@Nullable Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState);
        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class)
                .observe(this, new Observer<CommentCountEvent>() {
                    @Override
                    public void onChanged(CommentCountEvent object) {
                        if (getSelectedComment(DianDianImageActivity.this) != null &&
                                getSelectedComment(DianDianImageActivity.this).getId() == object.getCommentId()) {
                            if (getSelectedComment(DianDianImageActivity.this).getSonNum() < object.getSonCount()) {
                                getCommentAdapter(DianDianImageActivity.this).updateReplyCount(getSelectedPosition(DianDianImageActivity.this),
                                        object.getSonCount());
                            }
                            if (object.isLiked() != null && object.isLiked() == true) {
                                getCommentAdapter(DianDianImageActivity.this).updateLikeState(getSelectedPosition(DianDianImageActivity.this),
                                        object.isLiked());
                            }
                        }
                    }

                });

        LiveEventBus.get("key_close_news_video", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String object) {
                        // openCount is incremented in onBeforeCreate and decremented here or in
                        // onDestroy. This screen closes on the event only while more than two of
                        // them have been opened.
                        if (openCount > 2) {
                            closeWithResult();
                            openCount--;
                            openCountReleased = true;
                        }
                    }

                });
    }

    /**
     * Counts every instance before it is created; onDestroy or the close event undoes it exactly
     * once.
     */
    @Override
    public boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        openCount++;
        return false;
    }

    /**
     * Checks the position against the item count first. A comment opens its detail page and
     * becomes the selected comment; a related article opens another detail screen, flagged as
     * video when its mediaType is 1.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter2 adapter, View v, int position) {
        if (adapter.getItemCount() > position) {
            ItemTyped itemTyped = ((CommentAdapter) adapter).getItem(position);
            if (itemTyped instanceof CommitBean) {
                selectedComment = (CommitBean) itemTyped;
                selectedPosition = position;
                LoginChecker.openCommentDetail(this, viewModel.getArticleId(), (Serializable) itemTyped);
            } else if (itemTyped instanceof ArticleBean) {
                LoginChecker.openNewsDetail(this, ((ArticleBean) adapter.getItem(position)).getId(),
                        ((ArticleBean) adapter.getItem(position)).getMediaType() == 1);
            }
        }
    }

    /**
     * Handles a comment posted from PersonalizedFollowActivity, which needs both the request and
     * result codes to be 1001. The result bean is converted to a CommitBean by a JSON round trip;
     * if that throws, commitBean stays null and nothing else happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (1001 == resultCode
                    && requestCode == 1001) {
                PublishCommentResBean publishCommentResBean
                        = data.getParcelableExtra("return_data");
                if (publishCommentResBean == null) {
                    return;
                }
                CommitBean commitBean = null;
                try {
                    String pushResultJson = JsonUtils.toJson2(publishCommentResBean);
                    commitBean = JsonUtils.fromJson2(pushResultJson, CommitBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (commitBean != null) {
                    // A reply to the selected comment opens that comment's detail page instead of
                    // being inserted into this list.
                    if (replyId > 0 && String.valueOf(replyId).equals(commitBean.getReplyId()) &&
                            selectedComment != null) {
                        LoginChecker.openCommentDetail(this, viewModel.getArticleId(), selectedComment);
                        return;
                    }
                    UserInfo info = UserSession.getUserInfo();
                    if (info != null) {
                        commitBean.setHeadImgUrl(info.getImg());
                    }
                    // Removes the old footer so the new one added below is the only footer.
                    if (commentAdapter.getData() != null && commentAdapter.getData().size() > 0
                            && footerShown) {
                        commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
                    }
                    // Recording the id lets appendComments drop the server's copy of this comment
                    // from later pages.
                    postedCommentIds.add(commitBean.getId());
                    // With no section header yet, the header is added with the article's comment
                    // count plus one, followed by the new comment.
                    if (!commentHeaderAdded) {
                        commentAdapter.addData(new CommentRootBean(6, 0, article.getCommentCount() + 1));
                        commentAdapter.addData(commitBean);
                        commentHeaderAdded = true;
                    } else {
                        // Otherwise the comment goes in front of the pendingComments block, right
                        // under the section header. For example, 2 related articles, the header
                        // and 3 comments give size 6 once the footer is removed, so 6 - 3 = 3 puts
                        // it first. It is inserted only when the adapter holds more than the
                        // related articles.
                        if (commentAdapter.getData() != null && commentAdapter.getData().size() > allItems.size()) {
                            commentAdapter.addData(commentAdapter.getData().size() - pendingComments.size(), commitBean);
                        }
                    }
                    // The footer is added back, and pendingComments grows so the next post
                    // computes the same position again.
                    commentAdapter.addData(new RootBean(5, 1));
                    footerShown = true;
                    bottomLayout.setWriteComment(true);
                    pendingComments.add(commitBean);
                }
            }
        }
    }

    /**
     * Back goes through closeWithResult so the caller still receives the playback position.
     */
    @Override
    public void onBackPressed() {
        closeWithResult();
    }

    /**
     * Releases openCount unless the close event already did. It reports a page view when an
     * article was loaded, then releases the player and the web view; each release catches its own
     * exception, so one failure does not stop the other.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!openCountReleased) {
            openCount--;
        }
        if (article != null) {
            UmengUtil.reportPageView(context, article.getId(), -1, "video");
        }
        if (videoView != null) {
            try {
                videoView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (contentWebView != null) {
            try {
                contentWebView.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Records the coordinates of every touch on the list for showBubble, and returns false so rows
     * still receive the event.
     */
    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent
            motionEvent) {
        touchX = (int) motionEvent.getX();
        touchY = (int) motionEvent.getY();
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (contentWebView != null) {
            contentWebView.onPause();
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }

    /**
     * Orientation handling of the video controller is on only between onResume and onStop; the
     * player and web view are resumed here too.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (videoController != null) {
            videoController.setEnableOrientation(true);
        }
        if (videoView != null) {
            videoView.resume();
        }
        if (contentWebView != null) {
            contentWebView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoController != null) {
            videoController.setEnableOrientation(false);
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
    }

    /**
     * Handles taps inside the HTML body. Type 2 opens the image preview at the tapped position,
     * with share details when shareParams exists, and needs a non-empty list. Type 1 opens the URL
     * in a web screen. Other types are ignored.
     */
    @Override
    public void onResult(String url, int type, int position, List<String> posList) {
        if (type == 2) {
            if (!StringUtils6.isEmpty(posList)) {
                if (shareParams != null) {
                    String title = shareParams.getTitle();
                    String url2 = shareParams.getUrl();
                    String description = shareParams.getDescription();
                    // Title, URL and description are read before reset() is called on shareParams.
                    shareParams.reset();
                    LoginChecker.previewImages(this, posList, position, title, url2,
                            description, shareParams.getThumbnail(), article.getId(), "1");
                } else {
                    LoginChecker.previewImages(this, posList, position);
                }
            }
        } else if (type == 1) {
            WebActivity.startWebActivityWithBack(this, url, "",
                    true, true, 0);
        }
    }

    /**
     * In review mode every click here, including back, is ignored. A like vibrates, sends guests
     * to login, and shows the liked icon at once. The request goes out only when the button's tag
     * is a Boolean false, which showArticleDetail sets for an article not yet liked. Exceptions
     * are printed and swallowed.
     */
    @Override
    public void onViewClick(View v) {
        try {
            int id = v.getId();
            if (reviewMode) {
                return;
            }
            if (id == ViewIds5.like_layout) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                if (UserSession.getUserInfo() == null) {
                    ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    return;
                }
                likeIcon.setImageResource(DrawableRes3.ic_liked);
                if (likeButton.getTag() != null && !((Boolean) likeButton.getTag())) {
                    likeButton.setTag(true);
                    viewModel.markAsRead();
                    updateLikeState(0, 0, 0, true);
                }
            } else if (id == ViewIds5.share_icon || id == ViewIds5.share) {
                if (shareParams == null) {
                    return;
                }
                shareArticle();
            } else if (id == ViewIds5.back) {
                closeWithResult();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the editor for result with request code 1001. replyId is stored so onActivityResult
     * can tell a reply from a new top-level comment.
     */
    public final void startReply(int id) {
        Intent intent = new Intent(this, PersonalizedFollowActivity.class);
        intent.putExtra("news_id", viewModel.getArticleId());
        replyId = id;
        intent.putExtra("reply_id", String.valueOf(id));
        intent.putExtra("RESOURCE_TYPE", "1");
        intent.putExtra("type", 1);
        startActivityForResult(intent, 1001);
    }

    /**
     * A null or empty list keeps whatever reasons the dialog already has.
     */
    public void showReportReasons(List<ReportAuthorReason> items) {
        if (items == null) {
            return;
        }
        if (items.size() == 0) {
            return;
        }
        tipOffDialog.setReasons(items);
    }

    /**
     * Replaces the comment block after a full load. It drops the footer and the previous
     * pendingComments, adds the section header once with the article's comment count, appends the
     * loaded list, and ends with a footer flagged 1 when comments exist and 0 otherwise.
     */
    public final void showAllCommentsLoaded(Resource<List<CommitBean>> l2) {
        List<CommitBean> commentList = l2.getData();
        List<ItemTyped> adapterData = commentAdapter.getData();
        if (adapterData.size() > 0 && footerShown) {
            adapterData.remove(adapterData.size() - 1);
        }
        if (!pendingComments.isEmpty()) {
            adapterData.removeAll(pendingComments);
        }
        if (!commentHeaderAdded) {
            adapterData.add(new CommentRootBean(6, 0, article.getCommentCount()));
            commentHeaderAdded = true;
        }
        int start = adapterData.size();
        adapterData.addAll(commentList);
        RootBean emptyTip = new RootBean(5,
                !commentList.isEmpty() ? 1 : 0);
        adapterData.add(emptyTip);
        bottomLayout.setWriteComment(true);
        footerShown = true;
        // Items were removed and added above, so the whole list is refreshed.
        commentAdapter.notifyDataSetChanged();
        // pendingComments now refers to the same list object returned in the resource.
        // postedCommentIds is cleared because the loaded list comes straight from the server.
        pendingComments = commentList;
        postedCommentIds.clear();
    }

    /**
     * Appends a further page. It removes comments already inserted locally, moves the footer to
     * the end again, and adds the new comments to pendingComments so a later reload removes them
     * too.
     */
    public final void appendComments(Resource<List<CommitBean>> l2) {
        List<CommitBean> result = l2.getData();
        // The loop runs backwards so that removing by index does not shift items still to be
        // checked: with ids [7, 8, 9] and 8 posted locally, index 1 goes and [7, 9] remains.
        for (int i = result.size() - 1; i >= 0; i--) {
            if (postedCommentIds.contains(result.get(i).getId())) {
                result.remove(i);
            }
        }
        if (commentAdapter.getData() != null && commentAdapter.getData().size() > 0
                && footerShown) {
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
        }
        pendingComments.addAll(result);
        commentAdapter.addData(result);
        RootBean rootBean = new RootBean(5, 1);
        commentAdapter.addData(rootBean);
        bottomLayout.setWriteComment(true);
        footerShown = true;
    }

    /**
     * The static helpers from here on take an activity and forward to it or return one of its
     * fields; the anonymous listeners above call back into the screen through them.
     */
    public static void goToLogin(DianDianImageActivity activity) {
        activity.navigateToLogin();
    }

    public static void toggleCollectFromBottom(DianDianImageActivity activity, String newsId, boolean collect,
                                               View v, CollectBottomBean infoBottomBean) {
        activity.toggleCollect(newsId, collect, v, infoBottomBean);
    }

    public static void performShare(DianDianImageActivity activity) {
        activity.shareArticle();
    }

    public static NewsDetailBottomLayout getBottomLayout(DianDianImageActivity activity) {
        return activity.bottomLayout;
    }

    public static InfoDetailUserFollowView getFollowView(DianDianImageActivity activity) {
        return activity.followView;
    }

    public static ArticleDetailViewModel2 getDetailViewModel(DianDianImageActivity activity) {
        return activity.viewModel;
    }

    public static String getNewsId(DianDianImageActivity activity) {
        return activity.newsId;
    }

    public static TipOffDialog getTipOffDialog(DianDianImageActivity activity) {
        return activity.tipOffDialog;
    }

    public static CommentAdapter getCommentAdapter(DianDianImageActivity activity) {
        return activity.commentAdapter;
    }

    /**
     * Both context helpers return the same activity context, one for showing and one for hiding
     * through ScreenManager.
     */
    public static Context getContextForPlay(DianDianImageActivity activity) {
        return activity.getActivityContext();
    }

    public static Context getContextForRelease(DianDianImageActivity activity) {
        return activity.getActivityContext();
    }

    public static int getSelectedPosition(DianDianImageActivity activity) {
        return activity.selectedPosition;
    }

    public static CommitBean getSelectedComment(DianDianImageActivity activity) {
        return activity.selectedComment;
    }
}
