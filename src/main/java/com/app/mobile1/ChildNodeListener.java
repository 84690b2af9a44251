package com.app.mobile1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of the HTML tree: its parent, its children and its place among its siblings. TreeWalker
 * walks it, and each subclass writes its own HTML.
 */
public abstract class ChildNodeListener implements Cloneable {
    public ChildNodeListener parentNode;
    public List<ChildNodeListener> childNodes = new ArrayList<>();
    public int siblingIndex;
    public Config config;

    public abstract String nodeName();

    public abstract void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException;

    public abstract void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) throws IOException;

    public Config getConfig() {
        return config;
    }

    public ChildNodeListener parent() {
        return parentNode;
    }

    public int childNodeSize() {
        return childNodes.size();
    }

    public ChildNodeListener childNode(int index) {
        return childNodes.get(index);
    }

    public int siblingIndex() {
        return siblingIndex;
    }

    public ChildNodeListener nextSibling() {
        if (parentNode == null) {
            return null;
        }
        int index = siblingIndex + 1;
        return parentNode.childNodes.size() > index ? parentNode.childNodes.get(index) : null;
    }

    /**
     * The parent's other children, without this node.
     */
    public List<ChildNodeListener> siblingNodes() {
        List<ChildNodeListener> siblings = new ArrayList<>();
        if (parentNode != null) {
            for (ChildNodeListener node : parentNode.childNodes) {
                if (node != this) {
                    siblings.add(node);
                }
            }
        }
        return siblings;
    }

    public void remove() {
        parentNode.unregister(this);
    }

    public void unregister(ChildNodeListener child) {
        int index = child.siblingIndex;
        childNodes.remove(index);
        for (int i = index; i < childNodes.size(); i++) {
            childNodes.get(i).siblingIndex = i;
        }
        child.parentNode = null;
    }

    public void indent(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        accum.append('\n');
        for (int i = depth * out.indentAmount(); i > 0; i--) {
            accum.append(' ');
        }
    }

    public String outerHtml() {
        StringBuilder accum = new StringBuilder();
        ChildNodeListener root = this;
        while (root.parentNode != null) {
            root = root.parentNode;
        }
        Document.OutputSettings out = root instanceof Document ? ((Document) root).outputSettings : new Document.OutputSettings();
        TreeWalker.traverse(new ItemActionListener() {
            @Override
            public void onItemClicked(ChildNodeListener node, int depth) {
                try {
                    node.outerHtmlHead(accum, depth, out);
                } catch (IOException e) {
                    throw new IoRuntimeException(e);
                }
            }

            @Override
            public void onItemLongClicked(ChildNodeListener node, int depth) {
                try {
                    node.outerHtmlTail(accum, depth, out);
                } catch (IOException e) {
                    throw new IoRuntimeException(e);
                }
            }
        }, this);
        return accum.toString();
    }

    /**
     * A deep copy: the children are copied too, and the copy has no parent.
     */
    @Override
    public ChildNodeListener clone() {
        ChildNodeListener copy;
        try {
            copy = (ChildNodeListener) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        copy.parentNode = null;
        copy.childNodes = new ArrayList<>();
        for (ChildNodeListener child : childNodes) {
            ChildNodeListener childCopy = child.clone();
            childCopy.parentNode = copy;
            copy.childNodes.add(childCopy);
        }
        return copy;
    }
}
