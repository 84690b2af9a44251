package com.fennevo.mobile.baselib.api.data;

/**
 * 子页面数据到达后发出，上一层页面收到后关闭加载动画。
 */
public class HidePageLoading {
}
