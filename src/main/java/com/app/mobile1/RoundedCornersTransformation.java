/*
 * Glide transformation that rounds one, two or all corners of a bitmap by radius. transform paints
 * the source through a BitmapShader onto a pooled ARGB_8888 bitmap of the source's own size, so
 * every shape drawn fills with the image at the same position. drawCorners chooses by cornerType:
 * the helpers draw a round rect where corners are rounded and plain rects over the rest, so the
 * other corners stay square. updateDiskCacheKey feeds radius and cornerType into Glide's cache
 * key.
 */
package com.app.mobile1;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * 自定义的圆角变换类
 *
 */
public final class RoundedCornersTransformation extends BitmapTransformation {

    public final int radius;
    /**
     * Side of the square or width of the strip the helpers round; radius 8 gives 16.
     */
    public final int diameter;
    public final BorderPosition cornerType;

    public RoundedCornersTransformation(int radius, BorderPosition cornerType) {
        super();
        this.radius = radius;
        this.cornerType = cornerType;
        this.diameter = this.radius * 2;
    }

    /**
     * Ignores the requested width and height and sizes the output from the source bitmap; the
     * CLAMP shader does not scale, so the image is drawn at 1:1.
     */
    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int width, int height) {
        final Bitmap bitmap = toTransform;
        final int sourceWidth = bitmap.getWidth();
        final int sourceHeight = bitmap.getHeight();
        //获取bitmap对象
        Bitmap result = pool.get(sourceWidth, sourceHeight, Bitmap.Config.ARGB_8888);
        //设置透明
        result.setHasAlpha(true);
        //创建画布，result为输出的bitmap
        Canvas canvas = new Canvas(result);
        //创建画笔
        Paint paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        //创建着色器，参数bitmap为着色图像
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        drawCorners(canvas, paint, sourceWidth, sourceHeight);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // diameter is left out because it follows from radius; a change to the drawing must also
        // change this string, or Glide can return results cached under the old key.
        messageDigest.update(("com.app.mobile1.RoundedCornersTransformation" + radius + cornerType)
                .getBytes(Key.CHARSET));
    }

    /**
     * Rounds a strip of width diameter at the right edge and fills everything left of width -
     * radius square, covering that strip's left curves. Example: width 100, radius 8 gives a round
     * rect over 84..100 and a plain rect over 0..92.
     */
    public final void drawRight(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(width - diameter, 0, width, height), radius, radius, paint);
        canvas.drawRect(new RectF(0, 0, width - radius, height), paint);
    }

    public final void drawLeft(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(0, 0, diameter, height), radius, radius, paint);
        canvas.drawRect(new RectF(radius, 0, width, height), paint);
    }

    public final void drawBottom(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(0, height - diameter, width, height), radius, radius, paint);
        canvas.drawRect(new RectF(0, 0, width, height - radius), paint);
    }

    public final void drawTop(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(0, 0, width, diameter), radius, radius, paint);
        canvas.drawRect(new RectF(0, radius, width, height), paint);
    }

    /**
     * Rounds only the bottom-right diameter square; one rect fills everything left of width -
     * radius at full height, and another fills the right column above height - radius.
     */
    public final void drawBottomRight(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(width - diameter, height - diameter, width, height), radius, radius,
                paint);
        canvas.drawRect(new RectF(0, 0, width - radius, height), paint);
        canvas.drawRect(new RectF(width - radius, 0, width, height - radius), paint);
    }

    public final void drawBottomLeft(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(0, height - diameter, diameter, height), radius, radius,
                paint);
        canvas.drawRect(new RectF(0, 0, diameter, height - radius), paint);
        canvas.drawRect(new RectF(radius, 0, width, height), paint);
    }

    public final void drawTopRight(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(width - diameter, 0, width, diameter), radius, radius, paint);
        canvas.drawRect(new RectF(0, 0, width - radius, height), paint);
        canvas.drawRect(new RectF(width - radius, radius, width, height), paint);
    }

    /**
     * Same scheme mirrored to the top-left: a rounded diameter square, a left column below radius,
     * and everything right of radius.
     */
    public final void drawTopLeft(Canvas canvas, Paint paint, float width, float height) {
        canvas.drawRoundRect(new RectF(0, 0, diameter, diameter), radius, radius, paint);
        canvas.drawRect(new RectF(0, radius, radius, height), paint);
        canvas.drawRect(new RectF(radius, 0, width, height), paint);
    }

    /**
     * ALL and any other value round all four corners with one round rect; cornerType must not be
     * null, as a switch on a null enum throws NullPointerException.
     */
    public final void drawCorners(Canvas canvas, Paint paint, float width, float height) {
        switch (cornerType) {
            case RIGHT:
                drawRight(canvas, paint, width, height);
                break;
            case LEFT:
                drawLeft(canvas, paint, width, height);
                break;
            case TOP:
                drawTop(canvas, paint, width, height);
                break;
            case BOTTOM:
                drawBottom(canvas, paint, width, height);
                break;
            case BOTTOM_RIGHT:
                drawBottomRight(canvas, paint, width, height);
                break;
            case BOTTOM_LEFT:
                drawBottomLeft(canvas, paint, width, height);
                break;
            case TOP_RIGHT:
                drawTopRight(canvas, paint, width, height);
                break;
            case TOP_LEFT:
                drawTopLeft(canvas, paint, width, height);
                break;
            case ALL:
            default:
                canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
                break;
        }
    }
}
