/*
 * Carries a compact view of one transfer: the player's Chinese name, alias and picture URL, the
 * other team's Chinese name, alias and logo URL, a fee with its unit, and a transfer type code. It
 * is a plain Serializable holder with getters and setters and no logic. PlayerTransferSurvery
 * keeps a list of these.
 */
package com.garneto.app1.baselib.api.data;

import java.io.Serializable;

public class PlayerTransferShort implements Serializable{
    String playerCnAlias;
    String playerCnName;
    String playerPicUrl;
    /**
     * A boxed Float that stays null when no fee was given, so formatting code needs a null check.
     * The unit text sits apart in transferFeeUnit.
     */
    Float transferFee;
    String transferFeeUnit;
    String transferTeamCnAlias;
    String transferTeamCnName;
    String transferTeamLogoUrl;
    /**
     * A primitive int, so it reads 0 when never set. This class has no mapping from the code to a
     * label; PlayerTransferIn.getTypeName works on a different field, type.
     */
    int transferType;

    public String getPlayerCnAlias() {
        return playerCnAlias;
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public Float getTransferFee() {
        return transferFee;
    }

    public String getTransferFeeUnit() {
        return transferFeeUnit;
    }

    public String getTransferTeamCnAlias() {
        return transferTeamCnAlias;
    }

    public String getTransferTeamCnName() {
        return transferTeamCnName;
    }

    public String getTransferTeamLogoUrl() {
        return transferTeamLogoUrl;
    }

    public int getTransferType() {
        return transferType;
    }

    public void setPlayerCnAlias(String playerCnAlias) {
        this.playerCnAlias = playerCnAlias;
    }

    public void setPlayerCnName(String playerCnName) {
        this.playerCnName = playerCnName;
    }

    public void setPlayerPicUrl(String playerPicUrl) {
        this.playerPicUrl = playerPicUrl;
    }

    public void setTransferFee(Float transferFee) {
        this.transferFee = transferFee;
    }

    public void setTransferFeeUnit(String transferFeeUnit) {
        this.transferFeeUnit = transferFeeUnit;
    }

    public void setTransferTeamCnAlias(String transferTeamCnAlias) {
        this.transferTeamCnAlias = transferTeamCnAlias;
    }

    public void setTransferTeamCnName(String transferTeamCnName) {
        this.transferTeamCnName = transferTeamCnName;
    }

    public void setTransferTeamLogoUrl(String transferTeamLogoUrl) {
        this.transferTeamLogoUrl = transferTeamLogoUrl;
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }
}
