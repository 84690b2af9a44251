/*
 * Shows one parent comment and its replies in a list, and lets the user sort, like, copy, report
 * and post replies. onPostInit reads either a serialized parent comment or a set of ids from the
 * launching intent into the CommentViewModel, and initViews depends on that having run first
 * because it reads viewModel and parentComment. initData wires the listeners and the LiveData
 * observers, and bindEvents seeds the list and starts the first load. Loaded pages come back
 * through sonCommentsLive into showSonComments, which rebuilds the adapter list. The list is kept
 * in the shape parent, RootBean(6) reply header, replies, and then a RootBean(5) footer tracked by
 * footerAdded. Replies posted locally are inserted ahead of the loaded replies, and finish
 * broadcasts the final counts and the parent's like state.
 */
package com.fennevo.mobile.kqd1.ui.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.utils.JsonUtils;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.baselib.widget.input.SimpleInputView;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.widget.Selector;
import com.fennevo.mobile.kqd1.data.CommitBean;
import com.fennevo.mobile.kqd1.data.CommitBeanList;
import com.fennevo.mobile.kqd1.data.RootBean;
import com.fennevo.mobile.kqd1.data.SonCommentList;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishCommentResBean;
import com.fennevo.mobile.kqd1.ui.personal.bean.community.ReportAuthorReason;
import com.fennevo.mobile.kqd1.ui.personal.view.CpVipFloatPanelActivity;
import com.fennevo.mobile.kqd1.widget.MyLinearLayoutManager;
import com.fennevo.mobile.kqd1.widget.NewsDetailBottomLayout;
import com.fennevo.mobile.kqd1.widget.TipOffDialog;
import com.fennevo.mobile.kqd1.widget.TopicCommentDialog;
import com.app.mobile1.AnimRes2;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ColorRes2;
import com.app.mobile1.CommentAdapter;
import com.app.mobile1.CommentCountEvent;
import com.app.mobile1.CommentViewModel;
import com.app.mobile1.DialogCallback;
import com.app.mobile1.DimenRes2;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.ItemTyped;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.LoadingPopup;
import com.app.mobile1.LoadingPopupBuilder;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.ResultCallback3;
import com.app.mobile1.PublishCommentController;
import com.app.mobile1.ReportAuthorPopup;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.Router;
import com.app.mobile1.AppConfig;
import com.app.mobile1.StringRes6;
import com.app.mobile1.StringUtils6;
import com.app.mobile1.SystemBarHelper;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds5;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The router opens this screen by this path; callers either pass a serialized CommitBean under
 * COMMENT or pass COMMENT_ID, NEWS_ID and related extras, and onPostInit switches on which one is
 * present.
 */
@Route(path = "/INFORMATION/EditVideoActivity")
public class EditVideoActivity extends BaseRefreshActivity implements ResultCallback3, BaseQuickAdapter2.OnItemClickListener, BaseQuickAdapter2.OnItemChildClickListener, BaseQuickAdapter2.OnItemLongClickListener {


    /**
     * Filled from the COMMENT extra; when it is null the screen runs in id mode (isFromNewsId
     * true) and the parent row only appears after the first load.
     */
    public CommitBean parentComment; // 主评论
    public SmartRefreshLayout refreshLayout;
    public SimpleInputView inputView; // 自定义输入控件
    public PublishCommentController publishHelper; // 发布助手
    public TopicCommentDialog commentDialog;
    public TipOffDialog tipOffDialog;

    public ProgressBar loadingBar;
    /**
     * Set on each long press or tap that opens the menu; a newly posted reply whose reply id
     * equals this comment's id gets it attached as its parent.
     */
    public CommitBean replyTarget = null; // 当前正在回复的目标评论

    /**
     * Remembered by showCommentMenu so the report dialog's callback can read the id of the comment
     * being reported.
     */
    public ItemTyped selectedItem;
    public int selectedPosition;
    public ViewGroup backContainer;
    public NewsDetailBottomLayout bottomLayout;
    public RelativeLayout topBarLayout;
    public Selector sortSelector;


    /**
     * The next four fields are only read from the intent in id mode; they keep -1 or null in
     * parent-comment mode.
     */
    public String newsId = null; // 文章id

    public int commentId = -1; // 评论id
    public CommentAdapter adapter;
    public RecyclerView recyclerView;
    public PlaceholderView placeholderView;
    public CommentViewModel viewModel;
    public ReportAuthorPopup actionPopup;
    public View anchorView;

    public boolean isInitialized = false;

    public int commentType = -1;

    /**
     * True when no COMMENT extra was passed; initViews skips the early bottom-bar setup in that
     * case because parentComment is null.
     */
    public boolean isFromNewsId = false;
    public int mainCommentId = -1;

    public ViewGroup replyHeaderView;
    public LoadingPopup loadingDialog2;
    public boolean hasReply = false;
    /**
     * Ids of replies posted on this screen since the last refresh; load-more pages drop these ids
     * so a reply the user just posted is not listed twice, and a refresh clears the list.
     */
    public List<Integer> publishedCommentIds = new ArrayList<>();
    public View footerView;
    /**
     * True while the last adapter item is a RootBean(5, …) footer; every path that appends content
     * first removes that last item when this is set, so only one footer exists at the tail.
     */
    public boolean footerAdded = false;
    /**
     * Reply items currently at the tail of the list, both loaded and locally posted; its size
     * fixes where a new post is inserted, and a refresh removes exactly these items before adding
     * the fresh page.
     */
    public List<CommitBean> newlyPostedComments = new ArrayList<>();

