// Stand-in for CalendarView's YearView (com.haibin.calendarview), which no registry serves: one
// small month of the year list, its days drawn seven to a row.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Calendar;

public class YearView extends View {

    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public CalendarViewDelegate delegate;
    public int year;
    public int month;

    public YearView(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
    }

    public void setup(CalendarViewDelegate delegate) {
        this.delegate = delegate;
        textPaint.setColor(delegate.curMonthTextColor);
    }

    /** The month to show, 1-based. */
    public void init(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
    }

    /** Sets the size the view asks for. */
    public void measureSize(int width, int height) {
        setMinimumWidth(width);
        setMinimumHeight(height);
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar cursor = Calendar.getInstance();
        cursor.clear();
        cursor.set(year, month - 1, 1);
        int offset = cursor.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = cursor.getActualMaximum(Calendar.DAY_OF_MONTH);
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            canvas.drawText(String.valueOf(day), (cell % 7 + 0.5f) * cellWidth,
                    (cell / 7 + 0.5f) * cellHeight - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
