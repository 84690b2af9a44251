/*
 * Abstract tree node whose only contract is returning its child nodes.
 */
package com.app.mobile1;

import java.util.List;

public abstract class TreeNode2 {

    public abstract List<TreeNode2> getChildNode();
}
