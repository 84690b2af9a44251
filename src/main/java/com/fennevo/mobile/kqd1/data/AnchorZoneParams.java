package com.fennevo.mobile.kqd1.data;

import java.io.Serializable;

/**
 * Arguments of the anchor zone tabs: whose zone, which tab, and the hash of the page that
 * opened it so that events go back to that page only.
 */
public class AnchorZoneParams implements Serializable {

    public String userId;
    public String anchorId;
    public String from;
    public int index;
    public int parentHashCode;

    public String getUserId() {
        return userId;
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public int getIndex() {
        return index;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getFrom() {
        return from;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
