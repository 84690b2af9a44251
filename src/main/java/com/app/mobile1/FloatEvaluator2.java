package com.app.mobile1;

import android.animation.TypeEvaluator;

public class FloatEvaluator2 implements TypeEvaluator {

    /**
     *
     * @param fraction 表示动画完成度，应该是（当前动画的播放时间/播放动画总时长），利用已知的动画完成度，根据起始值，结束值，求当前动画值。
     * @param startValue 对应属性动画起始值
     * @param endValue 对应属性动画结束值
     * @return 返回当前动画值
     */
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Floats, or the cast throws.
        float startFloat = (float) startValue;
        // For example, start 10, end 20 and fraction 0.25 give 12.5. A fraction outside 0 to 1
        // extrapolates.
        return startFloat + fraction * ((float)endValue - startFloat);
    }
}
