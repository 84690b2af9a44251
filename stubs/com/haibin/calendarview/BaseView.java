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
    public final Paint mCurMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Other month text. */
    public final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Scheme mark. */
    public final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Selected day mark. */
    public final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Scheme text. */
    public final Paint mSchemeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Selected day text. */
    public final Paint mSelectTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Today's text. */
    public final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Item height. */
    public int mItemHeight;
    /** Item width. */
    public int mItemWidth;
    /** Text baseline within an item. */
    public int mTextBaseLine;

    public CalendarViewDelegate delegate;
    public final List<CalendarDay> items = new ArrayList<>();
    public CalendarView calendarView;

    public BaseView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (46 * density);
        for (Paint paint : new Paint[]{mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mSelectTextPaint, mCurDayTextPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(16 * density);
        }
        mSchemePaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setStyle(Paint.Style.FILL);
    }

    public void setup(CalendarViewDelegate delegate) {
        this.delegate = delegate;
        updateStyle();
    }

    public void updateStyle() {
        mCurMonthTextPaint.setColor(delegate.curMonthTextColor);
        mOtherMonthTextPaint.setColor(delegate.otherMonthTextColor);
        mSchemePaint.setColor(delegate.schemeColor);
        mSelectedPaint.setColor(delegate.selectedThemeColor);
        mSchemeTextPaint.setColor(delegate.schemeTextColor);
        mSelectTextPaint.setColor(delegate.selectedTextColor);
        mCurDayTextPaint.setColor(delegate.curDayTextColor);
        invalidate();
    }

    /**
     * Whether the intercept listener rejects the day.
     */
    public final boolean onCalendarIntercept(CalendarDay calendar) {
        return delegate.interceptListener != null && delegate.interceptListener.onCalendarIntercept(calendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * ((items.size() + 6) / 7), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        mTextBaseLine = (int) (mItemHeight / 2f - (mCurMonthTextPaint.ascent() + mCurMonthTextPaint.descent()) / 2);
        onPreviewHook();
        for (int index = 0; index < items.size(); index++) {
            CalendarDay day = items.get(index);
            drawDay(canvas, day, index % 7 * mItemWidth, index / 7 * mItemHeight, delegate.isSelected(day));
        }
    }

    /** Called once before the days are drawn, once the item sizes are known. */
    public void onPreviewHook() {
    }

    public abstract void drawDay(Canvas canvas, CalendarDay day, int x, int y, boolean isSelected);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + (int) (event.getX() / mItemWidth);
            if (index >= 0 && index < items.size()) {
                calendarView.onDayClicked(items.get(index));
            }
        }
        return true;
    }
}
