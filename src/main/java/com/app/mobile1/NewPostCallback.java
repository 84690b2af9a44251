/*
 * Receives a copied post and puts it at the top of the fragment's list. It tags the post view type
 * 2 when it has a video URL and 1 otherwise, redraws the whole list and hides the placeholder. It
 * then raises the view model's post count by one and broadcasts the new Count on the key suffixed
 * with the zone's parent hash code.
 */
package com.app.mobile1;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.micro_video.bean.Count;

public class NewPostCallback implements ResultCallback4<CommunityPostList> {

    public final ZonePostListFragment fragment;

    public NewPostCallback(ZonePostListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(@Nullable CommunityPostList communityPost) {
        // A null result leaves the list and the count untouched.
        if (communityPost == null) {
            return;
        }

        if (!TextUtils.isEmpty(communityPost.getVideoUrl())) {
            communityPost.setItemViewType(2);
        } else {
            communityPost.setItemViewType(1);
        }

        // 数据更新
        ZonePostListFragment.getPosts(fragment).add(0, communityPost);
        ZonePostListFragment.getAdapter(fragment).notifyDataSetChanged();
        // Right after the insert the list holds at least one post, so this hides the placeholder.
        if (ZonePostListFragment.getPosts(fragment).size() > 0) {
            fragment.hidePlaceholderLoading();
        }
        ZonePostListFragment
                .getViewModel(fragment)
                .setPostCount(ZonePostListFragment.getViewModel(fragment).getPostCount() + 1);
        // The key matches the one the fragment itself posts to, so listeners for the same parent
        // receive the new total together with this zone's index.
        LiveEventBus
                .get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + ZonePostListFragment.getParams(fragment).getParentHashCode(), Count.class)
                .post(new Count(ZonePostListFragment.getViewModel(fragment).getPostCount(), ZonePostListFragment.getParams(fragment).getIndex()));
    }
}
