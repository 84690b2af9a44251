package com.fennevo.mobile.common.im.entity;

/**
 * 推送消息基类：比赛、球种与推送信封字段，由推送解析统一填写
 */
public class PsBean {

    public int matchId;
    public int sportId;
    public long ts;
    public long updateTimestamp;
    public String messageId;
    public String serverId;
    public String dataTime;
    public String uiShowTime;

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
}
