/*
 * Int codes for a message's send state: 0 sending, 1 success, 2 fail.
 */
package com.fennevo.mobile.baselib.entity;

/** 消息发送状态常量。 */
public class MsgStatus {
    public static final int success = 1;
    public static final int fail = 2;
    public static final int sending = 0;

}
