package com.fennevo.mobile.common.im.entity;

/**
 * 足球热区图推送
 */
public class ThermalMapSoccer extends PsBean {
}
