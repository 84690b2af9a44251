/*
 * Holds a user's VIP or noble state, either parsed by Gson or built from a chat message through
 * buildUserVipInfoByChatMsgBody. Most string getters go through defaultV, so callers get ""
 * instead of null. getTopUpBalance and getUnTopUpBalance return the field as stored, which may be
 * null. The class implements Serializable, so instances can be written whole with Java
 * serialization.
 */
package com.fennevo.mobile.baselib.data.live;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.NumberUtils;
import com.app.mobile1.LevelUtil;

import java.io.Serializable;

public class UserVipInfo implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("isVip")
    private boolean isVip;//是否可用
    @SerializedName("badgeUrl")
    private String badgeUrl;//图标
    @SerializedName("expireDate")
    private String expireDate;//vip到期时间
    @SerializedName("balance")
    private String balance;//  续费必须要付的金额
    @SerializedName("topUpBalance")
    private String topUpBalance;//续费时候可充值的点数
    @SerializedName("unTopUpBalance")
    private String unTopUpBalance;//购买, 升级必须要付的金额
    @SerializedName("sorted")
    private String sorted;// 等级
    @SerializedName("chatId")
    private String chatId;
    @SerializedName("anchorName")
    private String anchorName;
    @SerializedName("anchorId")
    private String anchorId;


    /**
     * Builds a partial object in which only sorted and isVip are set. Every other defaultV getter
     * therefore returns "", and the two balance getters return null. The body is read on the next
     * line, before isNobleUser's null check, so it must not be null.
     */
    public static UserVipInfo buildUserVipInfoByChatMsgBody(ChatMsgBody body) {
        UserVipInfo info = new UserVipInfo();
        // The message's wealth level goes into sorted, which is the value getSorted returns.
        info.setSorted(body.getWealthLevel());
        // 是否贵族判断还需要根据贵族等级
        info.setVip(isNobleUser(body));
        return info;
    }

    private String defaultV(String msg) {
        return msg == null ? "" : msg;
    }

    /**
     * An empty noble level means not noble. Otherwise the parsed number is mapped through
     * LevelUtil.mapNobleLevel, and any non-zero result counts as noble.
     */
    private static boolean isNobleUser(ChatMsgBody body) {
        // Evaluates left to right: a null body or an empty noble level returns false before
        // NumberUtils.parseInt or LevelUtil.mapNobleLevel is called.
        return body != null && !TextUtils.isEmpty(body.getNobleLevel())
                && LevelUtil.mapNobleLevel(NumberUtils.parseInt(body.getNobleLevel())) != 0;
    }

    public String getAnchorId() {
        return defaultV(anchorId);
    }

    public String getAnchorName() {
        return defaultV(anchorName);
    }

    public String getBadgeUrl() {
        return defaultV(badgeUrl);
    }

    public String getBalance() {
        return defaultV(balance);
    }

    public String getChatId() {
        return defaultV(chatId);
    }

    public String getExpireDate() {
        return defaultV(expireDate);
    }

    public String getName() {
        return defaultV(name);
    }

    public String getSorted() {
        return defaultV(sorted);
    }

    public String getTopUpBalance() {
        return topUpBalance;
    }

    public String getUnTopUpBalance() {
        return unTopUpBalance;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setBadgeUrl(String badgeUrl) {
        this.badgeUrl = badgeUrl;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public void setTopUpBalance(String topUpBalance) {
        this.topUpBalance = topUpBalance;
    }

    public void setUnTopUpBalance(String unTopUpBalance) {
        this.unTopUpBalance = unTopUpBalance;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }
}
