/*
 * Models one selectable price option with a price string, a type, and enable and selected flags.
 * Getters return the raw fields, so unset strings read as null.
 */
package com.fennevo.mobile.kqd2.model.entity;

public class MaterialPublishPrice {
	/**
	 * Type values that callers can compare against getType; nothing here checks that type holds
	 * one of them.
	 */
	public static final String PRICE_TYPE_QP = "QP";
	public static final String PRICE_TYPE_QZ = "QZ";

	/**
	 * Public field that is set and read directly, outside the getter and setter pairs.
	 */
	public MaterialPublishRule.QzEntity entity;
	private String price;
	private String type;
	private boolean enable;
	private boolean selected;

	public String getPrice() {
		return price;
	}

	public String getType() {
		return type;
	}

	public boolean isEnable() {
		return enable;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setType(String type) {
		this.type = type;
	}
}
