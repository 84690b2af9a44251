// Stand-in for Matisse's CheckView (com.zhihu.matisse.internal.ui.widget), which no registry serves:
// the round mark on a grid cell, empty when unchecked, filled with a tick or the selection number
// when checked, faded when disabled.
package com.zhihu.matisse.internal.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CheckView extends View {

    public static final int UNCHECKED = Integer.MIN_VALUE;
    private static final int SIZE_DP = 48;
    private static final int RADIUS_DP = 11;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean countable;
    public boolean checked;
    public int checkedNum = UNCHECKED;

    public CheckView(Context context) {
        super(context);
    }

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountable(boolean countable) {
        this.countable = countable;
        invalidate();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    /**
     * The selection number to show; UNCHECKED (or 0 and below) for none.
     */
    public void setCheckedNum(int checkedNum) {
        this.checkedNum = checkedNum;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.makeMeasureSpec((int) (SIZE_DP * getResources().getDisplayMetrics().density), MeasureSpec.EXACTLY);
        super.onMeasure(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = RADIUS_DP * density;
        boolean marked = countable ? checkedNum > 0 : checked;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(marked ? Color.rgb(0x1E, 0x8A, 0xE8) : Color.argb(0x40, 0, 0, 0));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius, paint);
        if (marked) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(12 * density);
            canvas.drawText(countable ? String.valueOf(checkedNum) : "\u2713", cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }
}
