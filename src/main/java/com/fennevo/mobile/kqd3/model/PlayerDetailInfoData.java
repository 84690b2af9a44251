/*
 * Aggregates a player's profile and statistics for a detail screen: identity and team fields,
 * totals and per-round rates as strings, plus three nested lists of hero rows, match records and
 * weapon rows. The lists carry their own item-type and tree-node behaviour into list views. There
 * are no getters or defaults, so any field may be null and callers must guard before use.
 */
package com.fennevo.mobile.kqd3.model;

import java.util.List;

public class PlayerDetailInfoData {
	// 关注信息
	public int isFollow;
	//玩家头像
	public String playerPicUrl;
	//国家名字
	public String country;
	//队名
	public String fullNameTeam;
	// 马甲名字
	public String aliasTeam;
	//队的Logo
	public String teamLogo;
	public String division;
	//国家Logo
	public String countryLogo;
	//战队队员的名字
	public String playerName;
	public String playerId;
	public String pround;
	//参加总局数
	public String games;
	public String win;
	public String assists;
	public String kills;
	public String warRate;
	public String rating;
	public String adr;
	public String headShotRate;
	public String lose;
	public String damage;
	public String apr;
	public String kast;
	public String dpr;
	public String impact;
	public String bearDamage;
	public String goldPer;
	public String deathCount;
	public String damageRate;
	public String damageAvg;
	public String damageMin;
	public String position;
	public String mapCount;
	public String mapRate;
	public String roundCount;
	public String killCount;
	public String assistsCount;
	public String adWR;
	public String soldierAvg;
	public String soldierMin;
	public String soldierSelfAvg;
	public String soldierSelfMin;
	public String kpr;
	public String killRound;
	public String deathRound;
	public String assistsRound;

	/**
	 * Each list may be null when absent; hero and weapon rows built by their no-arg constructors
	 * report item type 1.
	 */
	public List<PlayerDetailHeroData> heroList;

	public List<PlayerDetailMatchRecord> matchRecord;

	public List<PlayerDetailWeaponData> weaponList;

	public String goldPerAvg;
	public String goldPerMin;
	public String death;
	public String bearDamageAvg;
	public String bearDamageMin;
	public String kda;
}
