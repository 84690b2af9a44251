/*
 * Walks a node tree depth-first from a start node, without recursion, following first-child,
 * next-sibling and parent links while tracking depth. traverse reports each node on entry and on
 * exit. filter lets the visitor stop the walk, skip a subtree or remove a node, and returns the
 * last visit result.
 */
package com.app.mobile1;

public class TreeWalker {

    /**
     * onItemClicked fires on entry and onItemLongClicked on exit. A leaf gets both calls back to
     * back. The walk ends when the exit reaches startNode, so startNode's own siblings are never
     * visited.
     */
    public static void traverse(ItemActionListener nodeVisitor, ChildNodeListener startNode) {
        ChildNodeListener node = startNode;
        int depth = 0;

        while (node != null) {
            nodeVisitor.onItemClicked(node, depth);
            if (node.childNodeSize() > 0) {
                node = node.childNode(0);
                depth++;
            } else {
                // Climbs while the node is the last of its siblings, exiting each one; depth > 0
                // keeps the climb from going above startNode.
                while (node.nextSibling() == null && depth > 0) {
                    nodeVisitor.onItemLongClicked(node, depth);
                    node = node.parent();
                    depth--;
                }
                nodeVisitor.onItemLongClicked(node, depth);
                if (node == startNode) {
                    break;
                }
                node = node.nextSibling();
            }
        }
    }

    /**
     * SKIP_CHILDREN and REMOVE both keep the walk out of the node's children. onExit runs only
     * after CONTINUE or SKIP_CHILDREN, and STOP returns right away.
     */
    public static NodeVisitor.VisitResult filter(NodeVisitor nodeVisitor, ChildNodeListener startNode) {
        ChildNodeListener node = startNode;
        int depth = 0;

        while (node != null) {
            NodeVisitor.VisitResult result = nodeVisitor.onEnter(node, depth);
            if (result == NodeVisitor.VisitResult.STOP) {
                return result;
            }
            if (result == NodeVisitor.VisitResult.CONTINUE && node.childNodeSize() > 0) {
                node = node.childNode(0);
                depth++;
                continue;
            }

            while (node.nextSibling() == null && depth > 0) {
                if (result == NodeVisitor.VisitResult.CONTINUE || result == NodeVisitor.VisitResult.SKIP_CHILDREN) {
                    result = nodeVisitor.onExit(node, depth);
                    if (result == NodeVisitor.VisitResult.STOP) {
                        return result;
                    }
                }

                // The parent is read before the removal so the climb can continue from the removed
                // node; the result then resets to CONTINUE so each parent still gets its onExit.
                ChildNodeListener prev = node;
                node = node.parent();
                depth--;
                if (result == NodeVisitor.VisitResult.REMOVE) {
                    prev.remove();
                }

                result = NodeVisitor.VisitResult.CONTINUE;
            }
            if (result == NodeVisitor.VisitResult.CONTINUE || result == NodeVisitor.VisitResult.SKIP_CHILDREN) {
                result = nodeVisitor.onExit(node, depth);
                if (result == NodeVisitor.VisitResult.STOP) {
                    return result;
                }
            }
            if (node == startNode) {
                return result;
            }
            // The next sibling is taken before removing the node, since a removed node may no
            // longer link to its siblings.
            ChildNodeListener prev = node;
            node = node.nextSibling();
            if (result == NodeVisitor.VisitResult.REMOVE) {
                prev.remove();
            }
        }
        return NodeVisitor.VisitResult.CONTINUE;
    }
}
