package com.app.mobile1;

import java.io.IOException;

/**
 * Escapes text for HTML output.
 */
public final class Entities {

    private Entities() {
    }

    /**
     * Writes text with &amp;, non-breaking spaces and, outside attributes, &lt; and &gt; escaped,
     * and inside attributes the double quote. With normaliseWhite each whitespace run becomes one
     * space; stripLeadingWhite drops the whitespace before the first other character.
     */
    public static void escape(Appendable accum, String string, Document.OutputSettings out, boolean inAttribute,
                              boolean normaliseWhite, boolean stripLeadingWhite) throws IOException {
        boolean lastWasWhite = false;
        boolean reachedNonWhite = false;
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            if (normaliseWhite && (c == ' ' || c == '\t' || c == '\n' || c == '\f' || c == '\r')) {
                if ((stripLeadingWhite && !reachedNonWhite) || lastWasWhite) {
                    continue;
                }
                accum.append(' ');
                lastWasWhite = true;
                continue;
            }
            lastWasWhite = false;
            reachedNonWhite = true;
            if (c == '&') {
                accum.append("&amp;");
            } else if (c == '\u00A0') {
                accum.append("&nbsp;");
            } else if (c == '<' && !inAttribute) {
                accum.append("&lt;");
            } else if (c == '>' && !inAttribute) {
                accum.append("&gt;");
            } else if (c == '"' && inAttribute) {
                accum.append("&quot;");
            } else {
                accum.append(c);
            }
        }
    }
}
