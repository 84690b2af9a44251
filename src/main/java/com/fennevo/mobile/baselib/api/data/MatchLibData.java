/*
 * Describes one row of a league statistics table: a team id, a name, a rank, a list of total
 * strings and an optional list of sub-tab descriptors, plus locally managed item type, state and
 * sort order. The id and name getters pass the raw stored strings through MsgContentCodec.clean,
 * while the setters store input unchanged.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.MsgContentCodec;
import com.app.mobile1.ItemTyped;

import java.util.ArrayList;
import java.util.List;

public class MatchLibData implements ItemTyped {
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * teamId : 40872
     * name : 明克
     * rank : 1
     * total : ["6","1","0"]
     */
    public int itemType;
    /**
     * Starts at 1 when Gson builds the object, because Gson's usual construction runs field
     * initialisers. This holds unless the payload carries a "state" key.
     */
    public int state = 1;
    @SerializedName("teamId")
    private String teamId;
    @SerializedName("name")
    private String name;
    @SerializedName("rank")
    private Integer rank;
    @SerializedName("total")
    private List<String> total;
    @SerializedName("list")
    private List<MatchLibDataTab2> list;

    //本地排序用
    public float order = 0;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<MatchLibDataTab2> getList() {
        return list;
    }

    public void setList(List<MatchLibDataTab2> list) {
        this.list = list;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Cleans the value on every read; the field itself keeps whatever arrived from JSON or
     * setTeamId.
     */
    public String getTeamId() {
        return MsgContentCodec.clean(teamId);
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getName() {
        return MsgContentCodec.clean(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    /**
     * Replaces a null list with a new empty list and stores it in the field. Later calls then
     * return that same list, and anything a caller adds to it stays with this object.
     */
    public List<String> getTotal() {
        if (total == null){
            total = new ArrayList<>();
        }
        return total;
    }

    public void setTotal(List<String> total) {
        this.total = total;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }
}
