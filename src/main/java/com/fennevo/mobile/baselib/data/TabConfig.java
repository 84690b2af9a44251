package com.fennevo.mobile.baselib.data;

/**
 * TabConfigRes 中的一个模块配置。
 */
public class TabConfig {
}
