package com.fennevo.mobile.common.im.entity;

/**
 * 等待处理的单场比赛
 */
public class SingleMatch {
}
