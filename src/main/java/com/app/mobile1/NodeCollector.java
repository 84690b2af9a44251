/*
 * Searches a node tree for nodes accepted by an Evaluator. collectNodes walks the whole tree
 * through TreeWalker.traverse and adds every match to a new ChildList. findFirstNode walks with
 * TreeWalker.filter and halts at the first match. In both cases the matcher receives the starting
 * node plus each candidate, and items that are not BaseNode are skipped.
 */
package com.app.mobile1;

public class NodeCollector {
    public static ChildList collectNodes(Evaluator matcher, BaseNode parentNode) {
        ChildList result = new ChildList();
        TreeWalker.traverse(new CollectingVisitor(parentNode, result, matcher), parentNode);
        return result;
    }

    public static BaseNode findFirstNode(Evaluator matcher, BaseNode parentNode) {
        FindFirstVisitor visitor = new FindFirstVisitor(parentNode, matcher);
        TreeWalker.filter(visitor, parentNode);
        // Null when no node matched.
        return visitor.found;
    }

    public static class CollectingVisitor implements ItemActionListener {
        public final BaseNode parent;
        public final ChildList result;
        public final Evaluator matcher;

        public CollectingVisitor(BaseNode parent, ChildList list, Evaluator matcher) {
            this.parent = parent;
            this.result = list;
            this.matcher = matcher;
        }

        @Override // com.app.mobile1.ItemActionListener
        public void onItemClicked(ChildNodeListener item, int i) {
            if (item instanceof BaseNode) {
                BaseNode node = (BaseNode) item;
                if (matcher.matches(this.parent, node)) {
                    this.result.add(node);
                }
            }
        }

        @Override // com.app.mobile1.ItemActionListener
        public void onItemLongClicked(ChildNodeListener item, int i) {
        }
    }

    public static class FindFirstVisitor implements NodeVisitor {
        public final BaseNode parent;
        public final Evaluator matcher;
        public BaseNode found = null;

        public FindFirstVisitor(BaseNode parent, Evaluator matcher) {
            this.parent = parent;
            this.matcher = matcher;
        }

        @Override // com.app.mobile1.NodeVisitor
        public NodeVisitor.VisitResult onEnter(ChildNodeListener model, int depth) {
            if (!(model instanceof BaseNode)) {
                return NodeVisitor.VisitResult.CONTINUE;
            }
            BaseNode baseNode = (BaseNode) model;
            if (!this.matcher.matches(this.parent, baseNode)) {
                return NodeVisitor.VisitResult.CONTINUE;
            }
            this.found = baseNode;
            return NodeVisitor.VisitResult.STOP;
        }

        @Override // com.app.mobile1.NodeVisitor
        public NodeVisitor.VisitResult onExit(ChildNodeListener model, int depth) {
            return NodeVisitor.VisitResult.CONTINUE;
        }
    }
}
