/*
 * Lays out a help listing of command-line options as fixed-width text. renderOptions sorts the
 * options by key, ignoring case, and builds one prefix per option such as "-o,--long <arg>". It
 * pads every prefix to the longest one plus the description gap and hands each line to
 * renderWrappedText. That method splits the line at the width using findWrapPos and indents
 * continuation lines to the description column. The constructor's defaults supply the width,
 * prefixes, argument name and line separator, and printHelp prints the rendered buffer.
 */
package com.app.mobile1;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class HelpFormatter
{
    public int defaultWidth;
    public int defaultLeftPad;
    public int defaultDescPad;
    public String defaultUsagePrefix;
    public String defaultNewLine;
    public String defaultOptPrefix;
    public String defaultLongOptPrefix;
    public String defaultArgName;
    public Comparator optionComparator;

    public HelpFormatter()
    {
        this.defaultWidth = 74;

        this.defaultLeftPad = 1;
        this.defaultDescPad = 3;
        this.defaultUsagePrefix = "usage: ";
        this.defaultNewLine = System.getProperty("line.separator");
        this.defaultOptPrefix = "-";
        this.defaultLongOptPrefix = "--";
        this.defaultArgName = "arg";

        this.optionComparator = new OptionComparator();
    }

    /**
     * Returns a string of length spaces; a length of zero gives an empty string.
     */
    public String createPadding(int length)
    {
        StringBuffer buffer = new StringBuffer(length);

        for (int i = 0; i < length; i++)
            buffer.append(' ');
        return buffer.toString();
    }

    /**
     * Returns the index to cut at, or -1 when the rest of the text already fits. A newline or tab
     * at an index no greater than width wins, and the cut falls just after it. Otherwise it scans
     * back from startPos + width for a space, newline or carriage return. If none lies after
     * startPos, it scans forward for the first one. Example: for "hello world foo" with width 8
     * and start 0, it scans back from index 8 and cuts at the space at 5.
     */
    public int findWrapPos(String text, int width, int startPos)
    {
        int pos = -1;

        pos = text.indexOf('\n', startPos);

        if ((pos != -1) && pos <= width) {
            return pos + 1;
        }

        pos = text.indexOf('\t', startPos);

        if ((pos != -1) && pos <= width) {
            return pos + 1;
        }

        if (startPos + width >= text.length()) {
            return -1;
        }

        for (pos = startPos + width; pos >= startPos; --pos) {
            char c = text.charAt(pos);

            if ((c == ' ') || (c == '\n') || (c == '\r')) {
                break;
            }
        }

        if (pos > startPos) {
            return pos;
        }

        for (pos = startPos + width; pos < text.length(); ++pos) {
            char c = text.charAt(pos);

            if ((c == ' ') || (c == '\n') || (c == '\r')) {
                break;
            }
        }

        // A word longer than the width with no later break runs to the end, so -1 tells the caller
        // to emit it whole.
        return pos == text.length() ? -1 : pos;
    }

    public int getIndent()
    {
        return this.defaultLeftPad;
    }

    public int getDescPadding()
    {
        return this.defaultDescPad;
    }

    public Comparator getComparator()
    {
        return this.optionComparator;
    }

    public int getWidth()
    {
        return this.defaultWidth;
    }

    public void printHelp(PrintWriter pw, int width, CliOptions options, int leftPad, int descPad)
    {
        StringBuffer sb = new StringBuffer();

        renderOptions(sb, width, options, leftPad, descPad);
        pw.println(sb.toString());
    }

    /**
     * Works in two passes. The first builds each prefix and tracks the longest; the second pads to
     * that length so all descriptions start in one column. The line separator goes between entries
     * but not after the last.
     */
    public StringBuffer renderOptions(StringBuffer sb, int width, CliOptions options, int leftPad, int descPad)
    {
        String lpad = createPadding(leftPad);
        String dpad = createPadding(descPad);

        int max = 0;

        List prefixList = new ArrayList();

        List tmp = options.getOptionList();
        Collections.sort(tmp, getComparator());

        for (Iterator it = tmp.iterator(); it.hasNext();) {
            CliOption option = (CliOption)it.next();
            StringBuffer optBuf = new StringBuffer(8);

            String longOpt = option.getOpt();

            optBuf.append(lpad);

            // With no short name, three spaces take the place of "-o,", so the long name lines up
            // with the long names of options that have both.
            if (longOpt == null) {
                optBuf.append("   ").append(this.defaultLongOptPrefix);
                optBuf.append(option.getLongOpt());
            }
            else {
                optBuf.append(this.defaultOptPrefix).append(option.getOpt());

                if (option.hasLongOpt()) {
                    optBuf.append(',').append(this.defaultLongOptPrefix).append(option.getLongOpt());
                }
            }

            if (option.hasArg()) {
                if (option.hasArgName())
                    optBuf.append(" <").append(option.getArgName()).append(">");
                else {
                    optBuf.append(' ');
                }

            }

            prefixList.add(optBuf);
            max = optBuf.length() > max ? optBuf.length() : max;
        }

        int x = 0;

        for (Iterator it = tmp.iterator(); it.hasNext(); ) {
            CliOption option = (CliOption)it.next();
            StringBuffer optBuf = new StringBuffer(prefixList.get(x++).toString());

            if (optBuf.length() < max) {
                optBuf.append(createPadding(max - optBuf.length()));
            }

            optBuf.append(dpad);

            // Continuation lines of a description are indented to this column: the widest prefix
            // plus the description gap.
            int nextLineTabStop = max + descPad;

            if (option.getDescription() != null) {
                optBuf.append(option.getDescription());
            }

            sb = renderWrappedText(sb, width, nextLineTabStop, optBuf.toString());

            if (it.hasNext()) {
                sb.append(this.defaultNewLine);
            }

        }

        return sb;
    }

    public StringBuffer renderWrappedText(StringBuffer sb, int width, int nextLineTabStop, String text)
    {
        int pos = findWrapPos(text, width, 0);

        if (pos == -1) {
            sb.append(rtrim(text));

            return sb;
        }

        sb.append(rtrim(text.substring(0, pos))).append(this.defaultNewLine);

        // A tab stop at or beyond the width would leave no room for text, so continuation lines
        // fall back to a one-space indent.
        nextLineTabStop = nextLineTabStop >= width ? 1 : nextLineTabStop;
        String padding = createPadding(nextLineTabStop);

        while (true) {
            text = padding + text.substring(pos).trim();
            pos = findWrapPos(text, width, 0);

            if (pos == -1) {
                break;
            }

            // Here the only break found is the last padding space. Cutting there would produce the
            // same line again and loop forever, so the cut is forced at width and the long word is
            // split instead.
            if ((text.length() > width) && (pos == nextLineTabStop - 1)) {
                pos = width;
            }

            sb.append(rtrim(text.substring(0, pos))).append(this.defaultNewLine);
        }

        sb.append(text);

        return sb;
    }

    /**
     * Strips trailing whitespace only; null and empty strings come back unchanged.
     */
    public String rtrim(String s)
    {
        if ((s == null) || (s.length() == 0)) {
            return s;
        }

        int pos = s.length();

        while ((pos > 0) && (Character.isWhitespace(s.charAt(pos - 1)))) {
            --pos;
        }

        return s.substring(0, pos);
    }

    public static class OptionComparator implements Comparator
    {
        public OptionComparator()
        {
        }

        @Override
        public int compare(Object o1, Object o2)
        {
            CliOption opt1 = (CliOption)o1;
            CliOption opt2 = (CliOption)o2;

            return opt1.getKey().compareToIgnoreCase(opt2.getKey());
        }
    }
}
