/*
 * Plain data holder that pairs a season id with a team id and a type string.
 */
package com.fennevo.mobile.kqd1.ui.profile.data;

public class SeasonIdFromTeamId {
   public String seasonId;
   public String teamId;
   public String type;

}
