/*
 * Holds the keyframe animations of one layer transform and turns their current values into a
 * Matrix. The constructor creates an animation for each property the AnimatableTransform provides
 * and leaves the rest null. addAnimationsToLayer and addListener hook them to a layer, setProgress
 * moves every present animation to one progress, and getMatrix or getMatrixForRepeater read the
 * values back. setValueCallback can later override a property, building a callback-driven
 * animation for some that are missing. Both matrix methods reset and return the same matrix field,
 * so the next call overwrites a matrix returned earlier.
 */
package com.app.mobile1;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;
import android.graphics.Matrix;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;

public class TransformAnimation {

    /**
     * Reused by getMatrix and getMatrixForRepeater; callers that need to keep a result must copy
     * it.
     */
    public final Matrix matrix = new Matrix();

    @NonNull
    public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
    @NonNull
    public BaseKeyframeAnimation<?, PointF> position;
    @NonNull
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
    @NonNull
    public BaseKeyframeAnimation<Float, Float> rotation;
    @NonNull
    public BaseKeyframeAnimation<Integer, Integer> opacity;
    @Nullable
    public FloatKeyframeAnimation skew; // 偏斜
    @Nullable
    public FloatKeyframeAnimation skewAngle; // 偏斜角度

    @Nullable
    public BaseKeyframeAnimation<?, Float> startOpacity;
    @Nullable
    public BaseKeyframeAnimation<?, Float> endOpacity;


    /**
     * Allocated only when skew exists at construction, and refilled by getMatrix on every call.
     */
    public final Matrix skewMatrixX;
    public final Matrix skewMatrixY;
    public final Matrix skewMatrixResult;
    /**
     * Scratch values for Matrix.setValues in row-major order: index 0 is scale x, 1 skew x, 3 skew
     * y, 4 scale y, 8 the perspective scale.
     */
    public final float[] skewValues;


    public TransformAnimation(AnimatableTransform transform) {

        anchorPoint = transform.getAnchorPoint() == null ? null : transform.getAnchorPoint().createAnimation();
        position = transform.getPosition() == null ? null : transform.getPosition().createAnimation();
        scale = transform.getScale() == null ? null : transform.getScale().createAnimation();
        rotation = transform.getRotation() == null ? null : transform.getRotation().createAnimation();
        // The cast needs createAnimation to return a FloatKeyframeAnimation, because getMatrix
        // reads skew through getFloatValue.
        skew = transform.getSkew() == null ? null : (FloatKeyframeAnimation) transform.getSkew().createAnimation();
        if (skew != null) {
            skewMatrixX = new Matrix();
            skewMatrixY = new Matrix();
            skewMatrixResult = new Matrix();
            skewValues = new float[9];
        } else {
            skewMatrixX = null;
            skewMatrixY = null;
            skewMatrixResult = null;
            skewValues = null;
        }

        skewAngle = transform.getSkewAngle() == null ? null : (FloatKeyframeAnimation) transform.getSkewAngle().createAnimation();
        // The opacity fields stay null when the transform lacks them; setValueCallback can still
        // fill in opacity later.
        if (transform.getOpacity() != null) {
            opacity = transform.getOpacity().createAnimation();
        }

        if (transform.getStartOpacity() != null) {
            startOpacity = transform.getStartOpacity().createAnimation();
        }
        if (transform.getEndOpacity() != null) {
            endOpacity = transform.getEndOpacity().createAnimation();
        }

    }

    public void addAnimationsToLayer(BaseLayer layer) {

        // Every field is passed, null ones included, whereas addListener and setProgress skip
        // nulls.
        layer.addAnimation(opacity);
        layer.addAnimation(startOpacity);
        layer.addAnimation(endOpacity);
        layer.addAnimation(anchorPoint);
        layer.addAnimation(position);
        layer.addAnimation(scale);
        layer.addAnimation(rotation);
        layer.addAnimation(skew);
        layer.addAnimation(skewAngle);
    }

    /**
     * Each present animation gets the same listener, so a change in any transform value reaches
     * it.
     */
    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {

        if (opacity != null) {
            opacity.addUpdateListener(listener);
        }

        if (startOpacity != null) {
            startOpacity.addUpdateListener(listener);
        }

        if (endOpacity != null) {
            endOpacity.addUpdateListener(listener);
        }

        if (anchorPoint != null) {
            anchorPoint.addUpdateListener(listener);
        }

        if (position != null) {
            position.addUpdateListener(listener);
        }

        if (scale != null) {
            scale.addUpdateListener(listener);
        }

        if (rotation != null) {
            rotation.addUpdateListener(listener);
        }

        if (skew != null) {
            skew.addUpdateListener(listener);
        }

        if (skewAngle != null) {
            skewAngle.addUpdateListener(listener);
        }

    }

