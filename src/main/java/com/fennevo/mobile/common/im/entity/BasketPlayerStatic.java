/*
 * Gson-mapped snapshot of per-team leaders. For both home and away it holds, for score, backboard
 * and assist, the leader's name and the leading figure. All twelve values are Strings, counts
 * included, so figures arrive as text and must be parsed before any arithmetic. A missing key
 * leaves its field null. The class has no setters for these fields, and toString prints all of
 * them.
 */
package com.fennevo.mobile.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class BasketPlayerStatic extends PsBean {

    /**
     * Each statistic comes as a pair: the field ending in Name holds the leader and the matching
     * field without Name holds the figure. They are separate keys, so nothing keeps a pair
     * complete if one key is missing.
     */
    @SerializedName("homeScoreMaxName")
    private String homeScoreMaxName;
    @SerializedName("homeScoreMax")
    private String homeScoreMax;
    @SerializedName("awayScoreMaxName")
    private String awayScoreMaxName;
    @SerializedName("awayScoreMax")
    private String awayScoreMax;
    @SerializedName("homeBackboardMaxName")
    private String homeBackboardMaxName;
    @SerializedName("homeBackboardMax")
    private String homeBackboardMax;
    @SerializedName("awayBackboardMaxName")
    private String awayBackboardMaxName;
    @SerializedName("awayBackboardMax")
    private String awayBackboardMax;
    @SerializedName("homeAssistMaxName")
    private String homeAssistMaxName;
    @SerializedName("homeAssistMax")
    private String homeAssistMax;
    @SerializedName("awayAssistMaxName")
    private String awayAssistMaxName;
    @SerializedName("awayAssistMax")
    private String awayAssistMax;

    /**
     * Getters return the raw string with no parsing. The result is null when the key was absent,
     * so callers must check for null before converting.
     */
    public String getAwayAssistMax() {
        return awayAssistMax;
    }

    public String getAwayAssistMaxName() {
        return awayAssistMaxName;
    }

    public String getAwayBackboardMax() {
        return awayBackboardMax;
    }

    public String getAwayBackboardMaxName() {
        return awayBackboardMaxName;
    }

    public String getAwayScoreMax() {
        return awayScoreMax;
    }

    public String getAwayScoreMaxName() {
        return awayScoreMaxName;
    }

    public String getHomeAssistMax() {
        return homeAssistMax;
    }

    public String getHomeAssistMaxName() {
        return homeAssistMaxName;
    }

    public String getHomeBackboardMax() {
        return homeBackboardMax;
    }

    public String getHomeBackboardMaxName() {
        return homeBackboardMaxName;
    }

    public String getHomeScoreMax() {
        return homeScoreMax;
    }

    public String getHomeScoreMaxName() {
        return homeScoreMaxName;
    }

    /**
     * Prints "null" for any absent field and leaves out every field inherited from PsBean,
     * including the match id.
     */
    @Override
    public String toString() {
        return "BasketPlayerStatic{" +
                "homeScoreMaxName='" + homeScoreMaxName + '\'' +
                ", homeScoreMax='" + homeScoreMax + '\'' +
                ", awayScoreMaxName='" + awayScoreMaxName + '\'' +
                ", awayScoreMax='" + awayScoreMax + '\'' +
                ", homeBackboardMaxName='" + homeBackboardMaxName + '\'' +
                ", homeBackboardMax='" + homeBackboardMax + '\'' +
                ", awayBackboardMaxName='" + awayBackboardMaxName + '\'' +
                ", awayBackboardMax='" + awayBackboardMax + '\'' +
                ", homeAssistMaxName='" + homeAssistMaxName + '\'' +
                ", homeAssistMax='" + homeAssistMax + '\'' +
                ", awayAssistMaxName='" + awayAssistMaxName + '\'' +
                ", awayAssistMax='" + awayAssistMax + '\'' +
                '}';
    }
}
