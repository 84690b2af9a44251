/*
 * One player transfer record, in either direction. It implements ItemTyped so a list adapter can
 * choose its layout from UIType. The fields hold player and destination team details in Chinese
 * and English forms, the fee and unit, and two integer codes, type and transferType. getTypeName
 * turns type into a Chinese label.
 */
package com.fennevo.mobile.baselib.api.data;

import com.app.mobile1.ItemTyped;

/**
 * 转入/转出
 */

public class PlayerTransferIn implements ItemTyped {

    /**
     * UIType starts at 2, so getItemType returns 2 until setUIType is called. type and
     * transferType are separate codes, and getTypeName reads only type.
     */
    public int playerId,transferTeamId,type,transferType,UIType = 2;
    public String playerCnName,playerCnAlias,playerHeight,playerWeight,playerPicUrl
            ,transferTeamCnName,transferTeamCnAlias,transferTeamEnAlias,startTime,transferFeeUnit
            ,transferTeamEnName,playerEnName,playerEnAlias,playerPosition;
    /**
     * transferFee is a boxed Float and may be null, so unboxing it to float without a check throws
     * NullPointerException.
     */
    public Float transferFee;

    /**
     * getItemType and getUIType both return UIType, so the adapter sees whatever setUIType last
     * stored.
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
     * Maps type 1 through 7 to a fixed Chinese label; for example, type 3 gives "转会". Any other
     * value, including the default 0, matches no case and leaves str as "".
     */
    public String getTypeName() {
        String str = "";
        switch (type){
            case 1:
                str = "租借";
                break;
            case 2:
                str = "租借结束";
                break;
            case 3:
                str = "转会";
                break;
            case 4:
                str = "职业生涯结束";
                break;
            case 5:
                str = "选秀";
                break;
            case 6:
                str = "解约";
                break;
            case 7:
                str = "签约";
                break;
        }
        // Always returns a non-null string, so callers need no null check.
        return str;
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

    /**
     * transferType is stored and returned as is; getTypeName does not read it.
     */
    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Changing UIType here changes the layout code that getItemType reports to the list adapter.
     */
    public void setUIType(int UIType) {
        this.UIType = UIType;
    }
}
