/*
 * Fetches, checks and reports the server domains the app's network layer uses. fetchDomains pulls
 * a domain list from a registry URL and hands the JSON to parseDomainResponse. When there is no
 * registry URL, or the request fails, requestOosDomains fetches fallback sources instead: either
 * Base64 text (type 1) or an npm registry document whose latest tarball holds a Base64 payload,
 * and both paths end in parseDomainResponse. Only entries whose cdn passes the configured host
 * whitelist are kept; they are stored in DomainRepository and passed to the callback.
 * oosDomainUrls holds the remaining fallback sources, and each failed source is removed before the
 * next is tried; verifyDomain and reportDomains use the primary and secondary callback configs.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.fennevo.mobile.kqd4.bean.OOSDomainUrl;
import com.fennevo.mobile.kqd4.entity.DomainEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**域名请求类 */
public class DomainRequester extends DomainRequestBuilder {

    /**
     * Pool of fallback domain sources. fetchDomains fills it from getOosDomains only while it is
     * empty, and tryNextDomainUrl removes each source that fails before trying another.
     */
    public Set<OOSDomainUrl> oosDomainUrls = new HashSet<>();
    /**
     * Set and cleared within one synchronized fetchDomains call, so it is false again when that
     * call returns, whether or not the request's callback has run.
     */
    public boolean requesting = false;
    /**
     * Millisecond time of the last accepted fetchDomains call. Calls within 4000 ms of it are
     * dropped; the start value of 0 lets the first call through.
     */
    public long lastRequestTime = 0;


    /**
     * 构造方法
     *
     * @param config 请求配置
     */
    public DomainRequester(FollowRequestConfig config) {
        super(config);
    }


    /**
     * Pings normalizeUrl(domain) followed by the api. The api is "ping" unless the primary
     * callback config names one, and that config also supplies the extra params (null without it).
     * The boolean result comes straight from HttpUtils.checkServerOrigin, which receives the token
     * and the sanitized default headers.
     */
    @Override
    public boolean verifyDomain(String domain, String verifyToken) {
        // ping地址默认为ping, 若配置中指定，则以配置中的地址为准
        String pingApi = "ping";
        Map params = null;
        RequestConfig castGetDomain = null;
        if (getConfig() != null) {
            castGetDomain = getConfig().getPrimaryCallback();
        }
        if (castGetDomain != null) {
            if (!TextUtils.isEmpty(castGetDomain.getApi())) {
                pingApi = castGetDomain.getApi();
            }
            params = castGetDomain.getParams();
        }

        AppLogger.debug("--------pingDomain=" + domain + ", api=" + pingApi);
        return HttpUtils.checkServerOrigin(getConfig().getContext(),
                HttpUtils.normalizeUrl(domain) + pingApi,
                verifyToken, sanitizeParams(getDefaultHeaders()), params);
    }


    /**
     * Posts the previous and current invalid-domain lists. The target host is the secondary
     * callback's host when it is set, otherwise currDomain; with neither, nothing is sent. The
     * path is the callback's api or DomainUrls.reportDomainUrl. Callback params are merged over
     * those from buildRequestParams, so a key present in both takes the config's value.
     */
    @Override
    public void reportDomains(String currDomain, List<DomainEntity> prevInvalidList, List<DomainEntity> currInvalidList) {

        RequestConfig castReport = null;
        if (getConfig() != null) {
            castReport = getConfig().getSecondaryCallback();
        }
        String reportDomain = currDomain;


        if (castReport != null && !TextUtils.isEmpty(castReport.getHost())) {
            reportDomain = castReport.getHost();
        }

        if (reportDomain == null || reportDomain.isEmpty())
            return;

        //如果域名不是/结尾
        if (!reportDomain.endsWith("/")) {
            // Lets host and api join as one path: host "h.com" and api "r" give "h.com/r".
            reportDomain += "/";
        }

        String reportApi = DomainUrls.reportDomainUrl;
        if (castReport != null && !TextUtils.isEmpty(castReport.getApi())) {
            reportApi = castReport.getApi();
        }

        Map params = buildRequestParams(prevInvalidList, currInvalidList);
        if (castReport != null && castReport.getParams() != null) {
            params.putAll(castReport.getParams());
        }


        AppLogger.debug("--------currHost=" + currDomain + ", reportInvalidDomain, reportHost=" + reportDomain + ",api=" + reportApi);
        String url = reportDomain + reportApi;
        // The response is only logged. Errors are logged and the report is not retried.
        HttpUtils.httpPost(url, sanitizeParams(getDefaultHeaders()), params, new ResultCallback() {
            @Override
            public void onSuccess(final String result) {
                AppLogger.debug("reportDomain:" + result);
                if (result != null && !TextUtils.isEmpty(result)) {
                }
            }

            @Override
            public void onError(final Exception ex) {
                AppLogger.error(ex.toString());
            }
        });
    }

