/*
 * Holds one league's header data for a grouped list plus its matches in itemList, built by Gson or
 * from a MatchScheduleListItemBean through buildLeagueListItem. Its getters fill gaps: the full
 * name falls back to leagueName, and a missing logo is looked up by seasonId and cached in the
 * field. getItemType reports a fixed type of 10 to code that reads ItemTyped.
 */
package com.fennevo.mobile.baselib.data.match;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.baselib.entity.MatchStaticInfoEntity;
import com.fennevo.mobile.kqd.data.MatchScheduleScoreBean;
import com.app.mobile1.ItemTyped;
import com.app.mobile1.MatchStaticInfoUtils;

import java.util.HashMap;
import java.util.Map;

public class LeagueListItem implements ItemTyped {
    @SerializedName("leagueId")
    public int leagueId;
    @SerializedName("sportType")
    public int sportType;
    @SerializedName("leagueName")
    public String leagueName = "";
    @SerializedName("enLeagueName")
    public String enLeagueName = "";
    @SerializedName("tcLeagueName")
    public String tcLeagueName;
    @SerializedName("leagueLogo")
    public String leagueLogo;
    @SerializedName("leagueColor")
    public String leagueColor = "";
    @SerializedName("leagueLevelColor")
    public String leagueLevelColor = "";
    @SerializedName("allLeagueName")
    public String allLeagueName = "";
    public int seasonId = 0;
    public boolean isOpen = true;
    public int startPosition = 0;

    /**
     * Each instance starts with its own empty map; neither the constructor nor buildLeagueListItem
     * puts anything in it.
     */
    public Map<Integer, MatchScheduleScoreBean> itemList = new HashMap<>();

    /**
     * Copies ten fields one to one, so a null leagueName in the source replaces the "" default. A
     * null argument throws NullPointerException.
     */
    public static LeagueListItem buildLeagueListItem(MatchScheduleListItemBean matchScheduleListItemBean) {
        return new LeagueListItem(
                matchScheduleListItemBean.leagueId,
                matchScheduleListItemBean.sportType,
                matchScheduleListItemBean.leagueName,
                matchScheduleListItemBean.enLeagueName,
                matchScheduleListItemBean.tcLeagueName,
                matchScheduleListItemBean.leagueLogo,
                matchScheduleListItemBean.leagueColor,
                matchScheduleListItemBean.leagueLevelColor,
                matchScheduleListItemBean.allLeagueName,
                matchScheduleListItemBean.seasonId
                );
    }


    public LeagueListItem(int leagueId,
                          int sportType,
                          String leagueName,
                          String enLeagueName,
                          String tcLeagueName,
                          String leagueLogo,
                          String leagueColor,
                          String leagueLevelColor,
                          String allLeagueName,
                          int seasonId
                          ) {
        super();
        this.leagueId = leagueId;
        this.sportType = sportType;
        this.leagueName = leagueName;
        this.enLeagueName = enLeagueName;
        this.tcLeagueName = tcLeagueName;
        this.leagueLogo = leagueLogo;
        this.leagueColor = leagueColor;
        this.leagueLevelColor = leagueLevelColor;
        this.allLeagueName = allLeagueName;
        this.seasonId = seasonId;
    }

    public String getAllLeagueName() {
        String reallyLeagueName = allLeagueName;
        // TextUtils.isEmpty treats null and "" alike, so either falls back to leagueName, which
        // may itself be null.
        if(TextUtils.isEmpty(reallyLeagueName)) {
            reallyLeagueName = leagueName;
        }
        return reallyLeagueName;
    }

    public void setAllLeagueName(String allLeagueName) {
        this.allLeagueName = allLeagueName;
    }

    public String getLeagueLogo() {
        // Once a non-empty logo has been stored, later calls skip the lookup. If the lookup
        // returns null or an empty logo, every call repeats it.
        if(TextUtils.isEmpty(leagueLogo)) {
            MatchStaticInfoEntity staticInfoEntity = MatchStaticInfoUtils.queryStaticInfoSync(seasonId);
            if(staticInfoEntity != null) {
                leagueLogo = staticInfoEntity.leagueLogo;
            }
        }
        return leagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    @Override
    public int getItemType() {
        // Every instance reports the same item type of 10.
        return 10;
    }
}
