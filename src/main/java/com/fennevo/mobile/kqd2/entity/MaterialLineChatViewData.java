/*
 * Carries parallel string series for a line chart, read from JSON: dateList, responseList and
 * winList, plus a type string. The getters return the stored lists as they are, so any of them is
 * null if the JSON lacked that key.
 */
package com.fennevo.mobile.kqd2.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MaterialLineChatViewData {

	/**
	 * The two type constants differ in letter case, "RES" against "win".
	 */
	public static final String SHOW_TYPE_RESPONSE = "RES";

	public static final String SHOW_TYPE_WIN = "win";

	@SerializedName("dateList")
	private List<String> dateList;

	@SerializedName("responseList")
	private List<String> responseList;

	@SerializedName("type")
	private String type;

	@SerializedName("winList")
	private List<String> winList;

	public List<String> getDateList() {
		return dateList;
	}

	public List<String> getResponseList() {
		return responseList;
	}

	public String getType() {
		return type;
	}

	public List<String> getWinList() {
		return winList;
	}

	public void setDateList(List<String> dateList) {
		this.dateList = dateList;
	}

	public void setResponseList(List<String> responseList) {
		this.responseList = responseList;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setWinList(List<String> winList) {
		this.winList = winList;
	}
}
