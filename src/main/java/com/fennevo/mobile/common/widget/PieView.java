/*
 * Draws a pie chart of TouchParams items. setData stores the list and runs layoutSlices.
 * layoutSlices turns each item's getOffsetX value into a share of the total, stored with
 * setOffsetY, and a sweep in degrees, stored with setVelocity. When randomColor is set, it also
 * writes a palette color through setOrientation. onDraw reads those values back and paints
 * consecutive filled wedges from startAngle around the view centre, using the size cached by
 * onSizeChanged. startAngle and randomColor come from XML attributes at construction and can be
 * changed later by setters.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.StyleableRes;
import com.app.mobile1.TouchParams;

import java.util.ArrayList;

public class PieView extends View {

    /**
     * Palette for randomColor. Slice i takes colors[i % colors.length], so with nine entries the
     * tenth slice (i = 9) reuses the first color.
     */
    public int[] colors = new int[]{0xFFCCFF00, 0xFF6495ED, 0xFFE32636, 0xFF800000, 0xFF808000,
            0xFFFF8C69, 0xFF808080,
            0xFFE6B800, 0xFF7CFC00};

    public float startAngle = 0;
    public int width;
    public int height;
    public Paint paint = new Paint();
    public boolean randomColor = true;
    public ArrayList<TouchParams> data;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public final void layoutSlices(ArrayList<TouchParams> list) {
        if (list == null || list.size() == 0)
            return;
        // Two passes are needed because each share depends on the full total. For values 1 and 3
        // the sum is 4, giving shares 0.25 and 0.75 and sweeps of 90 and 270 degrees. A zero total
        // makes the float division yield NaN or infinity for every slice.
        float sum = 0.0F;
        for (int i = 0; i < list.size(); i++) {
            final TouchParams bean = list.get(i);
            sum += bean.getOffsetX();
            if (randomColor) {
                bean.setOrientation(colors[i % colors.length]);
            }
        }
        for (int i = 0; i < list.size(); i++) {
            final TouchParams bean = list.get(i);
            float per = bean.getOffsetX() / sum;
            bean.setOffsetY(per);
            bean.setVelocity(per * 360);
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        try {
            TypedArray attr = context.obtainStyledAttributes(attrs,
                    StyleableRes.PieView, defStyle, 0);

            startAngle = attr.getInt(StyleableRes.PieView_startAngle, 0);
            randomColor = attr.getBoolean(StyleableRes.PieView_isRandomColor, true);

            attr.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (data == null)
            return;

        float start = startAngle;

        // Halving is integer division. A 300 x 201 view moves the origin to (150, 100), and the
        // radius is halved before scaling, so a minimum side of 201 gives 100 * 0.8 = 80.
        canvas.translate(width / 2, height / 2);
        float r = (float) (Math.min(width, height) / 2 * 0.8);
        RectF rect = new RectF(-r, -r, r, r);

        for (int i = 0; i < data.size(); i++) {
            final TouchParams pie = data.get(i);
            paint.setColor(pie.getOrientation());
            // Canvas arcs start at the 3 o'clock position and sweep clockwise in degrees. Each
            // wedge begins where the previous one ended, so together the sweeps cover 360 degrees.
            canvas.drawArc(rect, start, pie.getVelocity(), true, paint);
            start += pie.getVelocity();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    public void setData(ArrayList<TouchParams> data) {
        this.data = data;
        layoutSlices(data);
        invalidate();
    }

    public void setRandomColor(boolean isRandom) {
        // Only consulted inside layoutSlices, so a change takes effect at the next setData.
        randomColor = isRandom;
    }

    public void setStartAngle(int StartAngle) {
        startAngle = StartAngle;
        invalidate();
    }
}
