// Stand-in for CalendarView's day grid (com.haibin.calendarview), which no registry serves: lays
// out its days seven to a row, has the subclass draw each one, and selects the day that is tapped.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.app.mobile1.CalendarDay;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {

    /** Current month text. */
    public final Paint b = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Other month text. */
    public final Paint c = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Scheme mark. */
    public final Paint h = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Selected day mark. */
    public final Paint i = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Scheme text. */
    public final Paint j = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Selected day text. */
    public final Paint k = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Today's text. */
    public final Paint l = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Item height. */
    public int p;
    /** Item width. */
    public int q;
    /** Text baseline within an item. */
    public int r;

    public CalendarViewDelegate delegate;
    public final List<CalendarDay> items = new ArrayList<>();
    public CalendarView calendarView;

    public BaseView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        p = (int) (46 * density);
        for (Paint paint : new Paint[]{b, c, j, k, l}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(16 * density);
        }
        h.setStyle(Paint.Style.FILL);
        i.setStyle(Paint.Style.FILL);
    }

    public void setup(CalendarViewDelegate delegate) {
        this.delegate = delegate;
        updateStyle();
    }

    public void updateStyle() {
        b.setColor(delegate.curMonthTextColor);
        c.setColor(delegate.otherMonthTextColor);
        h.setColor(delegate.schemeColor);
        i.setColor(delegate.selectedThemeColor);
        j.setColor(delegate.schemeTextColor);
        k.setColor(delegate.selectedTextColor);
        l.setColor(delegate.curDayTextColor);
        invalidate();
    }

    /**
     * Whether the intercept listener rejects the day.
     */
    public final boolean f(CalendarDay calendar) {
        return delegate.interceptListener != null && delegate.interceptListener.onCalendarIntercept(calendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(p * ((items.size() + 6) / 7), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        q = getWidth() / 7;
        r = (int) (p / 2f - (b.ascent() + b.descent()) / 2);
        onPreviewHook();
        for (int index = 0; index < items.size(); index++) {
            CalendarDay day = items.get(index);
            drawDay(canvas, day, index % 7 * q, index / 7 * p, delegate.isSelected(day));
        }
    }

    public abstract void onPreviewHook();

    public abstract void drawDay(Canvas canvas, CalendarDay day, int x, int y, boolean isSelected);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && q > 0) {
            int index = (int) (event.getY() / p) * 7 + (int) (event.getX() / q);
            if (index >= 0 && index < items.size()) {
                calendarView.onDayClicked(items.get(index));
            }
        }
        return true;
    }
}
