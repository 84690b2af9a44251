/*
 * Groups the header of a hot-info response: a list of CommonBannerInfo banners, a list of
 * BulletBlocks and one SpecialBlocks, each bound by Gson to its JSON key. InfoHotList extends this
 * class, so a full list response fills these fields too.
 */
package com.fennevo.mobile.kqd1.ui.home.bean.hot;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;

import java.util.List;

public class InfoHotHeaderData {

    @SerializedName("bannerList")
    private List<CommonBannerInfo> bannerList;
    @SerializedName("bulletBlocks")
    private List<BulletBlocks> bulletBlocks;
    @SerializedName("specialBlocks")
    private SpecialBlocks specialBlocks;

    /**
     * Stores the three references as given, without copying or null checks, so later changes to a
     * passed list show through the getters.
     */
    public InfoHotHeaderData(List<CommonBannerInfo> bannerList, List<BulletBlocks> bulletBlocks, SpecialBlocks specialBlocks) {
        this.bannerList = bannerList;
        this.bulletBlocks = bulletBlocks;
        this.specialBlocks = specialBlocks;
    }

    public List<CommonBannerInfo> getBannerList() {
        return bannerList;
    }

    public List<BulletBlocks> getBulletBlocks() {
        return bulletBlocks;
    }

    public SpecialBlocks getSpecialBlocks() {
        return specialBlocks;
    }

    public void setBannerList(List<CommonBannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBulletBlocks(List<BulletBlocks> bulletBlocks) {
        this.bulletBlocks = bulletBlocks;
    }

    public void setSpecialBlocks(SpecialBlocks specialBlocks) {
        this.specialBlocks = specialBlocks;
    }
}
