package com.app.mobile1;

/**
 * 定义枚举类型,用于处理系统栏的显示和隐藏状态
 */
public enum SystemBarFlag {
    /** 隐藏状态栏*/
    FLAG_HIDE_STATUS_BAR,
    /** 隐藏底部导航栏*/
    FLAG_HIDE_NAVIGATION_BAR,
    /** 隐藏两个系统栏*/
    FLAG_HIDE_BAR,
    /** 不隐藏*/
    FLAG_SHOW_BAR
}
