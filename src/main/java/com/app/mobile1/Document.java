package com.app.mobile1;

/**
 * The root of an HTML tree. Only its children are written; outputSettings decide how.
 */
public class Document extends BaseNode {
    public OutputSettings outputSettings = new OutputSettings();

    public Document() {
        super(new TaskScheduler2(), "#root", new CallbackHolder());
    }

    @Override
    public String nodeName() {
        return "#document";
    }

    @Override
    public void outerHtmlHead(Appendable accum, int depth, OutputSettings out) {
    }

    @Override
    public void outerHtmlTail(Appendable accum, int depth, OutputSettings out) {
    }

    /**
     * Pretty-printing is on, outline mode off, and each level indents by one space.
     */
    public static class OutputSettings {
        public boolean prettyPrint = true;
        public boolean outline = false;
        public int indentAmount = 1;

        public boolean prettyPrint() {
            return prettyPrint;
        }

        public boolean outline() {
            return outline;
        }

        public int indentAmount() {
            return indentAmount;
        }
    }
}
