/*
 * Totals for a team's transfers in and out. Each direction has a list of PlayerTransferIn rows, a
 * player count, a fee and a fee unit. The fields are public and also have getters and setters.
 */
package com.fennevo.mobile.baselib.api.data;

import java.io.Serializable;
import java.util.List;

/**
 *  转入/转出统计
 */

public class PlayerTransfer implements Serializable {

    public List<PlayerTransferIn> inList;
    /**
     * The counts are stored separately from the lists, and nothing here keeps inPNum equal to
     * inList.size() or outPlayerNum equal to outList.size().
     */
    public int inPNum, outPlayerNum;
    /**
     * Fees are floats, each with its own unit string, so the in and out totals can only be
     * compared after checking that the two units match.
     */
    public float inTransferFee, outTransferFee;
    public String inTransferFeeUnit, outTransferFeeUnit;

    public List<PlayerTransferIn> getInList() {
        return inList;
    }

    public int getInPNum() {
        return inPNum;
    }

    public float getInTransferFee() {
        return inTransferFee;
    }

    public String getInTransferFeeUnit() {
        return inTransferFeeUnit;
    }

    /**
     * outList holds the same PlayerTransferIn type as inList; the single row type is used for both
     * directions.
     */
    public List<PlayerTransferIn> getOutList() {
        return outList;
    }

    public int getOutPlayerNum() {
        return outPlayerNum;
    }

    public float getOutTransferFee() {
        return outTransferFee;
    }

    public String getOutTransferFeeUnit() {
        return outTransferFeeUnit;
    }

    /**
     * outList is declared below the getters but is an ordinary public field like inList, and stays
     * null until it is set.
     */
    public List<PlayerTransferIn> outList;

    public void setInList(List<PlayerTransferIn> inList) {
        this.inList = inList;
    }

    public void setInPNum(int inPNum) {
        this.inPNum = inPNum;
    }

    public void setInTransferFee(float inTransferFee) {
        this.inTransferFee = inTransferFee;
    }

    public void setInTransferFeeUnit(String inTransferFeeUnit) {
        this.inTransferFeeUnit = inTransferFeeUnit;
    }

    public void setOutList(List<PlayerTransferIn> outList) {
        this.outList = outList;
    }

    public void setOutPlayerNum(int outPlayerNum) {
        this.outPlayerNum = outPlayerNum;
    }

    public void setOutTransferFee(float outTransferFee) {
        this.outTransferFee = outTransferFee;
    }

    public void setOutTransferFeeUnit(String outTransferFeeUnit) {
        this.outTransferFeeUnit = outTransferFeeUnit;
    }
}
