/*
 * Holds transform values sampled from ConstraintLayout motion curves and applies them to a point.
 * Each setter reads a curve at the given time, taking the slope except for rotation, which takes
 * the curve value, and leaves a field unchanged when its curve is null. transformPoint then adds
 * translation, anchor-weighted scale and a rotation term to dst in place.
 */
package com.app.mobile1;

import androidx.constraintlayout.core.motion.utils.KeyCycleOscillator;
import androidx.constraintlayout.core.motion.utils.SplineSet;

public class MotionTransformState {

    public float rotation;
    public float scale;
    public float translateY;
    public float translateX;
    public float scaleY;
    public float scaleX;

    public void reset() {
        scale = translateX = translateY = scaleX = scaleY = 0f;
    }

    public void setScale(KeyCycleOscillator curve, float time) {
        if (curve != null) {
            scale = curve.getSlope(time);
        }
    }

    public void setScaleAndRotation(SplineSet curve, float time) {
        if (curve != null) {
            scale = curve.getSlope(time);
            rotation = curve.get(time);
        }
    }

    public void setScaleXYFromCurve(SplineSet curveX, SplineSet curveY, float time) {

        if (curveX != null) {
            scaleX = curveX.getSlope(time);
        }
        if (curveY != null) {
            scaleY = curveY.getSlope(time);
        }

    }

    public void setScaleXY(KeyCycleOscillator curveX, KeyCycleOscillator curveY, float time) {

        if (curveX != null) {
            scaleX = curveX.getSlope(time);
        }
        if (curveY != null) {
            scaleY = curveY.getSlope(time);
        }

    }

    public void setTranslation(KeyCycleOscillator translationX, KeyCycleOscillator translationY, float time) {

        if (translationX != null) {
            this.translateX = translationX.getSlope(time);
        }
        if (translationY != null) {
            this.translateY = translationY.getSlope(time);
        }

    }

    public void setTranslationFromCurve(SplineSet translationX, SplineSet translationY, float time) {

        if (translationX != null) {
            this.translateX = translationX.getSlope(time);
        }
        if (translationY != null) {
            this.translateY = translationY.getSlope(time);
        }

    }

    public void transformPoint(float anchorX, float anchorY, int w, int h, float[] dst) {

        // dst must hold at least two floats; x and y are read from it and written back to it.
        float x = dst[0];
        float y = dst[1];
        // Maps an anchor in the range 0 to 1 onto -1 to 1: 0 gives -1, 0.5 gives 0 and 1 gives 1.
        float offsetX = (anchorX - 0.5f) * 2;//归一偏移
        float offsetY = (anchorY - 0.5f) * 2;


        x += translateX;
        y += translateY;

        //缩放以锚点为中心
        x = x + (scaleX * offsetX);
        y = y + (scaleY * offsetY);

        float radiansRotation = (float) Math.toRadians(rotation);
        float radiansScale = (float) Math.toRadians(scale);
        //旋转需要计算半径位置
        x = x + ((float) ((-w * offsetX * (Math.sin(radiansRotation))) + (-h * offsetY * (Math.cos(radiansRotation)))) * radiansScale);
        y = y + ((float) ((w * offsetX * (Math.cos(radiansRotation))) + (-h * offsetY * (Math.sin(radiansRotation)))) * radiansScale);
        dst[0] = x;
        dst[1] = y;
    }

}
