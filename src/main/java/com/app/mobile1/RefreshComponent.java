/*
 * Declares what a refresh header or footer must give a RefreshLayout: its real view and transform
 * style, plus callbacks for initialization, pull distance, dragging, finger release, the start of
 * the refresh or load animation, and completion. It can also take theme colors and report whether
 * it supports horizontal drag. Methods marked RestrictTo are meant for the library and its
 * subclasses, not for app code. Implementers also receive the callbacks inherited from
 * TransitionListener.
 */
package com.app.mobile1;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import static androidx.annotation.RestrictTo.Scope.LIBRARY;
import static androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP;
import static androidx.annotation.RestrictTo.Scope.SUBCLASSES;

public interface RefreshComponent extends TransitionListener {

    /** 获取真实视图(不能为null) */
    @NonNull View getView();
    /** 获取变换方式 */
    @NonNull TransformType getSpinnerStyle();
    /** 刷新视图初始化完成 */
    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES}) void onInitialized(@NonNull RefreshLayout layout, int height, int maxDragHeight);

    /** 完成刷新 */
    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES}) int onFinish(@NonNull RefreshLayout layout, boolean success);
    /** 开始刷新或者加载动画 */
    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES}) void onStartAnimator(@NonNull RefreshBuilder refreshBuilder, int height, int maxDragHeight);

    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES}) void onPullingDistance(float percent, int offset, int maxOffset);
    /** 手指释放拖动 */
    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES}) void onReleased(@NonNull RefreshLayout layout, int footerHeight, int extendHeight);
    /** 手指拖动 */
    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES}) void onMoving(boolean isDragging, float percent, int offset, int footerHeight, int extendHeight);

    /**
     * 设置主题颜色
     */
    @RestrictTo({LIBRARY, LIBRARY_GROUP, SUBCLASSES}) void setPrimaryColors(@ColorInt int... colors);
    /**
     * 是否支持水平拖动
     */
    boolean isSupportHorizontalDrag();
}
