package com.fennevo.mobile.kqd1.data;

import com.app.mobile1.ItemTyped;

/**
 * Header row of a comment list (type 6): the comment count and the hot or time order selector
 * (args 0 or 1), shown when selectionShow is set.
 */
public class CommentRootBean implements ItemTyped {

    public int itemType;
    public int args;
    public int commentCount;
    public boolean selectionShow;

    public CommentRootBean(int itemType, int args, int commentCount) {
        this(itemType, args, commentCount, true);
    }

    public CommentRootBean(int itemType, int args, int commentCount, boolean selectionShow) {
        this.itemType = itemType;
        this.args = args;
        this.commentCount = commentCount;
        this.selectionShow = selectionShow;
    }

    public boolean isSelectionShow() {
        return selectionShow;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getArgs() {
        return args;
    }

    public void setArgs(int args) {
        this.args = args;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
