/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.x's BaseNodeAdapter: the list shows a tree of nodes
 * flattened, each node followed by its children, except the children of an expandable node that is
 * collapsed. expandOrCollapse expands or collapses the node at a position, setList replaces the
 * whole tree.
 */
package com.chad.library.adapternew.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile1.ExpandableNode;
import com.app.mobile1.TreeNode2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseNodeAdapter extends BaseProviderMultiAdapter<TreeNode2> {

    public BaseNodeAdapter() {
        super(null);
    }

    private static List<TreeNode2> flatten(@Nullable Collection<? extends TreeNode2> nodes) {
        List<TreeNode2> list = new ArrayList<>();
        if (nodes == null) {
            return list;
        }
        for (TreeNode2 node : nodes) {
            list.add(node);
            boolean open = !(node instanceof ExpandableNode) || ((ExpandableNode) node).isExpanded();
            if (open) {
                list.addAll(flatten(node.getChildNode()));
            }
        }
        return list;
    }

    /** Replaces the tree. */
    public void setList(@Nullable Collection<? extends TreeNode2> nodes) {
        setNewData(flatten(nodes));
    }

    @Override
    public void addData(@NonNull Collection<? extends TreeNode2> newData) {
        super.addData(flatten(newData));
    }

    /** Expands the node at a data position if it is collapsed, collapses it if not. */
    public int expandOrCollapse(int position) {
        TreeNode2 node = getData().get(position);
        if (!(node instanceof ExpandableNode)) {
            return 0;
        }
        ExpandableNode expandable = (ExpandableNode) node;
        int start = position + 1 + getHeaderLayoutCount();
        if (expandable.isExpanded()) {
            int count = flatten(node.getChildNode()).size();
            getData().subList(position + 1, position + 1 + count).clear();
            expandable.setExpanded(false);
            notifyItemChanged(position + getHeaderLayoutCount());
            notifyItemRangeRemoved(start, count);
            return count;
        }
        expandable.setExpanded(true);
        List<TreeNode2> children = flatten(node.getChildNode());
        getData().addAll(position + 1, children);
        notifyItemChanged(position + getHeaderLayoutCount());
        notifyItemRangeInserted(start, children.size());
        return children.size();
    }
}
