package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.fennevo.mobile.kqd4.bean.OOSDomainUrl;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppInfo {

    public  static String buildHttpUrl(String domain){
        if (BuildEnv.isRelease() || BuildEnv.isBeta()){
            return "https://" + domain;
        }
        return "http://" + domain;
    }
    /**
     * These five constants read the DomainFactory values once, when AppInfo is initialised, so
     * later changes to those fields are not seen here.
     */
    public static final String HOST_PROD =  DomainFactory.apiBaseUrl;
    public static final String HOST_BETA =  DomainFactory.cdnBaseUrl;
    public static final String HOST_TEST  = DomainFactory.apiPrimaryUrl;
    public static final String HOST_DEFAULT=DomainFactory.uploadHost;
    public static final String HOST_H5 = DomainFactory.downloadHost;
    /**
     * Filled by getDomains and handed to every caller as this same list. The copy-on-write list
     * lets callers iterate while another thread adds entries.
     */
    public final static List<String> domainList = new CopyOnWriteArrayList<String>();

    /**
     * Synchronized, so only one thread fills the list. It is filled only while empty: if a lookup
     * throws partway, the entries added so far stay, and later calls return them without
     * refilling.
     */
    public static synchronized List<String> getDomains() {
        try {
            if (domainList.size() == 0) {
                domainList.add(WordsCache.lookupWord("s1c"));
                domainList.add(AppInfo.getDefaultHost());
                domainList.add(getStaticHost());
                domainList.add("pic-store-1.example");
                domainList.add("pic-store-2.example");
                domainList.add("static-prod.example");
                domainList.add("static-beta.example");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return domainList;
    }
    /**
     * Dev builds report "test", and a build that matches none of the checks reports "prod".
     * getOosDomainUrls appends this value to host names.
     */
    public static String getEnvironment() {
        if (BuildEnv.isRelease()) {
            return "prod";
        }else if (BuildEnv.isBeta()){
            return "beta";
        }else if (BuildEnv.isTest()){
            return "test";
        }else if (BuildEnv.isDev()) {
            return "test";
        }
        return "prod";
    }

    public static String buildLiveProductUrl(String domain) {
        if (BuildEnv.isRelease() || BuildEnv.isBeta()) {
            return "https://" + domain + "/live-product";
        }
        return "http://" + domain + "/live-product";
    }

    /**
     * Three sources are tried in order: the start-up config's H5 URL when it is not empty, then
     * the saved domain, then the environment's host from AppConstants, with the production host as
     * the fallback.
     */
    public static String getDefaultHost() {
        if (!TextUtils.isEmpty(ConfigManager2.getInstance().getH5Url()))
            return ConfigManager2.getInstance().getH5Url();
        // Before the start-up config names one, the saved domain (the base-URL setting) wins over the environment's.
        DomainBean saved = DomainManager.getInstance().loadDomainBean();
        if (saved != null && !TextUtils.isEmpty(saved.getDomain())) {
            return saved.getDomainNoProtocol();
        }
        if (BuildEnv.isDev()) {
            return AppConstants.DEV_HOST;
        }else if (BuildEnv.isTest()){
            return AppConstants.TEST_HOST;
        }else if (BuildEnv.isBeta()){
            return AppConstants.BETA_HOST;
        }
        return AppConstants.PROD_HOST;
    }
    public static String getOosHost() {
        // A domain list URL saved as the OOS_HOST setting wins over the environment's.
        String saved = SharedPrefsUtils.getString("OOS_HOST", "");
        if (!TextUtils.isEmpty(saved)) {
            return saved;
        }
        if (BuildEnv.isRelease()) {
            return DomainFactory.authHost;
        }else if (BuildEnv.isBeta()){
            return DomainFactory.reportHost;
        }else if (BuildEnv.isTest()){
            return DomainFactory.logHost;
        }else if (BuildEnv.isDev()) {
            // Dev builds get an empty string rather than a host.
            return "";
        }
        return DomainFactory.authHost;
    }
    /**
     * The hosts that the domain checks probe for a network before each ping: a host saved as the
     * PING_HOST setting stands for each of them, as OOS_HOST names the domain list's URL.
     */
    public static String[] getPingHosts(String... hosts) {
        String saved = SharedPrefsUtils.getString("PING_HOST", "");
        if (!TextUtils.isEmpty(saved)) {
            // Arrays.fill writes into the caller's array, so the array passed in is changed and
            // then returned. With no hosts given the array is empty and nothing changes.
            Arrays.fill(hosts, saved);
        }
        return hosts;
    }
    public static Set<OOSDomainUrl> getOosDomainUrls() {
        // Holds one entry with second argument 1 for the environment's own host, or none if no
        // environment check matches. It also holds five entries with argument 2 whose names end in
        // getEnvironment(), e.g. paymentHost + "prod" in a release build.
        Set<OOSDomainUrl> urlList = new HashSet<>();
        if (BuildEnv.isRelease()) {
            urlList.add(new OOSDomainUrl(DomainFactory.authHost, 1));
        }else if (BuildEnv.isBeta()){
            urlList.add(new OOSDomainUrl(DomainFactory.reportHost, 1));
        }else if (BuildEnv.isTest()){
            urlList.add(new OOSDomainUrl(DomainFactory.logHost, 1));
        }else if (BuildEnv.isDev()) {
            urlList.add(new OOSDomainUrl(DomainFactory.pushHost,1));
        }

        urlList.add(new OOSDomainUrl(DomainFactory.paymentHost+getEnvironment(), 2));
        urlList.add(new OOSDomainUrl(DomainFactory.shareHost+getEnvironment(), 2));
        urlList.add(new OOSDomainUrl(DomainFactory.webHost+getEnvironment(),2));
        urlList.add(new OOSDomainUrl(DomainFactory.imHost+getEnvironment(),2));
        urlList.add(new OOSDomainUrl(DomainFactory.liveHost+getEnvironment(),2));
        return urlList;
    }

    /**
     * There is no release check here: any build that is not dev, test or beta gets the production
     * static host.
     */
    public static String getStaticHost() {
        if (BuildEnv.isDev()) {
            return AppConstants.DEV_STATIC_HOST;
        }else if (BuildEnv.isTest()) {
            return AppConstants.TEST_STATIC_HOST;
        }else if (BuildEnv.isBeta()) {
            return AppConstants.BETA_STATIC_HOST;
        }
        return AppConstants.PROD_STATIC_HOST;
    }

    public static String buildUrlWithSuffix(String domain) {
        if (BuildEnv.isRelease() || BuildEnv.isBeta()) {
            return "https://" + domain + AppConstants.URL_SUFFIX;
        }
        return "http://" + domain + AppConstants.URL_SUFFIX;
    }
    public static String buildMediaUrl(String host) {
        if (BuildEnv.isRelease() || BuildEnv.isBeta()) {
            return "https://" + host + "/m/";
        }
        return "http://" + host + "/m/";
    }
    public static String getHostUrl() {
        String httpPre;
        if(BuildEnv.isDev()) {
            httpPre="http://";
        }else if(BuildEnv.isTest()) {
            httpPre="http://";
        }else if(BuildEnv.isBeta()) {
            httpPre="http://";
        }else {
            httpPre="https://";
        }
        return httpPre+getDefaultHost();
    }

    public static String getHttpStaticHost() {
        return "http://" + AppInfo.getStaticHost();
    }

    public static String getH5StaticDomain() {
        // Either the stored value or the built-in default passes through MsgContentCodec.decode
        // before it is logged and returned.
        String defaultDomain = PreferenceStore.getStringOr("KEY_H5_STATIC_DOMAIN", AppConstants.DEFAULT_H5_DOMAIN);
        String h5Domain = MsgContentCodec.decode(defaultDomain);
        AppLogger.log("0xH5Domain", "get/domain=" + h5Domain);
        return h5Domain;
    }

    public static String getVideoBaseUrl() {
        String basicUrl;
        if(BuildEnv.isDev()) {
            basicUrl="http://";
        }else if(BuildEnv.isTest()) {
            basicUrl="http://";
        }else if(BuildEnv.isBeta()) {
            basicUrl="https://";
        }else {
            basicUrl="https://";
        }

        basicUrl+=WordsCache.lookupWord("s1c");
        return basicUrl;
    }

    public static String getVideoLiveReferer() {
        // A stored value that is empty or is the literal text "null" falls back to
        // getVideoBaseUrl. The chosen value, the fallback included, goes through
        // MsgContentCodec.decode twice: once for the log and once for the result.
        String referer = PreferenceStore.getStringOr("KEY_VIDEO_LIVE_REFERER_",getVideoBaseUrl());
        if (TextUtils.isEmpty(referer) || "null".equals(referer)) {
            referer = getVideoBaseUrl();
        }
        AppLogger.log("0xVideoReferer", "referer=" + MsgContentCodec.decode(referer));
        return MsgContentCodec.decode(referer);
    }
}
