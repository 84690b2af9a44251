/*
 * Describes one statistics column: its stat type and name, its column number and label, and
 * whether it can be selected. Gson binds each private field to its JSON key, and toString prints
 * all five fields.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class TeamArchive {
    @SerializedName("column")
    private int column;
    @SerializedName("columnName")
    private String columnName;
    @SerializedName("selectEnable")
    private boolean selectEnable;
    @SerializedName("statName")
    private String statName;
    @SerializedName("statType")
    private int statType;

    public int getColumn() {
        return this.column;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public String getStatName() {
        return this.statName;
    }

    public int getStatType() {
        return this.statType;
    }

    public boolean isSelectEnable() {
        return this.selectEnable;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setSelectEnable(boolean selectEnable) {
        this.selectEnable = selectEnable;
    }

    public void setStatName(String statName) {
        this.statName = statName;
    }

    public void setStatType(int statType) {
        this.statType = statType;
    }

    @Override
    public String toString() {
        // Prints the fields in a different order from their declarations, starting with statType.
        // For example, statType 1, statName "pts", column 3, columnName "P" and selectEnable true
        // print as TeamArchive{statType=1, statName='pts', column=3, columnName='P',
        // selectEnable=true}.
        return "TeamArchive{statType=" + this.statType + ", statName='" + this.statName + '\'' + ", column=" + this.column + ", columnName='" + this.columnName + '\'' + ", selectEnable=" + this.selectEnable + '}';
    }
}
