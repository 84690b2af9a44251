/*
 * Holds one labelled bar for display, filled from JSON by Gson key names. Its string getters pass
 * the fields through StringUtils2.safeString instead of returning them raw. MaterialPlayBar
 * extends it and replaces several getters.
 */
package com.fennevo.mobile.kqd2.entity;

import android.graphics.Point;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

public class BarInfo {

	@SerializedName("content")
	private String content;
	@SerializedName("contentColor")
	private int contentColor;
	@SerializedName("name")
	private String name;
	@SerializedName("percent")
	private float percent;
	@SerializedName("percentName")
	private String percentName;
	/**
	 * Has no SerializedName, so Gson uses the field name as the key. getContentBGColor hands back
	 * a new Point(0, 0) each time this is null, without storing it.
	 */
	private Point contentBGColor;
	/**
	 * Public as well as having accessors, and MaterialPlayBar reads it directly to choose which of
	 * its values to show.
	 */
	@SerializedName("type")
	public int type;

	public String getContent() {
		return StringUtils2.safeString(content);
	}

	public Point getContentBGColor() {
		return contentBGColor == null ? new Point(0, 0) : contentBGColor;
	}

	public int getContentColor() {
		return contentColor;
	}

	public String getName() {
		return StringUtils2.safeString(name);
	}

	public float getPercent() {
		return percent;
	}

	public String getPercentName() {
		return StringUtils2.safeString(percentName);
	}

	public int getType() {
		return type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContentBGColor(Point contentBGColor) {
		this.contentBGColor = contentBGColor;
	}

	public void setContentColor(int contentColor) {
		this.contentColor = contentColor;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPercent(float percent) {
		this.percent = percent;
	}

	public void setPercentName(String percentName) {
		this.percentName = percentName;
	}

	public void setType(int type) {
		this.type = type;
	}
}
