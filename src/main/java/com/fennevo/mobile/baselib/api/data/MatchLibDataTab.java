/*
 * Describes one statistics tab: its display name, a type key, a column string and the column
 * headers. Every getter returns the stored value run through MsgContentCodec.clean or cleanList,
 * while the setters store input raw, so the cleaning happens on each read.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.MsgContentCodec;

import java.util.List;

public class MatchLibDataTab {

    /**
     * statName : 最佳射手
     * statType : shooter
     * column : couloumA,couloumB,couloumC,
     * columnName : ["","球队","射手","点球","进球"]
     */
    @SerializedName("statName")
    private String statName;
    @SerializedName("statType")
    private String statType;
    /**
     * The sample shows a comma-separated string with a trailing comma, so splitting it with
     * String.split drops the trailing empty piece.
     */
    @SerializedName("column")
    private String column;
    @SerializedName("columnName")
    private List<String> columnName;

    public String getStatName() {
        return MsgContentCodec.clean(statName);
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public String getStatType() {
        return MsgContentCodec.clean(statType);
    }

    public void setStatType(String statType) {
        this.statType = statType;
    }

    public String getColumn() {
        return MsgContentCodec.clean(column);
    }

    public void setColumn(String column) {
        this.column = column;
    }

    /**
     * Returns a list produced by cleanList from the stored one; the sample's first header is an
     * empty string, which callers should expect.
     */
    public List<String> getColumnName() {
        return MsgContentCodec.cleanList(columnName);
    }

    public void setColumnName(List<String> columnName) {
        this.columnName = columnName;
    }


}
