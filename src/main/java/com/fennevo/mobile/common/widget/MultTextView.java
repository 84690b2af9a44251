/*
 * Draws a single row of text segments side by side, each in its own horizontal slot with an
 * optional rounded background. Plain CharSequence items share the width equally. ColoredText items
 * carry their own width, colour, size, background, alignment, padding and margin, and
 * distributeWidths fills in or evens out those widths before each draw. The default text colour
 * comes from a colour resource id read from XML or set later, and refresh resolves it again from
 * that id. Each segment is centred vertically in its slot, split on newlines, and every line
 * passes through ellipsize.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.ColorUtils2;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.ColoredText;
import com.app.mobile1.Refreshable;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.StyleableRes;

import java.util.Arrays;
import java.util.List;

/**
 * 在一行中按等宽或各自宽度绘制多段文字.
 */
public class MultTextView<T extends CharSequence> extends View implements Refreshable {

    public int textSize;// tv字体大小
    public int textColor, bgColor; // 字体颜色, 背景颜色
    public boolean bold; // 字体是否加粗

    /**
     * Resource id behind textColor; 0 means textColor was set directly, and refresh then leaves it
     * alone.
     */
    public int textColorResId = 0;

    public List<T> texts; // 要绘制的文本

    public MultTextView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public MultTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MultTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    /**
     * Sanitizes the id and writes it back to the field, then resolves it with ColorUtils4 in the
     * layout editor and ColorUtils3 at runtime. A zero id or any exception yields 0, which draws
     * as fully transparent text.
     */
    private int getTextColorByResource() {

        textColorResId = ColorUtils2.sanitizeColor(textColorResId);
        if (textColorResId != 0) {
            try {
                if (isInEditMode()) {
                    return ColorUtils4.getColor(getContext(), textColorResId);
                } else {
                    return ColorUtils3.getColor(getContext(), textColorResId);
                }
            } catch (Exception e) {
                return 0;
            }
        }

        return 0;
    }

    /**
     * 重新分配文本宽度
     * 如果剩余宽度为负数,则重新平均宽度
     * 如果剩余宽度为正数,则平分给未分配宽度
     *
     * @param texts list
     */
    public final void distributeWidths(List<ColoredText> texts, int width) {
        // Widths below 1 count as unassigned. If the widths add up to more than the view width,
        // every segment, assigned or not, gets width / size; otherwise each unassigned segment
        // gets an equal share of what is left. Example: width 300 with widths 100, 0, 0 gives the
        // last two 100 each. The new widths are stored on the items, so later calls treat them as
        // assigned.
        if (texts == null || texts.isEmpty()) {
            return;
        }

        // 统计文本总宽度
        int total = 0;
        int count = 0;
        for (ColoredText tv : texts) {
            int tvW = tv.getTextWidth();
            total += tvW;
            if (tvW < 1) {
                count++;
            }
        }

        // 总宽度超出,重新平均分配
        if (total > width) {
            int padding = width / texts.size();
            for (ColoredText tv : texts) {
                tv.setTextWidth(padding);
            }
        } else {
            for (ColoredText tv : texts) {
                if (tv.getTextWidth() < 1) {
                    // This line only runs for an unassigned segment, so count is at least 1 here.
                    // Integer division drops the remainder, so the slots can end a few pixels
                    // short of the view width.
                    tv.setTextWidth((width - total) / count);
                }
            }
        }
    }


    /**
     * Strings of 12 or more characters keep their first 12 and gain "...", so a 13-character
     * string becomes 15 characters long; shorter strings pass through unchanged.
     */
    public final String ellipsize(String sourceText) {
        if (sourceText.length() >= 12) {
            return sourceText.substring(0, 12) + "...";
        }
        return sourceText;
    }

    /**
     * @param bounds      text bounds
     * @param align       textAlign
     * @param paddingLeft paddingLeft
     * @param paddingRight paddingRight
     * @return x
     */
    public final float computeX(RectF bounds, Paint.Align align, int paddingLeft, int paddingRight) {
        // onDraw passes a segment's margins in as paddingLeft and paddingRight. LEFT and RIGHT
        // offset from their own edge; CENTER shifts right by paddingLeft when it is positive,
        // otherwise left by paddingRight, never both.
        float x = 0;

        if (align == Paint.Align.LEFT) {
            x = bounds.left + paddingLeft;
        } else if (align == Paint.Align.RIGHT) {
            x = bounds.right - paddingRight;
        } else {
            x = bounds.centerX();

            if (paddingLeft > 0) {
                x = x + paddingLeft;
            } else if (paddingRight > 0) {
                x = x - paddingRight;
            }
        }

        return x;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.MultText);

        // Text size defaults to 20 px. A background colour of 0 means no background is drawn.
        textSize = typedArray.getDimensionPixelSize(
                StyleableRes.MultText_mTextSize, 20);
        if (typedArray.hasValue(StyleableRes.MultText_mTextColor)) {
            textColorResId = typedArray.getResourceId(StyleableRes.MultText_mTextColor, 0);
        }
        // Resolved right after the id is read; without a colour attribute the id stays 0 and the
        // colour is 0.
        textColor = getTextColorByResource();
        bgColor = typedArray.getColor(StyleableRes.MultText_mTextBGColor, 0);

        bold = typedArray.getBoolean(StyleableRes.MultText_mTextBold, false);

