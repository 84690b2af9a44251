/*
 * Serializable row for a multi-type list of team signing entries. getItemType returns titleType,
 * so the row type is whatever that field holds, 0 by default.
 */
package com.fennevo.mobile.kqd3.model;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.MultiTypeItem;

import java.io.Serializable;

/**
 * Description:电竞战队签约bean
 */

public class CompetetionTeamInfoBean implements MultiTypeItem,  Serializable
{
    /**
     * Gson fills leftText from playerName, postion from position and middleText from
     * tournamentName. The other fields have no SerializedName and map by their own names.
     */
    @SerializedName("playerName")
    public String leftText;
    @SerializedName("position")
    public String postion;
    public int leftDrawable;
    @SerializedName("tournamentName")
    public String middleText;
    public String rightText;
    public String playerLogo;
    public String fromTeamName;
    public String toTeamName;
    public String joinTime;
    public String leaveTime;
    public String price;
    public String honorTime;
    public String ranking;

    public int transfer;


    public int titleType = 0;

    @Override
    public int getItemType()
    {
        return titleType;
    }
}
