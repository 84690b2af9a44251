package com.app.mobile1;

/**
 * 可清空状态的组件接口
 */
public interface Clearable {
    /**
     * 清空状态
     */
    void clear();
}
