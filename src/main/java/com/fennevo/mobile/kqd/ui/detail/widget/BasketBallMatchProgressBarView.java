/*
 * Draws a fixed, non-data-driven match-progress graphic entirely in onDraw. It places two scaled
 * icons, a grid of four rows of four 70dp cells centred on the view's vertical middle, minute
 * labels under the grid, scale labels to its right, and two filled shapes above and below the
 * centre line. Every coordinate is a hard-coded dp value converted per frame. init runs once from
 * the constructor to build the paints and decode the bitmaps. onDraw then reuses the rect and path
 * fields instead of allocating per frame.
 */
package com.fennevo.mobile.kqd.ui.detail.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.app.mobile1.DrawableIds6;

public class BasketBallMatchProgressBarView extends View {
    public Paint rectPaint;
    public Paint textPaint;
    public Paint bitmapPaint;
    public Paint pathPaint;

    public Bitmap ballBitmap;
    public Bitmap leftIconBitmap;
    public Bitmap rightIconBitmap;

    public BasketBallMatchProgressBarView(Context context) {
        this(context, null);
    }

    public BasketBallMatchProgressBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasketBallMatchProgressBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Adds 0.5 to the scaled value but returns the float unrounded, so each result carries an
     * extra half pixel: at density 2, dpToPx(40) is 80.5 and dpToPx(71) is 142.5.
     */
    public final float dpToPx(float dp) {
        return (getResources().getDisplayMetrics().density * dp) + 0.5f;
    }

