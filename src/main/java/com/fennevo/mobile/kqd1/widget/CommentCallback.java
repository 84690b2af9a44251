/*
 * Reacts to the frozen-account check that runs before commenting. A false result hands the bar's
 * newsId and replyId to its input listener so a comment editor can open. A true result does
 * nothing. Any failure shows a fixed toast.
 */
package com.fennevo.mobile.kqd1.widget;

import androidx.lifecycle.LifecycleOwner;

import com.fennevo.mobile.kqd1.ui.home.bean.PublishCommentReqBean;
import com.app.mobile1.ApiCallback;
import com.app.mobile1.ToastUtils;

public class CommentCallback extends ApiCallback<Boolean> {
    private final TopicDetailBottomLayout layout;

    public CommentCallback(TopicDetailBottomLayout layout, LifecycleOwner owner) {
        super(owner);
        this.layout = layout;
    }

    @Override
    public void onSuccess(Boolean data) {
        // Only a false check result opens input; true leaves the screen unchanged and shows no
        // message.
        if (!data) {
            if (layout.inputListener != null) {
                PublishCommentReqBean requestBean = new PublishCommentReqBean();
                requestBean.setNewsId(layout.newsId);
                requestBean.setReplyId(layout.replyId);
                // Passes the ids stored by bind(); both may be null if bind was never called.
                layout.inputListener.onInput(layout.newsId, layout.replyId);
            }
        }
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        // Shows the same frozen-user text whatever errorCode or errorMessage the request returned.
        ToastUtils.show("用户已冻结");
    }
}
