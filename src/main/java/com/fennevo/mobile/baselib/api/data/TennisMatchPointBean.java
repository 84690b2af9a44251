/*
 * Describes one point with a value and a type code for each side, plus a description code, all
 * public and also exposed through plain accessors.
 */
package com.fennevo.mobile.baselib.api.data;

public class TennisMatchPointBean {

    /**
     * The point values are text while the types and the description are int codes, so an unset
     * point string is null where an unset int is 0.
     */
    public String awayPoint;
    public int awayPointType;
    public String homePoint;
    public int homePointType;
    public int pointDescription;

    public String getAwayPoint() {
        return awayPoint;
    }

    public int getAwayPointType() {
        return awayPointType;
    }

    public String getHomePoint() {
        return homePoint;
    }

    public int getHomePointType() {
        return homePointType;
    }

    public int getPointDescription() {
        return pointDescription;
    }

    public void setAwayPoint(String awayPoint) {
        this.awayPoint = awayPoint;
    }

    public void setAwayPointType(int awayPointType) {
        this.awayPointType = awayPointType;
    }

    public void setHomePoint(String homePoint) {
        this.homePoint = homePoint;
    }

    public void setHomePointType(int homePointType) {
        this.homePointType = homePointType;
    }

    public void setPointDescription(int pointDescription) {
        this.pointDescription = pointDescription;
    }
}
