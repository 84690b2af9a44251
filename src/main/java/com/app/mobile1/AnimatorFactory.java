package com.app.mobile1;

import android.animation.Animator;
import android.view.View;

/**
 * Implementations build the animators to play on the given target view.
 */
public interface AnimatorFactory {
    /**
     * 创建动画效果
     *
     * @param target 目标视图
     * @return 动画效果对象
     */
    Animator[] createAnimators(View target);
}
