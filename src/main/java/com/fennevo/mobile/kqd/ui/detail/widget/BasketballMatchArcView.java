/*
 * Draws a ring split into two coloured arcs in proportion to leftValue and rightValue. A title
 * sits above the ring and the two numbers sit to its left and right. The constructor reads every
 * setting from layout attributes first, then builds the paints and the arc bounds from those
 * values, so that order must hold. Only the title can change afterwards, through setTitle. Radius
 * and stroke width are baked into arcBounds and arcPaint by initPaints.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.app.mobile1.ArcViewAttrs;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtils4;

public class BasketballMatchArcView extends View {
    public Paint arcPaint = new Paint();
    public Paint textPaint = new Paint();

    public String title = "title";
    public int titleColor;
    public int valueColor;
    public float titleSize;
    public float radius;
    public float strokeWidth;
    public int leftColor;
    public int rightColor;
    public int leftValue = 0;
    public int rightValue = 0;

    public RectF arcBounds;

    public BasketballMatchArcView(Context context) {
        this(context, null);
    }

    public BasketballMatchArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasketballMatchArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads attributes through the theme so style defaults apply. The TypedArray is recycled
        // right after readAttributes has copied every value into fields.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ArcViewAttrs.FootballMatchArcView, defStyleAttr, 0);
        readAttributes(typedArray);
        typedArray.recycle();

        // Must run after readAttributes, since it reads strokeWidth, titleColor, titleSize and
        // radius.
        initPaints();
    }

    public final float dpToPx(float dp) {
        return (getResources().getDisplayMetrics().density * dp) + 0.5f;
    }

    /**
     * Fallbacks when a layout omits an attribute: 11sp title, 13dp radius, 4dp stroke and zero for
     * both values. The colours fall back to the resolved color resources.
     */
    public void readAttributes(TypedArray typedArray) {
        // getString returns null when the layout omits arc_title, and the "title" field default
        // is kept then.
        if (typedArray.hasValue(ArcViewAttrs.FootballMatchArcView_arc_title)) {
            title = typedArray.getString(ArcViewAttrs.FootballMatchArcView_arc_title);
        }

        titleColor = typedArray.getColor(ArcViewAttrs.FootballMatchArcView_arc_title_color, ColorUtils4.getColor(getContext(), ColorRes7.color_arc_text));

        titleSize = typedArray.getDimension(ArcViewAttrs.FootballMatchArcView_arc_title_size, spToPx(11));
        // The radius runs to the centre of the stroke; the stroke extends strokeWidth/2 to either
        // side of it.
        radius = typedArray.getDimension(ArcViewAttrs.FootballMatchArcView_arc_radio, dpToPx(13));
        strokeWidth = typedArray.getDimension(ArcViewAttrs.FootballMatchArcView_arc_width, dpToPx(4));

        leftColor = typedArray.getColor(ArcViewAttrs.FootballMatchArcView_arc_left_color, ColorUtils4.getColor(getContext(), ColorRes7.color_arc_left));
        rightColor = typedArray.getColor(ArcViewAttrs.FootballMatchArcView_arc_right_color, ColorUtils4.getColor(getContext(), ColorRes7.color_arc_right));

        leftValue = typedArray.getInteger(ArcViewAttrs.FootballMatchArcView_arc_left_value, 0);
        rightValue = typedArray.getInteger(ArcViewAttrs.FootballMatchArcView_arc_right_value, 0);

        valueColor = typedArray.getColor(ArcViewAttrs.FootballMatchArcView_arc_value_color, ColorUtils4.getColor(getContext(), ColorRes7.color_arc_text));
    }

    public void initPaints() {
        // This colour is overwritten in onDraw before any arc is drawn.
        arcPaint.setColor(Color.BLUE);
        arcPaint.setStrokeCap(Paint.Cap.BUTT);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAntiAlias(true);

        textPaint.setColor(titleColor);
        textPaint.setStrokeWidth(dpToPx(4));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(titleSize);
        textPaint.setAntiAlias(true);

        // Centred on the origin, because onDraw translates the canvas to the view centre before
        // drawing.
        arcBounds = new RectF(-radius, -radius, radius, radius);
    }

    public final float spToPx(float sp) {
        return (getResources().getDisplayMetrics().scaledDensity * sp);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Shifted 5dp down from the exact centre; the title is drawn above the ring.
        canvas.translate(getWidth() / 2, getHeight() / 2 + dpToPx(5));

        arcPaint.setColor(leftColor);

        // Also taken when both values are negative. It keeps the proportional branch from dividing
        // by a zero sum when both are 0.
        if (leftValue <= 0 && rightValue <= 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(titleColor);
            canvas.drawText(title, 0, -(radius + dpToPx(9)), textPaint);

            // 绘制左右两侧的值

            textPaint.setColor(valueColor);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText("0", -(radius + dpToPx(10)), dpToPx(4), textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText("0", radius + dpToPx(10), dpToPx(4), textPaint);

            arcPaint.setColor(Color.parseColor("#E9EAEB"));
            // -90° is twelve o'clock. A -180 sweep goes counter-clockwise to fill the left half,
            // and the next call's +180 fills the right half.
            canvas.drawArc(arcBounds, -90, -180, false, arcPaint);

            arcPaint.setColor(Color.parseColor("#DCDCDC"));
            canvas.drawArc(arcBounds, -90, 180, false, arcPaint);
        } else {
            // Example: left 30 and right 10 give 30/40·360 = 270°, drawn counter-clockwise from
            // twelve o'clock.
            float leftDegree = ((leftValue * 1.0f) / (leftValue + rightValue)) * 360;
            canvas.drawArc(arcBounds, -90, -leftDegree, false, arcPaint);

            // 绘制右边的圆弧
            arcPaint.setColor(rightColor);
            // Continuing the example, the right arc sweeps clockwise 360 - 270 + 1 = 91°. It runs
            // one degree past the end of the left arc and is drawn on top at that seam.
            canvas.drawArc(arcBounds, -90, 360 - leftDegree + 1, false, arcPaint);

            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(titleColor);
            // The title baseline is radius + 9dp above centre, clear of the ring's top.
            canvas.drawText(title, 0, -(radius + dpToPx(9)), textPaint);

            // 绘制左右两侧的值

            textPaint.setColor(valueColor);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            // The left value is right-aligned to end 10dp left of the radius, and the right value
            // starts 10dp right of it. Both baselines are 4dp below centre.
            canvas.drawText(String.valueOf(leftValue), -(radius + dpToPx(10)), dpToPx(4), textPaint);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(String.valueOf(rightValue), radius + dpToPx(10), dpToPx(4), textPaint);
        }
    }

    /**
     * Only the title text changes here; invalidate schedules the redraw.
     */
    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }
}
