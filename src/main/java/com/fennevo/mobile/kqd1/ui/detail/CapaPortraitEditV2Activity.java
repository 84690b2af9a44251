/*
 * Shows one article's detail page: the article HTML sits in a RecyclerView header view, and the
 * adapter rows under it hold related articles, a comment-count row, comments and a trailing
 * RootBean(5, …) row. onPostInit reads the article id and review flag from the Intent, initViews
 * and initData find views and wire listeners, and bindEvents starts the load through
 * ArticleDetailViewModel, whose LiveData results reach bindArticleDetail, onCommentsRefreshed and
 * onCommentsLoadedMore. Comment rows depend on fields that must stay in step: hasFooterItem marks
 * the trailing row that is removed before anything is appended, commentsAdded guards the single
 * count row, and localComments and addedCommentIds track comments posted here so later loads can
 * drop duplicates. Likes, follows, collecting, reports, sharing and the floating-window store go
 * through the view model and static helpers, and a static counter closes surplus copies of the
 * page on a bus event.
 */
package com.fennevo.mobile.kqd1.ui.detail;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.base.user.bean.AttentionResult;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.utils.JsonUtils;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.baselib.widget.input.SimpleInputView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.dialog.CommonTipSingleDialog;
import com.fennevo.mobile.common.sharesdk.ShareHelper;
import com.fennevo.mobile.common.webview.HtmlWebView;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.FollowLayout;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.common.widget.dialog.ConfirmCancleDialog;
import com.fennevo.mobile.kqd1.data.ArticleBean;
import com.fennevo.mobile.kqd1.data.ArticleDetailBean;
import com.fennevo.mobile.kqd1.data.CommentRootBean;
import com.fennevo.mobile.kqd1.data.CommitBean;
import com.fennevo.mobile.kqd1.data.RootBean;
import com.fennevo.mobile.kqd1.ui.community.bean.DeleteTopicDetial;
import com.fennevo.mobile.kqd1.ui.home.bean.CollectBottomBean;
import com.fennevo.mobile.kqd1.ui.home.bean.IndexLableDetailBean;
import com.fennevo.mobile.kqd1.ui.home.bean.InfoDetailUserFollowBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishCommentResBean;
import com.fennevo.mobile.kqd1.ui.home.widget.DeleteImgDialog;
import com.fennevo.mobile.kqd1.ui.home.widget.InfoDetailUserFollowView;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.fennevo.mobile.kqd1.widget.FlowTagLayout;
import com.fennevo.mobile.kqd1.widget.MyLinearLayoutManager;
import com.fennevo.mobile.kqd1.widget.NewsDetailBottomLayout;
import com.fennevo.mobile.kqd1.widget.TagAdapter;
import com.fennevo.mobile.kqd1.widget.TipOffDialog;
import com.fennevo.mobile.kqd1.widget.TopicCommentDialog;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.AppContext;
import com.app.mobile1.ArticleDetailViewModel;
import com.app.mobile1.ResultCallback11;
import com.app.mobile1.CollectResult;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.CommentCountEvent;
import com.app.mobile1.DebouncedClickListener;
import com.app.mobile1.DialogCallback;
import com.app.mobile1.DialogStyleRes;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.DrawableResIds;
import com.app.mobile1.FeedAdapter;
import com.app.mobile1.FloatPermissionManager;
import com.app.mobile1.HtmlParseData;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ItemTyped;
import com.app.mobile1.Resource;
import com.app.mobile1.LoadState;
import com.app.mobile1.LoadingPopup;
import com.app.mobile1.LoadingPopupBuilder;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.NetworkUtils;
import com.app.mobile1.PublishCommentController;
import com.app.mobile1.ReportAuthorPopup;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ResultCallback3;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.ShareParams;
import com.app.mobile1.SharedIntStore;
import com.app.mobile1.AppConfig;
import com.app.mobile1.StringRes6;
import com.app.mobile1.StringUtils6;
import com.app.mobile1.StringUtils7;
import com.app.mobile1.SuspensionWindowStore;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.TradeRecord;
import com.app.mobile1.UmengUtil;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.Router;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 资讯详情页（竖屏）
 */
