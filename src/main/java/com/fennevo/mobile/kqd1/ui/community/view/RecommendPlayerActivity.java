/*
 * Shows one community post with its comment thread in a pull-to-refresh list, where row 0 is the
 * post, row 1 is a CommentRootBean header and comments start at row 2. The launch helpers put
 * topicId, isToFirst, isAnchor and commentType into the Intent, and onPostInit copies them into
 * the PostUtils view model. bindEvents starts loadTopic; the topicResult observer rebuilds the
 * first two rows and calls loadComments, and the commentResult observer appends each page of
 * comments. Likes, follows, comments, reports, deletes and floating-window entries go through
 * PostUtils, the publish controller or dialogs, and their results patch rows or title-bar views in
 * place. The sorting flag holds off overlapping sort reloads until the next comment page arrives.
 */
package com.fennevo.mobile.kqd1.ui.community.view;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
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
import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.base.user.bean.AttentionResult;
import com.fennevo.mobile.baselib.widget.input.SimpleInputView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.circle.ui.activity.SmartAlbumPreviewActivity;
import com.fennevo.mobile.common.data.bean.VoteItem;
import com.fennevo.mobile.common.dialog.CommonTipSingleDialog;
import com.fennevo.mobile.common.sharesdk.ShareHelper;
import com.fennevo.mobile.common.sharesdk.TopicDetailShareDialog;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.fennevo.mobile.common.widget.FollowLayout;
import com.fennevo.mobile.common.widget.FollowLayout1;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.common.widget.dialog.ConfirmCancleDialog;
import com.fennevo.mobile.kqd1.data.CommentRootBean;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.ui.community.bean.DeleteTopicDetial;
import com.fennevo.mobile.kqd1.ui.community.bean.TopicCommentGroup;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockBean;
import com.fennevo.mobile.kqd1.ui.detail.IMSearchMemberActivity;
import com.fennevo.mobile.kqd1.ui.home.widget.DeleteImgDialog;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.fennevo.mobile.kqd1.widget.CompatibleScrollView;
import com.fennevo.mobile.kqd1.widget.TipOffDialog;
import com.fennevo.mobile.kqd1.widget.TopicCommentDialog;
import com.fennevo.mobile.kqd1.widget.TopicDetailBottomLayout;
import com.fennevo.mobile.kqd1.widget.VoteLayout;
import com.app.mobile1.AnimRes2;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.CommentCountEvent;
import com.app.mobile1.CommunityModerator;
import com.app.mobile1.DialogCallback;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.DrawableResIds;
import com.app.mobile1.FloatPermissionManager;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ItemTyped;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.Resource;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.PostImageListener;
import com.app.mobile1.PostListAdapter;
import com.app.mobile1.PostUtils;
import com.app.mobile1.PublishCommentController;
import com.app.mobile1.ReportAuthorPopup;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ResultCallback11;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.Router;
import com.app.mobile1.ShareParams;
import com.app.mobile1.StatusBarHelper;
import com.app.mobile1.StringRes6;
import com.app.mobile1.StringUtils6;
import com.app.mobile1.StringUtils7;
import com.app.mobile1.SuspensionWindowStore;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.ViewTracker;
import com.app.mobile1.TradeRecord;
import com.app.mobile1.UserInfoHolder;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.NetworkConfig;
import com.app.mobile1.VoteClickListener;
import com.app.mobile1.VoteEventController;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registered under this route path so it can also be opened by path string. The fields below hold
 * the views and per-screen state shared by the many callbacks that initData registers.
 */
@Route(path = "/INFORMATION/RecommendPlayerActivity")
public class RecommendPlayerActivity extends RVBaseActivity{
    /**
     * View model that owns the topic id, sort order, paging and the network calls; topicResult,
     * commentResult and reportReasonResult deliver its results back to this screen.
     */
    private PostUtils postUtils;
    private PostListAdapter postAdapter;
    private TopicDetailBottomLayout bottomLayout;
    /**
     * List handed to postAdapter.setNewData: row 0 is the post and row 1 the comment header. The
     * commentResult observer appends pages here and announces them with notifyItemRangeInserted,
     * starting at the list's old size.
     */
    private List<ItemTyped> items = new ArrayList<>();


    private FollowLayout followLayout;

    private ImageView avatarImage;
    private TextView nicknameText;
    private LinearLayout shareLayout;
    private LinearLayout moreLayout;
    private Selector sortSelector;
    private ProgressBar loadingBar;

    private View emptyView;
    public CommonTitleBar commonTitleBar;
    private PlaceholderView placeholder;
    private SimpleInputView inputView;
    /**
     * Set to true when the sort changes and cleared by the next commentResult; while it is true,
     * more sort clicks are ignored, and that observer trims the list back to the post and header
     * before adding the new page.
     */
    private boolean sorting;
    /**
     * User id of the post author, parsed in the topicResult observer; the share menu opens only
     * when it is above 1, so the menu stays closed until a topic has loaded.
     */
    private int authorId;
    /**
     * Like count for the post shown in the bottom bar, seeded by bindHeader and incremented by
     * KEY_TOPIC_LIKE events.
     */
    private int likeCount = 0;
    /**
     * The post's sonNum, taken in bindHeader and passed into the CommentRootBean that forms row 1.
     */
    private int replyCount = 0;
    private ImageView likeIcon;
    private TextView likeCountText;
    private CompatibleScrollView scrollView;
    private ShareParams shareParams;
    /**
     * Starts as an empty instance so the isReviewed and getId calls made before the topic loads
     * have an object to work on; bindShareParams replaces it with the loaded post.
     */
    private CommunityPostList currentPost = new CommunityPostList();
    private PublishCommentController publishController;
    /**
     * Read from the commentType extra (default 0) and given to both the publish controller and the
     * bottom layout.
     */
    private int commentType = 0;

    private ImageView moreIcon;
    private ImageView favoriteIcon;
    private ImageView backIcon;
    /**
     * Post from the last successful topicResult; onResume refreshes the floating-window icon only
     * when it is non-null.
     */
    private CommunityPostList topicPost;
    private CommunityModerator moderator;

    /**
     * Last touch coordinates, written by the item touch listener on every intercepted event.
     */
    private int touchX;
    private int touchY;


    private ReportAuthorPopup reportPopup;
    /**
     * Together with clickedPostId, records which comment row opened a request-1002 reply, so the
     * result updates that row only if it still holds the same post id.
     */
    private int clickPosition;
    private int clickedPostId;

    /**
     * Comment picked by the last long press; it is passed to openMemberSearch when a published
     * reply does not answer the topic directly, and it stays null until a long press happens.
     */
    private CommunityPostList selectedPost = null;
    private int longPressPosition = 0;
    private ImageView leftIcon;
    /**
     * Anchor mode from the Intent: it hides the collection control, opens the user panel with mode
     * 4 instead of 1 and uses type 2 instead of 1 for reports and the report popup.
     */
    private boolean isAnchor;

