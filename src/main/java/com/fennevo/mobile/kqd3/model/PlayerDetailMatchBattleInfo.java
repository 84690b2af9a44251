/*
 * One battle in a player's match history, held as a leaf of a tree list since getChildNode returns
 * null. Two fields are renamed on binding, JSON kill to kpr and death to dpr, so code must read
 * kpr and dpr for those values.
 */
package com.fennevo.mobile.kqd3.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.TreeNode2;

import java.util.List;

public class PlayerDetailMatchBattleInfo extends TreeNode2 {

	public String adr;

	public String avg;
	//对战ID
	public String battleId;

	public String heroId;

	public String heroImg;

	public String heroName;

	public String kd;

	public String kda;

	//设备
	public List<String> equipmentImgList;

	// 比赛ID
	public String matchId;
	public boolean win;
	@SerializedName("kill")
	public String kpr;

	public String rating;

	public String statAssists;
	@SerializedName("death")
	public String dpr;

	public String statDeath;

	public String statKill;

	public String statLevel;

	public String summonerSpellsOne;

	public String summonerSpellsOneImg;

	public String summonerSpellsTwo;
	public int matchType;

	public String summonerSpellsTwoImg;

	/**
	 * Returns null rather than an empty list, so callers walking children must null-check.
	 */
	@Nullable
	@Override
	public List<TreeNode2> getChildNode() {
		return null;
	}
}
