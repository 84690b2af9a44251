package com.app.mobile1;

import java.util.ListIterator;

/**
 * A content that takes over the contents drawn before it in its group.
 */
public interface DrawingContent {
    void attach(ListIterator<TreeNode> contents);
}
