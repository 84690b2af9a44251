/*
 * Draws a ring split between a left and a right count, with a title in its center and the two
 * counts beside it. The constructor reads XML attributes, builds the animator, and then sets up
 * the paints and the arc rectangle from the values it read. setValues or setValuesWithHighlight
 * store the counts and, unless both are zero, start a one-second animation. Each animation frame
 * writes animatedFraction and redraws, so onDraw scales both arc sweeps by that fraction. refresh
 * re-checks the color resource ids and rebuilds the paints.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.app.mobile1.ArcViewAttrs;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtils2;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.FloatEvaluator2;
import com.app.mobile1.Refreshable;

public class FootballMatchArcView extends View implements Refreshable {

    //圆弧的画笔
    public Paint arcPaint;

    //绘制文字的背景
    public Rect textBounds;

    //绘制数值文字的画笔
    public Paint textPaint;

    //圆弧背景的颜色，主队
    public int leftColor;

    //圆弧背景的颜色，客队
    public int rightColor;

    //无法判断谁大肯定是平
    public int neutralColor;

    //圆弧的半径
    public float radius;

    //圆弧的宽度
    public float strokeWidth;

    //圆弧的范围，是个矩形
    public RectF arcRect;

    //顾名思义，标题
    public String title;
    /**
     * Color resource id for the title, where 0 means no override and a default title color is
     * used. It is only replaced when the attribute is present.
     */
    public int titleColorRes = 0;
    public float titleSize;
    /**
     * Color resource id for the side counts, where 0 means the text_arc_value default is used.
     */
    public int valueColorRes = 0;

    //设置高度的偏移量
    public float heightOffset;

    //左右的数值
    public int leftValue = 0;
    /**
     * When both counts are zero or below, onDraw draws the empty full track ring and '0' labels
     * instead of proportional arcs.
     */
    public int rightValue = 0;

    //动画变化的Float值，在0~1之间根据动画的变化而变化
    public float animatedFraction;

    //运动类型，默认为1
    public int sportType;

    //是否显示数字
    public boolean showValue;

    //动画类
    public ValueAnimator animator;

    //高亮范围
    public int highlightMode = -1;

    public FootballMatchArcView(Context context) {
        this(context, null);
    }

    public FootballMatchArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: readAttributes must run before initPaints, because the stroke width,
     * text size and arc rectangle are taken from the radius, width and size it reads. The
     * TypedArray is recycled right after reading because it is a pooled object.
     */
    public FootballMatchArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint = new Paint();
        textPaint = new Paint();
        //默认值
        title = "title";


        // init values
        TypedArray sure = context.getTheme().obtainStyledAttributes(attrs, ArcViewAttrs.FootballMatchArcView, defStyleAttr, 0);
        readAttributes(sure);
        sure.recycle();

        createAnimator();

        initPaints();

    }

    /**
     * Dimensions fall back to dp or sp defaults, for example a 13dp radius and a 4dp stroke.
     * sportType defaults to 1 and showValue to true. neutralColor has no attribute and is always
     * loaded from the resource.
     */
    public void readAttributes(TypedArray sure) {
        // This replaces the "title" default set in the constructor with the attribute's value
        // when it holds one.
        String attrTitle = sure.getString(ArcViewAttrs.FootballMatchArcView_arc_title);
        if (attrTitle != null) {
            title = attrTitle;
        }

        int titleColorResId = ArcViewAttrs.FootballMatchArcView_arc_title_color;
        // The hasValue check keeps titleColorRes at 0 when the attribute is absent, and 0 later
        // selects the default title color.
        if (sure.hasValue(titleColorResId)) {
            titleColorRes = sure.getResourceId(titleColorResId, 0);
        }

        int valueColorResId = ArcViewAttrs.FootballMatchArcView_arc_value_color;
        if (sure.hasValue(valueColorResId)) {
            valueColorRes = sure.getResourceId(valueColorResId, 0);
        }

        titleSize = sure.getDimension(ArcViewAttrs.FootballMatchArcView_arc_title_size, sp(11));
        radius = sure.getDimension(ArcViewAttrs.FootballMatchArcView_arc_radio, dp(13));
        strokeWidth = sure.getDimension(ArcViewAttrs.FootballMatchArcView_arc_width, dp(4));
        leftColor = sure.getColor(ArcViewAttrs.FootballMatchArcView_arc_left_color, getResources().getColor(ColorRes7.team_left));
        rightColor = sure.getColor(ArcViewAttrs.FootballMatchArcView_arc_right_color, getResources().getColor(ColorRes7.team_right));
        leftValue = sure.getInteger(ArcViewAttrs.FootballMatchArcView_arc_left_value, 0);
        rightValue = sure.getInteger(ArcViewAttrs.FootballMatchArcView_arc_right_value, 0);
        sportType = sure.getInt(ArcViewAttrs.FootballMatchArcView_arc_sport_type, 1);
        showValue = sure.getBoolean(ArcViewAttrs.FootballMatchArcView_arc_show_value, true);
        heightOffset = sure.getDimension(ArcViewAttrs.FootballMatchArcView_arc_height_offset, dp(5));
        neutralColor = getResources().getColor(ColorRes7.team_neutral);
    }

    /**
     * Also called from refresh, so it runs more than once. Each call rebuilds arcRect and
     * textBounds from the current radius.
     */
    public void initPaints() {
        //设置圆弧画笔
        arcPaint.setColor(Color.BLUE);
        // The blue color set just above is replaced at the start of every draw. The stroke style
        // persists, while onDraw switches the cap for each segment.
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAntiAlias(true);

        // Falls back to the text_arc_title color when no title color resource was given. onDraw
        // recolors this paint through getTitleTextColor before drawing the title.
        int textColor = titleColorRes == 0 ? ColorUtils3.getColor(getContext(), ColorRes7.text_arc_title) : ColorUtils3.getColor(getContext(), titleColorRes);
        textPaint.setColor(textColor);
        textPaint.setStrokeWidth(dp(4));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(titleSize);
        textPaint.setAntiAlias(true);

        //实例化矩形为弧形的外切矩形
        arcRect = new RectF(-radius, -radius, radius, radius);

        //实例化文字背景的rect遍历
        textBounds = new Rect();
    }

    /**
     * 给外部的系统调用的设置值
     *
     * @param left  左边的值
     * @param right 右边的值
     */
    public void setValues(int left, int right) {
        // A pair of zeros only redraws, which shows the empty ring. Any other pair restarts the
        // animation from 0, so the arcs grow again even if the values did not change.
        leftValue = left;
        rightValue = right;
        if(leftValue == 0 && rightValue == 0){
            invalidate();
        }else {
            startAnimation();
        }
    }

    public void setValuesWithHighlight(int left, int right, int arc_highlight) {
        // highlightMode persists across later setValues calls, which do not reset it. Any value
        // other than -1 selects the highlight drawing path in onDraw.
        highlightMode = arc_highlight;
        leftValue = left;
        rightValue = right;
        if(leftValue == 0 && rightValue == 0){
            invalidate();
        }else {
            startAnimation();
        }
    }

    public void setLeftColor(int left) {
        // No redraw is requested here, so the new color shows on the next draw.
        leftColor = left;
    }

    public void setRightColor(int right) {
        rightColor = right;
    }

    public void setTitle(String txt) {
        this.title = txt;
        // A fraction of 1 makes the arcs draw at full length immediately. A running animation
        // still overwrites it on its next frame.
        animatedFraction = 1;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置画布位于宽度的中间(因为所有的绘制都是以屏幕左上角为圆点),绕着中心点去绘制
        canvas.translate(getWidth() / 2, getHeight() / 2 - heightOffset);

        // sportType 2 picks the right team color where other types use the left one.
        if (2 == sportType) {
            arcPaint.setColor(rightColor);
        } else {
            arcPaint.setColor(leftColor);
        }

        // With no positive count, the ring is two 180-degree track halves starting from the top,
        // one clockwise and one counterclockwise, and both side labels read '0'.
        if (leftValue <= 0 && rightValue <= 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(getTitleTextColor());
            textPaint.setFakeBoldText(false);
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            int textHeight = textBounds.height();
            // Placing the baseline at half the text height puts the title roughly centered on the
            // origin.
            canvas.drawText(title, 0, textHeight / 2, textPaint);

            textPaint.setFakeBoldText(true);
            textPaint.setColor(getLeftRightTextColor());
            if (showValue) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                // Right-aligned at radius plus 10dp to the left, so the number grows away from the
                // ring. The right label mirrors this with left alignment.
                canvas.drawText("0", -(radius + dp(10)), dp(6), textPaint);
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText("0", radius + dp(10), dp(6), textPaint);
            }

            arcPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.bar_track));
            canvas.drawArc(arcRect, -90, 180, false, arcPaint);
            canvas.drawArc(arcRect, -90, -180, false, arcPaint);
        } else {
            // Sweep angles are in degrees. For left 3 and right 1, arcLength1 is 270 and
            // arcLength2 is 90; at fraction 0.5 they become 135 and 45.
            float arcLength1 = 1.0f * leftValue / (leftValue + rightValue) * 360;
            float arcLength2 = 360 - arcLength1;

            arcLength1 = arcLength1 * animatedFraction;
            arcLength2 = arcLength2 * animatedFraction;

            // Start angle -90 is the top of the ring. Negative sweeps run counterclockwise over
            // the left side and positive ones clockwise over the right. Without a highlight, the
            // larger side gets a team color and the smaller side stays in the track color; a tie
            // takes the first branch.
            if(highlightMode == -1) {
                if (leftValue >= rightValue) {
                    arcPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.bar_track));
                    // The track segment uses a butt cap and is drawn first, so the round-capped
                    // colored segment drawn next overlaps its end.
                    arcPaint.setStrokeCap(Paint.Cap.BUTT);
                    canvas.drawArc(arcRect, -90, arcLength2, false, arcPaint);

                    if (2 == sportType) {
                        arcPaint.setColor(rightColor);
                    } else {
                        arcPaint.setColor(leftColor);
                    }
                    arcPaint.setStrokeCap(Paint.Cap.ROUND);
                    canvas.drawArc(arcRect, -90, -arcLength1, false, arcPaint);
                } else {
                    arcPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.bar_track));
                    arcPaint.setStrokeCap(Paint.Cap.BUTT);
                    canvas.drawArc(arcRect, -90, -arcLength1, false, arcPaint);

                    if (2 == sportType) {
                        arcPaint.setColor(leftColor);
                    } else {
                        arcPaint.setColor(rightColor);
                    }
                    arcPaint.setStrokeCap(Paint.Cap.ROUND);
                    canvas.drawArc(arcRect, -90, arcLength2, false, arcPaint);
                }
            }else{
                // In highlight mode the left share is always drawn as track and the right share is
                // colored, whichever count is larger.
                arcPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes7.bar_track));
                arcPaint.setStrokeCap(Paint.Cap.BUTT);
                canvas.drawArc(arcRect, -90, -arcLength1, false, arcPaint);

                if (2 == sportType) {
                    arcPaint.setColor(leftColor);
                } else {
                    arcPaint.setColor(rightColor);
                }

                //高亮模式覆盖默认颜色
                if (highlightMode == 0) {
                    arcPaint.setColor(leftColor);
                } else if (highlightMode == 1) {
                    arcPaint.setColor(rightColor);
                } else if (highlightMode == 2) {
                    arcPaint.setColor(neutralColor);
                }

                arcPaint.setStrokeCap(Paint.Cap.ROUND);
                canvas.drawArc(arcRect, -90, arcLength2, false, arcPaint);
            }


            
            //绘制中心的文字
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(getTitleTextColor());
            textPaint.setFakeBoldText(false);
            //获取文字背景的rect
            textPaint.getTextBounds(title, 0, title.length(), textBounds);
            //文字的高度
            int textHeight = textBounds.height();
            canvas.drawText(title, 0, textHeight / 2, textPaint);

            textPaint.setFakeBoldText(true);
            textPaint.setColor(getLeftRightTextColor());
            if (showValue) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
                // In this branch at least one count is positive, and both raw counts are shown.
                canvas.drawText(String.valueOf(leftValue), -(radius + dp(10)), dp(6), textPaint);
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(String.valueOf(rightValue), radius + dp(10), dp(6), textPaint);
            }
        }
    }

    public final float sp(float value) {
        // Converts sp to pixels using the scaled density, so text follows the user's font size
        // setting.
        return (getResources().getDisplayMetrics().scaledDensity * value);
    }

    public final float dp(float value) {
        // Adds 0.5 for rounding but keeps the float, so at density 2, dp(13) gives 26.5 pixels.
        return (getResources().getDisplayMetrics().density * value + 0.5f);
    }

    //开始动画
    public void startAnimation() {
        // Cancelling the previous animator stops its updates from overwriting animatedFraction
        // once the new one runs.
        if (animator != null) {
            animator.cancel();
        }

        animator = createAnimator();
        if (null == animator) {
            invalidate();
        } else {
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            // Each frame stores the animated value into animatedFraction and then redraws.
            animator.addUpdateListener(animation -> {
                FootballMatchArcView.this.onAnimatorUpdate(animation);
            });
            // Runs for one second from 0 to 1, with the interpolator easing both ends.
            animator.setDuration(1000);
            animator.start();
        }
    }

    private void onAnimatorUpdate(ValueAnimator animation) {
        updateFraction(animation);
        invalidate();
    }

    public void updateFraction(ValueAnimator animation) {
        // The animator is built from float values 0 and 1, so the cast reads the current value in
        // that range.
        animatedFraction = (float) animation.getAnimatedValue();
    }


    public final ValueAnimator createAnimator() {
        // Also stores the new animator in the field, so the return value and the field refer to
        // the same object.
        animator = ValueAnimator.ofObject(new FloatEvaluator2(), (float) 0, (float) 1);
        TimeInterpolator decelerateInterpolator = new AccelerateDecelerateInterpolator();
        animator.setInterpolator(decelerateInterpolator);
        return animator;
    }


    @Override
    public void refresh() {
        // Both ids pass through sanitizeColor before initPaints uses titleColorRes. postInvalidate
        // requests the redraw and may be called off the UI thread.
        titleColorRes = ColorUtils2.sanitizeColor(titleColorRes);
        valueColorRes = ColorUtils2.sanitizeColor(valueColorRes);

        initPaints();

        postInvalidate();
    }

    public final int getTitleTextColor() {
        // The id is sanitized again on every call, and onDraw makes this call on each draw. A
        // value of 0 selects the text_title default.
        titleColorRes = ColorUtils2.sanitizeColor(titleColorRes);
        return titleColorRes == 0 ? ColorUtils3.getColor(getContext(), ColorRes7.text_title) : ColorUtils3.getColor(getContext(), titleColorRes);
    }

    private int getLeftRightTextColor() {
        return valueColorRes == 0 ? ColorUtils3.getColor(getContext(), ColorRes7.text_arc_value) : ColorUtils3.getColor(getContext(), valueColorRes);
    }
}
