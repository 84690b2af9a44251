package com.app.mobile1;

/**
 * 保存消息的时间戳
 */
public final class TimestampHolder {
    /**
     * 消息的时间戳
     */
    public long timestamp;
}
