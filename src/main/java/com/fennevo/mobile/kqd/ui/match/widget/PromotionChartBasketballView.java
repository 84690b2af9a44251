package com.fennevo.mobile.kqd.ui.match.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.BasketballPromotionEntity;

import java.util.List;

/**
 * Play-off bracket of a basketball league: one column per round from left to right, the series of
 * a round spread evenly down its column, and each pair of series joined to the series of the next
 * round that they lead to.
 */
public class PromotionChartBasketballView extends View {

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] countPerRound = new int[0];
    private int chartWidth;
    private int chartHeight;

    public PromotionChartBasketballView(Context context) {
        this(context, null);
    }

    public PromotionChartBasketballView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setColor(Color.parseColor("#EEF2F8"));
        linePaint.setColor(Color.parseColor("#9BA7BD"));
        linePaint.setStrokeWidth(2f);
    }

    public void setChartSize(int width, int height) {
        chartWidth = width;
        chartHeight = height;
    }

    /**
     * round is the number of rounds; entries of other rounds are left out.
     */
    public void setData(List<BasketballPromotionEntity> list, int round) {
        countPerRound = new int[Math.max(0, round)];
        if (list != null) {
            for (BasketballPromotionEntity entity : list) {
                Integer order = entity.getRoundOrder();
                if (order != null && order >= 1 && order <= round) {
                    countPerRound[order - 1]++;
                }
            }
        }
        invalidate();
    }

    private float centerY(int round, int index) {
        float slot = (float) chartHeight / countPerRound[round];
        return slot * index + slot / 2;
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
        if (countPerRound.length == 0) {
            return;
        }
        float columnWidth = (float) chartWidth / countPerRound.length;
        for (int r = 0; r < countPerRound.length; r++) {
            if (countPerRound[r] == 0) {
                continue;
            }
            float left = columnWidth * r + columnWidth * 0.1f;
            float right = left + columnWidth * 0.7f;
            float boxHeight = Math.min(columnWidth / 3, (float) chartHeight / countPerRound[r] * 0.6f);
            for (int i = 0; i < countPerRound[r]; i++) {
                float y = centerY(r, i);
                canvas.drawRoundRect(new RectF(left, y - boxHeight / 2, right, y + boxHeight / 2), 8f, 8f, boxPaint);
                boolean hasNext = r + 1 < countPerRound.length && i / 2 < countPerRound[r + 1];
                if (hasNext) {
                    float nextY = centerY(r + 1, i / 2);
                    float middleX = right + columnWidth * 0.2f;
                    canvas.drawLine(right, y, middleX, y, linePaint);
                    canvas.drawLine(middleX, y, middleX, nextY, linePaint);
                    canvas.drawLine(middleX, nextY, right + columnWidth * 0.4f, nextY, linePaint);
                }
            }
        }
    }
}
