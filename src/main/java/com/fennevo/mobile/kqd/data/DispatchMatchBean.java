/*
 * Models one live match update for subscribers: DispatchPushEvent copies a schedule item into it
 * field by field and posts it on the LiveEventBus key KEY_DISPATCH_MATCH_PUSH_EVENT, and Gson can
 * also map it by the SerializedName keys. The accessors are plain get and set pairs with no
 * checks, so every value, including null strings and a null corner-kick ScoreBean, reaches readers
 * as stored. Scores exist in two shapes, strings such as gameScore and ints such as hostTeamScore,
 * and the copy step sets them independently.
 */
package com.fennevo.mobile.kqd.data;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.common.im.entity.ScoreBean;

/**
 * desc   : 赛事推送实体
 */
public class DispatchMatchBean {

    /**
     * Null when the source item had no penalty data, because the copy step sets this value only in
     * that case; callers must null-check it.
     */
    public ScoreBean getCornerKicks() {
        return cornerKicks;
    }

    /**
     * String form of the full score, kept alongside the int per-team totals; nothing in this class
     * keeps the two forms in step.
     */
    public String getGameScore() {
        return gameScore;
    }

    /**
     * Filled from the schedule item's getGuestCurrentDisk as the third step of the guarded block
     * in DispatchPushEvent.
     */
    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    /**
     * Set first in the guarded block of DispatchPushEvent. If any getter in that block throws
     * NullPointerException, this value and every later one in the block (the host total and both
     * current disks) keep their default of 0.
     */
    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public int getHostHalfScore() {
        return hostHalfScore;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getMatchId() {
        return matchId;
    }

    /**
     * matchStatus and matchStatusCode are separate ints copied from getStatus and getStatusCode;
     * neither is derived from the other here.
     */
    public int getMatchStatus() {
        return matchStatus;
    }

    public int getMatchStatusCode() {
        return matchStatusCode;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    /**
     * Copied as a long from the schedule item's match time; its unit is not fixed in this class.
     */
    public long getMatchTime() {
        return matchTime;
    }

    /**
     * Holds the raw side code from the schedule item; this class never interprets its values.
     */
    public int getSide() {
        return side;
    }

    /**
     * Filled from the schedule item's getSportType.
     */
    public int getSportId() {
        return sportId;
    }

    public int getTimeInjuryAdd() {
        return timeInjuryAdd;
    }

    /**
     * Stored as a long, while timeInjuryAdd is an int; both come straight from the schedule item.
     */
    public long getTimePlayed() {
        return timePlayed;
    }

    /**
     * DispatchPushEvent never sets this value, so on that path it reads 0; it is filled only by
     * Gson or by direct writes.
     */
    public long getTimeRemaining() {
        return timeRemaining;
    }

    /**
     * Like timeRemaining, this value is left at 0 by DispatchPushEvent.
     */
    public long getTimeUpdate() {
        return timeUpdate;
    }

    /**
     * Copied from the schedule item's public updateTimestamp field rather than through a getter.
     */
    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setCornerKicks(ScoreBean cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    public void setGameScore(String gameScore) {
        this.gameScore = gameScore;
    }

    public void setGuestCurrentDisk(int guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public void setGuestHalfScore(int guestHalfScore) {
        this.guestHalfScore = guestHalfScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostCurrentDisk(int hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public void setHostHalfScore(int hostHalfScore) {
        this.hostHalfScore = hostHalfScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchStatusCode(int matchStatusCode) {
        this.matchStatusCode = matchStatusCode;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setTimeInjuryAdd(int timeInjuryAdd) {
        this.timeInjuryAdd = timeInjuryAdd;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setTimeRemaining(long timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public void setTimeUpdate(long timeUpdate) {
        this.timeUpdate = timeUpdate;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    /**
     * 角球
     */
    @SerializedName("cornerKicks")
    private ScoreBean cornerKicks;
    /**
     * 全场总比分
     */
    @SerializedName("gameScore")
    private String gameScore;
    @SerializedName("guestCurrentDisk")
    private int guestCurrentDisk;
    /**
     * 客队全场比分
     */
    @SerializedName("guestGameScore")
    private String guestGameScore;
    /**
     * 客队上半场比分
     */
    @SerializedName("guestHalfScore")
    private int guestHalfScore;
    /**
     * 客队全场比分
     */
    @SerializedName("guestTeamScore")
    private int guestTeamScore;
    @SerializedName("hostCurrentDisk")
    private int hostCurrentDisk;
    /**
     * 主队全场比分
     */
    @SerializedName("hostGameScore")
    private String hostGameScore;
    /**
     * 主队上半场比分
     */
    @SerializedName("hostHalfScore")
    private int hostHalfScore;
    /**
     * 主队全场比分
     */
    @SerializedName("hostTeamScore")
    private int hostTeamScore;
    /**
     * 比赛ID
     */
    @SerializedName("matchId")
    private int matchId;
    /**
     * 比赛状态
     */
    @SerializedName("matchStatus")
    private int matchStatus;
    /**
     * 比赛状态码
     */
    @SerializedName("matchStatusCode")
    private int matchStatusCode;
    /**
     * 比赛状态说明
     */
    @SerializedName("matchStatusDesc")
    private String matchStatusDesc;
    /**
     * 开赛时间
     */
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("side")
    private int side;
    /**
     * 体育ID
     */
    @SerializedName("sportId")
    private int sportId;
    /**
     * 补时时间
     */
    @SerializedName("timeInjuryAdd")
    private int timeInjuryAdd;
    /**
     * 比赛进行时间
     */
    @SerializedName("timePlayed")
    private long timePlayed;
    /**
     * These three long fields are public, unlike the rest, so code can read or write them without
     * the accessors.
     */
    @SerializedName("updateTimestamp")
    public long updateTimestamp;
    @SerializedName("timeUpdate")
    public long timeUpdate;
    @SerializedName("timeRemaining")
    public long timeRemaining;

    /**
     * Lists every field in a fixed order and quotes the string values; cornerKicks appears through
     * ScoreBean's own toString, or as null.
     */
    @Override
    public String toString() {
        return "DispatchMatchBean{" +
                "matchId=" + matchId +
                ", matchTime=" + matchTime +
                ", hostTeamScore=" + hostTeamScore +
                ", guestTeamScore=" + guestTeamScore +
                ", hostHalfScore=" + hostHalfScore +
                ", guestHalfScore=" + guestHalfScore +
                ", matchStatus=" + matchStatus +
                ", matchStatusCode=" + matchStatusCode +
                ", matchStatusDesc='" + matchStatusDesc + '\'' +
                ", side=" + side +
                ", gameScore='" + gameScore + '\'' +
                ", hostGameScore='" + hostGameScore + '\'' +
                ", guestGameScore='" + guestGameScore + '\'' +
                ", hostCurrentDisk=" + hostCurrentDisk +
                ", guestCurrentDisk=" + guestCurrentDisk +
                ", sportId=" + sportId +
                ", timePlayed=" + timePlayed +
                ", cornerKicks=" + cornerKicks +
                ", updateTimestamp=" + updateTimestamp +
                ", timeUpdate=" + timeUpdate +
                ", timeRemaining=" + timeRemaining +
                '}';
    }
}
