/*
 * A match in a player's history, shown as an expandable node whose children come from expandNode.
 * matchBattleInfo holds the battles, but getChildNode returns only expandNode, so battles appear
 * as children only after they are placed there.
 */
package com.fennevo.mobile.kqd3.model;

import androidx.annotation.Nullable;

import com.app.mobile1.ExpandableNode;
import com.app.mobile1.TreeNode2;

import java.util.List;

public class PlayerDetailMatchRecord extends ExpandableNode {
	public String awayLogo;
	public String awayScore;
	public String awayTeamId;
	public String awayTeamName;
	public String homeTeamId;
	public String homeTeamName;
	public String hostLogo;
	public String hostScore;
	public String matchId;
	public String matchTime;
	public String sportId;
	public String tournamentId;
	public String tournamentName;

	public int itemType;

	public List<TreeNode2> expandNode;

	public List<PlayerDetailMatchBattleInfo> matchBattleInfo;

	public PlayerDetailMatchRecord() {
		this.itemType = 1;
	}

	@Nullable
	@Override
	public List<TreeNode2> getChildNode() {
		return expandNode;
	}

	/**
	 * Sets only the time, tournament name and a chosen item type; every other field stays null.
	 */
	public PlayerDetailMatchRecord(String matchTime, String tournamentName, int itemType) {
		this.itemType = itemType;
		this.matchTime = matchTime;
		this.tournamentName = tournamentName;
	}
}
