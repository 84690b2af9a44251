/*
 * Holds one basketball match row for a player as parsed by Gson. It covers team names, ids and
 * scores for both sides, tournament and season labels, the match time, and the player's shooting,
 * rebound, assist and point figures as floats. It has no methods, and callers read the public
 * fields directly.
 */
package com.fennevo.mobile.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class BasketBallPlayerMatch {
  @SerializedName(value = "assist")
  public float assist;
  
  @SerializedName(value = "awayTeamHalfTimeScore")
  public String awayTeamHalfTimeScore;
  
  @SerializedName(value = "awayTeamId")
  public int awayTeamId;
  
  @SerializedName(value = "awayTeamName")
  public String awayTeamName;
  
  /**
   * alternate lets Gson fill this field from either awayTeamScore or awayTeamNormalScore. If both
   * keys appear, the one parsed last wins, and the same holds for homeTeamScore.
   */
  @SerializedName(alternate = {"awayTeamNormalScore"}, value = "awayTeamScore")
  public String awayTeamScore;
  
  @SerializedName(value = "cnTournamentName")
  public String cnTournamentName;
  
  @SerializedName(value = "enTournamentName")
  public String enTournamentName;
  
  @SerializedName(value = "fieldGoalAttempted")
  public float fieldGoalAttempted;
  
  @SerializedName(value = "fieldGoalMade")
  public float fieldGoalMade;
  
  @SerializedName(value = "freeThrowAttempted")
  public float freeThrowAttempted;
  
  @SerializedName(value = "freeThrowMade")
  public float freeThrowMade;
  
  @SerializedName(value = "homeTeamHalfTimeScore")
  public String homeTeamHalfTimeScore;
  
  /**
   * homeTeamId is a String while awayTeamId is an int, so comparing the two needs a conversion.
   */
  @SerializedName(value = "homeTeamId")
  public String homeTeamId;
  
  @SerializedName(value = "homeTeamName")
  public String homeTeamName;
  
  @SerializedName(alternate = {"homeTeamNormalScore"}, value = "homeTeamScore")
  public String homeTeamScore;
  
  @SerializedName(value = "matchId")
  public int matchId;
  
  @SerializedName(value = "matchTime")
  public long matchTime;
  
  @SerializedName(value = "playerTime")
  public String playerTime;
  
  /**
   * Also reads the JSON key score, so a payload using either name fills points as a float.
   */
  @SerializedName(alternate = {"score"}, value = "points")
  public float points;
  
  @SerializedName(value = "rebound")
  public float rebound;
  
  @SerializedName(value = "seasonId")
  public int seasonId;
  
  @SerializedName(value = "seasonName")
  public String seasonName;
  
  @SerializedName(value = "teamId")
  public int teamId;
  
  @SerializedName(value = "threePointAttempted")
  public float threePointAttempted;
  
  @SerializedName(value = "threePointMade")
  public float threePointMade;
  
  @SerializedName(value = "tournamentId")
  public int tournamentId;
}
