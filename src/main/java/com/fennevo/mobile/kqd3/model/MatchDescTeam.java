/*
 * Carries a left and a right name-and-URL pair plus a showTeam flag. The object is either filled
 * by Gson through the @SerializedName keys or built directly with one of the constructors, and all
 * of its state lives in these five fields.
 */
package com.fennevo.mobile.kqd3.model;

import com.google.gson.annotations.SerializedName;

public class MatchDescTeam {

    @SerializedName("leftName")
    private String leftName;
    @SerializedName("leftUrl")
    private String leftUrl;
    @SerializedName("rightName")
    private String rightName;
    @SerializedName("rightUrl")
    private String rightUrl;
    @SerializedName("showTeam")
    private boolean showTeam;

    /**
     * Leaves every string null and showTeam false; Gson starts from this state and then copies in
     * whichever JSON keys are present.
     */
    public MatchDescTeam() {
    }

    /**
     * Sets only the four strings, so showTeam stays false; use the five-argument form when the
     * flag must start true.
     */
    public MatchDescTeam(String leftName, String leftUrl, String rightName, String rightUrl) {
        this.leftName = leftName;
        this.leftUrl = leftUrl;
        this.rightName = rightName;
        this.rightUrl = rightUrl;
    }

    /**
     * Same as the four-argument form, but also sets showTeam.
     */
    public MatchDescTeam(String leftName, String leftUrl, String rightName, String rightUrl, boolean showTeam) {
        this.leftName = leftName;
        this.leftUrl = leftUrl;
        this.rightName = rightName;
        this.rightUrl = rightUrl;
        this.showTeam = showTeam;
    }

    public String getLeftName() {
        return leftName;
    }

    public String getLeftUrl() {
        return leftUrl;
    }

    public String getRightName() {
        return rightName;
    }

    public String getRightUrl() {
        return rightUrl;
    }

    public boolean isShowTeam() {
        return showTeam;
    }

    public void setLeftName(String leftName) {
        this.leftName = leftName;
    }

    public void setLeftUrl(String leftUrl) {
        this.leftUrl = leftUrl;
    }

    public void setRightName(String rightName) {
        this.rightName = rightName;
    }

    public void setRightUrl(String rightUrl) {
        this.rightUrl = rightUrl;
    }

    public void setShowTeam(boolean showTeam) {
        this.showTeam = showTeam;
    }

    @Override
    public String toString() {
        return "MatchDescTeam{" +
                "leftName='" + leftName + '\'' +
                ", leftUrl='" + leftUrl + '\'' +
                ", rightName='" + rightName + '\'' +
                ", rightUrl='" + rightUrl + '\'' +
                ", showTeam=" + showTeam +
                '}';
    }

}
