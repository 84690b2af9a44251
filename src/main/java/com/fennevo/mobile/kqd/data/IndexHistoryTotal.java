/*
 * Carries the same bookmaker figures as IndexHistoryData, with the same getter fallbacks, plus an
 * isSameLeague string. Unlike IndexHistoryData, it has no list of items. Ids and names go through
 * StringUtils2.nullToEmpty. The win, draw and lose counts, their rates and the value fields pass
 * "-" as the fallback to StringUtils2.defaultIfNull. Setters store whatever they get, including
 * null, and leave the fallback to the getters.
 */
package com.fennevo.mobile.kqd.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

public class IndexHistoryTotal {

    @SerializedName("bookId")
    private String bookId;               //公司id
    @SerializedName("bookName")
    private String bookName;             //公司名称
    @SerializedName("draw")
    private String draw;                 //平
    @SerializedName("drawRate")
    private String drawRate;             //平rate
    @SerializedName("lose")
    private String lose;                 //负
    @SerializedName("loseRate")
    private String loseRate;             //负rate
    @SerializedName("matchId")
    private String matchId;              //赛事id
    @SerializedName("value0")
    private String value0;               //盘口
    @SerializedName("value1")
    private String value1;               //盘口
    @SerializedName("valuex")
    private String valuex;               //盘口
    @SerializedName("win")
    private String win;                  //胜
    /**
     * The JSON key "adWR" is read and written through getWRate and setWRate, not through accessors
     * named after the field.
     */
    @SerializedName("adWR")
    private String adWR;                 //胜rate
    /**
     * This flag is kept as a String, not a boolean. The getter turns null into "" and does not
     * parse it, so callers compare the text themselves.
     */
    @SerializedName("isSameLeague")
    private String isSameLeague;          //联赛

    public String getBookId() {
        return StringUtils2.nullToEmpty(bookId);
    }

    public String getBookName() {
        return StringUtils2.nullToEmpty(bookName);
    }

    /**
     * The getters for draw, lose, win, the rates and the values share the "-" fallback; only the
     * ids, the name and isSameLeague use nullToEmpty.
     */
    public String getDraw() {
        return StringUtils2.defaultIfNull(draw, "-");
    }

    public String getDrawRate() {
        return StringUtils2.defaultIfNull(drawRate, "-");
    }

    public String getIsSameLeague() {
        return StringUtils2.nullToEmpty(isSameLeague);
    }

    public String getLose() {
        return StringUtils2.defaultIfNull(lose, "-");
    }

    public String getLoseRate() {
        return StringUtils2.defaultIfNull(loseRate, "-");
    }

    public String getMatchId() {
        return StringUtils2.nullToEmpty(matchId);
    }

    public String getValue0() {
        return StringUtils2.defaultIfNull(value0, "-");
    }

    public String getValue1() {
        return StringUtils2.defaultIfNull(value1, "-");
    }

    public String getValuex() {
        return StringUtils2.defaultIfNull(valuex, "-");
    }

    public String getWin() {
        return StringUtils2.defaultIfNull(win, "-");
    }

    public String getWRate() {
        return StringUtils2.defaultIfNull(adWR, "-");
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setDraw(String draw) {
        this.draw = draw;
    }

    public void setDrawRate(String drawRate) {
        this.drawRate = drawRate;
    }

    public void setIsSameLeague(String isSameLeague) {
        this.isSameLeague = isSameLeague;
    }

    public void setLose(String lose) {
        this.lose = lose;
    }

    public void setLoseRate(String loseRate) {
        this.loseRate = loseRate;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setValue0(String value0) {
        this.value0 = value0;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public void setValuex(String valuex) {
        this.valuex = valuex;
    }

    public void setWin(String win) {
        this.win = win;
    }

    public void setWRate(String adWR) {
        this.adWR = adWR;
    }
}