    /**
     * Properties are matched by identity. Missing anchor, position, scale, rotation or opacity
     * animations are replaced by callback-driven ones with neutral defaults: a zero point, a
     * default ScaleXY, 0 rotation and 100 opacity. Start/end opacity, skew and skew angle take
     * a callback only when their animation already exists; otherwise the method returns false.
     */
    public <T> boolean setValueCallback(T property, @Nullable LottieValueCallback<T> callback) {

        if (property == DrawingDefaults.ANCHOR_POINT) {
            // An animation built here joins no layer or listener already set up;
            // addAnimationsToLayer and addListener only reach it if called again afterwards.
            if (anchorPoint == null) {
                anchorPoint = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<PointF>) callback, new PointF());
            } else {
                anchorPoint.setValueCallback((LottieValueCallback<PointF>) callback);
            }
        } else if (property == DrawingDefaults.START_POINT) {
            if (position == null) {
                position = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<PointF>) callback, new PointF());
            } else {
                position.setValueCallback((LottieValueCallback<PointF>) callback);
            }
        } else if (property == DrawingDefaults.DEFAULT_HOLDER) {
            if (scale == null) {
                scale = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ScaleXY>) callback, new ScaleXY());
            } else {
                scale.setValueCallback((LottieValueCallback<ScaleXY>) callback);
            }
        } else if (property == DrawingDefaults.FLOAT_ONE) {
            if (rotation == null) {
                rotation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<Float>) callback, 0f);
            } else {
                rotation.setValueCallback((LottieValueCallback<Float>) callback);
            }
        } else if (property == DrawingDefaults.INTEGER_THREE) {
            if (opacity == null) {
                opacity = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<Integer>) callback, 100);
            } else {
                opacity.setValueCallback((LottieValueCallback<Integer>) callback);
            }
        } else if (property == DrawingDefaults.FLOAT_TWELVE && startOpacity != null) {
            if (startOpacity == null) {
                startOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
            } else {
                startOpacity.setValueCallback((LottieValueCallback<Float>) callback);
            }
        } else if (property == DrawingDefaults.FLOAT_TWELVE_ALIAS && endOpacity != null) {
            if (endOpacity == null) {
                endOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
            } else {
                endOpacity.setValueCallback((LottieValueCallback<Float>) callback);
            }

        } else if (property == DrawingDefaults.FLOAT_ALIAS_ZERO && skew != null) {

            if (skew == null) {
                this.skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            skew.setValueCallback((LottieValueCallback<Float>) callback);

        } else if (property == DrawingDefaults.FLOAT_ALIAS_ZERO_COPY && skewAngle != null) {
            if (skewAngle == null) {
                skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
            }
            skewAngle.setValueCallback((LottieValueCallback<Float>) callback);
        } else {
            return false;
        }
        return true;

    }

    /**
     * Zeroed between the three skew matrices so no entry of one leaks into the next; needs
     * skewValues, which exists only when skew was present at construction.
     */
    public final void clearSkewValues() {
        for (int i = 0; i < 9; i++) {
            skewValues[i] = 0f;
        }
    }

    @Nullable
    public BaseKeyframeAnimation<?, Integer> getOpacity() {
        return opacity;
    }

    @Nullable
    public BaseKeyframeAnimation<?, Float> getStartOpacity() {
        return startOpacity;
    }

    @Nullable
    public BaseKeyframeAnimation<?, Float> getEndOpacity() {
        return endOpacity;
    }

    /**
     * 初始化matrix矩阵的值
     *
     * @return matrix矩阵
     */
    public Matrix getMatrix() {

        // Every step pre-concatenates, so a point is transformed in reverse order: minus anchor,
        // scale, skew, rotation, then position. With anchor (10,10) and position (50,50) alone,
        // the anchor point (10,10) goes to (0,0) and then to (50,50).
        matrix.reset();

        if (position != null) {
            PointF position = this.position.getValue();
            // Zero offsets, zero rotation and a scale of (1,1) are skipped and leave the matrix
            // unchanged.
            if (position.x != 0 || position.y != 0) {
                matrix.preTranslate(position.x, position.y);
            }
        }

        if (rotation != null) {

            float rotation;

            // rotation must be either a ValueCallbackKeyframeAnimation or a FloatKeyframeAnimation; any other type
            // fails the cast.
            if (this.rotation instanceof ValueCallbackKeyframeAnimation) {
                rotation = this.rotation.getValue();
            } else {
                rotation = ((FloatKeyframeAnimation) this.rotation).getFloatValue();
            }

            if (rotation != 0) {
                matrix.preRotate(rotation);
            }
        }

        if (skew != null) {

            // The skew direction is 90 minus the skew angle in degrees. With no skewAngle, cos 0
            // and sin 1 are used, the values for 90°, which a skew angle of 0 also gives up to
            // rounding.
            float angle = skewAngle == null ? 0 : -skewAngle.getFloatValue() + 90;

            float cosAngle = skewAngle == null ? 0 : (float) Math.cos(Math.toRadians(angle));

            float sinAngle = skewAngle == null ? 1 : (float) Math.sin(Math.toRadians(angle));

            // The shear factor: a skew of 45° gives tan = 1, so y grows by one unit per unit of x.
            float tan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

            clearSkewValues();

            // First matrix: rotation by the skew direction, laid out as cos, sin / -sin, cos.
            skewValues[0] = cosAngle;
            skewValues[1] = sinAngle;
            skewValues[3] = -sinAngle;
            skewValues[4] = cosAngle;
            skewValues[8] = 1;

            skewMatrixX.setValues(skewValues);

            clearSkewValues();
            // Second matrix: a pure shear; values[3] = tan adds tan·x to y.
            skewValues[0] = 1;
            skewValues[3] = tan;
            skewValues[4] = 1;
            skewValues[8] = 1;
            skewMatrixY.setValues(skewValues);

            clearSkewValues();
            // Third matrix: the opposite rotation, with the signs of sin swapped.
            skewValues[0] = cosAngle;
            skewValues[1] = -sinAngle;
            skewValues[3] = sinAngle;
            skewValues[4] = cosAngle;
            skewValues[8] = 1;
            skewMatrixResult.setValues(skewValues);

            // The product is result·shear·rotation, so a point is rotated, sheared along y, then
            // rotated back, which shears along the axis set by the skew angle.
            skewMatrixY.preConcat(skewMatrixX);

            skewMatrixResult.preConcat(skewMatrixY);
            matrix.preConcat(skewMatrixResult);
        }

        if (scale != null) {
            ScaleXY scale = this.scale.getValue();

            if (scale.getScaleX() != 1 || scale.getScaleY() != 1) {

                matrix.preScale(scale.getScaleX(), scale.getScaleY());
            }
        }

        if (anchorPoint != null) {
            PointF anchorPoint = this.anchorPoint.getValue();
            if (anchorPoint.x != 0 || anchorPoint.y != 0) {
                matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
            }
        }

        return matrix;
    }

    /**
     * Builds the transform for a repeater copy scaled by amount: position times amount, scale
     * raised to amount, rotation times amount about the anchor. With amount 2, position (10,0),
     * scale 1.5 and rotation 30°, this gives a translation of (20,0), a scale of 2.25 and a
     * rotation of 60°. Amount 0 gives the identity. Skew and the anchor offset are not applied
     * here.
     */
    public Matrix getMatrixForRepeater(float amount) {

        PointF position = this.position == null ? null : this.position.getValue();
        ScaleXY scale = this.scale == null ? null : this.scale.getValue();

        matrix.reset();

        if (position != null) {
            matrix.preTranslate(position.x * amount, position.y * amount);
        }

        if (scale != null) {
            matrix.preScale(
                    (float) Math.pow(scale.getScaleX(), amount),
                    (float) Math.pow(scale.getScaleY(), amount));
        }

        if (rotation != null) {
            // getValue works for either rotation animation type, so no instanceof check is needed
            // here.
            float rotation = this.rotation.getValue();
            PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
            float anchorX = anchorPoint == null ? 0f : anchorPoint.x;
            float anchorY = anchorPoint == null ? 0f : anchorPoint.y;
            matrix.preRotate(rotation * amount, anchorX, anchorY);
        }

        return matrix;
    }

    /**
     * Every present animation gets the same progress, so getMatrix reads values from one point in
     * time.
     */
    public void setProgress(float progress) {

        if (opacity != null) {
            opacity.setProgress(progress);
        }

        if (startOpacity != null) {
            startOpacity.setProgress(progress);
        }

        if (endOpacity != null) {
            endOpacity.setProgress(progress);
        }

        if (anchorPoint != null) {
            anchorPoint.setProgress(progress);
        }

        if (position != null) {
            position.setProgress(progress);
        }

        if (scale != null) {
            scale.setProgress(progress);
        }

        if (rotation != null) {
            rotation.setProgress(progress);
        }

        if (skew != null) {
            skew.setProgress(progress);
        }

        if (skewAngle != null) {
            skewAngle.setProgress(progress);
        }

    }
}
