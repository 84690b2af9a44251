/*
 * Holds one set of values for a match, read from JSON. For types 1, X and 2 it keeps a current
 * value and a "0" variant of each, plus numeric forms. Every string getter turns null into ""
 * through defaultValue. getTabs turns the three current values into RecTabBean items for display.
 * The class is Serializable, so it can be passed where Java serialization is used.
 */
package com.fennevo.mobile.kqd2.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OdsBean implements Serializable {

	/**
	 * Fields are public as well as having accessors, and reading them directly skips the
	 * null-to-"" step.
	 */
	@SerializedName("matchId")
	public int matchId;

	@SerializedName("ovalue")
	public String ovalue;

	@SerializedName("ovalue0")
	public String ovalue0;

	/**
	 * Numeric copies are kept beside the string forms, and nothing here keeps the two in step.
	 */
	@SerializedName("ovalue0Num")
	public float ovalue0Num;

	@SerializedName("ovalueNum")
	public float ovalueNum;

	@SerializedName("typeId")
	public int typeId;

	@SerializedName("value0ForType1")
	public String value0ForType1;

	@SerializedName("value0ForType2")
	public String value0ForType2;

	@SerializedName("value0ForTypeX")
	public String value0ForTypeX;

	@SerializedName("valueForType1")
	public String valueForType1;

	@SerializedName("valueForType2")
	public String valueForType2;

	@SerializedName("valueForTypeX")
	public String valueForTypeX;

	/**
	 * Maps null to "", so the string getters that use it never return null. Empty strings pass
	 * through unchanged.
	 */
	private String defaultValue(String value) {
		return value == null ? "" : value;
	}

	public int getMatchId() {
		return matchId;
	}

	public String getOvalue() {
		return defaultValue(ovalue);
	}

	public String getOvalue0() {
		return defaultValue(ovalue0);
	}

	public float getOvalue0Num() {
		return ovalue0Num;
	}

	public float getOvalueNum() {
		return ovalueNum;
	}

	/**
	 * Builds a new list on each call, in the fixed order type 1, type X, type 2, and sets only the
	 * content of each item. The other RecTabBean fields stay at their defaults, false or null. A
	 * missing valueForTypeX therefore yields a middle tab whose content is "", not null.
	 */
	public List<RecTabBean> getTabs() {
		List<RecTabBean> data = new ArrayList<>();
		RecTabBean win = new RecTabBean();
		win.setContent(getValueForType1());
		RecTabBean result = new RecTabBean();
		result.setContent(getValueForTypeX());
		RecTabBean fail = new RecTabBean();
		fail.setContent(getValueForType2());
		data.add(win);
		data.add(result);
		data.add(fail);
		return data;
	}

	public int getTypeId() {
		return typeId;
	}

	public String getValue0ForType1() {
		return defaultValue(value0ForType1);
	}

	public String getValue0ForType2() {
		return defaultValue(value0ForType2);
	}

	public String getValue0ForTypeX() {
		return defaultValue(value0ForTypeX);
	}

	public String getValueForType1() {
		return defaultValue(valueForType1);
	}

	public String getValueForType2() {
		return defaultValue(valueForType2);
	}

	public String getValueForTypeX() {
		return defaultValue(valueForTypeX);
	}

	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}

	public void setOvalue(String ovalue) {
		this.ovalue = ovalue;
	}

	public void setOvalue0(String ovalue0) {
		this.ovalue0 = ovalue0;
	}

	public void setOvalue0Num(float ovalue0Num) {
		this.ovalue0Num = ovalue0Num;
	}

	public void setOvalueNum(float ovalueNum) {
		this.ovalueNum = ovalueNum;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setValue0ForType1(String value0ForType1) {
		this.value0ForType1 = value0ForType1;
	}

	public void setValue0ForType2(String value0ForType2) {
		this.value0ForType2 = value0ForType2;
	}

	public void setValue0ForTypeX(String value0ForTypeX) {
		this.value0ForTypeX = value0ForTypeX;
	}

	public void setValueForType1(String valueForType1) {
		this.valueForType1 = valueForType1;
	}

	public void setValueForType2(String valueForType2) {
		this.valueForType2 = valueForType2;
	}

	public void setValueForTypeX(String valueForTypeX) {
		this.valueForTypeX = valueForTypeX;
	}
}
