/*
 * A selectable report reason for a choice list, mapped from JSON by Gson with its text, a numeric
 * type and a selection flag. The constructor overloads let callers set any subset of these; an
 * unset type stays 0 and an unset flag stays false.
 */
package com.fennevo.mobile.kqd3.model;

import com.google.gson.annotations.SerializedName;

public class ReportReason {

    @SerializedName("reason")
    private String reason;
    @SerializedName("type")
    private int type;

    /**
     * Also bound from JSON, so incoming data can mark a reason as already selected.
     */
    @SerializedName("selected")
    private boolean selected;

    public ReportReason() {
        // default constructor
    }

    public ReportReason(String reason) {
        this.reason = reason;
    }

    public ReportReason(String reason, int type) {
        this.reason = reason;
        this.type = type;
    }

    public ReportReason(String reason, int type, boolean selected) {
        this.reason = reason;
        this.type = type;
        this.selected = selected;
    }

    public ReportReason(String reason, boolean selected) {
        this.reason = reason;
        this.selected = selected;
    }

    public String getReason() {
        return reason;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * type is left out of the string form, so two reasons differing only in type print alike.
     */
    @Override
    public String toString() {
        return "ReportReason{" +
                "reason='" + reason + '\'' +
                ", selected=" + selected +
                '}';
    }
}
