package com.fennevo.mobile.common.im.entity;

import com.app.mobile1.ItemTyped;

/**
 * 比赛事件（文字直播）条目；itemType 区分列表行类型
 */
public class EventPhraseBean extends PsBean implements ItemTyped {

    public int itemType;
    public int typeId;
    public int team;
    public int occurTime;
    public int overTime;
    public String goalType;
    public String content;
    public String content2;
    public String playerName;
    public String playerName2;
    public String hostTeamName;
    public String hostTeamLogo;
    public String guestTeamName;
    public String guestTeamLogo;

    /**
     * 进球事件（typeId 9）
     */
    public boolean isGoalEvent() {
        return typeId == 9;
    }

    public int getItemType() {
        return itemType;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getTeam() {
        return team;
    }

    public int getOccurTime() {
        return occurTime;
    }

    public int getOverTime() {
        return overTime;
    }

    public String getGoalType() {
        return goalType;
    }

    public String getContent() {
        return content;
    }

    public String getContent2() {
        return content2;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerName2() {
        return playerName2;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }
}
