/*
 * Groups a transfer summary with the rows it covers: a count, a fee stored as an amount plus a
 * unit, and a list of PlayerTransferShort entries. All four are public settable fields with no
 * checks between them.
 */
package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;
import java.util.List;

public class PlayerTransferSurvery implements Serializable {

    /**
     * Nothing here keeps playerNum in step with list.size(), and either one can be null because
     * both are reference types left unset until assigned.
     */
    public Integer playerNum;
    public Float transferFee;
    public String transferFeeUnit;
    public List<PlayerTransferShort> list;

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
