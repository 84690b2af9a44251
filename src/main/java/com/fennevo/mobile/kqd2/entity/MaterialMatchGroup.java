/*
 * Groups matches under one time string from JSON. getMatchs returns the stored list, or a new
 * unstored empty list when it is null. getTime goes through StringUtils2.safeString.
 */
package com.fennevo.mobile.kqd2.entity;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class MaterialMatchGroup {

	@SerializedName("matchs")
	private List<MaterialMatch> matchs;

	@SerializedName("time")
	private String time;

	public List<MaterialMatch> getMatchs() {
		return matchs == null ? new ArrayList<>() : matchs;
	}

	public String getTime() {
		return StringUtils2.safeString(time);
	}

	public void setMatchs(List<MaterialMatch> matchs) {
		this.matchs = matchs;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
