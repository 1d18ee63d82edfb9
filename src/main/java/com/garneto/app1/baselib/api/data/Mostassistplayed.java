/*
 * Holds one player's row with a count: player id, name, logo, the count and its unit text.
 * @SerializedName maps the camelCase JSON keys to lowercase field names, and the getters and
 * setters follow those lowercase names rather than the JSON keys.
 */
package com.garneto.app1.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class Mostassistplayed {

    /**
     * eventNum is an int, so a missing key leaves 0. The unit string is kept separately and is not
     * combined with the number here.
     */
    @SerializedName("eventNum")
    private int eventnum;
    @SerializedName("eventNumUnit")
    private String eventnumunit;
    @SerializedName("playerId")
    private int playerid;
    @SerializedName("playerLogo")
    private String playerlogo;
    @SerializedName("playerName")
    private String playername;

    public int getEventnum() {
        return eventnum;
    }

    public String getEventnumunit() {
        return eventnumunit;
    }

    public int getPlayerid() {
        return playerid;
    }

    public String getPlayerlogo() {
        return playerlogo;
    }

    public String getPlayername() {
        return playername;
    }

    public void setEventnum(int eventnum) {
        this.eventnum = eventnum;
    }

    public void setEventnumunit(String eventnumunit) {
        this.eventnumunit = eventnumunit;
    }

    public void setPlayerid(int playerid) {
        this.playerid = playerid;
    }

    public void setPlayerlogo(String playerlogo) {
        this.playerlogo = playerlogo;
    }

    public void setPlayername(String playername) {
        this.playername = playername;
    }
}
