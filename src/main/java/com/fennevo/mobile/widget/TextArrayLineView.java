/*
 * A text view that draws a fixed array of labels, read from an XML attribute, evenly across its
 * width in its own onDraw. computeTickPositions measures the first label, spaces the labels' left
 * edges from 0 to the width minus that label's width, and caches the result until onSizeChanged
 * clears it. onDraw then draws each label left-aligned at its position and vertically centred,
 * using a paint whose size and colour are copied from the view once, at construction.
 */
package com.fennevo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.mobile1.Logger2;
import com.app.mobile1.StyleableRes;

public class TextArrayLineView extends AppCompatTextView {

    public CharSequence texts[];
    public int textCount;
    public Paint paint;

    public int tickPositions[];

    public float firstTextWidth = 0;

    public TextArrayLineView(Context context) {
        this(context, null);
    }

    public TextArrayLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextArrayLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.TextArrayLineView);
        texts = typedArray.getTextArray(StyleableRes.TextArrayLineView_text_array);
        typedArray.recycle();

        if (texts == null) {
            texts = new CharSequence[0];
        }
        textCount = texts.length;

        paint = new Paint();
        paint.setTextSize(getTextSize());
        paint.setColor(getCurrentTextColor());

    }

    public final void computeTickPositions() {
        int width = getMeasuredWidth();
        if (width <= 0) {
            Logger2.log("未获取到宽度数据");
            return;
        }

        if (textCount == 0) {
            return;
        }

        Rect bounds;
        // Only the first label's width is measured, with a fresh paint at the view's text size.
        bounds = measureTextBounds(String.valueOf(texts[0]), getTextSize());

        if (bounds.width() == 0) {
            return;
        }

        if (tickPositions == null || tickPositions.length != textCount) {
            tickPositions = new int[textCount];
        } else {
            return;
        }


        firstTextWidth = bounds.width();
        float availableSpace = width - firstTextWidth;
        // With width 300, a first label 30 wide and 4 labels, the gap is 270 / 3 = 90, so the
        // labels start at 0, 90, 180 and 270.
        float itemGap = availableSpace / (textCount - 1f);
        for (int i = 0; i < textCount; i++) {
            tickPositions[i] = (int) (i * itemGap);
        }

    }


    public Rect measureTextBounds(String sampleText, float textSize) {
        // A separate paint with only the text size set, so the typeface and other attributes stay
        // at the Paint defaults.
        Paint paint = new Paint();
        Rect bounds = new Rect();
        paint.setTextSize(textSize);
        paint.getTextBounds(sampleText, 0, sampleText.length(), bounds);
        paint.reset();
        return bounds;
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        tickPositions = null;
    }

    @Override
    public void onDraw(Canvas canvas) {

        // super.onDraw is not called, so only the labels drawn below appear, not the view's
        // ordinary text.
        computeTickPositions();

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        Drawable drawable = getBackground();
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }

        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float fontHeightScopeY = fm.ascent + fm.descent;
        // Centres the span between ascent and descent: a height of 40, ascent −12 and descent 3
        // give (40 + 9) / 2 = 24.5.
        float textY = (getHeight() - fontHeightScopeY) / 2;

        // Positions stay null when the width or the first label's width is zero, so nothing is
        // drawn.
        if (tickPositions == null) {
            return;
        }
        for (int i = 0; i < textCount; i++) {
            canvas.drawText(texts[i].toString(), tickPositions[i], textY, paint);
        }

    }

}
