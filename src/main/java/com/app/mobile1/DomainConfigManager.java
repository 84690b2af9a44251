/*
 * Keeps one shared map from host names (scheme removed) to per-CDN token maps, and rewrites URLs
 * through UrlSigner when DomainCache knows the URL's host. Domain entities go through
 * updateDomains into DomainBean objects. applyDomains then drops empty input and hands the rest to
 * rebuildDomainMap, which merges them over the previous cdnConfigMap. buildSignedUrl does not read
 * cdnConfigMap: it looks the host up in DomainCache. It falls back to the URL as given when no
 * entry with a CDN exists, when signing yields an empty string, or when parsing throws.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.fennevo.mobile.kqd4.entity.DomainEntity;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manager for CDN domain configurations and request signing.
 */
public class DomainConfigManager {

    // Static nested classes
    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is initialized, which the JVM does once, so getInstance
         * returns the same object on every call.
         */
        public static final DomainConfigManager INSTANCE = new DomainConfigManager();

        public static DomainConfigManager get() {
            return INSTANCE;
        }
    }

    // Instance fields
    public Map<String, Object> cdnConfigMap;

    // Static methods
    public static DomainConfigManager getInstance() {
        return SingletonHolder.get();
    }

    // Instance methods
    public final Map<String, String> buildTokenMap(List<StreamInfo2> list) {
        // Maps each CDN to its token and skips items where either is null or empty. A later item
        // with the same CDN overwrites the earlier token, e.g. [(a,t1),(a,t2)] gives {a=t2}.
        Map<String, String> tokenMap = new HashMap<>();
        for (StreamInfo2 info : list) {
            if (!TextUtils.isEmpty(info.getCdn()) && !TextUtils.isEmpty(info.getToken())) {
                tokenMap.put(info.getCdn(), info.getToken());
            }
        }
        return tokenMap;
    }

    /**
     * Signs with the CDN, token and sign type registered for the URL's host. params and extra go
     * to UrlSigner, and also to unsignedUrl on every fallback path.
     */
    public String buildSignedUrl(String url, Map<String, String> params, String extra) {
        String result;
        if (TextUtils.isEmpty(url)) {
            // Null becomes "" so callers never receive null; an empty string is returned as is.
            return url == null ? "" : url;
        }
        try {
            // A malformed URL makes the URI constructor throw, and the catch below turns that into
            // the unsigned fallback.
            URI uri = new URI(url);
            DomainCache domainCache = DomainCache.getInstance();
            DomainEntity entity = domainCache.findByDomain(uri.getHost());
            // An entry without a CDN is handled like an unknown host.
            if (entity != null && entity.getCdn() != null) {
                String signedUrl = UrlSigner.sign(url, params, extra, entity.getCdn(), entity.getToken(), entity.getSignType());
                AppLogger.log("signUrl=" + signedUrl);
                if (!TextUtils.isEmpty(signedUrl)) {
                    result = signedUrl;
                } else {
                    result = unsignedUrl(url, params, extra);
                }
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unsignedUrl(url, params, extra);
    }

    /**
     * Ignores params and extra and returns url exactly as passed in.
     */
    public final synchronized String unsignedUrl(String url, Map<String, String> params, String extra) {
        return url;
    }

    public DomainConfigManager logSuccess2() {
        AppLogger.logWithTag("signature", "onSuccess time:" + (System.currentTimeMillis() / 1000));
        return this;
    }

    /**
     * Copies each entity into a DomainBean. Null or empty input yields an empty list, which
     * applyDomains ignores, so the current map stays in place.
     */
    public void updateDomains(List<DomainEntity> list) {
        List<DomainBean> arrayList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (DomainEntity domainEntity : list) {
                DomainBean domainBean = new DomainBean(domainEntity.getDomain(), domainEntity.getSignType(), domainEntity.getCdn(), domainEntity.getToken(), domainEntity.getWeight(), domainEntity.isOpenFlag());
                domainBean.setSignType(domainEntity.getSignType());
                arrayList.add(domainBean);
            }
        }
        applyDomains(arrayList);
    }

    public final void rebuildDomainMap(List<DomainBean> list) {
        Map<String, Object> map = new HashMap<>();
        // A null list returns before cdnConfigMap is touched, so the old map is kept.
        if (list == null) {
            return;
        }
        for (DomainBean domainBean : list) {
            if (!TextUtils.isEmpty(domainBean.getDomain())) {
                String domain = domainBean.getDomain();
                if (domain.startsWith("https://")) {
                    domain = domain.replaceFirst("https://", "");
                } else if (domain.startsWith("http://")) {
                    domain = domain.replaceFirst("http://", "");
                }
                String cdn = domainBean.getCdn();
                // Beans without a CDN add nothing here, although their domain key can still come
                // across from the previous map below.
                if (cdn != null) {
                    final String token = domainBean.getToken();
                    // A one-item list, so buildTokenMap yields {cdn=token}, or an empty map when
                    // cdn or token is empty.
                    ArrayList<StreamInfo2> arrayList = new ArrayList<StreamInfo2>() {
                        {
                            add(new StreamInfo2(cdn, token));
                        }
                    };
                    // A later bean whose stripped domain matches an earlier one replaces its
                    // entry.
                    map.put(domain, buildTokenMap(arrayList));
                }
            }
        }
        // Entries from the previous map are kept unless replaced
        Map<String, Object> previous = cdnConfigMap;
        // Nothing is ever removed, so the key set only grows across calls.
        if (previous != null) {
            for (Map.Entry<String, Object> entry : previous.entrySet()) {
                if (!map.containsKey(entry.getKey())) {
                    map.put(entry.getKey(), entry.getValue());
                }
            }
        }
        // The field is swapped for the fully built map rather than changed entry by entry.
        cdnConfigMap = map;
    }

    /**
     * Unlike rebuildDomainMap, an empty list also returns early, leaving the map unchanged.
     */
    public void applyDomains(List<DomainBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        rebuildDomainMap(list);
    }

}
