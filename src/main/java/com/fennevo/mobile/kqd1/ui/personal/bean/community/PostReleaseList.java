package com.fennevo.mobile.kqd1.ui.personal.bean.community;

import com.fennevo.mobile.common.data.bean.ResponseListBean;
import com.fennevo.mobile.user.entity.CommunityPostList;

/**
 * A list response whose items are CommunityPostList. It adds no fields of its own.
 */
public class PostReleaseList extends ResponseListBean<CommunityPostList> {

}
