/*
 * Flattens one publish request into a single object. It has every field of MaterialPublishReqMatch
 * except matchOdd, whose role prophecyOdsRequest fills with the same MaterialPublishReqMatchOdd
 * type. It also has every field of MaterialPublishReqBody except matchList. MaterialPublishReqList
 * carries a list of these. Setters store values unchanged. Every String getter reads through
 * StringUtils2.orEmpty, while getProphecyOdsRequest returns its object as stored.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.StringUtils2;

public class MaterialPublishReq {

    /**
     * Author, level label, pay type, price, reason, title and user id are stored in each request.
     * A list of several requests therefore repeats them in every entry, rather than holding them
     * once for the whole list as MaterialPublishReqBody does.
     */
    private String authorName;
    /**
     * bothOds and bothPtResult are kept as separate strings beside ods and ptResult; nothing in
     * this class links the pairs.
     */
    private String bothOds;
    private String bothPtResult;
    private String guestTeamName;
    private String hostTeamName;
    /**
     * hp, like playType, exists both here and inside prophecyOdsRequest. The two copies are set
     * independently, and nothing keeps them equal.
     */
    private String hp;
    private String labels;
    private String leagueId;
    private String leagueName;
    private String levelLabel;
    /**
     * The match and league identity fields (matchId, sportId, leagueId, leagueName, team names,
     * matchTime, matchStatus) are plain strings with no format checks. Whatever a setter receives
     * is stored unchanged.
     */
    private String matchId;
    private String matchStatus;
    private String matchTime;
    private String ods;
    private String payType;
    private String playType;
    private String price;
    /**
     * The only non-String field, and it has no orEmpty fallback, so check getProphecyOdsRequest
     * for null before use.
     */
    private MaterialPublishReqMatchOdd prophecyOdsRequest;
    private String ptResult;
    private String reason;
    private String sportId;
    private String title;
    private String userId;

    public String getAuthorName() {
        return StringUtils2.orEmpty(authorName);
    }

    public String getBothOds() {
        return StringUtils2.orEmpty(bothOds);
    }

    public String getBothPtResult() {
        return StringUtils2.orEmpty(bothPtResult);
    }

    public String getGuestTeamName() {
        return StringUtils2.orEmpty(guestTeamName);
    }

    public String getHostTeamName() {
        return StringUtils2.orEmpty(hostTeamName);
    }

    public String getHp() {
        return StringUtils2.orEmpty(hp);
    }

    public String getLabels() {
        return StringUtils2.orEmpty(labels);
    }

    public String getLeagueId() {
        return StringUtils2.orEmpty(leagueId);
    }

    public String getLeagueName() {
        return StringUtils2.orEmpty(leagueName);
    }

    public String getLevelLabel() {
        return StringUtils2.orEmpty(levelLabel);
    }

    public String getMatchId() {
        return StringUtils2.orEmpty(matchId);
    }

    public String getMatchStatus() {
        return StringUtils2.orEmpty(matchStatus);
    }

    public String getMatchTime() {
        return StringUtils2.orEmpty(matchTime);
    }

    public String getOds() {
        return StringUtils2.orEmpty(ods);
    }

    public String getPayType() {
        return StringUtils2.orEmpty(payType);
    }

    public String getPlayType() {
        return StringUtils2.orEmpty(playType);
    }

    public String getPrice() {
        return StringUtils2.orEmpty(price);
    }

    /**
     * Returns the nested odds object itself, not a copy, so edits made through it change this
     * request.
     */
    public MaterialPublishReqMatchOdd getProphecyOdsRequest() {
        return prophecyOdsRequest;
    }

    public String getPtResult() {
        return StringUtils2.orEmpty(ptResult);
    }

    public String getReason() {
        return StringUtils2.orEmpty(reason);
    }

    public String getSportId() {
        return StringUtils2.orEmpty(sportId);
    }

    public String getTitle() {
        return StringUtils2.orEmpty(title);
    }

    public String getUserId() {
        return StringUtils2.orEmpty(userId);
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setBothOds(String bothOds) {
        this.bothOds = bothOds;
    }

    public void setBothPtResult(String bothPtResult) {
        this.bothPtResult = bothPtResult;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOds(String ods) {
        this.ods = ods;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProphecyOdsRequest(MaterialPublishReqMatchOdd prophecyOdsRequest) {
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
