package com.fennevo.mobile.baselib.data.live;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * 聊天室的一条消息。表 chat_msg_body 的列之外的字段来自消息 JSON（见 ChatContent），或只在本地使用。
 */
@Entity(tableName = "chat_msg_body")
public class ChatMsgBody {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private Long id;
    @ColumnInfo(name = "sessionId")
    @SerializedName("sessionId")
    private String sessionId;
    @ColumnInfo(name = "userId")
    @SerializedName("userId")
    private String userId;
    @ColumnInfo(name = "nickName")
    @SerializedName(value = "nickName", alternate = {"nickname"})
    private String nickName;
    @ColumnInfo(name = "avatar")
    @SerializedName("avatar")
    private String avatar;
    @ColumnInfo(name = "msgType")
    @SerializedName(value = "msgType", alternate = {"type"})
    private int msgType;
    @ColumnInfo(name = "content")
    @SerializedName("content")
    private String content;
    @ColumnInfo(name = "userType")
    @SerializedName("userType")
    private String userType;
    @ColumnInfo(name = "userlevel")
    @SerializedName("userLevel")
    private String userLevel;
    @ColumnInfo(name = "frontColor")
    @SerializedName("fontColor")
    private String fontColor;
    @ColumnInfo(name = "status")
    @SerializedName("status")
    private int status;
    @ColumnInfo(name = "fromAccount")
    @SerializedName("fromAccount")
    private String fromAccount;
    @ColumnInfo(name = "count")
    @SerializedName("count")
    private String count;
    @ColumnInfo(name = "creatTime")
    @SerializedName("creatTime")
    private long creatTime;
    @ColumnInfo(name = "linkUserId")
    @SerializedName("linkUserId")
    private String linkUserId;
    @ColumnInfo(name = "linkNickName")
    @SerializedName("linkNickName")
    private String linkNickName;
    @ColumnInfo(name = "isMute")
    @SerializedName("isMute")
    private boolean mute;
    @ColumnInfo(name = "extra")
    @SerializedName("extra")
    private String extra;
    @ColumnInfo(name = "sendSide")
    @SerializedName("sendSide")
    private String sendSide;
    @Ignore
    @SerializedName("msgUid")
    private String msgUid;// 消息 ID
    @Ignore
    @SerializedName("sendTime")
    private long sendTime;// 发送成功的时间
    @Ignore
    @SerializedName("contentColor")
    private String contentColor;
    @Ignore
    @SerializedName("nobleLevel")
    private String nobleLevel;// 贵族等级
    @Ignore
    @SerializedName("wealthLevel")
    private String wealthLevel;// 财富等级
    @Ignore
    @SerializedName("wealthImgUrl")
    private String wealthImgUrl;
    @Ignore
    @SerializedName("headUrl")
    private String headUrl;
    @Ignore
    @SerializedName("experienceLevel")
    private int experienceLevel;
    @Ignore
    @SerializedName("identity")
    private String identity;
    @Ignore
    @SerializedName("leftUrl")
    private String leftUrl;// 幻彩礼物,左
    @Ignore
    @SerializedName("centerUrl")
    private String centerUrl;// 幻彩礼物,中央
    @Ignore
    @SerializedName("rightUrl")
    private String rightUrl;// 幻彩礼物,右
    @Ignore
    @SerializedName("colorBarrageLogoUrl")
    private String colorBarrageLogoUrl;// 彩色弹幕,头像
    @Ignore
    @SerializedName("colorBarrageBotColor")
    private String colorBarrageBotColor;// 彩色弹幕,背景
    @Ignore
    @SerializedName("mountUrl")
    private String mountUrl;// 坐骑
    @Ignore
    @SerializedName("mountName")
    private String mountName;// 座驾特效名字
    @Ignore
    @SerializedName("animationUrl")
    private String animationUrl;
    @Ignore
    @SerializedName("continuityStatus")
    private String continuityStatus;
    @Ignore
    @SerializedName("multiple")
    private String multiple;
    @Ignore
    @SerializedName("qz")
    private String qzNum;
    @Ignore
    @SerializedName("roomRecordId")
    private String roomRecordId;
    @Ignore
    @SerializedName("roomShowType")
    private String roomShowType;// 房间类型
    @Ignore
    @SerializedName("sign")
    private String sign;// 签名
    @Ignore
    @SerializedName("pushTime")
    private String pushTime;// 消息时间
    @Ignore
    @SerializedName("isLink")
    private String isLink;
    @Ignore
    @SerializedName("historyMsg")
    private boolean historyMsg;// 历史消息
    @Ignore
    private transient String link;
    @Ignore
    private transient String preLink;
    @Ignore
    private transient String sufLink;
    @Ignore
    private transient long tempTime;
    @Ignore
    private transient Object tag;
    @Ignore
    private transient int indexPos;

