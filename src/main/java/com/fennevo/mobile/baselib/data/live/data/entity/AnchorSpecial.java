package com.fennevo.mobile.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A special entry of the anchor home page: a live room, a match to follow, a news item or a web page, as type says.
 */
public class AnchorSpecial {
    @SerializedName("type")
    private String type;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchType")
    private String matchType;
    @SerializedName("newsType")
    private String newsType;
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("url")
    private String url;

    private String imgUrl;

    public String getType() {
        return type;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchType() {
        return matchType;
    }

    public String getNewsType() {
        return newsType;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getUrl() {
        return url;
    }
}
