package com.fennevo.mobile.baselib.api.data;

/**
 * 阵容页的一条比赛事件；matchLineupItemBean 为本地找到的事件球员。
 */
public class MatchLineupEventItem {
    private Integer playerId;
    private String playerName;
    private String picUrl;
    private String shirtNumber;
    private int time;//秒
    private int resetTypeId;
    private String resetTypeName;
    private MatchLineupItemBean matchLineupItemBean;

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getResetTypeId() {
        return resetTypeId;
    }

    public String getResetTypeName() {
        return resetTypeName;
    }

    public MatchLineupItemBean getMatchLineupItemBean() {
        return matchLineupItemBean;
    }

    public void setMatchLineupItemBean(MatchLineupItemBean matchLineupItemBean) {
        this.matchLineupItemBean = matchLineupItemBean;
    }
}
