package com.fennevo.mobile.kqd1.data;

import java.util.List;

/**
 * A page of an article's comments.
 */
public class CommentList {

    public List<CommitBean> list;
}
