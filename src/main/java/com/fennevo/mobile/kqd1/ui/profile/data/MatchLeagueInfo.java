/*
 * Public mutable fields for a league record: name and alias strings, a logo URL, and integer ids
 * and flags, including currentSeasonId.
 */
package com.fennevo.mobile.kqd1.ui.profile.data;

public class MatchLeagueInfo {
    public String cnAlias;
    public String enName;
    public String enAlias;
    public String logoUrl;
    public String cnName;
    public int categoryId;
    public int sportId;
    public int id;
    public int isHot;
    public int type;
    public int currentSeasonId;
}
