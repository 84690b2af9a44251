/*
 * Carries one banner or entrance item parsed by Gson and plugs it into the BannerInfo base type,
 * so code that works with BannerInfo gets this item's picture. getImgUrl is the only getter with
 * logic. It reads the global night-mode setting from AppConfig on every call and picks between the
 * day and night image, so the same object can return different URLs as the mode changes. Setters
 * store raw values and the matching getters decode on read, so the stored fields are never decoded
 * in place.
 */
package com.fennevo.mobile.baselib.data.live;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.baselib.data.live.data.entity.LuckyBoxGroup;
import com.fennevo.mobile.kqd2.entity.BannerInfo;
import com.app.mobile1.StringUtils2;
import com.app.mobile1.AppConfig;

/**
 * Overrides BannerInfo's image URL accessors so the base type reads and writes the img field. Most
 * string getters decode through StringUtils2, but appEntranceImg, imgNightMode, position and
 * transit are returned raw.
 */
public class CommonBannerInfo extends BannerInfo {

    @SerializedName("appEntranceImg")
    private String appEntranceImg;// 入口悬浮窗图片地址
    @SerializedName("client")
    private String client;// 客户端
    @SerializedName("img")
    private String img;// 图片地址
    @SerializedName("imgNightMode")
    private String imgNightMode;// 夜间模式使用的图片地址，没有则为空
    @SerializedName("link")
    private String link; // 公告详情地址
    @SerializedName("mediaType")
    private String mediaType;// 媒体类型
    @SerializedName("position")
    private String position;// 轮播图位置
    @SerializedName("redirectType")
    private String redirectType;
    @SerializedName("relateType")
    private String relateType; // 关联类型，根据此类型进行页面跳转
    @SerializedName("sorted")
    private String sorted;// 轮播图位置从小到大排序
    @SerializedName("sportType")
    private String sportType;// 体育类型
    @SerializedName("title")
    private String title;// 标题
    @SerializedName("transit")
    private String transit;// 是否可以跳转
    private LuckyBoxGroup luckyBoxGroup;

    @SerializedName("isShowWebViewRightView")
    private boolean isShowWebViewRightView = false;//是否展示webview右侧的视图

    public String getAppEntranceImg() {
        return appEntranceImg;
    }

    public String getClient() {
        return StringUtils2.decode(client);
    }

    public String getImgNightMode() {
        return imgNightMode;
    }

    @Override
    public String getImgUrl() {
        // The day image is the default and is replaced only when both conditions below hold.
        String url = img;
        // An empty or null night image falls back to img even in night mode. Example: with night
        // mode on and img "a.png", an imgNightMode of "" gives decode("a.png"), while an
        // imgNightMode of "b.png" gives decode("b.png").
        if (AppConfig.getInstance().isNightMode() && !TextUtils.isEmpty(imgNightMode)) {
            url = imgNightMode;
        }
        // Decoding happens after the choice, so the day and night URLs both pass through
        // StringUtils2.decode in the same way.
        return StringUtils2.decode(url);
    }

    public String getLink() {
        return StringUtils2.decode(link);
    }

    public LuckyBoxGroup getLuckyBoxGroup() {
        return luckyBoxGroup;
    }

    public String getMediaType() {
        return StringUtils2.decode(mediaType);
    }

    public String getPosition() {
        return position;
    }

    public String getRedirectType() {
        return StringUtils2.decode(redirectType);
    }

    public String getRelateType() {
        return StringUtils2.decode(relateType);
    }

    public String getSorted() {
        return StringUtils2.decode(sorted);
    }

    public String getSportType() {
        return StringUtils2.decode(sportType);
    }

    public String getTitle() {
        return StringUtils2.decode(title);
    }

    public String getTransit() {
        return transit;
    }

    public boolean isShowWebViewRightView() {
        return isShowWebViewRightView;
    }

    public void setAppEntranceImg(String appEntranceImg) {
        this.appEntranceImg = appEntranceImg;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setImgNightMode(String imgNightMode) {
        this.imgNightMode = imgNightMode;
    }

    /**
     * Stores the value raw. getImgUrl decodes on read, so a URL set here is still passed through
     * StringUtils2.decode.
     */
    @Override
    public void setImgUrl(String url) {
        this.img = url;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLuckyBoxGroup(LuckyBoxGroup group) {
        this.luckyBoxGroup = group;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRedirectType(String redirectType) {
        this.redirectType = redirectType;
    }

    public void setRelateType(String relateType) {
        this.relateType = relateType;
    }

    public void setShowWebViewRightView(boolean showWebViewRightView) {
        isShowWebViewRightView = showWebViewRightView;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransit(String transit) {
        this.transit = transit;
    }
}
