package com.fennevo.mobile.common.im.entity;

/**
 * 推送事件名
 */
public class QttName {

    /** Pushed odds (OdsBean): the odds column's tag, SportKeyMapper's key for StringConstants.DEFAULT_SPORT_KEY. */
    public static final String ODS_COMPAREODS = "odds";
}
