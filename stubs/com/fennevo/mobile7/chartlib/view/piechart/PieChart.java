// Stand-in for the chart library's PieChart (chartlib), which no registry serves: a plain ring
// chart of the values it is given.
package com.fennevo.mobile7.chartlib.view.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.app.mobile1.RoseChartBean2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the chart library's pie chart: a ring whose slices follow the values given, each
 * in its own colour from arrColorRgb, over a ring of backColor.
 */
public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private List<RoseChartBean2> data = new ArrayList<>();
    private int[][] arrColorRgb = new int[0][];
    private int backColor = Color.LTGRAY;
    private int ringWidth = 20;
    private float startAngle;
    private boolean loading;
    private boolean showZeroPart;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    /** The stand-in draws no debug marks. */
    public void setDebug(boolean debug) {
    }

    /** With false, slices of value 0 are left out of the chart data. */
    public void setShowZeroPart(boolean showZeroPart) {
        this.showZeroPart = showZeroPart;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        invalidate();
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setArrColorRgb(int[][] arrColorRgb) {
        this.arrColorRgb = arrColorRgb;
        invalidate();
    }

    /**
     * Sets the slices in drawing order and works out each one's start and sweep angle.
     */
    public void setChartData(List<RoseChartBean2> list, Object extra) {
        data = new ArrayList<>();
        float total = 0;
        for (RoseChartBean2 bean : list) {
            if (bean.num > 0 || showZeroPart) {
                data.add(bean);
                total += bean.num;
            }
        }
        float angle = startAngle;
        for (RoseChartBean2 bean : data) {
            float sweep = total > 0 ? bean.num / total * 360f : 0;
            bean.setStartAngle(angle);
            bean.setSweepAngle(sweep);
            angle += sweep;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + ringWidth / 2f;
        float top = (getHeight() - size) / 2 + ringWidth / 2f;
        ring.set(left, top, left + size - ringWidth, top + size - ringWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setColor(backColor);
        canvas.drawArc(ring, 0, 360, false, paint);
        if (loading) return;
        for (int i = 0; i < data.size(); i++) {
            RoseChartBean2 bean = data.get(i);
            if (arrColorRgb.length > 0) {
                int[] rgb = arrColorRgb[i % arrColorRgb.length];
                paint.setColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
            }
            canvas.drawArc(ring, bean.getStartAngle(), bean.getSweepAngle(), false, paint);
        }
    }
}
