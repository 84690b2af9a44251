/*
 * Contract for a TreeNode that adjusts RectF bounds by a Matrix and draws onto a Canvas with a
 * Matrix and an alpha value.
 */
package com.app.mobile1;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public interface ChartRenderer2 extends TreeNode {

    void transformBounds(RectF bounds, Matrix matrix, boolean inverse);

    void drawWithMatrix(Canvas canvas, Matrix matrix, int alpha);
}
