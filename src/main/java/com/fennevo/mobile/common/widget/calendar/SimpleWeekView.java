/*
 * Draws the days of a single-row week the same way as the month view: a rounded square of
 * selectRadius behind scheme and selected days, with the day number on top. With only one row
 * there is no y coordinate, so centers and baselines come from the cell height alone.
 */
package com.fennevo.mobile.common.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.haibin.calendarview.WeekView;
import com.app.mobile1.CalendarDay;
import com.app.mobile1.Refreshable;
import com.app.mobile1.ScreenUtils;

public class SimpleWeekView extends WeekView implements Refreshable {

    public int selectRadius;

    public SimpleWeekView(Context context) {
        super(context);
    }

    @Override
    public void onPreviewHook() {
        // Same sizing as the month view, with the integer division done first: a 90x90 cell gives
        // 90 / 5 * 2 = 36.
        selectRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemeTextPaint.setFakeBoldText(false);
   }

    @Override
    public void onDrawScheme(Canvas canvas, CalendarDay calendar, int x) {
        int cx = x + mItemWidth / 2;
        // There is no y parameter, so the square is always centered vertically at mItemHeight / 2.
        int cy = mItemHeight / 2;
        int r = selectRadius;

        RectF rect = new RectF(cx - r, cy - r, cx + r, cy + r);
        canvas.drawRoundRect(rect, ScreenUtils.dp2pxFloat(2.0F), ScreenUtils.dp2pxFloat(2.0F), mSchemePaint);
    }

    @Override
    public boolean onDrawSelected(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme) {
        // Same square as onDrawScheme, drawn with the selected paint.
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        int r = selectRadius;

        RectF rect = new RectF(cx - r, cy - r, cx + r, cy + r);
        canvas.drawRoundRect(rect, ScreenUtils.dp2pxFloat(2.0F), ScreenUtils.dp2pxFloat(2.0F), mSelectedPaint);
        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected) {
        // The baseline needs no row offset because the week view has only one row.
        final float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;

        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // Scheme days other than today use the scheme paint, whether or not they fall in the
            // current month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mSchemeTextPaint : mSchemeTextPaint));
        } else {
            // Non-scheme days other than today use the current-month paint, so days outside the
            // month are drawn the same as days inside it.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mCurMonthTextPaint));
        }
    }

    @Override
    public void refresh() {

    }
}