    private VoteEventController<CommunityPostList> voteController;

    private TipOffDialog tipOffDialog;
    private TopicCommentDialog commentDialog;


    /**
     * Delegates with toFirst false, so the first comment page does not scroll the header to the
     * top.
     */
    public static void start(Context context, String topicId) {
        startToFirst(context, topicId, false);
    }

    /**
     * Sets no isToFirst extra, so onPostInit reads the default of false; commentType changes the
     * publish controller and the bottom layout.
     */
    public static void startWithCommentType(Context context, String topicId, int commentType) {
        Intent intent = new Intent(context, RecommendPlayerActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("commentType", commentType);
        context.startActivity(intent);
    }

    /**
     * With toFirst true, the commentResult observer scrolls row 1, the comment header, to the top
     * after each successful page.
     */
    public static void startToFirst(Context context, String topicId, boolean toFirst) {
        Intent intent = new Intent(context, RecommendPlayerActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("isToFirst", toFirst);
        context.startActivity(intent);
    }

    /**
     * Opens in anchor mode without scrolling to the comments.
     */
    public static void startAsAnchor(Context context, String topicId) {
        Intent intent = new Intent(context, RecommendPlayerActivity.class);
        intent.putExtra("topicId", topicId);
        intent.putExtra("isToFirst", false);
        intent.putExtra("isAnchor", true);
        context.startActivity(intent);
    }

    /**
     * Copies the extras into fields and the view model before any load starts; the topic id set
     * here is what getTopicId later returns for reports, deletes and for matching published
     * replies.
     */
    @Override
    public void onPostInit() {
        super.onPostInit();
        isAnchor = getIntent().getBooleanExtra("isAnchor", false);
        postUtils = getViewModel(PostUtils.class);
        postUtils.setTopicId(this.getIntent().getStringExtra("topicId"));
        postUtils.setToFirst(this.getIntent().getBooleanExtra("isToFirst", false));
    }

    @Override
    public void initViews() {
        super.initViews();
        inputView = findViewById(ViewIds5.input_view);
        // Posted to the view's queue, so the input is hidden once the current layout pass finishes
        // and stays hidden until a comment is requested.
        inputView.post(() -> hideInput());
        commentType = getIntent().getIntExtra("commentType", 0);
        bottomLayout = (TopicDetailBottomLayout) this.getViewById(ViewIds5.bottom_layout);
        publishController = new PublishCommentController(this, commentType);
        bottomLayout.setCommentType(commentType);
        scrollView = (CompatibleScrollView) getViewById(ViewIds5.scroll_view);

        // In anchor mode the bottom layout hides its collection control.
        if (isAnchor)
            bottomLayout.setCollectionVisibility(false);
        // Sets up the base class's refresh layout before paging is enabled and before the list
        // gets its linear layout manager.
        initRefreshLayout();
        setLoadMoreEnabled(true);
        setRefreshEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonTitleBar = findViewById(ViewIds5.title_bar);
        // The avatar, nickname, back and extra left icon are looked up inside the title bar's left
        // custom view, and the action views inside its right custom view.
        avatarImage = commonTitleBar.getLeftCustomView().findViewById(ViewIds5.iv_avatar);
        nicknameText = commonTitleBar.getLeftCustomView().findViewById(ViewIds5.tv_nickname);
        backIcon = commonTitleBar.getLeftCustomView().findViewById(ViewIds5.iv_back);
        moreIcon = commonTitleBar.getRightCustomView().findViewById(ViewIds5.iv_more);
        moreIcon.setImageResource(DrawableResIds.ic_more);
        favoriteIcon = commonTitleBar.getRightCustomView().findViewById(ViewIds5.iv_float_window);
        leftIcon = commonTitleBar.getLeftCustomView().findViewById(ViewIds5.iv_left);
        followLayout = commonTitleBar.getRightCustomView().findViewById(ViewIds5.follow_layout);
        // Looks up the same iv_more view as moreIcon and sets the same image on it again.
        ImageView share = (ImageView) commonTitleBar.getRightCustomView().findViewById(ViewIds5.iv_more);
        share.setImageResource(DrawableResIds.ic_more);
        shareLayout = commonTitleBar.getRightCustomView().findViewById(ViewIds5.ll_share);
        moreLayout = commonTitleBar.getRightCustomView().findViewById(ViewIds5.ll_more);
        sortSelector = commonTitleBar.getRightCustomView().findViewById(ViewIds5.sort_selector);
        sortSelector.bindChildClicks();
        loadingBar = commonTitleBar.getRightCustomView().findViewById(ViewIds5.pb_sort);
        emptyView = findViewById(ViewIds5.empty_view);
        // placeholderView is inherited and covers the whole page (loading, error and empty
        // states), while placeholder is this layout's own view for the no-comments state.
        placeholderView.setEmptyImage(DrawableRes3.ic_empty);
        placeholder = (PlaceholderView) this.findViewById(ViewIds5.placeholder_view);
        placeholder.setEmptyImage(DrawableRes3.ic_no_comment);
        placeholder.setBackgroundResource(ColorRes2.placeholder_background);
        // The whole like area in the bottom bar is clickable, not only the icon.
        View likeBar = this.bottomLayout.findViewById(ViewIds5.like_layout);

        likeIcon = this.bottomLayout.findViewById(ViewIds5.iv_like);
        likeCountText = this.bottomLayout.findViewById(ViewIds5.tv_like_count);

        likeBar.setOnClickListener((v) -> {
            this.onLikeBarClick(v);
        });

        // Results from the publish controller are routed to onPublishResult, which sorts them by
        // request code 1001 or 1002.
        this.publishController.setOnPublishResultListener((requestCode, resultCode, data) -> {
            this.onPublishResult(requestCode, resultCode, data);
        });
        this.inputView.setOnSendListener((text) -> {
            this.sendText(text);
        });

        this.setNoMoreText(ResourceUtils.getString(StringRes6.no_more_data));


        this.scrollView.setOnScrollistener(new CompatibleScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int y) {
            }
        });

        // Moderator used by showModerationDialog; it is given this activity twice, as context and
        // as a second collaborator.
        this.moderator = new CommunityModerator(this, this);
    }

    /**
     * Vibrates first, then sends a guest to login. The like is applied only to a reviewed post.
     * likeIcon is passed as the clicked view, so incrementLikeText reads the icon's tag, and if
     * that tag is not a TextView the stored count becomes 1.
     */
    private void onLikeBarClick(View v) {
        ViewTracker.INSTANCE.vibrateIfAllowed();
        if (!UserSession.isLogin()) {
            LoginChecker.toLogin(this);
            return;
        }
        if (currentPost.isReviewed()) {
            onLikeClick(currentPost, likeIcon);
        }
    }