        typedArray.recycle();
    }

    // 绘制文字
    @Override
    public void onDraw(Canvas canvas) {

        if (texts == null) {
            return;
        }

        // A new Paint is made on each draw. Colour, size and alignment are reset per segment; only
        // the typeface carries over.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        if (bold) {
            paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        }

        // text start x
        float textStartX = 0;
        Rect rect = new Rect();

        // text baseline
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Font metrics come from the view-level text size, even for segments that override their
        // size.
        float fontTop = metrics.top;
        float fontBottom = metrics.bottom;

        // view size
        int vWidth = this.getMeasuredWidth();
        int vHeight = this.getMeasuredHeight();
        int textCount = texts.size();

        // Only the first item is checked. When it is a ColoredText the whole list is cast, so
        // every item must then be a ColoredText.
        if (texts.get(0) instanceof ColoredText) {
            distributeWidths((List<ColoredText>) texts, vWidth);
        }

        // 绘制文字背景和文字
        for (int i = 0; i < textCount; i++) {
            CharSequence text = texts.get(i);
            float textEndX = 0;

            // These locals shadow the fields of the same names; the field values serve only as
            // fallbacks when a segment's value is 0.
            int tvColor, bgColor, textSize, textRadius = 0;
            int tvPaddingLeft = 0, tvPaddingRight = 0, tvMarginLeft = 0, tvMarginRight = 0;
            Paint.Align tvAlign;

            if (text instanceof ColoredText) {
                ColoredText ctext = (ColoredText) text;

                textEndX = textStartX + ctext.getTextWidth();

                // 字体颜色
                tvColor = ctext.getTextColor() == 0 ? this.textColor : ctext.getTextColor();

                // 字体大小
                textSize = ctext.getTextSize() == 0 ? this.textSize : ctext.getTextSize();

                // 背景颜色
                bgColor = ctext.getBgColor() == 0 ? this.bgColor : ctext.getBgColor();

                // 背景圆角半径
                textRadius = ctext.getRadius();

                tvAlign = ctext.getAlign() == null ? Paint.Align.CENTER : ctext.getAlign();

                tvMarginLeft = ctext.getMarginLeft();
                tvMarginRight = ctext.getMarginRight();
                tvPaddingLeft = ctext.getPaddingLeft();
                tvPaddingRight = ctext.getPaddingRight();
            } else {
                // Plain text gets an equal share: view width 300 with 3 items gives a 100 px slot
                // each.
                textEndX = textStartX + vWidth * 1.0f / textCount;

                tvColor = this.textColor;
                textSize = this.textSize;
                bgColor = this.bgColor;
                tvAlign = Paint.Align.CENTER;
            }

            // Draw Text Background
            float startX = textStartX + tvPaddingLeft;
            float endX = textEndX - tvPaddingRight;

            RectF rectF = new RectF(startX, 0, endX, vHeight);
            float textX = computeX(rectF, tvAlign, tvMarginLeft, tvMarginRight);

            // A segment colour of 0 falls back to the view's bgColor, and the background is drawn
            // only when the result is non-zero.
            if (bgColor != 0) {
                paint.setColor(bgColor);
                canvas.drawRoundRect(rectF, textRadius, textRadius, paint);
            }

            // Draw Text
            paint.setTextAlign(tvAlign);
            paint.setTextSize(textSize);
            paint.setColor(tvColor);

            String tvText = text == null ? "" : StringUtils2.normalize(text.toString());
            if (tvText.contains("\n")) {
                String[] split = tvText.split("\n");
                if (split != null) {
                    // get text height
                    paint.getTextBounds("中", 0, 1, rect);
                    int textHeight = rect.height();

                    // 多行文字整体垂直居中
                    float offset = textHeight * ((split.length - 1) / 2.0f);
                    // centerY - (top + bottom) / 2 is the baseline that centres the font box; top
                    // is negative, so the baseline ends up below the centre.
                    float textY = rectF.centerY() - fontTop / 2 - fontBottom / 2 - offset;

                    for (int j = 0; j < split.length; j++) {
                        float h = j * textHeight + textY;

                        String str = StringUtils2.normalize(split[j]);
                        str = ellipsize(str);

                        canvas.drawText(str, textX, h, paint);
                    }
                }
            } else {
                int textY = (int) (rectF.centerY() - fontTop / 2 - fontBottom / 2);

                tvText = ellipsize(tvText);

                canvas.drawText(tvText, textX, textY, paint);
            }
            // The next slot starts where this one ended, so slots never overlap.
            textStartX = textEndX;
        }
    }

    /**
     * Clears the resource id so that refresh keeps this colour.
     */
    public void setDefTextColor(int textColor) {
        this.textColor = textColor;
        this.textColorResId = 0;
        invalidate();
    }

    public void setDefTextColorResId(int textColorResId) {
        this.textColorResId = textColorResId;
        this.textColor = getTextColorByResource();
        invalidate();
    }

    /**
     * Null or empty input is ignored, and the previous texts stay.
     */
    public void setTexts(List<T> texts) {
        if (texts != null && !texts.isEmpty()) {
            this.texts = texts;
            invalidate();
        }
    }

    public void setTexts(T... texts) {
        if (texts != null && texts.length != 0) {
            // Arrays.asList gives a fixed-size list backed by the varargs array.
            this.texts = Arrays.asList(texts);
            invalidate();
        }
    }

    @Override
    public void refresh() {
        if (textColorResId != 0) {
            this.textColor = getTextColorByResource();
        }
        // postInvalidate lets refresh be called from a thread other than the UI thread.
        postInvalidate();
    }
}
