/*
 * Draws a fixed football match timeline. It shows two side icons, six light blue blocks above the
 * horizontal centre line and six light red blocks below it, seven minute labels with tick lines,
 * two event icons and two filled trend shapes. The constructor prepares the paints and bitmaps
 * once through initPaints, and onDraw only reads them. onDraw first moves the origin to the left
 * edge at half the view height, then lays out every column from a 40dp left margin in 48dp steps.
 * No data comes in: every position, label and shape is a constant.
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

public class FootballMatchTimeLineView extends View {

    public Bitmap centerIcon;
    public Bitmap topIcon;
    public Bitmap bottomIcon;
    public Paint rectPaint;
    public Paint textPaint;
    public Paint bitmapPaint;
    public Paint pathPaint;
    public RectF rect = new RectF();
    public Path path = new Path();

    public FootballMatchTimeLineView(Context context) {
        this(context, null);
    }

    public FootballMatchTimeLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballMatchTimeLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Adds 0.5 after scaling but returns a float, so every caller gets half a pixel more than the
     * exact value; for example 2dp at density 3 gives 6.5.
     */
    public final float dpToPx(float dp) {
        return (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void initPaints() {
        //条纹
        rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStrokeWidth(dpToPx(2));
        //文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(spToPx(9));
        //图标
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        //路径
        pathPaint = new Paint();
        pathPaint.setAntiAlias(true);

        // The side bitmap is decoded once and scaled twice, so the top and bottom icons are
        // separate 20dp by 20dp bitmaps.
        centerIcon = BitmapFactory.decodeResource(getResources(), DrawableIds6.timelineEventIcon);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), DrawableIds6.timelineSideIcon);
        topIcon = scaleBitmap(bitmap, dpToPx(20), dpToPx(20));
        bottomIcon = scaleBitmap(bitmap, dpToPx(20), dpToPx(20));
    }

    /**
     * Builds a new bitmap of exactly width by height using separate x and y factors in a Matrix,
     * with filtering on. For example, a 60x40 source scaled to 20x20 uses factors 0.333 and 0.5.
     */
    public final Bitmap scaleBitmap(Bitmap temp, float width, float height) {
        int h = temp.getHeight(); // 高
        int w = temp.getWidth(); // 宽

        Matrix matrix = new Matrix();
        float scaleWidht = width / w;
        float scaleHeight = height / h;

        matrix.postScale(scaleWidht, scaleHeight);

        return Bitmap.createBitmap(temp, 0, 0, w, h, matrix, true);
    }

    /**
     * Uses scaledDensity so the text follows the user's font size setting, and has no 0.5 offset
     * unlike dpToPx.
     */
    public final float spToPx(float sp) {
        return (sp * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //将坐标原点移到控件左侧的垂直中间
        canvas.translate(0, getHeight() / 2);
        //上下两侧的图标
        canvas.drawBitmap(topIcon, topIcon.getWidth() / 2, -3 * topIcon.getHeight() / 2, bitmapPaint);
        // After the earlier translate, the top icon sits at x = half its width and y = -1.5
        // heights, so its lower edge is half an icon above the centre line. This bottom icon
        // mirrors it, starting half an icon below.
        canvas.drawBitmap(bottomIcon, bottomIcon.getWidth() / 2, bottomIcon.getHeight() / 2, bitmapPaint);

        //上蓝下红色块条纹
        rectPaint.setColor(Color.parseColor("#dae6f8"));
        // Each block is 48dp wide and the first starts at 40dp, so six blocks span 40dp to 328dp;
        // the upper row runs from 18dp above the centre down to it.
        float left = dpToPx(40);
        float top = -dpToPx(18);
        float right = left + dpToPx(48);
        float bottom = 0;
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        // Draws the current rect, then shifts it one column right; only left and right change, so
        // top and bottom hold for the whole row.
        for (int i = 0; i < 6; i++) {
            canvas.drawRect(rect, rectPaint);
            left += dpToPx(48);
            right = left + dpToPx(48);
            rect.left = left;
            rect.right = right;
        }

        // The lower row reuses the same rect, so all four edges are reset before drawing the six
        // columns from 0 to 18dp below the centre.
        rectPaint.setColor(Color.parseColor("#f4dfdf"));
        left = dpToPx(40);
        top = 0;
        right = left + dpToPx(48);
        bottom = dpToPx(18);
        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;
        for (int i = 0; i < 6; i++) {
            canvas.drawRect(rect, rectPaint);
            left += dpToPx(48);
            right = left + dpToPx(48);
            rect.left = left;
            rect.right = right;
        }

        //顶部事件所占范围文本
        String[] minutes = {"0'", "15'", "30'", "HT'", "60'", "75'", "90'"};
        // Seven labels mark the seven column boundaries, and index 3 is tinted orange. bottom
        // still holds 18dp from the lower row, so the baseline is -(12dp + 36dp), about 48dp above
        // the centre, clear of the upper blocks.
        for (int i = 0; i < 7; i++) {
            textPaint.setColor(Color.parseColor(i == 3 ? "#f5a623" : "#999999"));
            canvas.drawText(minutes[i], dpToPx(40) + dpToPx(48) * i, -(dpToPx(12) + bottom * 2), textPaint);
        }

        //时间点刻度线
        for (int i = 0; i < 7; i++) {
            // The ticks reuse textPaint, so colour and stroke width are set on each pass: the last
            // tick is blue and 1dp wide, the rest are grey and 0.5dp. Each tick spans ±(6dp +
            // 36dp) around the centre.
            if (i == 6) {
                textPaint.setColor(Color.parseColor("#0080ff"));
                textPaint.setStrokeWidth(dpToPx(1));
            } else {
                textPaint.setColor(Color.parseColor("#999999"));
                textPaint.setStrokeWidth(dpToPx(0.5f));
            }
            canvas.drawLine(dpToPx(40) + dpToPx(48) * i, -(dpToPx(6) + bottom * 2), dpToPx(40) + dpToPx(48) * i, dpToPx(6) + bottom * 2, textPaint);
        }

        //第二、三个区间中间的事件图标
        canvas.drawBitmap(centerIcon, dpToPx(40) + dpToPx(48) + dpToPx(48) / 2f - centerIcon.getWidth() / 2, dpToPx(18) + centerIcon.getHeight() / 2, bitmapPaint);
        // Centred in the third column (40 + 96 + 24 = 160dp) and placed above the upper blocks,
        // with its lower edge half an icon above -18dp.
        canvas.drawBitmap(centerIcon, dpToPx(40) + dpToPx(48) * 2 + dpToPx(48) / 2f - centerIcon.getWidth() / 2, -(dpToPx(18) + centerIcon.getHeight() + centerIcon.getHeight() / 2), bitmapPaint);

        //上方蓝色走势区域
        float startPoint = dpToPx(40);
        path.moveTo(startPoint, 0);
        path.lineTo(startPoint + dpToPx(20), 0 - dpToPx(8));
        path.lineTo(startPoint + dpToPx(30), 0 - dpToPx(12));
        path.lineTo(startPoint + dpToPx(40), 0 - dpToPx(10));
        path.lineTo(startPoint + dpToPx(60), 0 - dpToPx(0));
        path.close();
        pathPaint.setColor(Color.parseColor("#5697fd"));
        canvas.drawPath(path, pathPaint);

        //下方红色走势区域
        path = new Path();
        // The red shape starts where the blue one ends (100dp), reaches 12dp below the centre at
        // 110dp and closes back on the line at 130dp.
        path.moveTo(startPoint + dpToPx(60), 0);
        path.lineTo(startPoint + dpToPx(70), 0 + dpToPx(12));
        path.lineTo(startPoint + dpToPx(80), 0 + dpToPx(10));
        path.lineTo(startPoint + dpToPx(90), 0);
        path.close();
        pathPaint.setColor(Color.parseColor("#e47271"));
        canvas.drawPath(path, pathPaint);
    }
}
