package com.fennevo.mobile.kqd1.data;

import com.fennevo.mobile.common.data.bean.ResponseListBean;

/**
 * A page of an article's comments.
 */
public class CommentList extends ResponseListBean<CommitBean> {
}
