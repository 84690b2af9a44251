/*
 * Holds one bookmaker's odds-history figures for a match alongside the page of IndexHistoryItem
 * rows inherited from ResponseListBean. All values arrive as strings through Gson. The id and name
 * getters pass through StringUtils2.nullToEmpty, while the win, draw and lose counts, their rates
 * and the three value fields pass "-" as the fallback to StringUtils2.defaultIfNull. getList
 * routes the inherited list through StringUtils2.listOrEmpty instead of returning it raw.
 */
package com.fennevo.mobile.kqd.data;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.common.data.bean.ResponseListBean;
import com.app.mobile1.StringUtils2;

import java.util.List;

public class IndexHistoryData extends ResponseListBean<IndexHistoryItem> {
    /**
     * The id and name getters use nullToEmpty rather than the "-" fallback the figures use, so the
     * two groups differ when a key is missing.
     */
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
    /**
     * value0, value1 and valuex are three separate strings, each given the "-" fallback on its
     * own.
     */
    @SerializedName("value0")
    private String value0;               //盘口
    @SerializedName("value1")
    private String value1;               //盘口
    @SerializedName("valuex")
    private String valuex;               //盘口
    @SerializedName("win")
    private String win;                  //胜
    /**
     * The JSON key "adWR" backs getWRate and setWRate, so the accessors are named differently from
     * the field.
     */
    @SerializedName("adWR")
    private String adWR;                 //胜rate

    public String getBookId() {
        return StringUtils2.nullToEmpty(bookId);
    }

    public String getBookName() {
        return StringUtils2.nullToEmpty(bookName);
    }

    public String getDraw() {
        return StringUtils2.defaultIfNull(draw, "-");
    }

    public String getDrawRate() {
        return StringUtils2.defaultIfNull(drawRate, "-");
    }

    /**
     * Overrides the inherited accessor so the list field goes through StringUtils2.listOrEmpty
     * before it is returned.
     */
    @Override
    public List<IndexHistoryItem> getList() {
        return StringUtils2.listOrEmpty(list);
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

    /**
     * Writes the inherited field directly, so a null set here is still handled by getList's
     * fallback.
     */
    @Override
    public void setList(List<IndexHistoryItem> list) {
        this.list = list;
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
