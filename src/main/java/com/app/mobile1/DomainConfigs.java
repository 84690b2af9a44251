/*
 * Chooses the domain list for the current build environment, builds shared request headers, and
 * hands both to DomainConfigManager and then DomainManager2 during initNetwork. Development builds
 * use the web domain, test builds the CDN and static pair, beta builds the API and API backup
 * pair, and any other build the release list. The release list prefers DomainManager2's sorted
 * domains and falls back to the upload, download and preview domains only when that list is null
 * or empty.
 */
package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.kqd4.bean.DomainBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DomainConfigs {

    /**
     * Request config with an empty URL, the OOS host as body and null params.
     */
    public static RequestConfig createDefaultParams() {
        return new RequestConfig() {
            @Override
            public String getUrl() {
                return "";
            }

            @Override
            public String getBody() {
                return AppInfo.getOosHost();
            }

            @Override
            public Map<String, String> getParams() {
                return null;
            }
        };
    }

    public static List<DomainBean> getTestDomains() {
        return Arrays.asList(

                DomainFactory.getApiDomainBean(),
                DomainFactory.getApiBackupDomainBean()
        );
    }

    public static List<DomainBean> getDebugDomains() {
        return Collections.singletonList(DomainFactory.getWebDomainBean());
    }

    public static List<DomainBean> getReleaseDomains() {
        List<DomainBean> sorted = DomainManager2.getSortedDomains();
        if (sorted != null && sorted.size() > 0) {
            return sorted;
        }
        return Arrays.asList(

                DomainFactory.getUploadDomainBean(),
                DomainFactory.getDownloadDomainBean(),
                DomainFactory.getPreviewDomainBean()
        );
    }

    public static List<DomainBean> getFallbackDomains() {
        return Arrays.asList(

                DomainFactory.getCdnDomainBean(),
                DomainFactory.getStaticDomainBean()
        );
    }

    public static void initNetwork(Context context) {
        List<DomainBean> domains;
        if (BuildEnv.isDev()) {
            domains = getDebugDomains();
        } else if (BuildEnv.isTest()) {
            domains = getFallbackDomains();
        } else if (BuildEnv.isBeta()) {
            domains = getTestDomains();
        } else {
            domains = getReleaseDomains();
        }

        Map<String, String> header = new HashMap<>();
        // If any put fails, the error is printed and the fields already set are still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client-type", "andorid-" + ConfigKeys.clientType);
            jsonObject.put("version", ResourceUtils.getVersion());
            jsonObject.put("deviceId", ResourceUtils.getDeviceId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Version appears both inside the JSON under http-header and as its own header;
        // client-type does too, with different values.
        header.put("http-header", jsonObject.toString());
        header.put("version", ResourceUtils.getVersion());
        header.put("client-type", "android");

        // Domains go to DomainConfigManager before DomainManager2 is initialized with the same
        // list.
        DomainConfigManager.getInstance().logSuccess2().applyDomains(domains);
        // Ping is off, logging is on for release and beta, caching only for release, and every
        // known domain is whitelisted.
        DomainManager2.init(new DomainManager2.ConfigBuilder()
                .setContext(context)
                .setPingEnabled(false)
                .setLogEnabled(BuildEnv.isRelease() || BuildEnv.isBeta())
                .setDomains(domains)
                .setCustomHeaders(header)
                .setWhitelist(DomainFactory.getAllDomains())
                .setCacheEnabled(BuildEnv.isRelease())
                .setPolicy(new HeaderParser() {
                    // Headers for each request URL come from SignUtils.signUrl.
                    @Override
                    public Map<String, String> parse(String url) {
                        return SignUtils.signUrl(url);
                    }
                })
                .setInterceptor(new Callback3() {
                    // The interceptor callback does nothing.
                    @Override
                    public void onCallback() {
                    }
                })
                .setRequestConfig(createDefaultParams())
                .setOosUrls(AppInfo.getOosDomainUrls())
                .build());
    }
}
