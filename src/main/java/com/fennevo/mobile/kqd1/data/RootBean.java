package com.fennevo.mobile.kqd1.data;

import com.app.mobile1.ItemTyped;

/**
 * Header or footer row of a comment list. In a footer (type 5) args 0 shows the first tip, 1 the
 * second, others none; a header (type 6) also carries the comment count.
 */
public class RootBean implements ItemTyped {

    public int itemType;
    public int args;
    public int commentCount;

    public RootBean(int itemType, int args) {
        this.itemType = itemType;
        this.args = args;
    }

    public RootBean(int itemType, int args, int commentCount) {
        this(itemType, args);
        this.commentCount = commentCount;
    }

    public int getArgs() {
        return args;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
