package com.app.mobile1;

import androidx.annotation.Nullable;

import com.fennevo.mobile.user.entity.CommunityPostList;

/**
 * Inserts a post into a CommunityHotFragment's adapter: the post is marked as view type 2 and
 * placed just before the first existing type-2 item, or appended when there is none.
 */
public class PostInsertCallback implements ResultCallback4<CommunityPostList> {

    public final CommunityHotFragment fragment;

    public PostInsertCallback(CommunityHotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(@Nullable CommunityPostList result) {
        if (result != null) {
            result.setItemViewType(2);
            // Example: item types [1, 1, 2, 2] give index 2, so the new post becomes the first
            // type-2 item; a null or empty list keeps -1 and the post is appended.
            int index = -1;
            if (fragment.adapter.getData() != null && fragment.adapter.getData().size() > 0) {
                int size = fragment.adapter.getData().size();
                for (int i = 0; i < size; i++) {
                    if (2 == ((ItemTyped) fragment.adapter.getData().get(i)).getItemType()) {
                        index = i;
                        break;
                    }
                }
            }
            if (index > -1) {
                fragment.adapter.addData(index, result);
            } else {
                fragment.adapter.addData(result);
            }
        }
    }
}
