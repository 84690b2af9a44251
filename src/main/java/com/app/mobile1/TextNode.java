package com.app.mobile1;

import java.io.IOException;

/**
 A text node.
 */
public class TextNode extends LeafNode {
    /**
     Create a new TextNode representing the supplied (unencoded) text).

     @param text raw text
     */
    public TextNode(String text) {
        value = text;
    }

    @Override
    public String nodeName() {
        return "#text";
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, Document.OutputSettings out) { }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, Document.OutputSettings out) throws IOException {
        boolean prettyPrint = out.prettyPrint();

        // Indents only when pretty-printing and the text is not blank. It must also be either the
        // first child of a block-formatted element, or in outline mode with siblings.
        if (prettyPrint &&
            ((siblingIndex() == 0 && parentNode instanceof BaseNode && ((BaseNode) parentNode).tag().formatAsBlock() && !isBlank()) ||
            (out.outline() && siblingNodes().size() > 0 && !isBlank()))
        )
            indent(accum, depth, out);


        // Whitespace is collapsed only when pretty-printing and the parent does not preserve it.
        boolean normaliseWhite = prettyPrint && !BaseNode.preserveWhitespace(parentNode);
        // Leading whitespace is dropped only for text sitting directly under the Document.
        boolean stripLeading = prettyPrint && parentNode instanceof Document;
        Entities.escape(accum, coreValue(), out, false, normaliseWhite, stripLeading);
    }

    /**
     * Get the (unencoded) text of this text node.
     * @return Unencoded text.
     */
    public String getWholeText() {
        return coreValue();
    }

    /**
     * Test if this text node is blank -- that is, empty or only whitespace (including newlines).
     * @return {@code true} if this node is empty or only whitespace, {@code false} otherwise
     */
    public boolean isBlank() {
        return StringUtil.isBlank(coreValue());
    }

    @Override
    public TextNode clone() {
        return  (TextNode) super.clone();
    }

    @Override
    public String toString() {
        return outerHtml();
    }

    public static boolean endsWithSpace(StringBuilder accum) {
        // An empty builder returns false before charAt, so index -1 is never read.
        return accum.length() != 0 && accum.charAt(accum.length() - 1) == ' ';
    }
}
