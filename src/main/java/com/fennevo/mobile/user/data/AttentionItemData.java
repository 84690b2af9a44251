/*
 * Holds one entry of a followed-user list as Gson fills it from JSON, with each field bound to its
 * key by @SerializedName. Most values arrive and stay as strings, and the string getters pass them
 * through StringUtils2.orEmpty on the way out. Four counters are turned into int by parInteger,
 * which yields 0 for anything Integer.parseInt rejects. getItemType derives the entry's type from
 * the isAnchor, isAuthor and isProphecyAuthor flags each time it is called, using the same 1 to 4
 * codes that AttentionResponseData names. Setters store raw values with no checks, so all
 * conversion happens on read.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ItemTyped;
import com.app.mobile1.StringUtils2;

/**
 * Implements ItemTyped through getItemType, the only overridden method here; the other members are
 * JSON-bound state and plain accessors.
 */
public class AttentionItemData implements ItemTyped {
    @SerializedName("anchorId")
    private String anchorId;//主播id
    @SerializedName("articleCount")
    private String articleCount;//作家文章数量
    @SerializedName("background")
    private String background;
    @SerializedName("commentCount")
    private String commentCount;//评论
    /**
     * Kept as the raw JSON string; only getContinuousRed turns it into a number, so a value such
     * as "abc" is stored as is and read back as 0.
     */
    @SerializedName("continuousRed")
    private String continuousRed;//预言家连红数量
    @SerializedName("createTime")
    private String createTime;//时间
    @SerializedName("dynamicCount")
    private String dynamicCount;//预言家跟单文章数量
    @SerializedName("fansCount")
    private String fansCount;//粉丝数量
    @SerializedName("favoriteCount")
    private String favoriteCount;
    @SerializedName("focusCount")
    private String focusCount;//关注数量
    @SerializedName("focusUserId")
    private String focusUserId;
    @SerializedName("footprintCount")
    private String footprintCount;
    @SerializedName("headImgUrl")
    private String headImgUrl;//头像
    @SerializedName("id")
    private String id;
    @SerializedName("informationCount")
    private String informationCount;//资讯数量
    /**
     * Primitive boolean: with no isAnchor key in the JSON the field stays false, which matters
     * because getItemType tests it first.
     */
    @SerializedName("isAnchor")
    private boolean isAnchor;//是主播
    @SerializedName("isAttention")
    private boolean isAttention;//是关注
    @SerializedName("isAuthor")
    private boolean isAuthor;//是否作家
    /**
     * Unlike isAnchor or isAuthor, this flag, isNewsAdmin and isProphecyAuthor are strings, so
     * callers must compare text rather than test a boolean.
     */
    @SerializedName("isEditor")
    private String isEditor;
    @SerializedName("isFans")
    private boolean isFans;
    @SerializedName("isMutualConcern")
    private boolean isMutualConcern;//互相关注
    @SerializedName("isNewsAdmin")
    private String isNewsAdmin;
    /**
     * getItemType treats this as set only when it equals exactly "1"; "true", " 1" or null all
     * count as not set.
     */
    @SerializedName("isProphecyAuthor")
    private String isProphecyAuthor;//是预言家
    @SerializedName("level")
    private String level;
    @SerializedName("levelImg")
    private String levelImg;
    @SerializedName("levelLabel")
    private String levelLabel;
    @SerializedName("liveStatus")
    private String liveStatus;
    @SerializedName("monthResponseRate")
    private String monthResponseRate;//30天应答率
    @SerializedName("negativeNumber")
    private String negativeNumber;
    /**
     * Parsed on read by getNewCount, the same way as weekCount and weekWinCount below.
     */
    @SerializedName("newCount")
    private String newCount;//新文章数量
    @SerializedName("newsCommentCount")
    private String newsCommentCount;//评论
    @SerializedName("newsFavoriteCount")
    private String newsFavoriteCount;
    @SerializedName("newsFootprintCount")
    private String newsFootprintCount;
    @SerializedName("nickname")
    private String nickname;//名称
    @SerializedName("numberOfLivePlaybacks")
    private String numberOfLivePlaybacks;
    @SerializedName("personalDesc")
    private String personalDesc;//个人简介
    @SerializedName("platformLabel")
    private String platformLabel;
    @SerializedName("playBackQuantity")
    private String playBackQuantity;
    @SerializedName("postCount")
    private String postCount;//动态
    @SerializedName("quarterResponseRate")
    private String quarterResponseRate;
    @SerializedName("redNumber")
    private String redNumber;
    @SerializedName("sex")
    private String sex;
    @SerializedName("userId")
    private String userId;
    @SerializedName("videoCount")
    private String videoCount;
    @SerializedName("weekCount")
    private String weekCount;//周发文数量
    @SerializedName("weekResponseRate")
    private String weekResponseRate;//7天应答率
    @SerializedName("weekWinCount")
    private String weekWinCount;//周中奖数量

