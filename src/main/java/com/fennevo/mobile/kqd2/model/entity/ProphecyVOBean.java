/*
 * Holds one prophecy or recommendation entry as string fields, two boolean flags and a nested
 * ProphecyOdsVOBean, each with a getter and a setter. Most getters return the field as stored.
 * Five of them substitute a default when the stored text is null or zero-length: the two date
 * getters fall back to an empty string, and getProphecyResult, getSoldCount and getViews fall back
 * to "0". Callers can therefore display those five without a null check. Being Serializable, the
 * object can pass through Java serialization, which also needs the nested ProphecyOdsVOBean to be
 * serializable.
 */
package com.fennevo.mobile.kqd2.model.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class ProphecyVOBean implements Serializable {

    private String createdDate;
    private String createdDateFormat;
    private String headImgUrl;
    private String hp;
    private String id;
    private String labels;
    private String matchId;
    private String nickname;
    private String playType;
    private String price;
    private String prophecyResult;
    private String ptnResult;
    private String reason;
    private String result;
    private String soldCount;
    private String sportId;
    private String status;//状态	1未出结果,-1已出赔率  -2已超过时间期限 -3取消预选 -4已退款 2 出结果后
    private String title;
    private String userId;
    private String views;
    private boolean isPurchas;//true 已购买  false未购买
    private boolean isPlay;//true 表示是竞猜 false 表示是推荐

    /**
     * No getter supplies a default for this reference, so callers must handle null here, unlike
     * the defaulted string getters.
     */
    private ProphecyOdsVOBean prophecyOdsVO;

    public String getCreatedDate() {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either yields the
        // fallback. A string of spaces is not empty and is returned unchanged.
        return !TextUtils.isEmpty(createdDate) ? createdDate : "";
    }

    public String getCreatedDateFormat() {
        return !TextUtils.isEmpty(createdDateFormat) ? createdDateFormat : "";
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getHp() {
        return hp;
    }

    public String getId() {
        return id;
    }

    public String getLabels() {
        return labels;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPlayType() {
        return playType;
    }

    public String getPrice() {
        return price;
    }

    public String getProphecyResult() {
        // A missing result reads as "0": null gives "0", an empty string gives "0", and "2" gives
        // "2". Code comparing against "0" therefore cannot tell an absent value from an explicit
        // zero.
        return !TextUtils.isEmpty(prophecyResult) ? prophecyResult : "0";
    }

    public String getPtnResult() {
        return ptnResult;
    }

    public String getReason() {
        return reason;
    }

    public String getResult() {
        return result;
    }

    public String getSoldCount() {
        // Same fallback as getProphecyResult, so this getter never returns null. A value such as "
        // " still passes through as is, and Integer.parseInt would reject it.
        return !TextUtils.isEmpty(soldCount) ? soldCount : "0";
    }

    public String getSportId() {
        return sportId;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public String getViews() {
        // Never returns null, unlike getPrice or getTitle, which hand back the raw field.
        return !TextUtils.isEmpty(views) ? views : "0";
    }

    public boolean isPurchas() {
        return isPurchas;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public ProphecyOdsVOBean getProphecyOdsVO() {
        return prophecyOdsVO;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedDateFormat(String createdDateFormat) {
        this.createdDateFormat = createdDateFormat;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * The boolean setters drop the "is" prefix: setPlay writes isPlay and setPurchas writes
     * isPurchas, matching the isPlay() and isPurchas() getters.
     */
    public void setPlay(boolean play) {
        isPlay = play;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProphecyOdsVO(ProphecyOdsVOBean prophecyOdsVO) {
        this.prophecyOdsVO = prophecyOdsVO;
    }

    public void setProphecyResult(String prophecyResult) {
        this.prophecyResult = prophecyResult;
    }

    public void setPtnResult(String ptnResult) {
        this.ptnResult = ptnResult;
    }

    public void setPurchas(boolean purchas) {
        isPurchas = purchas;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSoldCount(String soldCount) {
        this.soldCount = soldCount;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
