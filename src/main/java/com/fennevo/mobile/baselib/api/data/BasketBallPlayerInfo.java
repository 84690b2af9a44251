/*
 * Holds a basketball player's profile as parsed by Gson from the annotated keys, with public
 * fields that callers read directly. Two methods build display strings. One joins height and
 * weight with fixed unit text, putting "-" where a value is missing. The other joins the market
 * value and its unit, and falls back to "-" when there is no value.
 */
package com.fennevo.mobile.baselib.api.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class BasketBallPlayerInfo {
  
  @SerializedName(value = "age")
  public int age;
  
  @SerializedName(value = "ballAge")
  public int ballAge;
  
  @SerializedName(value = "birthdate")
  public String birthdate;
  
  @SerializedName(value = "birthplace")
  public String birthplace;
  
  @SerializedName(value = "cnPlayerName")
  public String cnPlayerName;
  
  @SerializedName(value = "cnTeamName")
  public String cnTeamName;
  
  @SerializedName(value = "college")
  public String college;
  
  @SerializedName(value = "countryLogo")
  public String countryLogo;
  
  @SerializedName(value = "draftPick")
  public int draftPick;
  
  @SerializedName(value = "draftRound")
  public int draftRound;
  
  @SerializedName(value = "draftTeamName")
  public String draftTeamName;
  
  @SerializedName(value = "draftYear")
  public String draftYear;
  
  @SerializedName(value = "enPlayerName")
  public String enPlayerName;
  
  @SerializedName(value = "enTeamName")
  public String enTeamName;
  
  @SerializedName(value = "height")
  public String height;
  
  @SerializedName(value = "highSchool")
  public String highSchool;
  
  @SerializedName(value = "id")
  public long id;
  
  @SerializedName(value = "marketvalue")
  public String marketvalue;
  
  @SerializedName(value = "marketvalueUnit")
  public String marketvalueUnit;
  
  @SerializedName(value = "nationality")
  public String nationality;
  
  @SerializedName(value = "playerLogo")
  public String playerLogo;
  
  @SerializedName(value = "position")
  public String position;
  
  @SerializedName(value = "shirtNumber")
  public String shirtNumber;
  
  @SerializedName(value = "teamId")
  public long teamId;
  
  @SerializedName(value = "teamLogo")
  public String teamLogo;
  
  @SerializedName(value = "weight")
  public String weight;
  
  /**
   * Each half is decided on its own, so a missing height still shows the weight. For example,
   * height "198" with an empty weight gives "198cm/-kg", and both missing give "-cm/-kg". The
   * units are appended as plain text, and the values are never parsed or converted.
   */
  public String getBodyHeightOrBodyWeight() {
    StringBuilder stringBuilder = new StringBuilder();
    // Holds the suffix for the current half and is reassigned for the weight half before being
    // appended again.
    String str;
    if (!TextUtils.isEmpty(this.height)) {
      stringBuilder.append(this.height);
      str = "cm";
    } else {
      str = "-cm";
    } 
    stringBuilder.append(str);
    stringBuilder.append("/");
    if (!TextUtils.isEmpty(this.weight)) {
      stringBuilder.append(this.weight);
      str = "kg";
    } else {
      str = "-kg";
    } 
    stringBuilder.append(str);
    return stringBuilder.toString();
  }
  
  /**
   * The unit is appended only after a value, so a unit never shows on its own. For example,
   * marketvalue "500" with unit "k" gives "500k", while an empty marketvalue gives "-" whatever
   * the unit.
   */
  public String getSalary() {
    StringBuilder stringBuilder = new StringBuilder();
    if (!TextUtils.isEmpty(this.marketvalue))
      stringBuilder.append(this.marketvalue); 
    if (stringBuilder.length() != 0 && !TextUtils.isEmpty(this.marketvalueUnit))
      stringBuilder.append(this.marketvalueUnit); 
    // The builder can be empty only when marketvalue was null or empty, since nothing else is
    // appended before this check.
    if (stringBuilder.length() == 0)
      stringBuilder.append("-"); 
    return stringBuilder.toString();
  }
}
