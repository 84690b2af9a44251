package com.app.mobile1;

import com.fennevo.mobile.user.entity.CommunityPostList;

import java.util.List;

/**
 * The community post list of the search and post pages, bound as BaseCommunityAdapter binds every
 * post, on the application context.
 */
public class CommunityPostAdapter2 extends BaseCommunityAdapter {
    public CommunityPostAdapter2(List<CommunityPostList> list) {
        super(AppContext2.getContext(), list);
    }
}
