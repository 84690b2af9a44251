package com.app.mobile1;

import android.view.View;

/**
 * 拖動時調用
 */
public interface ViewStateListener {

    /**
     * 布局位置發生了變化并且結束後调用
     *
     * @param changedView 位置發生變化的View
     */
    void onViewShown(View changedView);

    /**
     * 拖動狀態變化时调用
     *
     * @param state       拖動狀態
     * @param changedView 拖動狀態發生變化的View
     */
    void onStateChanged(int state, View changedView);

    /**
     * 當捕獲的子視圖在屏幕上消失时调用
     *
     * @param releasedChild 准備消失的View
     */
    void onViewHidden(View releasedChild);

    /**
     * 拖動手指鬆開时调用
     *
     * @param releasedChild 被鬆開的View
     * @param xVel          X軸上的移動速度
     * @param yVel          Y軸上的移動速度
     */
    void onDragReleased(float xVel, float yVel, View releasedChild);
}
