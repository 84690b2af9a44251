/*
 * Fills its bounds with fillColor in one of three shapes chosen by mode. Mode 1 gives a left piece
 * with a slanted right edge, mode 2 a right piece with a slanted left edge, and any other value
 * the full rectangle. Paths are rebuilt from the current size on every draw.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.DimenRes;

public class PercentView extends View {

    public Paint fillPaint = new Paint();

    public int mode;

    /**
     * Opaque red until a caller sets another colour.
     */
    public int fillColor = 0xFFFF0000;

    public PercentView(Context context) {
        super(context);

        initPaint();
    }

    public PercentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initPaint();
    }

    public PercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaint();
    }

    private Path getCenerPath() {
        Path path = new Path();
        int width = getWidth();
        int height = getHeight();

        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.close();

        return path;
    }

    private Path getLeftPath() {
        Path path = new Path();

        int width = getWidth();
        int height = getHeight();
        // Both dimensions are truncated to whole pixels. The right edge runs from width - dp_3 -
        // dp_0_5 at the top to width - dp_0_5 at the bottom.
        int dp_3 = (int) getResources().getDimension(DimenRes.dp_3);
        int dp_0_5 = (int) getResources().getDimension(DimenRes.dp_0_5);

        path.moveTo(0, 0);
        path.lineTo(width - dp_3 - dp_0_5, 0);
        path.lineTo(width - dp_0_5, height);
        path.lineTo(0, height);
        path.close();

        return path;
    }

    private Path getRightPath() {
        Path path = new Path();

        int width = getWidth();
        int height = getHeight();

        int dp_3 = (int) getResources().getDimension(DimenRes.dp_3);
        int dp_0_5 = (int) getResources().getDimension(DimenRes.dp_0_5);

        // This left edge leans the same way as getLeftPath's right edge. Placed directly after a
        // mode 1 view of equal width, as in PercentLayout, the two pieces leave a parallel gap of
        // dp_3 + 2 * dp_0_5 at both top and bottom.
        path.moveTo(dp_0_5, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        path.lineTo(dp_3 + dp_0_5, height);
        path.close();

        return path;
    }

    public final void initPaint() {
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        fillPaint.setColor(fillColor);

        Path path = null;
        if (mode == 1) {
            path = getLeftPath();
        } else if (mode == 2) {
            path = getRightPath();
        } else {
            path = getCenerPath();
        }

        if (path != null && canvas != null) {
            canvas.drawPath(path, fillPaint);
        }
    }
}
