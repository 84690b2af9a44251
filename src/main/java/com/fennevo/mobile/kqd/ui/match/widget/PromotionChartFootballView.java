package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.FootballPromotionEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Knockout tree of a football cup. The node with parentId 0 is the final; each node's children
 * are the ties that lead to it, ordered by id. Rounds run from left to right by roundOrder, and a
 * node sits level with the middle of its children.
 */
public class PromotionChartFootballView extends View {

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Map<Integer, List<FootballPromotionEntity>> children = new HashMap<>();
    private final Map<FootballPromotionEntity, Float> centerY = new HashMap<>();
    private FootballPromotionEntity rootNode;
    private int chartWidth;
    private int chartHeight;
    private int maxRound;
    private int maxRow;

    public PromotionChartFootballView(Context context) {
        this(context, null);
    }

    public PromotionChartFootballView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setColor(Color.parseColor("#EEF2F8"));
        linePaint.setColor(Color.parseColor("#9BA7BD"));
        linePaint.setStrokeWidth(2f);
    }

    public void setChartSize(int width, int height) {
        chartWidth = width;
        chartHeight = height;
    }

    public FootballPromotionEntity getRootNode() {
        return rootNode;
    }

    public void setPromotionData(List<FootballPromotionEntity> list, int maxRow) {
        this.maxRow = Math.max(1, maxRow);
        children.clear();
        centerY.clear();
        rootNode = null;
        maxRound = 1;
        if (list != null) {
            for (FootballPromotionEntity entity : list) {
                if (entity.getParentId() == 0) {
                    rootNode = entity;
                } else {
                    List<FootballPromotionEntity> siblings = children.get(entity.getParentId());
                    if (siblings == null) {
                        siblings = new ArrayList<>();
                        children.put(entity.getParentId(), siblings);
                    }
                    siblings.add(entity);
                }
                maxRound = Math.max(maxRound, entity.getRoundOrder());
            }
        }
        for (List<FootballPromotionEntity> siblings : children.values()) {
            Collections.sort(siblings);
        }
        if (rootNode != null) {
            place(rootNode, new float[]{0});
        }
        invalidate();
    }

    /**
     * Leaves take the next free row; a parent takes the middle of its children.
     */
    private float place(FootballPromotionEntity node, float[] nextRow) {
        List<FootballPromotionEntity> kids = children.get(node.getId());
        float rowHeight = (float) chartHeight / maxRow;
        float y;
        if (kids == null || kids.isEmpty()) {
            y = rowHeight * nextRow[0] + rowHeight / 2;
            nextRow[0]++;
        } else {
            float sum = 0;
            for (FootballPromotionEntity kid : kids) {
                sum += place(kid, nextRow);
            }
            y = sum / kids.size();
        }
        centerY.put(node, y);
        return y;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (chartWidth > 0 && chartHeight > 0) {
            setMeasuredDimension(chartWidth, chartHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float columnWidth = (float) chartWidth / maxRound;
        float boxHeight = Math.min(columnWidth / 3, (float) chartHeight / maxRow * 0.6f);
        for (Map.Entry<FootballPromotionEntity, Float> entry : centerY.entrySet()) {
            FootballPromotionEntity node = entry.getKey();
            float left = columnWidth * (node.getRoundOrder() - 1) + columnWidth * 0.1f;
            float right = left + columnWidth * 0.7f;
            float y = entry.getValue();
            canvas.drawRoundRect(new RectF(left, y - boxHeight / 2, right, y + boxHeight / 2), 8f, 8f, boxPaint);
            Float parentY = null;
            for (Map.Entry<FootballPromotionEntity, Float> other : centerY.entrySet()) {
                if (other.getKey().getId() == node.getParentId()) {
                    parentY = other.getValue();
                }
            }
            if (parentY != null) {
                float middleX = right + columnWidth * 0.2f;
                canvas.drawLine(right, y, middleX, y, linePaint);
                canvas.drawLine(middleX, y, middleX, parentY, linePaint);
                canvas.drawLine(middleX, parentY, right + columnWidth * 0.4f, parentY, linePaint);
            }
        }
    }
}
