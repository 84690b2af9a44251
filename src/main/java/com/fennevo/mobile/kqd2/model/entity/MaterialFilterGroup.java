/*
 * Holds four lists of MaterialFilter under the keys all, five, hot and jc. Setters store the given
 * list reference as it is. Each getter reads its list through StringUtils2.orEmptyList.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.StringUtils2;

import java.util.List;

public class MaterialFilterGroup {

	private List<MaterialFilter> all;
	private List<MaterialFilter> five;
	private List<MaterialFilter> hot;
	private List<MaterialFilter> jc;

	public List<MaterialFilter> getAll() {
		return StringUtils2.orEmptyList(all);
	}

	public List<MaterialFilter> getFive() {
		return StringUtils2.orEmptyList(five);
	}

	public List<MaterialFilter> getHot() {
		return StringUtils2.orEmptyList(hot);
	}

	public List<MaterialFilter> getJc() {
		return StringUtils2.orEmptyList(jc);
	}

	public void setAll(List<MaterialFilter> all) {
		this.all = all;
	}

	public void setFive(List<MaterialFilter> five) {
		this.five = five;
	}

	public void setHot(List<MaterialFilter> hot) {
		this.hot = hot;
	}

	public void setJc(List<MaterialFilter> jc) {
		this.jc = jc;
	}
}
