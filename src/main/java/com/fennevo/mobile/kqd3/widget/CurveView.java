/*
 * Draws a line chart of economy and experience values over game time, with a six-row value grid,
 * time ticks and a callout for a touched point. setDataList copies the data, and computeRange
 * derives the value range, the Y step and the latest timing. onMeasure caches size and padding.
 * onDraw then runs drawGrid, drawCurves and drawSelection in that order, because the grid pass
 * fills gridYs, originX and xScale, which the later passes read. drawCurves writes each point's
 * pixel position back into its EconomicXp, and findNearestPoint and drawSelection use those stored
 * positions for touch selection.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd3.model.dota.EconomicXp;
import com.app.mobile1.ColorRes3;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.Logger3;
import com.app.mobile1.NumberFormatUtil;
import com.app.mobile1.TimeFormatUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 折线图
 */
public class CurveView extends View {

    /**
     * 测量宽度
     */
    public int measuredWidth = 0;
    /**
     * 测量高度
     */
    public int measuredHeight = 0;
    /**
     * 内边距
     */
    public int paddingLeft = 0, paddingTop = 0, paddingRight = 0, paddingBottom = 0;

    /**
     * 内容区域边界
     */
    public int contentLeft, contentTop, contentRight, contentBottom;

    /**
     * gridPaint is shared by the grid, the two curves and the dashed selection line, and each of
     * them changes its color, width or path effect; drawGrid restores its own settings at the
     * start of every frame.
     */
    public Paint gridPaint, axisTextPaint, boxPaint, infoTextPaint, pointPaint;
    public Rect textBounds, bounds;

    /**
     * 折线路径
     */
    public Path economicPath, xpPath, pointerPath;

    /**
     * 数据点集合
     */
    public List<EconomicXp> dataList;
    /**
     * 选中点
     */
    public EconomicXp selectedPoint;

    /**
     * Pixel Y of the six horizontal grid rows, top first, rebuilt by drawGrid each frame;
     * drawCurves and drawSelection read its first and last entries as the chart's top and bottom.
     */
    public List<Integer> gridYs;
    /**
     * X轴比例尺
     */
    public float xScale;
    /**
     * 原点 X 坐标
     */
    public int originX;

    /**
     * 最大时间
     */
    public int maxTiming = 0;
    /**
     * 最大值
     */
    public int maxValue = 2500;
    /**
     * 最小值
     */
    public int minValue = 0;
    /**
     * Y轴步长
     */
    public float valueStep = 500f;

    /**
     * Y轴数据显示宽度
     */
    public int axisWidth;

    /**
     * 标签间距
     */
    public int labelPadding;
    /**
     * 文字间距
     */
    public int smallPadding;
    /**
     * 点半径
     */
    public int pointRadius;
    /**
     * 箭头宽度
     */
    public int arrowWidth;
    /**
     * 画笔宽度
     */
    public int strokeWidth;
    /**
     * 弹框高度
     */
    public int calloutHeight;
    /**
     * 绘制点到弹框距离
     */
    public int topMargin;

    /**
     * 弹框内边距
     */
    public int boxPaddingV, boxPaddingH;

    /**
     * 主队名称
     */
    public String hostName;
    /**
     * 客队名称
     */
    public String awayName;

    public CurveView(Context context) {
        super(context);
        init();
    }

    public CurveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 取消选中
     */
    public void clearSelection() {
        if (selectedPoint != null) {
            selectedPoint = null;
            invalidate();
        }
    }

