/*
 * Collects the values for a publish request as plain strings plus a nested ProphecyOdsRequestBean,
 * each with a getter and a setter. No field has a default and no setter checks its argument, so
 * anything the caller leaves unset stays null. Unlike ProphecyVOBean, the class is not
 * Serializable, and none of its getters substitutes a value.
 */
package com.fennevo.mobile.kqd2.model.entity;

public class PublishReqBody {

    private String hp;
    private String labels;
    private String matchId;
    private String ods;
    private String userId;
    private String playType;
    private String price;//价格(短文不需要)
    /**
     * Stored by reference without copying, so later changes to the passed object show through
     * getProphecyOdsRequest.
     */
    private ProphecyOdsRequestBean prophecyOdsRequest;
    /**
     * The value is a string code rather than a boolean. Nothing here derives it from
     * prophecyOdsRequest, so the caller must keep the two consistent.
     */
    private String ptResult;//	是否竞猜选项 -1 表示不为空 2 表示为空
    private String reason;//裁定内容
    private String sportId;//	体育id
    private String title;//裁定标题

    public String getHp() {
        return hp;
    }

    public String getLabels() {
        return labels;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getOds() {
        return ods;
    }

    public String getPlayType() {
        return playType;
    }

    public String getPrice() {
        return price;
    }

    public ProphecyOdsRequestBean getProphecyOdsRequest() {
        return prophecyOdsRequest;
    }

    public String getPtResult() {
        return ptResult;
    }

    public String getReason() {
        return reason;
    }

    public String getSportId() {
        return sportId;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setOds(String ods) {
        this.ods = ods;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProphecyOdsRequest(ProphecyOdsRequestBean prophecyOdsRequest) {
        this.prophecyOdsRequest = prophecyOdsRequest;
    }

    public void setPtResult(String ptResult) {
        this.ptResult = ptResult;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
