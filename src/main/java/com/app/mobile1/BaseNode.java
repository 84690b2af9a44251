package com.app.mobile1;

import java.io.IOException;

/**
 * An element: a named node with a tag and attributes, written as {@code <name attrs>children</name>}.
 */
public class BaseNode extends ChildNodeListener {
    public TaskScheduler2 tag;
    public String name;
    public CallbackHolder attributes;

    public BaseNode(TaskScheduler2 tag, String name, CallbackHolder attributes) {
        this.tag = tag;
        this.name = name;
        this.attributes = attributes;
    }

    public TaskScheduler2 tag() {
        return tag;
    }

    @Override
    public String nodeName() {
        return name;
    }

    /**
     * True when the node is an element and it, or one of its five nearest ancestors, keeps its
     * whitespace.
     */
    public static boolean preserveWhitespace(ChildNodeListener node) {
        ChildNodeListener el = node;
        for (int i = 0; i < 6 && el instanceof BaseNode; i++) {
            if (((BaseNode) el).tag.preserveWhitespace()) {
                return true;
            }
            el = el.parent();
        }
        return false;
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        if (out.prettyPrint() && tag.formatAsBlock() && !(accum instanceof StringBuilder && ((StringBuilder) accum).length() == 0)) {
            indent(accum, depth, out);
        }
        accum.append('<').append(name);
        attributes.html(accum, out);
        accum.append('>');
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        if (out.prettyPrint() && tag.formatAsBlock() && !childNodes.isEmpty()) {
            indent(accum, depth, out);
        }
        accum.append("</").append(name).append('>');
    }

    @Override
    public BaseNode clone() {
        BaseNode copy = (BaseNode) super.clone();
        copy.attributes = (CallbackHolder) attributes.clone();
        return copy;
    }
}