    public ChatMsgBody() {
    }

    public ChatMsgBody(Long id, String sessionId, String userId, String nickName, String avatar, int msgType,
                       String content, String userType, String userLevel, String fontColor, int status,
                       String fromAccount, String count, long creatTime, String linkUserId, String linkNickName,
                       boolean mute, String extra, String sendSide) {
        this.id = id;
        this.sessionId = sessionId;
        this.userId = userId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.msgType = msgType;
        this.content = content;
        this.userType = userType;
        this.userLevel = userLevel;
        this.fontColor = fontColor;
        this.status = status;
        this.fromAccount = fromAccount;
        this.count = count;
        this.creatTime = creatTime;
        this.linkUserId = linkUserId;
        this.linkNickName = linkNickName;
        this.mute = mute;
        this.extra = extra;
        this.sendSide = sendSide;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public long getCreatTime() {
        return creatTime;
    }

    public void setCreatTime(long creatTime) {
        this.creatTime = creatTime;
    }

    public String getLinkUserId() {
        return linkUserId;
    }

    public void setLinkUserId(String linkUserId) {
        this.linkUserId = linkUserId;
    }

    public String getLinkNickName() {
        return linkNickName;
    }

    public void setLinkNickName(String linkNickName) {
        this.linkNickName = linkNickName;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSendSide() {
        return sendSide;
    }

    public void setSendSide(String sendSide) {
        this.sendSide = sendSide;
    }

    public String getMsgUid() {
        return msgUid;
    }

    public void setMsgUid(String msgUid) {
        this.msgUid = msgUid;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getContentColor() {
        return contentColor;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public String getNobleLevel() {
        return nobleLevel;
    }

    public void setNobleLevel(String nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }

    public void setWealthImgUrl(String wealthImgUrl) {
        this.wealthImgUrl = wealthImgUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    public void setExperienceLevel(int experienceLevel) {
        this.experienceLevel = experienceLevel;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getLeftUrl() {
        return leftUrl;
    }

    public void setLeftUrl(String leftUrl) {
        this.leftUrl = leftUrl;
    }

    public String getCenterUrl() {
        return centerUrl;
    }

    public void setCenterUrl(String centerUrl) {
        this.centerUrl = centerUrl;
    }

    public String getRightUrl() {
        return rightUrl;
    }

    public void setRightUrl(String rightUrl) {
        this.rightUrl = rightUrl;
    }

    public String getColorBarrageLogoUrl() {
        return colorBarrageLogoUrl;
    }

    public void setColorBarrageLogoUrl(String colorBarrageLogoUrl) {
        this.colorBarrageLogoUrl = colorBarrageLogoUrl;
    }

    public String getColorBarrageBotColor() {
        return colorBarrageBotColor;
    }

    public void setColorBarrageBotColor(String colorBarrageBotColor) {
        this.colorBarrageBotColor = colorBarrageBotColor;
    }

    public String getMountUrl() {
        return mountUrl;
    }

    public void setMountUrl(String mountUrl) {
        this.mountUrl = mountUrl;
    }

    public String getMountName() {
        return mountName;
    }

    public void setMountName(String mountName) {
        this.mountName = mountName;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public String getContinuityStatus() {
        return continuityStatus;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getQzNum() {
        return qzNum;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public void setRoomRecordId(String roomRecordId) {
        this.roomRecordId = roomRecordId;
    }

    public String getRoomShowType() {
        return roomShowType;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getIsLink() {
        return isLink;
    }

    public void setIsLink(String isLink) {
        this.isLink = isLink;
    }

    public boolean isHistoryMsg() {
        return historyMsg;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPreLink() {
        return preLink;
    }

    public void setPreLink(String preLink) {
        this.preLink = preLink;
    }

    public String getSufLink() {
        return sufLink;
    }

    public void setSufLink(String sufLink) {
        this.sufLink = sufLink;
    }

    public long getTempTime() {
        return tempTime;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setIndexPos(int indexPos) {
        this.indexPos = indexPos;
    }
}
