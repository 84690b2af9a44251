/*
 * ImageView drawn over a filled circle background of a given color, with optional callbacks for
 * the start and end of a view animation. supportsShadow chooses between two shadow schemes in the
 * constructor. One uses a plain oval with 4dp elevation. The other uses the inner
 * ShadowCircleShape, which paints a radial gradient behind a circle inset by shadowRadius, draws
 * in software with a shadow layer, and pads and enlarges the measured size by shadowRadius on each
 * side.
 */
package com.app.mobile1;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

public class ShadowImageView extends ImageView {
    public Animation.AnimationListener animationListener;
    public int shadowRadius;

    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        if (animationListener != null) {
            // Passes the view's current animation, which is null if none is attached.
            animationListener.onAnimationEnd(getAnimation());
        }
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) {
            animationListener.onAnimationStart(getAnimation());
        }
    }

    public ShadowImageView(Context context, int circleColor) {
        super(context);

        final float density = getContext().getResources().getDisplayMetrics().density;
        // Values are in pixels scaled by density, e.g. density 2 gives a yOffset of 3 and a
        // shadowRadius of 7.
        final int yOffset = (int) (1.75f * density);
        final int xOffset = (int) (0.0f * density);
        shadowRadius = (int) (3.5f * density);

        ShapeDrawable circle;
        if (supportsShadow()) {
            circle = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, 4f * density);
        } else {
            ShadowCircleShape shapeDrawable = new ShadowCircleShape(shadowRadius);
            circle = new ShapeDrawable(shapeDrawable);
            setLayerType(View.LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(shadowRadius, xOffset, yOffset,
                    0x1E000000);
            final int padding = shadowRadius;
            // Padding on every side keeps the image inside the inset circle, clear of the shadow
            // ring.
            setPadding(padding, padding, padding, padding);
        }
        circle.getPaint().setColor(circleColor);
        ViewCompat.setBackground(this, circle);
    }

    public final boolean supportsShadow() {
        return true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!supportsShadow()) {
            // Adds room for the shadow on both sides, e.g. 48 plus 2 × 7 gives 62.
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2,
                    getMeasuredHeight() + shadowRadius * 2);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only a ShapeDrawable background is recolored; super is not called, so other backgrounds
        // stay unchanged.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }

    public class ShadowCircleShape extends OvalShape {

        public RadialGradient gradient;
        public Paint shadowPaint = new Paint();

        public ShadowCircleShape(int radius) {
            // Writes the enclosing view's shadowRadius, which this shape shares.
            shadowRadius = radius;
            // Before the first resize, the shape's rect is empty, so the gradient is centered at
            // 0; onResize recomputes it with the real width.
            updateGradient((int) rect().width());
        }

        @Override
        public void onResize(float width, float height) {
            super.onResize(width, height);
            updateGradient((int) width);
        }

        public final void updateGradient(int diameter) {
            final int centerX = diameter / 2;
            final int centerY = centerX;
            // The gradient fades to transparent at shadowRadius from the center, and CLAMP keeps
            // it transparent beyond that.
            gradient = new RadialGradient(centerX, centerY, shadowRadius,
                    new int[]{0x3D000000, 0}, null,
                    Shader.TileMode.CLAMP);
            shadowPaint.setShader(gradient);
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            final int viewWidth = ShadowImageView.this.getWidth();
            final int viewHeight = ShadowImageView.this.getHeight();
            final int viewCenterX = viewWidth / 2;
            final int viewCenterY = viewHeight / 2;
            // Uses the view's size, not the shape's: the shadow circle fills the half-width
            // radius, and the fill circle is inset by shadowRadius, e.g. width 62 and shadowRadius
            // 7 give radii 31 and 24.
            canvas.drawCircle(viewCenterX, viewCenterY, viewCenterX, shadowPaint);
            canvas.drawCircle(viewCenterX, viewCenterY, viewCenterX - shadowRadius, paint);
        }
    }

}
