/*
 * Draws a row of equal-width cells over the view's background, each with a label centred in it,
 * and draws highDrawable behind every cell whose label equals highText. setTickMarkTextArray sets
 * the labels and the count, and updateRects splits the measured width into count rects, rebuilt on
 * size change and whenever the count changes. The TextView's own text is never drawn, since onDraw
 * does not call super; only its size and colour are copied into the label paint at construction.
 */
package com.fennevo.mobile.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.app.mobile1.StyleableRes;
import com.app.mobile1.Logger2;

public class PeriodResultView extends AppCompatTextView {
    public Rect[] rects;
    public int count;
    public String highText = "";
    /**
     * Labels, one per cell; count equals its length.
     */
    public String[] tickMarkTextArray;
    public Drawable highDrawable;
    public Paint paint;

    public PeriodResultView(@NonNull Context context) {
        this(context,null);
    }

    public PeriodResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeriodResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.PeriodResultView);
        highDrawable = typedArray.getDrawable(StyleableRes.PeriodResultView_highDrawable);
        typedArray.recycle();

        // Sample labels so the layout editor preview shows cells.
        if(isInEditMode()){
            tickMarkTextArray = new String[]{"3", "2", "6", "2", "3", "10"};
            count = tickMarkTextArray.length;
            highText = "2";
        }
        paint = new Paint();
        // Copied once, so later text size or colour changes on the view don't reach the labels.
        paint.setTextSize(getTextSize());
        paint.setColor(getCurrentTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public final void updateRects(boolean force){
        int width = getMeasuredWidth();
        // Both guards return without touching rects, so any earlier rects stay in use.
        if(width <= 0){
            Logger2.error("未获取到宽度数据");
            return;
        }
        if(count < 1){
            Logger2.error("点数必须1个以上");
            return;
        }
        if(this.rects == null || this.rects.length != count || force){
            this.rects = new Rect[count];
            // Example: width 300 and count 6 give 50 px cells, the third spanning 100 to 150 over
            // the full height.
            float part = (width* 1f)/count;
            int top = 0;
            int bottom = getMeasuredHeight();
            for (int i = 0; i < count; i++) {
                float left = i*part;
                float right = left + part;
                Rect rect = new Rect((int) left, top, (int) right, bottom);
                this.rects[i] = rect;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forced because the count may be unchanged while the width is new.
        updateRects(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        updateRects(false);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Drawable background = getBackground();
        if (background != null) {
            background.setBounds(0,0,width,height);
            background.draw(canvas);
        }

        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres text vertically; ascent is negative, so height 60, ascent -20 and descent 5 give
        // a baseline of (60+20-5)/2 = 37.5.
        float baseline = (getHeight() - fm.ascent - fm.descent) / 2;

        if(this.rects == null){
            return;
        }
        for (int i = 0; i < this.count; i++) {
            Rect rect = this.rects[i];
            // Every matching label is highlighted, so in the preview data both cells labelled "2"
            // get the drawable.
            if(highText.equals(tickMarkTextArray[i])){
                if(highDrawable != null){
                    highDrawable.setBounds(rect);
                    highDrawable.draw(canvas);
                }
            }
            float cx = rect.left + rect.width()*0.5f;
            canvas.drawText(this.tickMarkTextArray[i], cx, baseline, paint);
        }
    }

    /**
     * Does not invalidate; the highlight shows on the next redraw.
     */
    public void setHighText(String highText) {
        this.highText = highText;
    }

    public void setTickMarkTextArray(String[] tickMarkTextArray) {
        this.tickMarkTextArray = tickMarkTextArray;
        this.count = tickMarkTextArray.length;
        // Lays out at once when already measured; otherwise onSizeChanged or onDraw does it.
        updateRects(false);
        invalidate();
    }
}
