package com.fennevo.mobile.kqd1.ui.community.data;

import com.fennevo.mobile.common.data.bean.ResponseListBean;
import com.fennevo.mobile.user.entity.CommunityPostList;

/**
 * This concrete subclass fixes the generic type to CommunityPostList, so the list elements can be read
 * despite type erasure.
 */
public class CommunityPostBean extends ResponseListBean<CommunityPostList> {
    public CommunityPostBean() {

    }
}
