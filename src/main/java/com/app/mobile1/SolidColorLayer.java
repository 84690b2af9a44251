/*
 * Lottie layer that fills a rectangle of the model's solid width and height with its solid color.
 * On every draw, the paint alpha is recomputed from the color's own alpha, the transform opacity
 * and the parent alpha. An optional color filter, set through addValueCallback, is applied to the
 * paint. getBounds maps the solid size through boundsMatrix, while drawLayer maps the four corners
 * through parentMatrix and draws them as a closed path.
 */
package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.LottieDrawable;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieProperty;

public class SolidColorLayer extends BaseLayer {
    public final RectF   rect  = new RectF();
    public final Paint   paint = new LPaint();
    /**
     * Holds four corner x,y pairs, refilled and mapped in place on each draw rather than allocated
     * per draw.
     */
    public final float[] points;
    public final Path path = new Path();
    public final LayerModel layerModel;
    @Nullable public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilter;

    public SolidColorLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        super(lottieDrawable, layerModel);
        this.layerModel = layerModel;
        points = new float[8];
        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layerModel.getSolidColor());
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);
        // Of all the properties, only COLOR_FILTER is kept by this layer; a null callback clears
        // the stored filter animation.
        if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) {
                colorFilter = null;
            } else {
                colorFilter = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        super.getBounds(outBounds, parentMatrix, applyParents);
        rect.set(0, 0, layerModel.getSolidWidth(), layerModel.getSolidHeight());
        boundsMatrix.mapRect(rect);
        outBounds.set(rect);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int alpha = Color.alpha(layerModel.getSolidColor());
        if (alpha == 0) {
            // Colors with alpha == 0 shouldn't draw anything.
            return;
        }

        int opacity = transform.getOpacity() == null ? 100 : transform.getOpacity().getValue();
        // Multiplies the three factors into the 0 to 255 range. Example: parentAlpha 255, color
        // alpha 128 and opacity 50 give 255 × (128/255 × 0.5) ≈ 64.
        int color = (int) (parentAlpha / 255f * (alpha / 255f * opacity / 100f) * 255f);
        paint.setAlpha(color);
        // The filter value is read on every draw, so a callback whose value changes takes effect
        // on the next frame.
        if (colorFilter != null) {
            paint.setColorFilter(colorFilter.getValue());
        }
        // When the combined alpha truncates to 0, the path is not built or drawn.
        if (color > 0) {
            points[0] = 0;
            points[1] = 0;
            points[2] = layerModel.getSolidWidth();
            points[3] = 0;
            points[4] = layerModel.getSolidWidth();
            points[5] = layerModel.getSolidHeight();
            points[6] = 0;
            points[7] = layerModel.getSolidHeight();

            // Mapping the corners rather than the rectangle keeps rotation and skew, so the filled
            // shape can be any quadrilateral.
            parentMatrix.mapPoints(points);

            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
