/*
 * Bundles the parameters that pick an odds view: match id and time, match type, bookmaker, index
 * type, half flag, same-history flag, key and odsType. It implements Serializable, and every field
 * is a String, int, long or boolean. Most String getters go through StringUtils2.nullToEmpty, but
 * the team names and typeId_ori are returned raw. getIndexType rewrites 0 to 1.
 */
package com.fennevo.mobile.kqd.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

import java.io.Serializable;

public class IndexParams implements Serializable {
    @SerializedName("bookId")
    private String bookId;         //公司id
    @SerializedName("bookName")
    private String bookName;       //公司名称
    /**
     * Both team names are public and their getters add no fallback, so they can come back null,
     * unlike bookId and bookName.
     */
    @SerializedName("guestName")
    public String guestName;      //客队名
    @SerializedName("hostName")
    public String hostName;       //主队名
    /**
     * Returned raw by getTypeId_ori, so it is null when unset.
     */
    @SerializedName("typeId_ori")
    private String typeId_ori;
    /**
     * An unset field reads as 1 through getIndexType. For example, after setIndexType(0) the
     * getter returns 1, so a stored 0 can never be read back. Any other value passes through
     * unchanged.
     */
    @SerializedName("indexType")
    private int indexType;       //指数类型分类，为0时按1处理
    @SerializedName("isSameHistory")
    private boolean isSameHistory;//历史同赛事
    @SerializedName("key")
    private String key;
    @SerializedName("matchId")
    private String matchId;       //赛事ID
    @SerializedName("matchTime")
    private long matchTime;       //赛事时间
    @SerializedName("matchType")
    private int matchType; //赛事大类
    /**
     * This field has no SerializedName, so Gson uses its own name "isHalf". The public field and
     * setHalf both write it.
     */
    public boolean isHalf;
    /**
     * This field also has no SerializedName; getOdsType maps null through nullToEmpty.
     */
    private String odsType;//盘口

    public String getBookId() {
        return StringUtils2.nullToEmpty(bookId);
    }

    public String getBookName() {
        return StringUtils2.nullToEmpty(bookName);
    }

    public String getGuestName() {
        return guestName;
    }

    public String getHostName() {
        return hostName;
    }

    public int getIndexType() {
        return indexType == 0 ? 1 : indexType;
    }

    public String getKey() {
        return StringUtils2.nullToEmpty(key);
    }

    public String getMatchId() {
        return StringUtils2.nullToEmpty(matchId);
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getMatchType() {
        return matchType;
    }

    public String getOdsType() {
        return StringUtils2.nullToEmpty(odsType);
    }

    public boolean isHalf() {
        return isHalf;
    }

    public boolean isSameHistory() {
        return isSameHistory;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setHalf(boolean half) {
        isHalf = half;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public void setOdsType(String odsType) {
        this.odsType = odsType;
    }

    public void setSameHistory(boolean sameHistory) {
        isSameHistory = sameHistory;
    }

    public String getTypeId_ori() {
        return typeId_ori;
    }

    public void setTypeId_ori(String typeId_ori) {
        this.typeId_ori = typeId_ori;
    }
}
