/*
 * Holds one pairing between a home and an away team: ids, logos, names and scores, round and name
 * text in En and Zh fields, rowNum and columnNum positions, and a promotion label and flags. Every
 * field is public and also has a getter and setter, so both paths share the same state. Nothing in
 * this class changes hasLine, x or y after they start at false and 0.
 */
package com.fennevo.mobile.kqd3.model;

import com.app.mobile1.StringDefaults;

import java.util.List;

public class MatchIntegralPromotion {

    public int awayTeamId;
    public String awayTeamLogo;
    public String awayTeamName;
    public int awayTeamScore;
    public int bo;
    public int columnNum;
    /**
     * Each element is a raw int array whose length is not fixed here, so callers must check bounds
     * before indexing.
     */
    public List<int[]> form;
    public int homeTeamId;
    public String homeTeamLogo;
    public String homeTeamName;
    public int homeTeamScore;
    public int id;
    /**
     * Kept as an int, separate from the boolean promoteFlag; this class never reconciles the two,
     * so callers must read the one they mean.
     */
    public int isPromotion;
    public int matchId;
    public String matchTime;
    public String nameEn;
    public String nameZh;
    public int num;
    public String promotionName;
    public boolean promoteFlag;
    public int roundId;
    public String roundNameEn;
    public String roundNameZh;
    public int rowNum;
    public int sequenceType;

    /**
     * Starts false, and no constructor or method here sets it except setHasLine; it changes only
     * through that setter, a direct field write or a decoded value.
     */
    public boolean hasLine = false;

    /**
     * Both start at 0 and are separate from rowNum and columnNum; this class never derives one
     * pair from the other.
     */
    public int x = 0, y = 0;

    public int getAwayTeamId() {
        return awayTeamId;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public int getBo() {
        return bo;
    }

    public int getColumnNum() {
        return columnNum;
    }

    public List<int[]> getForm() {
        return form;
    }

    public int getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getId() {
        return id;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getNameZh() {
        return nameZh;
    }

    public int getNum() {
        return num;
    }

    /**
     * Unlike every other getter here, this one passes the field through StringDefaults.orEmpty
     * instead of returning it as stored. setPromotionName still stores exactly what it receives,
     * and a direct read of the public field bypasses the helper.
     */
    public String getPromotionName() {
        return StringDefaults.orEmpty(promotionName);
    }

    public int getRoundId() {
        return roundId;
    }

    public String getRoundNameEn() {
        return roundNameEn;
    }

    public String getRoundNameZh() {
        return roundNameZh;
    }

    public int getRowNum() {
        return rowNum;
    }

    public int getSequenceType() {
        return sequenceType;
    }

    public boolean isHasLine() {
        return hasLine;
    }

    public boolean isPromoteFlag() {
        return promoteFlag;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public void setAwayTeamLogo(String awayTeamLogo) {
        this.awayTeamLogo = awayTeamLogo;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public void setAwayTeamScore(int awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setBo(int bo) {
        this.bo = bo;
    }

    public void setColumnNum(int columnNum) {
        this.columnNum = columnNum;
    }

    public void setForm(List<int[]> form) {
        this.form = form;
    }

    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }

    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public void setHomeTeamLogo(String homeTeamLogo) {
        this.homeTeamLogo = homeTeamLogo;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public void setHomeTeamScore(int homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPromoteFlag(boolean promoteFlag) {
        this.promoteFlag = promoteFlag;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public void setRoundId(int roundId) {
        this.roundId = roundId;
    }

    public void setRoundNameEn(String roundNameEn) {
        this.roundNameEn = roundNameEn;
    }

    public void setRoundNameZh(String roundNameZh) {
        this.roundNameZh = roundNameZh;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setSequenceType(int sequenceType) {
        this.sequenceType = sequenceType;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
