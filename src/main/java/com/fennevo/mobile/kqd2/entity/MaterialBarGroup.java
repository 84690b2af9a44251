/*
 * Pairs two lists of BarInfo read from JSON keys winList and returnList. Both getters pass the
 * stored list through StringUtils2.safeList rather than returning it directly.
 */
package com.fennevo.mobile.kqd2.entity;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

import java.util.List;

public class MaterialBarGroup {

	@SerializedName("winList")
	private List<BarInfo> winList;

	@SerializedName("returnList")
	private List<BarInfo> returnList;

	public List<BarInfo> getReturnList() {
		return StringUtils2.safeList(returnList);
	}

	public List<BarInfo> getWinList() {
		return StringUtils2.safeList(winList);
	}

	public void setReturnList(List<BarInfo> returnList) {
		this.returnList = returnList;
	}

	public void setWinList(List<BarInfo> winList) {
		this.winList = winList;
	}
}
