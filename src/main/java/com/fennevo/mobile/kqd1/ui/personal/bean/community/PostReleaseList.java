package com.fennevo.mobile.kqd1.ui.personal.bean.community;

import com.fennevo.mobile.common.data.bean.ResponseListBean;
import com.fennevo.mobile.kqd1.data.CommunityPost;

/**
 * A list response whose items are CommunityPost. It adds no fields of its own.
 */
public class PostReleaseList extends ResponseListBean<CommunityPost> {

}
