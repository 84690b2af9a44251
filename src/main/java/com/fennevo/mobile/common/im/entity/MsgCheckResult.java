package com.fennevo.mobile.common.im.entity;

/**
 * 发送聊天消息的审核结果；未通过时 desc 为原因
 */
public class MsgCheckResult {

    private boolean success;
    private String userId;
    private String nickname;
    private String content;
    private String sign;
    private String pushTime;
    private String isLink;
    private String rongMsgId;
    private String juggleMsgId;
    private String extra;
    private String desc;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getSign() {
        return sign;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getIsLink() {
        return isLink;
    }

    public String getRongMsgId() {
        return rongMsgId;
    }

    public String getJuggleMsgId() {
        return juggleMsgId;
    }

    public String getExtra() {
        return extra;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isSuccess() {
        return success;
    }
}
