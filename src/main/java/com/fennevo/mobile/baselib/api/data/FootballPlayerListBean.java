/*
 * A team's coach id, name and picture, together with the player rows for that team as
 * FootballLineupThisMatchData items.
 */
package com.fennevo.mobile.baselib.api.data;

import java.util.List;

public class FootballPlayerListBean {
    public int coachId;

    public String coachName;
    public String coachPic;
    public List<FootballLineupThisMatchData> list;
}
