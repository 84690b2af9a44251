/*
 * Combines LayoutListener and TreeNode and declares no members of its own.
 */
package com.app.mobile1;

public interface PageView extends LayoutListener, TreeNode {

}
