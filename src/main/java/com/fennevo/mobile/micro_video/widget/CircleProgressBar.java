/*
 * Draws a ring-shaped progress indicator: a full background circle, an arc over it for
 * current/max, and a percentage label in the middle. Colors, stroke width, text size and progress
 * come from XML attributes, with the field values as fallbacks. onMeasure stores the measured
 * width, and onDraw uses only that width for both axes, so the view is laid out as a square of
 * that width. Only setCurrentProgress triggers a redraw.
 */
package com.fennevo.mobile.micro_video.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.StyleableIds;

public class CircleProgressBar extends View {

    public Context context;

    //自定义
    public int ringColor = Color.GREEN;
    public int ringProgressColor = Color.RED;
    //以px为单位，dp和sp请做适配
    public int ringWidth = 10;
    public int textSize = 20;
    public int textColor = Color.BLUE;
    public int currentProgress = 0;
    public int maxProgress = 100;

    public Paint paint;
    public RectF progressRect;
    public Rect textBounds;
    public int measuredWidth;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Each attribute read uses the field's current value or a dp conversion as the fallback.
        // The TypedArray is recycled right after the reads, so it must not be used later.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CircleProgressBar);
        ringColor = a.getColor(StyleableIds.CircleProgressBar_ringColor, ringColor);
        ringProgressColor = a.getColor(StyleableIds.CircleProgressBar_ringProgressColor, ringProgressColor);
        // The dp fallbacks replace the raw pixel initial values of 10 and 20, so unstyled views
        // get density-scaled sizes.
        ringWidth = (int) a.getDimension(StyleableIds.CircleProgressBar_ringWidth, dpToPx(10));
        textSize = (int) a.getDimension(StyleableIds.CircleProgressBar_textSize, dpToPx(20));
        textColor = a.getColor(StyleableIds.CircleProgressBar_textColor, textColor);
        currentProgress = a.getInt(StyleableIds.CircleProgressBar_currentProgress, currentProgress);
        maxProgress = a.getColor(StyleableIds.CircleProgressBar_maxProgress, maxProgress);
        a.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        textBounds = new Rect();

    }


    public final int dpToPx(int dp) {
        // Rounds to the nearest pixel; for example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0,
        // which truncates to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);

    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The center comes from the width alone, with integer division. For a 301px width, cx and
        // cy are both 150.
        float cx = measuredWidth / 2;
        float cy = measuredWidth / 2;
        //环形半径一定是view的一半，画笔宽当然就是环形的用宽
        float radius = measuredWidth / 2 - ringWidth / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(ringColor);
        canvas.drawCircle(cx, cy, radius, paint);


        //绘制环形进度,android 使用笛卡尔坐标系 x y轴 方向都向右向下为正，0度起始位置在x轴正方向，顺时针增大，
        progressRect = new RectF(ringWidth / 2, ringWidth / 2, measuredWidth - ringWidth / 2, measuredWidth - ringWidth / 2);//取内矩形的边线作为外切矩形
        paint.setColor(ringProgressColor);
        // The arc starts at 270 degrees, which is the top, and sweeps clockwise. The sweep is
        // computed in integer math, so 30 of 100 gives 30*360/100 = 108 degrees. maxProgress must
        // be non-zero because it is used as a divisor.
        canvas.drawArc(progressRect, 270, currentProgress * 360 / maxProgress, false, paint);


        //绘制文本
        String text = currentProgress * 100 / maxProgress + "%";
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // Stroke width is reset and the style is switched to FILL so the text is drawn solid, not
        // outlined with the ring's stroke.
        paint.setStrokeWidth(0);

        paint.getTextBounds(text, 0, text.length(), textBounds);



        paint.setStyle(Paint.Style.FILL);
        // Measured text bounds center the label: half its width to the left, and the baseline half
        // its height below the center.
        float textX = measuredWidth / 2 - textBounds.width() / 2;
        float textY = measuredWidth / 2 + textBounds.height() / 2;

        canvas.drawText(text, textX, textY, paint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is cached here because onDraw depends on it, so nothing meaningful is drawn
        // until the view has been measured.
        measuredWidth = getMeasuredWidth();
    }


    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
        //重新绘制
        invalidate();

    }

    /**
     * No redraw is requested here, so the new maximum only shows on the next draw, for example
     * after setCurrentProgress.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }
}
