/*
 * Describes one row of a match-events list and implements ItemTyped, so a list adapter can choose
 * a row layout from getItemType. The row kind is kept in itemType, and the class defines five
 * codes for it. The remaining members are plain state, each with a getter and a setter. Some
 * fields are public as well as having accessors, so they can be changed either way with the same
 * effect.
 */
package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;

import java.util.List;

/***
 * 赛况
 */

public class MatchPhraseBean implements ItemTyped {

    /**
     * itemType starts as CONTENT (0), so a bean that never calls setItemType reports itself as an
     * ordinary content row.
     */
    private int itemType = CONTENT;
    /**
     * The codes have a gap, 0 and 1 and then 11 to 13; for example a check of itemType > SECTION
     * matches the three CONTENT_ variants but not CONTENT itself.
     */
    public static final int CONTENT = 0, SECTION = 1
            , CONTENT_START = 11, CONTENT_END = 12, CONTENT_LOADING = 13;

    /**
     * goalType and cnText are public, so a direct write and setGoalType or setCnText do the same
     * thing.
     */
    public String goalType, cnText;
    public int overTime;    //加时时间
    private String eventId;
    private int id;
    private boolean isLive;
    /**
     * selectIndex and selectItems are independent public fields, and nothing here keeps
     * selectIndex within the bounds of selectItems or stops selectItems from being null.
     */
    public int selectIndex;
    public List<Integer> selectItems;

    /**
     * section is typed Object, so whoever reads getSection has to cast it to the type that was
     * stored with setSection.
     */
    private Object section;
    private String time;
    private String teamName;
    private String typeId;
    private int occurTime;
    private int team;
    private int period;

    /**
     * Both scores are strings rather than numbers, so any arithmetic or comparison needs a parse
     * by the caller.
     */
    private String guestScore, hostScore;  //主客队比分

    public String getCnText() {
        return cnText;
    }

    public String getEventId() {
        return eventId;
    }

    public String getGoalType() {
        return goalType;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public String getHostScore() {
        return hostScore;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns whichever code was last given to setItemType, or CONTENT if it was never called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getOccurTime() {
        return occurTime;
    }

    public int getOverTime() {
        return overTime;
    }

    public int getPeriod() {
        return period;
    }

    public Object getSection() {
        return section;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public List<Integer> getSelectItems() {
        return selectItems;
    }

    public int getTeam() {
        return team;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTime() {
        return time;
    }

    public String getTypeId() {
        return typeId;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setCnText(String cnText) {
        this.cnText = cnText;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setGoalType(String goalType) {
        this.goalType = goalType;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The setter takes live while the field is isLive; the getter isLive() reads the same field.
     */
    public void setLive(boolean live) {
        isLive = live;
    }

    public void setOccurTime(int occurTime) {
        this.occurTime = occurTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setSection(Object section) {
        this.section = section;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public void setSelectItems(List<Integer> selectItems) {
        this.selectItems = selectItems;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

}
