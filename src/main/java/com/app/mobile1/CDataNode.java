/*
 * A TextNode that serializes as a CDATA section: the head writes the opening marker and the whole
 * text unchanged, the tail writes the closing marker, and clone keeps the CDataNode type.
 */
package com.app.mobile1;

import java.io.IOException;

public class CDataNode extends TextNode {
    
    public CDataNode(String text) {
        super(text);
    }

    
    @Override
    public String nodeName() {
        return "#cdata";
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        accum.append("<![CDATA[").append(getWholeText());
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) {
        // outerHtmlTail cannot throw IOException, so an append failure is rethrown wrapped in the
        // unchecked IoRuntimeException.
        try {
            accum.append("]]>");
        } catch (IOException e) {
            throw new IoRuntimeException(e);
        }
    }

    @Override
    public CDataNode clone() {
        return (CDataNode) super.clone();
    }
}
