package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.user.entity.CommunityPostList;

import java.util.List;

/**
 * The community post list of a zone, bound as BaseCommunityAdapter binds every post.
 */
public class CommunityPostAdapter extends BaseCommunityAdapter {
    public CommunityPostAdapter(Context context, List<CommunityPostList> list) {
        super(context, list);
    }

    public CommunityPostAdapter(List<CommunityPostList> list, Context context) {
        super(context, list);
    }
}
