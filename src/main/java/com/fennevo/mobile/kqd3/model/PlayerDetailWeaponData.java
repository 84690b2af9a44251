/*
 * Per-weapon kill statistics for a player, exposed to lists through ItemTyped; the no-arg
 * constructor uses item type 1.
 */
package com.fennevo.mobile.kqd3.model;

import com.app.mobile1.ItemTyped;

public class PlayerDetailWeaponData implements ItemTyped {
	public String killCount;
	public String killRate;
	public String weaponId;
	public String weaponLogo;
	public String weaponName;
	public int itemType;

	public PlayerDetailWeaponData() {
		this.itemType = 1;
	}

	public PlayerDetailWeaponData(int itemType) {
		this.itemType = itemType;
	}

	@Override
	public int getItemType() {
		return itemType;
	}
}
