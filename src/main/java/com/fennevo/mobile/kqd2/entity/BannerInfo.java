/*
 * Abstract base for banner entries: subclasses store the image URL behind the abstract getter and
 * setter, while a fallback resource id comes from JSON key defaultResId.
 */
package com.fennevo.mobile.kqd2.entity;

import com.google.gson.annotations.SerializedName;

public abstract class BannerInfo {

	public abstract String getImgUrl();

	public abstract void setImgUrl(String imgUrl);

	@SerializedName("defaultResId")
	public int defaultResId;

	public int getDefaultResId() {
		return defaultResId;
	}

	public void setDefaultResId(int defaultResId) {
		this.defaultResId = defaultResId;
	}
}
