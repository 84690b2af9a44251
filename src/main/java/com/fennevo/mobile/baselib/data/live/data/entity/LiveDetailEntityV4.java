package com.fennevo.mobile.baselib.data.live.data.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A live room as the room screen shows it, put together from the room's basic info, its play
 * info and the anchors recommended while it is off air.
 */
public class LiveDetailEntityV4 {
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("chatId")
    private String chatId;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("roomRecordId")
    private long roomRecordId;
    @SerializedName("roomDesc")
    private String roomDesc;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("showImType")
    private String showImType;
    @SerializedName("stb")
    private String stb;
    @SerializedName("hotCount")
    private String hotCount;
    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("isGreenLive")
    private int isGreenLive;
    @SerializedName("isHide")
    private String isHide;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("systemDesc")
    private String systemDesc;
    @SerializedName("openingMessage")
    private String openingMessage;
    @SerializedName("openingMessageStatus")
    private String openingMessageStatus;
    @SerializedName("playAddr")
    private String playAddr;
    @SerializedName("playDomains")
    private String playDomains;
    @SerializedName("h5addr")
    private String h5addr;
    @SerializedName("vid")
    private String vid;
    @SerializedName("hasHighVideo")
    private String hasHighVideo;
    @SerializedName("animUrl")
    private String animUrl;
    @SerializedName("anchorDetail")
    private AnchorDetailBean anchorDetail;
    @SerializedName("isTest")
    private boolean isTest;
    private List<RecommendAnchorBean> noPlayRecommendList;

    /**
     * Any of the three parts may be missing. The play info is laid down first and the basic info
     * over it, so that a value the basic info carries wins, save a zero or false over a value the
     * play info already has.
     */
    public static LiveDetailEntityV4 build(LiveDetailBasicEntity basicEntity, LiveDetailRoomEntity roomEntity,
                                           List<LiveDetailRecommendEntity> recommendEntities) {
        Gson gson = new Gson();
        JsonObject merged = new JsonObject();
        for (LiveDetailEntityV4 part : new LiveDetailEntityV4[]{roomEntity, basicEntity}) {
            if (part != null) {
                for (Map.Entry<String, JsonElement> entry : gson.toJsonTree(part).getAsJsonObject().entrySet()) {
                    if (!merged.has(entry.getKey()) || !isUnsetPrimitive(entry.getValue())) {
                        merged.add(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        LiveDetailEntityV4 entity = gson.fromJson(merged, LiveDetailEntityV4.class);
        if (recommendEntities != null) {
            entity.noPlayRecommendList = new ArrayList<>(recommendEntities);
        }
        return entity;
    }

    private static boolean isUnsetPrimitive(JsonElement value) {
        if (!value.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return !primitive.getAsBoolean();
        }
        return primitive.isNumber() && primitive.getAsDouble() == 0;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getRoomId() {
        return roomId;
    }

    public long getRoomRecordId() {
        return roomRecordId;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getSportId() {
        return sportId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getShowImType() {
        return showImType;
    }

    public String getStb() {
        return stb;
    }

    public String getHotCount() {
        return hotCount;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public String getIsHide() {
        return isHide;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public String getOpeningMessage() {
        return openingMessage;
    }

    public String getOpeningMessageStatus() {
        return openingMessageStatus;
    }

    public String getPlayAddr() {
        return playAddr;
    }

    public String getPlayDomains() {
        return playDomains;
    }

    public String getH5addr() {
        return h5addr;
    }

    public String getVid() {
        return vid;
    }

    public String getHasHighVideo() {
        return hasHighVideo;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public AnchorDetailBean getAnchorDetail() {
        return anchorDetail;
    }

    public boolean isTest() {
        return isTest;
    }

    public List<RecommendAnchorBean> getNoPlayRecommendList() {
        return noPlayRecommendList;
    }

    /**
     * The room is on air when it has a play address.
     */
    public boolean canPlay() {
        return !TextUtils.isEmpty(playAddr);
    }

    public static class AnchorDetailBean {
        @SerializedName("userId")
        private String userId;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("headImageUrl")
        private String headImageUrl;
        @SerializedName("levelImg")
        private String levelImg;
        @SerializedName("roomId")
        private String roomId;
        @SerializedName("roomImg")
        private String roomImg;
        @SerializedName("profile")
        private String profile;
        @SerializedName("fans")
        private String fans;
        @SerializedName("fansType")
        private String fansType;
        @SerializedName("isRobot")
        private String isRobot;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getLevelImg() {
            return levelImg;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomImg() {
            return roomImg;
        }

        public String getProfile() {
            return profile;
        }

        public String getFans() {
            return fans;
        }

        public String getFansType() {
            return fansType;
        }

        public String getIsRobot() {
            return isRobot;
        }
    }

    public static class RecommendAnchorBean {
        @SerializedName("anchorId")
        private String anchorId;
        @SerializedName("nickName")
        private String nickName;
        @SerializedName("headImageUrl")
        private String headImageUrl;

        public String getAnchorId() {
            return anchorId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }
    }
}
