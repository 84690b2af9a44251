package com.fennevo.mobile.kqd1.data;

import java.util.List;

/**
 * A page of comments.
 */
public class CommitBeanList {

    public List<CommitBean> list;

    public List<CommitBean> getList() {
        return list;
    }
}
