package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;
import java.util.List;

/**
 * 阵容中的一名球员（或教练）。
 */
public class MatchLineupItemBean implements Serializable {
    private int matchId;
    private int teamId;
    private int playerId;
    private String playerName;
    private String picUrl;
    private String shirtNumber;
    private int position;//场上位置编号
    private String positionOften;//常用位置
    private String marketValue;
    private String rating;
    private String reason;//伤停原因
    private int injury;//1 伤停
    private int substitute;//1 替补
    private String events;
    private List<EventItem> eventList;
    private List<Integer> upTimeList;//换上时间
    private List<Integer> downTimeList;//换下时间

    public int getMatchId() {
        return matchId;
    }

    public int getTeamId() {
        return teamId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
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

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public int getPosition() {
        return position;
    }

    public String getPositionOften() {
        return positionOften;
    }

    public void setPositionOften(String positionOften) {
        this.positionOften = positionOften;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public String getRating() {
        return rating;
    }

    public String getReason() {
        return reason;
    }

    public int getInjury() {
        return injury;
    }

    public void setInjury(int injury) {
        this.injury = injury;
    }

    public int getSubstitute() {
        return substitute;
    }

    public String getEvents() {
        return events;
    }

    public List<EventItem> getEventList() {
        return eventList;
    }

    public List<Integer> getUpTimeList() {
        return upTimeList;
    }

    public List<Integer> getDownTimeList() {
        return downTimeList;
    }

    /**
     * 球衣号码的数值，不是数字时为 0。
     */
    public int getShirtNumberInt() {
        try {
            return Integer.parseInt(shirtNumber);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class EventItem implements Serializable {
        private int resetTypeId;
        private int time;

        public int getResetTypeId() {
            return resetTypeId;
        }

        public int getTime() {
            return time;
        }
    }
}