@Route(path = "/INFORMATION/CapaPortraitEditV2Activity")
public class CapaPortraitEditV2Activity extends BaseRefreshActivity
        implements ResultCallback3, BaseQuickAdapter2.OnItemChildClickListener, BaseQuickAdapter2.OnItemClickListener, BaseQuickAdapter2.OnItemLongClickListener {

    /**
     * Shared by every instance of this page. It goes up in onBeforeCreate and down in the
     * close-event handler, or in onDestroy for pages closed any other way.
     */
    public static int activityOpenCount = 0;

    /**
     * Set only when the close-news bus event finishes this page, which has already lowered
     * activityOpenCount; onDestroy reads it so the same page is not counted down twice.
     */
    private boolean closedByEvent = false;

    //新闻ID
    public String newsId = "";

    //内容容器
    public ViewGroup contentContainer;

    //回复输入
    public SimpleInputView inputView;

    /**
     * Lives in the header view built by setupHeader and is null until then, which is why onPause,
     * onResume and onDestroy check it before forwarding to it.
     */
    public HtmlWebView htmlWebView;

    //相关资讯、评论...
    public RecyclerView recyclerView;

    //下拉刷新
    public SmartRefreshLayout refreshLayout;

    //顶部
    public CommonTitleBar titleBar;
    /**
     * headerAvatar and nicknameView fade with the scroll in updateTitleBar; setupUserFollow loads
     * the author's image and name into them and makes both open the author's home page.
     */
    public ImageView headerAvatar;
    /**
     * updateTitleBar sets this to GONE while the title or author block is the first child of the
     * list.
     */
    public ImageView headerAvatarSmall;
    public TextView nicknameView;
    public ImageView backButton;
    public ImageView shareButton;
    /**
     * Title-bar follow button; its click goes through onFollowClick, and updateTitleBar selects,
     * fades and hides it from the author's follow state.
     */
    public FollowLayout followLayout;
    /**
     * Floating-window toggle; its icon comes from setFavoriteIcon, and bindArticleDetail attaches
     * the click that adds or removes the article in SuspensionWindowStore.
     */
    public ImageView favoriteButton;

    //顶部展开状态 右侧菜单布局
    public LinearLayout rightActionsLayout;

    /**
     * Set to GONE by updateTitleBar while the title or author block is at the top of the list.
     */
    public LinearLayout rightSecondaryLayout;

    /**
     * Title-bar spinner shown while a comment sort reload runs; the comment result handlers and
     * the click guards hide it again.
     */
    public ProgressBar loadingBar;

    //发表者信息
    public InfoDetailUserFollowView userFollowView;

    //缺省显示
    public PlaceholderView placeholderView;

    //加载控件
    public LoadingPopup loadingPopup;

    //底部按钮
    public NewsDetailBottomLayout bottomLayout;

    /**
     * Article title inside the header view, filled from the parsed HTML data rather than from the
     * article bean.
     */
    public TextView titleView;

    //点赞
    public View likeView;

    /**
     * Shows one of the two drawables chosen by setLikeIcon; updateLikeState also plays the like
     * animation on it.
     */
    public ImageView likeIcon;

    //赞数
    public TextView likeCountView;

    //底部评论数
    public TextView commentCountView;

    //评论数
    public TextView commentLabel;

    //标签
    public FlowTagLayout tagLayout;
    /**
     * Gets either the article labels or, when there are none, the comma-split keywords in
     * bindArticleDetail.
     */
    public TagAdapter tagAdapter;

    /**
     * One adapter holds every row under the header: related articles, the count row, comments and
     * the trailing RootBean(5, …) row. It is created in initData, so every method that touches it
     * needs initData to have run.
     */
    public FeedAdapter commentAdapter;
    /**
     * Assigned in onPostInit and used for every network action on the page; its LiveData fields
     * are observed in initData.
     */
    public ArticleDetailViewModel viewModel;

    //当前点击位置
    public int clickedPosition;

    /**
     * Copy of the rows built on each bindArticleDetail call, the related-article block.
     * onPublishResult compares the adapter size with it to tell whether comment rows already
     * follow.
     */
    public List<ItemTyped> currentItems = new ArrayList<>();

    //当前评论
    public CommitBean selectedComment = null;

    //接口返回的图文数据
    public ArticleBean article;

    //发布评论
    public PublishCommentController commentPublisher;

    /**
     * Built in bindArticleDetail from the article; while it is null, share clicks do nothing and
     * image previews open without share data.
     */
    public ShareParams shareParams = null;

    /**
     * Ids of comments posted here since the last full comment load; appendLoadedComments drops
     * incoming comments with these ids, and applyLoadedComments clears the list.
     */
    public List<Integer> addedCommentIds = new ArrayList<>();

    //作者信息及关注状态
    public InfoDetailUserFollowBean userFollowInfo;

    /**
     * Last detail result from the view model, kept so onResume can redraw the floating-window
     * icon.
     */
    public ArticleDetailBean articleDetail;

    /**
     * True when the IS_REVIEW extra is anything other than "2"; it blocks the share button and
     * onViewClick and disables the bottom bar.
     */
    public boolean isReview = false;

    /**
     * Its selected index mirrors the adapter's hasMoreData flag, 1 for true and 0 for false, and
     * that flag is pushed into the view model before each comment reload.
     */
    public Selector commentSortSelector;

    //最后一次点击时间
    public long lastClickTime;


    /**
     * Handles the publish callback. The input always closes first; only request code 1001, the
     * code set by onInputComment and setReplyTo, with a PublishCommentResBean payload goes on. The
     * bean becomes a CommitBean through a JSON round trip, so only fields named alike in both
     * classes carry over. A failed conversion or any later exception ends the method with no row
     * added.
     */
    private void onPublishResult(int code, int msg, Object obj) {
        inputView.setVisibility(View.GONE);
        inputView.hideEmojiPanel();

        try {
            if (obj == null || code != 1001) return;

            PublishCommentResBean resBean = obj instanceof PublishCommentResBean
                    ? (PublishCommentResBean) obj : null;
            if (resBean == null) return;

            //转 评论 实体
            CommitBean comment = null;
            try {
                comment = JsonUtils.fromJson2(JsonUtils.toJson2(resBean), CommitBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (comment == null) return;
            // A reply to the comment chosen through setReplyTo is not inserted into the list; that
            // comment's detail page opens instead. This needs pendingReplyId positive, equal to
            // the response's reply id as a string, and selectedComment still set.
            if (pendingReplyId > 0 && String.valueOf(pendingReplyId).equals(comment.getReplyId()) && selectedComment != null) {
                LoginChecker.openCommentDetail(this, viewModel.getArticleId(), selectedComment);
                return;
            }

            //设置头像
            UserInfo info = UserSession.getUserInfo();
            if (null != info) {
                comment.setHeadImgUrl(info.getImg());
            }

            // The trailing RootBean(5, …) row comes off so the new comment and a fresh trailing
            // row can be appended after the existing rows.
            if (commentAdapter.getData() != null && commentAdapter.getData().size() > 0 && hasFooterItem) {
                commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
            }
            //刚发布的评论id，加载更多时去重
            addedCommentIds.add(comment.getId());

            // With no comment block yet, a count row showing the article count plus one goes in
            // first, and commentStartPosition becomes the data index right after it, where the
            // comment lands. Example: 5 related rows and the count row at index 5 give
            // commentStartPosition 6.
            if (!commentsAdded) {
                commentAdapter.addData(new CommentRootBean(6, 0, article.getCommentCount() + 1));
                if (commentAdapter.getData() != null) {
                    commentStartPosition = commentAdapter.getData().size();
                }
                commentAdapter.addData(comment);
                commentsAdded = true;
            } else {
                // When rows already follow the related block, the comment goes to size minus
                // cached comments. Example: 5 related rows, the count row and 3 cached comments
                // make 9 rows, so it is inserted at index 6, right after the count row. If the
                // adapter holds no more rows than currentItems, nothing is inserted here, but the
                // comment is still cached below.
                if (commentAdapter.getData() != null && commentAdapter.getData().size() > currentItems.size()) {
                    //评论插到缓存后面
                    int pos = commentAdapter.getData().size() - localComments.size();
                    commentAdapter.addData(pos, comment);
                }
            }

            commentAdapter.addData(new RootBean(5, 1));
            hasFooterItem = true;
            bottomLayout.setWriteComment(true);
            //评论缓存
            localComments.add(comment);

        } catch (Exception e) {
            Log.e("CapaPortraitEditV2Activity", "bindEvent: ", e);
        }

    }

    /**
     * Publishes the text with whatever target, reply id, type and request code onInputComment or
     * setReplyTo last set on the publisher.
     */
    private void onSendComment(String body) {
        commentPublisher.publishComment(body);
    }

    /**
     * Called by the bottom bar's input request; conmmentId is passed as the publisher's news id,
     * and request code 1001 is the one onPublishResult accepts.
     */
    private void onInputComment(String conmmentId, String replyId, String type) {
        commentPublisher.setNewsId(conmmentId);
        commentPublisher.setReplyId(replyId);
        commentPublisher.setType(type);
        commentPublisher.setRequestCode(1001);
        inputView.setVisibility(View.VISIBLE);
        inputView.showInput();
    }

    /**
     * Dismisses the confirm dialog in every case and unfollows the article's author only when the
     * user confirmed.
     */
    private void onUnfollowConfirmed(View followView, Dialog dialog, boolean confirmed) {
        dialog.dismiss();
        if (confirmed) {
            followUser(article.getUserId(), false, followView, userFollowInfo);
        }
    }

    //详情页关注点击
    private void onFollowClick(View v) {
        // Expects bindArticleDetail to have run, since article and userFollowInfo are read without
        // null checks. Following happens at once; unfollowing first asks through
        // ConfirmCancleDialog with the quoted nickname.
        if (!LoginChecker.isLoggedIn()) {
            navigateToLogin();
            return;
        }
        if (!userFollowInfo.isHasFollow()) {
            followUser(article.getUserId(), true, v, userFollowInfo);
            return;
        }
        try {
            Dialog confirm = new ConfirmCancleDialog(this, StringUtils7.quote(article.getNickName()), getResources().getString(StringRes6.gu), (d, yes) -> onUnfollowConfirmed(v, d, yes));
            confirm.show();
            confirm.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }

    //缺省重试
    private void onRetryClick(View v) {
        // Rebuilds the shimmer popup over the same view as bindEvents, always white here, then
        // reloads the article; the result handlers hide the popup again.
        loadingPopup = LoadingPopupBuilder.bind(getViewById(ViewIds5.dv))
                .load(LayoutRes4.jvs)
                .duration(1000)
                .shimmer(true)
                .color(ColorRes2.white)
                .angle(0)
                .show();
        viewModel.loadArticle();
    }


    //刷新评论
    private void onCommentsRefreshed(Resource<List<CommitBean>> result) {
        // Result of a full comment load. Success rebuilds the comment block; an error code other
        // than Integer.MIN_VALUE while the network is down shows the load-error row; anything
        // else, Integer.MIN_VALUE included, shows the empty state. Refresh and the adapter footer
        // are enabled only after success.
        finishLoadMore();
        commentAdapter.hideProgress();
        loadingBar.setVisibility(View.GONE);
        boolean loadMoreEnabled = false;
        if (result.isSuccessed()) {
            // 刷新数据成功
            applyLoadedComments(result);
            loadMoreEnabled = true;
        } else if (result.getErrorCode() != Integer.MIN_VALUE &&
                !NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
            // 获取评论异常
            showCommentsLoadError();
        } else {
            showEmptyComments();
        }
        setRefreshEnabled(loadMoreEnabled);
        commentAdapter.setFooterEnabled(loadMoreEnabled);
    }

    //加载更多的评论
    private void onCommentsLoadedMore(Resource<List<CommitBean>> result) {
        // Result of a further comment page. Success appends it; Integer.MAX_VALUE turns refreshing
        // off; other errors show the load-error row. The adapter footer stays enabled only after
        // success.
        finishRefresh();
        commentAdapter.hideProgress();
        loadingBar.setVisibility(View.GONE);
        boolean refreshEnabled = false;
        if (result.isSuccessed()) {
            // 获取评论成功
            appendLoadedComments(result);
            refreshEnabled = true;
        } else if (result.getErrorCode() == Integer.MAX_VALUE) {
            // 无更多数据
            setRefreshEnabled(false);
        } else {
            // 获取评论异常
            showCommentsLoadError();
        }
        commentAdapter.setFooterEnabled(refreshEnabled);
    }

    //展示输入框
    private void showInputView() {
        // Also run 50 ms after setReplyTo through the input view's queue.
        inputView.setVisibility(View.VISIBLE);
        inputView.showInput();
    }

    //隐藏输入框
    private void hideInputView() {
        inputView.setVisibility(View.GONE);
    }

    /**
     * Same flow as onFollowClick but for the header author block, with the user id and nickname
     * passed in by setupUserFollow. It updates the shared userFollowInfo, so the header and title
     * bar read the same follow flag.
     */
    private void onFollowRequested(String nickName, int userId, View v) {
        if (!LoginChecker.isLoggedIn()) {

            navigateToLogin();
            return;
        }
        if (!userFollowInfo.isHasFollow()) {
            followUser(userId, true, v, userFollowInfo);
            return;
        }
        try {
            Dialog confirm = new ConfirmCancleDialog(this, StringUtils7.quote(nickName), getResources().getString(StringRes6.gu), (d, yes) -> onUnfollowConfirmedById(userId, v, d, yes));
            confirm.show();
            confirm.setCanceledOnTouchOutside(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }

    /**
     * Dismisses the confirm dialog and unfollows userId only on confirmation.
     */
    private void onUnfollowConfirmedById(int userId, View followView, Dialog dialog, boolean confirmed) {
        dialog.dismiss();
        if (confirmed) {
            followUser(userId, false, followView, userFollowInfo);
        }
    }

    /**
     * Menu of reply, copy and report-or-delete entries for a comment; the picked entry index
     * decides the action in initData's listener.
     */
    public TopicCommentDialog commentDialog;

    //举报资讯
    public TipOffDialog reportCommentDialog;

    //举报评论
    public TipOffDialog reportAuthorDialog;

    /**
     * Row last opened in showCommentMenu; the comment report dialog casts it to CommitBean for the
     * reported id.
     */
    public ItemTyped selectedItem;

    /**
     * Set once the count row is added, so applyLoadedComments, showEmptyComments and
     * onPublishResult never add a second one.
     */
    public boolean commentsAdded;

    //本地评论缓存
    public List<CommitBean> localComments = new ArrayList<>();
    /**
     * True when the last adapter row is a RootBean(5, …) added here; every path that appends rows
     * removes that last row first and adds a new one after.
     */
    public boolean hasFooterItem = false;
    /**
     * Data index of the first comment row, right after the count row; set when the count row is
     * added or a full load arrives.
     */
    public int commentStartPosition = 0;
    /**
     * Set after the first successful bind so refreshes keep the loaded HTML and the adapter rows
     * already shown.
     */
    public boolean headerLoaded = false;

    /**
     * Comment id from the last setReplyTo call; onPublishResult compares it with a response's
     * reply id.
     */
    public int pendingReplyId = 0;

    /**
     * Rebuilds the comment block from a full load: drops the trailing row and the cached comments,
     * adds the count row if missing, records where comments start, then appends the list and a
     * trailing row. Example: 5 related rows, the count row, 2 cached comments and the trailing row
     * (9 rows) lose the last row and the 2 cached ones, leaving 6; commentStartPosition is 6, and
     * 10 loaded comments end at 17 rows.
     */
    public final void applyLoadedComments(Resource<List<CommitBean>> result) {
        List<CommitBean> comments = result.getData();
        List<ItemTyped> data = commentAdapter.getData();
        if (data.size() > 0 && hasFooterItem) {
            data.remove(data.size() - 1);
        }
        if (!localComments.isEmpty()) {
            // 移除本地缓存的评论
            data.removeAll(localComments);
        }
        if (!commentsAdded) {
            //评论数
            data.add(new CommentRootBean(6, 0, article.getCommentCount()));
            commentsAdded = true;
        }
        commentStartPosition = data.size();
        data.addAll(comments);
        // The trailing row's second value is 1 when the page had comments and 0 when it was empty.
        data.add(new RootBean(5, !comments.isEmpty() ? 1 : 0));
        bottomLayout.setWriteComment(true);
        hasFooterItem = true;
        // Rows were removed and inserted, so the whole list is refreshed.
        commentAdapter.notifyDataSetChanged();
        // The loaded list becomes the cache, so the next full load removes exactly these rows, and
        // the posted-id list starts over.
        localComments = comments;
        addedCommentIds.clear();
    }

    /**
     * Logged-in readers of someone else's article get the share dialog with its extra option once
     * an article id exists; the author and logged-out users go straight to ShareHelper.share.
     * Platform 7 from the dialog opens the article report dialog or, when its reasons have not
     * arrived, shows a toast and requests them again.
     */
    public final void shareArticleOrShowDialog() {
        if (LoginChecker.isLoggedIn() && !isAuthorSelf()) {
            if (!TextUtils.isEmpty(newsId)) {
                ShareHelper.showShareDialog(this, shareParams, false, false, (sharePlatform) -> {
                    if (7 == sharePlatform) {
                        List<ReportAuthorReason> list = reportCommentDialog.getReasons();
                        if (list != null && list.size() > 0) {
                            reportCommentDialog.show();
                        } else {
                            showLongToast(getString(StringRes6.z5));
                            viewModel.loadReportReasons();
                        }
                    }

                    return;
                });
            } else {
                showLongToast(getString(StringRes6.z5));

            }
        } else {
            ShareHelper.share(this, shareParams);
        }
    }

    @Override
    public CommonTitleBar getTitleBar() {
        return titleBar;
    }


    /**
     * Opens the login page with request code 3000; onActivityResult only passes results on to the
     * parent class.
     */
    public final void navigateToLogin() {
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(this, 3000);
    }


    /**
     * Hides the bottom bar's c2r tip when the last visible row contains a cts, ct6 or cto view,
     * and shows it otherwise. Runs on each scroll once an article is bound; any exception, such as
     * no view at that position, leaves the tip as it was.
     */
    public final void updateCommentVisibility() {
        try {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
            int lastPos = layoutManager.findLastVisibleItemPosition();
            View view = layoutManager.findViewByPosition(lastPos);
            View tip = bottomLayout.findViewById(ViewIds5.c2r);
            boolean has = (view.findViewById(ViewIds5.cts) != null
                    || view.findViewById(ViewIds5.ct6) != null
                    || view.findViewById(ViewIds5.cto) != null);
            if (has) {
                tip.setVisibility(View.GONE);
            } else {
                tip.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Shows or hides the title bar's cmq layout for updateTitleBar.
     */
    public final void setRightLayoutVisible(boolean show) {
        View layout = findViewById(ViewIds5.cmq);
        layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    /**
     * Wires listeners and observers using the views initViews assigned. It creates commentAdapter
     * and the header, so any code touching the adapter depends on it. Report reasons for both
     * dialogs are requested up front so they are ready when a dialog is opened.
     */
    @Override
    public void initData() {
        commentPublisher
                .setOnPublishResultListener(this::onPublishResult);
        //点击发送回复
        inputView.setOnSendListener(this::onSendComment);

        bottomLayout.setOnInputListener((conmmentId, replyId, type) -> onInputComment(conmmentId, replyId, type));

        bottomLayout.setOnShowCommentsClickListener(new NewsDetailBottomLayout.ShowCommentsListener() {
            @Override
            public void onShowComments() {
                try {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView
                            .getLayoutManager();
                    if (manager != null) {
                        // The extra one steps past the single header view that setupHeader
                        // installs, landing on the first comment row.
                        manager.scrollToPositionWithOffset(commentStartPosition + 1, 0);
                    }
                    View tip = bottomLayout.findViewById(ViewIds5.c2r);
                    if (tip != null) {
                        tip.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        View title = titleBar.getRightCustomView();
        View wl = title.findViewById(ViewIds5.cop);
        // The title-bar follow button and the header author block both end in followUser with the
        // same userFollowInfo.
        wl.setOnClickListener((v) -> onFollowClick(v));


        backButton.setOnClickListener(v -> {
            finish();
        });

        View viewS = titleBar.getRightCustomView().findViewById(ViewIds5.col);
        viewS.setOnClickListener(v -> {
            // In review mode the share button does nothing; otherwise it shares once shareParams
            // exist.
            if (this.isReview) {
                return;
            }
            if (shareParams != null) {
                shareArticleOrShowDialog();
            }
        });

        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener((v) -> onRetryClick(v));
        }

        // This listener only calls the parent methods; the scroll work happens in the listener
        // added in initViews.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx,
                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //初始化评论adapter
        commentAdapter = new FeedAdapter(new ArrayList(), this);
        // Vertical list with the module's own layout manager; updateCommentVisibility and
        // onShowComments cast it back to LinearLayoutManager.
        LinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        commentAdapter.bindToRecyclerView(recyclerView);
        commentAdapter.setOnItemClickListener(this);
        commentAdapter.setOnElementClickListener(this);
        commentAdapter.setOnItemChildClickListener(this);
        commentAdapter.setOnItemLongClickListener(this);

        // Must come after the adapter is created, since setupHeader hands the header view to
        // commentAdapter.
        setupHeader(this.recyclerView);

        commentDialog = new TopicCommentDialog(context);
        //评论回复、复制、举报
        commentDialog.setListener(new DialogCallback<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason item, int itemIndex) {
                try {
                    commentDialog.dismiss();
                    // Indexes follow the order showCommentMenu builds its entries: 0 reply, 1
                    // copy, 2 report or delete.
                    switch (itemIndex) {
                        case 0:  //回复评论
                            // The entity is a CommitBean because showCommentMenu sets one on every
                            // entry.
                            setReplyTo(((CommitBean) item.getEntity()).getId());
                            break;

                        case 1:  //复制内容
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText("Label", item.getContent());
                            cm.setPrimaryClip(mClipData);
                            showLongToast(ResourceUtils.getString(StringRes6.rs));
                            break;

                        case 2:  //举报
                            // Long.parseLong throws on a non-numeric user id, and the catch below
                            // then ends the click with no action. The user's own comment opens the
                            // delete dialog instead of a report.
                            boolean equal = isCurrentUser(Long.parseLong(((CommitBean) item.getEntity()).getUserId()));
                            if (equal) {
                                showDeleteCommentDialog((CommitBean) item.getEntity());
                                return;
                            }
                            // When reasons are not loaded yet, a toast shows and they are
                            // requested; the dialog opens only on a later tap after they arrive.
                            List<ReportAuthorReason> list = reportAuthorDialog.getReasons();
                            if (list != null && list.size() > 0) {
                                reportAuthorDialog.show();
                            } else {
                                showLongToast(getString(StringRes6.z5));
                                viewModel.loadAuthorReportReasons();
                            }

                            break;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        //举报资讯
        reportCommentDialog = new TipOffDialog(context, DialogStyleRes.common_dialog);
        reportCommentDialog.setListener(new DialogCallback<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason item, int itemIndex) {
                reportCommentDialog.dismiss();
                if (UserSession.getUserInfo() == null) {
                    LoginChecker.toLogin(CapaPortraitEditV2Activity.this);
                    return;
                }
                // Reports the article by newsId; the comment report dialog below sends the
                // selected comment's id with a different kind value.
                viewModel.submitReport(item, newsId, 5);
            }
        });
        viewModel.loadReportReasons();

        //举报评论
        reportAuthorDialog = new TipOffDialog(context, DialogStyleRes.common_dialog);
        reportAuthorDialog.setListener(new DialogCallback<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason item, int itemIndex) {
                reportAuthorDialog.dismiss();
                if (UserSession.getUserInfo() == null) {
                    LoginChecker.toLogin(CapaPortraitEditV2Activity.this);
                    return;
                }
                // Uses selectedItem from the last showCommentMenu call as the reported comment.
                viewModel.submitReport(item, String.valueOf(((CommitBean) selectedItem).getId()), 3);
            }
        });
        viewModel.loadAuthorReportReasons();


        // The selector starts from the view model's flag: index 1 when comments are enabled, 0
        // otherwise, without firing its listener.
        commentSortSelector.setSelectItemNoAction(viewModel.isCommentEnabled() ? 1 : 0);
        commentSortSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int selectedIndex) {
                // Taps within 500 ms of the last accepted one, or while the adapter shows
                // progress, are dropped, and both spinners are hidden. Example: taps at 1000 ms
                // and 1300 ms; the second is ignored and lastClickTime stays 1000.
                if ((System.currentTimeMillis() - lastClickTime) < 500 || commentAdapter.isProgressShowing()) {
                    commentAdapter.hideProgress();
                    loadingBar.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                // The selection sets the adapter flag first; that flag, not the index, is what the
                // view model receives before comments reload.
                commentAdapter.setHasMoreData(selectedIndex == 1);
                loadingBar.setVisibility(View.VISIBLE);
                commentAdapter.notifyDataSetChanged();

                viewModel.setCommentEnabled(commentAdapter.isHasMoreData());
                viewModel.loadData();
            }
        });

        //详情返回监听
        viewModel.articleLiveData.observe(this, new ResultObserver2<ArticleDetailBean>() {
            /**
             * 初始化失败时的界面
             */
            @Override
            public void onError(int code, String msg) {
                contentContainer.setVisibility(View.GONE);
                onArticleLoadFailed();
            }

            /**
             * 成功数据的界面
             */
            @Override
            public void onSuccess(ArticleDetailBean articleDetailBean) {
                // Stored even when the news bean is missing, so onResume can redraw the
                // floating-window icon; only a detail with a news bean is bound.
                articleDetail = articleDetailBean;
                if (articleDetailBean != null && articleDetailBean.getNews() != null) {
                    contentContainer.setVisibility(View.VISIBLE);
                    bindArticleDetail(articleDetailBean);
                } else {
                    contentContainer.setVisibility(View.GONE);
                    onArticleEmpty();
                }
            }
        });

        //评论刷新与加载更多结果
        viewModel.listLiveData.observe(this, result ->
                onCommentsRefreshed(result));

        viewModel.moreListLiveData.observe(this, result ->
                onCommentsLoadedMore(result));
        //获取举报资讯的理由
        viewModel.reportReasons.observe(this, new ResultObserver2<List<ReportAuthorReason>>() {
            // A failed reasons request leaves the dialog's previous reasons; the next tap on a
            // report entry requests them again.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(List<ReportAuthorReason> o) {
                showCommentReportReasons(o);

            }
        });
        //获取评论举报的理由
        viewModel.authorReportReasons.observe(this, new ResultObserver2<List<ReportAuthorReason>>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(List<ReportAuthorReason> o) {
                showAuthorReportReasons(o);
            }
        });
    }

    /**
     * 应用状态栏配置
     */
    @Override
    public void applyStatusBar() {
        // Transparent status bar with light icons; the navigation bar takes the page's status bar
        // color.
        StatusBarStyler.with(this)
                .statusBarColor(ColorRes2.transparent)
                .navigationBarColor(getStatusBarColor())
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * 绑定生命周期
     */
    @Override
    public void onPreCreate() {
        LifecycleAutoManager.attach(this);
    }

    /**
     * 返回下拉刷新控件
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.wx;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Requests the next comment page; the result arrives in onCommentsLoadedMore.
        viewModel.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public void onRefresh() {
        // Pull to refresh reloads the whole article; comments then reload from bindArticleDetail
        // through viewModel.loadData.
        super.onRefresh();
        viewModel.loadArticle();
    }

    /**
     * Drives the title bar from the list's first child. If it holds the title or author view, the
     * avatar, name and follow button fade with the scroll; if it holds a cts view, the cmq layout
     * shows; otherwise avatar and name are fully visible. Exceptions, such as an empty list, are
     * swallowed.
     */
    public final void updateTitleBar() {
        try {
            int scrolled = recyclerView.computeVerticalScrollOffset();
            if (recyclerView.getChildAt(0).findViewById(ViewIds5.ct7) != null
                    || recyclerView.getChildAt(0).findViewById(ViewIds5.cg6) != null) {
                if (userFollowInfo != null) {
                    nicknameView.setText(StringUtils2.format(userFollowInfo
                            .getUserName()));
                } else {
                    nicknameView.setText("");
                }

                // The follow flag in userFollowInfo, which follow clicks update, wins over the
                // article's initial value.
                boolean needFollow = article.isAttention();
                if (userFollowInfo != null) {
                    needFollow = userFollowInfo.isHasFollow();
                }
                followLayout.setSelected(needFollow);
                int h = recyclerView.getChildAt(0).findViewById(ViewIds5.ct7)
                        .getMeasuredHeight();

                float factor = 0;
                if (scrolled > 0) {
                    factor = 1.00f * scrolled;
                }
                // Fading starts once the scroll passes the title height plus 12 dp, and is scaled
                // by the author block height. Example: at 420 dpi 12 dp is 31.5 px; a 100 px title
                // and a 300 px scroll give 168.5, and a 200 px author block gives alpha 0.8425.
                // Below that point alpha is negative and the avatar and name are disabled.
                float alphaY = factor - (h + dpToPx(12, context));

                int titleHeight = recyclerView.getChildAt(0).findViewById(ViewIds5.cab)
                        .getMeasuredHeight();
                float alphaX = alphaY / titleHeight;

                headerAvatar.setAlpha(alphaX);
                nicknameView.setAlpha(alphaX);
                // A followed author hides the follow button completely, and the author viewing
                // their own article never sees it.
                followLayout.setAlpha(needFollow ? 0 : alphaX);
                followLayout.setEnabled(!needFollow);
                followLayout.setVisibility(isAuthorSelf() || needFollow ? View.GONE : View.VISIBLE);
                if (alphaX > 0) {
                    headerAvatar.setEnabled(true);
                    nicknameView.setEnabled(true);
                } else {
                    headerAvatar.setEnabled(false);
                    nicknameView.setEnabled(false);
                }
                headerAvatar.setVisibility(View.VISIBLE);
                headerAvatarSmall.setVisibility(View.GONE);
                rightSecondaryLayout.setVisibility(View.GONE);
                setRightLayoutVisible(false);
                return;
            } else if (recyclerView.getChildAt(0).findViewById(ViewIds5.cts) != null) {
                setRightLayoutVisible(true);
                return;
            } else {
                headerAvatar.setAlpha(1f);
                nicknameView.setAlpha(1f);
                headerAvatar.setEnabled(true);
                nicknameView.setEnabled(true);
            }

            setRightLayoutVisible(false);
        } catch (Exception e) {

        }
    }

    public float dpToPx(float f, Context context) {
        // densityDpi / 160 as a float, so 420 dpi gives a factor of 2.625.
        return f * (context.getResources().getDisplayMetrics().densityDpi / 160f);
    }

    /**
     * Targets a reply to comment replyId under this article with request code 1001, so
     * onPublishResult handles it there, and remembers the id for that check. The input shows 50 ms
     * later through the input view's queue.
     */
    public final void setReplyTo(int replyId) {
        commentPublisher.setRequestCode(1001);
        commentPublisher.setNewsId(viewModel.getArticleId());
        pendingReplyId = replyId;
        commentPublisher.setReplyId(String.valueOf(replyId));
        commentPublisher.setType("0");
        inputView.postDelayed(this::showInputView, 50L);
    }

    @Override
    public void bindEvents() {
        // Shows the shimmer popup, tinted for night mode, then starts the article load. A positive
        // PRELOAD_ID extra takes the preload path; a missing extra reads as -1 and loads by the id
        // onPostInit stored.
        View b0 = getViewById(ViewIds5.dv);
        int publishCommentHint = ColorRes2.white;
        if (AppConfig.getInstance().isNightMode()) {
            publishCommentHint = ColorRes2.n6;
        }
        loadingPopup = LoadingPopupBuilder.bind(b0)
                .load(LayoutRes4.jvs)
                .duration(1000)
                .shimmer(true)
                .color(publishCommentHint)
                .angle(0)
                .show();

        int preloadId = getIntent().getIntExtra("PRELOAD_ID", -1);
        if (preloadId > 0) {
            viewModel.preloadArticle(preloadId);
        } else {
            viewModel.loadArticle();
        }

        // Popup for the more button on comment rows in onItemChildClick.
        actionPopupHelper = new ReportAuthorPopup(this, this, 3);
    }



    /**
     * Null or empty lists keep whatever reasons reportAuthorDialog already had.
     */
    public void showAuthorReportReasons(List<ReportAuthorReason> object) {
        if (object == null) {
            return;
        }
        if (object.size() == 0) {
            return;
        }
        reportAuthorDialog.setReasons(object);

    }

    public ReportAuthorPopup actionPopupHelper;

    /**
     * Null or empty lists keep whatever reasons reportCommentDialog already had.
     */
    public void showCommentReportReasons(List<ReportAuthorReason> object) {
        if (object == null) {
            return;
        }
        if (object.size() == 0) {
            return;
        }
        reportCommentDialog.setReasons(object);

    }

    //浮窗按钮
    public final void setFavoriteIcon(ImageView view, ArticleDetailBean bean) {
        // Three states: the article is in SuspensionWindowStore, the store holds 5 or more
        // entries, or there is room. Example: 5 stored entries without this article pick
        // DrawableRes3.jet.
        boolean contains = bean != null && bean.getNews() != null && SuspensionWindowStore.getInstance().containsEntry(String.valueOf(bean.getNews().getId()));
        if (contains) {
            view.setImageResource(DrawableRes3.jef);
        } else if (SuspensionWindowStore.getInstance().size() >= 5) {
            view.setImageResource(DrawableRes3.jet);
        } else {
            view.setImageResource(DrawableRes3.je6);
        }
    }

    /**
     * RecyclerView item 子控件点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        // The adapter reports which child was tapped as a click type; a missing row ends the click
        // before any branch runs.
        FeedAdapter feedAdapter = (FeedAdapter) adapter;
        int type = feedAdapter.getClickType(view);
        ItemTyped item = feedAdapter.getItem(position);
        if (item == null) {
            return;
        }
        switch (type) {
            case 8:// 更多操作
                // position + 1 converts the data position to the adapter position past the header
                // view; with no bound view there is nothing to anchor the popup to.
                View moreV = commentAdapter.getViewByPosition(recyclerView, position + 1, ViewIds5.cav);
                if (moreV == null) {
                    return;
                }
                if (item instanceof CommitBean) {
                    if (actionPopupHelper != null) {
                        String commentId = String.valueOf(((CommitBean) item).getId());
                        actionPopupHelper.showReportPopup(null, null, moreV, commentId);
                    }
                }
                break;
            case 6:  //@ 用户
                // Casts without a type check and parses the user id string to a number before
                // opening the panel.
                CpVipFloatPanelActivity.openQrCode(this, String.valueOf(StringUtils6.parseNumber(((CommitBean) item).getUserId())), 0);
                break;
            case 7:
                if (item instanceof CommitBean) {
                    selectedComment = (CommitBean) item;
                    clickedPosition = position;
                    LoginChecker.openCommentDetail(this,
                            viewModel.getArticleId(), (Serializable) item);
                }
                break;
            case 5:
                // Same 500 ms and progress guard as the sort selector; it then syncs the selector
                // to the adapter flag without firing its listener and reloads comments with the
                // adapter's progress shown.
                if ((System.currentTimeMillis() - lastClickTime) < 500 || commentAdapter.isProgressShowing()) {
                    commentAdapter.hideProgress();
                    loadingBar.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = System.currentTimeMillis();
                commentSortSelector.setSelectItemNoAction(commentAdapter.isHasMoreData() ? 1 : 0);
                viewModel.setCommentEnabled(commentAdapter.isHasMoreData());
                viewModel.loadData();
                commentAdapter.showProgress();
                break;
            case 3: //点赞
                // Logged-out users go to login without a request code. An already liked comment is
                // left alone; otherwise the like goes through viewModel.reportArticle with the
                // comment id and the row updates at once via updateLikeState type 1.
                if (UserSession.getUserInfo() == null) {
                    Router.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    return;
                } else {
                    CommitBean commitBean = (CommitBean) item;
                    if (!commitBean.isLike()) {
                        viewModel.reportArticle(commitBean.getId());
                        this.updateLikeState(1, commitBean.getId(), position, true);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Compares the article author with the session user id; false while no article is bound.
     */
    public final boolean isAuthorSelf() {
        return (article != null && article.getUserId() == UserSession
                .getUserId());
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        SharedIntStore.setValue(0);
        // Creates the view model and reads the Intent. IS_REVIEW defaults to "2", so a missing or
        // empty extra means not in review and any other value, such as "1", means review. A
        // missing or empty NEWS_ID shows a toast and finishes the page.
        viewModel = getViewModel(ArticleDetailViewModel.class);
        Intent getIntent = getIntent();
        if (getIntent != null) {
            newsId = getIntent.getStringExtra("NEWS_ID");
            reviewStatus = getIntent.getStringExtra("IS_REVIEW");
            if (TextUtils.isEmpty(reviewStatus)) {
                reviewStatus = "2";
            }
            isReview = !"2".equals(reviewStatus);
            viewModel.setArticleId(newsId);
        }


        if (TextUtils.isEmpty(newsId)) {
            showLongToast(getResources().getString(StringRes6.nh));
            finish();
        }
    }

    public String reviewStatus = "2";

    public final boolean isCurrentUser(long userId) {
        // User ids below 1 and a session id of 0 never match, so two zero ids do not count as the
        // same user.
        if (userId < 1) {
            return false;
        }
        long accountId = UserSession.getUserId();
        if (accountId == 0) {
            return false;
        }
        return accountId == userId;
    }


    /**
     * After confirmation the comment is deleted through viewModel.reportComment. On success its
     * row is removed at its data index, shifted by the header count for the notice, and the
     * deletion is posted on the delete-topic bus; failures only toast the message. A row no longer
     * in the list gives index -1, and the catch skips the rest.
     */
    public final void showDeleteCommentDialog(final CommitBean bean) {
        if (bean == null) {
            return;
        }

        DeleteImgDialog dialog = new DeleteImgDialog(this,
                getString(StringRes6.r4));
        dialog.setOnDeleteConfirmListener(new DeleteImgDialog.OnDeleteConfirmListener() {

            @Override
            public void onConfirm() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                viewModel.reportComment("" + bean.getId(), new ApiCallback<String>(CapaPortraitEditV2Activity.this) {
                    @Override
                    public void onSuccess(String obj) {
                        try {

                            List<ItemTyped> data = commentAdapter.getData();
                            int index = data.indexOf(bean);
                            data.remove(index);
                            commentAdapter.notifyItemRemoved(index + commentAdapter.getHeaderLayoutCount());
                            showLongToast(obj);
                            LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class).post(new DeleteTopicDetial(2, "" + bean.getId()));

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        showLongToast(msg);
                    }
                });
            }

            @Override
            public void cancel() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }


    /**
     * 初始化界面
     */
    @Override
    public void initViews() {
        // Finds views and sets the starting state: the input is hidden through post, refresh is
        // off and load-more on, and the bottom bar is disabled in review mode. isReview must
        // already be set from the Intent when this runs.
        inputView = findViewById(ViewIds5.c3x);
        inputView.post(this::hideInputView);

        contentContainer = (ViewGroup) getViewById(ViewIds5.zs);
        recyclerView = (RecyclerView) getViewById(ViewIds5.st);
        refreshLayout = (SmartRefreshLayout) getViewById(ViewIds5.cz);
        bottomLayout = (NewsDetailBottomLayout) getViewById(ViewIds5.cp3);
        bottomLayout.setType(1);

        commentPublisher = new PublishCommentController(this, 1);

        titleBar = (CommonTitleBar) getViewById(ViewIds5.cm1);
        headerAvatar = titleBar.getLeftCustomView().findViewById(ViewIds5.cdw);
        headerAvatarSmall = titleBar.getLeftCustomView().findViewById(ViewIds5.c3m);
        nicknameView = titleBar.getLeftCustomView().findViewById(ViewIds5.cdg);
        int publishCommentHint = DialogStyleRes.skin_text_505B71_ccffffff;
        ColorUtils3.setSkinTextColor(nicknameView, publishCommentHint, ColorRes2.zy);

        backButton = titleBar.getLeftCustomView().findViewById(ViewIds5.cdx);

        shareButton = titleBar.getRightCustomView().findViewById(ViewIds5.col);
        shareButton.setImageResource(DrawableResIds.ck);
        favoriteButton = titleBar.getRightCustomView().findViewById(ViewIds5.co2);

        followLayout = titleBar.getRightCustomView().findViewById(ViewIds5.cop);

        rightActionsLayout = titleBar.getRightCustomView().findViewById(ViewIds5.coy);
        rightSecondaryLayout = titleBar.getRightCustomView().findViewById(ViewIds5.co7);

        commentSortSelector = findViewById(ViewIds5.cp9);
        commentLabel = findViewById(ViewIds5.cmr);
        commentSortSelector.bindChildClicks();

        loadingBar = titleBar.getRightCustomView().findViewById(ViewIds5.c3p);

        likeView = bottomLayout.findViewById(ViewIds5.clk);
        likeIcon = bottomLayout.findViewById(ViewIds5.cl5);

        likeCountView = bottomLayout.findViewById(ViewIds5.clm);
        commentCountView = bottomLayout.findViewById(ViewIds5.clv);


        initRefreshLayout();

        setLoadMoreEnabled(true);
        setRefreshEnabled(false);

        placeholderView = (PlaceholderView) getViewById(ViewIds5.ck);
        placeholderView.setEmptyImage(DrawableRes3.c3y);

        bottomLayout.setEnabled(!isReview);

        // Once an article is bound, each scroll updates the title-bar fade and the bottom tip.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView,
                                             int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx,
                                   int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (article != null) {
                    updateTitleBar();
                    updateCommentVisibility();
                }

            }
        });

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter2 adapter, View view, int position) {
        // Only logged-in users and rows of item type 1 get the comment menu; true is returned only
        // when the menu is shown.
        FeedAdapter feedAdapter = (FeedAdapter) adapter;
        ItemTyped item = feedAdapter.getItem(position);

        if (!UserSession.isLogin()) {
            LoginChecker.toLogin(this);
            return false;
        }
        if (item == null || item.getItemType() != 1) {
            return false;
        }
        this.selectedComment = (CommitBean) item;
        this.clickedPosition = position;
        showCommentMenu(position, item);
        return true;
    }

    @Override
    public void setupActivity(@Nullable Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState);
        //评论数变化
        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class).observe(this, new Observer<CommentCountEvent>() {
            @Override
            public void onChanged(CommentCountEvent event) {
                // Only an event about the comment last opened, at clickedPosition, changes a row:
                // the reply count is raised only to a larger value, and a like is applied only
                // when the state is true, so unlikes are ignored.
                if (selectedComment != null) {
                    if (selectedComment.getId() == event.getCommentId()) {
                        if (selectedComment.getSonNum() < event.getCount()) {
                            //更新回复数
                            commentAdapter.updateCommentCount(clickedPosition, event.getCount());
                        }
                        //点赞状态发生变化
                        if (event.getLikeState() != null && event.getLikeState()) {
                            commentAdapter.likeCommentAt(clickedPosition, event.getLikeState());
                        }
                    }


                }
                // The bottom counter is redrawn from the article's own count on every event, blank
                // when no article is bound or the count is 0.
                commentCountView.setText(article != null && article.getCommentCount() > 0 ? StringUtils6.formatCommentCount(article.getCommentCount(), getActivityContext()) : "");

            }
        });
        //关闭前一个Activity
        LiveEventBus.get("key_close_news_text", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // Only pages that see a count above 2 close. Each one lowers the shared
                        // count and sets closedByEvent so onDestroy skips its own decrement;
                        // receivers that run after it see the lower count. Example: with 3 pages,
                        // the first to receive the event closes and leaves 2, and the rest stay
                        // open.
                        if (activityOpenCount > 2) {
                            closedByEvent = true;
                            finish();
                            activityOpenCount--;
                        }
                    }
                });
    }

    @Override
    public boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        activityOpenCount++;
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter2 adapter, View view, int position){

        // Comment rows open the comment detail and remember the row for the count event; related
        // article rows open another detail page, choosing the mode by media type 1.
        if (adapter.getItemCount() > position) {
            FeedAdapter feedAdapter = (FeedAdapter) adapter;
            ItemTyped item = feedAdapter.getItem(position);
            if (item instanceof CommitBean) {
                selectedComment = (CommitBean) item;
                clickedPosition = position;
                LoginChecker.openCommentDetail(this, viewModel.getArticleId(), (Serializable) item);
            } else if (item instanceof ArticleBean) {
                LoginChecker.openNewsDetail(this, ((ArticleBean) adapter.getItem(position)).getId(), ((ArticleBean) adapter.getItem(position)).getMediaType() == 1);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Lowers the count unless the bus event already did, reports a page view when an article
        // was bound, and releases the web view, ignoring release errors.
        super.onDestroy();
        if (!closedByEvent) {
            activityOpenCount--;
        }
        if (article != null) {
            UmengUtil.reportPageView(context, article.getId(), -1, "information");
        }
        if (htmlWebView != null) {
            try {
                htmlWebView.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (htmlWebView != null) {
            htmlWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (htmlWebView != null) {
            htmlWebView.onResume();
        }
        // Redrawn on each resume from the shared store, so entries changed while the page was
        // hidden show the right icon.
        if (articleDetail != null) {
            View viewSC = titleBar.getRightCustomView().findViewById(ViewIds5.co2);
            setFavoriteIcon((ImageView) viewSC, articleDetail);
        }
    }

    @Override
    public void onResult(String ref, int showType, int index, List<String> galleryUrls) {
        // Type 2 previews the gallery at index, adding share data and the article id when
        // shareParams exist; type 1 opens ref in the web activity; other types do nothing.
        if (showType == 2) { /* 图片浏览 */
            if (!StringUtils6.isEmpty(galleryUrls)) {
                if (shareParams != null) {
                    String title = shareParams.getTitle();
                    String introduction = shareParams.getIntroduction();
                    String singleImgUrl = shareParams.getImageUrl();
                    shareParams.getUrl();
                    String infoUrl = shareParams.getInfoUrl();
                    LoginChecker.previewImages(this, galleryUrls, index,
                            title, introduction, singleImgUrl, infoUrl, article.getId(), "1");
                } else {
                    LoginChecker.previewImages(this, galleryUrls, index);
                }

            }
        } else if (showType == 1) { /* 链接打开 */
            WebActivity.startWebActivityWithBack(this, ref, "", true, true, 0);
            return;
        }
    }

    @Override
    public void onViewClick(View view) {
        try {
            int id = view.getId();
            // Review mode blocks every click handled here.
            if (isReview) {
                return;
            }
            // The icon turns liked at once, but the request goes out only while the view's tag is
            // false, which bindArticleDetail sets from the article's like state; a null tag before
            // binding sends nothing.
            if (id == ViewIds5.clk) {
                ViewTracker.INSTANCE.vibrateIfAllowed();
                if (UserSession.getUserInfo() == null) {
                    Router.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                    return;
                }
                setLikeIcon(true);
                if (likeView.getTag() != null && !(Boolean) likeView.getTag()) {
                    likeView.setTag(true);
                    viewModel.requestArticleAction();
                    updateLikeState(0, 0, 0, true);
                }
            } else if (id != ViewIds5.cag && id != ViewIds5.ctl) {
                if (id == ViewIds5.ct2) {
                    finish();
                }
            } else if (shareParams != null) {
                shareArticleOrShowDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Type 0 updates the article like on the bottom bar, type 1 the comment with targetId; both
     * show a toast when isLike is false.
     */
    public void updateLikeState(int type, int targetId, int pos, boolean isLike) {
        if (type == 0) {
            setLikeIcon(isLike);
            if (isLike) {
                LoginChecker.playLikeAnimation(this,
                        likeIcon);
                String likeCountStr = likeCountView.getText().toString();
                // The count is read back from the displayed text when it is a plain integer, and
                // otherwise taken from the article. An empty text counts as 0.
                int likeCount = TextUtils.isEmpty(likeCountStr) ? 0
                        : NumberUtils.toInt(likeCountStr, article != null ? article.getLikeCount() : 0);
                // Example: text "12" becomes 13. The article id is then posted on KEY_NEWS_LIKE.
                if (++likeCount > 0) {
                    likeCountView.setText(StringUtils6.formatLikeCount(likeCount, this));
                } else {
                    likeCountView.setText("");
                }

                likeCountView.setSelected(true);
                likeView.setTag(true);
                LiveEventBus.get("KEY_NEWS_LIKE", String.class).post(viewModel.getArticleId());
            } else {
                likeView.setTag(false);
                likeCountView.setSelected(false);
            }
        } else if (type == 1) {
            List<ItemTyped> list = commentAdapter.getData();
            // If the row at pos is a comment, only that row is checked, and a different id there
            // changes nothing; if it is not a comment, every row is scanned for targetId.
            if (!StringUtils6.isEmpty(list) && pos < list.size()) {
                ItemTyped item = commentAdapter.getItem(pos);
                if (item != null && item instanceof CommitBean) {
                    CommitBean comment = (CommitBean) item;
                    if (comment.getId() == targetId) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(pos
                                + commentAdapter.getHeaderLayoutCount());

                        comment.setLike(isLike);
                        // The count only grows; an unlike clears the flag and keeps the count.
                        comment.setLikeCount(comment.getLikeCount() + (isLike ? 1 : 0));
                        if (holder != null) {
                            commentAdapter.bindLikeState(comment, (BaseViewHolder2) holder);
                        } else {
                            commentAdapter.notifyItemChanged(pos);
                        }

                    }
                } else {
                    CommitBean comment = null;
                    int k = 0;

                    for (ItemTyped data : list) {
                        boolean isCommentItem = (data instanceof CommitBean)
                                && ((comment = (CommitBean) data).getId() == targetId);
                        if (isCommentItem) {
                            // k is the data index, so the header count is added for both the
                            // holder lookup and the change notice; a visible holder is redrawn
                            // directly, otherwise the row is marked changed.
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(k
                                    + commentAdapter.getHeaderLayoutCount());

                            comment.setLike(isLike);
                            comment.setLikeCount(comment.getLikeCount() + (isLike ? 1 : 0));
                            if (holder != null) {
                                commentAdapter.bindLikeState(comment, (BaseViewHolder2) holder);
                            } else {
                                commentAdapter.notifyItemChanged(k + commentAdapter.getHeaderLayoutCount());
                            }

                        }
                        k++;
                    }

                }
            }
        }

        if (!isLike) {
            ToastUtils.showRes(StringRes6.ny);
        }
    }


    //初始化资讯详情
    public void bindArticleDetail(ArticleDetailBean detail) {

        //刷新浮窗状态
        setFavoriteIcon(favoriteButton, detail);
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs the overlay permission check to pass. An article already stored is
                // removed; a store at 5 entries shows a dialog that opens the manager; otherwise
                // the article is saved as a TradeRecord with kind 4 and the current time, and the
                // page closes.
                if (!FloatPermissionManager.checkPermission(CapaPortraitEditV2Activity.this)) {
                    return;
                }
                if (detail == null) {
                    return;
                }
                if (SuspensionWindowStore.getInstance().containsEntry(detail.getNews().getId())) {
                    SuspensionWindowStore.getInstance().remove(String.valueOf(detail.getNews().getId()));
                    favoriteButton.setImageResource(DrawableRes3.je6);
                    return;
                }
                if (SuspensionWindowStore.getInstance().size() >= 5) {
                    CommonTipSingleDialog dialogSingle = new CommonTipSingleDialog(getActivityContext(), "浮窗已满，清理后继续新增");
                    dialogSingle.setListener(new CommonTipSingleDialog.ResultListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean isOk) {
                            FloatPermissionManager.getInstance().openManager();
                        }
                    });
                    dialogSingle.show();
                    return;
                }
                TradeRecord bean = new TradeRecord(String.valueOf(detail.getNews().getId()), detail.getNews().getCoverPicture(), detail.getNews().getTitle(), 4, System.currentTimeMillis());
                SuspensionWindowStore.getInstance().save(bean);
                favoriteButton.setImageResource(DrawableRes3.je6);
                finish();

            }
        });

        List<ItemTyped> list = new ArrayList<>();

        // article is replaced on each bind and carries the parsed HTML data and item type 2.
        article = detail.getNews();
        HtmlParseData htmlData = detail.getHtmlParseData();
        if (article != null) {
            article.setHtmlParseData(htmlData);
            article.setItemType(2);
            // HTML and text zoom are set only on the first bind; later refreshes keep the web
            // view's content.
            if (!headerLoaded) {
                htmlWebView.setDocHtml(htmlData);
            }
            if (!headerLoaded) {
                htmlWebView.getSettings().setTextZoom(100);
            }

            titleView.setText(htmlData.getTitle());

            likeCountView.setText(article.getLikeCount() > 0 ? StringUtils6.formatLikeCount(article.getLikeCount(), this) : "");
            // With no comments, the counter and label keep their previous text.
            if (article.getCommentCount() > 0) {
                String commentCountStr = StringUtils6.formatCommentCount(article.getCommentCount(), this);
                commentCountView.setText(commentCountStr);
                String commentText = getString(StringRes6.ru) + commentCountStr;
                commentLabel.setText(commentText);
            }

            likeCountView.setSelected(article.isLike());
            setLikeIcon(article.isLike());
            // An article already liked makes the like view unclickable, and the tag is what
            // onViewClick checks before sending a like.
            likeView.setClickable(!article.isLike());
            likeView.setTag(article.isLike());

            // The web share URL fills both URL fields of the share parameters.
            shareParams = new ShareParams(article.getTitle(),
                    article.getWebShareUrl(),
                    article.getPreview(),
                    article.getImgUrl(),
                    article.getWebShareUrl(),
                    article.getId(), "1");

            bottomLayout.setNewsInfoWithExtra(this.article.getCommentStatus(), viewModel.getArticleId(), "", article.isFavorites(), "0");
            bottomLayout.setShareSdkParamBean(shareParams);
            bottomLayout.setOnShareClickListener(new NewsDetailBottomLayout.ShareClickListener() {
                @Override
                public void onShareClick(View v) {
                    if (article != null) {
                        UmengUtil.reportClick(getActivityContext(), "资讯id: " + article.getId(), "", -1, "AJ_information_share", "资讯-分享");

                    }
                    shareArticleOrShowDialog();
                }
            });

            List<String> keywords = StringUtils6.toList(StringUtils6.split(article.getKeywords(), ","));

            List<IndexLableDetailBean> labels = article.getLabels();
            // Labels win over keywords; with neither, the tag layout hides.
            if (labels == null || labels.size() == 0) {
                if (keywords == null || keywords.size() == 0) {
                    tagLayout.setVisibility(View.GONE);
                } else {
                    tagLayout.setVisibility(View.VISIBLE);
                    tagAdapter.setTags(keywords);
                }
            } else {
                tagLayout.setVisibility(View.VISIBLE);
                tagAdapter.setTags(labels);
            }

            List<ArticleBean> relatedList = detail.getCurrentNews();
            // A RootBean(3, 1) row goes before the related articles, and the adapter's divider
            // position is their count.
            if (!StringUtils6.isEmpty(relatedList)) {
                //相关资讯
                list.add(new RootBean(3, 1));
                list.addAll(relatedList);
                commentAdapter.setDividerPosition(relatedList.size());
            }

            // currentItems follows every bind, while the adapter rows are replaced only on the
            // first.
            currentItems.clear();
            currentItems.addAll(list);
            if (!headerLoaded) {
                commentAdapter.replaceData(list);
                headerLoaded = true; // 标记头部已加载
            }

            // Each bind reloads comments, and the result reaches onCommentsRefreshed.
            viewModel.loadData();

            setupCollectBar(article.isFavorites());

            followLayout.setSelected(article.isAttention());

            // Rebuilds userFollowInfo, so a refresh replaces follow changes made earlier with the
            // server's value.
            setupUserFollow(article.getUserId(), article.getNickName(), article.getCreatedDate(), article.getHeadImgUrl(), article.isAttention());
        }

        try {
            finishLoadMore();
            // The shimmer popup hides only when the refresh layout is idle; dismissLoading and
            // hidePlaceholder run either way, and errors here are printed and ignored.
            if (getSmartRefreshLayout().getState() == LoadState.None) {
                if (loadingPopup != null) {
                    loadingPopup.hide();
                }
            }

            dismissLoading();
            hidePlaceholder();
            rightActionsLayout.setVisibility(View.VISIBLE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void onArticleEmpty() {
        // No article in the result: the trailing row becomes RootBean(5, 0),
        // setWriteComment(false) is applied, spinners stop, and the empty message shows with the
        // follow button and right actions hidden.
        if (commentAdapter.getData() != null && commentAdapter.getData().size() > 0 && hasFooterItem) {
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
        }
        commentAdapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasFooterItem = true;
        commentAdapter.hideProgress();
        loadingBar.setVisibility(View.GONE);
        if (loadingPopup != null) {
            loadingPopup.hide();
        }

        showEmptyMessage(ResourceUtils.getString(StringRes6.r8));
        followLayout.setVisibility(View.GONE);
        rightActionsLayout.setVisibility(View.GONE);

    }


    public void onArticleLoadFailed() {
        // Same cleanup as onArticleEmpty, but the error message goes to the placeholder and a
        // toast.
        if (commentAdapter.getData() != null && commentAdapter.getData().size() > 0 && hasFooterItem) {
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
        }
        commentAdapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasFooterItem = true;
        commentAdapter.hideProgress();
        loadingBar.setVisibility(View.GONE);
        if (loadingPopup != null) {
            loadingPopup.hide();
        }
        followLayout.setVisibility(View.GONE);
        rightActionsLayout.setVisibility(View.GONE);
        showErrorMessage(getString(StringRes6.qg));
        ToastUtils.show(getString(StringRes6.qg));
    }


    public final void setupCollectBar(boolean collected) {
        // Each call makes a new bean and listener; the listener reads the bean to choose collect
        // or uncollect, and collectArticle updates the bean on success so the next tap reverses
        // it.
        CollectBottomBean bean = new CollectBottomBean();
        bean.setCollect(collected);
        bottomLayout.setCollectInfo(bean);
        bottomLayout.setOnCollectClickListener(new NewsDetailBottomLayout.CollectClickListener() {
            @Override
            public void onCollectClick(View view) {
                if (!LoginChecker.isLoggedIn()) {
                    navigateToLogin();
                    return;
                }
                if (bean.isCollect()) {
                    collectArticle(newsId, false, view, bean);
                } else {
                    collectArticle(newsId, true, view, bean);
                }
            }
        });

    }

    //收藏动作
    public final void collectArticle(String newsId, boolean isCollect, View view, CollectBottomBean bean) {
        // A reply with code 200 updates the bean and bottom bar and toasts a fixed message; other
        // codes toast the server message, or a fallback when it is empty. Failed requests toast a
        // message chosen by direction.
        showLoadingDialog();
        viewModel.setLike(newsId, isCollect, new ResultCallback11<CollectResult>() {
            @Override
            public void onSuccess(CollectResult data) {
                dismissLoading();
                String msg = "";
                if (200 == data.getCode()) {
                    bean.setCollect(isCollect);
                    bottomLayout.bindCollectState(view, bean);
                    if (isCollect) {
                        UmengUtil.reportClick(context, "资讯id: " + newsId, "", -1, "AJ_information_collection", "资讯-收藏");
                        msg = getResources().getString(StringRes6.n2);
                    } else {
                        msg = getResources().getString(StringRes6.nl);
                    }
                } else {
                    msg = data.getMessage();
                    if (TextUtils.isEmpty(msg)) {
                        msg = getResources().getString(StringRes6.ns);
                    }
                }
                ToastUtils.show(msg);
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                String msg = "";
                if (!isCollect) {
                    msg = getResources().getString(StringRes6.n8);
                } else {
                    msg = getResources().getString(StringRes6.nu);
                }
                ToastUtils.show(msg);
            }
        });
    }

    //关注用户
    public final void followUser(int userId, boolean follow, View view, InfoDetailUserFollowBean info) {
        // Success stores the new flag in the shared info and redraws the header author block;
        // failure only toasts and leaves the flag unchanged.
        showLoadingDialog();
        viewModel.setAttention(userId, follow, new ResultCallback11<AttentionResult>() {
            @Override
            public void onSuccess(AttentionResult data) {
                dismissLoading();
                info.setHasFollow(follow);
                userFollowView.updateFollowState(view, info);
            }

            @Override
            public void onFailed(int code, String message) {
                dismissLoading();
                String msg = "";
                if (!follow) {
                    msg = getResources().getString(StringRes6.n0);
                } else {
                    msg = getResources().getString(StringRes6.nz);
                }
                ToastUtils.show(msg);
            }
        });
    }

    public final void setLikeIcon(boolean isLike) {
        likeIcon.setImageResource(isLike ? DrawableRes3.j87 : DrawableRes3.j82);
    }


    public final void setupUserFollow(int userId, String userName, String date, String imgUrl,
                                 boolean isFollowed) {
        // Builds a fresh userFollowInfo from the article fields plus reviewStatus and hands it to
        // the header author block, the title-bar avatar and the nickname; avatar and name open the
        // author's home page through a debounced click.
        userFollowInfo = new InfoDetailUserFollowBean();
        userFollowInfo.setTime(date);
        userFollowInfo.setUserName(userName);
        userFollowInfo.setUserHeadImg(imgUrl);
        userFollowInfo.setHasFollow(isFollowed);
        userFollowInfo.setUserId(String.valueOf(userId));
        userFollowInfo.setStatus(reviewStatus);
        userFollowView.setUserInfo(userFollowInfo);
        userFollowView.setOnFollowClickListener((View v) -> {
            onFollowRequested(userName, userId, v);
        });
        ImageLoader.loadPlaceholderImage(context,
                userFollowInfo.getUserHeadImg(), headerAvatar);
        nicknameView.setText(StringUtils2.format(userFollowInfo.getUserName()));

        headerAvatar.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoginChecker.openUserHome(context, userFollowInfo.getUserId());
            }
        });

        nicknameView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LoginChecker.openUserHome(context, userFollowInfo.getUserId());
            }
        });

    }

    public final void setupHeader(RecyclerView recyclerView) {
        // Inflates the header with the web view, title, tag layout and author block and installs
        // it as the adapter's header view, which is why data positions are offset elsewhere.
        // likeView must already exist from initViews.
        View headerView = LayoutInflater.from(this).inflate(LayoutRes4.ut, recyclerView, false);

        htmlWebView = headerView.findViewById(ViewIds5.ca6);
        htmlWebView.setOnElementClick(this);
        commentAdapter.setHeaderView(headerView);

        titleView = headerView.findViewById(ViewIds5.ct7);
        tagLayout = headerView.findViewById(ViewIds5.caf);
        tagLayout.setTagCheckedMode(0);
        tagAdapter = new TagAdapter<>(this);
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setVisibility(View.GONE);
        likeView.setOnClickListener(this);

        userFollowView = headerView.findViewById(ViewIds5.cab);

    }

    public final void showCommentMenu(final int position, final ItemTyped item) {
        try {
            // All three entries carry the same comment and text, and the third entry's wording
            // depends on whether the comment is the user's own, the same check initData's listener
            // repeats. Item type 0 rows get no menu, and a user id Long.parseLong cannot read ends
            // the method in the catch.
            if (item == null || item.getItemType() == 0) {
                return;
            }
            selectedItem = item;
            clickedPosition = position;
            if (commentDialog.isShowing()) {
                commentDialog.dismiss();
            }

            List<ReportAuthorReason> dataTemp = new ArrayList<>();
            ReportAuthorReason reasonReplay = new ReportAuthorReason();
            ReportAuthorReason reasonCopy = new ReportAuthorReason();
            ReportAuthorReason reasonReport = new ReportAuthorReason();
            reasonReplay.setEntity((CommitBean) item);
            reasonReplay.setContent(((CommitBean) item).getContent());
            reasonCopy.setEntity((CommitBean) item);
            reasonCopy.setContent(((CommitBean) item).getContent());
            reasonReport.setEntity((CommitBean) item);
            reasonReport.setContent(((CommitBean) item).getContent());
            reasonReplay.setReason(getString(StringRes6.tt));
            reasonCopy.setReason(getString(StringRes6.gn));
            dataTemp.add(reasonReplay);
            dataTemp.add(reasonCopy);

            boolean isAuth = isCurrentUser(Long.parseLong(((CommitBean) item).getUserId()));
            if (isAuth) {
                reasonReport.setReason(getString(StringRes6.rz));
                dataTemp.add(reasonReport);
            } else {
                // Other users' comments get the report entry. For the user's own comment the
                // entry at index 2 is the delete entry.
                reasonReport.setReason(getString(StringRes6.th));
                dataTemp.add(reasonReport);
            }

            commentDialog.setReasons(dataTemp);
            commentDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public final void showEmptyComments() {
        // Sets up an empty comment block: the trailing row is replaced and then removed again,
        // cached comments are dropped, a count row of 0 is added if none exists, RootBean(5, 0)
        // ends the list, and the whole list is refreshed. Refresh is turned off.
        if (commentAdapter.getData() != null && commentAdapter.getData().size() > 0 && hasFooterItem) {
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
        }
        commentAdapter.addData(new RootBean(5, 0));

        bottomLayout.setWriteComment(false);
        hasFooterItem = true;
        setRefreshEnabled(false);

        List<ItemTyped> comments = commentAdapter.getData();

        if (comments.size() > 0 && hasFooterItem) {
            comments.remove(comments.size() - 1);
        }
        if (!localComments.isEmpty()) {
            // 移除本地缓存的评论
            comments.removeAll(localComments);
        }
        if (!commentsAdded) {
            //评论数
            comments.add(new CommentRootBean(6, 0, 0, false));
            commentsAdded = true;
        }
        comments.add(new RootBean(5, 0));
        commentAdapter.notifyDataSetChanged();

    }

    public final void showCommentsLoadError() {
        // Replaces the trailing row with RootBean(5, 0), keeps load-more on, and toasts a fixed
        // message.
        if (commentAdapter.getData() != null && commentAdapter.getData().size() > 0 && hasFooterItem) {
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
        }
        commentAdapter.addData(new RootBean(5, 0));
        bottomLayout.setWriteComment(false);
        hasFooterItem = true;
        setLoadMoreEnabled(true);
        ToastUtils.show("拉取评论失败");
    }



    public final void appendLoadedComments(Resource<List<CommitBean>> result) {
        // Appends a further page at the end. The loop walks backwards so removals do not shift
        // indexes still to be checked. Example: ids 10, 11, 12 with 11 posted here leave 10 and
        // 12. The page is also added to the cache, so the next full load removes it.
        List<CommitBean> newComments = result.getData();
        for (int i = newComments.size() - 1; i >= 0; i--) {
            if (addedCommentIds.contains(newComments.get(i).getId())) {
                // 移除刚发布过的评论
                newComments.remove(i);
            }
        }
        if (commentAdapter.getData() != null && commentAdapter.getData().size() > 0 && hasFooterItem) {
            commentAdapter.getData().remove(commentAdapter.getData().size() - 1);
        }

        localComments.addAll(newComments);

        commentAdapter.addData(newComments);
        commentAdapter.addData(new RootBean(5, 1));

        bottomLayout.setWriteComment(true);

        hasFooterItem = true;
    }
}
