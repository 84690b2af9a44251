/*
 * Draws a line chart of percentage values. setData picks a value series from the entity, and
 * setChartData parses those strings to integers and turns each one into a vertical pixel position.
 * onDraw then renders the axes, date labels, value labels, a gradient-filled area, the polyline
 * and the point markers. Every stored point has the same x, the axis origin; drawChart adds i *
 * columnWidth per index, so horizontal spacing comes from the current view width at draw time.
 * setChartData sets dateList, valueList, points and maxIndex together, and drawChart reads them
 * together, so they must describe the same series.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd2.entity.MaterialLineChatViewData;
import com.app.mobile1.ColorIds;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.DimenRes;
import com.app.mobile1.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MaterialLineChatView extends View {

    public Paint axisPaint;   // 坐标轴画笔
    public Paint linePaint;   // 折线画笔
    public Paint pointFillPaint; // 数据点填充画笔
    public Paint pointStrokePaint; // 数据点描边画笔
    public Paint labelPaint;  // 标签文字画笔
    public Paint valuePaint;  // 数值文字画笔
    public Paint gradientPaint; // 渐变填充画笔

    public Rect textBounds = new Rect();

    public static class DataPoint {
        public float x;
        public float y;

        public DataPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    /**
     * Replaced on every draw by a sixth of the width left after dpToPx(50) of margins; the initial
     * 70 only holds until the first drawChart.
     */
    public float columnWidth = 70;

    public List<String> dateList = new ArrayList<>();
    public List<String> valueList = new ArrayList<>();


    /**
     * Index of the first occurrence of the largest parsed value; drawChart starts the area
     * gradient at that point's y.
     */
    public int maxIndex;
    public List<DataPoint> points = new ArrayList<>();

    public MaterialLineChatView(Context context) {
        this(context, null);
    }

    public MaterialLineChatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialLineChatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Multiplies the dp_1 dimension resource by the given count, so every size in this view is a
     * multiple of that one resource value.
     */
    public final float dpToPx(int dp) {
        return getResources().getDimension(DimenRes.dp_1) * dp;
    }

    public final void initPaints() {

        // 坐标轴画笔
        axisPaint = new Paint();
        axisPaint.setAntiAlias(true);
        axisPaint.setStrokeWidth(dpToPx(1));
        axisPaint.setColor(Color.parseColor("#33d2b79c"));

        // 折线画笔
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(dpToPx(2));
        linePaint.setColor(Color.parseColor("#77aeff"));
        linePaint.setStyle(Paint.Style.STROKE);

        // 数据点填充画笔
        pointFillPaint = new Paint();
        pointFillPaint.setAntiAlias(true);
        pointFillPaint.setColor(ColorUtils3.getColor(getContext(), ColorIds.accentColor));
        pointFillPaint.setStyle(Paint.Style.FILL);

        // 数据点描边画笔
        pointStrokePaint = new Paint();
        pointStrokePaint.setAntiAlias(true);
        pointStrokePaint.setStrokeWidth(dpToPx(3));
        pointStrokePaint.setColor(Color.parseColor("#ffffff"));
        pointStrokePaint.setStyle(Paint.Style.STROKE);

        // 标签文字画笔
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(dpToPx(10));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(AppConfig.getInstance().isNightMode()?Color.parseColor("#99ffffff"):Color.parseColor("#A8A6A3"));

        // 数值文字画笔
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(dpToPx(10));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(ColorUtils3.getColor(getContext(), ColorIds.accentColor));

        // 渐变填充画笔
        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
        gradientPaint.setStrokeWidth(dpToPx(1));
        gradientPaint.setColor(Color.parseColor("#ffffff"));
        gradientPaint.setStyle(Paint.Style.FILL);
    }


    /**
     * Type "win" plots the win list; any other type, including null, plots the response list. Both
     * use the same date list. A null entity leaves the current chart unchanged.
     */
    public void setData(MaterialLineChatViewData mChartData) {

        if (null != mChartData) {

            List<String> dateList;
            List<String> valueList;

            if ("win".equals(mChartData.getType())) {
                dateList = mChartData.getDateList();
                valueList = mChartData.getWinList();
            } else {
                dateList = mChartData.getDateList();
                valueList = mChartData.getResponseList();
            }

            setChartData(dateList, valueList);
        }
    }


    /**
     * Rebuilds points from scratch on each call. Null or empty input returns before any field
     * changes, so the previous chart stays drawn.
     */
    public final void setChartData(List<String> dateList, List<String> valueList) {

        // 检查数据完整性
        if (dateList == null || dateList.isEmpty() || valueList == null || valueList.isEmpty()) {
            return;
        }

        this.dateList = dateList;
        this.valueList = valueList;

        points.clear();

        List<Integer> list = new ArrayList<>();

        // 过滤空值并转换
        for (int i = 0; i < valueList.size(); i++) {
            String value = valueList.get(i);
            // Blank, null and non-numeric strings all become 0, so they plot on the axis while
            // drawChart still prints the original string as the label.
            if (value == null || value.trim().isEmpty()) {
                list.add(0);
                continue;
            }

            try {
                int intValue = Integer.parseInt(value);
                list.add(intValue);
            } catch (NumberFormatException e) {
                // 如果转换失败，使用默认值
                list.add(0);
            }
        }


        if (list.isEmpty()) {
            return;
        }

        // The plot spans dpToPx(125) vertically. minWeights is pixels per value unit, so by
        // default a value of 100 reaches the top.
        float height = dpToPx(125);
        float minWeights = height / 100;

        int max = Collections.max(list);
        maxIndex = list.indexOf(max);

        double weights = 1;

        // Above 100 the scale grows in whole hundreds: max 250 gives weights = ceil(2.5) = 3, a
        // 0..300 range and minWeights = dpToPx(125) / 300.
        if (max > 100) {
            double v = max * 1.0 / 100;
            weights = Math.ceil(v);
            minWeights = (float) (height / (100 * weights));
        }

        for (int i = 0; i < list.size(); i++) {
            Integer d = list.get(i);
            float x = dpToPx(25);
            // y grows downward from dpToPx(30): value 100 * weights lands on dpToPx(30) and value
            // 0 on dpToPx(155), the horizontal axis. With the 0..300 range, 150 lands half of
            // dpToPx(125) below the top. Negative values fall under the axis.
            float y = (float) (dpToPx(30) + minWeights * (100 * weights - d));
            points.add(new DataPoint(x, y));
        }

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayerType(LAYER_TYPE_SOFTWARE, null);


        drawChart(canvas);
    }


    public final void drawChart(Canvas canvas) {
        canvas.translate(0, 0);

        // Six columns fit between dpToPx(25) margins on both sides, so seven points reach from the
        // vertical axis to the right end of the horizontal axis.
        columnWidth = (getWidth() - dpToPx(50)) / 6;

        // 绘制垂直坐标轴
        float axisTop = dpToPx(15);
        // The vertical axis ends at dpToPx(155), the same y that value 0 maps to in setChartData.
        float axisBottom = dpToPx(30) + 5 * dpToPx(25);
        canvas.drawLine(dpToPx(25), axisTop, dpToPx(25), axisBottom, axisPaint);

        // 绘制水平坐标轴
        float horizontalAxisY = dpToPx(30) + 5 * dpToPx(25);
        canvas.drawLine(dpToPx(25), horizontalAxisY, dpToPx(25) + 6 * columnWidth, horizontalAxisY, axisPaint);

        // The height of the sample string "0.60" serves as one fixed text height for offsetting
        // both label rows.
        valuePaint.getTextBounds("0.60", 0, "0.60".length(), textBounds);
        int vHeight = textBounds.height();

        float startX = dpToPx(25);
        if (points.size() > 0) {
            //绘制日期
            for (int i = 0; i < points.size(); i++) {
                // dateList is indexed once per point, so it needs at least as many entries as
                // valueList.
                String text = dateList.get(i);
                float x = startX;
                float y = horizontalAxisY + vHeight + dpToPx(8);

                canvas.drawText(
                        text,
                        x,
                        y,
                        labelPaint
                );
                startX += columnWidth;
            }

            // 绘制数值标签
            for (int i = 0; i < points.size(); i++) {
                // Prints the raw string with a percent sign appended, not the parsed number, one
                // text height above the point.
                String text = valueList.get(i);
                DataPoint point = points.get(i);
                // Uses the same column offset as the dates, so each value sits above its date.
                float x = point.x + i * columnWidth;
                float y = point.y - vHeight;

                canvas.drawText(
                        text + "%",
                        x,
                        y,
                        valuePaint
                );
            }

            // 绘制折线
            Path linePath = new Path();
            DataPoint firstPoint = points.get(0);
            linePath.moveTo(firstPoint.x, firstPoint.y);

            // 创建渐变填充区域
            Path gradientAreaPath = new Path();
            // The fill outline starts on the axis under the first point, follows every point, then
            // drops to the axis at the right end of the six columns; filling the path closes it
            // back along the axis.
            gradientAreaPath.moveTo(firstPoint.x, dpToPx(155));
            gradientAreaPath.lineTo(firstPoint.x, firstPoint.y);

            for (int i = 1; i < points.size(); i++) {
                DataPoint point = points.get(i);
                linePath.lineTo(point.x + i * columnWidth, point.y);
                gradientAreaPath.lineTo(point.x + i * columnWidth, point.y);
            }

            // 完成渐变填充区域路径
            gradientAreaPath.lineTo(dpToPx(25) + 6 * columnWidth, dpToPx(155));


            // Vertical gradient from the highest point's y down to the axis, fading the fill
            // colour to fully transparent.
            LinearGradient shader = new LinearGradient(dpToPx(25), points.get(maxIndex).y, dpToPx(25), dpToPx(155), new int[]{Color.parseColor("#bec5f8"), Color.parseColor("#00bec5f8")}, null, Shader.TileMode.REPEAT);
            gradientPaint.setShader(shader);

            // 绘制渐变填充区域
            canvas.drawPath(gradientAreaPath, gradientPaint);

            // 绘制折线
            canvas.drawPath(linePath, linePaint);

            // 绘制数据点
            for (int i = 0; i < points.size(); i++) {
                DataPoint point = points.get(i);
                canvas.drawCircle(point.x + i * columnWidth, point.y, dpToPx(3), pointFillPaint);
                // A white ring of radius dpToPx(4) is drawn after the fill so it outlines each
                // dot.
                canvas.drawCircle(point.x + i * columnWidth, point.y, dpToPx(4), pointStrokePaint);
            }
        }

    }
}
