/*
 * Holds one poll attached to a post: its title, creator, options, vote total and timing, plus
 * flags for whether voting is enabled and whether the current user has voted. Most string getters
 * pass through val, which turns null into an empty string, and getOptionList never returns null.
 * Callers can therefore read most fields without null checks. getCurrentTime is the one string
 * getter here that returns the raw field, so it can return null.
 */
package com.fennevo.mobile.common.data.bean;

import com.app.mobile1.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Vote implements Serializable {
    private String createdBy;
    private String currentTime;
    private boolean enableVote;
    private String endDate;
    private boolean isExpire;
    private String id;
    private List<VoteItem> optionList;
    private String postId;
    private String userId;
    private String voteSum;
    private String voteTitle;
    private boolean ifVote;

    /**
     * Maps null to an empty string. The parameter name does not limit it to user ids: every
     * wrapped getter in this class passes its own field through it.
     */
    private String val(String userId) {
        return userId == null ? "" : userId;
    }
    public String getCreatedBy() {
        return val(createdBy);
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public boolean isEnableVote() {
        return enableVote;
    }

    public String getEndDate() {
        return val(endDate);
    }

    public String getId() {
        return val(id);
    }

    /**
     * When no list was set, this returns a new empty list on each call, so items added to that
     * result are not stored on this vote.
     */
    public List<VoteItem> getOptionList() {
        return optionList == null ? new ArrayList<>() : optionList;
    }

    public String getPostId() {
        return val(postId);
    }

    public String getUserId() {
        return val(userId);
    }

    public String getVoteSum() {
        return val(voteSum);
    }

    public String getVoteTitle() {
        return val(voteTitle);
    }

    /**
     * Compares the numbers that NumberUtils parses from currentTime and endDate. For example,
     * current 1700 and end 1600 gives true, while equal values give false.
     */
    public boolean isExpire() {
        return NumberUtils.parseNumber(getCurrentTime()) > NumberUtils.parseNumber(getEndDate());
    }

    public void setExpire(boolean expire) {
        isExpire = expire;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setEnableVote(boolean enableVote) {
        this.enableVote = enableVote;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptionList(List<VoteItem> optionList) {
        this.optionList = optionList;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Reports whether the current user has already voted; setVote writes this flag.
     */
    public boolean isVote() {
        return ifVote;
    }

    public void setVote(boolean vote) {
        ifVote = vote;
    }

    public void setVoteSum(String voteSum) {
        this.voteSum = voteSum;
    }

    public void setVoteTitle(String voteTitle) {
        this.voteTitle = voteTitle;
    }
}
