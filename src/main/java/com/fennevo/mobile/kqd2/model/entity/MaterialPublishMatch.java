/*
 * Identifies one match to publish by matchId and sportId, with optional host and guest team ranks.
 * Setters return this so calls can chain, as in new
 * MaterialPublishMatch().setMatchId(a).setSportId(b).
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.StringUtils2;

import java.io.Serializable;

public class MaterialPublishMatch implements Serializable {
	private String guestTeamRank;
	private String hostTeamRank;
	private String matchId;
	private String sportId;

	public MaterialPublishMatch() {
	}

	public MaterialPublishMatch(String matchId, String sportId) {
		this.matchId = matchId;
		this.sportId = sportId;
	}

	/**
	 * The rank getters return their field raw and can give null. getMatchId and getSportId, by
	 * contrast, read through StringUtils2.orEmpty.
	 */
	public String getGuestTeamRank() {
		return guestTeamRank;
	}

	public String getHostTeamRank() {
		return hostTeamRank;
	}

	public String getMatchId() {
		return StringUtils2.orEmpty(matchId);
	}

	public String getSportId() {
		return StringUtils2.orEmpty(sportId);
	}

	public MaterialPublishMatch setGuestTeamRank(String guestTeamRank) {
		this.guestTeamRank = guestTeamRank;
		return this;
	}

	public MaterialPublishMatch setHostTeamRank(String hostTeamRank) {
		this.hostTeamRank = hostTeamRank;
		return this;
	}

	public MaterialPublishMatch setMatchId(String matchId) {
		this.matchId = matchId;
		return this;
	}

	public MaterialPublishMatch setSportId(String sportId) {
		this.sportId = sportId;
		return this;
	}
}
