/*
 * A bottom bar for a news detail screen: it inflates one layout holding a comment input, a collect
 * button, a share button and a show-comments button. Callers push the news id, title, comment
 * state and mode through setNewsInfo or setNewsInfoWithExtra and register listeners, and the click
 * handlers read that shared state when tapped. Every handler except show-comments returns early
 * while the view is disabled. applyMode chooses which buttons are visible, and setWriteComment
 * sets the input hint from the same commentState and commentMode.
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.mobile1.DebouncedClickListener;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.ShareParams;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds5;
import com.fennevo.mobile.kqd1.ui.home.bean.CollectBottomBean;

/**
 * 新闻详情底部自定义View
 */

public class NewsDetailBottomLayout extends LinearLayout {

    private TextView commentInput;
    private RelativeLayout collectLayout;
    private RelativeLayout shareLayout;
    private ImageView collectIcon, shareIcon;

    private boolean canComment;
    /**
     * Value 1 means commenting is allowed; any other value blocks the input listener and switches
     * the hint and toast to a warning.
     */
    private int commentState;
    private CollectClickListener collectListener;
    private ShareClickListener shareListener;
    private InputListener inputListener;
    private ShowCommentsListener commentsListener;

    private String newsId;
    private String newsTitle;
    private String extraInfo = ""; // 额外信息，随输入回调一起传出
    /**
     * Starts at Integer.MIN_VALUE until setType is called; it is only stored and returned here.
     */
    private int type = Integer.MIN_VALUE;
    private ShareParams shareParam;
    private AppCompatActivity activity;
    /* 评论模式：0、1、2，决定点击输入框时的提示和输入框提示文字 */
    private int commentMode = 0;
    private View commentsLayout;

    public NewsDetailBottomLayout(Context context) {
        super(context);
        // The cast throws ClassCastException for any context that is not an AppCompatActivity, so
        // the bar must be built with an activity context.
        activity = (AppCompatActivity) context;
        initView();
    }

