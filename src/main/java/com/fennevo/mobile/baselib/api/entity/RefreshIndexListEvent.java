package com.fennevo.mobile.baselib.api.entity;

/**
 * 指数公司设置保存后发出，指数列表收到后重新加载。
 */
public class RefreshIndexListEvent {
}
