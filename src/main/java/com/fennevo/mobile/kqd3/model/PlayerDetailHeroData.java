/*
 * Per-hero statistics row for a player detail screen, with every stat kept as a string. itemType
 * reports the row kind through ItemTyped; the no-arg constructor sets it to 1, while the other
 * constructor lets callers build rows of any other kind.
 */
package com.fennevo.mobile.kqd3.model;

import com.app.mobile1.ItemTyped;

public class PlayerDetailHeroData implements ItemTyped {

	public String adWR;

	public String apr;

	public String aprCount;

	public String dpr;

	public String dprCount;

	public String firstBloodsCount;

	public String firstBloodsRate;

	public String heroId;

	public String heroLogo;

	public String heroName;

	public String kda;

	public String kpr;

	public String kprCount;

	public String loseNum;

	public String playCount;

	public String ptime;

	public String teamFirstTowerCount;

	public String teamFirstTowerRate;

	public String teamFiveKillCount;

	public String teamFiveKillRate;

	public String teamTenKillCount;

	public String teamTenKillRate;

	public String timeCount;

	public String winNum;

	public int itemType ;

	/**
	 * Default kind is 1, so rows built this way share one item type.
	 */
	public PlayerDetailHeroData() {
		this.itemType = 1;
	}

	public PlayerDetailHeroData(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public int getItemType() {
		return itemType;
	}
}
