package com.fennevo.mobile.common.im.entity;

/**
 * 足球事件短语推送
 */
public class Phrase extends PsBean {
}
