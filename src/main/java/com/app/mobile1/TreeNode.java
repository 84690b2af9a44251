/*
 * Node with a name, linked given the list of all nodes and a parents list.
 */
package com.app.mobile1;

import java.util.List;

public interface TreeNode {
    String getName();

    void link(List<TreeNode> allNodes, List<TreeNode> parents);
}
