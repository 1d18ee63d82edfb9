/*
 * Read-only profile and totals for one LOL player, held in the home or away list of LolPlayerRes;
 * playerId and status are numeric and every other figure is text.
 */
package com.garneto.app1.match.model.lol;

/**
 * A LOL player's profile and totals. status orders regulars before substitutes.
 */
public class LolPlayer {
    /**
     * A long, so ids beyond the int range fit; a missing id reads 0.
     */
    private long playerId;
    /**
     * A plain int, so a player with no status reads 0 and sorts with whichever group 0 belongs to.
     */
    private int status;
    private String playerName;
    private String playerPicUrl;
    private String alias;
    private String fullName;
    private String country;
    private String division;
    /**
     * The figures are strings as received; missing values are passed on as null, so display code
     * has to handle null.
     */
    private String kpr;
    private String dpr;
    private String apr;
    private String kills;
    private String death;
    private String assists;
    private String damageRate;
    /**
     * damage, damageAvg and damageMin are separate fields, so none is worked out from the others
     * here; the bearDamage, soldier and goldPer groups follow the same pattern.
     */
    private String damage;
    private String damageAvg;
    private String damageMin;
    private String bearDamage;
    private String bearDamageAvg;
    private String bearDamageMin;
    private String soldierAvg;
    private String soldierMin;
    private String goldPer;
    private String goldPerAvg;
    private String goldPerMin;
    private String warRate;
    /**
     * The win, loss and game counts are also text; a win rate needs them parsed, and a games value
     * of "0" has to be checked before dividing.
     */
    private String win;
    private String lose;
    private String games;

    /**
     * No setters exist, so nothing in this class changes a player once it is filled.
     */
    public long getPlayerId() {
        return playerId;
    }

    public int getStatus() {
        return status;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getAlias() {
        return alias;
    }

    public String getFullName() {
        return fullName;
    }

    public String getCountry() {
        return country;
    }

    public String getDivision() {
        return division;
    }

    public String getKpr() {
        return kpr;
    }

    public String getDpr() {
        return dpr;
    }

    public String getApr() {
        return apr;
    }

    public String getKills() {
        return kills;
    }

    public String getDeath() {
        return death;
    }

    public String getAssists() {
        return assists;
    }

    public String getDamageRate() {
        return damageRate;
    }

    public String getDamage() {
        return damage;
    }

    public String getDamageAvg() {
        return damageAvg;
    }

    public String getDamageMin() {
        return damageMin;
    }

    public String getBearDamage() {
        return bearDamage;
    }

    public String getBearDamageAvg() {
        return bearDamageAvg;
    }

    public String getBearDamageMin() {
        return bearDamageMin;
    }

    public String getSoldierAvg() {
        return soldierAvg;
    }

    public String getSoldierMin() {
        return soldierMin;
    }

    public String getGoldPer() {
        return goldPer;
    }

    public String getGoldPerAvg() {
        return goldPerAvg;
    }

    public String getGoldPerMin() {
        return goldPerMin;
    }

    public String getWarRate() {
        return warRate;
    }

    public String getWin() {
        return win;
    }

    public String getLose() {
        return lose;
    }

    public String getGames() {
        return games;
    }
}
