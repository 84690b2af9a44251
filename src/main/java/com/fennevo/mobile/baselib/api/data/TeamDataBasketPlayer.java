/*
 * Lineup row for one player in one match, holding identity, shirt, photo, body data, positions and
 * the match-specific start flag, rating and status letters. Most values are Strings as received,
 * even numeric-looking ones such as shirtNumber, age, height and weight, so callers parse them
 * when they need numbers. itemType starts at 2 and can be changed with setItemType before the list
 * reads getItemType.
 */
package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;

/**
 * One player row in a list. As a ItemTyped, getItemType decides which row kind it is drawn as.
 */
public class TeamDataBasketPlayer implements ItemTyped {

    /**某场次id*/
    public int matchId;
    /**1=首发，0=替补*/
    public String started;
    /**进球分*/
    public String rating;
    /**状态描述：C=队长（captain）   R=被罚下（red card）    X=代表未首发，如果没有首发球员，所有球员全部显示代表未首发 （substitute）*/
    public String msg;

    /**球员ID*/
    public int playerId;
    /**球员名字*/
    public String name;
    /**衣服编号*/
    public String shirtNumber;
    /**图片路径*/
    public String picUrl;
    /**国籍*/
    public String nationality;
    /**本场位置：F= Forward 前锋 M= Midfielder 中场 D= Defender 后卫 G= Goalkeeper 守门员*/
    public String position;
    /**长居位置：F= Forward 前锋 M= Midfielder 中场 D= Defender 后卫 G= Goalkeeper 守门员*/
    public String positionOften;
    /**球龄*/
    public int ballAge;
    /**年龄*/
    public String age;
    /**球队ID，当mobile3/matches/teams/lineups/{matchId}接口里存在此字段*/
    public int teamId;
    /**身高*/
    public String height;
    /**体重kg*/
    public String weight;

    /**
     * Defaults to 2 for every new instance; getItemType returns whatever value is current, so any
     * change must come before the list reads it.
     */
    public int itemType = 2;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns the start flag as text, "1" for a starter and "0" for a substitute per the field
     * comment, so compare it with equals rather than as a number.
     */
    public String getStarted() {
        return started;
    }

    public String getRating() {
        return rating;
    }

    /**
     * Returns the status code as text; per the field comment X marks non-starters, and when no
     * starter exists every player carries it.
     */
    public String getMsg() {
        return msg;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    public String getShirtNumber() {
        return shirtNumber;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPosition() {
        return position;
    }

    public String getPositionOften() {
        return positionOften;
    }

    public int getBallAge() {
        return ballAge;
    }

    public String getAge() {
        return age;
    }

    /**
     * Reads 0 unless assigned, because teamId is a primitive int and the field comment says only
     * the lineup endpoint sends it.
     */
    public int getTeamId() {
        return teamId;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setStarted(String started) {
        this.started = started;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShirtNumber(String shirtNumber) {
        this.shirtNumber = shirtNumber;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPositionOften(String positionOften) {
        this.positionOften = positionOften;
    }

    public void setBallAge(int ballAge) {
        this.ballAge = ballAge;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    /**
     * Overrides the default row kind 2 that getItemType reports.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
