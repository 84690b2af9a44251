/*
 * Describes one match inside MaterialPublishReqBody: match and league strings, odds and result
 * strings, the play type, and a nested MaterialPublishReqMatchOdd. Setters store values unchanged.
 * Each String getter reads through StringUtils2.orEmpty, while getMatchOdd returns its object as
 * stored.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.StringUtils2;

public class MaterialPublishReqMatch {

	/**
	 * ods and ptResult sit beside bothOds and bothPtResult as separate strings; no code here
	 * derives one pair from the other.
	 */
	private String bothOds;
	private String bothPtResult;
	private String guestTeamName;
	private String hostTeamName;
	/**
	 * hp and playType also exist inside matchOdd. The class keeps the two copies apart, so a
	 * change to one is not reflected in the other.
	 */
	private String hp;
	private String labels;
	private String leagueId;
	private String leagueName;
	private String matchId;
	/**
	 * Has the same type that MaterialPublishReq holds as prophecyOdsRequest. It can be null here,
	 * so check getMatchOdd before reading its fields.
	 */
	private MaterialPublishReqMatchOdd matchOdd;
	private String matchStatus;
	private String matchTime;
	private String ods;
	private String playType;
	private String ptResult;
	private String sportId;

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

	public String getMatchId() {
		return StringUtils2.orEmpty(matchId);
	}

	/**
	 * Returns the nested object itself, so edits made through it change this match entry.
	 */
	public MaterialPublishReqMatchOdd getMatchOdd() {
		return matchOdd;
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

	public String getPlayType() {
		return StringUtils2.orEmpty(playType);
	}

	public String getPtResult() {
		return StringUtils2.orEmpty(ptResult);
	}

	public String getSportId() {
		return StringUtils2.orEmpty(sportId);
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

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public void setMatchOdd(MaterialPublishReqMatchOdd matchOdd) {
		this.matchOdd = matchOdd;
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

	public void setPlayType(String playType) {
		this.playType = playType;
	}

	public void setPtResult(String ptResult) {
		this.ptResult = ptResult;
	}

	public void setSportId(String sportId) {
		this.sportId = sportId;
	}
}
