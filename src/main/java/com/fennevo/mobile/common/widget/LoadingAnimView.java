/*
 * Spins a loading icon on a white background, drawing on a SurfaceView from its own thread.
 * surfaceCreated decodes the icon if it is missing or recycled, scales it to the view width, and
 * starts a thread that calls drawFrame while running stays true. surfaceDestroyed clears that
 * flag, joins the thread, then recycles the icon. The rotation step per frame is worked out once
 * from how long the first frame took, so the spin speed follows the device's frame time.
 */
package com.fennevo.mobile.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.app.mobile1.ResourceIds5;

/**
 * 这是loadingView
 */

public class LoadingAnimView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    public SurfaceHolder holder;
    public Canvas canvas;
    /**
     * Written by the surface callbacks on the UI thread and read by the draw loop, so it is
     * volatile; setting it false ends the loop.
     */
    public volatile boolean running;
    private Thread drawThread;

    public Paint paint;
    public Bitmap bitmap;
    public Matrix matrix;
    public int frameCount = 0;
    public long startTime = 0;

    public float scale;

    /**
     * Twice the time the first posted frame took, in milliseconds. It stays 0 until that frame is
     * posted.
     */
    public float cycleDuration = 0F;
    public float anglePerFrame = 0F;
    public long rotationPeriod = 500L;

    public LoadingAnimView(Context context) {
        super(context);
        init();
    }

    public LoadingAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void drawFrame() {
        try {
            if (startTime == 0) {
                startTime = SystemClock.elapsedRealtimeNanos();
            }

            canvas = holder.lockCanvas();
            if (canvas == null) {
                // With no canvas, this returns through the finally block and skips the
                // cycleDuration step below, so calibration waits for a frame that really draws.
                return;
            }
            frameCount++;

            // The surface is cleared to transparent, then SRC is set so the icon's pixels, alpha
            // included, replace what lies under them instead of blending with it.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR)); // 清屏
            canvas.drawPaint(paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC)); // 绘制

            // Runs from the second frame on, so the first frame is drawn unrotated. For example, a
            // first frame of 8 ms gives cycleDuration 16 and 360 / (500 / 16) = 11.52 degrees per
            // frame, about 31 frames per turn.
            if (anglePerFrame == 0 && cycleDuration != 0) {
                anglePerFrame = 360F / (rotationPeriod / cycleDuration);// 每帧旋转的角度
            }
            canvas.drawColor(Color.WHITE);// 白色背景
            // Rotates about the icon's own centre, then postScale scales from the origin; a 100 px
            // icon in a 300 px view (scale 3) ends with its centre at (150, 150).
            matrix.setRotate(frameCount * anglePerFrame, bitmap.getWidth() / 2F, bitmap.getHeight() / 2F);
            matrix.postScale(scale, scale);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
            canvas.drawBitmap(bitmap, matrix, paint);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }

        if (cycleDuration == 0) {
            cycleDuration = ((float) (SystemClock.elapsedRealtimeNanos() - startTime) / 1000000F) * 2F;
        }
    }

    public final void init() {
        holder = getHolder();
        holder.addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT); // 透明
        setZOrderOnTop(true);

        paint = new Paint();
        matrix = new Matrix();
        bitmap = BitmapFactory.decodeResource(getResources(), ResourceIds5.loading_icon);
    }

    @Override
    public void run() {
        while (running) {
            drawFrame();
        }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        running = true;
        // surfaceDestroyed recycles the icon, so a new surface needs a fresh decode before the
        // icon's width is read.
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(getResources(), ResourceIds5.loading_icon);
        }
        scale = (float) getWidth() / bitmap.getWidth();
        drawThread = new Thread(this);
        drawThread.start();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        running = false;
        if (drawThread != null) {
            try {
                // Blocks until the draw loop sees running is false and finishes its current frame.
                drawThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            drawThread = null;
        }
        // The bitmap is decoded again in surfaceCreated when a later surface is created.
        if (null != bitmap) {
            bitmap.recycle();
        }
    }

}
