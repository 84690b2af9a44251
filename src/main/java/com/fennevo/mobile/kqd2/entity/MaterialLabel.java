/*
 * Describes a label by its text, background resource id and color, and MaterialLabelCreator builds
 * these from code strings.
 */
package com.fennevo.mobile.kqd2.entity;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

public class MaterialLabel {

	@SerializedName("bgResId")
	private int bgResId;

	@SerializedName("color")
	private int color;

	@SerializedName("name")
	private String name;

	/**
	 * This is the only constructor, so every instance made in code gets all three values at once.
	 * The setters may change them later.
	 */
	public MaterialLabel(String name, int bgResId, int color) {
		this.name = name;
		this.bgResId = bgResId;
		this.color = color;
	}

	public int getBgResId() {
		return bgResId;
	}

	public int getColor() {
		return color;
	}

	public String getName() {
		return StringUtils2.safeString(name);
	}

	public void setBgResId(int bgResId) {
		this.bgResId = bgResId;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setName(String name) {
		this.name = name;
	}
}
