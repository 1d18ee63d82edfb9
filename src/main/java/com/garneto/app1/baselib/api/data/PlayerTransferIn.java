/*
 * Describes one player move: the player's names, body data and picture, the other team's names and
 * id, a fee with its unit, a start time and two integer codes. It implements the adapter library's
 * MultiItemEntity, so a multi-type RecyclerView adapter reads getItemType, backed by UIType, to
 * pick each row's layout. getTypeName turns the type code into a Chinese label for display.
 */
package com.garneto.app1.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class PlayerTransferIn implements MultiItemEntity {
    /**
     * Defaults to 2, so every instance reports item type 2 unless setUIType changes it. An adapter
     * that mixes this with other entities needs a layout registered for whatever value is used.
     */
    int UIType=2;
    String playerCnAlias;
    String playerCnName;
    String playerEnAlias;
    String playerEnName;
    String playerHeight;
    int playerId;
    String playerPicUrl;
    String playerPosition;
    String playerWeight;
    String startTime;
    /**
     * This is a boxed Float, so it stays null when no fee was set, unlike the primitive int codes,
     * which default to 0. Code that formats it must handle null before unboxing.
     */
    Float transferFee;
    String transferFeeUnit;
    String transferTeamCnAlias;
    String transferTeamCnName;
    String transferTeamEnAlias;
    String transferTeamEnName;
    int transferTeamId;
    /**
     * transferType and type are separate codes, and getTypeName reads only type, so setting
     * transferType alone leaves the label unchanged.
     */
    int transferType;
    int type;

    /**
     * Returns the same value as getUIType; this is the method the adapter calls.
     */
    @Override
    public int getItemType() {
        return UIType;
    }

    public String getPlayerCnAlias() {
        return playerCnAlias;
    }

    public String getPlayerCnName() {
        return playerCnName;
    }

    public String getPlayerEnAlias() {
        return playerEnAlias;
    }

    public String getPlayerEnName() {
        return playerEnName;
    }

    public String getPlayerHeight() {
        return playerHeight;
    }

    public int getPlayerId() {
        return playerId;
    }

    public String getPlayerPicUrl() {
        return playerPicUrl;
    }

    public String getPlayerPosition() {
        return playerPosition;
    }

    public String getPlayerWeight() {
        return playerWeight;
    }

    public String getStartTime() {
        return startTime;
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

    public String getTransferTeamEnAlias() {
        return transferTeamEnAlias;
    }

    public String getTransferTeamEnName() {
        return transferTeamEnName;
    }

    public int getTransferTeamId() {
        return transferTeamId;
    }

    public int getTransferType() {
        return transferType;
    }

    public int getType() {
        return type;
    }

    /**
     * Maps type values 1 to 7 onto fixed Chinese labels; for example, type 3 returns "转会"
     * (transfer) and type 7 returns "签约" (signing). The switch has no default, so 0, which an
     * unset field holds, and any value outside 1 to 7 return the empty string, never null.
     */
    public String getTypeName(){
        String typeName="";
        switch (type){
            case 1:
                typeName="租借";
                break;
            case 2:
                typeName="租借结束";
                break;
            case 3:
                typeName="转会";
                break;
            case 4:
                typeName="职业生涯结束";
                break;
            case 5:
                typeName="选秀";
                break;
            case 6:
                typeName="解约";
                break;
            case 7:
                typeName="签约";
                break;
        }

        return typeName;
    }

    public int getUIType() {
        return UIType;
    }

    public void setPlayerCnAlias(String playerCnAlias) {
        this.playerCnAlias = playerCnAlias;
    }

    public void setPlayerCnName(String playerCnName) {
        this.playerCnName = playerCnName;
    }

    public void setPlayerEnAlias(String playerEnAlias) {
        this.playerEnAlias = playerEnAlias;
    }

    public void setPlayerEnName(String playerEnName) {
        this.playerEnName = playerEnName;
    }

    public void setPlayerHeight(String playerHeight) {
        this.playerHeight = playerHeight;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public void setPlayerPicUrl(String playerPicUrl) {
        this.playerPicUrl = playerPicUrl;
    }

    public void setPlayerPosition(String playerPosition) {
        this.playerPosition = playerPosition;
    }

    public void setPlayerWeight(String playerWeight) {
        this.playerWeight = playerWeight;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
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

    public void setTransferTeamEnAlias(String transferTeamEnAlias) {
        this.transferTeamEnAlias = transferTeamEnAlias;
    }

    public void setTransferTeamEnName(String transferTeamEnName) {
        this.transferTeamEnName = transferTeamEnName;
    }

    public void setTransferTeamId(int transferTeamId) {
        this.transferTeamId = transferTeamId;
    }

    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Changing this changes what getItemType reports, so set it before the entity is handed to the
     * adapter.
     */
    public void setUIType(int UIType) {
        this.UIType = UIType;
    }
}
