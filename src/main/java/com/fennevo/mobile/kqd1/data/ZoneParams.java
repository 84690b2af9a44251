package com.fennevo.mobile.kqd1.data;

import java.io.Serializable;

/**
 * Arguments of the zone tabs: whose zone, which tab, and the hash of the page that opened it so
 * that events go back to that page only. The setters return this, so they chain.
 */
public class ZoneParams implements Serializable {

    public String userId;
    public int index;
    public int parentHashCode;

    public String getUserId() {
        return userId;
    }

    public ZoneParams setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public ZoneParams setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public ZoneParams setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
        return this;
    }
}
