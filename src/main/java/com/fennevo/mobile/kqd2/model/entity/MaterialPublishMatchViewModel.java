/*
 * Gathers one match's data: the match info, two odds lists, the chosen play odd, its play type,
 * and the list of MaterialOddViewModel cells. Only getPlayType reads through StringUtils2.orEmpty.
 * The other getters return their field as stored and may give null.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.StringUtils2;

import java.util.List;

public class MaterialPublishMatchViewModel {
	private List<OddInfoBean> jcOds;
	private MatchInfoBean match;
	private List<OddInfoBean> ods;
	private OddInfoBean playOdd;
	private String playType;
	/**
	 * Set from outside as a whole list; nothing here ties it to playOdd or playType.
	 */
	private List<MaterialOddViewModel> selectOdd;

	public List<OddInfoBean> getJcOds() {
		return jcOds;
	}

	public MatchInfoBean getMatch() {
		return match;
	}

	public List<OddInfoBean> getOds() {
		return ods;
	}

	public OddInfoBean getPlayOdd() {
		return playOdd;
	}

	public String getPlayType() {
		return StringUtils2.orEmpty(playType);
	}

	public List<MaterialOddViewModel> getSelectOdd() {
		return selectOdd;
	}

	public void setJcOds(List<OddInfoBean> jcOds) {
		this.jcOds = jcOds;
	}

	public void setMatch(MatchInfoBean match) {
		this.match = match;
	}

	public void setOds(List<OddInfoBean> ods) {
		this.ods = ods;
	}

	public void setPlayOdd(OddInfoBean playOdd) {
		this.playOdd = playOdd;
	}

	public void setPlayType(String playType) {
		this.playType = playType;
	}

	public void setSelectOdd(List<MaterialOddViewModel> selectOdd) {
		this.selectOdd = selectOdd;
	}
}
