/*
 * Groups the match, author and prophecy beans of one detail response into a Serializable holder.
 * Getters return each reference as stored, with no fallback, so callers must check for null
 * themselves.
 */
package com.fennevo.mobile.kqd2.model.entity;

import java.io.Serializable;

public class MaterialDetailResBean implements Serializable {
	private MatchVOBean match;
	private ProphecyAuthorVOBean prophecyAuthorVO;
	private ProphecyVOBean prophecyVO;

	public MatchVOBean getMatch() {
		return match;
	}

	public ProphecyAuthorVOBean getProphecyAuthorVO() {
		return prophecyAuthorVO;
	}

	public ProphecyVOBean getProphecyVO() {
		return prophecyVO;
	}

	public void setMatch(MatchVOBean match) {
		this.match = match;
	}

	public void setProphecyAuthorVO(ProphecyAuthorVOBean prophecyAuthorVO) {
		this.prophecyAuthorVO = prophecyAuthorVO;
	}

	public void setProphecyVO(ProphecyVOBean prophecyVO) {
		this.prophecyVO = prophecyVO;
	}
}