    public TextView replyCountText;
    /**
     * Shared by both sort entry points (the selector and the in-list sort button), so a click on
     * either one throttles the other for 500 ms.
     */
    public long lastClickTime;
    public String commentNewsType;

    @Override
    public void initData() {

        // The back area simply finishes, which also fires the count broadcast in finish.
        backContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // A retry from the error page reruns bindEvents, which reseeds the list and issues a fresh
        // refresh.
        if (getPlaceholderView() != null) {
            getPlaceholderView().setPageErrorRetryListener(v -> onPageRetry(v));
        }

        adapter.setOnItemClickListener(this);
        adapter.setOnElementClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(this);
        commentDialog = new TopicCommentDialog(context);
        // Positions match the order showCommentMenu builds: 0 reply, 1 copy, 2 report; report is
        // only offered for other users' comments.
        commentDialog.setListener(new DialogCallback<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason result, int position) {
                try {
                    // 关闭更多操作弹窗
                    commentDialog.dismiss();
                    if (position == 0) { // 回复
                        openReplyInput(((CommitBean) result.getEntity()).getId());
                    } else if (position == 1) { // 复制
                        // Copies the comment text that showCommentMenu stored in the selected
                        // reason entry.
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", result.getContent());
                        cm.setPrimaryClip(mClipData);
                        showLongToast(ResourceUtils.getString(StringRes6.rs));
                    } else if (position == 2) { // 举报
                        // parseLong throws on a non-numeric user id, and the catch below swallows
                        // that case, so nothing happens.
                        if (!isOwnUser(Long.parseLong(((CommitBean) result.getEntity()).getUserId()))) {
                            List<ReportAuthorReason> reasonList = tipOffDialog.getReasons();
                            // When the report reasons are already loaded the dialog opens at once;
                            // otherwise a toast is shown and the reasons are requested again, and
                            // the user must tap report once more after they arrive.
                            if (reasonList != null && reasonList.size() > 0) {
                                tipOffDialog.show();
                            } else {
                                showLongToast(ResourceUtils.getString(StringRes6.z5));
                                viewModel.loadReasons();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Created after the menu callback above refers to it; that callback only runs on a user
        // tap, by which time this field is set.
        tipOffDialog = new TipOffDialog(context);
        tipOffDialog.setListener(new DialogCallback<ReportAuthorReason>() {
            @Override
            public void onItemSelected(ReportAuthorReason result, int position) {
                tipOffDialog.dismiss();
                // Reporting needs a logged-in user; otherwise the login screen opens and the
                // report is dropped.
                if (UserSession.getUserInfo() == null) {
                    LoginChecker.toLogin(EditVideoActivity.this);
                    return;
                }
                String commitId = String.valueOf(((CommitBean) selectedItem).getId());
                viewModel.reportComment(result, commitId);
            }
        });
        // Loads the reasons up front so the report dialog is normally ready; the result reaches
        // the dialog through reasonsLive and showTipOffReasons.
        viewModel.loadReasons();
        // Index 1 stands for the adapter's selection flag being true; setSelectItemNoAction
        // updates the display without calling the listener below.
        sortSelector.setSelectItemNoAction(adapter.isSelectionFlag() ? 1 : 0);
        sortSelector.setOnItemClickListener(new Selector.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                long currentTime = System.currentTimeMillis();

                // Debounce: for a click at 1000 ms, a click at 1300 ms is ignored because 300 <
                // 500; lastClickTime stays 1000, so a click at 1600 ms passes. Clicks during a
                // running load are also ignored and the spinners are cleared.
                if (currentTime - lastClickTime < 500 || adapter.isLoading()) {
                    adapter.hideProgress();
                    loadingBar.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = currentTime;
                loadingBar.setVisibility(View.VISIBLE);
                // The chosen index becomes the adapter flag and the view model's sort order, then
                // a first-page load starts; its result arrives through sonCommentsLive.
                adapter.setSelectionFlag(index == 1);
                adapter.notifyDataSetChanged();
                viewModel.setSortAscending(adapter.isSelectionFlag());
                viewModel.setLoading(true);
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
                // The top bar state is recomputed on every scroll step from the current scroll
                // offset.
                updateTopBarVisibility();
            }
        });

        viewModel.sonCommentsLive.observe(this, new ResultObserver2<SonCommentList>() {

            @Override
            public void onError(int code, String msg) {
                // Any load error goes to onLoadFailed, which shows the empty page and the empty
                // footer.
                onLoadFailed(viewModel.ERROR_TYPE_COMMENT);
            }

            @Override
            public void onSuccess(SonCommentList result) {
                if (result != null && result.getParent() != null) {
                    // The observer's last value is used as the refresh flag, so showSonComments
                    // can tell a first-page load from a load-more page.
                    boolean updateTitle = (Boolean) getLastValue();
                    showSonComments(result, updateTitle);
                } else {
                    // A successful response without a parent comment is treated as a failed
                    // comment load.
                    onSonCommentsFailed(viewModel.ERROR_TYPE_COMMENT);
                }
            }
        });
        // Reason load errors are ignored; the dialog keeps whatever reasons it already had.
        viewModel.reasonsLive.observe(this, new ResultObserver2<List<ReportAuthorReason>>() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onSuccess(List<ReportAuthorReason> result) {
                showTipOffReasons(result);
            }
        });

        // Both ways of submitting a reply meet here: the input view sends the text through
        // publishHelper, and the helper reports back to handlePublishResult.
        publishHelper.setOnPublishResultListener((int requestCode, int resultCode, Object data) -> handlePublishResult(requestCode, resultCode, data));
        inputView.setOnSendListener(text -> sendComment(text));
        // Typing from the bottom bar configures publishHelper before the input view opens.
        bottomLayout.setOnInputListener((String parentCommentId, String commitId, String userName) -> onInputSubmit(parentCommentId, commitId, userName));
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void applyStatusBar() {
        // Transparent status bar with light icons.
        SystemBarHelper.with(this).statusBarColorRes(ColorRes2.transparent).statusBarColor(getStatusBarColor()).statusBarDarkFont(false).init();
    }

    @Override
    public int getLayoutId() {
        // Layout resource holding every view id looked up in initViews and bindEvents.
        return LayoutRes4.w3;
    }

    /**
     * The view model loads the next page; the observer then calls showSonComments with the refresh
     * flag off, which appends instead of rebuilding.
     */
    @Override
    public void onLoadMore() {
        super.onLoadMore();
        viewModel.loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Every refresh reloads the first page; bindEvents and a retry also go through here.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        viewModel.setLoading(true);
        viewModel.loadComments();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        try {
            // Locks this screen to portrait; a failure is only logged.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindEvents() {

        // The shimmer skeleton is attached to this view while the first page is loading.
        footerView = getViewById(ViewIds5.c3t);
        int replayCount = 0;
        // With the parent already known, the list shows the parent plus a RootBean(6) header
        // carrying the reply count right away, before any network result.
        if (parentComment != null) {
            replayCount = parentComment.getSonNum();
            List<ItemTyped> data = new ArrayList<>();
            data.add(parentComment);
            data.add(new RootBean(6, 0, replayCount));
            adapter.addData(data);
            adapter.notifyDataSetChanged();
            hidePlaceholder();
        } else {
            // In id mode there is nothing to show yet, so a shimmer skeleton covers the footer
            // area unless night mode is on; showSonComments and the failure handlers hide it.
            if (!AppConfig.getInstance().isNightMode()) {
                loadingDialog2 = LoadingPopupBuilder.bind(footerView)
                        .load(LayoutRes4.ev)
                        .duration(1000)
                        .shimmer(true)
                        .color(ColorRes2.white)
                        .angle(0)
                        .show();
            }
        }
        // Shows the count known so far (0 in id mode); showSonComments rewrites it with the loaded
        // parent's count.
        replyCountText.setText(replayCount + "条回复");
        showLoadingDialog();
        onRefresh();
        // The popup is given this activity as its callback and 3 as its mode.
        actionPopup = new ReportAuthorPopup(EditVideoActivity.this, this, 3);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        CommentAdapter resultAdapter = (CommentAdapter) adapter;
        // The adapter maps the tapped child view to an action code; each case below handles one
        // code, and other codes are ignored.
        int viewType = resultAdapter.getClickType(view);
        ItemTyped item = resultAdapter.getItem(position);
        if (item == null) {
            return;
        }

        switch (viewType) {
            case 7:
                onItemLongClick(adapter, view, position);
                break;
            case 6:
                // Opens CpVipFloatPanelActivity for the comment author's user id, with a null id
                // passed as an empty string.
                CpVipFloatPanelActivity.openQrCode(EditVideoActivity.this, StringUtils6.nullToEmpty(((CommitBean) item).getUserId()),0);
                break;
            case 3: // 点赞
            {
                // Liking needs a login; liking an already liked comment does nothing.
                if (UserSession.getUserInfo() == null) {
                    Router.getInstance().withPath("/USER/LoginRegisterActivity").navigation(EditVideoActivity.this);
                    return;
                }
                CommitBean hotBean = (CommitBean) item;
                if (hotBean.isLike()) {
                    return;
                }
                // The like request goes out and the row is updated right away with type 1, without
                // waiting for the response.
                viewModel.likeComment(hotBean.getId());
                updateLikeState(1, hotBean.getId(), position, true);
            }
            break;
            case 5: // 排序
            {
                long currentTime = System.currentTimeMillis();
                // Same 500 ms debounce as the selector listener, sharing lastClickTime.
                if (currentTime - lastClickTime < 500 || this.adapter.isLoading()) {
                    this.adapter.hideProgress();
                    loadingBar.setVisibility(View.GONE);
                    return;
                }
                lastClickTime = currentTime;
                // Sets the selector to the opposite of the current flag before flipping it, so
                // after the flip both show the same order; for example, flag true puts the
                // selector on 0 and the flag becomes false.
                sortSelector.setSelectItemNoAction(this.adapter.isSelectionFlag() ? 0 : 1);

                this.adapter.setSelectionFlag(!this.adapter.isSelectionFlag());
                viewModel.setSortAscending(this.adapter.isSelectionFlag());
                viewModel.setLoading(true);
                viewModel.loadComments();
            }
            break;
            case 8: {
                // The anchor for the popup is this row's action button; it is null when the row is
                // not laid out, and then nothing opens.
                View likeView = resultAdapter.getViewByPosition(recyclerView, position, ViewIds5.action_button);
                if (likeView == null) {
                    return;
                }
                if (!(item instanceof CommitBean)) {
                    return;
                }
                CommitBean bean = (CommitBean) item;
                if (actionPopup != null) {
                    String commentId = String.valueOf(bean.getId());
                    actionPopup.showReportPopup(backContainer, anchorView, likeView, commentId);
                }
            }
            break;
        }
    }

    @Override
    public void onPostInit() {
        super.onPostInit();
        viewModel = getViewModel(CommentViewModel.class);
        Intent intent = getIntent();
        if (intent != null) {
            // Two launch modes: a full CommitBean under COMMENT, or separate ids when only the
            // comment and article ids are known.
            parentComment = (CommitBean) intent.getSerializableExtra("COMMENT");

            if (parentComment != null) {
                viewModel.setNewsId(parentComment.getNewsId());
                viewModel.setCommentId(parentComment.getId());
                isFromNewsId = false;
            } else { // 如果无评论数据，则表面是文章id跳转
                // Id mode; missing int extras default to -1.
                isFromNewsId = true;
                commentId = intent.getIntExtra("COMMENT_ID", -1);
                commentType = intent.getIntExtra("COMMENT_TYPE", -1);
                mainCommentId = intent.getIntExtra("MAIN_COMMENT_ID", -1);
                newsId = intent.getStringExtra("NEWS_ID");
                commentNewsType = intent.getStringExtra("COMMENT_NEWS_TYPE");
                viewModel.setNewsId(newsId);
                viewModel.setCommentId(commentId);
                // The main comment id is only passed on when a positive comment type was supplied.
                if (commentType > 0) {
                    viewModel.setMainCommentId(mainCommentId);
                }
            }
        }
    }

    @Override
    public void initViews() {

        inputView = findViewById(ViewIds5.c3x);
        // Posted so the input view hides after its first layout pass.
        inputView.post(() -> hideInputView());
        publishHelper = new PublishCommentController(this, 1);
        anchorView = getViewById(ViewIds5.c3a);
        backContainer = (ViewGroup) getViewById(ViewIds5.c33);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getViewById(ViewIds5.c35).getLayoutParams();
        // Pushes this view below the status bar plus a 44dp title bar, because the status bar is
        // transparent.
        layoutParams.topMargin = getStatusBarHeight() + (int) getResources().getDimension(DimenRes2.dp_44);

        topBarLayout = (RelativeLayout) getViewById(ViewIds5.c3v);
        loadingBar = (ProgressBar) getViewById(ViewIds5.c3p);
        sortSelector = (Selector) getViewById(ViewIds5.c3j);
        sortSelector.bindChildClicks();
        refreshLayout = (SmartRefreshLayout) getViewById(ViewIds5.cz);
        refreshLayout.setRefreshFooter(createRefreshFooter());
        refreshLayout.setRefreshHeader(createRefreshHeader());
        refreshLayout.setEnableAutoLoadMore(true);
        initRefreshLayout();
        // Refresh and load-more stay off until the first result; showSonComments then enables
        // refresh and enables load-more when the view model reports more data.
        setLoadMoreEnabled(false);
        setRefreshEnabled(false);
        placeholderView = (PlaceholderView) getViewById(ViewIds5.ck);
        replyHeaderView = (ViewGroup) getViewById(ViewIds5.c3b);
        replyCountText = (TextView) getViewById(ViewIds5.gm);
        LinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView = (RecyclerView) getViewById(ViewIds5.st);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with no data; this activity is its callback, and clicks on links and
        // images inside comments arrive in onResult.
        adapter = new CommentAdapter(null, this);
        recyclerView.setAdapter(adapter);
        bottomLayout = (NewsDetailBottomLayout) getViewById(ViewIds5.c3f);
        bottomLayout.setType(1);
        bottomLayout.applyMode(1);
        // In parent-comment mode the bottom bar can target the parent straight away; in id mode
        // this waits until showSonComments has loaded the parent.
        if(!isFromNewsId){
            bottomLayout.setNewsInfo(1,parentComment.getNewsId(),String.valueOf(parentComment.getId()),1);
            viewModel.setCommentId(parentComment.getId());
        }

        viewModel.setLoading(true);
    }

    @Override
    public void finish() {
        // The first list item is the parent comment; its like state is sent back, or null when the
        // list is empty or that item cannot be read.
        Boolean commentLiked = null;
        try {
            List<ItemTyped> data = adapter.getData();
            if (data != null && !data.isEmpty()) {
                CommitBean itemTypedTemp = (CommitBean) data.get(0);
                if (itemTypedTemp != null) {
                    commentLiked = itemTypedTemp.isLike();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (viewModel != null) {
                // Sends the reply count and total count held by the view model, so the screen that
                // opened this one can update its figures.
                LiveEventBus.get("KEY_INFOR_COMMENT_COUNT", CommentCountEvent.class).post(new CommentCountEvent(viewModel.getCommentCount(), viewModel.getTotalCount(), commentLiked));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            super.finish();
            // Closes with a custom exit animation and no enter animation.
            overridePendingTransition(0, AnimRes2.info_dialog_exit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter2 adapter, View view, int position) {
        ItemTyped item = ((CommentAdapter) adapter).getItem(position);
        // Every menu action needs a login, so a logged-out user is sent to log in and the press is
        // not consumed.
        if (!UserSession.isLogin()) {
            LoginChecker.toLogin(EditVideoActivity.this);
            return false;
        }
        // Only type-1 rows below position 0 (the parent) get the menu; the tapped comment becomes
        // the reply target.
        if (item != null && item.getItemType() == 1 && position > 0) {
            replyTarget = (CommitBean) item;
            showCommentMenu(position, item);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
        // A plain tap on a reply row opens the same menu as a long press.
        if (((CommentAdapter) adapter).getItemCount() > position) {
            ItemTyped item = ((CommentAdapter) adapter).getItem(position);
            if (position > 0 && item instanceof CommitBean) {
                onItemLongClick(adapter, view, position);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Request and result code must both be 1001; the handling then matches handlePublishResult
        // step for step.
        if (1001 == resultCode && requestCode == 1001) {
            PublishCommentResBean result = data.getParcelableExtra("return_data");
            if (result != null) {
                CommitBean sonComment = null;
                try {
                    // The publish response becomes a CommitBean by a JSON round trip; if that
                    // fails, nothing is added.
                    sonComment = JsonUtils.fromJson2(JsonUtils.toJson2(result), CommitBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (sonComment != null) {
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        // The footer is removed first, so the insertion index below counts only
                        // content rows.
                        if (footerAdded) {
                            adapter.getData().remove(adapter.getData().size() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (replyTarget != null && String.valueOf(replyTarget.getId()).equals(sonComment.getReplyId())) {
                        sonComment.setParent(replyTarget);
                    }
                    publishedCommentIds.add(sonComment.getId());
                    UserInfo userInfoTemp = UserSession.getUserInfo();
                    if (userInfoTemp != null) {
                        sonComment.setHeadImgUrl(userInfoTemp.getImg());
                    }
                    // Worked example: after removing the footer the list is [parent, header, r1,
                    // r2, r3] with three tracked replies, so the index is 5 - 3 = 2 and the new
                    // reply goes right after the header, ahead of older replies.
                    adapter.addData(adapter.getData().size() - newlyPostedComments.size(), sonComment);
                    viewModel.setCommentCount(viewModel.getCommentCount() + 1);
                    // A footer with 1 is used when replies exist; the empty-state footer uses 0
                    // together with setWriteComment(false).
                    adapter.addData(new RootBean(5, 1));
                    adapter.notifyDataSetChanged();
                    footerAdded = true;
                    bottomLayout.setWriteComment(true);
                    // Tracking the new reply keeps the next insertion at the same index and lets a
                    // refresh remove it before the server copy arrives.
                    newlyPostedComments.add(sonComment);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResult(String value, int actionType, int position, List<String> imageCommentUrls) {
        // Action type 2 opens an image preview at the tapped index, type 1 opens the link in a web
        // page, and other types are ignored.
        if (actionType == 2) { // 显示图片
            if (!StringUtils6.isEmpty(imageCommentUrls)) {
                LoginChecker.previewImages(this, imageCommentUrls, position);
            }
        } else if (actionType == 1) { // 打开链接
            WebActivity.startWebActivityWithBack(this, value, "", true, true, 0);
        }
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        // Both ids only show a toast; the ct2 id finishes the screen.
        if (id == ViewIds5.cag || id == ViewIds5.ctl) {
            ToastUtils.showToast(StringRes6.n1);
        } else if (id == ViewIds5.ct2) { // 返回
            finish();
        }
    }

    private void hideInputView() {
        inputView.setVisibility(View.GONE);
    }

    private void showInputView() {
        inputView.setVisibility(View.VISIBLE);
        inputView.showInput();
    }

    /**
     * Retry reruns the whole startup sequence, including the first refresh.
     */
    private void onPageRetry(View v) {
        bindEvents();
    }

    /**
     * The first argument goes to the helper's news id and the second to its reply id; request code
     * 1001 routes the publish result to handlePublishResult.
     */
    private void onInputSubmit(String parentCommentId, String commitId, String userName) {
        publishHelper.setNewsId(parentCommentId);
        publishHelper.setReplyId(commitId);
        publishHelper.setRequestCode(1001);
        inputView.setVisibility(View.VISIBLE);
        inputView.showInput();
    }

    // 发布评论结果处理
    private void handlePublishResult(int requestCode, int resultCode, Object data) {
        // The input view and emoji panel close first, whatever the result.
        inputView.setVisibility(View.GONE);
        inputView.hideEmojiPanel();
        // Same steps as onActivityResult: remove the footer, link to the reply target, record the
        // id, insert before the tracked replies, bump the count and re-add the footer.
        if (1001 == resultCode && requestCode == 1001) {
            PublishCommentResBean result = null;
            if (data instanceof PublishCommentResBean) {
                result = (PublishCommentResBean) data;
            }
            if (result != null) {
                CommitBean sonComment = null;
                try {
                    sonComment = JsonUtils.fromJson2(JsonUtils.toJson2(result), CommitBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (sonComment != null) {
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        if (footerAdded) {
                            adapter.getData().remove(adapter.getData().size() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    if (replyTarget != null && String.valueOf(replyTarget.getId()).equals(sonComment.getReplyId())) {
                        sonComment.setParent(replyTarget);
                    }
                    publishedCommentIds.add(sonComment.getId());
                    UserInfo userInfoTemp = UserSession.getUserInfo();
                    if (userInfoTemp != null) {
                        sonComment.setHeadImgUrl(userInfoTemp.getImg());
                    }
                    adapter.addData(adapter.getData().size() - newlyPostedComments.size(), sonComment);
                    viewModel.setCommentCount(viewModel.getCommentCount() + 1);
                    adapter.addData(new RootBean(5, 1));
                    adapter.notifyDataSetChanged();
                    footerAdded = true;
                    bottomLayout.setWriteComment(true);
                    newlyPostedComments.add(sonComment);
                }
            }
        }
    }

    /**
     * biz true marks a like; the first argument is compared with the view model's hot and normal
     * type constants to pick which display to update.
     */
    public void updateLikeState(int commentType, int commentId, int position, boolean biz) {
        if (commentType == viewModel.COMMENT_TYPE_HOT) {
            if (biz) {
                // Hot branch: the number shown in this text view is read and raised by one, with
                // empty text counting as 0, so "12" becomes 13; the article id is then broadcast
                // on KEY_NEWS_LIKE.
                TextView viewById = (TextView) getViewById(ViewIds5.ca2);
                String trim = viewById.getText().toString();
                int count = 0;
                if (!TextUtils.isEmpty(trim)) {
                    count = Integer.parseInt(trim);
                }
                count++;
                viewById.setText(String.valueOf(count));
                LiveEventBus.get("KEY_NEWS_LIKE", String.class).post(viewModel.getNewsId());
            }
        } else if (commentType == viewModel.COMMENT_TYPE_NORMAL) {
            final List<ItemTyped> currentData = adapter.getData();
            // Normal branch: when the item at the given position is a CommitBean its id must match
            // or nothing changes; when it is not, the whole list is scanned for the id.
            if (!StringUtils6.isEmpty(currentData) && position < currentData.size()) {
                ItemTyped ittTemp = adapter.getItem(position);
                if (ittTemp != null && ittTemp instanceof CommitBean) {
                    CommitBean commentBean = (CommitBean) ittTemp;
                    if (commentBean.getId() == commentId) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
                        commentBean.setLike(biz);
                        // The count only rises when biz is true; an unlike keeps the count as it
                        // was.
                        commentBean.setLikeCount((commentBean.getLikeCount() + (biz ? 1 : 0)));
                        // A visible row is rebound in place; an off-screen row is only marked
                        // changed so it redraws when it scrolls in.
                        if (viewHolder != null) {
                            adapter.bindLikeState(commentBean, (BaseViewHolder2) viewHolder);
                        } else {
                            adapter.notifyItemChanged(position);
                        }
                    }
                } else {
                    int finalPosition = 0;
                    CommitBean commentBean = null;
                    for (ItemTyped entry : currentData) {
                        boolean updateLike = entry instanceof CommitBean && (commentBean = (CommitBean) entry).getId() == commentId;
                        if (updateLike) {
                            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(finalPosition);
                            commentBean.setLike(biz);
                            commentBean.setLikeCount((commentBean.getLikeCount() + (biz ? 1 : 0)));
                            if (viewHolder != null) {
                                adapter.bindLikeState(commentBean, (BaseViewHolder2) viewHolder);
                            } else {
                                adapter.notifyItemChanged(finalPosition);
                            }
                        }
                        finalPosition++;
                    }
                }
            }
        }
        // When biz is false a toast is shown after any update.
        if (!biz) {
            ToastUtils.showToast(StringRes6.ny);
        }
    }


    // 显示子评论数据
    public void showSonComments(SonCommentList result, boolean isRefresh) {
        // The shimmer skeleton is hidden once any result arrives.
        if (loadingDialog2 != null) {
            loadingDialog2.hide();
            if (footerView != null) {
                footerView.setVisibility(View.GONE);
            }
        }

        // Spinners are only cleared for the first page; load-more uses the refresh layout's own
        // footer.
        if (viewModel.isFirstPage()) {
            dismissLoading();
            adapter.hideProgress();
            loadingBar.setVisibility(View.GONE);
        }

        // Whether more data exists drives both the adapter's load state and load-more.
        adapter.setLoadingFlag(viewModel.hasMoreData());
        setLoadMoreEnabled(viewModel.hasMoreData());
        setRefreshEnabled(true);
        finishRefresh();
        finishLoadMore();
        if (result != null) {
            CommitBean parentCommentTemp = result.getParent();
            int replayCount = 0;

            // The loaded parent refreshes the reply count and points the adapter, the bottom bar
            // and the view model at its id, which is what id mode waits for.
            if (parentCommentTemp != null) {
                replayCount = parentCommentTemp.getSonNum();
                adapter.setParentCommentId(parentCommentTemp.getId());
                bottomLayout.setNewsInfo(1, parentCommentTemp.getNewsId(), String.valueOf(parentCommentTemp.getId()), 1);
                viewModel.setCommentId(parentCommentTemp.getId());
            }
            replyCountText.setText(replayCount + "条回复");
            if (isRefresh) {
                List<ItemTyped> data = adapter.getData();
                // An empty list (id mode) is filled with parent, header and the first page; no
                // footer is added here, and the loaded list object itself becomes the tracked
                // replies.
                if (data != null && data.isEmpty()) {
                    data.add(result.getParent());
                    data.add(new RootBean(6, 0, replayCount));
                    data.addAll(result.getSonComments().getList());
                    adapter.notifyDataSetChanged();
                    newlyPostedComments = result.getSonComments().getList();
                } else {
                    // Refresh with no replies: the footer and all tracked replies are removed and
                    // only the empty-state footer is added.
                    if (!hasSonComments(result)) {
                        if (data.size() > 0) {
                            if (footerAdded) {
                                data.remove(data.size() - 1);
                            }
                        }

                        if (!newlyPostedComments.isEmpty()) {
                            data.removeAll(newlyPostedComments);
                            newlyPostedComments = new ArrayList<>();
                        }

                        adapter.addData(new RootBean(5, 0));
                        bottomLayout.setWriteComment(false);
                        footerAdded = true;

                    } else {

                        // Refresh with replies: the footer and the old tracked replies are
                        // removed, the new page and a footer are added, and the new page becomes
                        // the tracked list.
                        if (data.size() > 0) {
                            if (footerAdded) {
                                data.remove(data.size() - 1);
                            }
                        }

                        if (!newlyPostedComments.isEmpty()) {
                            data.removeAll(newlyPostedComments);
                        }

                        data.addAll(result.getSonComments().getList());
                        data.add(new RootBean(5, 1));
                        bottomLayout.setWriteComment(true);
                        footerAdded = true;

                        adapter.notifyDataSetChanged();
                        newlyPostedComments = result.getSonComments().getList();
                    }
                }
                viewModel.setLoading(false);
                // Ids posted before this refresh are now part of the server page, so later pages
                // no longer need to filter them.
                publishedCommentIds.clear();
                CommitBeanList sonComments = result.getSonComments();
                // When the page has replies the refresh layout fills the remaining height (height
                // 0, weight 1) and the separate reply header hides; otherwise the header shows and
                // the list wraps its content.
                boolean ignoreSonCommentsTitle = sonComments != null;
                ignoreSonCommentsTitle = ignoreSonCommentsTitle && sonComments.getList() != null && !sonComments.getList().isEmpty();

                LinearLayout.LayoutParams layoutParamsSmartRefreshLayout;
                if (ignoreSonCommentsTitle) {
                    replyHeaderView.setVisibility(View.GONE);
                    layoutParamsSmartRefreshLayout = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
                    layoutParamsSmartRefreshLayout.height = 0;
                    layoutParamsSmartRefreshLayout.weight = 1.0f;
                } else {
                    replyHeaderView.setVisibility(View.VISIBLE);
                    layoutParamsSmartRefreshLayout = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
                    layoutParamsSmartRefreshLayout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                refreshLayout.setLayoutParams(layoutParamsSmartRefreshLayout);

            } else {
                if (hasSonComments(result)) {
                    List<CommitBean> unprocessed = result.getSonComments().getList();
                    // Walks backwards so each removal only shifts items already checked; for [a,
                    // b, c] with b posted locally, i = 2 keeps c, i = 1 removes b and i = 0 keeps
                    // a.
                    for (int i = unprocessed.size() - 1; i >= 0; i--) {
                        if (publishedCommentIds.contains(unprocessed.get(i).getId())) {
                            unprocessed.remove(i);
                        }
                    }
                    newlyPostedComments.addAll(result.getSonComments().getList());
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        if (footerAdded) {
                            adapter.getData().remove(adapter.getData().size() - 1);
                        }
                    }
                    // The filtered page is appended after the footer is removed, then a new footer
                    // closes the list.
                    adapter.addData(result.getSonComments().getList());
                    adapter.addData(new RootBean(5, 1));
                    bottomLayout.setWriteComment(true);
                } else {
                    List<ItemTyped> data = adapter.getData();
                    if (data != null && data.size() > 0) {
                        if (footerAdded) {
                            data.remove(data.size() - 1);
                        }
                    }
                    // An empty load-more page only swaps in the empty-state footer.
                    adapter.addData(new RootBean(5, 0));
                    bottomLayout.setWriteComment(false);
                }
                footerAdded = true;
            }
        }
    }

    /**
     * Only comment-type failures are handled; for the first page the footer becomes the
     * empty-state one, and refresh is switched off afterwards.
     */
    public void onSonCommentsFailed(int type) {
        if (viewModel.ERROR_TYPE_COMMENT == type) {

            if (loadingDialog2 != null) {
                loadingDialog2.hide();
                if (footerView != null) {
                    footerView.setVisibility(View.GONE);
                }
            }


            if (viewModel.isFirstPage()) {
                dismissLoading();
                adapter.hideProgress();
                loadingBar.setVisibility(View.GONE);
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    if (footerAdded) {
                        adapter.getData().remove(adapter.getData().size() - 1);
                    }
                }
                adapter.addData(new RootBean(5, 0));
                bottomLayout.setWriteComment(false);
                footerAdded = true;

            }
            finishRefresh();
            finishLoadMore();
            setRefreshEnabled(false);
        }
    }

    /**
     * Clears every loading indicator, then for comment errors shows the empty page image and
     * message; the list footer is only reset when the failed load was the first page.
     */
    public void onLoadFailed(int type) {

        if (loadingDialog2 != null) {
            loadingDialog2.hide();
            if (footerView != null) {
                footerView.setVisibility(View.GONE);
            }
        }

        dismissLoading();
        hidePlaceholder();
        adapter.hideProgress();
        loadingBar.setVisibility(View.GONE);
        if (viewModel.ERROR_TYPE_COMMENT == type) {
            finishRefresh();
            finishLoadMore();
            placeholderView.setEmptyImage(DrawableRes3.c3y);
            showEmptyMessage(ResourceUtils.getString(StringRes6.r8));

            if (viewModel.isFirstPage()) {
                if (adapter.getData() != null && adapter.getData().size() > 0) {
                    if (footerAdded) {
                        adapter.getData().remove(adapter.getData().size() - 1);
                    }
                }

                adapter.addData(new RootBean(5, 0));
                bottomLayout.setWriteComment(false);
                footerAdded = true;
            }

        }
    }

    /**
     * True only when a son comment list exists and contains at least one item.
     */
    public final boolean hasSonComments(SonCommentList data) {
        boolean items = data != null && data.getSonComments() != null;
        return items && !StringUtils6.isEmpty(data.getSonComments().getList());
    }

    // 当列表滚动时显示或隐藏评论标题栏
    public final void updateTopBarVisibility() {
        try {
            // Total vertical scroll in pixels, used as the scroll distance past the parent row.
            int firstVisibleItem = recyclerView.computeVerticalScrollOffset();
            View firstView = recyclerView.getChildAt(0);
            View secondView = recyclerView.getChildAt(1);
            // When the first visible child holds the ct6 view, the ratio is offset over that
            // view's height, capped at 1; offset 0 hides the bar, while offset 30 with height 120
            // gives 0.25 and shows it.
            if (firstView.findViewById(ViewIds5.ct6) != null) {
                float scrollY = 0;
                if (firstVisibleItem > 0) {
                    scrollY = firstVisibleItem * 1.0f;
                }
                float headerScrollAreaHeight = 0;
                headerScrollAreaHeight = firstView.findViewById(ViewIds5.ct6).getMeasuredHeight();
                float scrollProgressFactor = Math.min(scrollY / headerScrollAreaHeight, 1.0F);
                if (scrollProgressFactor > 0) {
                    topBarLayout.setVisibility(View.VISIBLE);
                } else {
                    topBarLayout.setVisibility(View.GONE);
                }
            } else if (secondView.findViewById(ViewIds5.ct6) != null) {
                topBarLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendComment(String content) {
        publishHelper.publishComment(content);
    }

    public final void showCommentMenu(int position, ItemTyped item) {
        try {
            // Null items and type-0 rows get no menu.
            if (item == null || item.getItemType() == 0) {
                return;
            }
            selectedItem = item;
            selectedPosition = position;
            // An open menu is closed so it can be rebuilt for the new item.
            if (commentDialog.isShowing()) {
                commentDialog.dismiss();
            }
            // Each entry carries the comment and its text, so the callback can reply, copy or
            // report without looking the comment up again.
            List<ReportAuthorReason> reasons = new ArrayList<>();
            ReportAuthorReason replay = new ReportAuthorReason();
            ReportAuthorReason copy = new ReportAuthorReason();
            ReportAuthorReason report = new ReportAuthorReason();
            replay.setEntity((CommitBean) item);
            replay.setContent(((CommitBean) item).getContent());
            copy.setEntity((CommitBean) item);
            copy.setContent(((CommitBean) item).getContent());
            report.setEntity((CommitBean) item);
            report.setContent(((CommitBean) item).getContent());
            replay.setReason(ResourceUtils.getString(StringRes6.tt));
            copy.setReason(ResourceUtils.getString(StringRes6.gn));
            reasons.add(replay);
            reasons.add(copy);
            // On the user's own comment the report entry gets a text but is not added, so only
            // reply and copy (positions 0 and 1) appear; a non-numeric user id throws and the
            // catch leaves no menu.
            if (isOwnUser(Long.parseLong(((CommitBean) item).getUserId()))) {
                report.setReason(ResourceUtils.getString(StringRes6.rz));
            } else {
                report.setReason(ResourceUtils.getString(StringRes6.th));
                reasons.add(report);
            }
            commentDialog.setReasons(reasons);
            commentDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ids below 1 never match, and a session id of 0 counts as logged out, so both cases return
     * false.
     */
    public final boolean isOwnUser(long userId) {

        if (userId < 1) {
            return false;
        }

        long selfId = UserSession.getUserId();
        if (selfId == 0) {
            return false;
        }
        return selfId == userId;
    }


    // 回复评论
    public final void openReplyInput(int commentId) {
        // Request code 1001 makes the publish result take the handlePublishResult path; the reply
        // goes under the view model's article with the chosen comment as target.
        publishHelper.setRequestCode(1001);
        publishHelper.setNewsId(viewModel.getNewsId());
        publishHelper.setReplyId(String.valueOf(commentId));

        // 延迟显示输入框
        inputView.postDelayed(() -> showInputView(), 50);
    }


    /**
     * Null or empty reason lists are skipped, so the dialog keeps any reasons it already holds.
     */
    public void showTipOffReasons(List<ReportAuthorReason> result) {
        if (result == null) {
            return;
        }
        if (result.size() == 0) {
            return;
        }
        tipOffDialog.setReasons(result);
    }

}
