/*
 * Draws a horizontal score bar centred in the view: a grey track runs out to both sides of a small
 * central ring, and two progress segments grow outward from the ring. The left and right fields
 * hold fractions of the half-length, which onDraw recomputes from the width on every pass. Setting
 * the progress fields does not redraw the view by itself, because nothing here calls invalidate.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.AppColors;

public class TennisScoreProgress extends View {

    public Paint progressPaint;
    public Paint trackPaint;
    public RectF arcBounds;

    /**
     * Starting value only; onDraw overwrites it from the current width before any line is drawn.
     */
    public int lineEnd = 110;
    /**
     * Fraction of lineEnd covered on the left, where 1 reaches the track end; a value of zero or
     * below draws no left segment.
     */
    public float leftProgress;
    public float rightProgress;

    public TennisScoreProgress(Context context) {
        this(context, null);
    }

    public TennisScoreProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TennisScoreProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Converts dp to pixels and adds 0.5; at density 2, dp(5f) gives 10.5 and dp(6f) gives 12.5.
     */
    public final float dp(float dp) {
        float density = getResources().getDisplayMetrics().density;
        return (dp * density + 0.5f);
    }

    public final void initPaints() {
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(getResources().getColor(AppColors.score_progress));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(dp(3f));

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(getResources().getColor(AppColors.score_track));
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(dp(3f));

        // Ring of radius 5dp around the origin, which onDraw moves to the view centre.
        arcBounds = new RectF(-dp(5f), -dp(5f), dp(5f), dp(5f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Moving the origin to the centre lets both sides use the same offsets with opposite
        // signs.
        canvas.translate(getWidth() / 2, getHeight() / 2);

        // Half the width minus 6dp, truncated; a 200px view at density 2 gives (int)(100 - 12.5) =
        // 87.
        lineEnd = (int) (getWidth() / 2 - dp(6f));

        canvas.drawLine(-dp(5f), 0, -lineEnd, 0, trackPaint);
        canvas.drawLine(dp(5f), 0, lineEnd, 0, trackPaint);

        // With progress on either side the ring takes the progress colour, otherwise it keeps the
        // track colour.
        if (leftProgress > 0 || rightProgress > 0) {
            if (leftProgress > 0) {
                // The segment starts at the ring's edge; with lineEnd 87 and leftProgress 0.5 it
                // runs from -10.5 to -43.5.
                canvas.drawLine(-dp(5f), 0, -lineEnd * leftProgress, 0, progressPaint);
            }
            if (rightProgress > 0) {
                canvas.drawLine(dp(5f), 0, lineEnd * rightProgress, 0, progressPaint);
            }
            canvas.drawArc(arcBounds, 0, 360F, false, progressPaint);
        } else {
            canvas.drawArc(arcBounds, 0, 360F, false, trackPaint);
        }
    }
}
