/*
 * Shows one topic post with its comment thread in a pull-to-refresh list, and lets a logged-in
 * user reply to, like, copy, delete or report comments. onPostInit reads the intent and gets the
 * view model, which initViews and initData then use, so it must run before them. bindEvents seeds
 * the list and calls onRefresh, which asks the view model for comments. Results arrive through
 * commentListData and go to onCommentsLoaded, onCommentsFailed or onLoadError. The fields items,
 * addedIds and showingHeader carry state between these steps, and finish reports the comment count
 * and like state back over LiveEventBus.
 */
package com.fennevo.mobile.kqd1.ui.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.baselib.widget.input.SimpleInputView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.data.RootBean;
import com.fennevo.mobile.kqd1.ui.community.bean.DeleteTopicDetial;
import com.fennevo.mobile.kqd1.ui.community.bean.TopicCommentList;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishCommentResBean;
import com.fennevo.mobile.kqd1.ui.home.widget.DeleteImgDialog;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.fennevo.mobile.kqd1.widget.MyLinearLayoutManager;
import com.fennevo.mobile.kqd1.widget.NewsDetailBottomLayout;
import com.fennevo.mobile.kqd1.widget.TipOffDialog;
import com.fennevo.mobile.kqd1.widget.TopicCommentDialog;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.ResultCallback3;
import com.app.mobile1.AnimRes2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ItemTyped;
import com.app.mobile1.DimenRes2;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ViewIds5;
import com.app.mobile1.TopicAdapter;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.StatusBarStyler;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.TopicViewModel;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.DialogCallback;
import com.app.mobile1.ArouterHelper;
import com.app.mobile1.StringUtils6;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.Resource;
import com.app.mobile1.LoadingPopupBuilder;
import com.app.mobile1.StringRes6;
import com.app.mobile1.ReportAuthorPopup;
import com.app.mobile1.PublishCommentController;
import com.app.mobile1.CommentCountEvent;
import com.app.mobile1.LoadingPopup;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.UserSession;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/INFORMATION/IMSearchMemberActivity")
public class IMSearchMemberActivity extends BaseRefreshActivity
        implements ResultCallback3, BaseQuickAdapter2.OnItemClickListener,
        BaseQuickAdapter2.OnChildClickListener, BaseQuickAdapter2.OnItemLongClickListener {

    public LoadingPopup loadingView;
    public View loadingAnchor;
    public TopicViewModel viewModel;
    public NewsDetailBottomLayout bottomLayout;
    public RecyclerView recyclerView;
    public TopicAdapter adapter;
    public PlaceholderView placeholderView;
    public RelativeLayout topBarLayout;
    public ViewGroup toolbarLayout;
    /**
     * The two header rows: the topic post and a RootBean(6, 0) row. They are added by bindEvents
     * or by the first onCommentsLoaded. items.size() is the adapter index where new local comments
     * go, and items.size() - 1 is the header row that shows the reply count.
     */
    public List<ItemTyped> items = new ArrayList<>();
    public ProgressBar loadingBar;
    public Selector tabSelector;
    public SmartRefreshLayout refreshLayout;
    public TopicCommentDialog commentDialog;
    public boolean isLoadingMore = false;
    public String sourceId = null;
    /**
     * Filled from the intent only when no full TOPIC extra was passed. It stays -1 when the extra
     * is absent.
     */
    public int topicId = -1;
    public int mainTopicId = -1;
    public int topicType = -1;
    /**
     * Chooses the mode passed to the profile screen (4 or 1) and to the share popup (2 or 1).
     */
    public boolean isFromAnchor = false;
    public CommunityPostList topic;
    /**
     * True when the activity was started with ids instead of a full topic. initViews then leaves
     * the bottom bar empty until onCommentsLoaded supplies the parent post.
     */
    public boolean isTopicIdOnly = false;
    /**
     * The comment last long-pressed. onCommentPublished uses it to attach a new reply to its
     * parent when the reply id matches.
     */
    public CommunityPostList selectedComment = null;
    public boolean isDeleting = false;
    public ReportAuthorPopup sharePopup;
    public View anchorView;

    public TipOffDialog tipOffDialog;
    public ViewGroup noCommentLayout;
    public SimpleInputView inputView;
    /**
     * True while a filtered reload started from the tab selector or the header row is in flight.
     * It blocks a second reload until setHeaderVisible(false) clears it.
     */
    public boolean showingHeader;
    /**
     * Ids of comments published locally since the last full refresh. Later pages drop comments
     * with these ids so a new comment is not shown twice, and each refresh clears the list.
     */
    public List<Integer> addedIds = new ArrayList<>();

    public PublishCommentController publishHelper; //评论


    /**
     * Passes the typed text to publishHelper. The news id, reply id and request code were set
     * beforehand by submitInput or by the reply entry of the comment menu.
     */
    private void sendText(String content) {
        publishHelper.publishComment(content);
    }

    /**
     * Called from the bottom bar. The first argument becomes the news id and the second the reply
     * id, and the content argument is not read here. Request code 1001 is the one onPublishResult
     * checks for.
     */
    private void submitInput(String type, String items, String content) {
        publishHelper.setNewsId(type);
        publishHelper.setReplyId(items);
        publishHelper.setRequestCode(1001);
        inputView.setVisibility(View.VISIBLE);
        inputView.showInput();
    }

    private void hideInputView() {
        inputView.setVisibility(View.GONE);
    }

    /**
     * Any publish result closes the input view and its emoji panel, whether or not the codes
     * match.
     */
    private void onPublishResult(int requestCode, int resultCode, Object data) {
        inputView.setVisibility(View.GONE);
        inputView.hideEmojiPanel();
        if (1001 == resultCode && requestCode == 1001 && data instanceof PublishCommentResBean) {
            PublishCommentResBean bean = (PublishCommentResBean) data;
        }
    }

    /**
     * showingHeader is set before the view lookup. If the row at position 1 is not bound and the
     * lookup throws, the flag still changes and the exception is only printed.
     */
    public final void setHeaderVisible(boolean visible) {
        try {
            showingHeader = visible;
            // Position 1 is the RootBean header row, and its tab_loading view is the spinner shown
            // during a filtered reload.
            adapter.getViewByPosition(recyclerView, 1, ViewIds5.tab_loading).setVisibility(visible ? View.VISIBLE : View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives comments posted on the KEY_TOPIC_LIKE_PUBLIC_COMMENT bus through topicLikeObserver.
     * A null post is ignored.
     */
    private void onCommentPublished(CommunityPostList post) {
        if (post != null) {
            // Both ids go through String.valueOf, so a numeric id and a string reply id with the
            // same digits still match.
            if (selectedComment != null && String.valueOf(selectedComment.getId()).equals(String.valueOf(post.getReplyId()))) {
                post.setParent(selectedComment);
            }
            // Remembering the id lets onCommentsLoaded drop this comment when a later page also
            // contains it.
            addedIds.add(NumberUtils.toInt(post.getId()));

            // 当前登录用户头像
            UserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                post.setHeadImgUrl(userInfo.getImg());
            }

            // Inserted right after the header rows. With the usual two header rows it lands at
            // index 2, the top of the comment list.
            adapter.addData(items.size(), post);
            if (topic != null) {
                // The topic's reply count goes up by one, and the last header row is rebound to
                // show it. For example, sonNum 7 becomes 8 and row 1 is refreshed.
                topic.setSonNum(topic.getSonNum() + 1);
                if (!items.isEmpty()) {
                    adapter.setReplyCount(topic.getSonNum());
                    adapter.notifyItemChanged(items.size() - 1);
                }
            }

            // 评论数量加一
            viewModel.setCommentCount(viewModel.getCommentCount() + 1);
        }
    }

    /**
     * Runs bindEvents again: report reasons are reloaded, the loading state is shown, a refresh
     * starts and the share popup is rebuilt.
     */
    private void onRetryClick(View view) {
        bindEvents();
    }

    /**
     * Login state is judged only by whether the session holds a UserInfo.
     */
    public static boolean isLoggedIn() {
        return UserSession.getUserInfo() != null;
    }

    /**
     * Request code 3000 lets the login result come back to this activity.
     */
    public final void navigateToLogin() {
        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(this, 3000);
    }

    /**
     * Ids below 1 and a session id of 0 both count as "not this user", so two unknown ids never
     * match. For example, userId 0 returns false, and userId 5 with session id 5 returns true.
     */
    public final boolean isCurrentUser(long userId) {
        if (userId < 1) {
            return false;
        }
        long currentUserId = UserSession.getUserId();
        if (currentUserId == 0) {
            return false;
        }
        return currentUserId == userId;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes4.activity_topic_comment;
    }

    @Override
    public void initViews() {
        // The input view is hidden after the first layout pass through post. It is shown only when
        // a reply is started.
        inputView = findViewById(ViewIds5.input_view);
        inputView.post(() -> hideInputView());
        publishHelper = new PublishCommentController(this, 2);
        anchorView = getViewById(ViewIds5.share_anchor);
        // The title layout's top margin is set to the status bar height plus 44dp, because
        // applyStatusBar makes the status bar transparent and content is drawn beneath it.
        toolbarLayout = (ViewGroup) getViewById(ViewIds5.back_layout);
        ((LinearLayout.LayoutParams) getViewById(ViewIds5.title_layout).getLayoutParams()).topMargin =
                getStatusBarHeight() + (int) getResources().getDimension(DimenRes2.dp_44);

        topBarLayout = (RelativeLayout) getViewById(ViewIds5.top_bar_layout);
        loadingBar = (ProgressBar) getViewById(ViewIds5.loading_bar);
        TextView comment = (TextView) getViewById(ViewIds5.comment_title);

        RadioButton newAll = (RadioButton) getViewById(ViewIds5.rb_partial);
        RadioButton hotAll = (RadioButton) getViewById(ViewIds5.rb_all);

        comment.setText(ResourceUtils.getString(StringRes6.comment));
        newAll.setText(ResourceUtils.getString(StringRes6.only_show_some_them));
        hotAll.setText(ResourceUtils.getString(StringRes6.show_all));

        // bindChildClicks is called before the item click listener is set in initData.
        tabSelector = (Selector) getViewById(ViewIds5.tab_selector);
        tabSelector.bindChildClicks();

        refreshLayout = (SmartRefreshLayout) getViewById(ViewIds5.refresh_layout);
        refreshLayout.setRefreshFooter(createRefreshFooter());
        refreshLayout.setRefreshHeader(createRefreshHeader());
        // Auto load-more fires when the list reaches the footer. It stays inert while
        // setLoadMoreEnabled(false) holds, until onCommentsLoaded turns it on from
        // viewModel.hasMore().
        refreshLayout.setEnableAutoLoadMore(true);

        commentDialog = new TopicCommentDialog(context);

        initRefreshLayout();
        // Pull-to-refresh and load-more start disabled. They are enabled only after the first
        // successful comment load.
        setLoadMoreEnabled(false);
        setRefreshEnabled(false);

        placeholderView = (PlaceholderView) getViewById(ViewIds5.placeholder_view);
        noCommentLayout = (ViewGroup) getViewById(ViewIds5.no_comment_layout);
        // This empty view keeps a fixed "no content" message. onCommentsLoaded makes it visible by
        // showing noCommentLayout.
        PlaceholderView emptyPlaceholderView = (PlaceholderView) getViewById(ViewIds5.empty_placeholder);
        emptyPlaceholderView.setEmptyImage(DrawableRes3.ic_empty_comment);
        emptyPlaceholderView.showEmpty(ResourceUtils.getString(StringRes6.no_content_));

        LinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView = (RecyclerView) getViewById(ViewIds5.recycler_view);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data. bindToRecyclerView is what lets getViewByPosition find
        // row views later, as setHeaderVisible and case 8 of onItemChildClick do.
        adapter = new TopicAdapter(null, this);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        bottomLayout = (NewsDetailBottomLayout) getViewById(ViewIds5.bottom_layout);
        bottomLayout.setType(2);
        bottomLayout.applyMode(1);

        // With a full topic the bottom bar can be filled at once. With ids only, onCommentsLoaded
        // does it when the parent post arrives.
        if (!isTopicIdOnly) {
            if (topic != null) {
                viewModel.setTopicId(NumberUtils.toInt(topic.getId()));
                bottomLayout.setNewsInfo(topic.getCommentStatus(), String.valueOf(topic.getMainPostId()), topic.getId() + "", 2);
            }
        }

        // Marks the first load as a refresh, so its result replaces the list instead of being
        // appended.
        viewModel.setRefresh(true);
        // The observer is bound to this activity's lifecycle, so posts stop arriving once it is
        // destroyed.
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPostList.class).observe(this, topicLikeObserver);

        tipOffDialog = new TipOffDialog(context);
        // The chosen reason carries the comment it targets, attached by the report branch of the
        // comment menu. That is the comment whose id is reported.
        tipOffDialog.setListener(new DialogCallback<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason reason, int type) {
                tipOffDialog.dismiss();
                // The dialog is dismissed first, so a logged-out user leaves it before being sent
                // to login.
                if (UserSession.getUserInfo() == null) {
                    LoginChecker.toLogin(IMSearchMemberActivity.this);
                    return;
                }
                viewModel.report(reason, NumberUtils.toInt(reason.getTopic().getId()));
            }
        });
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The view model fetches the next page. Its result comes back through commentListData as a
        // non-refresh load and is appended.
        viewModel.loadMore();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //固定竖屏
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void applyStatusBar() {
        // Transparent status bar with light icons. The title margin set in initViews keeps the
        // title below the status bar.
        StatusBarStyler.with(this)
                .statusBarColor(ColorRes2.transparent)
                .navigationBarColor(getStatusBarColor())
                .statusBarDarkFont(false)
                .init();
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Setting refresh before loadComments makes onCommentsLoaded rebuild the list from the
        // header rows instead of appending.
        viewModel.setRefresh(true);
        viewModel.loadComments();
    }

    /**
     * True only when the list, its son object and the son's list all exist and
     * StringUtils6.isEmpty reports the son's list as non-empty.
     */
    public final boolean hasSonComments(TopicCommentList list) {
        return list != null &&
                list.getSon() != null &&
                !StringUtils6.isEmpty(list.getSon().getList());
    }

    public final void openUserProfile(String userId) {
        CpVipFloatPanelActivity.openQrCode(this, userId, isFromAnchor ? 4 : 1);
    }

    /**
     * Asks for confirmation and then deletes on the server. The row is removed locally only after
     * the server reports success.
     */
    public final void showDeleteDialog(CommunityPostList post) {
        if (post == null) {
            return;
        }

        DeleteImgDialog dialog = new DeleteImgDialog(this, getString(StringRes6.delete_title));
        dialog.setOnDeleteConfirmListener(new DeleteImgDialog.OnDeleteConfirmListener() {
            @Override
            public void onConfirm() {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                viewModel.deleteComment("" + post.getId(), new ApiCallback<String>(IMSearchMemberActivity.this) {
                    @Override
                    public void onSuccess(String value) {
                        try {
                            List<ItemTyped> dates = adapter.getData();
                            // The post is found by object identity or equality in the current
                            // data. If it is no longer there, indexOf returns -1, remove throws,
                            // and the catch also skips the toast and the bus event.
                            int index = dates.indexOf(post);

                            dates.remove(index);
                            adapter.notifyItemRemoved(index);

                            showLongToast(value);
                            // Type 3 and the comment id are posted so other screens can drop the
                            // same comment.
                            LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class).post(new DeleteTopicDetial(3, post.getId() + ""));
                        } catch (Exception e) {
                            e.printStackTrace();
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

    @Override
    public void initData() {
        toolbarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getPlaceholderView() != null) {
            // A retry from the error placeholder goes through onRetryClick, which reruns
            // bindEvents.
            getPlaceholderView().setPageErrorRetryListener(v -> onRetryClick(v));
        }

        adapter.setOnItemClickListener(this);
        adapter.setOnElementClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);

        // Only successful results replace the reasons in the report dialog. A failure keeps the
        // previous list, which may be empty.
        viewModel.reportReasonsData.observe(this, new Observer<Resource<List<ReportAuthorReason>>>() {
            @Override
            public void onChanged(Resource<List<ReportAuthorReason>> result) {
                if (result != null) {
                    if (result.isSuccessed()) {
                        tipOffDialog.setReasons(result.getData());
                    }
                }
            }
        });

        // Handles the three-entry menu built by onItemLongClick. Entries 0, 1 and 2 are reply,
        // copy, and delete-or-report, in the order that method adds them.
        commentDialog.setListener(new DialogCallback<ReportAuthorReason>() {

            private void showInputView() {
                inputView.setVisibility(View.VISIBLE);
                inputView.showInput();
            }

            @Override
            public void onItemSelected(ReportAuthorReason integer, int which) {
                try {
                    commentDialog.dismiss();
                    if (which == 0) {
                        if (isLoggedIn()) {
                            // A reply targets the topic's main post, with the chosen comment as
                            // reply id. This needs topic to be set, and a null topic throws into
                            // the catch below.
                            publishHelper.setNewsId(String.valueOf(topic.getMainPostId()));
                            publishHelper.setReplyId(integer.getTopic().getId());
                            publishHelper.setRequestCode(1001);
                            // The 50 ms delay lets the menu finish dismissing before the input
                            // view takes focus.
                            inputView.postDelayed(() -> showInputView(), 50);
                        } else {
                            navigateToLogin();
                        }
                    } else if (which == 1) {
                        // 获取剪贴板管理器
                        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", integer.getTopic().getContent());
                        cm.setPrimaryClip(mClipData);
                        showLongToast(ResourceUtils.getString(StringRes6.copy_success));
                    } else if (which == 2) {
                        // The author of a comment gets delete. Anyone else gets report, which
                        // needs the reasons loaded by loadReportReasons.
                        if (isCurrentUser(NumberUtils.toLong(integer.getTopic().getUserId()))) {
                            showDeleteDialog(integer.getTopic());
                        } else {
                            // 举报内容
                            List<ReportAuthorReason> reasonList = tipOffDialog.getReasons();
                            if (reasonList != null && reasonList.size() > 0) {
                                // Each reason is tagged with the comment, so whichever one the
                                // user picks in tipOffDialog knows its target.
                                for (ReportAuthorReason reason : reasonList) {
                                    if (reason != null) {
                                        reason.setTopic(integer.getTopic());
                                    }
                                }
                                tipOffDialog.show();
                            } else {
                                // With no reasons loaded yet, the user is told so and the reasons
                                // are requested again. The user has to open the menu again once
                                // they arrive.
                                showLongToast(getString(StringRes6.no_get_baocao_content));
                                viewModel.loadReportReasons();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Item 1 is preselected. Position 1 in the listener below means the filtered view.
        tabSelector.setSelectItem(1);
        tabSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores taps while a reload is in flight. showingHeader is cleared again when
                // the load finishes or fails.
                if (showingHeader)
                    return;
                showingHeader = true;
                loadingBar.setVisibility(View.VISIBLE);
                // Position 1 turns filtering on, and any other position turns it off. The view
                // model copies the adapter's flag, so both agree for the reload.
                adapter.setFiltered(position == 1);
                adapter.notifyDataSetChanged();
                viewModel.setFiltered(adapter.isFiltered());
                viewModel.setRefresh(true);
                viewModel.loadComments();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll re-checks whether the topic header is scrolled away, so the top bar
                // follows.
                updateTopBar();
            }
        });
        // A success without a parent post counts as a failure. Only an error result gets the
        // network-error placeholder.
        viewModel.commentListData.observe(this, new ResultObserver2<TopicCommentList>() {
            @Override
            public void onError(int code, String msg) {
                onLoadError(1);
            }

            @Override
            public void onSuccess(TopicCommentList value) {
                if (value != null && value.getParent() != null) {
                    // The refresh-or-append choice comes from the observer's getLastValue. A false
                    // value appends the page after filtering out addedIds.
                    onCommentsLoaded(value, (Boolean) getLastValue());
                } else {
                    onCommentsFailed(1);
                }
            }
        });
        publishHelper.setOnPublishResultListener((requestCode, resultCode, data) ->
                onPublishResult(requestCode, resultCode, data));
        inputView.setOnSendListener(content -> sendText(content));
        bottomLayout.setOnInputListener((type, items, content) -> submitInput(type, items, content));
    }

    /**
     * The top bar shows once the list has scrolled at all while the first attached child holds
     * header_content. For example, offset 30 over a header 300 high gives 0.1, which shows the
     * bar, and offset 0 gives 0, which hides it. If the second child holds header_content instead,
     * the bar is hidden. If neither does, its state is left unchanged. A missing child throws and
     * is only printed.
     */
    public final void updateTopBar() {
        try {
            int scrollDistance = recyclerView.computeVerticalScrollOffset();
            View headerView = recyclerView.getChildAt(0);
            View headerFooterView = recyclerView.getChildAt(1);
            if (headerView.findViewById(ViewIds5.header_content) != null) {
                float distance = scrollDistance > 0 ? (1.0F * scrollDistance) : 0;
                float percent = distance / headerView.findViewById(ViewIds5.header_content).getMeasuredHeight();
                if (percent > 0) {
                    topBarLayout.setVisibility(View.VISIBLE);
                } else {
                    topBarLayout.setVisibility(View.GONE);
                }
            } else if (headerFooterView.findViewById(ViewIds5.header_content) != null) {
                topBarLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the first screen: header rows when the topic is already known, or a shimmering
     * skeleton over content_layout when only ids are known. Then it starts the first refresh.
     */
    @Override
    public void bindEvents() {
        loadingAnchor = getViewById(ViewIds5.content_layout);
        viewModel.loadReportReasons();
        if (topic != null) {
            // The empty check keeps retries from adding the header rows a second time.
            if (items.isEmpty()) {
                List<ItemTyped> headerItems = new ArrayList<>();
                headerItems.add(topic);
                headerItems.add(new RootBean(6, 0));
                items.addAll(headerItems);
                adapter.addData(headerItems);
            }
            adapter.notifyDataSetChanged();
            hidePlaceholder();
        } else {
            // The skeleton stays until one of the load callbacks hides it along with
            // content_layout.
            loadingView = LoadingPopupBuilder.bind(loadingAnchor)
                    .load(LayoutRes4.layout_comment_skeleton)
                    .duration(1000)
                    .shimmer(true)
                    .color(ColorRes2.white)
                    .angle(0)
                    .show();
        }
        showLoadingDialog();
        onRefresh();
        // Rebuilt on every call, including retries from onRetryClick.
        sharePopup = new ReportAuthorPopup(this, this, isFromAnchor ? 2 : 1);
    }

    @Override
    public void finish() {
        Boolean isLike = null;
        try {
            // Each step is in its own try, so a failure reading the like state or posting the
            // event still lets the activity finish.
            List<ItemTyped> dates = adapter.getData();
            if (dates != null && !dates.isEmpty()) {
                // Item 0 is the topic. Its like state goes back to the caller. If item 0 is not a
                // CommunityPostList the cast throws and isLike stays null.
                CommunityPostList post = (CommunityPostList) dates.get(0);
                if (post != null) {
                    isLike = (post).isLike();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (viewModel != null) {
                // Sends the comment and like counts kept by the view model, plus the topic's like
                // state or null, to whichever screen listens on this key.
                LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class)
                        .post(new CommentCountEvent(viewModel.getCommentCount(), viewModel.getLikeCount(), isLike));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            super.finish();
            // Replaces the default exit transition: no enter animation for the screen below, and
            // info_dialog_exit for this one.
            overridePendingTransition(0, AnimRes2.info_dialog_exit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        // The view model must be ready here, because initViews and initData call it without null
        // checks.
        viewModel = getViewModel(TopicViewModel.class);
        Intent intent = getIntent();
        if (intent != null) {
            // The intent carries either a full TOPIC or separate ids. isTopicIdOnly records which
            // one; initViews and bindEvents read the fields set here.
            topic = (CommunityPostList) intent.getSerializableExtra("TOPIC");
            if (topic != null) {
                viewModel.setTopicId(NumberUtils.toInt(topic.getId()));
                isTopicIdOnly = false;
            } else {
                isTopicIdOnly = true;
                topicId = intent.getIntExtra("TOPIC_ID", -1);
                topicType = intent.getIntExtra("TOPIC_TYPE", -1);
                mainTopicId = intent.getIntExtra("MAIN_TOPIC_ID", -1);
                // The extra key is read exactly as spelled. A missing key gives false.
                isFromAnchor = intent.getBooleanExtra("isFormAnchor", false);
                viewModel.setTopicId(topicId);
                // The main topic id is passed on only when a positive topic type came with the
                // intent.
                if (topicType > 0) {
                    viewModel.setMainTopicId(mainTopicId);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Mode 2 previews the given image list, passing requestECode along, if the list is non-empty.
     * Mode 1 opens code in WebActivity. Other modes do nothing.
     */
    @Override
    public void onResult(String code, int requestMode, int requestECode, List<String> codeList) {
        if (requestMode == 2) {
            if (!StringUtils6.isEmpty(codeList)) {
                LoginChecker.previewImages(this, codeList, requestECode);
            }

        } else if (requestMode == 1) {
            WebActivity.startWebActivityWithBack(this, code, "", true, true, 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        // Both action buttons only show a "function not open" toast.
        if (id == ViewIds5.btn_action || id == ViewIds5.btn_action_more) {
            ToastUtils.show(StringRes6.function_not_open);
        } else if (id == ViewIds5.btn_close) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        int count = adapter.getItemCount();
    }

    /**
     * The adapter maps the tapped child view to a click type, and each case handles one type.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        TopicAdapter topicAdapter = (TopicAdapter) adapter;
        int type = topicAdapter.getClickType(view);
        ItemTyped typed = topicAdapter.getItem(position);
        if (typed != null) {
            switch (type) {
                case 3:
                    if (UserSession.getUserInfo() == null) {
                        ArouterHelper.getInstance().build("/USER/LoginRegisterActivity").navigation(this);
                        return;
                    }
                    CommunityPostList post = (CommunityPostList) typed;
                    // Only liking is handled here, and an already-liked comment is left as is. The
                    // like count and animation update at once, without waiting for the server.
                    if (!post.isLike()) {
                        viewModel.likeComment(NumberUtils.toInt(post.getId()));
                        updateLikeState(view, 1, NumberUtils.toInt(post.getId()), position, true);
                    }
                    break;

                case 7:      //评论
                    // Tapping the comment control opens the same reply/copy/delete menu as a long
                    // press.
                    onItemLongClick(adapter, view, position);
                    break;

                case 5: {
                    // Skips the reload while one is already in flight.
                    if (showingHeader) { //已经显示了
                        break;
                    }
                    // Syncs the tab with the adapter's current filter without firing the tab
                    // listener. The reload then uses that same filter.
                    tabSelector.setSelectItemNoAction(this.adapter.isFiltered() ? 1 : 0);
                    viewModel.setFiltered(this.adapter.isFiltered());
                    viewModel.setRefresh(true);
                    viewModel.loadComments();
                    setHeaderVisible(true);
                }
                break;

                case 6:
                    CommunityPostList topic = (CommunityPostList) typed;
                    openUserProfile(topic.getUserId());
                    break;

                case 8:
                    // The popup is anchored to the share icon of this row. If the row is not
                    // bound, the icon is null and nothing is shown.
                    View iconView = topicAdapter.getViewByPosition(recyclerView, position, ViewIds5.share_icon);
                    if (iconView != null) {
                        if (typed instanceof CommunityPostList){
                            if (sharePopup != null) {
                                String newsId = String.valueOf(((CommunityPostList) typed).getId());
                                sharePopup.showReportPopup(toolbarLayout, anchorView, iconView, newsId);
                            }
                        }
                    }
                    break;


            }
        }
    }

    /**
     * Logged-out users are sent to login and the press counts as handled. Logged-in users get the
     * menu only for item types 0 to 3 at positions above 0, since position 0 holds the topic. Any
     * other item returns false.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter2 adapter, View view, int position) {
        if (UserSession.getUserInfo() != null) {
            TopicAdapter topicAdapter = (TopicAdapter) adapter;
            ItemTyped t = topicAdapter.getItem(position);
            int type = t != null ? t.getItemType() : -1;
            if (t != null && (type == 1 || type == 3 ||
                    type == 2 || type == 0)) {
                if (position > 0) {
                    CommunityPostList comment = (CommunityPostList) t;
                    selectedComment = comment;
                    if (commentDialog.isShowing()) {
                        commentDialog.dismiss();
                    }
                    // The order reply, copy, then delete or report must match the which values
                    // checked in the commentDialog listener in initData.
                    List<ReportAuthorReason> reasons = new ArrayList<>();
                    ReportAuthorReason reason = new ReportAuthorReason();
                    ReportAuthorReason reason2 = new ReportAuthorReason();
                    ReportAuthorReason reason3 = new ReportAuthorReason();
                    reason.setTopic(comment);
                    reason2.setTopic(comment);
                    reason3.setTopic(comment);
                    reason.setReason(getString(StringRes6.huifu));
                    reason2.setReason(getString(StringRes6.copy));
                    if (isCurrentUser(NumberUtils.toLong(comment.getUserId()))) {
                        reason3.setReason(getString(StringRes6.user_delete));
                    } else {
                        reason3.setReason(getString(StringRes6.jubao_));
                    }
                    reasons.add(reason);
                    reasons.add(reason2);
                    reasons.add(reason3);
                    commentDialog.setReasons(reasons);
                    commentDialog.show();
                    return true;
                }
            }
            return false;
        } else {
            LoginChecker.toLogin(this);
        }
        return true;
    }

    /**
     * Handles a success with no parent post. The error placeholder is not shown, but
     * pull-to-refresh is turned off.
     */
    public void onCommentsFailed(int topicType) {
        if (topicType == 1) {
            if (loadingView != null) {
                loadingView.hide();
                if (loadingAnchor != null) {
                    loadingAnchor.setVisibility(View.GONE);
                }
            }
            // Only a reload driven by the filter or header row has the dialog, header spinner and
            // loading bar to clear.
            if (viewModel.isReloading()) {
                dismissLoading();
                setHeaderVisible(false);
                loadingBar.setVisibility(View.GONE);
            }
            finishRefresh();
            finishLoadMore();
            setRefreshEnabled(false);
        }
    }

    /**
     * Clears every loading indicator, including the header flag, so the filter can be used again.
     * For type 1 it swaps in the network-error image and message.
     */
    public void onLoadError(int topicType) {
        if (loadingView != null) {
            loadingView.hide();
            if (loadingAnchor != null) {
                loadingAnchor.setVisibility(View.GONE);
            }
        }
        dismissLoading();
        setHeaderVisible(false);
        loadingBar.setVisibility(View.GONE);
        hidePlaceholder();
        if (topicType == 1) {
            finishRefresh();
            finishLoadMore();
            placeholderView.setEmptyImage(DrawableRes3.ic_load_error);
            showEmptyMessage(getString(StringRes6.show_load_network_error));
        }
    }

    /**
     * Updates the topic from the returned parent, then either rebuilds the list or appends a page.
     * Load-more follows viewModel.hasMore().
     */
    public void onCommentsLoaded(TopicCommentList topicCommentList, boolean isRefreshComment) {
        if (loadingView != null) {
            loadingView.hide();
            if (loadingAnchor != null) {
                loadingAnchor.setVisibility(View.GONE);
            }
        }
        if (viewModel.isReloading()) {
            dismissLoading();
            setHeaderVisible(false);
            loadingBar.setVisibility(View.GONE);
        }

        adapter.setHasMore(viewModel.hasMore());
        setLoadMoreEnabled(viewModel.hasMore());
        setRefreshEnabled(true);

        finishRefresh();
        finishLoadMore();

        if (topicCommentList != null) {
            CommunityPostList post = topicCommentList.getParent();
            if (post != null) {
                // The returned parent replaces the topic and its ids everywhere: adapter, bottom
                // bar and view model. A topic passed in the intent is overwritten by fresh data.
                topic = post;
                adapter.setTopicId(NumberUtils.toInt(post.getId()));
                bottomLayout.setNewsInfo(post.getCommentStatus(), String.valueOf(post.getMainPostId()), post.getId() + "", 2);
                viewModel.setTopicId(NumberUtils.toInt(post.getId()));
            }
            if (isRefreshComment) {
                List<ItemTyped> datas = new ArrayList<>();
                boolean hasContent = false;
                // On the first load in ids-only mode, the header rows are built from the returned
                // parent.
                if (items.isEmpty()) {
                    items.add(topicCommentList.getParent());
                    items.add(new RootBean(6, 0));
                    datas.addAll(items);
                    if (hasSonComments(topicCommentList)) {
                        datas.addAll(topicCommentList.getSon().getList());
                    }
                } else {
                    datas.addAll(items);
                    if (hasSonComments(topicCommentList)) {
                        datas.addAll(topicCommentList.getSon().getList());
                    }
                }
                // A refresh replaces everything with the header rows plus the first page. Comments
                // published locally are now in server data, so addedIds is cleared.
                adapter.replaceData(datas);
                viewModel.setRefresh(false);
                addedIds.clear();
                if (topicCommentList.getSon() != null && topicCommentList.getSon().getList() != null && !topicCommentList.getSon().getList().isEmpty()) {
                    hasContent = true;
                }
                if (hasContent) {
                    noCommentLayout.setVisibility(View.GONE);
                    // With comments, the list takes the remaining height (height 0, weight 1).
                    // Without comments, it wraps its content so noCommentLayout shows below the
                    // header.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
                    params.height = 0;
                    params.weight = 1;
                    refreshLayout.setLayoutParams(params);
                } else {
                    noCommentLayout.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    refreshLayout.setLayoutParams(params);
                }

            } else {
                if (hasSonComments(topicCommentList)) {
                    List<CommunityPostList> posts = topicCommentList.getSon().getList();
                    // 去掉本地刚发布过的评论，避免重复显示
                    if (posts != null && !posts.isEmpty()) {
                        // Walking backwards keeps indices valid while removing. The removal
                        // changes the result's own list, which is then appended.
                        for (int i = posts.size() - 1; i >= 0; i--) {
                            CommunityPostList post1 = posts.get(i);
                            if (addedIds != null && !addedIds.isEmpty()) {
                                if (addedIds.contains(post1.getIdToInt())) {
                                    posts.remove(i);
                                }
                            }
                        }
                    }
                    adapter.addData(topicCommentList.getSon().getList());
                }
            }
            // After either kind of load, the last header row is rebound with the topic's current
            // reply count.
            if (items.size() > 0) {
                adapter.setReplyCount(topic.getSonNum());
                adapter.notifyItemChanged(items.size() - 1);
            }
        }
    }

    /**
     * Forwards each CommunityPostList posted on the bus to onCommentPublished.
     */
    public Observer<CommunityPostList> topicLikeObserver = (Observer<CommunityPostList>) topic -> onCommentPublished(topic);

    /**
     * Only type 1 updates rows. If the item at position is a CommunityPostList, it is updated only
     * when its id matches. If that item is missing or another kind, every comment with the id is
     * searched for. A like adds one, so likeCount 4 becomes 5, and an unlike leaves the count
     * unchanged.
     */
    public void updateLikeState(View view, int topicType, int topicId, int position, boolean like) {
        if (topicType == 1) {
            List<ItemTyped> itemTypeList = adapter.getData();
            if (!StringUtils6.isEmpty(itemTypeList) && position < itemTypeList.size()) {
                ItemTyped itemTyped = adapter.getItem(position);
                if (itemTyped != null && itemTyped instanceof CommunityPostList) {
                    CommunityPostList newsX = (CommunityPostList) itemTyped;
                    if (NumberUtils.toInt(newsX.getId()) == topicId) {
                        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
                        newsX.setLike(like);
                        newsX.setLikeCount(newsX.getLikeCount() + (like ? 1 : 0));
                        // A visible row is redrawn directly through its holder. An off-screen row
                        // is just marked changed, so it rebinds when it scrolls back.
                        if (holder != null) {
                            adapter.updateLikeView(newsX, (BaseViewHolder2) holder);
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                    }
                } else {
                    CommunityPostList newsXX = null;
                    int index = 0;
                    for (ItemTyped f : itemTypeList) {
                        if (f instanceof CommunityPostList) {
                            newsXX = (CommunityPostList) f;
                            if (NumberUtils.toInt(newsXX.getId()) == topicId) {
                                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(index);
                                newsXX.setLike(like);
                                newsXX.setLikeCount(newsXX.getLikeCount() + (like ? 1 : 0));
                                if (holder != null) {
                                    adapter.updateLikeView(newsXX, (BaseViewHolder2) holder);
                                } else {
                                    adapter.notifyItemChanged(index);
                                }
                            }
                        }
                        index++;
                    }
                }
                if (view != null) {
                    view.startAnimation(AnimationUtils.loadAnimation(this, AnimRes2.anim_dianzan));
                }
            }
        }

        // The toast for a cancelled like shows for any type, even when no row was updated.
        if (!like) {
            ToastUtils.show(StringRes6.like_cancelled);
        }
    }

}