    /**
     * Throttled. While requesting is set, or within 4000 ms of the last accepted call, it returns
     * at once and calls neither path, so a call at t=1000 after one at t=0 is ignored. An empty
     * registryUrl goes straight to the fallback sources. Otherwise the registry's domainPullUrl is
     * fetched; success goes to parseDomainResponse and an error falls back to requestOosDomains.
     */
    @Override
    public synchronized void fetchDomains(String registryUrl, String verifyToken, final Callback4<List<DomainBean>> callback) {
        if (requesting)
            return;
        if (System.currentTimeMillis() - lastRequestTime < 4000)
            return;

        requesting = true;
        lastRequestTime = System.currentTimeMillis();
        AppLogger.debug("--------requestDomains, currToken=" + registryUrl + ", currToken=" + verifyToken);
        // Seeds the pool only when it is empty. Sources already removed as failed are therefore
        // not restored while any remain; once the pool has emptied, it is refilled.
        if (getConfig().getOosDomains() != null && oosDomainUrls.size() == 0) {
            oosDomainUrls.clear();
            oosDomainUrls.addAll(getConfig().getOosDomains());
        }
        if (TextUtils.isEmpty(registryUrl)) {
            requestOosDomains(callback);
        } else {
            final HashMap<String, String> header = new HashMap<String, String>();
            String api = DomainUrls.domainPullUrl;
            String url = HttpUtils.normalizeUrl(registryUrl) + api;
            AppLogger.debug("requestDomains, url:" + url);
            HttpUtils.getWithApiAuth(getConfig(), getConfig().getContext(), url, verifyToken, sanitizeParams(getDefaultHeaders()), header, new ResultCallback() {
                @Override
                public void onSuccess(final String result) {
                    // gson is not declared in this class; it is inherited.
                    parseDomainResponse(result, gson, callback);
                }

                @Override
                public void onError(Exception ex) {

                    requestOosDomains(callback);
                }
            });
        }

        requesting = false;
    }

    /**
     * 判断是否是白名单域名
     *
     * @param cdn cdn地址
     * @return 是否是白名单域名
     */
    public final boolean isWhitelisted(String cdn) {
        // Membership test against the configured hosts. Without a config or a host collection
        // nothing is whitelisted, so decodeCdn rejects every non-empty cdn.
        if (getConfig() != null && getConfig().getHosts() != null) {
            return getConfig().getHosts().contains(cdn);
        }
        return false;
    }

