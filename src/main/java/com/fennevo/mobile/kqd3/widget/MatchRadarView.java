/*
 * Draws a radar chart centred in the view: a filled background disc, three evenly spaced rings,
 * one spoke per data item and two data polygons, with the B values drawn first and the A values on
 * top. setDataList sets the item count and the angle between spokes, and onSizeChanged sets the
 * radius to half the shorter side. Until at least three items are set, onDraw only moves the
 * origin to the centre and draws nothing.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fennevo.mobile.common.widget.RadarView;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ColorUtils3;

import java.util.List;

public class MatchRadarView extends View {
    public static final String TAG = RadarView.class.getSimpleName();

    /**
     * Number of spokes; setDataList sets it to the list size.
     */
    public int edgeCount = 6;

    public float radius;
    /**
     * Angle in radians between neighbouring spokes, 2π divided by edgeCount; it stays zero until
     * setDataList runs.
     */
    public float angleStep;

    /**
     * 半径也就是最大数值
     */
    public float maxValue = 100;

    /**
     * Starting colour values; initPaints replaces several of them with resource colours.
     */
    public int backgroundColor = 262776764;
    public int gridColor = 514435004;
    public int areaFillColor = 1284873648;
    public int areaStrokeColor = -6971984;

    public int areaFillColorAlt = 1718073087;
    public int areaStrokeColorAlt = -9980161;

    public int labelColor = -8355712;

    public float gridStrokeWidth = 1;
    public float areaStrokeWidth = 1;
    public float pointSize = 2;

    public float textSize = 14;

    public int viewWidth, viewHeight;

    public Paint backgroundPaint;
    public Paint gridPaint;
    public Paint areaFillPaint;
    public Paint areaStrokePaint;

    public Paint labelPaint;

    public List<RadarData> dataList;

    public MatchRadarView(Context context) {
        this(context, null);
    }

    public MatchRadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchRadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Rounds dp times screen density to the nearest pixel. Example: 1 dp at density 2.75 gives
     * 2.75 + 0.5 = 3.25, truncated to 3.
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * The background and grid paints take the resource colours once they are loaded below. The new area
     * colours reach their paints only through drawDataArea.
     */
    public final void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);

        areaFillPaint = new Paint();
        areaFillPaint.setAntiAlias(true);
        areaFillPaint.setColor(areaFillColorAlt);
        areaFillPaint.setStyle(Paint.Style.FILL);

        areaStrokePaint = new Paint();
        areaStrokePaint.setAntiAlias(true);
        areaStrokePaint.setColor(areaStrokeColorAlt);
        areaStrokePaint.setStyle(Paint.Style.STROKE);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(labelColor);

        backgroundColor = ColorUtils3.getColor(getContext(), ColorRes3.radar_background);
        gridColor = ColorUtils3.getColor(getContext(), ColorRes3.radar_grid);
        areaFillColor = ColorUtils3.getColor(getContext(), ColorRes3.radar_area_fill);
        areaStrokeColor = ColorUtils3.getColor(getContext(), ColorRes3.radar_area_stroke);

        areaFillColorAlt = 1718073087;
        areaStrokeColorAlt = -9980161;

        labelColor = ResourceUtils.getColor(ColorRes3.radar_label);

        backgroundPaint.setColor(backgroundColor);
        gridPaint.setColor(gridColor);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Integer division happens before the float conversion, so half a pixel is dropped on odd
        // sizes: width 301 and height 400 give radius 150.
        radius = Math.min(h, w) / 2;

        viewWidth = w;
        viewHeight = h;
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // All drawing below is relative to the centre of the view.
        canvas.translate(viewWidth / 2, viewHeight / 2);

        if (hasEnoughData()) {
            // Turns the chart so spoke 0 points up and to the left, at -150 degrees from the
            // positive x axis.
            canvas.rotate(-150);
            drawGrid(canvas);

            // B is drawn first with the resource colours, and A goes over it with the alternate
            // colours.
            drawDataArea(canvas, true);
            drawDataArea(canvas, false);
        }
    }

    /**
     * 绘制数据区域
     */
    public final void drawDataArea(Canvas canvas, boolean isB) {
        // Stroke width and both colours are set on each call because the same two paints serve
        // both polygons.
        areaStrokePaint.setStrokeWidth(dpToPx(getContext(), areaStrokeWidth));
        areaStrokePaint.setColor(isB ? areaStrokeColor : areaStrokeColorAlt);
        areaFillPaint.setColor(isB ? areaFillColor : areaFillColorAlt);

        Path path = new Path();
        path.reset();
        for (int i = 0; i < edgeCount; i++) {
            // RadarData caps values at 100, so proportion is at most 1; negative values are not
            // clamped. Example with 6 edges: the step is π/3 and vertex 0 sits on spoke 0 at angle 0,
            // so x = radius·proportion.
            double proportion = dataList.get(i).getValue(isB) / maxValue;
            // Example: with six edges and radius 150, a value of 50 on spoke 1 gives proportion
            // 0.5 and angle π/3, so x = 150 × 0.5 × 0.5 = 37.5 and y ≈ 150 × 0.866 × 0.5 ≈ 65.
            float x = (float) (radius * Math.cos(angleStep * i) * proportion);
            float y = (float) (radius * Math.sin(angleStep * i) * proportion);

            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        canvas.drawPath(path, areaFillPaint);

        canvas.drawPath(path, areaStrokePaint);

    }

    /**
     * 绘制网格
     */
    public final void drawGrid(Canvas canvas) {

        gridPaint.setStrokeWidth(dpToPx(getContext(), gridStrokeWidth));

        // Ring example: radius 150 and count 3 give rings at 50, 100 and 150, the outer one on the
        // edge of the background disc.
        canvas.drawCircle(0, 0, radius, backgroundPaint);

        int count = 3;
        for (int i = 0; i < count; i++) {
            float r = radius / count;
            canvas.drawCircle(0, 0, r * (i + 1), gridPaint);
        }
        Path path = new Path();
        for (int i = 0; i < edgeCount; i++) {
            path.reset();
            path.moveTo(0, 0);
            path.lineTo((float) (radius * Math.cos(angleStep * i)), (float) (radius * Math.sin(angleStep * i)));
            canvas.drawPath(path, gridPaint);
        }
    }

    /**
     * Throws a RuntimeException for a null list or one with fewer than three items; the list is
     * stored as given, not copied. Example: five items give an angle step of 2π / 5, about 1.257
     * radians.
     */
    public void setDataList(List<RadarData> dataList) {
        if (dataList == null || dataList.size() < 3)
            throw new RuntimeException("The number of data can not be less than 3");
        this.dataList = dataList;
        edgeCount = this.dataList.size();

        angleStep = (float) (Math.PI * 2 / edgeCount);

        invalidate();
    }

    public final boolean hasEnoughData() {
        return dataList != null && dataList.size() >= 3;
    }


    /**
     * Holds the two values for one spoke; the constructor caps each at 100 to match maxValue.
     */
    public static class RadarData {
        public double valueA;
        public double valueB;

        public RadarData(double a, double b) {
            valueA = a > 100 ? 100 : a;
            valueB = b > 100 ? 100 : b;
        }

        public double getValue(boolean isB) {
            return isB ? valueB : valueA;
        }
    }
}
