package com.fennevo.mobile.baselib.api.entity;

/**
 * 篮球近期场均数据；AnalysisFbHistory 在没有数据时返回一个空的实例。
 */
public class BBMatchAVG {
}
