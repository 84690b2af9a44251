/*
 * A leaf node that holds raw data text and writes it out unchanged. outerHtmlHead appends
 * getWholeData(), the tail writes nothing, and toString returns that same outer HTML.
 */
package com.app.mobile1;

import java.io.IOException;

public class DataNode extends LeafNode {
    public DataNode(String data) {
        value = data;
    }

    public String getWholeData() {
        return coreValue();
    }

    @Override
    public String nodeName() {
        return "#data";
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        accum.append(getWholeData());
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) {
        // no-op
    }

    @Override
    public String toString() {
        return outerHtml();
    }

    @Override
    public DataNode clone() {
        // Narrows the inherited clone result to DataNode.
        return (DataNode) super.clone();
    }
}
