/*
 * One poll option with its label, vote count and ratio, all kept as strings. The ratio, option and
 * count getters map null to an empty string through val, while getId returns the raw id, which may
 * be null.
 */
package com.fennevo.mobile.common.data.bean;

import java.io.Serializable;

public class VoteItem implements Serializable {
    private String id;
    private String ratio;
    private String voteOption;
    private String voteSum;

    private String val(String userId) {
        return userId == null ? "" : userId;
    }
    public String getId() {
        return id;
    }

    public String getRatio() {
        return val(ratio);
    }

    public String getVoteOption() {
        return val(voteOption);
    }

    public String getVoteSum() {
        return val(voteSum);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setVoteOption(String voteOption) {
        this.voteOption = voteOption;
    }

    public void setVoteSum(String voteSum) {
        this.voteSum = voteSum;
    }
}
