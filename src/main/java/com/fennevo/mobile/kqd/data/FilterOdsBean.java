/*
 * Describes one odds filter option: the match ids it covers, a value, a select key, a size and a
 * selection flag. toMatchIds turns the ids into strings.
 */
package com.fennevo.mobile.kqd.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class FilterOdsBean {
    @SerializedName("matchIds")
    private List<Integer> matchIds;//: 比赛id
    @SerializedName("ovalue")
    private String oValue;
    @SerializedName("selectKey")
    private String selectKey;// : 筛选Key
    @SerializedName("size")
    private int size;// : 大小
    /**
     * Defaults to false when the JSON omits isSelected.
     */
    @SerializedName("isSelected")
    private boolean isSelected = false;

    public List<Integer> getMatchIds() {
        return matchIds;
    }

    public String getSelectKey() {
        return selectKey;
    }

    public int getSize() {
        return size;
    }

    /**
     * Only oValue is passed through StringUtils2.normalize; the other getters return their fields
     * as stored.
     */
    public String getoValue() {
        return StringUtils2.normalize(oValue);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setMatchIds(List<Integer> matchIds) {
        this.matchIds = matchIds;
    }

    public void setSelectKey(String selectKey) {
        this.selectKey = selectKey;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setoValue(String oValue) {
        this.oValue = oValue;
    }

    /**
     * Always returns a new list, which is empty when matchIds is null or empty. Null and
     * non-positive ids are dropped, so [3, null, 0, 12] yields ["3", "12"].
     */
    public List<String> toMatchIds() {
        List<String> args = new ArrayList<>();
        if (matchIds != null && !matchIds.isEmpty()) {
            for (Integer integer : matchIds) {
                if (integer != null && integer > 0) {
                    args.add(String.valueOf(integer));
                }
            }
        }
        return args;
    }
}
