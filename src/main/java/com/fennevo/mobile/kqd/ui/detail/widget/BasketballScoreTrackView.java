/*
 * Draws a score-difference chart. Horizontal grid lines sit above and below a zero axis with
 * magnitude labels, and vertical dividers split the chart into one column per period, labelled
 * underneath. Each data entry is a thin bar in its column. setData chooses 3 or 5 grid levels from
 * the larger maximum lead, groups entries by status name into groupedDiffs, and picks the column
 * labels. onDraw must call drawAxis before drawBars. drawAxis moves the canvas origin to the
 * vertical centre and recomputes columnWidth, and drawBars relies on both.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.BasketballScoreDiff;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BasketballScoreTrackView extends View {
    public Paint gridPaint;
    public Paint barPaint;

    public Paint labelPaint;

    /**
     * Scratch rectangle reused to measure each label's height for vertical centring.
     */
    public Rect textBounds = new Rect();

    /**
     * Both gradients run from y = 0 to 25 × 3.4dp, the height of a fully clamped bar.
     */
    public LinearGradient positiveGradient;
    public LinearGradient negativeGradient;

    public BasketballScoreTrackView(Context context) {
        this(context, null);
    }

    public BasketballScoreTrackView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasketballScoreTrackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final float dpToPx(float dp) {
        return (getResources().getDisplayMetrics().density * dp) + 0.5f;
    }

    /**
     * The number of grid lines below zero. drawAxis reads gridLabels.get(i) for every i below
     * this, so it must not exceed gridLabels.size(); init and setData keep the two equal.
     */
    public int gridLineCount = 3;
    /**
     * Placeholder; init replaces it with dpToPx(18).
     */
    public float gridSpacing = 18;

    /**
     * drawAxis reads periodLabels.get(i) for every i below this, so it must not exceed
     * periodLabels.size().
     */
    public int periodCount = 4;
    public float columnWidth = 70;

    public List<String> gridLabels = new ArrayList<>();

    public List<String> periodLabels = new ArrayList<>();

    public float barWidth = 3;

    public RectF barRect = new RectF();

    public RectF flippedRect = new RectF();

    /**
     * Recomputes columnWidth from the current width on every draw. Example at density 2 with width
     * 1000px: (1000 - 80.5)/4 = 229.875px. The translate is never undone, so drawBars draws
     * relative to the zero axis.
     */
    public final void drawAxis(Canvas canvas) {
        columnWidth = (getWidth() - dpToPx(40)) / periodCount;
        canvas.translate(0, getHeight() / 2);

        //绘制x轴和y轴

        float left = dpToPx(30);
        float y = 0;
        float right = getWidth() - dpToPx(10);

        labelPaint.getTextBounds("0", 0, 1, textBounds);
        float x1 = dpToPx(15);
        // labelPaint is centre-aligned, so the label is centred on x = 15dp. Adding half the text
        // height puts its middle on the line.
        canvas.drawText("0", x1, textBounds.height() / 2, labelPaint);

        canvas.drawLine(left, y, right, y, gridPaint);

        // Lines below zero sit at (i+1)·spacing and take gridLabels[i]. With three labels at 18dp
        // spacing, "5", "10" and "15" sit at 18, 36 and 54dp.
        for (int i = 0; i < gridLineCount; i++) {
            y += gridSpacing;
            canvas.drawLine(left, y, right, y, gridPaint);

            String label = gridLabels.get(i);
            labelPaint.getTextBounds(label, 0, label.length(), textBounds);
            canvas.drawText(label, x1, y + textBounds.height() / 2, labelPaint);
        }

        y = 0;
        // Above zero, only count - 1 lines are drawn, with the same labels mirrored upward.
        for (int i = 0; i < gridLineCount - 1; i++) {
            y -= gridSpacing;
            canvas.drawLine(left, y, right, y, gridPaint);

            String label = gridLabels.get(i);
            labelPaint.getTextBounds(label, 0, label.length(), textBounds);
            canvas.drawText(gridLabels.get(i), x1, y + textBounds.height() / 2, labelPaint);
        }

        // The top label goes one spacing above the last drawn line, with no line of its own. That
        // point matches the -dy end of the dividers. With three labels, "15" sits at -54dp.
        canvas.drawText(gridLabels.get(gridLineCount - 1), x1, y - gridSpacing, labelPaint);


        float startX = left;
        // Each divider spans from the top label down to the bottom grid line.
        float dy = gridLineCount * gridSpacing;

        for (int i = 0; i < periodCount; i++) {
            // Only each column's left edge gets a divider, starting at 30dp.
            canvas.drawLine(startX, -dy, startX, dy, gridPaint);

            startX += columnWidth;

            String label = periodLabels.get(i);
            labelPaint.getTextBounds(label, 0, label.length(), textBounds);
            // startX has already moved to the column's right edge, so the label centres in the
            // column, 6dp plus its height below the lowest line.
            canvas.drawText(label, startX - columnWidth / 2, dy + dpToPx(6) + textBounds.height(), labelPaint);
        }
    }

    /**
     * Each group fills one column. A bar's width is min(3dp, columnWidth / entries in the group),
     * and left advances by that width before each bar. So a group's first bar starts one width
     * past the column start. After a group, left resets to 30dp - barWidth + (i+1)·columnWidth.
     * The next group's first bar, if it gets the full 3dp, therefore starts exactly at that
     * column's edge.
     */
    public final void drawBars(Canvas canvas) {
        float top = dpToPx(30);
        float left = dpToPx(30);
        float right = left + barWidth;

        barRect.left = left;
        barRect.top = top;
        barRect.right = right;
        // Every bar grows from the zero axis, and only top changes per entry.
        barRect.bottom = 0;

        for (int i = 0; i < groupedDiffs.size(); i++) {
            List<BasketballScoreDiff.ScoreDiff> scoreDiffs = groupedDiffs.get(i);

            for (int j = 0; j < scoreDiffs.size(); j++) {
                float width = dpToPx(3);

                int scoreDiff = scoreDiffs.get(j).getDiff();
                int nums = scoreDiffs.size();
                // Example: a 200px column with 100 entries gives 2px, below 3dp (6.5px at density
                // 2), so each bar is 2px wide.
                if (nums > 0 && (columnWidth / nums) < width) {
                    width = columnWidth / nums;
                }

                left = left + width;
                right = left + width;

                barRect.left = left;
                barRect.right = right;

                // The clamp to ±25 caps a bar at 85dp, the gradient length. That fits inside the
                // five-level grid of 5 × 18dp = 90dp.
                if (scoreDiff >= 25) {
                    scoreDiff = 25;
                }

                if (scoreDiff <= -25) {
                    scoreDiff = -25;
                }

                // In canvas coordinates y grows downward, so a positive difference draws below the
                // zero axis and a negative one above it. A zero difference gives a zero-height
                // rect in the else branch.
                top = scoreDiff * dpToPx(3.4f);

                barRect.top = top;

                if (top > 0) {
                    barPaint.setShader(positiveGradient);

                    //进行翻转
                    flippedRect.left = barRect.left;
                    // Swaps top and bottom so the rect is ordered top below bottom: 0 to top.
                    flippedRect.top = barRect.bottom;
                    flippedRect.right = barRect.right;
                    flippedRect.bottom = barRect.top;

                    canvas.drawRect(flippedRect, barPaint);
                } else {
                    barPaint.setShader(negativeGradient);
                    // Drawn without a flip, from top to bottom = 0. Together with the gradients'
                    // MIRROR mode, y = -85dp maps to the same colour as +85dp. Bars on both sides
                    // start at their gradient's first colour at the axis.
                    canvas.drawRect(barRect, barPaint);
                }
            }

            left = dpToPx(30) - barWidth + (i + 1) * columnWidth;
        }
    }

    /**
     * The defaults give 3 grid labels and 4 period labels, matching the initial gridLineCount and
     * periodCount. The chart can therefore draw before any setData call.
     */
    public final void init() {
        gridSpacing = dpToPx(18);
        columnWidth = dpToPx(70);
        barWidth = dpToPx(3);

        gridLabels.add("5");
        gridLabels.add("10");
        gridLabels.add("15");

        periodLabels.add("第一节");
        periodLabels.add("第二节");
        periodLabels.add("第三节");
        periodLabels.add("第四节");

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(dpToPx(1));
        gridPaint.setColor(Color.parseColor("#e9eaeb"));

        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStrokeWidth(dpToPx(1));

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(dpToPx(10));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setColor(Color.parseColor("#999999"));

        negativeGradient = new LinearGradient(0, 0, 0, 25 * dpToPx(3.4f), Color.parseColor("#ffd1a1"),
                Color.parseColor("#e8af73"), Shader.TileMode.MIRROR);
        positiveGradient = new LinearGradient(0, 0, 0, 25 * dpToPx(3.4f), Color.parseColor("#bcbcff"),
                Color.parseColor("#6969f1"), Shader.TileMode.MIRROR);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawAxis goes first because it moves the origin and sets columnWidth for drawBars.
        drawAxis(canvas);
        drawBars(canvas);
    }

    public List<BasketballScoreDiff.ScoreDiff> scoreDiffs = new ArrayList<>();

    /**
     * One list per distinct status name in first-seen order; each becomes one column of bars.
     */
    public List<List<BasketballScoreDiff.ScoreDiff>> groupedDiffs = new ArrayList<>();

    /**
     * The first run for a status is stored as a new list. Later runs with the same status are
     * appended to it.
     */
    private static void addGroup(Map<String, List<BasketballScoreDiff.ScoreDiff>> map, String status,
                                 List<BasketballScoreDiff.ScoreDiff> run) {
        List<BasketballScoreDiff.ScoreDiff> group = map.get(status);
        if (group == null) {
            map.put(status, new ArrayList<>(run));
        } else {
            group.addAll(run);
        }
    }

    /**
     * Rebuilds labels and groups, then invalidates on every path. The groups always come from the
     * data, while the column labels may be replaced by fixed ones (below). Example: type 2 with
     * two statuses gets two fixed half labels over two groups.
     */
    public void setData(BasketballScoreDiff scoreDiff) {
        int periodType = scoreDiff.getPeriodType();

        // When the larger lead exceeds 15, five levels up to 25 are used, so the axis reaches the
        // ±25 bar clamp.
        int maxLead = Math.max(scoreDiff.getMaxLeadHost(), scoreDiff.getMaxLeadGuest());

        gridLabels.clear();
        if (maxLead > 15) {
            gridLabels.add("5");
            gridLabels.add("10");
            gridLabels.add("15");
            gridLabels.add("20");
            gridLabels.add("25");
        } else {
            gridLabels.add("5");
            gridLabels.add("10");
            gridLabels.add("15");
        }

        // Keeps the line count equal to the label count, as drawAxis requires.
        gridLineCount = gridLabels.size();

        scoreDiffs = scoreDiff.getList();

        if (groupedDiffs != null && !groupedDiffs.isEmpty()) {
            groupedDiffs.clear();
        }

        //按状态名称进行分组
        if (scoreDiffs.size() > 0) {
            // Consecutive runs of one status form one group. LinkedHashMap keeps the first-seen
            // order, and a status that comes back is appended to its earlier group: A,A,B,A
            // yields A→[A,A,A], B→[B].
            Map<String, List<BasketballScoreDiff.ScoreDiff>> scoreDiffMap = new LinkedHashMap<>();
            List<BasketballScoreDiff.ScoreDiff> list = new ArrayList<>();

            // Only the first entry's status is used, to seed the first run.
            BasketballScoreDiff.ScoreDiff before = scoreDiffs.get(0);
            String startStatus = before.getStatusName();
            final int length = scoreDiffs.size();
            for (int i = 0; i < length; i++) {
                BasketballScoreDiff.ScoreDiff itemScoreDiff = scoreDiffs.get(i);
                String nextStatus = itemScoreDiff.getStatusName();
                if (!startStatus.equals(nextStatus)) {
                    // Copied because list is cleared and reused. The final run is copied the same
                    // way.
                    addGroup(scoreDiffMap, startStatus, list);
                    list.clear();

                    startStatus = nextStatus;
                }
                list.add(itemScoreDiff);
            }
            addGroup(scoreDiffMap, startStatus, list);

            // Map keys are already distinct, so the labels become the status names in first-seen
            // order.
            periodLabels.clear();

            if (!scoreDiffMap.isEmpty()) {
                for (Map.Entry<String, List<BasketballScoreDiff.ScoreDiff>> item : scoreDiffMap.entrySet()) {
                    groupedDiffs.add(item.getValue());

                    String key = item.getKey();
                    if (!periodLabels.contains(key)) {
                        periodLabels.add(key);
                    }
                }
            }

            int labelSize = periodLabels.size();
            // Type 2 keeps the status names only with more than two groups; otherwise it uses the
            // two fixed half labels.
            if (periodType == 2) {
                if (labelSize > 2) {
                    periodCount = periodLabels.size();
                    invalidate();
                    return;
                } else {
                    periodLabels.clear();
                    periodLabels.add("上半场");
                    periodLabels.add("下半场");

                    periodCount = periodLabels.size();
                    invalidate();
                    return;
                }
            } else {
                // Other types keep the status names only with more than four groups. Four or fewer
                // fall through to the four fixed labels. With three groups there are then four
                // columns, and bars fill the first three.
                if (labelSize > 4) {
                    periodCount = periodLabels.size();
                    invalidate();
                    return;
                }
            }

        } else {
            // With no entries, type 2 gets the two half labels; any other type falls through to
            // four.
            if (periodType == 2) {
                periodLabels.clear();
                periodLabels.add("上半场");
                periodLabels.add("下半场");

                periodCount = periodLabels.size();
                invalidate();
                return;
            }
        }


        // Shared fallback: four fixed period labels.
        periodLabels.clear();
        periodLabels.add("第一节");
        periodLabels.add("第二节");
        periodLabels.add("第三节");
        periodLabels.add("第四节");

        periodCount = periodLabels.size();
        invalidate();
    }
}
