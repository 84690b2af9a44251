/*
 * Holds one player highlighted in a summary: an event count with its unit label, plus the player's
 * id, image reference and name.
 */
package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;

public class SoccerSurveyInfoPlayer implements Serializable {
    public int eventNum;
    public int playerId;
    public String playerLogo;
    public String playerName;
    /**
     * Names the unit that eventNum counts, so the number is displayed together with this text.
     */
    public String eventNumUnit;

    /**
     * The only constructor, so every instance is built with all five values given.
     */
    public SoccerSurveyInfoPlayer(int eventNum, int playerId, String playerLogo, String playerName, String eventNumUnit) {
        this.eventNum = eventNum;
        this.playerId = playerId;
        this.playerLogo = playerLogo;
        this.playerName = playerName;
        this.eventNumUnit = eventNumUnit;
    }
}
