/*
 * Runs a bottom-sheet comment panel for one content item. It lists top-level comments, opens a
 * thread view of one comment's replies, and posts new comments or replies through a text input
 * dialog. buildSheet inflates the views, wires the adapters and asks the view model for the first
 * page. The view model's LiveData results (comments, replies, publish, like and count) reach
 * observers that observeViewModel registers once, and those observers edit the adapters' lists in
 * place. The replyMode flag decides which panel and adapter are live and which counter the
 * observers update. bind must run before show, because buildSheet and the observers both
 * dereference viewModel.
 */
package com.app.mobile1;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.common.base.BaseRefreshActivity;
import com.fennevo.mobile.common.data.bean.InspectionType;
import com.fennevo.mobile.kqd1.ui.home.bean.CommentBean;
import com.fennevo.mobile.kqd1.ui.home.bean.PublishCommentResBean;
import com.fennevo.mobile.kqd1.widget.comment.dialog.InputTextMsgDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * buildSheet registers this as commentAdapter's load-more listener, and onLoadMore branches on
 * replyMode to pick which list's total it checks.
 */
public class CommentSheet implements BaseQuickAdapter2.OnLoadMoreListener {

    /**
     * Set by sendComment just before submitting. A value of -1 sends the publish result into the
     * top-level list; 0 or more sends it into the open reply thread.
     */
    public int pendingPosition;
    public CommentAdapter2 commentAdapter, replyAdapter;
    /**
     * Holds only the comment whose thread is open. showReplies clears it and adds that one
     * comment, and replyAdapter gets a copy of this list.
     */
    public List<CommentBean.ListBean> comments = new ArrayList<>();
    public BottomSheetDialog bottomSheetDialog;
    public View contentView;

    public RelativeLayout inputBar;
    public ImageView inputButton;
    /**
     * The last offset reported by onSlide. The sheet callback reads it when the sheet starts
     * settling to decide whether the drag was far enough down to close the dialog.
     */
    public float sheetSlideOffset = 0;
    public BaseRefreshActivity activity;
    /**
     * bind overwrites this, so loads and submissions use the id passed to bind.
     */
    public String contentId = "aff6a1776d0447389fce90f529f17a55";
    public CommentViewModel viewModel;
    /**
     * Guards observeViewModel so that repeated bind calls do not register the LiveData observers
     * more than once on the same activity.
     */
    public boolean replyLoaded;
    public boolean replyMode = false;
    /**
     * Totals used for the header labels and as the stopping point for load-more. bind sets
     * commentTotal, and each successful publish adds one.
     */
    public int commentTotal = 0, replyTotal = 0;
    public int loadCount = 0;

    public View commentPanel, replyPanel;
    public RecyclerView recyclerView;
    public ImageView commentCloseButton, replyBackButton, replyCloseButton;
    public TextView commentCountText, replyCountText;

    /**
     * Adapter position and data of the comment whose reply thread was opened. While replyTarget is
     * non-null, a tap on the input bar sends a reply to it instead of a top-level comment.
     */
    public int targetPosition;
    /**
     * The top of the row the input dialog was opened from, in pixels. The dialog's dismiss
     * callback scrolls back by its negative so the list returns to where it was.
     */
    public int topOffset;
    public CommentBean.ListBean replyTarget;
    public InputTextMsgDialog inputDialog;

    public CommentSheet(BaseRefreshActivity activity) {
        this.activity = activity;
    }

    public void showInputForNewComment() {
        showInputDialog(null, false, null, -1);
    }

    /**
     * Resets view-model state on every call, but registers observers only on the first call. Later
     * calls just swap the content id, count and view model fields, and the observers stay bound to
     * the first view model's LiveData.
     */
    public void bind(String contentId, int commentCount, CommentViewModel viewModel) {
        this.contentId = contentId;
        this.commentTotal = commentCount;
        this.viewModel = viewModel;
        viewModel.resetState();
        if (!replyLoaded) {
            replyLoaded = true;
            observeViewModel();
        }
    }

