/*
 * Read-only holder for one player's figures at a position, grouped with the other players at that
 * position by DotaPlayerRes; side is the only number and every figure is text.
 */
package com.garneto.app1.match.model.dota;

/**
 * A DOTA player's averages at one position.
 */
public class DotaPlayer {
    /**
     * A missing value reads as 0, so a test for 1 fails for it.
     */
    private int side; //1 主队
    private String playerName;
    /**
     * Nothing here checks the picture address, and it may be null.
     */
    private String playerPicUrl;
    /**
     * The figures from here on are strings as received, so a missing one is null rather than zero,
     * and display code has to guard against that.
     */
    private String kpr;
    private String dpr;
    private String kda;
    private String xpm;
    private String gpm;
    private String soldier;
    private String selfSoldier;
    private String goldPer;
    private String goldDamageRate;
    private String soldierGoldPer;
    /**
     * The score fields are text too; sorting or ranking them needs numeric parsing, since string
     * order puts "10" before "9".
     */
    private String growthScore;
    private String warScore;
    private String pushOnsScore;
    private String aliveScore;
    private String damageScore;
    private String warRate;
    private String activeNum;
    private String teamBearDamageRate;
    private String battleDamage;
    private String jungleNum;
    private String prop;
    private String clearEyes;

    /**
     * Getters hand back the fields directly, and with no setters, values can only be filled by
     * means outside these methods, such as reflection.
     */
    public int getSide() {
        return side;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getKpr() {
        return kpr;
    }

    public String getDpr() {
        return dpr;
    }

    public String getKda() {
        return kda;
    }

    public String getXpm() {
        return xpm;
    }

    public String getGpm() {
        return gpm;
    }

    public String getSoldier() {
        return soldier;
    }

    public String getSelfSoldier() {
        return selfSoldier;
    }

    public String getGoldPer() {
        return goldPer;
    }

    public String getGoldDamageRate() {
        return goldDamageRate;
    }

    public String getSoldierGoldPer() {
        return soldierGoldPer;
    }

    public String getGrowthScore() {
        return growthScore;
    }

    public String getWarScore() {
        return warScore;
    }

    public String getPushOnsScore() {
        return pushOnsScore;
    }

    public String getAliveScore() {
        return aliveScore;
    }

    public String getDamageScore() {
        return damageScore;
    }

    public String getWarRate() {
        return warRate;
    }

    public String getActiveNum() {
        return activeNum;
    }

    public String getTeamBearDamageRate() {
        return teamBearDamageRate;
    }

    public String getBattleDamage() {
        return battleDamage;
    }

    public String getJungleNum() {
        return jungleNum;
    }

    public String getProp() {
        return prop;
    }

    public String getClearEyes() {
        return clearEyes;
    }
}
