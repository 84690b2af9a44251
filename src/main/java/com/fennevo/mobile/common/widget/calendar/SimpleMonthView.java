/*
 * Draws each day cell of a month page: a rounded square behind scheme-marked and selected days,
 * and the day number in a paint chosen by the day's state. onPreviewHook sets selectRadius, which
 * both square-drawing methods read, and turns off fake bold on four text paints.
 */
package com.fennevo.mobile.common.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.MonthView;
import com.app.mobile1.CalendarDay;
import com.app.mobile1.ScreenUtils;

public class SimpleMonthView extends MonthView {

    public int selectRadius;

    public SimpleMonthView(Context context) {
        super(context);
    }

    @Override
    public void onLoopStart(int width, int height) {

    }

    @Override
    public void onPreviewHook() {
        // The integer math divides before it multiplies, giving about 40% of the smaller cell
        // side. Example: a 100x83 cell gives 83 / 5 = 16, times 2 = 32, so the square is 64 pixels
        // wide.
        selectRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemeTextPaint.setFakeBoldText(false);
        mCurDayTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
    }

    @Override
    public void onDrawScheme(Canvas canvas, CalendarDay calendar, int x, int y) {
        // A square centered in the cell at (x, y) with a 2dp corner radius. onDrawSelected uses
        // the same geometry and differs only in the paint.
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        int r = selectRadius;

        RectF rect = new RectF(cx - r, cy - r, cx + r, cy + r);
        canvas.drawRoundRect(rect, ScreenUtils.dp2pxFloat(2.0F), ScreenUtils.dp2pxFloat(2.0F), mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        int r = selectRadius;

        RectF rect = new RectF(cx - r, cy - r, cx + r, cy + r);
        canvas.drawRoundRect(rect, ScreenUtils.dp2pxFloat(2.0F), ScreenUtils.dp2pxFloat(2.0F), mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final float baselineY = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;

        Paint paint;
        String text;

        // The selected state wins over the scheme mark. A scheme day uses the current-day paint
        // for today, the scheme paint inside the current month and the other-month paint
        // elsewhere.
        if (isSelected) {
            text = String.valueOf(calendar.getDay());
            canvas.drawText(text, cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            text = String.valueOf(calendar.getDay());
            paint = calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
            canvas.drawText(text, cx, baselineY, paint);
        } else {
            text = String.valueOf(calendar.getDay());
            // Days that the intercept check rejects get the other-month paint, the same paint as
            // days outside the shown month.
            paint = onCalendarIntercept(calendar) ? mOtherMonthTextPaint :
                    (calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
            canvas.drawText(text, cx, baselineY, paint);
        }
    }
}
