/*
 * Specializes BarInfo to show either the response figures or the win figures of one bar. The four
 * overridden getters test the inherited type field: when it is 1 they read the response fields,
 * and otherwise they read the win fields. Any other type value, such as 0 or 2, selects the win
 * side.
 */
package com.fennevo.mobile.kqd2.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

public class MaterialPlayBar extends BarInfo {

	@SerializedName("responseCount")
	private String responseCount;

	@SerializedName("responseName")
	private String responseName;

	@SerializedName("responsePercent")
	private float responsePercent;

	@SerializedName("responseRate")
	private String responseRate;

	@SerializedName("winCount")
	private String winCount;

	@SerializedName("winName")
	private String winName;

	@SerializedName("winPercent")
	private float winPercent;

	@SerializedName("wRate")
	private String wRate;

	/**
	 * Only the getters are overridden here. BarInfo's setContent, setName, setPercent and
	 * setPercentName still write the inherited fields, which these overrides never read.
	 */
	@Override
	public String getContent() {
		return type == 1 ? getResponseCount() : getWinCount();
	}

	@Override
	public String getName() {
		return type == 1 ? getResponseName() : getWinName();
	}

	@Override
	public float getPercent() {
		return type == 1 ? getResponsePercent() : getWinPercent();
	}

	@Override
	public String getPercentName() {
		return type == 1 ? getResponseRate() : getWRate();
	}

	/**
	 * An empty or null count becomes "0" before the suffix is added, so null reads as "0场" and
	 * "12" reads as "12场". getWinCount works the same way.
	 */
	public String getResponseCount() {
		return (TextUtils.isEmpty(responseCount) ? "0" : responseCount) + "场";
	}

	public String getResponseName() {
		return StringUtils2.safeString(responseName);
	}

	public float getResponsePercent() {
		return responsePercent;
	}

	/**
	 * Returns "0" for null or empty text and adds no suffix. getWRate applies the same rule to
	 * wRate.
	 */
	public String getResponseRate() {
		return TextUtils.isEmpty(responseRate) ? "0" : responseRate;
	}

	public String getWRate() {
		return TextUtils.isEmpty(wRate) ? "0" : wRate;
	}

	public String getWinCount() {
		return (TextUtils.isEmpty(winCount) ? "0" : winCount) + "场";
	}

	public String getWinName() {
		return StringUtils2.safeString(winName);
	}

	public float getWinPercent() {
		return winPercent;
	}

	public void setResponseCount(String responseCount) {
		this.responseCount = responseCount;
	}

	public void setResponseName(String responseName) {
		this.responseName = responseName;
	}

	public void setResponsePercent(float responsePercent) {
		this.responsePercent = responsePercent;
	}

	public void setResponseRate(String responseRate) {
		this.responseRate = responseRate;
	}

	public void setWRate(String wRate) {
		this.wRate = wRate;
	}

	public void setWinCount(String winCount) {
		this.winCount = winCount;
	}

	public void setWinName(String winName) {
		this.winName = winName;
	}

	public void setWinPercent(float winPercent) {
		this.winPercent = winPercent;
	}
}