    /**
     * dp 转换为 px
     */
    public final int dp(float dpValue) {
        if (getResources() == null) {
            return 1;
        }
        float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 0.5dp at density 3 gives 1.5
        // + 0.5 = 2.0, so 2 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public final void init() {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        gridYs = new ArrayList<>();
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(dp(0.5f));

        // Y轴坐标尺
        axisTextPaint = new Paint();
        axisTextPaint.setAntiAlias(true);
        axisTextPaint.setTextSize(dp(9));
        axisTextPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes3.curve_axis_text));

        boxPaint = new Paint();
        boxPaint.setAntiAlias(true);
        boxPaint.setColor(0xB3000000);

        infoTextPaint = new Paint();
        infoTextPaint.setAntiAlias(true);
        infoTextPaint.setColor(Color.WHITE);
        infoTextPaint.setTextSize(dp(10));

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);

        textBounds = new Rect();
        bounds = new Rect();
        economicPath = new Path();
        xpPath = new Path();
        pointerPath = new Path();

        axisWidth = dp(35);
        calloutHeight = dp(58);
        topMargin = dp(15);
        pointRadius = dp(4);
        arrowWidth = dp(12);
        labelPadding = dp(10);
        strokeWidth = dp(2);
        smallPadding = dp(5);
        boxPaddingV = dp(6);
        boxPaddingH = dp(24);
    }

    /**
     * Scans the points once for the latest timing and the smallest and largest economy and
     * experience, widens the range outward to multiples of 500, and splits it into five Y steps. A
     * null or empty list, or a null first element, returns early and leaves the previous range,
     * step and maxTiming in place.
     */
    public final void computeRange(List<EconomicXp> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int minEconomic, maxEconomic;
        int minXp, maxXp;
        Iterator<EconomicXp> iterator = list.iterator();
        //初始化为第一个点
        EconomicXp curr = iterator.next();
        if (curr == null) {
            return;
        }
        maxTiming = curr.getTiming();
        maxEconomic = curr.getEconomic();
        minEconomic = curr.getEconomic();
        maxXp = curr.getXp();
        minXp = curr.getXp();
        while (iterator.hasNext()) {
            EconomicXp next = iterator.next();
            int currTiming = next.getTiming();
            int currEconomic = next.getEconomic();
            int currXp = next.getXp();
            if (currTiming > maxTiming) {
                maxTiming = currTiming;
            }
            if (currEconomic > maxEconomic) {
                maxEconomic = currEconomic;
            }
            if (currEconomic < minEconomic) {
                minEconomic = currEconomic;
            }
            if (currXp > maxXp) {
                maxXp = currXp;
            }
            if (currXp < minXp) {
                minXp = currXp;
            }
        }
        //最大数值
        maxValue = Math.max(maxEconomic, maxXp);
        //最小数值
        minValue = Math.min(minEconomic, minXp);
        //最大最小值按 500 取整，Y轴分 5 段
        if (maxValue / 500f > maxValue / 500) {
            int tempMax;
            tempMax = maxValue / 500 + 1;
            maxValue = tempMax * 500;
        }
        // Int division truncates toward zero: -1234 gives quotient -2, then -3, so minValue
        // becomes -1500. Multiples of 500 are left unchanged.
        if (minValue / 500f != minValue / 500) {
            int tempMin;
            tempMin = minValue / 500 - 1;
            minValue = tempMin * 500;
        }
        // With maxValue 1500 and minValue -1500 the step is 3000 / 5 = 600, so the rows read 1500,
        // 900, 300, -300, -900, -1500.
        valueStep = ((maxValue - minValue) / 5.0f);
    }

    /**
     * 设置主客队名称
     */
    public void setTeamNames(String hostName, String awayName) {
        this.hostName = hostName;
        this.awayName = awayName;
    }

    /**
     * 设置数据
     *
     * @param list 数据集合
     */
    public void setDataList(List<EconomicXp> list) {
        // The caller's elements are copied into the view's own list, and a null argument just
        // empties it.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // After clearing with null or an empty list, computeRange returns early, so the axes keep
        // the previous range while no curves are drawn.
        computeRange(dataList);
        invalidate();
    }

    /**
     * 获取Y轴数据易于展示
     *
     * @return list
     */
    private List<String> getYList() {

        // Builds the six Y labels, top row first, one for each grid row drawn by drawGrid.
        List<String> result = new ArrayList<>();

        List<Float> resultList = new ArrayList<>();
        //最大值
        for (int i = 0; i < 5; i++) {
            // Five values step down from maxValue. Because the step is a fifth of the range, the
            // sixth label, minValue, equals maxValue - 5 * valueStep.
            resultList.add(maxValue - valueStep * i);
        }
        //最小值
        resultList.add((float) minValue);
        for (Float aFloat : resultList) {
            // Magnitudes of 1000 or more go through formatScaled with divisor 1000 and get a K
            // suffix; smaller ones go through formatFixed.
            if (Math.abs(aFloat) >= 1000) {
                result.add(NumberFormatUtil.formatScaled(aFloat, 1000, 1) + "K");
            } else {
                result.add(NumberFormatUtil.formatFixed(aFloat, 1));
            }
        }
        return result;
    }

    /**
     * 格式化时间
     *
     * @param second 秒
     * @return 分钟:00 格式的字符串
     */
    public final String formatTime(int second) {
        // Keeps whole minutes only, zero-pads below ten and always ends in :00, so 125 seconds
        // gives 02:00 and 660 gives 11:00.
        int minutes = second / 60;
        return (minutes < 10 ? "0" : "") + minutes + ":00";
    }

    /**
     * 绘制网格与坐标
     *
     * @param canvas 画布
     */
    public final void drawGrid(Canvas canvas) {

        /*
         canvas.drawLine(x,y,ex,ey,paint);
         * x:  画线的起点的 x方向坐标
         * y:  画线的起点的 y方向坐标
         * ex: 画线的终点的 x方向坐标
         * ey: 画线的终点的 y方向坐标
         * paint: 画笔
         */
        gridPaint.setColor(ColorUtils3.getColor(getContext(), ColorRes3.curve_grid_line));
        // Width and path effect are reset here because drawCurves and drawSelection leave a
        // thicker stroke and a dash effect on this shared paint from the previous frame.
        gridPaint.setStrokeWidth(dp(0.5f));
        gridPaint.setPathEffect(null);
        gridYs.clear();
        // 横线（6条）
        List<String> yList = getYList();
        for (int i = 0; i < 6; i++) {
            //y 轴 原有基础计算
            int startY = dp(8) + dp(22) * i;
            gridYs.add(startY);
            //横线
            float startX = (float) paddingLeft + axisWidth;
            canvas.drawLine(startX, startY, measuredWidth - paddingRight, startY, gridPaint);
            //Y轴
            String str = yList.get(i);
            float strWidth = axisTextPaint.measureText(str);
            // Labels are right-aligned to paddingLeft + 25dp by subtracting their measured width,
            // and shifted 4dp down relative to the row.
            canvas.drawText(str, paddingLeft + dp(25) - strWidth, startY + dp(4), axisTextPaint);
        }
        // The time axis spans at least 600 seconds; the field itself is raised, so the clamp
        // persists.
        if (maxTiming < 600) {
            maxTiming = 600;
        }

        //X轴刻度
        originX = paddingLeft + axisWidth + dp(16);
        int xAxisWidth = measuredWidth - paddingRight - dp(13) - originX;
        int mTotalSeconds = maxTiming;
        // Rounds the span up to a multiple of 300 seconds. For maxTiming 1750 the quotient is 5
        // and 1750 / 300.0 = 5.83 differs, so sIndex becomes 6 and the span 1800; the six ticks
        // then fall every 360 seconds and read 00:00, 06:00 up to 30:00.
        int sIndex = mTotalSeconds / 300;
        if (mTotalSeconds / 300.0f != sIndex) {
            if (sIndex < mTotalSeconds / 300.0f) {
                sIndex = sIndex + 1;
                mTotalSeconds = 300 * sIndex;
            } else {
                mTotalSeconds = 0;
            }
        }
        // Pixels per second from originX to 13dp short of the right padding; drawCurves places
        // every point with it.
        xScale = (float) xAxisWidth / mTotalSeconds;
        int xAxisValue = mTotalSeconds / 5;
        int bottomY = gridYs.get(gridYs.size() - 1);
        for (int i = 0; i < 6; i++) {
            // X坐标轴刻度
            int value = xAxisValue * i;
            float xAxisX = originX + value * xScale;
            canvas.drawLine(xAxisX, bottomY, xAxisX, bottomY + dp(3), gridPaint);
            String timeStr = formatTime(value);
            float textWidth = axisTextPaint.measureText(timeStr);
            canvas.drawText(timeStr, xAxisX - textWidth / 2, bottomY + dp(18), axisTextPaint);
        }

    }

    /**
     * 绘制经济与经验折线
     *
     * @param canvas 画布
     */
    public final void drawCurves(Canvas canvas) {

        int startY = gridYs.get(0);
        int bottomY = gridYs.get(gridYs.size() - 1);
        //左侧高度
        float yAxisHeight = bottomY - startY;
        //比例
        float valueRange = Math.abs(maxValue - (float) minValue);
        // Pixels per value unit; a zero range gives 0, so every point lies on the bottom row
        // instead of dividing by zero.
        float yScale = valueRange == 0 ? 0 : yAxisHeight / valueRange;

        // Paths are cleared before the empty check, so an empty list draws nothing rather than
        // last frame's curves.
        economicPath.reset();
        xpPath.reset();

        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        for (int i = 0; i < dataList.size(); i++) {
            EconomicXp economicXp = dataList.get(i);
            if (economicXp == null) {
                continue;
            }
            int timing = economicXp.getTiming();
            int economic = economicXp.getEconomic();
            int xp = economicXp.getXp();
            float xAxisX = originX + timing * xScale;
            // Values rise from bottomY by their distance from minValue: with min -1500, max 1500
            // and a 110dp plot height, a value of 0 sits 55dp above the bottom row.
            float economicY = bottomY - Math.abs(economic - minValue) * yScale;
            float xpY = bottomY - Math.abs(xp - minValue) * yScale;
            // Pixel positions are stored on each data object so findNearestPoint and drawSelection
            // can reuse them.
            economicXp.setX(xAxisX);
            economicXp.setEconomicY(economicY);
            economicXp.setXpY(xpY);

            if (i == 0) {
                economicPath.moveTo(xAxisX, economicY);
                xpPath.moveTo(xAxisX, xpY);
            } else {
                economicPath.lineTo(xAxisX, economicY);
                xpPath.lineTo(xAxisX, xpY);
            }
        }

        gridPaint.setStrokeWidth(dp(1));
        gridPaint.setColor(0xFF3888FF);
        canvas.drawPath(xpPath, gridPaint);
        gridPaint.setColor(0xFFF04141);
        canvas.drawPath(economicPath, gridPaint);
    }

    /**
     * 绘制选中点和弹框
     *
     * @param canvas 画布
     */
    public final void drawSelection(Canvas canvas) {
        if (selectedPoint == null) {
            return;
        }
        float x = selectedPoint.getX();
        float dy = selectedPoint.getEconomicY();
        // dy holds the economy point's Y and dx the experience point's Y, both stored by
        // drawCurves.
        float dx = selectedPoint.getXpY();

        // 垂直虚线
        gridPaint.setColor(0xFF308AE7);
        gridPaint.setStrokeWidth(dp(0.5f));
        // The dash effect stays on gridPaint after this frame until drawGrid clears it.
        gridPaint.setPathEffect(new android.graphics.DashPathEffect(new float[]{8, 8}, 0));
        canvas.drawLine(x, gridYs.get(0), x, gridYs.get(gridYs.size() - 1), gridPaint);

        // 经验点
        pointPaint.setColor(0xFF4980F1);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, dx, dp(1.5f), pointPaint);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(dp(3));
        pointPaint.setColor(0x33308AE7);
        canvas.drawCircle(x, dx, pointRadius, pointPaint);

        // 经济点
        pointPaint.setColor(0xFFF84442);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, dy, dp(1.5f), pointPaint);
        pointPaint.setStyle(Paint.Style.STROKE);
        pointPaint.setStrokeWidth(dp(3));
        pointPaint.setColor(0x33FC4C51);
        canvas.drawCircle(x, dy, pointRadius, pointPaint);

        String time = TimeFormatUtil.formatDuration(selectedPoint.getTiming());
        infoTextPaint.getTextBounds(time, 0, time.length(), textBounds);
        int textHeight = textBounds.height();
        Logger3.debug("textHeight", String.valueOf(textHeight));
        // A host name longer than 8 characters is cut to 8 plus an ellipsis and written back to
        // the field, so later calls see the shortened name.
        if (!TextUtils.isEmpty(hostName) && hostName.length() > 8) {
            hostName = hostName.substring(0, 8) + "...";
        }
        int economic = selectedPoint.getEconomic();
        int xp = selectedPoint.getXp();
        // A positive economy value names the host as leader, and zero or negative names the away
        // team; the numbers are shown as absolute values.
        String leaderName = economic > 0 ? hostName : awayName;
        String nameStr = (leaderName == null ? "" : leaderName) + "领先经济:";
        String economicStr = String.valueOf(Math.abs(economic));
        String xpStr = String.valueOf(Math.abs(xp));
        float economicNameWidth = infoTextPaint.measureText(nameStr);

        float economicWidths = infoTextPaint.measureText(nameStr);
        float xpNameWidth = infoTextPaint.measureText("");

        float economicValueWidth = infoTextPaint.measureText(economicStr);
        float xpValueWidth = infoTextPaint.measureText(xpStr);

        economicWidths += economicValueWidth;
        xpNameWidth += xpValueWidth;

        // The box is as wide as the wider of the label-plus-economy text and the experience
        // digits, plus both box paddings.
        float boxWidth = (boxPaddingH + boxPaddingV) + (Math.max(economicWidths, xpNameWidth));

        // 弹框位置
        float boxLeft, boxRight;
        // Near an edge the box is pinned so the point sits arrowWidth in from its side. With
        // contentLeft 0, x 20 and a 200px box, 20 - 100 is negative, so the box starts at 20 -
        // arrowWidth and extends right; otherwise it is centered on x.
        if (x - boxWidth / 2 < contentLeft) {
            boxLeft = x - arrowWidth;
            boxRight = boxLeft + boxWidth;
        } else if (x + boxWidth / 2 > contentRight) {
            boxRight = x + arrowWidth;
            boxLeft = boxRight - boxWidth;
        } else {
            boxLeft = x - boxWidth / 2;
            boxRight = boxLeft + boxWidth;
        }

        float topY;
        float bottomY;

        float max = Math.max(dy, dx);
        float min = Math.min(dy, dx);
        pointerPath.reset();
        // max is the lower of the two points on screen and min the higher. The box goes above min,
        // topMargin clear, when the whole callout fits below contentTop; otherwise it goes
        // topMargin below max.
        if (min > contentTop + calloutHeight + topMargin) {
            // 弹框位于点上方，箭头朝下
            bottomY = min - topMargin;
            topY = bottomY - calloutHeight;
            // The triangle's tip reaches pointRadius beyond the box edge, and its base overlaps
            // the box by half a pixel so no seam shows.
            pointerPath.moveTo(x, bottomY + pointRadius);
            pointerPath.lineTo(x - arrowWidth / 2f, bottomY - .5f);
            pointerPath.lineTo(x + arrowWidth / 2f, bottomY - .5f);
        } else {
            topY = max + topMargin;
            bottomY = topY + calloutHeight;
            pointerPath.moveTo(x, topY - pointRadius);
            pointerPath.lineTo(x - arrowWidth / 2f, topY + .5f);
            pointerPath.lineTo(x + arrowWidth / 2f, topY + .5f);
        }
        pointerPath.close();

        canvas.drawRoundRect(boxLeft, topY, boxRight, bottomY, pointRadius, pointRadius, boxPaint);
        canvas.drawPath(pointerPath, boxPaint);

        infoTextPaint.setColor(Color.WHITE);
        // The time line sits above the box center and the leader label below it, both starting
        // boxPaddingH in from the left.
        canvas.drawText(time, boxLeft + boxPaddingH, topY + calloutHeight / 2f - textHeight / 2f - boxPaddingV, infoTextPaint);
        canvas.drawText(nameStr, boxLeft + boxPaddingH, topY + calloutHeight / 2f + textHeight / 2f, infoTextPaint);

        infoTextPaint.setColor(0xFFF84442);
        // The economy number is drawn in red right after the label, offset by the label's measured
        // width.
        canvas.drawText(economicStr, boxLeft + boxPaddingH + economicNameWidth, topY + calloutHeight / 2f + textHeight / 2f, infoTextPaint);

        // 经济标识块
        pointPaint.setColor(0xFFF84442);
        pointPaint.setStrokeWidth(strokeWidth);
        pointPaint.setStyle(Paint.Style.FILL);
        // A small red rounded block, from boxPaddingV to 18dp in from the box's left edge and
        // straddling the center line, marks the economy line ahead of the text.
        float left = boxLeft + boxPaddingV;
        float top = topY + calloutHeight / 2f - dp(1.5f);
        float right = boxLeft + dp(18);
        float bottom = topY + calloutHeight / 2f + dp(2.5f);
        canvas.drawRoundRect(left, top, right, bottom, strokeWidth, strokeWidth, pointPaint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
        drawCurves(canvas);
        drawSelection(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size and padding are cached into fields that every draw pass reads, so drawing assumes a
        // completed measure.
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();
        contentLeft = paddingLeft;
        contentTop = paddingTop;
        contentRight = getMeasuredWidth() - paddingRight;
        contentBottom = getMeasuredHeight() - paddingBottom;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the initial press selects: the nearest point by X replaces any earlier selection,
        // or clears it when findNearestPoint returns null.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            selectedPoint = findNearestPoint(x);
            invalidate();
        }
        // Returns View's default handling, which is false for a view that is not clickable, so
        // later events of the gesture are then not delivered here.
        return super.onTouchEvent(event);
    }

    /**
     * 根据X轴查询最近的点
     *
     * @param touchX 点击X轴
     * @return 最近点
     */
    public final EconomicXp findNearestPoint(float touchX) {
        // Uses the X positions stored by drawCurves, so it gives meaningful results only after a
        // draw, and it expects X to rise along the list, that is, points sorted by timing.
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }
        EconomicXp first = dataList.get(0);
        EconomicXp last = dataList.get(dataList.size() - 1);
        float firstX = first.getX();
        float lastX = last.getX();
        // Touches left of the first point or right of the last clamp to that end point.
        if (touchX < firstX) {
            return first;
        }
        if (touchX > lastX) {
            return last;
        }
        // Finds the adjacent pair that encloses the touch and returns the closer point. With
        // points at 100 and 140, a touch at 125 returns the end point, while 120 is a tie and
        // returns the start.
        for (int i = 0; i < dataList.size() - 1; i++) {
            EconomicXp start = dataList.get(i);
            EconomicXp end = dataList.get(i + 1);
            float startX = start.getX();
            float endX = end.getX();
            if (touchX >= startX && touchX <= endX) {
                float distStart = touchX - startX;
                float distEnd = endX - touchX;
                return distStart <= distEnd ? start : end;
            }
        }
        // Reached only when no pair encloses the touch, which can happen when the stored X values
        // are not ascending.
        return null;
    }
}
