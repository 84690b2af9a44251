/*
 * Resolves the base URLs for API, socket, H5 and image requests. It prefers a domain stored as
 * JSON in SharedPreferences under "NEW_DOMAIN" and otherwise falls back to a host chosen by the
 * build environment. saveDomainBean writes that domain both to memory and to preferences. Most URL
 * getters first call loadDomainBean and keep the result in the shared domainBean field. A single
 * instance is reached through getInstance.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.kqd4.bean.DomainBean;

public class DomainManager {

    public static DomainManager instance;

    public DomainBean domainBean = null;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static DomainManager getInstance() {
        if (instance == null) {
            synchronized (DomainManager.class) {
                if (instance == null) {
                    instance = new DomainManager();
                }
            }
        }
        return instance;
    }

    /**
     * The choice is made in this order: a saved domain with its protocol removed, then the host
     * for a dev, test or beta build, then HOST_DEFAULT. The result is passed through buildHttpUrl.
     * With no saved domain, a dev build uses AppInfo.HOST_PROD.
     */
    public String getApiUrl() {
        // Storing the loaded bean lets later calls skip parsing preferences. A null result also
        // replaces an in-memory bean whose domain is empty.
        domainBean = loadDomainBean();
        String api;
        if (null != domainBean && !TextUtils.isEmpty(domainBean.getDomain())) {
            api = domainBean.getDomainNoProtocol();
        } else if (BuildEnv.isDev()) {
            api = AppInfo.HOST_PROD;
        } else if (BuildEnv.isTest()) {
            api = AppInfo.HOST_BETA;
        } else if (BuildEnv.isBeta()) {
            api = AppInfo.HOST_TEST;
        } else {
            api = AppInfo.HOST_DEFAULT;
        }
        return AppInfo.buildHttpUrl(api);
    }

    public String getFallbackUrl() {
        return AppInfo.getHostUrl();
    }

    /**
     * Nothing is stored here. In production, (int)(random*100) falls in 0–99, and even values pick
     * the upload bean: 37 is odd, so it picks download. That gives each about half the calls.
     */
    public DomainBean pickDomainBean() {
        DomainBean bean;
        if (BuildEnv.isDev()) {
            bean = DomainFactory.getWebDomainBean();
        } else if (BuildEnv.isTest()) {
            bean = DomainFactory.getCdnDomainBean();
        } else if (BuildEnv.isBeta()) {
            bean = DomainFactory.getApiDomainBean();
        } else {
            if ((int) (Math.random() * 100) % 2 == 0) {
                bean = DomainFactory.getUploadDomainBean();
            } else {
                bean = DomainFactory.getDownloadDomainBean();
            }
        }
        return bean;
    }

    public String getSocketUrl() {
        domainBean = loadDomainBean();
        String socket;
        if (null != domainBean && !TextUtils.isEmpty(domainBean.getDomain())) {
            socket = domainBean.getDomainNoProtocol();
        } else if (BuildEnv.isDev()) {
            socket = AppInfo.HOST_PROD;
        } else if (BuildEnv.isTest()) {
            socket = AppInfo.HOST_BETA;
        } else if (BuildEnv.isBeta()) {
            socket = AppInfo.HOST_TEST;
        } else {
            socket = AppInfo.HOST_DEFAULT;
        }
        return AppInfo.buildLiveProductUrl(socket);
    }

    public String getStaticUrl() {
        return AppInfo.getHttpStaticHost();
    }

    /**
     * A parsed bean is returned without checking its domain, so callers test getDomain again. An
     * empty preference value gives null.
     */
    public DomainBean loadDomainBean() {
        if (null != domainBean && !TextUtils.isEmpty(domainBean.getDomain())) {
            return domainBean;
        }
        String str = SharedPrefsUtils.getString("NEW_DOMAIN", "");
        if (!TextUtils.isEmpty(str)) {
            return GsonUtil2.jsonToObject(str, DomainBean.class);
        }
        return null;
    }

    public String getH5Url() {
        domainBean = loadDomainBean();
        String h5;
        if (null != domainBean && !TextUtils.isEmpty(domainBean.getDomain())) {
            h5 = domainBean.getDomainNoProtocol();
        } else if (BuildEnv.isDev()) {
            h5 = AppInfo.HOST_PROD;
        } else if (BuildEnv.isTest()) {
            h5 = AppInfo.HOST_BETA;
        } else if (BuildEnv.isBeta()) {
            h5 = AppInfo.HOST_TEST;
        } else {
            h5 = AppInfo.HOST_DEFAULT;
        }
        return AppInfo.buildMediaUrl(h5);
    }

    public String getImageUrl() {
        domainBean = loadDomainBean();
        String image;
        if (null != domainBean && !TextUtils.isEmpty(domainBean.getDomain())) {
            image = domainBean.getDomainNoProtocol();
        } else if (BuildEnv.isDev()) {
            image = AppInfo.HOST_PROD;
        } else if (BuildEnv.isTest()) {
            image = AppInfo.HOST_BETA;
        } else if (BuildEnv.isBeta()) {
            image = AppInfo.HOST_TEST;
        } else {
            image = AppInfo.HOST_DEFAULT;
        }
        return AppInfo.buildUrlWithSuffix(image);
    }

    /**
     * Unlike getApiUrl, this never reads preferences. Before any load or save, it uses the
     * environment host.
     */
    public String getCachedApiUrl() {
        String api;
        if (null != domainBean && !TextUtils.isEmpty(domainBean.getDomain())) {
            api = domainBean.getDomainNoProtocol();
        } else if (BuildEnv.isDev()) {
            api = AppInfo.HOST_PROD;
        } else if (BuildEnv.isTest()) {
            api = AppInfo.HOST_BETA;
        } else if (BuildEnv.isBeta()) {
            api = AppInfo.HOST_TEST;
        } else {
            api = AppInfo.HOST_DEFAULT;
        }
        return AppInfo.buildHttpUrl(api);
    }

    public String getAppUrl() {
        return AppInfo.getVideoLiveReferer();
    }

    /**
     * A null bean or one with an empty domain is ignored, and the previous domain stays.
     */
    public void saveDomainBean(DomainBean bean) {
        if (null != bean && !TextUtils.isEmpty(bean.getDomain())) {
            domainBean = bean;
            SharedPrefsUtils.putValue("NEW_DOMAIN", GsonUtil2.toJson(bean));
        }
    }

}