    /**
     * 将空值替换为空字符串，并去掉空键
     *
     * @param originParams 原始参数
     * @return 处理后的参数
     */
    public final Map<String, String> sanitizeParams(Map<String, String> originParams) {
        // Always returns a new HashMap, which is empty for null input, so callers can add to it
        // without changing the source map. Example: {"a":null, "":"x"} yields {"a":""}.
        Map<String, String> params = new HashMap<>();
        if (originParams != null) {
            try {
                for (String key : originParams.keySet()) {
                    if (TextUtils.isEmpty(key)) {
                        continue;
                    }
                    String value = originParams.get(key);
                    if (value == null) {
                        value = "";
                    }
                    params.put(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    /**
     * Returns false only for a non-empty cdn whose Base64-decoded form and raw text are both not
     * whitelisted. Whichever form is whitelisted is written back. A null bean or an empty cdn
     * counts as valid and leaves cdn unchanged; on a decoding exception only the raw text is checked.
     */
    public final boolean decodeCdn(DomainBean domainBean) {
        if (domainBean != null) {
            if (TextUtils.isEmpty(domainBean.getCdn())) {
                return true;
            }
            String decodeCdn = domainBean.getCdn();
            try {
                // Decoding is attempted even on plain text. Text that is not valid Base64 throws
                // and is handled by the catch. Text that decodes to something unlisted falls
                // through to the raw-value check below.
                decodeCdn = new String(Base64.decode(domainBean.getCdn(), Base64.DEFAULT));
                if (!isWhitelisted(decodeCdn)) {
                    if (isWhitelisted(domainBean.getCdn())) {
                        decodeCdn = domainBean.getCdn();
                    } else {
                        return false;
                    }
                }
                domainBean.setCdn(decodeCdn);
            } catch (Exception e) {
                e.printStackTrace();
                return isWhitelisted(domainBean.getCdn());
            }
        }
        return true;
    }

    /**
     * 过滤掉非白名单的cdn地址
     *
     * @param list 域名列表
     */
    public final void filterInvalidDomains(List<DomainBean> list) {
        // Edits the caller's list in place. decodeCdn also rewrites each kept entry's cdn to its
        // whitelisted form, so callers see decoded values afterwards.
        if (list == null || list.isEmpty()) {
            return;
        }
        List<DomainBean> invalidList = new ArrayList<>();

        for (DomainBean bean : list) {
            if (!decodeCdn(bean)) {
                invalidList.add(bean);
            }
        }
        // Rejected entries are collected first and removed after the loop, because removing them
        // during the for-each would throw ConcurrentModificationException.
        list.removeAll(invalidList);
    }

    /**
     * Expects a BaseResult envelope whose data is a DomainBean list. Only when isSuccess holds is
     * the list filtered, stored in DomainRepository if it is non-empty, and passed to the
     * callback, which may then receive null or an empty list. Empty input, a non-success result or
     * any parse exception leaves the callback uncalled.
     */
    public final void parseDomainResponse(String result, Gson gson, Callback4<List<DomainBean>> callback) {
        AppLogger.debug("requestDomains, response:" + result);
        if (result == null || TextUtils.isEmpty(result))
            return;
        try {

            // The anonymous TypeToken keeps the generic element type, so Gson builds DomainBean
            // objects rather than maps.
            BaseResult<List<DomainBean>> d = gson.fromJson(result, new TypeToken<BaseResult<List<DomainBean>>>() {
            }.getType());
            if (d.isSuccess()) {
                List<DomainBean> dataList = d.getData();
                filterInvalidDomains(dataList);
                if (dataList != null && dataList.size() > 0) {
                    DomainRepository.addDomains(dataList);
                }
                if (callback != null) {
                    callback.onResult(dataList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析npm域名
     *
     * @param result   结果
     * @param callback 回调
     * @throws Exception 异常
     */
    public final void parseNpmDomains(String result, Callback4<List<DomainBean>> callback) throws Exception {
        // 获取result中的latest版本号
        if (!TextUtils.isEmpty(result)) {
            // Follows dist-tags.latest to versions[latest].dist.tarball, the layout of an npm
            // registry package document. If the versions object lacks that version, getJSONObject
            // throws and the exception reaches the caller.
            JSONObject jsonObject = new JSONObject(result);
            String latestVersion = "";
            if (jsonObject.has("dist-tags")) {
                JSONObject distTags = jsonObject.getJSONObject("dist-tags");
                if (distTags.has("latest")) {
                    latestVersion = distTags.getString("latest");
                }
            }
            if (jsonObject.has("versions")) {
                JSONObject versions = jsonObject.getJSONObject("versions");
                JSONObject latestVersionObj = versions.getJSONObject(latestVersion);
                if (latestVersionObj.has("dist")) {
                    JSONObject tarball = latestVersionObj.getJSONObject("dist");
                    String tarballUrl = tarball.getString("tarball");
                    if (!TextUtils.isEmpty(tarballUrl)) {
                        // 下载成压缩包
                        File file = HttpUtils.downloadFile(tarballUrl, getConfig().getContext().getFilesDir());
                        if (file == null)
                            throw new Exception();

                        String path = file.getAbsolutePath();
                        String targetPath = getConfig().getContext().getFilesDir() + "cdns" + File.separator + "cnpm";
                        try {
                            ZipUtils.unzip(new File(path), targetPath);
                            // The archive's package/index.js holds the Base64 payload that is
                            // handed to parseBase64Domains.
                            String decodeStr = FileTextReader.readFileToString(new File(targetPath + File.separator + "package/index.js"), "utf-8");
                            if (!TextUtils.isEmpty(decodeStr)) {
                                parseBase64Domains(decodeStr, callback);
                                return;
                            }
                        } catch (Exception e) {
                            // Failures inside this try are only logged, so the method still
                            // returns normally and requestDomainUrl does not move on to another
                            // source.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    /**
     * 解析base64域名
     *
     * @param result   结果
     * @param callback 回调
     * @throws Exception 异常
     */
    public final void parseBase64Domains(String result, Callback4<List<DomainBean>> callback) throws Exception {
        // The decoded text may be a bare JSON array, which is wrapped as {"data":[...],"code":200}
        // to match the envelope parseDomainResponse expects. Otherwise it is an object, put
        // through a JSONObject round-trip that throws on malformed JSON.
        String decodeStr = new String(Base64.decode(result, Base64.DEFAULT));
        if (!TextUtils.isEmpty(decodeStr)) {
            // 是否是数组
            if (decodeStr.trim().startsWith("[") && decodeStr.trim().endsWith("]")) {
                // 转成json
                JSONArray jsonArray = new JSONArray(decodeStr);
                // 构建json对象
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("data", jsonArray);
                jsonObject.put("code", 200);
                decodeStr = jsonObject.toString();
            } else {
                decodeStr = new JSONObject(decodeStr).toString();
            }
            // With a null callback nothing is parsed or stored, whereas parseDomainResponse itself
            // still stores domains when its callback is null.
            if (callback != null) {
                parseDomainResponse(decodeStr, gson, callback);
            }
        }
    }

    /**
     * 请求备用域名
     *
     * @param callback 回调
     */
    public final void requestOosDomains(final Callback4<List<DomainBean>> callback) {
        // Tries only the fallback callback's body, as a type-1 (Base64) source. oosDomainUrls is
        // reached only when that attempt fails, through tryNextDomainUrl. An absent or empty body
        // ends the fallback chain without calling the callback.
        if (getConfig() != null && getConfig().getFallbackCallback() != null) {
            String fallbackDomain = getConfig().getFallbackCallback().getBody();
            if (TextUtils.isEmpty(fallbackDomain)) {

                return;
            }
            requestDomainUrl(new OOSDomainUrl(fallbackDomain, 1), callback);
        }
    }

    /**
     * 请求域名链接
     *
     * @param urlBean  url
     * @param callback 回调
     */
    public final void requestDomainUrl(final OOSDomainUrl urlBean, final Callback4<List<DomainBean>> callback) {
        // 从oss获取域名
        AppLogger.debug("requestDomains, urlBean:" + urlBean);
        // Synchronous GET; the response text is read from the returned ErrorInfo's message. Type 1
        // is parsed as Base64 and any other type as an npm registry document.
        ErrorInfo errorInfo = HttpUtils.httpGet(urlBean.getUrl(), null, null);
        if (errorInfo != null) {
            String result = errorInfo.getMessage();

            if (!TextUtils.isEmpty(result)) {
                try {
                    if (urlBean.getType() == 1) {
                        parseBase64Domains(result, callback);
                    } else {
                        parseNpmDomains(result, callback);
                    }
                    // If either parser returns normally the chain ends here. A null response, an
                    // empty body or a parser exception moves on to tryNextDomainUrl.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        tryNextDomainUrl(urlBean, callback);
    }

    /**
     * 移除指定URL并尝试下一个
     *
     * @param currentUrlBean 当前URL
     * @param callback       回调
     */
    public final void tryNextDomainUrl(OOSDomainUrl currentUrlBean, final Callback4<List<DomainBean>> callback) {
        // An empty pool means no source is left, and the callback is not told.
        if (oosDomainUrls == null || oosDomainUrls.size() <= 0) {
            return;
        }

        OOSDomainUrl targetUrl = null;

        //移除与currentUrlBean地址相同的项，找不到则直接移除currentUrlBean
        Iterator<OOSDomainUrl> iterator = oosDomainUrls.iterator();
        while (iterator.hasNext()) {
            OOSDomainUrl urlBean = iterator.next();
            try {
                // Matched by url ignoring case rather than by set equality, because the failed
                // bean may be a new object, such as the one built from the fallback body, that is
                // not itself in the set. An entry whose url is null throws here and is skipped.
                if (urlBean.getUrl().equalsIgnoreCase(currentUrlBean.getUrl())) {
                    targetUrl = urlBean;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (targetUrl != null) {
            oosDomainUrls.remove(targetUrl);
        } else {
            oosDomainUrls.remove(currentUrlBean);
        }
        if (oosDomainUrls.size() > 0) {
            // 尝试下一个
            List<OOSDomainUrl> tempList = new ArrayList<>(oosDomainUrls);
            if (tempList.size() > 0) {
                // Recursive. Each failure removes one source before the next call, so the chain
                // stops once the pool is empty.
                requestDomainUrl(tempList.get(0), callback);
            } else {
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        }
    }
}
