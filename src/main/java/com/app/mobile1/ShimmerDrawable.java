/*
 * Draws its shape in a solid color with a moving gradient highlight over it, for a view whose
 * background it is. attachToView() must run before the first draw, because draw() reads the weak
 * view reference. The first draw on a nonempty canvas records its size, and startAnimation() then
 * allocates two offscreen bitmaps and an endlessly repeating animator. Each animator tick stores
 * an offset and invalidates, so draw() shifts the gradient band across the shape. release() frees
 * the animator and bitmaps on detach or when the view drops this background, and a later draw
 * rebuilds them.
 */
package com.app.mobile1;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 带有shimmer效果的Drawable
 */
public class ShimmerDrawable extends ShapeDrawable {
    /**
     * 弱引用，防止View内存泄露
     */
    public WeakReference<View> viewRef;
    /**
     * 驱动光泽移动的动画
     */
    public ValueAnimator animator;
    /**
     * 绘制光泽渐变的遮罩
     */
    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    /**
     * 绘制背景色的图层
     */
    public Bitmap baseBitmap;
    public Canvas baseCanvas;
    /**
     * 背景色
     */
    public int color;
    /**
     * 光泽的颜色
     */
    public int[] gradientColors;
    /**
     * 动画插值器
     */
    public TimeInterpolator interpolator;
    /**
     * 动画时长
     */
    public int duration;
    /**
     * 光泽当前的偏移量
     */
    public int offset;
    /**
     * 光泽渐变的起始x坐标
     */
    public float startX;
    /**
     * 光泽渐变的结束x坐标
     */
    public float endX;
    /**
     * 动画绘制的宽度
     */
    public int width;
    /**
     * 动画绘制的高度
     */
    public int height;


    /**
     * 启动动画
     */
    public final void startAnimation() {

        //先释放旧的资源
        release();

        // Called from draw(), the size is always positive; a direct call before width and height
        // are set logs and leaves animator null, so the next draw tries again.
        if (width == 0 || height == 0) {
            Log.e("Skeleton", "width and height must be > 0");
            return;
        }

        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        maskCanvas = new Canvas(maskBitmap);

        baseBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        baseCanvas = new Canvas(baseBitmap);


        startX = -width;

        // The offset sweeps from -width to width; with a null interpolator, ValueAnimator
        // interpolates linearly.
        animator = ValueAnimator.ofInt(-width, width);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Integer) animation.getAnimatedValue();
                ShimmerDrawable.this.invalidateSelf();
            }
        });
        animator.start();
    }

    /**
     * 绑定到View
     *
     * @param view 绑定的View
     */
    public void attachToView(View view) {
        viewRef = new WeakReference<>(view);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                release(); // View从窗口Detach出去以后，释放资源
            }
        });
    }

    /**
     * 释放资源
     */
    public void release() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (maskBitmap != null) {
            if (!maskBitmap.isRecycled()) {
                maskBitmap.recycle();
            }
            maskBitmap = null;
        }

        if (baseBitmap != null) {
            if (!baseBitmap.isRecycled()) {
                baseBitmap.recycle();
            }
            baseBitmap = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {

        if (canvas.getWidth() <= 0 || canvas.getHeight() <= 0 || getShape() == null) {
            super.draw(canvas);
            return;
        }
        if (viewRef.get() == null || viewRef.get().getBackground() != this) {
            release();
            return;
        }
        if (animator == null) {//首次执行动画
            width = canvas.getWidth();
            height = canvas.getHeight();
            startAnimation();
        }

        getPaint().setShader(null);
        getPaint().setColor(color);
        getShape().draw(baseCanvas, getPaint());
        canvas.drawBitmap(baseBitmap, 0, 0, getPaint());

        startX = offset;
        endX = startX + width;

        // gradientColors must hold exactly three colors to match the three stops, or
        // LinearGradient throws IllegalArgumentException. Example: width 300 and offset 0 pin the
        // colors at x 0, 120 and 240, with the last color clamped beyond; at offset -300 the whole
        // shape lies past endX and takes the last color.
        getPaint().setShader(new LinearGradient(startX, 0, endX, 0, gradientColors, new float[]{0, 0.4f, 0.8f}, Shader.TileMode.CLAMP));
        // Clearing the alpha mask each frame keeps the previous band position from lingering.
        maskCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        getShape().draw(maskCanvas, getPaint());

        // An ALPHA_8 bitmap is drawn using the paint's color or shader, so the gradient paint
        // colors the highlight through the mask's alpha.
        canvas.drawBitmap(maskBitmap, 0, 0, getPaint());


    }
}
