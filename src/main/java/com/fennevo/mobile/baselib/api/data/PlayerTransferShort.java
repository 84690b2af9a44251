/*
 * Holds one player transfer row as plain mutable data, with public fields plus matching getters
 * and setters and no logic or validation. Because it implements Serializable, a whole instance can
 * go through Java serialization. It is also the element type of the list held by
 * PlayerTransferSurvery.
 */
package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;

public class PlayerTransferShort implements Serializable {

    /**
     * Each field is public and also has an accessor, so a value can be changed either way, and
     * neither path checks, trims or rejects null input.
     */
    public String playerCnAlias;
    public String playerCnName;
    public String playerPicUrl;
    /**
     * This is a boxed Float, so it is null until set, and unboxing it to a primitive float without
     * a null check throws NullPointerException. The amount is stored apart from transferFeeUnit,
     * so any display has to join the two itself.
     */
    public Float transferFee;
    public String transferFeeUnit;
    public String transferTeamCnAlias;
    public String transferTeamCnName;
    public String transferTeamLogoUrl;
    /**
     * This is a primitive int, so it reads 0 until set; this class gives no meaning to any of its
     * values.
     */
    public int transferType;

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
