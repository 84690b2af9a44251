/*
 * Starts a like on a community post. It checks the inputs, raises the post's like state and
 * on-screen count at once, then plays an animation. When the animation ends, LikeAnimationListener
 * sends the request through the shared service.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.fennevo.mobile.user.entity.CommunityPostList;

public class CommunityLikeHelper {

    /**
     * Shared request object; LikeAnimationListener reaches it through getService once the like
     * animation finishes.
     */
    public static CheckRequest service = new CheckRequest();

    public static CheckRequest getService() {
        return service;
    }

    /**
     * 点赞
     **/
    public static void likePost(String postID, View iv_like, CommunityPostList post, LifecycleOwner owner) {
        if (iv_like == null || post == null || owner == null || TextUtils.isEmpty(postID)) {
            return;
        }

        // The clicked view must carry the like icon as its tag, and that icon carries the count
        // TextView as its own tag. Without the icon the tap is ignored; without the TextView only
        // the count text is skipped.
        Object tag = iv_like.getTag();

        if (tag == null || !(tag instanceof View)) {
            return;
        }

        View iconLike = (View) tag;
        // Only an unliked post is handled, so tapping an already liked post does nothing here.
        if (!post.isLike()) {
            if (!NetworkUtils.isConnected()) {
                ToastUtil.showRes(StringResIds.v9);
                return;
            }

            try {
                // The count rises before the server answers, e.g. 4 becomes 5;
                // LikeCallback.onFailed lowers it back if the request fails.
                post.setLike(true);
                post.setLikeCount(post.getLikeCount() + 1);
                Object tag1 = iconLike.getTag();
                if (tag1 != null && (tag1 instanceof TextView)) {
                    ((TextView) tag1).setText("" + post.getLikeCount()); // 更新文本
                    ((TextView) tag1).setSelected(post.isLike());
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            iconLike.setSelected(true);

            Animation shake = AnimationUtils.loadAnimation(ResourceUtils.getContext(), R.anim.anim_dianzan);
            shake.setAnimationListener(new LikeAnimationListener(iconLike, post, owner, postID));
            iconLike.startAnimation(shake);
        }
    }
}
