package com.fennevo.mobile.baselib.data.live.data.entity;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One noble (贵族) rank on sale: its prices and privileges. The privilege texts and picture are filled in by the VIP page.
 */
public class VipData implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("sorted")
    private String sorted;
    @SerializedName("firstPrice")
    private String firstPrice;
    @SerializedName("renewalPrice")
    private String renewalPrice;
    @SerializedName("validCount")
    private String validCount;
    @SerializedName("trumpetNum")
    private String trumpetNum;
    @SerializedName("animationUrl")
    private String animationUrl;
    @SerializedName("colorList")
    private List<String> colorList;
    @SerializedName("discount")
    private String discount;
    @SerializedName("broadCast")
    private String broadCast;
    @SerializedName("mount")
    private String mount;
    @SerializedName("noble")
    private String noble;
    @SerializedName("seat")
    private String seat;
    @SerializedName("talk")
    private String talk;
    @SerializedName("picResId")
    private int picResId;
    @SerializedName("horn")
    private boolean horn;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSorted() {
        return sorted;
    }

    public String getFirstPrice() {
        return firstPrice;
    }

    public String getRenewalPrice() {
        return renewalPrice;
    }

    public String getValidCount() {
        return validCount;
    }

    public String getTrumpetNum() {
        return trumpetNum;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public List<String> getColorList() {
        return colorList;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getBroadCast() {
        return broadCast;
    }

    public void setBroadCast(String broadCast) {
        this.broadCast = broadCast;
    }

    public String getMount() {
        return mount;
    }

    public void setMount(String mount) {
        this.mount = mount;
    }

    public String getNoble() {
        return noble;
    }

    public void setNoble(String noble) {
        this.noble = noble;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }

    public String getTalk() {
        return talk;
    }

    public void setTalk(String talk) {
        this.talk = talk;
    }

    public int getPicResId() {
        return picResId;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public boolean isHorn() {
        return horn;
    }

    public void setHorn(boolean horn) {
        this.horn = horn;
    }
}
