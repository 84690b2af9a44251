/*
 * Shows text cut to a set number of lines ending in "..." and a clickable "[展开]" label, or the
 * full text with a clickable "[收起]" label. Every fit is measured off-screen with a StaticLayout at
 * width layoutWidth, so setLayoutWidth must be called first. setCloseText stores fullText, and the
 * click handlers switch between setCloseText and setExpandText on it. They change the line limit
 * through super.setMaxLines so that collapsedLines keeps the collapsed value.
 */
package com.fennevo.mobile.kqd1.widget;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.app.mobile1.LinkSpan;

/**
 * 可展开文字view
 */
public class ExpandTextView extends AppCompatTextView {

    /**
     * layout宽度， 用于计算textView maxlines
     */
    public int layoutWidth = 0;
    /**
     * 展开/收缩文字
     */
    public String fullText;
    /**
     * 默认最大显示行数
     */
    public int collapsedLines = 3;
    /**
     * Built from expandLabel in the constructors, so a later change to expandLabel needs another
     * initExpandSpan call to take effect.
     */
    public SpannableString expandSpan = null;
    public SpannableString collapseSpan = null;
    /**
     * 展开文字内容
     */
    public String expandLabel = "  [展开]";
    /**
     * 收起文字内容
     */
    public String collapseLabel = "  [收起]";

    public ExpandTextView(Context context) {
        super(context);
        initExpandSpan();
        syncCollapsedLines();
    }

    public ExpandTextView(Context context, AttributeSet tttr) {
        super(context, tttr);
        initExpandSpan();
        syncCollapsedLines();
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initExpandSpan();
        syncCollapsedLines();
    }

    /**
     * Runs after super(). If the superclass constructor reached the setMaxLines override, the
     * field initializer of 3 has since replaced that value, so the limit is read back here.
     */
    private void syncCollapsedLines() {
        int maxLines = getMaxLines();
        // -1 (a height limit) and Integer.MAX_VALUE (no limit) keep the default of 3.
        if (maxLines != -1 && maxLines != Integer.MAX_VALUE) {
            collapsedLines = maxLines;
        }
    }

    private void onExpandClick(View widget) {
        // Bypasses the override so that collapsedLines keeps the collapsed limit for onCloseClick.
        super.setMaxLines(Integer.MAX_VALUE);
        setExpandText(fullText);
    }

    private void onCloseClick(View widget) {
        super.setMaxLines(collapsedLines);
        // setCloseText reads getMaxLines, so the limit is restored before it is called.
        setCloseText(fullText);
    }

    public final Layout buildLayout(String str) {
        // Width is layoutWidth minus horizontal padding, so measurements only mean something after
        // setLayoutWidth.
        Layout layout = new StaticLayout(str, getPaint(), layoutWidth - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_NORMAL, getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        return layout;
    }

    public final void initExpandSpan() {
        expandSpan = new SpannableString(expandLabel);
        LinkSpan span = new LinkSpan(getContext(), view -> onExpandClick(view));
        expandSpan.setSpan(span, 0, expandLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public final void initCollapseSpan() {
        collapseSpan = new SpannableString(collapseLabel);
        LinkSpan span = new LinkSpan(getContext(), view -> onCloseClick(view));
        collapseSpan.setSpan(span, 0, collapseLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    public void setLayoutWidth(int layoutWidth) {
        this.layoutWidth = layoutWidth;
    }

    public void setCloseText(CharSequence text) {
        boolean newLine = false;
        if (expandSpan == null) {
            initExpandSpan();
        }
        fullText = text.toString();
        String fullTextSpan = new String(fullText);
        int maxLines = getMaxLines();
        if (maxLines == -1) {
            // 不需要收起/展开
        } else {
            Layout layout = buildLayout(fullTextSpan);
            int linecount = layout.getLineCount();
            if (linecount > maxLines) {
                // 超过最大显示行数
                String shortText = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim();
                fullTextSpan = fullText.substring(0, layout.getLineEnd(maxLines - 1)).trim() + "..." + expandSpan;
                // Measures with the label's plain text and drops one trailing character per pass
                // until the text, "..." and the label fit in maxLines; an empty shortText ends the
                // loop.
                while (buildLayout(fullTextSpan).getLineCount() > maxLines) {
                    int lastSpace = shortText.length() - 1;
                    if (lastSpace == -1) {
                        break;
                    }
                    shortText = shortText.substring(0, lastSpace);
                    fullTextSpan = shortText + "..." + expandSpan;
                }
                // The label is left out here and appended as a span below, where
                // LinkMovementMethod lets taps reach it.
                fullTextSpan = shortText + "...";
                newLine = true;
            }
        }
        setText(fullTextSpan);
        if (newLine) {
            append(expandSpan);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setExpandText(String text) {
        boolean newLine = false;
        if (collapseSpan == null)
            initCollapseSpan();
        // If adding the label creates an extra line, a newline puts the label on its own line; for
        // example, text filling exactly 2 lines whose label would wrap to a third.
        Layout layoutCollapsed = buildLayout(text);
        Layout layoutExpanded = buildLayout(text + collapseLabel);
        int lincountCollapsed = layoutCollapsed.getLineCount();
        int lincountExtended = layoutExpanded.getLineCount();
        if (lincountExtended > lincountCollapsed) {
            // 加上收起文字后会多出一行，收起文字换行显示
            newLine = true;
        }
        String textSpan = fullText;
        if (newLine) {
            textSpan += "\n";
        }
        setText(textSpan);
        append(collapseSpan);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setMaxLines(int maxlines) {
        // Keeps collapsedLines in step with limits set from outside.
        collapsedLines = maxlines;
        super.setMaxLines(maxlines);
    }

}
