package com.fennevo.mobile.kqd1.data;

/**
 * Header or footer row of a comment list. As a footer (type 5) args 0 shows the first tip, 1 the
 * second, others none; as a header (type 6) it is bound like a CommentRootBean.
 */
public class RootBean extends CommentRootBean {

    public RootBean(int itemType, int args) {
        super(itemType, args, 0);
    }

    public RootBean(int itemType, int args, int commentCount) {
        super(itemType, args, commentCount);
    }
}
