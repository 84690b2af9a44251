/*
 * Draws a two-sided horizontal bar out from the view's centre. A grey base line covers both
 * halves, then a left stroke of maxLength × leftRatio and a right stroke of maxLength × rightRatio
 * are drawn over it. teamSide decides which side is blue and which is red, and the side with the
 * smaller ratio is drawn at reduced alpha. Callers set the public ratio and teamSide fields
 * directly; nothing here calls invalidate, so a redraw has to be requested after changing them.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class MatchScoreProgress extends View {

    public Paint leftPaint, rightPaint;
    public Paint basePaint;
    /**
     * Recomputed from the width in every onDraw, so the starting value of 110 is never used for
     * drawing.
     */
    public int maxLength = 110;
    /**
     * Fractions of each half length; a value of 0 or below skips that side's stroke.
     */
    public float leftRatio = 0.5f;
    public float rightRatio = 0.5f;
    public int teamSide = 1;//2：左侧蓝色，右侧红色；其他：左侧红色，右侧蓝色

    public MatchScoreProgress(Context context) {
        this(context, null);
    }

    public MatchScoreProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchScoreProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Same conversion as the timeline view, returning half a pixel extra as a float.
     */
    public final float dpToPx(float dp) {
        return (dp * getResources().getDisplayMetrics().density + 0.5f);
    }


    public final void initPaints() {
        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);
        leftPaint.setColor(0xff647aef);
        leftPaint.setStyle(Paint.Style.STROKE);
        // 把画笔显示效果设置成圆角
        leftPaint.setStrokeCap(Paint.Cap.ROUND);
        leftPaint.setStrokeWidth(dpToPx(4));

        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);
        rightPaint.setColor(0xffff4343);
        rightPaint.setStyle(Paint.Style.STROKE);
        // 把画笔显示效果设置成圆角
        rightPaint.setStrokeCap(Paint.Cap.ROUND);
        rightPaint.setStrokeWidth(dpToPx(4));

        basePaint = new Paint();
        basePaint.setAntiAlias(true);
        basePaint.setColor(0xffe9eaeb);
        basePaint.setStyle(Paint.Style.STROKE);
        // 把画笔显示效果设置成圆角
        basePaint.setStrokeCap(Paint.Cap.ROUND);
        basePaint.setStrokeWidth(dpToPx(4));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.translate(getWidth() / 2, getHeight() / 2);//将位置移动画纸的坐标点:x向右移动,y向下移动
        //底线
        maxLength = (int) (getWidth() / 2 - dpToPx(8));
        canvas.drawLine(0, 0, -maxLength, 0, basePaint);
        canvas.drawLine(0, 0, maxLength, 0, basePaint);

        // Colours are chosen again on every draw because they depend on the current ratios.
        // teamSide 2 puts blue on the left and red on the right; any other value swaps them. Equal
        // ratios keep both fully opaque; otherwise the smaller side's alpha drops from 0xff to
        // 0x4d.
        if (teamSide == 2) {
            if (leftRatio == rightRatio) {
                leftPaint.setColor(0xff647aef);
                rightPaint.setColor(0xffff4343);
            } else if (leftRatio > rightRatio) {
                leftPaint.setColor(0xff647aef);
                rightPaint.setColor(0x4dff4343);
            } else {
                leftPaint.setColor(0x4d647aef);
                rightPaint.setColor(0xffff4343);
            }
        } else {
            if (leftRatio == rightRatio) {
                leftPaint.setColor(0xffff4343);
                rightPaint.setColor(0xff647aef);
            } else if (leftRatio > rightRatio) {
                leftPaint.setColor(0xffff4343);
                rightPaint.setColor(0x4d647aef);
            } else {
                leftPaint.setColor(0x4dff4343);
                rightPaint.setColor(0xff647aef);
            }
        }

        // Strokes start 2dp off the centre so the two round caps meet rather than overlap. For
        // example, leftRatio 0.6 with maxLength 133 ends at -79.8.
        if (leftRatio > 0) {
            canvas.drawLine(-dpToPx(2), 0, -maxLength * leftRatio, 0, leftPaint);
        }

        if (rightRatio > 0) {
            canvas.drawLine(dpToPx(2), 0, maxLength * rightRatio, 0, rightPaint);
        }
    }

}
