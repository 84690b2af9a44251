/*
 * Holds the icon, post, owner and id of a like that CommunityLikeHelper has already applied on
 * screen, and sends the like request when the icon's animation ends. LikeCallback undoes that
 * local change if the request fails. On success nothing more happens, so the optimistic state
 * stays as it is.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.fennevo.mobile.user.entity.CommunityPostList;

public class LikeAnimationListener implements Animation.AnimationListener {
    public final View          view;
    public final CommunityPostList post;
    public final LifecycleOwner owner;
    public final String        postId;

    public LikeAnimationListener(View view, CommunityPostList post, LifecycleOwner owner, String postId) {
        this.view = view;
        this.post = post;
        this.owner = owner;
        this.postId = postId;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        //点赞接口
        if (view != null && post != null && owner != null) {
            // The callback gets the lifecycle owner for ApiCallback and keeps this listener, so it
            // can reach the same view and post when undoing.
            CommunityLikeHelper.getService().likePost(postId, new LikeCallback(this, owner));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public static class LikeCallback extends ApiCallback<String> {

        public final LikeAnimationListener listener;

        public LikeCallback(LikeAnimationListener listener, LifecycleOwner owner) {
            super(owner);
            this.listener = listener;
        }

        @Override
        public void onSuccess(String s) {

        }

        @Override
        public void onFailed(int code, String msg) {
            // A blank server message falls back to a fixed network-error text.
            ToastUtil.show(TextUtils.isEmpty(msg) ? "网络异常，请稍后再试" : msg);
            if (listener.view != null) {
                listener.view.setSelected(false);
            }
            // Reverses CommunityLikeHelper's optimistic step: the like flag is cleared and the
            // count lowered by one, e.g. 5 back to 4. The count TextView is found as the icon's
            // tag.
            try {
                listener.post.setLike(false);
                listener.post.setLikeCount(listener.post.getLikeCount() - 1);
                Object tag = listener.view.getTag();
                if (tag != null && (tag instanceof TextView)) {
                    ((TextView) tag).setText("" + listener.post.getLikeCount()); // 更新文本
                    ((TextView) tag).setSelected(listener.post.isLike());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }
}
