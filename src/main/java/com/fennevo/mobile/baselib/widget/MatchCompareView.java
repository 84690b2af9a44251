package com.fennevo.mobile.baselib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * One statistic of a match, host against guest: the title in the middle, each side's figure at
 * its end, and below them two bars that grow from the centre in proportion to the two values.
 */
public class MatchCompareView extends View {
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int hostColor = Color.parseColor("#ff5d5d");
    public int guestColor = Color.parseColor("#4a90e2");
    public int bgColor = Color.parseColor("#f2f4f9");
    public MatchCompareData data;

    public MatchCompareView(Context context) {
        this(context, null);
    }

    public MatchCompareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(MatchCompareData data) {
        this.data = data;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.getFontSpacing() + 14 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float width = getWidth();
        float baseline = -textPaint.ascent();
        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(data.hostText == null ? "" : data.hostText, 0, baseline, textPaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(data.title == null ? "" : data.title, width / 2, baseline, textPaint);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(data.guestText == null ? "" : data.guestText, width, baseline, textPaint);

        float density = getResources().getDisplayMetrics().density;
        float top = textPaint.getFontSpacing() + 6 * density;
        float bottom = top + 6 * density;
        float half = width / 2 - 2 * density;
        barPaint.setColor(bgColor);
        canvas.drawRect(0, top, half, bottom, barPaint);
        canvas.drawRect(width - half, top, width, bottom, barPaint);
        int total = data.hostValue + data.guestValue;
        if (total > 0) {
            barPaint.setColor(hostColor);
            canvas.drawRect(half - half * data.hostValue / total, top, half, bottom, barPaint);
            barPaint.setColor(guestColor);
            canvas.drawRect(width - half, top, width - half + half * data.guestValue / total, bottom, barPaint);
        }
    }

    public static class MatchCompareData {
        public String title;
        public String hostText;
        public int hostValue;
        public String guestText;
        public int guestValue;
    }
}
