/*
 * Draws a bar chart with a polyline over it: each Bar gives one bar height and one point of the
 * line, and optional Line entries add dashed horizontal reference lines with labels past the right
 * edge. setData copies the bars and calls computeScale, which stores totalBarWidth and maxValue;
 * onDraw then maps values to pixels through valueToHeight and valueToWidth. With startCenter the
 * baseline is the vertical middle, so negative values draw below it; otherwise it is the bottom
 * edge. setLines and setStartCenter do not redraw, and startCenter should be set before setData
 * because computeScale reads it for headroom.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.DensityUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图与折线图组合view
 */
public class HistogramView extends View {
    public List<Bar> data;
    public List<Line> lines;

    public Paint linePaint = new Paint(); // 线的画笔
    public Paint gridPaint = new Paint(); // 表格的画笔
    public Paint barPaint = new Paint(); // 柱状画笔
    public Paint textPaint = new Paint(); // 文字画笔

    public boolean startCenter;

    /**
     * Sum of every bar width plus every gap except the last bar's, before any horizontal scaling.
     */
    public int totalBarWidth = 0;
    /**
     * Value mapped to the full drawing height (half the height when centred), including headroom.
     */
    public int maxValue = 0;

    public float zoomX = 1;
    public float zoomY = 1;

    public int leftPadding = DensityUtil2.dip2px(getContext(), 10);
    public int rightPadding = DensityUtil2.dip2px(getContext(), 43);

    /**
     * Grid lines stop here, and line labels are drawn just to its right.
     */
    public int rightMargin = DensityUtil2.dip2px(getContext(), 40);

    public int labelOffset = DensityUtil2.dip2px(getContext(), 3);//直方线和label的偏移

    public HistogramView(Context context) {
        super(context);
        // computeScale returns at once on the empty list, so the paints are configured only by the
        // first non-empty setData.
        data = new ArrayList<>();
        computeScale();
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        data = new ArrayList<>();
        computeScale();
    }


