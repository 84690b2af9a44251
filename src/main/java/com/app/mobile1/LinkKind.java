package com.app.mobile1;

/**
 * 链接类型
 */
public enum LinkKind {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    LINK_TYPE,      //链接类型
    MENTION_TYPE,   //@对象
    SELF
}