    /**
     * Decodes the same icon resource once and passes it through two separate scaleBitmap calls,
     * giving each side its own 20dp-square bitmap.
     */
    public final void init() {
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStrokeWidth(dpToPx(2));
        rectPaint.setColor(Color.RED);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setAntiAlias(true);
        // Uses scaledDensity, so this text follows the user's font-size setting, while all dp
        // geometry does not.
        textPaint.setTextSize(spToPx(9));
        textPaint.setTextAlign(Paint.Align.CENTER);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        ballBitmap = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_progress_ball);

        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), DrawableIds6.ic_progress_icon);
        leftIconBitmap = scaleBitmap(bitmap, dpToPx(20), dpToPx(20));
        rightIconBitmap = scaleBitmap(bitmap, dpToPx(20), dpToPx(20));

        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);
    }

    /**
     * Scales each axis independently, so the aspect ratio is not kept. For example, a 40x40 source
     * asked for 41x41 px gets a scale of 1.025 on both axes through the Matrix passed to
     * createBitmap.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap, float dstWidth, float dstHeight) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaleX = dstWidth / bitmapWidth;
        float scaleY = dstHeight / bitmapHeight;
        matrix.postScale(scaleX, scaleY);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);

        return bitmap;
    }

    /**
     * Unlike dpToPx, no half-pixel offset is added here.
     */
    public final float spToPx(float sp) {
        return (getResources().getDisplayMetrics().scaledDensity * sp);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // After this translate, negative y is above the middle of the view and positive y is below
        // it; the whole grid is laid out around y = 0.
        canvas.translate(0, getHeight() / 2);

        //绘制左右两侧的icon
        canvas.drawBitmap(leftIconBitmap, leftIconBitmap.getWidth() / 2, -leftIconBitmap.getHeight() * 3 / 2, bitmapPaint);
        // With h the scaled icon height, the first icon spans y from -1.5h to -0.5h and this one
        // spans 0.5h to 1.5h. The two stack vertically with an h-tall gap around the centre line,
        // both starting at x = half the icon width.
        canvas.drawBitmap(rightIconBitmap, rightIconBitmap.getWidth() / 2, rightIconBitmap.getHeight() / 2, bitmapPaint);

        //绘制矩形框
        rectPaint.setColor(Color.parseColor("#F1E8DE"));
        // This row spans -16dp to 0. The offsets cancel exactly: -(16d+0.5) + (16d+0.5) = 0.
        float left = dpToPx(40);
        float top = -dpToPx(16);

        float right = left + dpToPx(70);
        float bottom = -dpToPx(16) + dpToPx(16);

        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;

        // Only left and right change inside the loop, so all four cells share this row's top and
        // bottom. At density 2 the lefts are 80.5, 223, 365.5 and 508, and each right is left +
        // 140.5. That leaves a 2px gap between cells.
        for (int i = 0; i < 4; i++) {
            canvas.drawRect(rect, rectPaint);

            left = left + dpToPx(71);
            right = left + dpToPx(70);

            rect.left = left;
            rect.right = right;
        }

        // This row sits directly above the first one, from -32dp to -16dp. The four rows stack as
        // -32..-16, -16..0, 0..16 and 16..32dp.
        left = dpToPx(40);
        top = dpToPx(16) * -2.0f;
        right = left + dpToPx(70);
        bottom = -dpToPx(16);

        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;

        rectPaint.setColor(Color.parseColor("#faf0e6"));

        for (int i = 0; i < 4; i++) {
            canvas.drawRect(rect, rectPaint);

            left = left + dpToPx(71);
            right = left + dpToPx(70);

            rect.left = left;
            rect.right = right;
        }

        // This is the third row, from the centre line down 16dp.
        rectPaint.setColor(Color.parseColor("#f0f0f0"));
        left = dpToPx(40);
        right = left + dpToPx(70);

        top = dpToPx(16) - dpToPx(16);
        bottom = top + dpToPx(16);

        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;

        for (int i = 0; i < 4; i++) {
            canvas.drawRect(rect, rectPaint);

            left = left + dpToPx(71);
            right = left + dpToPx(70);

            rect.left = left;
            rect.right = right;
        }

        // This is the fourth row, 16dp to 32dp below centre. Its bottom is reused for the minute
        // labels.
        left = dpToPx(40);
        top = dpToPx(16);
        right = left + dpToPx(70);
        bottom = top + dpToPx(16);

        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;

        rectPaint.setColor(Color.parseColor("#f9f9f9"));

        for (int i = 0; i < 4; i++) {
            canvas.drawRect(rect, rectPaint);

            left = left + dpToPx(71);
            right = left + dpToPx(70);

            rect.left = left;
            rect.right = right;
        }


        //绘制下边的文字
        String[] texts = new String[]{"0", "12'", "24'", "36'", "FT"};
        // The five labels sit on the cell boundaries at 40dp + i·71dp, so "FT" lands at about
        // 324dp, the end of the fourth cell. Their baseline is 12dp below the fourth row's bottom.
        for (int i = 0; i < 5; i++) {
            canvas.drawText(texts[i], dpToPx(40) + dpToPx(71) * i, bottom + dpToPx(12), textPaint);
        }

        //绘制右侧的文字
        textPaint.setTextAlign(Paint.Align.LEFT);
        // This alignment change stays on textPaint after this frame. The three scale labels start
        // just right of the grid's end, on baselines at -16dp, 0 and +16dp.
        canvas.drawText("20", dpToPx(40) + dpToPx(288), -dpToPx(16), textPaint);

        canvas.drawText("0", dpToPx(40) + dpToPx(288), 0, textPaint);
        canvas.drawText("20", dpToPx(40) + dpToPx(288), dpToPx(16), textPaint);

        // Raised 38dp, above the grid's top edge at -32dp.
        canvas.drawText("40'", dpToPx(40) + dpToPx(280), -dpToPx(38), textPaint);

        //绘制折线图
        float startX = dpToPx(40);

        // The points trace a hump above the centre line, peaking 12dp up at x + 30dp. close()
        // returns along y = 0 to the start. pathPaint keeps the default fill style, so the shape
        // is filled.
        path.moveTo(startX, 0);
        path.lineTo(startX + dpToPx(20), -dpToPx(8));
        path.lineTo(startX + dpToPx(30), -dpToPx(12));
        path.lineTo(startX + dpToPx(40), -dpToPx(10));
        path.lineTo(startX + dpToPx(60), -dpToPx(0));

        path.close();

        pathPaint.setColor(Color.parseColor("#5697fd"));
        canvas.drawPath(path, pathPaint);

        // A fresh Path is needed here because the first path still holds the blue shape. Reusing
        // it would repaint that shape in red together with the new one.
        path = new Path();

        // This dip below the centre line starts where the blue shape ends, at x + 60dp, and
        // reaches 12dp down.
        path.moveTo(startX + dpToPx(60), 0);
        path.lineTo(startX + dpToPx(70), dpToPx(12));
        path.lineTo(startX + dpToPx(80), dpToPx(10));
        path.lineTo(startX + dpToPx(90), 0);

        path.close();

        pathPaint.setColor(Color.parseColor("#e47271"));
        canvas.drawPath(path, pathPaint);
    }

    /**
     * Shared scratch rectangle, overwritten before every drawRect in onDraw.
     */
    public RectF rect = new RectF();
    /**
     * Reassigned inside onDraw, so after a draw it holds the second shape.
     */
    public Path path = new Path();
}
