/*
 * Serializable record of one player's id, name, logo string and an event count paired with its
 * unit text.
 */
package com.garneto.app1.baselib.api.data;

import java.io.Serializable;

public class SoccerSurveyInfoPlayer implements Serializable {
    public int eventNum;
    public String eventNumUnit;
    public int playerId;
    public String playerLogo;
    public String playerName;

    /**
     * Parameter order differs from field order: eventNumUnit comes last, after playerName.
     */
    public SoccerSurveyInfoPlayer(int eventNum, int playerId, String playerLogo, String playerName, String eventNumUnit) {
        this.eventNum = eventNum;
        this.playerId = playerId;
        this.playerLogo = playerLogo;
        this.playerName = playerName;
        this.eventNumUnit = eventNumUnit;
    }
}