    /**
     * A selected follow view means the user already follows this author: unfollowing first asks
     * for confirmation with the quoted nickname, and following goes ahead at once.
     */
    private void onFollowClick(CommunityPostList post, View v) {
        if (v.isSelected()) {
            new ConfirmCancleDialog(this,
                    StringUtils7.quote(post.getNickname()),
                    getString(StringRes6.unfollow_confirm),
                    new ConfirmCancleDialog.ResultListener() {
                        @Override
                        public void onResult(Dialog dialog, boolean isConfirmed) {
                            if (isConfirmed)
                                follow(v, post);
                        }
                    }).show();
            return;
        }
        follow(v, post);
    }

    /**
     * Sends the opposite of the view's current selection as the new follow state. The view is not
     * toggled before the call, so inside onSuccess the recomputed followed value equals the state
     * that was requested.
     */
    private void follow(final View view, CommunityPostList post) {
        postUtils.follow(NumberUtils.toInt(post.getUserId()), !view.isSelected(),
                new ResultCallback11<AttentionResult>() {
                    @Override
                    public void onSuccess(AttentionResult data) {
                        boolean followed = !view.isSelected();
                        // Mirrors the new state on the title-bar follow layout and on row 0's
                        // follow button; the title-bar copy is then hidden when following and
                        // shown when not.
                        followLayout.setSelected(followed);
                        FollowLayout1 followLayout = (FollowLayout1) postAdapter.getViewByPosition(0, ViewIds5.follow_button);
                        followLayout.setSelected(followed);
                        post.setAttention(followed);
                        ToastUtils.show(getString(followed ? StringRes6.follow_success : StringRes6.unfollow_success));
                        if (followed)
                            RecommendPlayerActivity.this.followLayout.setVisibility(View.GONE);
                        else
                            RecommendPlayerActivity.this.followLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // On failure no view changes, so the follow controls keep their previous
                        // state.
                        showLongToast(getString(StringRes6.load_failed));
                    }
                });
    }

    /**
     * Concatenating with an empty string turns the user id into a String for openUserPanel.
     */
    private void onAvatarClick(CommunityPostList post, View v) {
        openUserPanel(post.getUserId() + "");
    }

    private void openCircle(CommunityPostList post, View v) {
        SmartAlbumPreviewActivity.start(this, post.getCircleId());
    }

    private void openUserPanel(String userId) {
        // Mode 4 for anchor pages, 1 otherwise.
        CpVipFloatPanelActivity.openQrCode(this, userId, isAnchor ? 4 : 1);
    }

    /**
     * Acts only when the view is not already selected, so a second tap does not unlike. The steps
     * run in order: mark the view, bump the count text from its tag, copy both into the post, send
     * likePost and play the like animation.
     */
    private void onLikeClick(CommunityPostList post, View v) {
        boolean liked = v.isSelected();
        if (!liked) {
            if (UserSession.getUserInfo() == null) {
                Router.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                return;
            }
            v.setSelected(!liked);
            int likeCount = this.incrementLikeText(v.getTag());
            post.setLike(v.isSelected());
            post.setLikeCount(likeCount);
            this.postUtils.likePost(NumberUtils.toInt(post.getId()));
            v.startAnimation(AnimationUtils.loadAnimation(this, AnimRes2.anim_dianzan));
        }
    }

    /**
     * Called from the bottom layout with its own news and reply ids; request code 1001 makes the
     * result follow the top-level comment path in onPublishResult.
     */
    private void prepareCommentInput(String newsId, String replyId) {
        this.publishController.setNewsId(newsId);
        this.publishController.setReplyId(replyId);
        this.publishController.setRequestCode(1001);
        this.inputView.setVisibility(View.VISIBLE);
        this.inputView.showInput();
    }

    private void showCommentInput() {
        this.inputView.setVisibility(View.VISIBLE);
        this.inputView.showInput();
    }

    private void openVideo(CommunityPostList post, View view) {
        LoginChecker.playVideo(this, post.getVideoUrl(), post.getImgUrl());
    }

