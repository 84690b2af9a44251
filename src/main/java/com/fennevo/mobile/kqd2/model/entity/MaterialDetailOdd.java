/*
 * Holds one odds record as seven strings: win, draw and lose values, plus hp, playType, and the
 * matchId and prophecyId it belongs to. Every getter passes its field through
 * StringUtils2.orEmpty. Setters store the argument unchanged, so a null passed to a setter is only
 * handled when the field is read.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.StringUtils2;

public class MaterialDetailOdd {
	/**
	 * Has the same fields as MaterialPublishReqMatchOdd except matchId and prophecyId, which only
	 * this class carries.
	 */
	private String hp;
	private String draw;
	private String lose;
	private String matchId;
	private String playType;
	private String prophecyId;
	private String win;

	public String getDraw() {
		return StringUtils2.orEmpty(draw);
	}

	public String getHp() {
		return StringUtils2.orEmpty(hp);
	}

	public String getLose() {
		return StringUtils2.orEmpty(lose);
	}

	public String getMatchId() {
		return StringUtils2.orEmpty(matchId);
	}

	public String getPlayType() {
		return StringUtils2.orEmpty(playType);
	}

	public String getProphecyId() {
		return StringUtils2.orEmpty(prophecyId);
	}

	public String getWin() {
		return StringUtils2.orEmpty(win);
	}

	public void setDraw(String draw) {
		this.draw = draw;
	}

	public void setHp(String hp) {
		this.hp = hp;
	}

	public void setLose(String lose) {
		this.lose = lose;
	}

	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	public void setPlayType(String playType) {
		this.playType = playType;
	}

	public void setProphecyId(String prophecyId) {
		this.prophecyId = prophecyId;
	}

	public void setWin(String win) {
		this.win = win;
	}
}
