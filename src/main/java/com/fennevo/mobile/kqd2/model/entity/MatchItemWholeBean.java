/*
 * Carries one match's data as a list item: team names, ids, logos and ranks for host and guest,
 * league and season details, kick-off time, round and a list of OdsBean entries. It reports item
 * type 0 through ItemTyped, which sets it apart from MatchTimeBean's type 1 when both sit in one
 * typed list. String getters turn a null field into an empty string, and getOds turns a null list
 * into an empty one, so callers of the getters need no null checks. Setters store whatever they
 * are given, null included. The fields are public, so a direct read skips these defaults.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.fennevo.mobile.kqd2.entity.OdsBean;
import com.app.mobile1.ItemTyped;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Because the class implements Serializable, every field type, OdsBean included, must itself be
 * serializable for the whole bean to be written out.
 */
public class MatchItemWholeBean implements Serializable, ItemTyped {
    public String enGuestTeamName;
    public String enHostTeamName;
    public String enLeagueName;
    public int guestTeamId;
    public String guestTeamLogo;
    public String guestTeamName;
    public String guestTeamRank;
    public String hasTips;
    public int hostTeamId;
    public String hostTeamLogo;
    public String hostTeamName;
    public String hostTeamRank;
    public int informationCount;
    public String leagueColor;
    public int leagueId;
    public String leagueLogo;
    public String leagueName;
    public int matchId;
    /**
     * A primitive long, so a missing value reads as 0 rather than null; the getter does no
     * conversion.
     */
    public long matchTime;
    /**
     * May stay null when never set; getOds hides that, but direct field access does not.
     */
    public List<OdsBean> ods;
    public String round;
    public int seasonId;
    public int sportType;
    public int type;

    /**
     * Shared by every String getter: a present value is returned untouched, so only null is
     * replaced and an existing empty or blank string passes through as is.
     */
    private String defaultValue(String value) {
        return value == null ? "" : value;
    }

    @Override
    public int getItemType() {
        // The fixed type code 0 marks a match row; MatchTimeBean returns 1, so changing either
        // value changes how typed-list consumers tell the two apart.
        return 0;
    }

    public String getEnGuestTeamName() {
        return defaultValue(this.enGuestTeamName);
    }

    public String getEnHostTeamName() {
        return defaultValue(this.enHostTeamName);
    }

    public String getEnLeagueName() {
        return defaultValue(this.enLeagueName);
    }

    public int getGuestTeamId() {
        return this.guestTeamId;
    }

    public String getGuestTeamLogo() {
        return defaultValue(this.guestTeamLogo);
    }

    public String getGuestTeamName() {
        return defaultValue(this.guestTeamName);
    }

    public String getGuestTeamRank() {
        return defaultValue(this.guestTeamRank);
    }

    public String getHasTips() {
        return defaultValue(this.hasTips);
    }

    public int getHostTeamId() {
        return this.hostTeamId;
    }

    public String getHostTeamLogo() {
        return defaultValue(this.hostTeamLogo);
    }

    public String getHostTeamName() {
        return defaultValue(this.hostTeamName);
    }

    public String getHostTeamRank() {
        return defaultValue(this.hostTeamRank);
    }

    public int getInformationCount() {
        return this.informationCount;
    }

    public String getLeagueColor() {
        return defaultValue(this.leagueColor);
    }

    public int getLeagueId() {
        return this.leagueId;
    }

    public String getLeagueLogo() {
        return defaultValue(this.leagueLogo);
    }

    public String getLeagueName() {
        return defaultValue(this.leagueName);
    }

    public int getMatchId() {
        return this.matchId;
    }

    public long getMatchTime() {
        return this.matchTime;
    }

    /**
     * When ods is null, a fresh ArrayList is returned on every call and never stored, so items
     * added to it are lost. When ods is set, the stored list itself is returned, and changes to it
     * change the bean.
     */
    public List<OdsBean> getOds() {
        List<OdsBean> list = this.ods;
        return list == null ? new ArrayList<>() : list;
    }

    public String getRound() {
        return defaultValue(this.round);
    }

    public int getSeasonId() {
        return this.seasonId;
    }

    public int getSportType() {
        return this.sportType;
    }

    public int getType() {
        return this.type;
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
     * Stores the caller's list reference rather than a copy, so later changes made by the caller
     * show up through getOds.
     */
    public void setOds(List<OdsBean> ods) {
        this.ods = ods;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
