package com.fennevo.mobile.kqd1.ui.community.bean;

import com.fennevo.mobile.user.entity.CommunityPostList;
import java.util.List;

/**
 * A page of replies to a post.
 */
public class TopicComment {

    public List<CommunityPostList> list;

    public List<CommunityPostList> getList() {
        return list;
    }
}