    /**
     * Starts at 1 and may be filled from JSON or by setItemType, but getItemType overwrites it
     * with the derived code before returning, so those inputs never reach a caller of the getter.
     */
    @SerializedName("itemType")
    private int itemType = 1;

    /**
     * Shared string-to-int conversion for the four numeric getters. Integer.parseInt throws
     * NumberFormatException for null, empty text, padding spaces, decimals such as "1.5" or values
     * past int range such as "3000000000"; all are caught here and become 0, while "+7" and "-3"
     * parse to 7 and -3.
     */
    private int parInteger(String data) {
        try {
            return Integer.parseInt(data);
        } catch (Exception e) {
            // The failure is only printed, so no error reaches the caller and a real "0" and
            // unparsable text give the same result.
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Every string getter routes the stored value through StringUtils2.orEmpty rather than
     * returning the field directly, while the setters below keep whatever they are given,
     * including null.
     */
    public String getAnchorId() {
        return StringUtils2.orEmpty(anchorId);
    }

    public String getArticleCount() {
        return StringUtils2.orEmpty(articleCount);
    }

    public String getBackground() {
        return StringUtils2.orEmpty(background);
    }

    public String getCommentCount() {
        return StringUtils2.orEmpty(commentCount);
    }

    /**
     * Returns int rather than the stored string: "5" gives 5, and a missing key, which leaves the
     * field null, gives 0.
     */
    public int getContinuousRed() {
        return parInteger(continuousRed);
    }

    public String getCreateTime() {
        return StringUtils2.orEmpty(createTime);
    }

    public String getDynamicCount() {
        return StringUtils2.orEmpty(dynamicCount);
    }

    public String getFansCount() {
        return StringUtils2.orEmpty(fansCount);
    }

    public String getFavoriteCount() {
        return StringUtils2.orEmpty(favoriteCount);
    }

    public String getFocusCount() {
        return StringUtils2.orEmpty(focusCount);
    }

    public String getFocusUserId() {
        return StringUtils2.orEmpty(focusUserId);
    }

    public String getFootprintCount() {
        return StringUtils2.orEmpty(footprintCount);
    }

    public String getHeadImgUrl() {
        return StringUtils2.orEmpty(headImgUrl);
    }

    public String getId() {
        return StringUtils2.orEmpty(id);
    }

    public String getInformationCount() {
        return StringUtils2.orEmpty(informationCount);
    }

    public String getIsEditor() {
        return StringUtils2.orEmpty(isEditor);
    }

    public String getIsNewsAdmin() {
        return StringUtils2.orEmpty(isNewsAdmin);
    }

    public String getIsProphecyAuthor() {
        return StringUtils2.orEmpty(isProphecyAuthor);
    }

    @Override
    public int getItemType() {
        // Checks in priority order: isAnchor gives 2, else isAuthor gives 4, else isProphecyAuthor
        // equal to "1" gives 3, else 1. An entry with both isAnchor and isAuthor true is typed 2;
        // one with only isProphecyAuthor "1" is typed 3. These codes match IS_LIVER, IS_WRITER,
        // IS_EXPERT and IS_NONE in AttentionResponseData, so changing one side means changing the
        // other.
        itemType = isIsAnchor() ? 2 : (isIsAuthor()) ? 4 : "1".equals(getIsProphecyAuthor()) ? 3 : 1;
        // The derived code is written back to the field before returning, so a later Gson
        // serialization of this object carries the last computed type rather than the one that was
        // set.
        return itemType;
    }

    public String getLevel() {
        return StringUtils2.orEmpty(level);
    }

    public String getLevelImg() {
        return StringUtils2.orEmpty(levelImg);
    }

    public String getLevelLabel() {
        return StringUtils2.orEmpty(levelLabel);
    }

    public String getLiveStatus() {
        return StringUtils2.orEmpty(liveStatus);
    }

    public String getMonthResponseRate() {
        return StringUtils2.orEmpty(monthResponseRate);
    }

    public String getNegativeNumber() {
        return StringUtils2.orEmpty(negativeNumber);
    }

    /**
     * Same parse rule as getContinuousRed: "12" gives 12, but "12 " with a trailing space gives 0.
     */
    public int getNewCount() {
        return parInteger(newCount);
    }

    public String getNewsCommentCount() {
        return StringUtils2.orEmpty(newsCommentCount);
    }

    public String getNewsFavoriteCount() {
        return StringUtils2.orEmpty(newsFavoriteCount);
    }

    public String getNewsFootprintCount() {
        return StringUtils2.orEmpty(newsFootprintCount);
    }

    public String getNickname() {
        return StringUtils2.orEmpty(nickname);
    }

    public String getNumberOfLivePlaybacks() {
        return StringUtils2.orEmpty(numberOfLivePlaybacks);
    }

    public String getPersonalDesc() {
        return StringUtils2.orEmpty(personalDesc);
    }

    public String getPlatformLabel() {
        return StringUtils2.orEmpty(platformLabel);
    }

    public String getPlayBackQuantity() {
        return StringUtils2.orEmpty(playBackQuantity);
    }

    public String getPostCount() {
        return StringUtils2.orEmpty(postCount);
    }

    public String getQuarterResponseRate() {
        return StringUtils2.orEmpty(quarterResponseRate);
    }

    public String getRedNumber() {
        return StringUtils2.orEmpty(redNumber);
    }

    public String getSex() {
        return StringUtils2.orEmpty(sex);
    }

    public String getUserId() {
        return StringUtils2.orEmpty(userId);
    }

    public String getVideoCount() {
        return StringUtils2.orEmpty(videoCount);
    }

    public int getWeekCount() {
        return parInteger(weekCount);
    }

    public String getWeekResponseRate() {
        return StringUtils2.orEmpty(weekResponseRate);
    }

    public int getWeekWinCount() {
        return parInteger(weekWinCount);
    }

    /**
     * Boolean getters return the field unchanged; an entry whose JSON lacked the key reports
     * false.
     */
    public boolean isIsAnchor() {
        return isAnchor;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public boolean isIsAuthor() {
        return isAuthor;
    }

    public boolean isIsFans() {
        return isFans;
    }

    public boolean isIsMutualConcern() {
        return isMutualConcern;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Takes a string even though the getter returns int; the value is parsed only when
     * getContinuousRed is called.
     */
    public void setContinuousRed(String continuousRed) {
        this.continuousRed = continuousRed;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDynamicCount(String dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public void setFavoriteCount(String favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public void setFocusCount(String focusCount) {
        this.focusCount = focusCount;
    }

    public void setFocusUserId(String focusUserId) {
        this.focusUserId = focusUserId;
    }

    public void setFootprintCount(String footprintCount) {
        this.footprintCount = footprintCount;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInformationCount(String informationCount) {
        this.informationCount = informationCount;
    }

    public void setIsAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public void setIsAuthor(boolean isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setIsEditor(String isEditor) {
        this.isEditor = isEditor;
    }

    public void setIsFans(boolean isFans) {
        this.isFans = isFans;
    }

    public void setIsMutualConcern(boolean isMutualConcern) {
        this.isMutualConcern = isMutualConcern;
    }

    public void setIsNewsAdmin(String isNewsAdmin) {
        this.isNewsAdmin = isNewsAdmin;
    }

    /**
     * Only the exact string "1" makes getItemType return 3, and only while isAnchor and isAuthor
     * are both false.
     */
    public void setIsProphecyAuthor(String isProphecyAuthor) {
        this.isProphecyAuthor = isProphecyAuthor;
    }

    /**
     * Has no lasting effect on getItemType, which recomputes and overwrites this value on every
     * call.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLevelImg(String levelImg) {
        this.levelImg = levelImg;
    }

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public void setMonthResponseRate(String monthResponseRate) {
        this.monthResponseRate = monthResponseRate;
    }

    public void setNegativeNumber(String negativeNumber) {
        this.negativeNumber = negativeNumber;
    }

    public void setNewCount(String newCount) {
        this.newCount = newCount;
    }

    public void setNewsCommentCount(String newsCommentCount) {
        this.newsCommentCount = newsCommentCount;
    }

    public void setNewsFavoriteCount(String newsFavoriteCount) {
        this.newsFavoriteCount = newsFavoriteCount;
    }

    public void setNewsFootprintCount(String newsFootprintCount) {
        this.newsFootprintCount = newsFootprintCount;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNumberOfLivePlaybacks(String numberOfLivePlaybacks) {
        this.numberOfLivePlaybacks = numberOfLivePlaybacks;
    }

    public void setPersonalDesc(String personalDesc) {
        this.personalDesc = personalDesc;
    }

    public void setPlatformLabel(String platformLabel) {
        this.platformLabel = platformLabel;
    }

    public void setPlayBackQuantity(String playBackQuantity) {
        this.playBackQuantity = playBackQuantity;
    }

    public void setPostCount(String postCount) {
        this.postCount = postCount;
    }

    public void setQuarterResponseRate(String quarterResponseRate) {
        this.quarterResponseRate = quarterResponseRate;
    }

    public void setRedNumber(String redNumber) {
        this.redNumber = redNumber;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

    public void setWeekCount(String weekCount) {
        this.weekCount = weekCount;
    }

    public void setWeekResponseRate(String weekResponseRate) {
        this.weekResponseRate = weekResponseRate;
    }

    public void setWeekWinCount(String weekWinCount) {
        this.weekWinCount = weekWinCount;
    }
}
