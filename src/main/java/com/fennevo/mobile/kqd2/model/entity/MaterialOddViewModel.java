/*
 * Describes one selectable odds cell: its position, a title string, a value string, and flags for
 * whether it can be picked, is picked and is shown. The constructor sets all six fields at once;
 * setters change them one at a time afterwards.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.StringUtils2;

public class MaterialOddViewModel {
	private int index;
	private String title;
	private String value;
	private boolean canSelect;
	private boolean selected;
	private boolean isShow;

	public MaterialOddViewModel(int index, String title, String value, boolean canSelect, boolean selected, boolean isShow) {
		this.index = index;
		this.title = title;
		this.value = value;
		this.canSelect = canSelect;
		this.selected = selected;
		this.isShow = isShow;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Maps index to a result label. 0 gives "胜", 1 gives "平" and 2 gives "负". Any other index,
	 * such as 3 or -1, returns the empty string.
	 */
	public String getPtsResult(String playType) {
		String result = "";
		if (index == 0) {
			result = "胜";
		} else if (1 == index) {
			result = "平";
		} else if (2 == index) {
			result = "负";
		}
		return result;
	}

	public String getTitle() {
		return StringUtils2.orEmpty(title);
	}

	public String getValue() {
		return StringUtils2.orEmpty(value);
	}

	public boolean isCanSelect() {
		return canSelect;
	}

	public boolean isSelected() {
		return selected;
	}

	public boolean isShow() {
		return isShow;
	}

	public void setCanSelect(boolean canSelect) {
		this.canSelect = canSelect;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setShow(boolean show) {
		isShow = show;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
