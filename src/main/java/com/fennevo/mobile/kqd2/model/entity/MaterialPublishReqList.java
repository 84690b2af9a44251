/*
 * Wraps a list of flat MaterialPublishReq entries. The getter returns the stored reference, which
 * is null until set.
 */
package com.fennevo.mobile.kqd2.model.entity;

import java.util.List;

public class MaterialPublishReqList {

	private List<MaterialPublishReq> prophecyRequestList;

	public List<MaterialPublishReq> getProphecyRequestList() {
		return prophecyRequestList;
	}

	public void setProphecyRequestList(List<MaterialPublishReq> prophecyRequestList) {
		this.prophecyRequestList = prophecyRequestList;
	}
}
