/*
 * Static holder of host and URL strings, plus builders that pack them into DomainBean objects. The
 * final host constants are built once at class load through StringCombiner. The non-final URL and
 * host fields can be reassigned, and each getter reads their value at call time. Every getter
 * returns a fresh DomainBean whose first argument is a URL or host field and whose third is one of
 * the final host constants. getAllDomains gathers seven of those constants into a set.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd4.bean.DomainBean;

import java.util.HashSet;
import java.util.Set;

/**
 * @Description:域名地址统一管理
 */
public class DomainFactory {

    public static final String primaryHost = StringCombiner.combine("", "");

    public static final String secondaryHost = StringCombiner.combine("", "");

    public static final String tertiaryHost = StringCombiner.combine("", "");

    public static final String backupHost = StringCombiner.combine("", "");

    public static final String apiHost = StringCombiner.combine("", "");

    public static final String cdnHost = StringCombiner.combine("", "");

    public static final String staticHost = StringCombiner.combine("", "");

    /**
     * These URL fields are read on each getter call, so a reassignment affects only beans built
     * after it.
     */
    public static String apiBaseUrl = "";
    public static String apiBackupUrl = "";
    public static String cdnBaseUrl = "";
    public static String appBaseUrl = "";
    public static String apiPrimaryUrl = "";
    public static String apiSecondaryUrl = "";

    /**
     * Mutable host fields built through StringCombiner; in this class only the upload, download
     * and preview fields are read, by their matching getters.
     */
    public static String uploadHost = StringCombiner.combine("", "");
    public static String downloadHost = StringCombiner.combine("", "");
    public static String previewHost = StringCombiner.combine("", "");
    public static String pushHost = "";
    public static String logHost = "";
    public static String reportHost = "";
    public static String authHost = StringCombiner.combine("",
            "");
    public static String paymentHost = StringCombiner.combine("", "");
    public static String shareHost = StringCombiner.combine("", "");
    public static String webHost = StringCombiner.combine("",
            "");
    public static String imHost = StringCombiner.combine("",
            "");
    public static String liveHost = StringCombiner.combine("",
            "");


    /**
     * 获取主地址对象
     */
    public static DomainBean getApiDomainBean() {
        // Builds a new bean on each call from the current apiPrimaryUrl, so callers do not share
        // an instance.
        return new DomainBean(apiPrimaryUrl, "", staticHost, StringCombiner.combine("", ""));
    }

    /**
     * 获取备用地址对象
     */
    public static DomainBean getApiBackupDomainBean() {
        // Same layout as the primary bean, with apiSecondaryUrl as the first argument, so both
        // beans carry the same host settings.
        return new DomainBean(apiSecondaryUrl, "", staticHost, StringCombiner.combine("", ""));
    }


    /**
     * 获取所有域名
     */
    public static Set<String> getAllDomains() {
        // A HashSet drops equal entries, so if two host constants hold the same string the set has
        // fewer than seven elements; iteration order is unspecified.
        Set<String> set = new HashSet<>();
        set.add(primaryHost);
        set.add(secondaryHost);
        set.add(tertiaryHost);
        set.add(apiHost);
        set.add(cdnHost);
        set.add(staticHost);
        set.add(backupHost);
        return set;
    }

    public static DomainBean getWebDomainBean() {
        // Unlike the other API beans, this one pairs apiBaseUrl with apiHost rather than
        // staticHost.
        return new DomainBean(apiBaseUrl, "", apiHost, StringCombiner.combine("", ""));
    }

    public static DomainBean getUploadDomainBean() {
        // The upload, download and preview beans take a combined second argument and use
        // primaryHost as their host.
        return new DomainBean(uploadHost, StringCombiner.combine("", ""), primaryHost,
                StringCombiner.combine("", ""));
    }

    public static DomainBean getDownloadDomainBean() {
        return new DomainBean(downloadHost, StringCombiner.combine("", ""), primaryHost,
                StringCombiner.combine("", ""));
    }

    public static DomainBean getPreviewDomainBean() {
        return new DomainBean(previewHost, StringCombiner.combine("", ""), primaryHost,
                StringCombiner.combine("", ""));
    }

    public static DomainBean getCdnDomainBean() {
        return new DomainBean(cdnBaseUrl, "", staticHost, StringCombiner.combine("", ""));
    }

    public static DomainBean getStaticDomainBean() {
        return new DomainBean(appBaseUrl, "", staticHost, StringCombiner.combine("", ""));
    }
}
