package com.fennevo.mobile.kqd1.data;

import java.io.Serializable;

/**
 * Arguments of the community zone tabs: whose zone, which tab and the hash of the opening page.
 */
public class ZoneParams implements Serializable {

    public String userId;
    public int index;
    public int parentHashCode;

    public String getUserId() {
        return userId;
    }

    public int getIndex() {
        return index;
    }

    public int getParentHashCode() {
        return parentHashCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setParentHashCode(int parentHashCode) {
        this.parentHashCode = parentHashCode;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