    public HistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        data = new ArrayList<>();
        computeScale();
    }


    /**
     * 柱状的属性，在这里设置
     */
    public static class Bar {

        public float barValue = 0;
        public float lineValue;
        public int textColor;
        public String label = "A";
        public int barColor;
        public int barWidth = 100;
        public int gap = 50;

        public static int barWidthOf(Bar bar) {
            return bar.barWidth;
        }

        public static int gapOf(Bar bar) {
            return bar.gap;
        }

        public static float barValueOf(Bar l) {
            return l.barValue;
        }

        public static float lineValueOf(Bar l) {
            return l.lineValue;
        }

        public float getLineValue() {
            return lineValue;
        }

        public int getBarColor() {
            return barColor;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getBarWidth() {
            return barWidth;
        }
    }

    public static class Line {
        public float value;
        public int color;
        public String label;

        public static float valueOf(Line l) {
            return l.value;
        }

        public int getColor() {
            return color;
        }

        public String getLabel() {
            return label == null ? "" : label;
        }

        public float getValue() {
            return value;
        }
    }

    /**
     * Pixels equal value times height divided by maxValue. Example: maxValue 220 and height 440
     * map a value of 100 to 200 px. A negative value gives a negative height, which puts it below
     * a centred baseline.
     */
    public final float valueToHeight(float value) {
        int height = getHeight();
        if (startCenter) {
            height = getHeight() / 2;
        }
        return value / ((float) maxValue / height);
    }

    /**
     * 转换为 canvas 宽度
     */
    public final float valueToWidth(float value) {
        // Shrinks widths only when the bars overflow the space between leftPadding and
        // rightPadding, and never stretches them. Example: 500 px available and totalBarWidth 1000
        // give a divisor of 2, so a 100-wide bar becomes 50 px.
        return value /
                (getWidth() - leftPadding - rightPadding < totalBarWidth ? (float) totalBarWidth / (getWidth() - leftPadding - rightPadding) : 1);
    }

    /**
     * 计算比例
     */
    public final void computeScale() {
        if (data == null || data.isEmpty()) {
            return;
        }
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // 画线画笔的设置
        linePaint.setColor(Color.GRAY);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DensityUtil2.dip2px(getContext(), 2));
        linePaint.setStyle(Paint.Style.FILL);

        // 画网格画笔的设置
        gridPaint.setColor(Color.GRAY);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(DensityUtil2.dip2px(getContext(), 1));
        gridPaint.setStyle(Paint.Style.FILL);

        barPaint.setAntiAlias(true);

        // 文字画笔设置
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtil2.dip2px(getContext(), 12));

        // Reset before summing so repeated setData calls do not accumulate.
        totalBarWidth = 0;
        maxValue = 0;
        float max = 0;
        for (int i = 0; i < data.size(); i++) {
            Bar bar = data.get(i);
            if (bar == null) {
                return;
            }

            // Example: three bars of width 100 and gap 50 give 100+50+100+50+100 = 400.
            totalBarWidth = i == data.size() - 1 ? (totalBarWidth + Bar.barWidthOf(bar)) : totalBarWidth + Bar.barWidthOf(bar) + Bar.gapOf(bar);

            // Bar and line values share one vertical scale, and absolute values let negative
            // values fit as well.
            if (max < Math.abs(Bar.barValueOf(bar))) {
                max = Math.abs(Bar.barValueOf(bar));
            }

            if (max < Math.abs(Bar.lineValueOf(bar))) {
                max = Math.abs(Bar.lineValueOf(bar));
            }
        }

        // Adds 10% headroom, or 5% when centred, truncated to int and kept at least 1. Example:
        // max 200 gives 220, or 210 centred.
        maxValue = Math.max(1, (int) (max + max * ((startCenter ? 0.05f : 0.1f))));
    }


    public List<Line> getLines() {
        return lines;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (data == null || data.isEmpty()) {
                return;
            }

            // y轴的起始坐标，基线
            float y = startCenter ? getHeight() / 2 : getHeight();
            // x坐标，随着条形图宽度而不断增长
            float startX = 0 + leftPadding;

            // Holds the previous bar's line point so each segment runs from that bar to the
            // current one.
            float[] stopPoint = new float[2];

            // Centred mode draws a solid zero axis with a "0" label; the path effect is cleared
            // because gridPaint keeps the dash from earlier frames.
            if (startCenter) {
                gridPaint.setColor(Color.parseColor("#e9eaeb"));
                gridPaint.setPathEffect(null);
                canvas.drawLine(0 + leftPadding, y,
                        getWidth() - rightMargin, y, gridPaint);

                textPaint.setColor(gridPaint.getColor());
                textPaint.setTextAlign(Paint.Align.LEFT);

                canvas.drawText("0", getWidth() - rightMargin + labelOffset,
                        y - DensityUtil2.dip2px(getContext(), 2) + textPaint.getTextSize() / 2, textPaint);
            }

            for (int i = 0; i < data.size(); i++) {
                Bar bar = data.get(i);
                barPaint.setColor(bar.getBarColor());
                textPaint.setColor(bar.getTextColor());
                textPaint.setTextAlign(Paint.Align.CENTER);

                barPaint.setStrokeWidth(0);
                // barWidth is half the scaled width, and left is the bar's centre x, not its left
                // edge.
                float barWidth = valueToWidth(bar.getBarWidth()) / 2;
                float left = startX + barWidth;
                float top = y - valueToHeight(Bar.barValueOf(bar));
                int barRadius = DensityUtil2.dip2px(getContext(), 2);

                RectF bg = new RectF(left - barWidth, y, left + barWidth, top);

                canvas.drawRoundRect(bg, barRadius, barRadius, barPaint);

                // The second, square-cornered rect is pulled back from the value end by the corner
                // radius, so only that tip shows the rounded corners and the baseline end stays
                // square. Bars no taller than the radius stay fully rounded.
                if (Math.abs(y - top) > barRadius) {
                    if (top <= y) {
                        bg.bottom += barRadius;
                    } else {
                        bg.bottom -= barRadius;
                    }
                }
                canvas.drawRoundRect(bg, 0, 0, barPaint);

                // 画折线
                if (i != 0) {
                    linePaint.setColor(Color.parseColor("#4a90e2"));
                    canvas.drawLine(stopPoint[0], stopPoint[1], left, y - valueToHeight(bar.getLineValue()), linePaint);
                    canvas.drawCircle(stopPoint[0], stopPoint[1], DensityUtil2.dip2px(getContext(), 3f), linePaint);
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(stopPoint[0], stopPoint[1], DensityUtil2.dip2px(getContext(), 1.5f), linePaint);
                }
                stopPoint[0] = left;
                stopPoint[1] = y - valueToHeight(bar.getLineValue());

                // The last point needs its dot here because no later iteration draws it.
                if(i == data.size() - 1){
                    linePaint.setColor(Color.parseColor("#4a90e2"));
                    canvas.drawCircle(stopPoint[0], stopPoint[1], DensityUtil2.dip2px(getContext(), 3f), linePaint);
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(stopPoint[0], stopPoint[1], DensityUtil2.dip2px(getContext(), 1.5f), linePaint);
                }

                // Moves to the start of the next bar, past this bar's right half and its scaled
                // gap.
                startX = left + barWidth + valueToWidth(Bar.gapOf(bar));
            }

            // One dash pattern serves all reference lines, with dash and gap lengths given in dp.
            gridPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtil2.dip2px(getContext(), 4), DensityUtil2.dip2px(getContext(), 8)}, 0));

            if (lines != null && !lines.isEmpty()) {
                float labelOffsetMark = 0;

                for (Line line : lines) {
                    gridPaint.setColor(line.getColor());
                    float lineValueToHeight = y - valueToHeight(line.getValue());
                    canvas.drawLine(0, lineValueToHeight, getWidth() - rightMargin, lineValueToHeight, gridPaint);

                    textPaint.setColor(line.getColor());
                    textPaint.setTextAlign(Paint.Align.LEFT);

                    // This string only measures the text height; the text drawn is getLabel().
                    String lineLabel = Line.valueOf(line) + "";
                    Rect rect = new Rect();
                    textPaint.getTextBounds(lineLabel, 0, lineLabel.length(), rect);

                    float labelY = rect.height() / 2 + lineValueToHeight;

                    // Positive when the line lies above the baseline.
                    float offsetFromMax = y - lineValueToHeight;

                    if (Math.abs(offsetFromMax) <= rect.height()){
                        if (offsetFromMax > 0) {
                            if (offsetFromMax > rect.height() / 2) {
                                labelY = labelY - rect.height() / 2;
                            } else {
                                labelY = y - rect.height() / 2;
                            }
                        } else{
                            if (Math.abs(offsetFromMax) > rect.height() / 2) {
                                labelY = rect.height() + lineValueToHeight;
                            } else {
                                labelY = y + rect.height() * 1.5f;
                            }
                        }
                    }

                    // Near the top edge the label is pinned at one text height so it is not
                    // clipped.
                    if (lineValueToHeight < rect.height() / 2) {
                        labelY = rect.height();
                    }

                    // The first line's y is the reference; a later line less than one text height
                    // below it, or any line above it, has its label pushed down. Example with a
                    // text height of 20: the first line at 100 and the next at 105 give labelY
                    // 130.
                    if (labelOffsetMark == 0) {
                        labelOffsetMark = lineValueToHeight;
                    } else {
                        float offset = lineValueToHeight - labelOffsetMark;
                        if (offset < rect.height()) {
                            if (offset < rect.height() / 2) {
                                labelY = labelOffsetMark + rect.height() * 1.5f;
                            } else {
                                labelY = lineValueToHeight + rect.height();
                            }
                        }
                    }

                    canvas.drawText(line.getLabel(),
                            getWidth() - rightMargin + labelOffset, labelY, textPaint);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The items are copied into the view's own list, so later changes to the caller's list are not
     * seen until setData is called again.
     */
    public void setData(List<HistogramView.Bar> _data) {
        data.clear();
        data.addAll(_data);
        computeScale();
        invalidate();
    }

    /**
     * Keeps the caller's list itself and does not redraw.
     */
    public void setLines(List<HistogramView.Line> _lines) {
        this.lines = _lines;
    }

    /**
     * Does not recompute maxValue, so the headroom changes only on the next setData.
     */
    public void setStartCenter(boolean startCenter) {
        this.startCenter = startCenter;
    }

    /**
     * computeScale resets the text size on every non-empty setData, so call this afterwards.
     */
    public void setTextSize(float size) {
        textPaint.setTextSize(size);
    }
}
