/*
 * Models one match entry from JSON: its teams, league, round, timing, selection state and a list
 * of OdsBean rows. Most string getters turn null into "" through the private defaultValue, while
 * dateHint and jcRound go through StringUtils2.safeString instead. Many fields are public, so code
 * that writes them directly bypasses the setters, and code that reads them directly skips the null
 * handling the getters add. getOds and setOds work on the field adO, whose JSON key is also "adO".
 */
package com.fennevo.mobile.kqd2.entity;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class MaterialMatch {

	/**
	 * Kept as a string, not a boolean, and getHasTips returns "" when it is absent.
	 */
	@SerializedName("hasTips")
	public String hasTips;

	/**
	 * Reached through getOds and setOds. The getter's empty-list fallback applies only while this
	 * is null.
	 */
	@SerializedName("adO")
	public List<OdsBean> adO;

	@SerializedName("enGuestTeamName")
	public String enGuestTeamName;

	@SerializedName("enHostTeamName")
	public String enHostTeamName;

	@SerializedName("enLeagueName")
	public String enLeagueName;

	/**
	 * Private, unlike most of its neighbours, so only its getter and setter reach it.
	 */
	@SerializedName("dateHint")
	private String dateHint;

	/**
	 * Numeric ids stay 0 when the JSON omits them, because Gson leaves missing int fields at their
	 * Java default.
	 */
	@SerializedName("guestTeamId")
	public int guestTeamId;

	@SerializedName("guestTeamLogo")
	public String guestTeamLogo;

	@SerializedName("guestTeamName")
	public String guestTeamName;

	@SerializedName("guestTeamRank")
	public String guestTeamRank;

	@SerializedName("hostTeamId")
	public int hostTeamId;

	@SerializedName("hostTeamLogo")
	public String hostTeamLogo;

	@SerializedName("hostTeamName")
	public String hostTeamName;

	@SerializedName("hostTeamRank")
	public String hostTeamRank;

	@SerializedName("informationCount")
	public int informationCount;

	/**
	 * Its JSON key is isSelected. The setter takes the name without the prefix, setSelected, and
	 * the getter is isSelected().
	 */
	@SerializedName("isSelected")
	private boolean isSelected;

	@SerializedName("jcRound")
	private String jcRound;

	@SerializedName("leagueColor")
	public String leagueColor;

	@SerializedName("leagueId")
	public int leagueId;

	@SerializedName("leagueLogo")
	public String leagueLogo;

	@SerializedName("leagueName")
	public String leagueName;

	@SerializedName("matchId")
	public int matchId;

	@SerializedName("matchTime")
	public long matchTime;

	@SerializedName("round")
	public String round;

	@SerializedName("seasonId")
	public int seasonId;

	@SerializedName("sportType")
	public int sportType;

	@SerializedName("type")
	public int type;

	/**
	 * Used by most string getters here. Null becomes "", so a missing leagueName reads as "", and
	 * an empty string passes through unchanged.
	 */
	private String defaultValue(String value) {
		return value == null ? "" : value;
	}

	/**
	 * Goes through StringUtils2.safeString rather than defaultValue, as getJcRound does.
	 */
	public String getDateHint() {
		return StringUtils2.safeString(dateHint);
	}

	public String getEnGuestTeamName() {
		return defaultValue(enGuestTeamName);
	}

	public String getEnHostTeamName() {
		return defaultValue(enHostTeamName);
	}

	public String getEnLeagueName() {
		return defaultValue(enLeagueName);
	}

	public int getGuestTeamId() {
		return guestTeamId;
	}

	public String getGuestTeamLogo() {
		return defaultValue(guestTeamLogo);
	}

	public String getGuestTeamName() {
		return defaultValue(guestTeamName);
	}

	public String getGuestTeamRank() {
		return defaultValue(guestTeamRank);
	}

	public String getHasTips() {
		return defaultValue(hasTips);
	}

	public int getHostTeamId() {
		return hostTeamId;
	}

	public String getHostTeamLogo() {
		return defaultValue(hostTeamLogo);
	}

	public String getHostTeamName() {
		return defaultValue(hostTeamName);
	}

	public String getHostTeamRank() {
		return defaultValue(hostTeamRank);
	}

	public int getInformationCount() {
		return informationCount;
	}

	public String getJcRound() {
		return StringUtils2.safeString(jcRound);
	}

	public String getLeagueColor() {
		return defaultValue(leagueColor);
	}

	public int getLeagueId() {
		return leagueId;
	}

	public String getLeagueLogo() {
		return defaultValue(leagueLogo);
	}

	public String getLeagueName() {
		return defaultValue(leagueName);
	}

	public int getMatchId() {
		return matchId;
	}

	public long getMatchTime() {
		return matchTime;
	}

	/**
	 * Returns adO itself when it is set, so edits to that list change this match. When adO is
	 * null, each call returns a new empty ArrayList that is not stored, so items added to it are
	 * lost.
	 */
	public List<OdsBean> getOds() {
		return adO == null ? new ArrayList<>() : adO;
	}

	public String getRound() {
		return defaultValue(round);
	}

	public int getSeasonId() {
		return seasonId;
	}

	public int getSportType() {
		return sportType;
	}

	public int getType() {
		return type;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setDateHint(String dateHint) {
		this.dateHint = dateHint;
	}

	public void setEnGuestTeamName(String enGuestTeamName) {
		this.enGuestTeamName = enGuestTeamName;
	}

	public void setEnHostTeamName(String enHostTeamName) {
		this.enHostTeamName = enHostTeamName;
	}

	public void setEnLeagueName(String enLeagueName) {
		this.enLeagueName = enLeagueName;
	}

	public void setGuestTeamId(int guestTeamId) {
		this.guestTeamId = guestTeamId;
	}

	public void setGuestTeamLogo(String guestTeamLogo) {
		this.guestTeamLogo = guestTeamLogo;
	}

	public void setGuestTeamName(String guestTeamName) {
		this.guestTeamName = guestTeamName;
	}

	public void setGuestTeamRank(String guestTeamRank) {
		this.guestTeamRank = guestTeamRank;
	}

	public void setHasTips(String hasTips) {
		this.hasTips = hasTips;
	}

	public void setHostTeamId(int hostTeamId) {
		this.hostTeamId = hostTeamId;
	}

	public void setHostTeamLogo(String hostTeamLogo) {
		this.hostTeamLogo = hostTeamLogo;
	}

	public void setHostTeamName(String hostTeamName) {
		this.hostTeamName = hostTeamName;
	}

	public void setHostTeamRank(String hostTeamRank) {
		this.hostTeamRank = hostTeamRank;
	}

	public void setInformationCount(int informationCount) {
		this.informationCount = informationCount;
	}

	public void setJcRound(String jcRound) {
		this.jcRound = jcRound;
	}

	public void setLeagueColor(String leagueColor) {
		this.leagueColor = leagueColor;
	}

	public void setLeagueId(int leagueId) {
		this.leagueId = leagueId;
	}

	public void setLeagueLogo(String leagueLogo) {
		this.leagueLogo = leagueLogo;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}

	public void setMatchTime(long matchTime) {
		this.matchTime = matchTime;
	}

	/**
	 * Replaces the list behind getOds. Passing null brings back the empty-list fallback.
	 */
	public void setOds(List<OdsBean> ods) {
		this.adO = ods;
	}

	public void setRound(String round) {
		this.round = round;
	}

	public void setSeasonId(int seasonId) {
		this.seasonId = seasonId;
	}

	/**
	 * Writes the private flag that isSelected() reads.
	 */
	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public void setSportType(int sportType) {
		this.sportType = sportType;
	}

	public void setType(int type) {
		this.type = type;
	}
}