    /**
     * Reads the count from the TextView stored as a tag and writes back count + 1. For example,
     * "12" becomes the formatted 13 and 13 is returned, and empty text counts as 0 and returns 1.
     * A null or non-TextView tag, or text that does not parse as an integer, returns 1 and changes
     * nothing.
     */
    private int incrementLikeText(Object textObj) {
        if (textObj == null || !(textObj instanceof TextView))
            return 1;
        int count;
        String text = ((TextView) textObj).getText().toString();
        try {
            count = Integer.valueOf(TextUtils.isEmpty(text) ? "0" : text);
            ((TextView) textObj).setText(StringUtils6.formatLikeCount(count + 1, context));
            ((TextView) textObj).setSelected(true);
            return count + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 1;
    }

    /**
     * Uses the post id as both news id and reply id. The input is shown 50 ms later through the
     * input view's queue, after the caller, such as the comment dialog's dismiss, has returned. A
     * guest is sent to login instead.
     */
    private void openCommentInput(CommunityPostList post, int requestCode) {
        if (UserSession.isLogin()) {
            this.publishController.setRequestCode(requestCode);
            this.publishController.setNewsId(post.getId());
            this.publishController.setReplyId(post.getId());
            this.inputView.postDelayed(() -> {
                this.showCommentInput();
            }, 50);
        } else {
            LoginChecker.toLogin(this);
        }
    }

    private void hideInput() {
        inputView.setVisibility(View.GONE);
    }

    /**
     * Hides the input and the emoji panel before looking at the result, whatever the outcome.
     */
    private void onPublishResult(int requestCode, int resultCode, Object data) {
        this.inputView.setVisibility(View.GONE);
        this.inputView.hideEmojiPanel();
        if (requestCode == 1001) {
            if (data instanceof CommunityPostList) {
                try {
                    CommunityPostList resultData = (CommunityPostList) data;
                    // A reply whose replyId equals the topic id is a top-level comment and goes
                    // into this list. Any other reply answers a comment, so the thread of
                    // selectedPost is opened instead.
                    if (postUtils.getTopicId().equals("" + resultData.getReplyId())) {
                        // In descending order the newest comment goes to index 2, right after the
                        // post and the header; in ascending order it goes to the end.
                        if (Objects.equals(this.postUtils.getSort(), "desc"))
                            this.postAdapter.addData(2, resultData);
                        else
                            this.postAdapter.addData(resultData);
                        // More than two rows means at least one comment exists; for example, post
                        // + header + 1 new comment = 3 rows, which hides the empty placeholder.
                        if (postAdapter.getData().size() > 2) {
                            updatePlaceholderState(true);
                        } else
                            updatePlaceholderState(false);
                    } else
                        openMemberSearch(selectedPost, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 1002) {
            if (data instanceof CommunityPostList) {
                try {
                    CommunityPostList resultData = (CommunityPostList) data;
                    CommunityPostList post = (CommunityPostList) postAdapter.getItem(clickPosition);
                    // Skips the update if the row at the remembered position now holds a different
                    // post.
                    if (post != null && NumberUtils.toInt(post.getId()) == clickedPostId) {
                        View view = postAdapter.getViewByPosition(recyclerView, clickPosition, ViewIds5.reply_layout);
                        TextView replyCount = view.findViewById(ViewIds5.tv_reply_count);
                        post.setSonNum(1);
                        String text = getString(StringRes6.reply_count_prefix) + StringUtils6.formatReplyCount(1, this) + getString(StringRes6.reply);
                        replyCount.setText(text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void sendText(String text) {
        this.publishController.publishComment(text);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_recommend_player;
    }

    /**
     * Requests the next page only while PostUtils reports more. It passes null, unlike the
     * topicResult observer, which passes the loaded group.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        if (postUtils.hasMore())
            postUtils.loadComments(null);
    }

    /**
     * Reloads the topic and the report reasons; a successful topicResult then clears and rebuilds
     * the list from row 0.
     */
    @Override
    public void onRefresh() {
        setRefreshEnabled(true);
        loadData();
    }

    /**
     * Shows the full-page loading state before the first topic request. Report reasons load in
     * parallel, so the report dialog can fill before the user asks for it.
     */
    @Override
    public void bindEvents() {
        showPageLoading();
        postUtils.loadTopic();
        postUtils.loadReportReasons();
        reportPopup = new ReportAuthorPopup(this, this,  isAnchor ? 2 : 1);
    }

    /**
     * Starts with no data, since the observers fill it; the vote controller is tied to this
     * adapter.
     */
    @Override
    public BaseQuickAdapter2 createAdapter() {
        postAdapter = new PostListAdapter(null, isAnchor);
        voteController = new VoteEventController<>(this, postAdapter);
        return postAdapter;
    }

    @Override
    public void loadData() {
        postUtils.loadTopic();
        postUtils.loadReportReasons();
    }

    /**
     * Registers every click listener, LiveData observer and event-bus subscriber that drives the
     * screen.
     */
    @Override
    public void initData() {
        super.initData();
        // Selector index 1 means "desc" and 0 means "asc"; the no-action setter keeps this initial
        // selection from firing the listener below.
        sortSelector.setSelectItemNoAction("desc".equals(postUtils.getSort()) ? 1 : 0);
        // Changing the sort sets the comment flag, resets paging, sets sorting and, when pages
        // remain, shows the title-bar progress bar and loads page one through onLoadMore; the
        // commentResult observer then trims the old comments.
        sortSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (sorting) {
                    return;
                }
                postAdapter.setCommentFlag(position == 1);
                postUtils.setSort(position == 1 ? "desc" : "asc");
                sorting = true;
                postAdapter.notifyDataSetChanged();
                postUtils.resetPage();
                if (postUtils.hasMore()) {
                    loadingBar.setVisibility(View.VISIBLE);
                    RecommendPlayerActivity.this.onLoadMore();
                }
            }
        });

        // Report-reason dialog: picking a reason dismisses it and, for a signed-in user, reports
        // the topic with type 2 (anchor) or 1.
        tipOffDialog = new TipOffDialog(context);
        tipOffDialog.setListener(new DialogCallback<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason bean, int index) {
                tipOffDialog.dismiss();
                if (UserSession.getUserInfo() == null) {
                    LoginChecker.toLogin(RecommendPlayerActivity.this);
                } else {
                    // The topic id must be a decimal integer string here, because Integer.valueOf
                    // throws on anything else.
                    postUtils.report(bean, Integer.valueOf(postUtils.getTopicId()), isAnchor ? 2 : 1);
                }
            }
        });

        // The index matches the order of the three entries built in the long-press listener: 0
        // reply, 1 copy, 2 delete or report.
        commentDialog = new TopicCommentDialog(context);
        commentDialog.setListener(new DialogCallback<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason bean, int index) {
                try {
                    RecommendPlayerActivity.this.commentDialog.dismiss();
                    if (index == 0) {
                        // Request 1001 sends the published reply down the top-level path, where a
                        // reply to a comment opens that comment's thread.
                        RecommendPlayerActivity.this.openCommentInput(bean.getTopic(), 1001);
                    } else if (index == 1) {
                        // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                        ClipboardManager cmb = (ClipboardManager) RecommendPlayerActivity.this.getSystemService("clipboard");
                        cmb.setPrimaryClip(ClipData.newPlainText("Label", bean.getTopic().getContent()));
                        showLongToast(getString(StringRes6.copy_success));
                    } else if (index == 2) {
                        // The user's own comment is deleted. Any other comment is reported, but
                        // only once reasons have loaded; if none have, a toast is shown and the
                        // reasons are fetched again.
                        if (isSelfUser(NumberUtils.toLong(bean.getTopic().getUserId()))) {
                            RecommendPlayerActivity.this.confirmDeletePost(bean.getTopic());
                            return;
                        }
                        List<ReportAuthorReason> reasons = tipOffDialog.getReasons();
                        if (reasons != null && reasons.size() > 0)
                            tipOffDialog.show();
                        else
                        {
                            showLongToast(getString(StringRes6.load_failed));
                            postUtils.loadReportReasons();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The back arrow sets RESULT_OK before finishing, so the caller gets a result code.
        commonTitleBar.getLeftCustomView().findViewById(ViewIds5.iv_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
        // The more button does nothing until the post is reviewed. Signed-in users and guest mode
        // may open the share sheet, which also needs shareParams and an author id above 1, both
        // set once the topic loads.
        commonTitleBar.getRightCustomView().findViewById(ViewIds5.iv_more).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currentPost.isReviewed()) {

                            if (UserSession.isLogin() || (NetworkConfig.getLoginChecker() != null && NetworkConfig.getLoginChecker().isGuestMode())) {
                                if (shareParams != null && authorId > 1) {
                                    ShareHelper.showShareDialog(RecommendPlayerActivity.this, shareParams, isSelfUser(authorId), isNewsAdmin(), new TopicDetailShareDialog.OnShareItemClickListener() {
                                        @Override
                                        public void onItemClick(int index) {
                                            // Share-sheet indexes handled here: 7 reports the
                                            // topic, 8 deletes it and 10 opens moderation; 6 and
                                            // all other indexes do nothing in this listener.
                                            switch (index) {
                                                case 6:
                                                    break;
                                                case 7:
                                                    List<ReportAuthorReason> reasons = tipOffDialog.getReasons();
                                                    if (reasons != null && reasons.size() > 0)
                                                        tipOffDialog.show();
                                                    else
                                                    {
                                                        showLongToast(getString(StringRes6.load_failed));
                                                        postUtils.loadReportReasons();
                                                    }
                                                    break;
                                                case 8:
                                                    confirmDeleteTopic();
                                                    break;
                                                case 10:
                                                    showModerationDialog();
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    });
                                } else {
                                    showLongToast(getString(StringRes6.load_failed));
                                }
                            } else {
                                LoginChecker.toLogin(RecommendPlayerActivity.this);
                            }
                        }
                    }
                }
        );

        // Keeps the adapter's copy of the collected state in step with the bottom layout.
        this.bottomLayout.setOnCollectListener(new TopicDetailBottomLayout.OnCollectListener() {
            @Override
            public void onCollectChanged(boolean isCollected) {
                postAdapter.updateFavorite(isCollected);
            }
        });

        this.bottomLayout.setOnInputListener((newsId, replyId) -> {
            this.prepareCommentInput(newsId, replyId);
        });


        // Retry from the page error reloads only the topic, not the report reasons.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setRefreshEnabled(true);
                postUtils.loadTopic();
            }
        });

        // Topic loaded: the list is rebuilt as post + header, the author id, floating-window
        // button and share data are bound, and comments are requested only if PostUtils says more
        // exist.
        postUtils.topicResult.observe(this, new Observer<Resource<TopicCommentGroup>>() {
            @Override
            public void onChanged(Resource<TopicCommentGroup> result) {
                // The success flag is passed straight into setNoMoreData.
                setNoMoreData(result.isSuccessed());
                if (result.isSuccessed()) {
                    TopicCommentGroup resultData = result.getData();
                    topicPost = resultData.getParent();
                    if (topicPost != null) {
                        // A failure while binding the title bar is swallowed, so the list rows
                        // below are still built.
                        try {
                            bindHeader(topicPost);
                        } catch (Exception e) {
                        }
                    }
                    items.clear();
                    items.add(topicPost);
                    items.add(new CommentRootBean(4, 0, replyCount));
                    postAdapter.setNewData(items);
                    // Reads the id from getParent() again rather than from topicPost.
                    authorId = NumberUtils.toInt(resultData.getParent().getUserId());

                    postAdapter.notifyDataSetChanged();

                    bindFavoriteButton(resultData.getParent());

                    bindShareParams(resultData.getParent());


                    if (postUtils.hasMore()) {
                        postUtils.loadComments(resultData);
                    } else {
                        hidePlaceholder();
                    }

                } else {
                    hidePlaceholder();
                    // Integer.MIN_VALUE gets the generic load-failed text, 99500 gets the
                    // empty-page message, and any other code shows the server's message. All
                    // errors disable pull-to-refresh.
                    if (result.getErrorCode() == Integer.MIN_VALUE) {
                        showErrorMessage(getString(StringRes6.load_failed));
                    } else if (result.getErrorCode() == 99500) {
                        showEmptyMessage(getString(StringRes6.empty_tip));
                    } else {
                        showErrorMessage(result.getErrorMsg());
                    }

                    setRefreshEnabled(false);
                }
            }
        });

        // Comment page loaded: the placeholder and load-more spinner are cleared first, and if a
        // sort change is pending, the list is cut back to the post and a fresh header before the
        // page is added.
        postUtils.commentResult.observe(this, new Observer<Resource<List<CommunityPostList>>>() {
            @Override
            public void onChanged(Resource<List<CommunityPostList>> result) {
                hidePlaceholder();
                refreshLayout.finishLoadMore();
                if (sorting) {
                    sorting = false;
                    if (postAdapter.getData() != null) {
                        ItemTyped parent = postAdapter.getData().get(0);
                        postAdapter.getData().clear();
                        postAdapter.getData().add(parent);
                        postAdapter.getData().add(new CommentRootBean(4, 0, replyCount));
                        postAdapter.notifyDataSetChanged();
                    }
                    try {
                        loadingBar.setVisibility(View.GONE);
                        // Row 1's own spinner, shown by toggleSort, is hidden here; if row 1 is
                        // not bound, the exception is caught and only logged.
                        ProgressBar pg = (ProgressBar) postAdapter.getViewByPosition(1, ViewIds5.pb_loading);
                        pg.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (result.isSuccessed()) {
                    List<CommunityPostList> resultData = result.getData();
                    if (!resultData.isEmpty()) {
                        // For example, with the post, the header and 10 earlier comments in items,
                        // a page of 5 is inserted at position 12 with a count of 5.
                        int startPosition = items.size();
                        items.addAll(result.getData());
                        postAdapter.notifyItemRangeInserted(startPosition, resultData.size());
                    }
                    if (!postUtils.hasMore())
                        refreshLayout.finishLoadMoreWithNoMoreData();

                    // When opened with isToFirst, each successful page scrolls the header to the
                    // top; without a layout manager the method returns before the placeholder
                    // update below.
                    if (postUtils.isToFirst()) {
                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager == null)
                            return;
                        layoutManager.scrollToPositionWithOffset(1, 0);
                    }
                } else {
                    showLongToast(result.getErrorMsg());
                }

                // More than two rows means at least one comment, which decides between the comment
                // header and the no-comment placeholder.
                if (postAdapter.getData() != null && postAdapter.getData().size() > 2) {
                    updatePlaceholderState(true);
                } else
                    updatePlaceholderState(false);
            }
        });

        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class).observe(this, new Observer<CommentCountEvent>() {
            @Override
            public void onChanged(CommentCountEvent countEvent) {

            }
        });

        // Row 0, the post, ignores taps. A tap on the header row fails the cast to
        // CommunityPostList and is caught, so only comment rows open their thread.
        postAdapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
                if (position == 0)
                    return;
                try {
                    CommunityPostList post = (CommunityPostList) adapter.getData().get(position);
                    openMemberSearch(post, view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Long press on a comment builds a three-entry action dialog. Guests are sent to login and
        // the press is consumed, while rows of item type 0 are not consumed.
        postAdapter.setOnItemLongClickListener(new BaseQuickAdapter2.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter2 adapter, View view, int position) {
                if (!UserSession.isLogin()) {
                    LoginChecker.toLogin(RecommendPlayerActivity.this);
                    return true;
                }
                ItemTyped item;
                try {
                    item = (ItemTyped) adapter.getData().get(position);
                    if (item == null || item.getItemType() == 0)
                        return false;

                    // Remembered so a later reply that does not target the topic can open this
                    // comment's thread.
                    selectedPost = (CommunityPostList) item;
                    longPressPosition = position;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                try {
                    if (commentDialog.isShowing())
                        commentDialog.dismiss();

                    List<ReportAuthorReason> data = new ArrayList<ReportAuthorReason>();
                    ReportAuthorReason m1 = new ReportAuthorReason();
                    ReportAuthorReason m2 = new ReportAuthorReason();
                    ReportAuthorReason m3 = new ReportAuthorReason();
                    m1.setTopic((CommunityPostList) item);
                    m2.setTopic((CommunityPostList) item);
                    m3.setTopic((CommunityPostList) item);
                    m1.setReason(getString(StringRes6.reply));
                    m2.setReason(getString(StringRes6.copy));
                    // The third entry reads delete for the user's own comment and report
                    // otherwise; the dialog listener applies the same ownership check at index 2.
                    m3.setReason(isSelfUser(NumberUtils.toLong(((CommunityPostList) item).getUserId())) ?
                            getString(StringRes6.delete) : getString(StringRes6.report));
                    data.add(m1);
                    data.add(m2);
                    data.add(m3);

                    commentDialog.setReasons(data);
                    commentDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        // Child-view taps are dispatched by view id.
        postAdapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                ItemTyped item = (ItemTyped) adapter.getData().get(position);
                CommunityPostList post = new CommunityPostList();

                if (item instanceof CommunityPostList)
                    post = (CommunityPostList) item;

                // Non-post rows get an empty CommunityPostList, so each branch below always has an
                // object to read.
                if (view.getId() == ViewIds5.iv_user_avatar || view.getId() == ViewIds5.tv_user_name) {
                    // Unlike onAvatarClick, this passes getUserId() straight through without
                    // string concatenation.
                    openUserPanel(post.getUserId());
                } else if (view.getId() == ViewIds5.follow_button) {
                    if (UserSession.isLogin())
                        onFollowClick(post, view);
                    else
                        LoginChecker.toLogin(RecommendPlayerActivity.this);
                } else if (view.getId() == ViewIds5.like_button) {
                    // Liking from a row needs a loaded user profile, and the post must be
                    // reviewed.
                    if (UserSession.getUserInfo() == null) {
                        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(context);
                        return;
                    }
                    if (post.isReviewed())
                        onLikeClick(post, view);
                } else if (view.getId() == ViewIds5.user_layout) {
                    onAvatarClick(post, view);
                } else if (view.getId() == ViewIds5.circle_tag) {
                    SmartAlbumPreviewActivity.start(RecommendPlayerActivity.this, post.getCircleId());
                } else if (view.getId() == ViewIds5.sort_button) {
                    toggleSort();
                } else if (view.getId() == ViewIds5.reply_layout) {
                    // With replies, the comment's thread is opened. Without any, a first reply is
                    // started with request 1002 after recording this row's position and id, so the
                    // result can update this row.
                    if (post.getSonNum() > 0)
                        openMemberSearch(post, view);
                    else {
                        clickedPostId = NumberUtils.toInt(post.getId());
                        clickPosition = position;
                        openCommentInput(post, 1002);
                    }
                } else if (view.getId() == ViewIds5.video_layout) {
                    openVideo(post, view);
                } else if (view.getId() == ViewIds5.more_button) {
                    // The popup is anchored to the row's more button; it is skipped if that view
                    // is not bound or the popup has not been built yet.
                    View target = adapter.getViewByPosition(recyclerView, position, ViewIds5.more_button);
                    if (target == null || reportPopup == null)
                        return;
                    String postId = String.valueOf(post.getId());
                    reportPopup.showReportPopup(null, null, target, postId);
                }
            }
        });

        postAdapter.setOnVoteItemClickListener(new VoteClickListener<CommunityPostList>() {
            @Override
            public void onVoteClick(VoteLayout layout, CommunityPostList post, VoteItem voteItem) {
                voteController.vote(layout, post, voteItem);
            }
        });



        // Records every intercepted touch position and returns false, so the list's own scrolling
        // and clicks are not blocked.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                touchX = (int) e.getX();
                touchY = (int) e.getY();
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        // Opens the image viewer at the tapped index with the post's share fields; "2" is the same
        // content type passed to ShareParams.
        postAdapter.setImageListener(new PostImageListener<CommunityPostList>() {
            @Override
            public void onImageClick(CommunityPostList object, String url, int type, int position, List<String> photos) {

                try {
                    LoginChecker.previewImages(RecommendPlayerActivity.this, photos, position
                            , StringUtils7.truncateName(object.getContent())
                            , object.getWebShareUrl()
                            , object.getContent()
                            , object.getWebShareUrl()
                            , object.getId()
                            , "2");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPostList.class).observe(this, new Observer<CommunityPostList>() {
            @Override
            public void onChanged(CommunityPostList post) {
            }
        });

        // Updates the reply count of the first post row whose id equals the event's comment id,
        // and stops after that match.
        LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class).observe(this, new Observer<CommentCountEvent>() {
            @Override
            public void onChanged(CommentCountEvent countEvent) {
                if (countEvent != null) {
                    try {
                        int id = countEvent.getCommentId();
                        int count = countEvent.getCount();
                        List<ItemTyped> commmunityParseBeanList = postAdapter.getData();
                        for (int i = 0; i < commmunityParseBeanList.size(); i++) {
                            if (!(commmunityParseBeanList.get(i) instanceof CommunityPostList))
                                continue;
                            CommunityPostList communityShowBean = (CommunityPostList) commmunityParseBeanList.get(i);
                            int index = NumberUtils.toInt(communityShowBean.getId());
                            if (index == id) {
                                View view = postAdapter.getViewByPosition(recyclerView, i, ViewIds5.reply_layout);
                                if (view != null) {
                                    TextView replyCount = view.findViewById(ViewIds5.tv_reply_count);
                                    // A count of 3 shows the prefix, the formatted 3 and the reply
                                    // label; a count of 0 shows only the reply label.
                                    String text = count > 0 ? getString(StringRes6.reply_count_prefix) + StringUtils6.formatReplyCount(count, RecommendPlayerActivity.this) + getString(StringRes6.reply) : getString(StringRes6.reply);
                                    replyCount.setText(text);
                                }
                                communityShowBean.setSonNum(count);
                                // A liked flag in the event is applied only if the row is not
                                // liked yet, adding 1 to its count and copying the state into the
                                // bottom-bar like views.
                                if (countEvent.getLiked() != null && countEvent.getLiked()
                                        && !communityShowBean.isLike()) {
                                    communityShowBean.setLike(countEvent.getLiked());
                                    communityShowBean.setLikeCount(communityShowBean.getLikeCount() + 1);
                                    likeIcon.setSelected(communityShowBean.isLike());
                                    likeCountText.setText(StringUtils6.formatLikeCount(communityShowBean.getLikeCount(), context));
                                    likeCountText.setSelected(communityShowBean.isLike());
                                }
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // When a row leaves the window, any video view in it is released.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                try {
                    DKVideoView videoView = (DKVideoView) view.findViewById(ViewIds5.video_view);
                    if (videoView != null) {
                        videoView.release();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Any admin delete event closes this page with RESULT_OK, whatever topic id it carries.
        LiveEventBus
                .get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String topicId) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });

        // A like on the current post updates the bottom bar and increments likeCount;
        // highlightFirstItem is called for every event, whether or not the id matches.
        LiveEventBus
                .get("KEY_TOPIC_LIKE", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String topicId) {
                        if (currentPost.getId().equals(topicId)) {
                            likeIcon.setImageResource(DrawableRes3.ic_liked);
                            likeIcon.setSelected(true);
                            likeCountText.setSelected(true);
                            likeCount++;
                            likeCountText.setText(StringUtils6.formatLikeCount(likeCount, context));
                        }
                        postAdapter.highlightFirstItem();
                    }
                });

        // Loaded reasons go to the report dialog; errors are ignored here, and the
        // delete-or-report paths fetch the reasons again when the list is still empty.
        postUtils.reportReasonResult.observe(this, new ResultObserver2<List<ReportAuthorReason>>() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onSuccess(List<ReportAuthorReason> reportAuthorReasons) {
                applyReportReasons(reportAuthorReasons);
            }
        });
    }

    /**
     * Builds the block request from the current post's author and the topic id, then hands it to
     * the moderator's dialog.
     */
    private void showModerationDialog() {
        CommunityBlockBean bean = new CommunityBlockBean();
        bean.setUserId(currentPost.getUserId() + "");
        bean.setNickName(currentPost.getNickname());
        bean.setPostId(postUtils.getTopicId());
        moderator.setBlockBean(bean);
        moderator.showDeleteDialog(this);
    }

    /**
     * With comments, the no-comment placeholder is hidden, the normal hint is set and the header
     * is shown. Without any, the placeholder is shown, refresh is disabled, the first-comment hint
     * is set and the header is hidden.
     */
    private void updatePlaceholderState(boolean hasData) {
        if (hasData) {
            placeholder.setVisibility(View.GONE);
            bottomLayout.setTextHint(getString(StringRes6.comment_hint));
            bottomLayout.setWriteComment(View.VISIBLE);
            // Posted so row 1 is looked up after pending adapter changes are laid out; if it is
            // still not bound, the exception is caught and only logged.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        View pg = postAdapter.getViewByPosition(1, ViewIds5.comment_header);
                        pg.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            placeholder.setVisibility(View.VISIBLE);
            placeholder.showEmpty(getString(StringRes6.no_comment));
            setRefreshEnabled(false);
            bottomLayout.setTextHint(getString(StringRes6.first_comment_hint));
            bottomLayout.setWriteComment(View.VISIBLE);
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        View pg = postAdapter.getViewByPosition(recyclerView, 1, ViewIds5.comment_header);
                        pg.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onViewClick(View v) {

    }

    /**
     * Fills the title bar and bottom bar from the loaded post. The follow layout starts hidden
     * whatever the follow state, and the like count is blank when it is 0.
     */
    private void bindHeader(CommunityPostList parent) {
        followLayout.setVisibility(View.GONE);
        ImageLoader.loadPlaceholderImage(this, parent.getHeadImgUrl(), avatarImage);
        nicknameText.setText(parent.getNickname());

        followLayout.setSelected(parent.isAttention());
        likeCount = parent.getLikeCount();
        likeCountText.setText(parent.getLikeCount() > 0 ? StringUtils6.formatLikeCount(parent.getLikeCount(), context) : "");
        likeCountText.setSelected(parent.isLike());
        likeIcon.setSelected(parent.isLike());
        likeIcon.setImageResource(parent.isLike() ? DrawableRes3.ic_liked : DrawableRes3.ic_like);
        this.replyCount = parent.getSonNum();

        // The circle chip shows only when the post has a circle name; tapping it opens the circle
        // preview.
        if (this.commonTitleBar.getCenterCustomView() != null) {
            boolean show = !TextUtils.isEmpty(parent.getCircleName());
            this.commonTitleBar.getCenterCustomView().setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                ImageView iconView = this.commonTitleBar.getCenterCustomView().findViewById(ViewIds5.iv_circle_icon);
                TextView nameView = this.commonTitleBar.getCenterCustomView().findViewById(ViewIds5.tv_circle_name);
                ImageView arrowView = this.commonTitleBar.getCenterCustomView().findViewById(ViewIds5.iv_circle_arrow);
                ImageLoader.loadCoverImage(context, parent.getCircleIcon(), iconView);
                nameView.setText(parent.getCircleName());
                arrowView.setImageResource(DrawableRes3.ic_circle_arrow);
                this.commonTitleBar.getCenterCustomView().findViewById(ViewIds5.circle_layout).setOnClickListener((v) -> {
                    this.openCircle(parent, v);
                });
            }
        }
    }

    /**
     * Uses the post image, or the first image of the post list if there is none, for sharing.
     * currentPost is replaced here, so the more button and like handlers act on the loaded post. A
     * thrown exception leaves the earlier share data in place.
     */
    private void bindShareParams(CommunityPostList parent) {
        try {
            String shareImage = parent.getImgUrl();

            if (shareImage == null && parent.getPostImgLists() != null && !parent.getPostImgLists().isEmpty())
                shareImage = parent.getPostImgLists().get(0);
            currentPost = parent;
            shareParams = new ShareParams(
                    StringUtils7.truncateName(parent.getContent()),
                    parent.getWebShareUrl(), parent.getContent(), shareImage,
                    parent.getWebShareUrl(), parent.getId(), "2");

            bottomLayout.bind(parent.getCommentStatus(), parent.getId() + "", parent.getId() + "",
                    parent.isFavorites(), parent.isReviewed());
            bottomLayout.setShareSdkParamBean(shareParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the post as a floating-window entry. Storage permission is checked first, and an
     * existing entry is removed.
     */
    private void bindFavoriteButton(CommunityPostList parent) {
        ImageView save = (ImageView) commonTitleBar.getRightCustomView().findViewById(ViewIds5.iv_float_window);
        updateFavoriteIcon(save, parent);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!FloatPermissionManager.checkPermission(RecommendPlayerActivity.this)) {
                    return;
                }
                if (parent == null) {
                    return;
                }
                if (SuspensionWindowStore.getInstance().containsEntry(parent.getId())) {
                    SuspensionWindowStore.getInstance().remove(String.valueOf(parent.getId()));
                    save.setImageResource(DrawableRes3.ic_float_add);
                } else {
                    // 限制最多5条
                    if (SuspensionWindowStore.getInstance().size() >= 5) {
                        CommonTipSingleDialog dialog = new CommonTipSingleDialog(context, "浮窗已满，清理后继续新增");
                        dialog.setListener(new CommonTipSingleDialog.ResultListener() {
                            @Override
                            public void onResult(Dialog dialog, boolean isConfirmed) {
                                // 打开浮窗管理
                                FloatPermissionManager.getInstance().openManager();
                            }
                        });
                        dialog.show();
                        return;
                    }

                    // Saves a record with the post id, avatar, content, type 5 and the current
                    // time, then finishes the activity.
                    TradeRecord record = new TradeRecord(
                            String.valueOf(parent.getId()),
                            parent.getHeadImgUrl(),
                            parent.getContent(),
                            5,
                            System.currentTimeMillis()
                    );
                    SuspensionWindowStore.getInstance().save(record);
                    save.setImageResource(DrawableRes3.ic_float_added);
                    finish();
                }
            }
        });
    }

    /**
     * Chooses among three icons: added if this post is stored, full if 5 or more other entries
     * exist, add otherwise.
     */
    private void updateFavoriteIcon(ImageView save, CommunityPostList topic) {
        if (topic != null && SuspensionWindowStore.getInstance().containsEntry(String.valueOf(topic.getId()))) {
            save.setImageResource(DrawableRes3.ic_float_added);
        } else if (SuspensionWindowStore.getInstance().size() >= 5) {
            save.setImageResource(DrawableRes3.ic_float_full);
        } else {
            save.setImageResource(DrawableRes3.ic_float_add);
        }
    }

    private boolean isNewsAdmin() {
        // Admin only when the profile field equals exactly 1.
        return 1 == UserInfoHolder.getInstance().getOrLoadPersonalInfo().getIsNewsAdmin();
    }

    /**
     * Returns false for ids below 1 and when no user id is set (0), so unknown ids never count as
     * the current user.
     */
    private boolean isSelfUser(long authorId) {
        if (authorId < 1)
            return false;

        long me = UserSession.getUserId();
        if (me == 0)
            return false;
        return (me == authorId) ? true : false;
    }

    /**
     * Handles the same 1001 and 1002 results as onPublishResult when they come back as a
     * "return_data" extra from another activity; 10086 is handed to the vote controller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1001:
                try {
                    if (data == null)
                        return;
                    CommunityPostList resultData = (CommunityPostList) data.getSerializableExtra("return_data");
                    if (postUtils.getTopicId().equals("" + resultData.getReplyId())) {
                        if (postUtils.getSort() == "desc")
                            postAdapter.addData(2, resultData);
                        else
                            postAdapter.addData(resultData);
                        if (postAdapter.getData() != null && postAdapter.getData().size() > 2) {
                            updatePlaceholderState(true);
                        } else
                            updatePlaceholderState(false);
                    } else
                        openMemberSearch(selectedPost, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1002:
                try {
                    CommunityPostList resultData = (CommunityPostList) data.getSerializableExtra("return_data");
                    if (resultData != null) {
                        CommunityPostList post = (CommunityPostList) postAdapter.getItem(clickPosition);
                        if (post != null && NumberUtils.toInt(post.getId()) == clickedPostId) {
                            View view = postAdapter.getViewByPosition(recyclerView, clickPosition, ViewIds5.reply_layout);
                            TextView replyCount = view.findViewById(ViewIds5.tv_reply_count);
                            post.setSonNum(1);
                            String text = getString(StringRes6.reply_count_prefix) + StringUtils6.formatReplyCount(1, this) + getString(StringRes6.reply);
                            replyCount.setText(text);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 10086:
                voteController.onLoginResult(requestCode, resultCode, data);
                break;
            default:
        }
    }

    /**
     * Releases the adapter's video before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (postAdapter != null)
            postAdapter.releaseVideo();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (postAdapter != null)
            postAdapter.pauseVideo();
    }

    /**
     * The floating-window store may have changed while the page was hidden, so the icon is
     * recomputed on every resume once a topic has loaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (postAdapter != null)
            postAdapter.resumeVideo();
        if (topicPost != null) {
            ImageView save = (ImageView) commonTitleBar.getRightCustomView().findViewById(ViewIds5.iv_float_window);
            updateFavoriteIcon(save, topicPost);
        }
    }

    /**
     * Flips the sort; asc is true when the current order is "desc". For example, "desc" gives asc
     * = true, the new sort "asc", the comment flag false and selector item 0.
     */
    private void toggleSort() {
        if (sorting)
            return;
        else {
            String sort = postUtils.getSort();
            boolean asc = "desc".equals(sort);
            sort = asc ? "asc" : "desc";
            postUtils.setSort(sort);
            sorting = true;
            postAdapter.setCommentFlag(!asc);
            sortSelector.setSelectItemNoAction(postAdapter.isCommentFlag() ? 1 : 0);
            postUtils.resetPage();
            if (postUtils.hasMore()) {
                try {
                    // Shows row 1's spinner; the commentResult observer hides it when the reloaded
                    // page arrives.
                    ProgressBar pg = (ProgressBar) postAdapter.getViewByPosition(1, ViewIds5.pb_loading);
                    pg.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RecommendPlayerActivity.this.onLoadMore();
            }
        }
    }

    @Override
    public void applyStatusBar() {
        StatusBarHelper.with(this).statusBarColor(ColorRes2.transparent).barColor(getStatusBarColor()).darkFont(false).init();
    }

    /**
     * Null or empty lists are ignored, so reasons loaded earlier are kept.
     */
    public void applyReportReasons(List<ReportAuthorReason> reasons) {
        if (reasons == null)
            return;

        if (reasons.size() == 0)
            return;

        tipOffDialog.setReasons(reasons);
    }

    /**
     * Opens the comment thread screen with the post and the anchor flag; post is null when
     * selectedPost was never set by a long press.
     */
    private void openMemberSearch(CommunityPostList post, View view) {
        Intent intent = new Intent(this, IMSearchMemberActivity.class);
        intent.putExtra("TOPIC", post);
        intent.putExtra("isFormAnchor", isAnchor);
        startActivity(intent);
    }

    /**
     * Deletes one comment after confirmation. On success the row is found by identity in the
     * adapter data, removed and announced, the placeholder state is rechecked, and a type-2 delete
     * event is posted.
     */
    private void confirmDeletePost(CommunityPostList post) {
        if (post == null)
            return;

        DeleteImgDialog dialog = new DeleteImgDialog(this, getString(StringRes6.delete_confirm));

        dialog.setOnDeleteConfirmListener(new DeleteImgDialog.OnDeleteConfirmListener() {
            @Override
            public void onConfirm() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postUtils.deletePost("" + post.getId(), new ResultCallback11<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            List<ItemTyped> list = postAdapter.getData();
                            int index = list.indexOf(post);
                            // If the post is no longer in the list, indexOf gives -1 and remove
                            // throws; the catch then skips the toast, the placeholder check and
                            // the event.
                            list.remove(index);
                            postAdapter.notifyItemRemoved(index);
                            showLongToast(data);

                            if (postAdapter.getData() != null && postAdapter.getData().size() > 2) {
                                updatePlaceholderState(true);
                            } else
                                updatePlaceholderState(false);

                            LiveEventBus
                                    .get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class)
                                    .post(new DeleteTopicDetial(2, "" + post.getId()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showLongToast(errorMsg);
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

    @Override
    public CommonTitleBar getTitleBar() {
        return commonTitleBar;
    }

    /**
     * Deletes the whole topic after confirmation. On success it posts a type-1 delete event with
     * the topic id and closes the page with RESULT_OK.
     */
    private void confirmDeleteTopic() {
        DeleteImgDialog dialog = new DeleteImgDialog(this, getString(StringRes6.delete_confirm));

        dialog.setOnDeleteConfirmListener(new DeleteImgDialog.OnDeleteConfirmListener() {
            @Override
            public void onConfirm() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postUtils.deletePost(postUtils.getTopicId(), new ResultCallback11<String>() {
                    @Override
                    public void onSuccess(String data) {
                        showLongToast(data);
                        LiveEventBus
                                .get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class)
                                .post(new DeleteTopicDetial(1, postUtils.getTopicId()));
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        showLongToast(errorMsg);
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

}
