/*
 * Holds one top block entry that Gson reads from JSON, with the same keys and types as
 * BulletBlocks but as a separate class, so a change to one leaves the other as it is; the getters
 * and setters only pass the fields through.
 */
package com.fennevo.mobile.kqd1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;

public class TopBlocks {

    @SerializedName("id")
    private String id;
    @SerializedName("imgUrl")
    private String imgUrl;
    /**
     * No link field is checked against jumpType here; each is stored exactly as the JSON or a
     * setter gives it.
     */
    @SerializedName("jumpId")
    private String jumpId;
    /**
     * A primitive int, so a missing jumpType key reads as 0, while missing string keys leave their
     * fields null.
     */
    @SerializedName("jumpType")
    private int jumpType;
    @SerializedName("jumpUrl")
    private String jumpUrl;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpId() {
        return jumpId;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setJumpId(String jumpId) {
        this.jumpId = jumpId;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
