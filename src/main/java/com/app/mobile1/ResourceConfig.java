/*
 * Holds remote resource settings mapped by Gson, each field bound to the JSON key in its
 * SerializedName. Because the class has an implicit no-argument constructor, Gson keeps the field
 * initializers, so a key missing from the JSON leaves the declared default. Only three getters
 * exist, and getVideoDomain passes the stored value through StringUtils2.decode on every read.
 */
package com.app.mobile1;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 资源配置
 */
public class ResourceConfig {
  //分享链接的域名
  @SerializedName("newsShareDomain")
  private String newsShareDomain;

  //no1 域名白名单
  @SerializedName("no1VideoWhiteList")
  private String no1VideoWhiteList;

  //no2请求当前视频的地址
  @SerializedName("no2VideoRequestAddress")
  private String no2VideoRequestAddress;

  //no2视频Appkey
  @SerializedName("no2VideoAppkey")
  private String no2VideoAppkey;

  //视频域名
  @SerializedName("videoDomain")
  private String videoDomain;

  /**
   * No getter is declared for this field; it is only set through setLiveContractQq and printed by
   * toString.
   */
  @SerializedName("liveContractQq")
  private String liveContractQq;

  @SerializedName("onlineCustomerServiceQq")
  //在线客服
  private String onlineCustomerServiceQq;

  /**
   * The display switches default to shown, except isShowLiveAd, which defaults to off with an
   * empty liveAdLink.
   */
  @SerializedName("isShowMatch")
  private boolean isShowMatch = true;

  @SerializedName("isShowAnchorLive")
  private boolean isShowAnchorLive = true;

  @SerializedName("isShowInformation")
  private boolean isShowInformation = true;

  @SerializedName("isShowYouLiao")
  private boolean isShowYouLiao = true;

  @SerializedName("isShowLiveAd")
  private boolean isShowLiveAd = false;

  @SerializedName("liveAdLink")
  private String liveAdLink = "";

  public String getNo1VideoWhiteList() {
    return no1VideoWhiteList;
  }

  public String getNo2VideoRequestAddress() {
    return no2VideoRequestAddress;
  }

  /**
   * The raw field is never returned; callers always receive the decoded form.
   */
  public String getVideoDomain() {
    return StringUtils2.decode(videoDomain);
  }

  public void setLiveContractQq(String liveContractQq) {
    this.liveContractQq = liveContractQq;
  }

  public void setNewsShareDomain(String newsShareDomain) {
    this.newsShareDomain = newsShareDomain;
  }

  public void setNo2VideoAppkey(String no2VideoAppkey) {
    this.no2VideoAppkey = no2VideoAppkey;
  }

  public void setNo2VideoRequestAddress(String no2VideoRequestAddress) {
    this.no2VideoRequestAddress = no2VideoRequestAddress;
  }

  public void setOnlineCustomerServiceQq(String onlineCustomerServiceQq) {
    this.onlineCustomerServiceQq = onlineCustomerServiceQq;
  }

  @Override
  public String toString() {
    // Lists every field except videoDomain; string values are quoted, except liveAdLink.
    return new StringBuffer("ResourceConfig{")
        .append(", newsShareDomain='").append(newsShareDomain).append('\'')
        .append(", no1VideoWhiteList='").append(no1VideoWhiteList).append('\'')
        .append(", no2VideoRequestAddress='").append(no2VideoRequestAddress).append('\'')
        .append(", no2VideoAppkey='").append(no2VideoAppkey).append('\'')
        .append(", liveContractQq='").append(liveContractQq).append('\'')
        .append(", onlineCustomerServiceQq='").append(onlineCustomerServiceQq).append('\'')
        .append(", isShowMatch=").append(isShowMatch)
        .append(", isShowAnchorLive=").append(isShowAnchorLive)
        .append(", isShowInformation=").append(isShowInformation)
        .append(", isShowYouLiao=").append(isShowYouLiao)
        .append(", isShowLiveAd=").append(isShowLiveAd)
        .append(", liveAdLink=").append(liveAdLink)
        .append('}')
        .toString();
  }
}
