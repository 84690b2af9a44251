/*
 * Lazily creates one shared manager that fetches a config object over the network and spreads its
 * values into local storage. requestChatInfo keeps the result in chatInfo and writes flags, URLs
 * and an id to KvStorage and SharedPrefsUtils. The getters for the id, the H5 host and the ranking
 * URL use the in-memory field first, then the saved preference, then a default. Before a
 * successful request, getAnchorBaseUrl returns an empty string.
 */
package com.app.mobile1;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

/**
 * 请求网络配置
 *
 */
public class ConfigManager2 {
    public static ConfigManager2 instance;
    public ApiHelper cache;
    public ConfigManager2() {
        cache=new ApiHelper();
    }
    /**
     * Synchronized, so threads calling this together share one instance instead of each creating
     * its own.
     */
    public static synchronized ConfigManager2 getInstance() {
        if (instance == null) {
            instance = new ConfigManager2();
        }
        return instance;
    }
    public AppConfig2 chatInfo;
    public boolean chatEnabled,ready;
    public static String extractHost(String h) {
        // neither http nor https
        if (TextUtils.isEmpty(h) || (!h.startsWith("https://")
                && !h.startsWith("http://"))) {
            return h;
        }
        try {
            Uri uri = Uri.parse(h);
            return uri.getHost();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return h;
    }

    /**
     * 主播申请的基础地址
     *
     */
    public String getAnchorBaseUrl() {
        // chatInfo is only set by a successful requestChatInfo, so this returns "" until then,
        // even when a URL is already saved.
        if (chatInfo==null){
            return "";
        }
        String defUrl = "https://anchor.example";
        String urlBase = SharedPrefsUtils.getString("AnchorApplyAnchorUrl", defUrl);
        if (TextUtils.isEmpty(urlBase)) {
            urlBase = defUrl;
        }
        if (!urlBase.endsWith("/")){
            urlBase=urlBase+"/";
        }
        return urlBase;
    }


    /**
     * ADR abnormal device report enable
     * 是否开启异常设备上报
     *
     */
    public boolean isAbnormalReportEnabled() {
        // Reads the flag that requestChatInfo writes, and is false until a response has saved it.
        return  KvStorage.getBooleanOr("androidAbnormalDeviceReportEnable", false);
    }

    public boolean isReady(){
        return ready;
    }

    public void requestChatInfo(LifecycleOwner owner){
        // onFailed does nothing, so after a failed request any previous chatInfo, flags and saved
        // values stay as they were.
        cache.getRequest(ApiHelper.USER_E_CHAT_URL,  null, AppConfig2.class, new ApiCallback<AppConfig2>(owner) {
            @Override
            public void onSuccess(AppConfig2 chatInfo) {
                if (chatInfo != null) {
                    ConfigManager2.this.chatInfo = chatInfo;
                    //设置域名接口
                    DomainManager2.setEnabled(chatInfo.isWeightFlag());
                    chatEnabled=true;
                    //设置KEY_H5_STATIC_DOMAIN静态资源域名
                    if (!TextUtils.isEmpty(chatInfo.getStaticResourceUrl())) {
                        KvStorage.putString("KEY_H5_STATIC_DOMAIN", chatInfo.getStaticResourceUrl());
                    }
                    //历史记录标记
                    ready = "true".equals(chatInfo.getHistoryFlag());

                    SharedPrefsUtils.putValue("AnchorApplyAnchorUrl", ConfigManager2.this.chatInfo.getAnchorApplyAnchorUrl());

                    // Only the host of the H5 URL is kept, not its scheme or path.
                    setH5Url(extractHost(chatInfo.getH5Url()));
                    setRankingUrl(chatInfo.getSsrUrl());

                    //----gee_test_fourid
                    setFourId(chatInfo.getGeeTestFourId());

                    if (!TextUtils.isEmpty(chatInfo.getEchatUrl())){
                        KvStorage.putString("echat_url", chatInfo.getEchatUrl());
                    }

                    //----ADR abnormal device report enable
                    KvStorage.putBoolean("androidAbnormalDeviceReportEnable", chatInfo.isAndroidAbnormalDeviceReportEnable());
                }
            }
            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }


    public String fourId = "";
    /**
     * Writes through to preferences so getFourId can still recover the value after the in-memory
     * field is lost.
     */
    public final void setFourId(String fourId) {
        this.fourId = fourId;
        SharedPrefsUtils.putValue("GEE_TEST_FOURID", fourId);
    }

    /**
     * 获取
     * 当前的 gee_test_fourid 可能是json中的值，也有可能是本地的值
     */
    public String getFourId() {
        if (!TextUtils.isEmpty(fourId)) {
            return fourId;
        }
        // A saved empty value does not stick: it fails the next check and is replaced by this
        // default word.
        String default_fourId = WordsCache.lookupWord("s4t");
        String saveFourId = SharedPrefsUtils.getString("GEE_TEST_FOURID", default_fourId);
        if (saveFourId != null) {
            fourId = saveFourId;
        }
        if (!TextUtils.isEmpty(fourId)) {
            return fourId;
        }

        fourId = default_fourId;
        return fourId;
    }

    /**
     * H5 地址
     */
    public String h5Url = "";
    public final void setH5Url(String h5Url) {
        this.h5Url = h5Url;
        SharedPrefsUtils.putValue("H5_URL", h5Url);
    }
    public String getH5Url() {
        if (!TextUtils.isEmpty(h5Url)) {
            return h5Url;
        }
        // Same fallback order as getFourId, with AppConstants.DEFAULT_H5_URL as the default.
        String save = SharedPrefsUtils.getString("H5_URL", AppConstants.DEFAULT_H5_URL);
        if (save != null) {
            h5Url = save;
        }
        if (!TextUtils.isEmpty(h5Url)) {
            return h5Url;
        }
        h5Url = AppConstants.DEFAULT_H5_URL;
        return h5Url;
    }


    public String rankingUrl = "";
    public final void setRankingUrl(String ssr) {
        this.rankingUrl = ssr;
        SharedPrefsUtils.putValue("SSR_URL", ssr);
    }
    /**
     * 获取主播排行Url
     * rankingUrl   SSR_URL
     *
     */
    public String getRankingUrl() {
        if (!TextUtils.isEmpty(rankingUrl)) {
            if(!rankingUrl.endsWith("/")){
                return rankingUrl+"/anchorRanking";
            }else {
                return rankingUrl+"anchorRanking";
            }

        }
        // The saved value is cached in the field. If nothing is saved, the result is just
        // "/anchorRanking".
        rankingUrl = SharedPrefsUtils.getString("SSR_URL", "");
        if(!rankingUrl.endsWith("/")){
            return rankingUrl+"/anchorRanking";
        }else {
            return rankingUrl+"anchorRanking";
        }

    }


}
