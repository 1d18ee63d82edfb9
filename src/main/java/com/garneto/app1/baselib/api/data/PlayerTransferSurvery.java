/*
 * Sums up a group of transfers as a player count, a total fee with its unit, and the list of
 * PlayerTransferShort entries behind them. Nothing here checks that playerNum matches the list
 * size.
 */
package com.garneto.app1.baselib.api.data;

import java.io.Serializable;
import java.util.List;

public class PlayerTransferSurvery implements Serializable{
    /**
     * A boxed Integer, so it is null rather than 0 when not set, and unboxing it into an int
     * without a check throws.
     */
    Integer playerNum;
    Float transferFee;
    String transferFeeUnit;
    List<PlayerTransferShort> list;

    public List<PlayerTransferShort> getList() {
        return list;
    }

    public Integer getPlayerNum() {
        return playerNum;
    }

    public Float getTransferFee() {
        return transferFee;
    }

    public String getTransferFeeUnit() {
        return transferFeeUnit;
    }

    public void setList(List<PlayerTransferShort> list) {
        this.list = list;
    }

    public void setPlayerNum(Integer playerNum) {
        this.playerNum = playerNum;
    }

    public void setTransferFee(Float transferFee) {
        this.transferFee = transferFee;
    }

    public void setTransferFeeUnit(String transferFeeUnit) {
        this.transferFeeUnit = transferFeeUnit;
    }
}
