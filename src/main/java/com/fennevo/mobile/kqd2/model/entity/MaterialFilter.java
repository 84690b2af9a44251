/*
 * Describes one league choice in a filter list, with id, name and sport type strings plus two
 * selection flags.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.StringUtils2;

public class MaterialFilter {
	private String leagueId;
	private String leagueName;
	private String sportType;
	/**
	 * isLastSelected and isSelected are independent: neither setter changes the other flag.
	 */
	private boolean isLastSelected;
	private boolean isSelected;

	/**
	 * Sets only leagueName. leagueId and sportType stay null until set, and both flags start
	 * false. The string getters read through StringUtils2.orEmpty.
	 */
	public MaterialFilter(String leagueName) {
		this.leagueName = leagueName;
	}

	public String getLeagueId() {
		return StringUtils2.orEmpty(leagueId);
	}

	public String getLeagueName() {
		return StringUtils2.orEmpty(leagueName);
	}

	public String getSportType() {
		return StringUtils2.orEmpty(sportType);
	}

	public boolean isLastSelected() {
		return isLastSelected;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setLastSelected(boolean lastSelected) {
		isLastSelected = lastSelected;
	}

	public void setLeagueId(String leagueId) {
		this.leagueId = leagueId;
	}

	public void setLeagueName(String leagueName) {
		this.leagueName = leagueName;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}

	public void setSportType(String sportType) {
		this.sportType = sportType;
	}
}
