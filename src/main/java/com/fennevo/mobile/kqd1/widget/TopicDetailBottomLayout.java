/*
 * Bottom action bar for a topic detail screen with comment, collect and share taps. bind() stores
 * the topic id, reply id, type and flags that every tap reads. Comment taps pass a frozen-account
 * check to CommentCallback. Collect taps flip the collected flag and icon at once, disable the
 * button and send an add or remove request whose callback re-enables it. Callers attach
 * OnInputListener and OnCollectListener to hear about comment input and collect changes.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.mobile1.ArticleApi;
import com.app.mobile1.CheckRequest;
import com.app.mobile1.DrawableRes3;
import com.app.mobile1.LayoutRes4;
import com.app.mobile1.LoginChecker;
import com.app.mobile1.Router;
import com.app.mobile1.ShareParams;
import com.app.mobile1.ToastUtils;
import com.app.mobile1.UserSession;
import com.app.mobile1.ViewIds5;

/**
 * 类描述：社区详情底部操作栏
 */
public class TopicDetailBottomLayout extends LinearLayout {

    /**
     * Set by casting the constructor context, so the bar must be inflated with an
     * AppCompatActivity context or construction throws ClassCastException.
     */
    public AppCompatActivity activity;
    public TextView commentView;
    public ImageView collectIcon;
    public ImageView commentIcon;
    public RelativeLayout collectLayout;
    public RelativeLayout inputLayout;
    public ShareParams shareParam;
    public OnInputListener inputListener;
    public OnCollectListener collectListener;
    /**
     * Flipped before the server answers, so it shows the requested state rather than a confirmed
     * one.
     */
    public boolean collected;
    public boolean canComment;
    /**
     * Only the value 1 allows commenting.
     */
    public int topicType;
    public int commentType;
    /**
     * Starts at 0.
     */
    public int pendingCount = 0;
    public String newsId;
    public String replyId;
    /**
     * Each bar owns one ArticleApi instance for its favorite requests.
     */
    public ArticleApi collectApi = new ArticleApi();


    public TopicDetailBottomLayout(Context context) {
        super(context);
        activity = (AppCompatActivity) context;
        initView();
    }

    public TopicDetailBottomLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (AppCompatActivity) context;
        initView();
    }

    private void onCommentClick(View view) {
        // A null user info counts as logged out and opens the login flow through LoginChecker
        // instead of commenting.
        if (UserSession.getUserInfo() == null) {
            LoginChecker.toLogin(activity);
        } else {
            if (topicType == 1) {
                // If commenting is disabled for a type-1 topic the tap is ignored without a
                // message; other types get the not-allowed toast.
                if (canComment) {
                    new CheckRequest().checkFrozen(new CommentCallback(TopicDetailBottomLayout.this, activity));
                }
            } else {
                ToastUtils.show("该贴不可以评论");
            }
        }
    }

    private void onCollectClick(View view) {
        if (UserSession.getUserInfo() == null) {
            navigateToLogin();
        } else {
            // Collect taps are ignored while canComment is false, so bind must pass true for
            // collecting to work.
            if (canComment) {
                // Blocks repeat taps until CollectCallback or CancelCollectCallback re-enables the
                // view.
                view.setEnabled(false);
                if (collected) {
                    collected = false;
                    // Updates the icon before the request so the change shows at once; for
                    // example, collected true becomes false and shows the unselected star.
                    setCollectedIcon(collected);
                    collectApi.removePostFavorite(newsId, new CancelCollectCallback(TopicDetailBottomLayout.this, activity, view));
                } else {
                    collected = true;
                    setCollectedIcon(collected);
                    collectApi.addPostFavorite(newsId, new CollectCallback(TopicDetailBottomLayout.this, activity, view));
                }
            }
        }
    }

    private void onShareClick(View view) {
        // Sharing needs both parameters from setShareSdkParamBean and canComment; otherwise the
        // tap does nothing, even when logged out.
        if (shareParam != null && canComment) {
            LoginChecker.share(view, activity, shareParam);
        }
    }

    public int getCommentType() {
        return commentType;
    }

    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Clears any children so calling initView again does not stack a second inflated layout.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching and then added, so the layout's root parameters are read
        // against this LinearLayout.
        View view = inflater.inflate(LayoutRes4.item_topic_detail_bottom, this, false);
        addView(view);

        commentView = view.findViewById(ViewIds5.tv_comment);
        collectLayout = view.findViewById(ViewIds5.rl_collect);
        collectIcon = view.findViewById(ViewIds5.iv_collect_state);
        inputLayout = view.findViewById(ViewIds5.rl_input);
        // Searches the whole bar rather than the inflated view, which finds the same child because
        // the view was added just above.
        commentIcon = findViewById(ViewIds5.iv_comment_t);

        commentView.setOnClickListener((v) -> onCommentClick(v));
        collectLayout.setOnClickListener((v) -> onCollectClick(v));
        inputLayout.setOnClickListener((v) -> onShareClick(v));
    }

    public void setCollectedIcon(boolean collected) {
        collectIcon.setImageResource(collected ? DrawableRes3.ic_star_selected : DrawableRes3.ic_star_nol);
    }

    /**
     * Call before any tap, since the click handlers read newsId, replyId, topicType, collected and
     * canComment from here.
     */
    public void bind(int topicType, String newsId, String replyId, boolean collected, boolean canComment) {
        this.topicType = topicType;
        this.newsId = newsId;
        this.replyId = replyId;
        this.collected = collected;
        this.canComment = canComment;
        setCollectedIcon(collected);
    }

    public final void navigateToLogin() {
        // Starts the login screen for a result with request code 3000, which the activity can
        // match in its result callback.
        Router.getInstance().build("/USER/LoginRegisterActivity").navigation(activity, 3000);
    }

    public void setCollectionVisibility(boolean onlyComment) {
        // true shows the star; false hides it but keeps its space (INVISIBLE) and disables the
        // collect area, and a later call with true does not re-enable it.
        if (onlyComment) {
            collectIcon.setVisibility(View.VISIBLE);
        } else {
            collectIcon.setVisibility(View.INVISIBLE);
            collectLayout.setEnabled(false);
        }
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setOnCollectListener(OnCollectListener collectListener) {
        this.collectListener = collectListener;
    }

    public void setOnInputListener(OnInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setShareSdkParamBean(ShareParams shareParam) {
        this.shareParam = shareParam;
    }

    public void setTextHint(CharSequence hint) {
        try {
            // Exceptions are printed and ignored, so a failed hint update leaves the previous
            // hint.
            commentView.setHint(hint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setWriteComment(int visible) {
        // Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
        commentIcon.setVisibility(visible);
    }

    public interface OnInputListener {
        void onInput(String newsId, String replyId);
    }

    public interface OnCollectListener {
        void onCollectChanged(boolean isCollect);
    }
}
