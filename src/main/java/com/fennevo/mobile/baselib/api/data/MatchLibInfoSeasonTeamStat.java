/*
 * Groups four MatchLibInfoSeasonTeamStatItem entries read by Gson from the JSON keys draw, defend,
 * attack and wRate. A key absent from the JSON leaves its entry null.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLibInfoSeasonTeamStat {


    @SerializedName("draw")
    private MatchLibInfoSeasonTeamStatItem draw;
    @SerializedName("defend")
    private MatchLibInfoSeasonTeamStatItem defend;
    @SerializedName("attack")
    private MatchLibInfoSeasonTeamStatItem attack;
    /**
     * The JSON key is "wRate", while the accessors use the capitalised form getWRate and setWRate.
     */
    @SerializedName("wRate")
    private MatchLibInfoSeasonTeamStatItem wRate;


    public MatchLibInfoSeasonTeamStat() {
    }


    public MatchLibInfoSeasonTeamStatItem getAttack() {
        return attack;
    }


    public MatchLibInfoSeasonTeamStatItem getDefend() {
        return defend;
    }




    public MatchLibInfoSeasonTeamStatItem getDraw() {
        return draw;
    }




    /**
     * Returns null if the response carried no "wRate" object.
     */
    public MatchLibInfoSeasonTeamStatItem getWRate() {
        return wRate;
    }

    public void setAttack(MatchLibInfoSeasonTeamStatItem attack) {
        this.attack = attack;
    }


    public void setDefend(MatchLibInfoSeasonTeamStatItem defend) {
        this.defend = defend;
    }


    public void setDraw(MatchLibInfoSeasonTeamStatItem draw) {
        this.draw = draw;
    }


    public void setWRate(MatchLibInfoSeasonTeamStatItem wRate) {
        this.wRate = wRate;
    }


}
