/*
 * Wraps a single Vote in a serializable holder, reachable through the public field or the
 * accessors; getParentId always returns an empty string.
 */
package com.fennevo.mobile.common.data.bean;

import java.io.Serializable;

public class VoteContainer implements Serializable {
    public Vote vote;

    public String getParentId() {
        return "";
    }

    public Vote getVote() {
        return vote;
    }

    public void setVote(Vote vote) {
        this.vote = vote;
    }
}
