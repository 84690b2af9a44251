package com.app.mobile1;

/**
 * 索引监听器
 */
public interface IndexListener2 {

    /**
     * 位置发生变化
     * @param position 当前位置
     */
    void onPositionChanged(int position);
}
