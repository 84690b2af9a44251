/*
 * One row of a player ranking list shared by football and basketball. It holds identity fields, a
 * rank with its trend, per-player figures, and many basketball-only figures that stay 0 in
 * football rows unless set. Most stats are floats, so averages such as 12.5 points keep their
 * decimal, while tripleDoubles and orderIndex are ints. itemType, 2 by default, tells the list
 * which row layout to use.
 */
package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;

public class TeamDataPlayer implements ItemTyped {

    /**场数*/
    public int matches;
    /**球员排名*/
    public float order;
    /***球员排名状态， 仅在篮球里使用。1默认正常 2上升 3下降*/
    public int orderStatue;
    /***球员排名变化， 仅在篮球里使用。int类型*/
    public int orderIndex;

    /**得分，默认保留1位小数其他接口也是默认 保留1位小数*/
    public float points;
    /**助攻*/
    public float assists;
    /**篮板*/
    public float rebounds;

    /**三双，仅在篮球里使用，int类型*/
    public int tripleDoubles;
    /***两双，仅在篮球里使用*/
    public float doubleDoubles;
    /***抢断，仅在篮球里使用*/
    public float steals;
    /***盖帽，仅在篮球里使用*/
    public float blocks;
    /***2分球命中，仅在篮球里使用*/
    public float fieldGoalsMade;
    /***3分球命中，仅在篮球里使用*/
    public float threePointersMade;
    /***罚球，仅在篮球里使用*/
    public float freeThrowsMade;
    /***失误，仅在篮球里使用*/
    public float turnovers;
    /***犯规，仅在篮球里使用*/
    public float personalFouls;
    /***上场时间，仅在篮球里使用*/
    public float minutesPlayed;

    /**球员图片*/
    public String playerAvatar;
    /**年龄*/
    public Integer playerAge;
    /**球员Id*/
    public int playerId;
    /**号码，仅在足球里使用*/
    public String shirtNumber;
    /**球员位置*/
    public String position;
    /**名*/
    public String playerName;

    /**
     * Starts at 2 for each instance; setItemType overwrites it and getItemType returns the current
     * value, so set it before the row is bound.
     */
    public int itemType = 2;

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getMatches() {
        return matches;
    }

    /**
     * The rank is a float, so format it before display; 3.0f would otherwise print as "3.0".
     */
    public float getOrder() {
        return order;
    }

    /**
     * Basketball trend code from the field comment: 1 unchanged, 2 up, 3 down; 0 when never set.
     */
    public int getOrderStatue() {
        return orderStatue;
    }

    /**
     * Size of the rank change paired with orderStatue, for example status 2 with index 3 for a
     * rise of three places.
     */
    public int getOrderIndex() {
        return orderIndex;
    }

    /**
     * Per the field comment, points arrive with one decimal, as other endpoints also send them.
     */
    public float getPoints() {
        return points;
    }

    public float getAssists() {
        return assists;
    }

    public float getRebounds() {
        return rebounds;
    }

    public int getTripleDoubles() {
        return tripleDoubles;
    }

    /**
     * A float although tripleDoubles is an int, so compare or format the two differently.
     */
    public float getDoubleDoubles() {
        return doubleDoubles;
    }

    public float getSteals() {
        return steals;
    }

    public float getBlocks() {
        return blocks;
    }

    public float getFieldGoalsMade() {
        return fieldGoalsMade;
    }

    public float getThreePointersMade() {
        return threePointersMade;
    }

    public float getFreeThrowsMade() {
        return freeThrowsMade;
    }

    public float getTurnovers() {
        return turnovers;
    }

    public float getPersonalFouls() {
        return personalFouls;
    }

    public float getMinutesPlayed() {
        return minutesPlayed;
    }

    public String getPlayerAvatar() {
        return playerAvatar;
    }

    /**
     * The only numeric getter here returning a wrapper, so absence can be told apart from 0;
     * assigning it to an int while null throws NullPointerException.
     */
    public Integer getPlayerAge() {
        return playerAge;
    }

    public int getPlayerId() {
        return playerId;
    }

    /**
     * Football-only per the field comment; kept as a String, so the number stays exactly as sent.
     */
    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getPosition() {
        return position;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setMatches(int matches) {
        this.matches = matches;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public void setOrderStatue(int orderStatue) {
        this.orderStatue = orderStatue;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public void setAssists(float assists) {
        this.assists = assists;
    }

    public void setRebounds(float rebounds) {
        this.rebounds = rebounds;
    }

    public void setTripleDoubles(int tripleDoubles) {
        this.tripleDoubles = tripleDoubles;
    }

    public void setDoubleDoubles(float doubleDoubles) {
        this.doubleDoubles = doubleDoubles;
    }

    public void setSteals(float steals) {
        this.steals = steals;
    }

    public void setBlocks(float blocks) {
        this.blocks = blocks;
    }

    public void setFieldGoalsMade(float fieldGoalsMade) {
        this.fieldGoalsMade = fieldGoalsMade;
    }

    public void setThreePointersMade(float threePointersMade) {
        this.threePointersMade = threePointersMade;
    }

    public void setFreeThrowsMade(float freeThrowsMade) {
        this.freeThrowsMade = freeThrowsMade;
    }

    public void setTurnovers(float turnovers) {
        this.turnovers = turnovers;
    }

    public void setPersonalFouls(float personalFouls) {
        this.personalFouls = personalFouls;
    }

    public void setMinutesPlayed(float minutesPlayed) {
        this.minutesPlayed = minutesPlayed;
    }

    public void setPlayerAvatar(String playerAvatar) {
        this.playerAvatar = playerAvatar;
    }

    public void setPlayerAge(Integer playerAge) {
        this.playerAge = playerAge;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    /**
     * Overrides the default row kind 2; call it before the list reads getItemType.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
