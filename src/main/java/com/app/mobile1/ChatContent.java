/*
 * Carries one chat or room message as mapped by Gson from JSON. Each annotated field takes the
 * JSON key named in its annotation, and toString prints every field.
 */
package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

/**
 * A plain mutable data holder with public fields and no validation; absent JSON keys leave the
 * strings null and the int and long fields at 0.
 */
public class ChatContent {
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("content")
    public String content;
    /**
     * type is read as an int, so a non-numeric JSON value for it makes Gson fail the whole parse.
     */
    @SerializedName("type")
    public int type;
    /**
     * count and most of the level and flag fields are kept as strings exactly as sent; nothing
     * here parses them.
     */
    @SerializedName("count")
    public String count;
    @SerializedName("userId")
    public String userId;
    /**
     * The JSON key is also spelled creatTime, so if the field is renamed the annotation must keep
     * this spelling.
     */
    @SerializedName("creatTime")
    public long creatTime;
    @SerializedName("roomRecordId")
    public String roomRecordId;
    @SerializedName("contentColor")
    public String contentColor;
    @SerializedName("nobleLevel")
    public String nobleLevel;
    @SerializedName("wealthLevel")
    public String wealthLevel;
    @SerializedName("wealthImgUrl")
    public String wealthImgUrl;
    @SerializedName("headUrl")
    public String headUrl;

    @SerializedName("qz")
    public String qz;
    @SerializedName("continuityStatus")
    public String continuityStatus;
    @SerializedName("animationUrl")
    public String animationUrl;//禮物默認播放url
    @SerializedName("centerUrl")
    public String centerUrl;//幻彩礼物,中央
    @SerializedName("leftUrl")
    public String leftUrl;//幻彩礼物,左
    @SerializedName("rightUrl")
    public String rightUrl;//幻彩礼物,右


    @SerializedName("colorBarrageLogoUrl")
    public String colorBarrageLogoUrl;//彩色弹幕,头像
    @SerializedName("colorBarrageBotColor")
    public String colorBarrageBotColor;//彩色弹幕,背景
    @SerializedName("colorBarrageName")
    public String colorBarrageName;//彩色弹幕,昵称前缀
    @SerializedName("colorBarrageFont")
    public String colorBarrageFont;//彩色弹幕,昵称字体颜色

    @SerializedName("mountUrl")
    public String mountUrl;//坐骑
    @SerializedName("mountName")
    public String mountName;//座驾特效名字

    /**
     * These two have no annotation, so under default naming Gson matches them by their own field
     * names.
     */
    public String linkUserId;//连主播的用户ID
    public String linkNickName;//连主播昵称
    @SerializedName("sign")
    public String sign;//签名
    /**
     * Declared as Object with no annotation; Gson matches it by field name and hands back JSON
     * objects here as generic maps, lists, numbers or strings, not as a custom type.
     */
    public Object tag; // 用于自定义数据

    @SerializedName("multiple")
    public String multiple;
    /**
     * experienceLevel is an int like type, so it also stays 0 when the key is absent.
     */
    @SerializedName("experienceLevel")
    public int experienceLevel;

    @SerializedName("identity")
    public String identity;
    @SerializedName("roomShowType")
    public String roomShowType;//房间类型
    @SerializedName("envelopeType")
    public String envelopeType;//红包类型
    @SerializedName("isLucky")
    public String isLucky;//是否有手气最佳
    @SerializedName("isLink")
    public String isLink;//是否连麦
    @SerializedName("pushTime")
    public String pushTime;//消息时间

    @SerializedName("sendSide")
    public String sendSide;//消息方向

    @Override
    public String toString() {
        // Every declared field appears here, in a different order from the declarations. String
        // fields are wrapped in single quotes and nulls print as null, while type, creatTime,
        // experienceLevel and tag print bare. A new field must be added here by hand to show up.
        return "ChatContent{" +
                "nickname='" + nickname + '\'' +
                ", content='" + content + '\'' +
                ", type=" + type +
                ", count='" + count + '\'' +
                ", userId='" + userId + '\'' +
                ", creatTime=" + creatTime +
                ", roomRecordId='" + roomRecordId + '\'' +
                ", contentColor='" + contentColor + '\'' +
                ", nobleLevel='" + nobleLevel + '\'' +
                ", wealthLevel='" + wealthLevel + '\'' +
                ", wealthImgUrl='" + wealthImgUrl + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", experienceLevel=" + experienceLevel +
                ", leftUrl='" + leftUrl + '\'' +
                ", centerUrl='" + centerUrl + '\'' +
                ", rightUrl='" + rightUrl + '\'' +
                ", colorBarrageLogoUrl='" + colorBarrageLogoUrl + '\'' +
                ", colorBarrageBotColor='" + colorBarrageBotColor + '\'' +
                ", colorBarrageName='" + colorBarrageName + '\'' +
                ", colorBarrageFont='" + colorBarrageFont + '\'' +
                ", mountUrl='" + mountUrl + '\'' +
                ", mountName='" + mountName + '\'' +
                ", continuityStatus='" + continuityStatus + '\'' +
                ", animationUrl='" + animationUrl + '\'' +
                ", multiple='" + multiple + '\'' +
                ", qz='" + qz + '\'' +
                ", identity='" + identity + '\'' +
                ", roomShowType='" + roomShowType + '\'' +
                ", envelopeType='" + envelopeType + '\'' +
                ", isLucky='" + isLucky + '\'' +
                ", isLink='" + isLink + '\'' +
                ", linkUserId='" + linkUserId + '\'' +
                ", linkNickName='" + linkNickName + '\'' +
                ", tag=" + tag +
                ", sign='" + sign + '\'' +
                ", pushTime='" + pushTime + '\'' +
                ", sendSide='" + sendSide + '\'' +
                '}';
    }
}
