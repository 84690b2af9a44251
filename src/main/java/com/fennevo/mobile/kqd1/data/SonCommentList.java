package com.fennevo.mobile.kqd1.data;

/**
 * A comment and a page of its replies.
 */
public class SonCommentList {

    public CommitBean parent;
    public CommitBeanList sonComments;

    public CommitBean getParent() {
        return parent;
    }

    public CommitBeanList getSonComments() {
        return sonComments;
    }
}
