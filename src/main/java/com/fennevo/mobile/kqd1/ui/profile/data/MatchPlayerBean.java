/*
 * Public mutable fields for one player's figures; assist is a String, while goals, penalties,
 * playingTime and presence are ints.
 */
package com.fennevo.mobile.kqd1.ui.profile.data;

public class MatchPlayerBean {

    public int playerId;
    public String playerName;
    public String playerLogo;
    public String teamName;
    public int playingTime;
    public int goals;
    public String assist;
    public int penalties;
    public int presence;
    public String nationality;

}
