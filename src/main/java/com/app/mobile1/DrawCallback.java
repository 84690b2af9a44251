/*
 * Callback contract for drawing a bitmap onto a canvas and updating target bounds.
 */
package com.app.mobile1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public interface DrawCallback {
    void drawBitmap(Canvas canvas, Paint paint, Bitmap bitmap);
    void updateBounds(Rect targetRect);
}