    /**
     * The old dialog is always torn down first, so a fresh InputTextMsgDialog is built here on
     * every call. Its send listener therefore captures this call's isReply, item and position.
     * Note that onTextSend passes !isReply as isMainLevel. From the top-level list's reply button
     * (isReply false) the message is sent as type "0" with the tapped comment's id as replyId.
     */
    public final void showInputDialog(final View view, final boolean isReply, final ItemTyped item, final int position) {
        dismissInputDialog();

        topOffset = 0;
        if (view != null) {
            int top = view.getTop();
            // Example: a tapped row whose parent's top is 300 px scrolls the list up by 300 so the
            // row sits at the top. When the dialog dismisses, the list scrolls by -300.
            topOffset = top;
            scrollListBy(top);
        }

        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(activity, DialogStyleRes.common_dialog);
            if (item != null) {
                CommentBean.ListBean listBean = (CommentBean.ListBean) item;
                // The hint names the comment being answered only when an item is given. The
                // dismiss listener below puts the default hint back.
                inputDialog.setHint(AppContext2.getString(StringResIds.replyTo) + listBean.getNickName() + ":");
            }
            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    checkInspectionAndSend(!isReply, item, position, msg);
                }

                @Override
                public void dismiss() {
                    scrollListBy(-topOffset);
                }
            });
            inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    inputDialog.setHint(AppContext2.getString(StringResIds.defaultHint));
                }
            });
        }
        showInputWindow();
    }

    public final void showInputWindow() {
        inputDialog.show();
    }

    /**
     * Both dismisses and cancels before dropping the reference. This way a stale dialog with
     * listeners bound to an earlier target cannot be reused.
     */
    public final void dismissInputDialog() {
        if (inputDialog != null) {
            if (inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    public final int screenHeight() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Any exception is caught and printed, so a call made before buildSheet has assigned
     * recyclerView does not crash the caller.
     */
    public void scrollListBy(int offset) {
        try {
            recyclerView.smoothScrollBy(0, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void observeViewModel() {

        // The view model publishes the adapter position that was liked. likeComment applies it to
        // whichever list replyMode currently shows.
        viewModel.likeResult.observe(activity, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> resource) {
                if (resource == null) {
                    return;
                }

                likeComment(resource.getData());
            }
        });

        viewModel.publishResult.observe(activity, new Observer<Resource<PublishCommentResBean>>() {
            @Override
            public void onChanged(Resource<PublishCommentResBean> result) {
                if (result == null) {
                    return;
                }
                if (result.isSuccessed()) {
                    RecyclerView.Adapter adapter;
                    // A reply is inserted at index 1 of the thread list, because index 0 is always
                    // the parent comment that showReplies put there.
                    if (pendingPosition >= 0) {
                        // a single item of type 4 is the empty-list placeholder
                        if (replyAdapter.getData().size() == 1 && replyAdapter.getData().get(0).getItemType() == 4) {
                            replyAdapter.getData().clear();
                        }
                        // This is the same object as the entry in commentAdapter's list, because
                        // the ArrayList copy in showReplies copies references. Bumping sonNum here
                        // is why commentAdapter is refreshed too.
                        CommentBean.ListBean listBean = (CommentBean.ListBean) replyAdapter.getData().get(0);
                        listBean.setSonNum(listBean.getSonNum() + 1);

                        commentAdapter.notifyDataSetChanged();

                        PublishCommentResBean bean = result.getData();
                        CommentBean.ListBean listBean2 = new CommentBean.ListBean();
                        listBean2.setNickName(bean.getNickName());
                        listBean2.setCommentType(bean.getCommentType());
                        if (UserSession.getUserInfo() != null) {
                            listBean2.setHeadImgUrl(UserSession.getUserInfo().getImg());
                        }
                        listBean2.setContent(bean.getContent());
                        listBean2.setLikeCount(bean.getLikeCount());
                        listBean2.setId(bean.getId());
                        listBean2.setReplyId(bean.getReplyId());
                        listBean2.setNewsId(bean.getNewsId());
                        listBean2.setMainCommentId(bean.getMainCommentId());
                        listBean2.setUserId(bean.getUserId());
                        listBean2.setCreatedDate(bean.getCreatedDate());
                        listBean2.setParent(bean.getParent());
                        // Item type 2 is a reply row. The click handler in showReplies checks the
                        // view tag for 2 before reacting.
                        listBean2.setItemType(2);
                        replyAdapter.addData(1, listBean2);
                        adapter = replyAdapter;
                    } else if (commentAdapter == null) {
                        return;
                    } else {
                        if (commentAdapter.getData().size() == 1 && commentAdapter.getData().get(0).getItemType() == 4) {
                            commentAdapter.getData().clear();
                        }
                        PublishCommentResBean bean = result.getData();
                        CommentBean.ListBean listBean3 = new CommentBean.ListBean();
                        listBean3.setNickName(bean.getNickName());
                        if (UserSession.getUserInfo() != null) {
                            listBean3.setHeadImgUrl(UserSession.getUserInfo().getImg());
                        }
                        listBean3.setContent(bean.getContent());
                        listBean3.setLikeCount(bean.getLikeCount());
                        listBean3.setId(bean.getId());
                        listBean3.setReplyId(bean.getReplyId());
                        listBean3.setNewsId(bean.getNewsId());
                        listBean3.setMainCommentId(bean.getMainCommentId());
                        listBean3.setUserId(bean.getUserId());
                        listBean3.setCreatedDate(bean.getCreatedDate());
                        // Item type 1 is a top-level row. New comments go to index 0, and the list
                        // then scrolls to position 0 so the new entry is visible.
                        listBean3.setItemType(1);
                        commentAdapter.addData(0, listBean3);
                        adapter = commentAdapter;
                    }
                    adapter.notifyDataSetChanged();

                    recyclerView.scrollToPosition(0);

                    // Only a reply-mode publish raises the reply counter, but every successful
                    // publish raises commentTotal. That total is then broadcast on the event bus
                    // so subscribers to that key can update their own count.
                    if (replyMode) {
                        replyCountText.setText((++replyTotal) + AppContext2.getString(StringResIds.replyCountSuffix));
                    }
                    commentCountText.setText((++commentTotal) + AppContext2.getString(StringResIds.commentCountSuffix));
                    LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(commentTotal);

                } else {
                    ToastUtil.showToast(AppContext2.getString(StringResIds.loadFailed));
                }
            }
        });

        viewModel.commentCountResult.observe(activity, new Observer<Resource<Integer>>() {
            @Override
            public void onChanged(Resource<Integer> resource) {
                if (resource == null) {
                    return;
                }
                // In reply mode the received count becomes replyTotal. In comment mode the label
                // shows commentTotal as set by bind or by publishing, and the received value is
                // not used.
                int totalCount = resource.getData();
                if (replyMode) {
                    replyTotal = totalCount;
                    replyCountText.setText(totalCount + AppContext2.getString(StringResIds.replyCountSuffix));
                } else {
                    if (commentTotal > 0) {
                        commentCountText.setText(commentTotal + AppContext2.getString(StringResIds.commentCountSuffix));
                        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(commentTotal);
                    } else {
                        commentCountText.setText(AppContext2.getString(StringResIds.noComments));
                    }
                }
            }
        });

        viewModel.commentsResult.observe(activity, new Observer<Resource<List<CommentBean.ListBean>>>() {
            @Override
            public void onChanged(Resource<List<CommentBean.ListBean>> result) {

                if (result == null) {
                    return;
                }
                if (result.isSuccessed()) {
                    // When the result carries this error code, the existing list is cleared before
                    // the new page is added. The page then replaces the list instead of extending
                    // it.
                    if (result.getErrorCode() == -2147483647 && commentAdapter.getData() != null) {
                        commentAdapter.getData().clear();
                        commentAdapter.notifyDataSetChanged();
                    }
                    List<CommentBean.ListBean> list = result.getData();
                    // The page is copied into a fresh list before it is added, so the adapter
                    // never holds the view model's own list.
                    List list2 = new ArrayList(list);
                    if (commentAdapter.getData() == null) {
                        commentAdapter.setNewData(list2);
                    } else {
                        // Removes the lone type-4 placeholder before appending, so real rows never
                        // sit under the empty-list marker.
                        if (commentAdapter.getData().size() == 1 && commentAdapter.getData().get(0).getItemType() == 4) {
                            commentAdapter.getData().clear();
                        }
                        commentAdapter.getData().addAll(list2);
                        commentAdapter.notifyDataSetChanged();
                    }
                    commentAdapter.loadMoreComplete();
                    // Load-more stays on only while the list has rows. onLoadMore then ends it
                    // once the loaded count reaches the known total.
                    commentAdapter.setEnableLoadMore(commentAdapter.getData() != null && !commentAdapter.getData().isEmpty());
                } else if (result.getErrorCode() == Integer.MIN_VALUE) {
                    // Integer.MIN_VALUE as the error code shows the empty state. The list becomes
                    // a single anonymous item of type 4 and the header shows the no-comments text.
                    List<ItemTyped> listItems = new ArrayList<>();
                    listItems.add(new ItemTyped() {
                        @Override
                        public int getItemType() {
                            return 4;
                        }
                    });
                    commentCountText.setText(AppContext2.getString(StringResIds.noComments));
                    commentAdapter.setNewData(listItems);
                    commentAdapter.setEnableLoadMore(false);
                } else if (result.getErrorCode() == Integer.MAX_VALUE) {
                    ToastUtil.showToast(result.getErrorMsg());
                    commentAdapter.setEnableLoadMore(false);
                } else {
                    if (commentAdapter.getData() != null) {
                        commentAdapter.getData().clear();
                        commentAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.showToast(AppContext2.getString(StringResIds.loadFailed));
                    commentAdapter.setEnableLoadMore(false);
                }
            }
        });

        viewModel.repliesResult.observe(activity, new Observer<Resource<List<CommentBean.ListBean>>>() {
            @Override
            public void onChanged(Resource<List<CommentBean.ListBean>> result) {
                if (result == null) {
                    return;
                }
                if (result.isSuccessed()) {
                    // Handled like commentsResult, except that an empty thread (Integer.MIN_VALUE)
                    // only turns off load-more and adds no placeholder.
                    List list2 = new ArrayList(result.getData());
                    if (replyAdapter.getData() == null) {
                        replyAdapter.setNewData(list2);
                    } else {
                        if (replyAdapter.getData().size() == 1 && replyAdapter.getData().get(0).getItemType() == 4) {
                            replyAdapter.getData().clear();
                        }
                        replyAdapter.getData().addAll(list2);
                        replyAdapter.notifyDataSetChanged();
                    }
                    replyAdapter.loadMoreComplete();
                    replyAdapter.setEnableLoadMore(replyAdapter.getData() != null && !replyAdapter.getData().isEmpty());
                } else if (result.getErrorCode() == Integer.MIN_VALUE) {
                    replyAdapter.setEnableLoadMore(false);
                } else if (result.getErrorCode() == Integer.MAX_VALUE) {
                    ToastUtil.showToast(result.getErrorMsg());
                    replyAdapter.setEnableLoadMore(false);
                } else {
                    if (replyAdapter.getData() != null) {
                        replyAdapter.getData().clear();
                        replyAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.showToast(AppContext2.getString(StringResIds.loadFailed));
                    replyAdapter.setEnableLoadMore(false);
                }
            }
        });
    }

    public final void onFooterClick() {
    }

    /**
     * Each call builds a new replyAdapter whose data holds only the tapped comment, with its
     * all-replies flag set. It then switches the shared RecyclerView to that adapter, enters reply
     * mode, resets the view model and loads the replies for that comment's id. Any exception is
     * caught and printed, leaving the sheet in whatever state it had reached.
     */
    public final void showReplies(int position, CommentBean.ListBean listBean) {
        try {
            comments.clear();
            listBean.setDiaplayAllReply(true);
            comments.add(listBean);
            ArrayList newData = new ArrayList(comments);
            replyAdapter = new CommentAdapter2(newData);
            recyclerView.setAdapter(replyAdapter);
            replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position2) {
                    // The view tag holds the row's item type. Only reply rows (type 2) react, so
                    // taps on the parent row at index 0 are ignored here.
                    if (((Integer) view.getTag()).intValue() != 2) {
                        return;
                    }
                    if (view.getId() == ResIds.replyTextId) {
                        showInputDialog((View) view.getParent(), true, replyAdapter.getData().get(position2), position2);
                    } else if (view.getId() != ResIds.likeIconId) {
                    } else {
                        CommentBean.ListBean listBean2 = (CommentBean.ListBean) replyAdapter.getData().get(position2);
                        // A like is requested only if the row is not already liked. The count and
                        // flag change later, when likeResult delivers the position.
                        if (!listBean2.isIsLike()) {
                            viewModel.likeComment(position2, listBean2.getId());
                        }
                    }
                }
            });
            setReplyMode(true, listBean, position);
            viewModel.resetState();
            viewModel.loadReplies(String.valueOf(listBean.getId()), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles which header panel is visible and rebinds that panel's buttons. Passing false also
     * clears replyTarget, so the input bar goes back to posting top-level comments.
     */
    public final void setReplyMode(boolean mode, final CommentBean.ListBean listBean, final int position) {
        replyMode = mode;
        if (mode) {
            commentPanel.setVisibility(View.GONE);
            replyPanel.setVisibility(View.VISIBLE);
            replyCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
            replyBackButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back clears the all-replies flag and writes the same object back into the
                    // top-level list at its original position. It then restores commentAdapter on
                    // the RecyclerView before leaving reply mode.
                    listBean.setDiaplayAllReply(false);
                    commentAdapter.setData(position, listBean);
                    recyclerView.setAdapter(commentAdapter);
                    setReplyMode(false, null, -1);
                }
            });
            return;
        }
        replyTarget = null;
        commentPanel.setVisibility(View.VISIBLE);
        replyPanel.setVisibility(View.GONE);
        commentCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * With no comments and a logged-in user, the input bar is clicked programmatically right after
     * the sheet opens, so the input dialog appears at once.
     */
    public void show() {
        buildSheet();
        if (commentTotal <= 0 && inputBar != null && LoginChecker.isLoggedIn()) {
            inputBar.performClick();
        }
    }

    /**
     * Rebuilds the whole sheet on each call. It dismisses any previous dialog, inflates new views
     * and creates a new commentAdapter, then requests the first page of comments. Top-level
     * comments are always requested with "heat" ordering, an empty id list and true as the last
     * argument.
     */
    public final void buildSheet() {

        if (bottomSheetDialog != null) {
            try {
                bottomSheetDialog.dismiss();
                bottomSheetDialog = null;
                this.comments.clear();
            } catch (Exception ignored) {
            }
        }

        contentView = View.inflate(activity, LayoutIds.commentSheetLayout, null);
        commentPanel = contentView.findViewById(ResIds.commentLayoutId);
        replyPanel = contentView.findViewById(ResIds.replyLayoutId);

        commentCloseButton = (ImageView) contentView.findViewById(ResIds.commentCloseId);
        commentCountText = (TextView) contentView.findViewById(ResIds.commentCountId);
        replyCloseButton = (ImageView) contentView.findViewById(ResIds.replyCloseId);
        replyCountText = (TextView) contentView.findViewById(ResIds.replyCountId);
        replyBackButton = (ImageView) contentView.findViewById(ResIds.replyBackId);
        inputButton = (ImageView) contentView.findViewById(ResIds.inputButtonId);
        inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets a static flag on InputTextMsgDialog and then reuses the input bar's click
                // path, so login checks and reply targeting are shared.
                InputTextMsgDialog.showEmojiOnStart = true;
                inputBar.performClick();
            }
        });

        // Called before recyclerView and inputBar are looked up. The setReplyMode(false) near the
        // end of this method puts the sheet back in comment mode regardless.
        setReplyMode(replyMode, null, -1);
        recyclerView = (RecyclerView) contentView.findViewById(ResIds.recyclerViewId);
        inputBar = (RelativeLayout) contentView.findViewById(ResIds.inputBarId);
        inputBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginChecker.isLoggedIn()) {
                    LoginChecker.toLogin(activity);
                } else if (replyTarget == null) {
                    showInputDialog(null, false, null, -1);
                } else {
                    showInputDialog(null, true, replyTarget, targetPosition);
                }
            }
        });
        commentAdapter = new CommentAdapter2(new ArrayList());
        commentAdapter.setListener(new CommentAdapter2.OnReplyClickListener() {
            @Override
            public void onReplyClick(int position, CommentBean.ListBean listBean) {
                // Remembers the tapped comment before opening its thread, so the input bar in the
                // reply panel answers that comment.
                targetPosition = position;
                replyTarget = listBean;
                showReplies(position, listBean);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        disableItemAnimations(recyclerView);
        commentAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
                // The tag is the row's item type. Type 1 rows handle reply and like taps, type 4
                // (the empty placeholder) goes to onFooterClick, and any other type is ignored.
                int itemType = (Integer) view.getTag();
                if (itemType != 1) {
                    if (itemType != 4) {
                        return;
                    }
                    onFooterClick();
                } else if (view.getId() == ResIds.replyTextId) {
                    // position -1 makes pendingPosition -1, so the publish result lands in the
                    // top-level list even though the tapped comment's id is sent as replyId.
                    showInputDialog((View) view.getParent(), false, commentAdapter.getData().get(position), -1);
                } else if (view.getId() != ResIds.likeIconId) {
                } else {
                    CommentBean.ListBean listBean = (CommentBean.ListBean) commentAdapter.getData().get(position);
                    if (!listBean.isIsLike()) {
                        viewModel.likeComment(position, listBean.getId());
                    }
                }
            }
        });
        bottomSheetDialog = new BottomSheetDialog(this.activity, DialogStyleRes.common_dialog);
        bottomSheetDialog.getWindow().setWindowAnimations(DialogStyleRes.dialog_bottom);
        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        View bottomSheet = bottomSheetDialog.getDelegate().findViewById(ResIds.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }
        // The content view's parent exists only after setContentView, so this lookup has to come
        // after that call.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        // With the peek height equal to the screen height, the sheet opens at full height while in
        // its collapsed state.
        behavior.setPeekHeight(screenHeight());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet2, int newState) {
                // a hidden sheet goes back to collapsed; a far enough downward drag closes the dialog
                if (newState == 5) {
                    // BottomSheetBehavior state 5 is STATE_HIDDEN and 4 is STATE_COLLAPSED, so a
                    // swipe to hidden snaps back and the sheet never hides itself.
                    behavior.setState(4);
                } else if (newState == 2 && sheetSlideOffset <= -0.28d) {
                    bottomSheetDialog.dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet2, float slideOffset) {
                sheetSlideOffset = slideOffset;
            }
        });
        viewModel.resetState();
        viewModel.loadComments(contentId, "heat", new ArrayList<Integer>(), true);
        setReplyMode(false, null, -1);
        sheetSlideOffset = 0;
        bottomSheetDialog.show();
    }

    /**
     * Zeroes every item-animator duration and turns off change animations. The frequent
     * notifyDataSetChanged calls therefore redraw rows without cross-fades. The cast holds only if
     * the animator is a SimpleItemAnimator, as RecyclerView's default DefaultItemAnimator is.
     */
    public void disableItemAnimations(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.getItemAnimator().setAddDuration(0L);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.getItemAnimator().setMoveDuration(0L);
        recyclerView.getItemAnimator().setRemoveDuration(0L);
        ((androidx.recyclerview.widget.SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * position must index the list of the current mode. Mode switches between the like request and
     * its result would apply the like to the other list.
     */
    public void likeComment(int position) {
        RecyclerView.Adapter adapter;
        if (replyMode) {
            CommentBean.ListBean listBean = (CommentBean.ListBean) replyAdapter.getData().get(position);
            listBean.setLikeCount(listBean.getLikeCount() + 1);
            listBean.setIsLike(true);
            adapter = replyAdapter;
        } else {
            CommentBean.ListBean listBean2 = (CommentBean.ListBean) commentAdapter.getData().get(position);
            listBean2.setLikeCount(listBean2.getLikeCount() + 1);
            listBean2.setIsLike(true);
            adapter = commentAdapter;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // Stops paging once the loaded row count reaches the known total. For example, with
        // commentTotal 30 and 30 rows loaded, loadMoreEnd is called and nothing is requested.
        if (replyMode) {
            if (replyAdapter.getData().size() >= replyTotal) {
                replyAdapter.loadMoreEnd(false);
                return;
            }
        } else if (commentAdapter.getData().size() >= commentTotal) {
            commentAdapter.loadMoreEnd(false);
            return;
        }
        // Collects the ids of the first rows of the top-level list, at most 15. For example, 20
        // rows give the ids of rows 0 to 14, and 8 rows give all 8. The next page is then
        // requested with "time" ordering and false as the last argument.
        List<Integer> existingIds = new ArrayList<>();
        if (commentAdapter.getData() != null) {
            List<ItemTyped> sublist = commentAdapter.getData().subList(0, commentAdapter.getData().size() >= 15 ? 15 : commentAdapter.getData().size());
            for (int i = 0; i < sublist.size(); i++) {
                existingIds.add(Integer.valueOf(((CommentBean.ListBean) sublist.get(i)).getId()));
            }
        }
        viewModel.loadMoreComments(contentId, "time", existingIds, false);
    }

    /**
     * isMainLevel selects content type "0", otherwise "1". replyId is null when no item is given,
     * which is the case for a plain new comment.
     */
    public final void sendComment(boolean isMainLevel, ItemTyped listItem, int position, String content) {
        pendingPosition = position;
        String contentType = isMainLevel ? "0" : "1";
        String replyId = listItem != null ? String.valueOf(((CommentBean.ListBean) listItem).getId()) : null;
        viewModel.submitComment(contentType, content, contentId, replyId);
    }

    /**
     * The text is sent only when the check reports 200 through onError. For any other code nothing
     * is submitted and no message is shown here, and the highlighted result from onResult is not
     * used.
     */
    public final void checkInspectionAndSend(final boolean isMainLevel, final ItemTyped listItem, final int position, final String content) {
        SearchHelper helper = SearchHelper.getInstance();
        helper.searchWithHighlight(2, content, InspectionType.MICROVIDEO_COMMENT, activity, new SearchHelper.SearchResultCallback() {
            @Override
            public void onError(int result) {
                if (result == 200) {
                    sendComment(isMainLevel, listItem, position, content);
                }
            }
            @Override
            public void onResult(SpannableString highlighted) {
            }
        });
    }
}
