/*
 * Holds the odds a publish request sends: win, draw and lose strings, plus hp and playType. It has
 * the fields of MaterialDetailOdd minus matchId and prophecyId. Setters store values as given, and
 * getters read through StringUtils2.orEmpty.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.app.mobile1.StringUtils2;

public class MaterialPublishReqMatchOdd {

	private String draw;
	private String hp;
	private String lose;
	private String playType;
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

	public String getPlayType() {
		return StringUtils2.orEmpty(playType);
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

	public void setPlayType(String playType) {
		this.playType = playType;
	}

	public void setWin(String win) {
		this.win = win;
	}
}
