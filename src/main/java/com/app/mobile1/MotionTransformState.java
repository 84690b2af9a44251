package com.app.mobile1;

import androidx.constraintlayout.core.motion.utils.a;
import androidx.constraintlayout.core.motion.utils.b;

/**
 * Holds values sampled from curves at one time point. transformPoint then applies them to a point.
 */
public class MotionTransformState {

    public float rotation;
    public float scale;
    public float translateY;
    public float translateX;
    public float scaleY;
    public float scaleX;

    public void reset() {
        // Rotation is not cleared here, so it keeps its last sampled value.
        scale = translateX = translateY = scaleX = scaleY = 0f;
    }

    /**
     * A null curve leaves the previous value in place. The same rule applies to every setter
     * below.
     */
    public void setScale(a curve, float time) {
        if (curve != null) {
            scale = curve.b(time);
        }
    }

    public void setScaleAndRotation(b curve, float time) {
        if (curve != null) {
            scale = curve.b(time);
            rotation = curve.a(time);
        }
    }

    public void setScaleXYFromCurve(b curveX, b curveY, float time) {

        if (curveX != null) {
            scaleX = curveX.b(time);
        }
        if (curveY != null) {
            scaleY = curveY.b(time);
        }

    }

    public void setScaleXY(a curveX,a curveY, float time) {

        if (curveX != null) {
            scaleX = curveX.b(time);
        }
        if (curveY != null) {
            scaleY = curveY.b(time);
        }

    }

    public void setTranslation(a translationX, a translationY, float time) {

        if (translationX != null) {
            this.translateX = translationX.b(time);
        }
        if (translationY != null) {
            this.translateY = translationY.b(time);
        }

    }

    public void setTranslationFromCurve(b translationX, b translationY, float time) {

        if (translationX != null) {
            this.translateX = translationX.b(time);
        }
        if (translationY != null) {
            this.translateY = translationY.b(time);
        }

    }

    /**
     * dst is both input and output. Anchors from 0 to 1 map to offsets from -1 to 1; for example,
     * anchor 0.5 gives 0 and anchor 1 gives 1. At a centred anchor only the translation applies.
     */
    public void transformPoint(float anchorX, float anchorY, int w, int h, float[] dst) {

        float x = dst[0];
        float y = dst[1];
        float offsetX = (anchorX - 0.5f) * 2;//归一偏移
        float offsetY = (anchorY - 0.5f) * 2;


        x += translateX;
        y += translateY;

        //缩放以锚点为中心
        x = x + (scaleX * offsetX);
        y = y + (scaleY * offsetY);

        float radiansRotation = (float) Math.toRadians(rotation);
        // The scale value goes through toRadians and then multiplies the rotation term. A scale of
        // 0 removes the rotation term entirely.
        float radiansScale = (float) Math.toRadians(scale);
        //旋转需要计算半径位置
        x = x + ((float) ((-w * offsetX * (Math.sin(radiansRotation))) + (-h * offsetY * (Math.cos(radiansRotation)))) * radiansScale);
        y = y + ((float) ((w * offsetX * (Math.cos(radiansRotation))) + (-h * offsetY * (Math.sin(radiansRotation)))) * radiansScale);
        dst[0] = x;
        dst[1] = y;
    }

}