    public NewsDetailBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (AppCompatActivity) context;
        initView();
    }

    public int getType() {
        return type;
    }

    /**
     * Looks up collect_icon inside the given itemView rather than using this bar's own field, so
     * it can update an icon in another inflated view.
     */
    public void bindCollectState(View itemView, CollectBottomBean bean) {
        ImageView collectIcon = itemView.findViewById(ViewIds5.collect_icon);
        collectIcon.setImageResource(bean.isCollect() ? DrawableRes3.ic_collected : DrawableRes3.ic_uncollected);
    }

    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Clearing first means a second call to initView replaces the inflated layout and rebinds
        // every field and listener instead of stacking a second copy.
        removeAllViews();
        // Inflating with this as parent but attachToRoot false keeps the layout params, and
        // addView then attaches the root once.
        View root = LayoutInflater.from(getContext()).inflate(LayoutRes4.layout_news_detail_bottom, this, false);
        addView(root);
        shareIcon = (ImageView) root.findViewById(ViewIds5.share_icon);
        commentInput = root.findViewById(ViewIds5.comment_input);
        collectLayout = root.findViewById(ViewIds5.collect_layout);
        collectIcon = root.findViewById(ViewIds5.collect_icon);
        shareLayout = root.findViewById(ViewIds5.share_layout);
        commentsLayout = root.findViewById(ViewIds5.comments_layout);

        commentInput.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if(!NewsDetailBottomLayout.this.isEnabled())return;
                // A logged-out user is only sent to login; the input listener and the toasts are
                // skipped.
                if (UserSession.getUserInfo() == null) {
                    LoginChecker.toLogin(activity);
                } else {
                    // The listener fires only for state 1. For example, state 1 with mode 0, 1 or
                    // 2 calls onInput and then returns before any toast. State 0 with mode 2 shows
                    // the reply-blocked toast without calling the listener. A mode outside 0–2
                    // does nothing further.
                    if (1 == commentState && inputListener != null) {
                        inputListener.onInput(newsId, newsTitle, extraInfo);
                    }
                    String warn;
                    if (0 == commentMode) {
                        if (1 == commentState) return;
                        warn = "该资讯不可评论";
                    } else if (1 == commentMode || 2 == commentMode) {
                        if (1 == commentState) return;
                        warn = "您已被禁止回复";
                    } else {
                        return;
                    }
                    ToastUtils.show(warn);
                }
            }
        });

        collectLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if(!NewsDetailBottomLayout.this.isEnabled())return;
                if (collectListener != null) {
                    collectListener.onCollectClick(v);
                }
            }
        });

        shareLayout.setOnClickListener(this::onShareClick);
        commentsLayout.setOnClickListener(this::onCommentsClick);
    }

    /**
     * Without shareParam nothing happens, even if a share listener is registered; when one is
     * registered it replaces the default LoginChecker.share call.
     */
    private void onShareClick(View v) {
        if(!NewsDetailBottomLayout.this.isEnabled())return;
        if (shareParam != null) {
            if (shareListener != null) {
                shareListener.onShareClick(v);
            } else {
                LoginChecker.share(v, activity, shareParam);
            }
        }
    }

    /**
     * Unlike the other handlers, this runs even when the bar is disabled.
     */
    private void onCommentsClick(View v) {
        if (commentsListener != null) {
            commentsListener.onShowComments();
        }
    }

    /**
     * Updates commentMode but leaves canComment and extraInfo as they were. Neither setter
     * refreshes the hint or visibility, so setWriteComment and applyMode must follow to show the
     * new values.
     */
    public void setNewsInfo(int commentState, String newsId, String newsTitle, int commentMode) {
        this.commentState = commentState;
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.commentMode = commentMode;
    }

    /**
     * Sets canComment and extraInfo but not commentMode, which keeps its previous value (0 by
     * default).
     */
    public void setNewsInfoWithExtra(int commentState, String newsId, String newsTitle, boolean canComment, String extraInfo) {
        this.commentState = commentState;
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.canComment = canComment;
        this.extraInfo = extraInfo;
    }

    public final void hideCommentsButton(){
        if(null!=commentsLayout)commentsLayout.setVisibility(GONE);
    }

    public final void showAllViews(){
        if(null!=collectLayout)collectLayout.setVisibility(View.VISIBLE);
        if(null!=shareLayout)shareLayout.setVisibility(View.VISIBLE);
        if(null!=commentInput)commentInput.setVisibility(View.VISIBLE);
        if(null!=commentsLayout)commentsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The comments button is not touched here, so it keeps whatever visibility it had before.
     */
    public final void showCommentInputOnly(){
        if(null!=collectLayout)collectLayout.setVisibility(View.GONE);
        if(null!=shareLayout)shareLayout.setVisibility(View.GONE);
        if(null!=commentInput)commentInput.setVisibility(View.VISIBLE);
    }

    /**
     * Relies on collectIcon having been bound by initView.
     */
    public void setCollectInfo(@NonNull CollectBottomBean info) {
        collectIcon.setImageResource(info.isCollect() ? DrawableRes3.ic_collected : DrawableRes3.ic_uncollected);
    }

    public void setOnCollectClickListener(CollectClickListener l) {
        collectListener = l;
    }

    public interface CollectClickListener {
        void onCollectClick(View v);
    }

    public void setOnInputListener(InputListener l) {
        inputListener = l;
    }

    public interface InputListener {
        void onInput(String newsId, String newsTitle, String extraInfo);
    }

    public void setOnShareClickListener(ShareClickListener l) {
        shareListener = l;
    }

    public interface ShareClickListener {
        void onShareClick(View v);
    }

    public void setOnShowCommentsClickListener(ShowCommentsListener l){
        commentsListener = l;
    }

    public interface ShowCommentsListener {
        void onShowComments();
    }

    /**
     * Until this is set, the share button does nothing.
     */
    public void setShareSdkParamBean(ShareParams shareBean) {
        shareParam = shareBean;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 更改底部发表评论内容
     */
    public void setWriteComment(boolean firstComment) {
        // Any exception is printed and the hint is left unchanged.
        try {
            // The share icon is made visible on every call, whatever the mode.
            shareIcon.setVisibility(VISIBLE);
            String str = "我也来说几句";
            // Example: mode 0, state 1 and firstComment false give "我要写评论". Mode 2 with state 0
            // gives "您已被禁止回复！". A mode outside 0–2 keeps the default "我也来说几句".
            if (0 == commentMode) {
                if (1 != commentState) {
                    str = "该资讯不可评论！";
                } else {
                    str = firstComment ? "我也来说几句" : "我要写评论";
                }
            } else if (1 == commentMode || 2 == commentMode) {
                if (1 != commentState) {
                    str = "您已被禁止回复！";
                } else {
                    str = firstComment ? "我也来说几句" : "我要写评论";
                }
            }

            commentInput.setHint(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据模式更改布局
     */
    public void applyMode(int commentMode) {
        // Uses its own parameter and does not store it in the commentMode field, so the hint and
        // the input click still follow the value from setNewsInfo. Mode 0 or any unknown value
        // restores all four views.
        if (1 == commentMode) { // 仅显示写评论输入框
            showCommentInputOnly();
        } else if (2 == commentMode) { // 隐藏查看评论按钮
            hideCommentsButton();
        } else {
            showAllViews();
        }
    }
}
