/*
 * Gson-mapped pair of an event type and a selection value, both plain ints. equals and hashCode
 * compare both fields, so two instances with the same pair act as the same key in hash-based
 * collections.
 */
package com.fennevo.mobile.baselib.data;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SettingData {
    @SerializedName("eventType")
    private int eventType;

    @SerializedName("isSelect")
    private int isSelect;

    public SettingData() {
    }

    public SettingData(int eventType, int isSelect) {
        this.eventType = eventType;
        this.isSelect = isSelect;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means an instance of a subclass never equals a SettingData, even if
        // the two fields match.
        if (o == null || getClass() != o.getClass()) return false;
        SettingData that = (SettingData) o;
        return eventType == that.eventType &&
                isSelect == that.isSelect;
    }

    public int getEventType() {
        return eventType;
    }

    public int getIsSelect() {
        return isSelect;
    }

    @Override
    public int hashCode() {
        // Objects.hash uses the same two fields as equals, which keeps equal objects at equal hash
        // codes.
        return Objects.hash(eventType, isSelect);
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public String toString() {
        return "SettingData{" +
                "eventType=" + eventType +
                ", isSelect=" + isSelect +
                '}';
    }
}
