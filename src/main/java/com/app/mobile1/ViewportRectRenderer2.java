/*
 * After the base renderer draws, overlays the chart's visible viewport as a rectangle. The
 * rectangle is a light translucent fill with an opaque outline 2 dp wide, in a color callers can
 * change.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import lecho.lib.hellocharts.model.Viewport;

public class ViewportRectRenderer2 extends ChartRenderer {
    public Paint paint = new Paint();

    public ViewportRectRenderer2(Context context, ChartData chart, ChartDataProvider dataProvider) {
        super(context, chart, dataProvider);

        paint.setAntiAlias(true);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(lecho.lib.hellocharts.util.ChartUtils.dp2px(density, 2));
    }

    public int getPaintColor() {
        return paint.getColor();
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Viewport mp = computator.getVisibleViewport();

        float left = computator.computeRawX(mp.left);
        float top = computator.computeRawY(mp.top);
        float right = computator.computeRawX(mp.right);
        float bottom = computator.computeRawY(mp.bottom);

        // Alpha 64 of 255 makes the fill about a quarter opaque; setAlpha leaves the RGB of the
        // chosen color untouched.
        paint.setAlpha(64);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(left, top, right, bottom, paint);

        paint.setStyle(Paint.Style.STROKE);
        // Alpha goes back to full, so the outline drawn over the fill at the same bounds is solid.
        paint.setAlpha(255);
        canvas.drawRect(left, top, right, bottom, paint);
    }
}
