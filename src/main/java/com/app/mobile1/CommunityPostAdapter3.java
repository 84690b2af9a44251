package com.app.mobile1;

import java.util.List;

/**
 * The community post list of the hot page, bound as BaseCommunityAdapter binds every
 * post, on the application context.
 */
public class CommunityPostAdapter3 extends BaseCommunityAdapter {
    // The hot page hands in its mixed item list; its posts are CommunityPostList items.
    @SuppressWarnings("unchecked")
    public CommunityPostAdapter3(List list) {
        super(AppContext2.getContext(), list);
    }
}
