/*
 * Describes one selectable tab cell: its content and optional title, a check flag, a
 * title-visibility flag, a value pair, and a flag that suppresses the background. The getters
 * return fields unchanged, so the strings may be null.
 */
package com.fennevo.mobile.kqd2.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecTabBean implements Serializable {

	@SerializedName("content")
	private String content;

	@SerializedName("contentTitle")
	private String contentTitle;

	@SerializedName("isCheck")
	private boolean isCheck;

	@SerializedName("isShowTitle")
	private boolean isShowTitle;

	@SerializedName("oValue")
	private String oValue;

	@SerializedName("oValueNum")
	private String oValueNum;

	/**
	 * The capitalized field name matches its JSON key "NotShowBg". Its accessors are isNotShowBg
	 * and setNotShowBg.
	 */
	@SerializedName("NotShowBg")
	private boolean NotShowBg;

	public String getContent() {
		return content;
	}

	public String getContentTitle() {
		return contentTitle;
	}

	/**
	 * Accessor names keep the field's lower-case o: getoValue, setoValue, getoValueNum and
	 * setoValueNum. oValueNum is a String here, unlike the float ovalueNum in OdsBean.
	 */
	public String getoValue() {
		return oValue;
	}

	public String getoValueNum() {
		return oValueNum;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public boolean isNotShowBg() {
		return NotShowBg;
	}

	public boolean isShowTitle() {
		return isShowTitle;
	}

	public void setCheck(boolean check) {
		isCheck = check;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContentTitle(String contentTitle) {
		this.contentTitle = contentTitle;
	}

	public void setNotShowBg(boolean notShowBg) {
		NotShowBg = notShowBg;
	}

	public void setShowTitle(boolean showTitle) {
		isShowTitle = showTitle;
	}

	public void setoValue(String oValue) {
		this.oValue = oValue;
	}

	public void setoValueNum(String oValueNum) {
		this.oValueNum = oValueNum;
	}
}
