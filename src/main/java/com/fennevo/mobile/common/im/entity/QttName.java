package com.fennevo.mobile.common.im.entity;

/**
 * 推送事件名
 */
public class QttName {

    public static final String ODS_COMPAREODS = "ods_compareOds";
}
