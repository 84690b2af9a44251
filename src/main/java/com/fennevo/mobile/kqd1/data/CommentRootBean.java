package com.fennevo.mobile.kqd1.data;

/**
 * Header row of the comment list: the comment count and the hot or time order selector
 * (args 0 or 1), shown when selectionShow is set.
 */
public class CommentRootBean extends RootBean {

    public boolean selectionShow;

    public CommentRootBean(int itemType, int args, int commentCount) {
        this(itemType, args, commentCount, true);
    }

    public CommentRootBean(int itemType, int args, int commentCount, boolean selectionShow) {
        super(itemType, args, commentCount);
        this.selectionShow = selectionShow;
    }

    public boolean isSelectionShow() {
        return selectionShow;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setArgs(int args) {
        this.args = args;
    }
}
