package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.user.entity.CommunityPostList;

import java.util.List;

/**
 * The community post list of a zone page, bound as BaseCommunityAdapter binds every post.
 */
public class CommunityPostAdapter4 extends BaseCommunityAdapter {
    public CommunityPostAdapter4(Context context, List<CommunityPostList> list) {
        super(context, list);
    }
}
