package com.app.mobile1;

import android.text.TextUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.fennevo.mobile.kqd4.bean.PingResultBean;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 域名拦截器
 */
public class DomainInterceptor implements Interceptor {

    public String TAG = "Interceptor";

    /**
     * Returns true only when the request may be moved. It returns false if the lower-cased path
     * contains any listed image, archive, package or media extension, or the skip marker. It also
     * returns false if the base appears inside the primary, secondary or default host string, or
     * if the base contains an entry of AppInfo.getDomains(). An empty path skips the extension
     * test.
     */
    public static boolean filterColums(String domain, String path) {
        //这些静态资源路径不进行重定向
        if (!TextUtils.isEmpty(path) && (
                path.toLowerCase().contains(".jpg")
                        || path.toLowerCase().contains(".png")
                        || path.toLowerCase().contains(".jpeg")
                        || path.toLowerCase().contains(".gif")
                        || path.toLowerCase().contains(".bmp")
                        || path.toLowerCase().contains(".webp")
                        || path.toLowerCase().contains(".svg")
                        || path.toLowerCase().contains(".zip")
                        || path.toLowerCase().contains(".7z")
                        || path.toLowerCase().contains(".rar")
                        || path.toLowerCase().contains(".skin")
                        || path.toLowerCase().contains(".gzip")
                        || path.toLowerCase().contains(".apk")
                        || path.toLowerCase().contains(".mp4")
                        || path.toLowerCase().contains(".flv")
                        || path.toLowerCase().contains(".mp3")
                        || path.toLowerCase().contains(".m3u8") ||
                        path.toLowerCase().contains(StringConstants.SKIP_PATH)
        )) {
            return false;
        }

        //这些域名也不进行重定向
        String primary = TimeUtil.getInstance().getPrimaryDomain();
        if (primary != null && primary.contains(domain)) {
            return false;
        }
        String secondary = TimeUtil.getInstance().getSecondaryDomain();
        if (secondary != null && secondary.contains(domain)) {
            return false;
        }
        String host = AppInfo.getDefaultHost();
        if (host != null && host.contains(domain)) {
            return false;
        }
        List<String> domains = AppInfo.getDomains();
        if (domains != null) {
            for (String item : domains) {
                if (item != null && domain.contains(item)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String buildBaseUrl(final URL url) {
        if (url == null) {
            return "";
        }
        String scheme = url.getProtocol();
        String host = url.getHost();
        int port = url.getPort();
        String baseUrl;
        if (port == -1) {
            baseUrl = String.format("%s://%s/", scheme, host);
        } else {
            baseUrl = String.format("%s://%s:%s/", scheme, host, port);
        }
        return baseUrl;
    }

    /**
     * 重写域名
     */
    public final Request rewriteRequest(Request request, String domainName, final String path) {
        DomainBean domain = DomainManager2.nextDomain();
        Request newRequest;
        try {
            String domainAddress;
            if (domain != null && !TextUtils.isEmpty(domain.getDomain())) {
                //重新组装 URL
                URL baseUrl = new URL(domainName);
                String newDomainName = new URL(domain.getDomain()).getHost();
                String scheme = baseUrl.getProtocol();
                domainAddress = String.format("%s://%s/", scheme, newDomainName);
            } else {
                //重新组装 URL
                URL baseUrl = new URL(domainName);
                String newDomainName = baseUrl.getHost();
                String scheme = baseUrl.getProtocol();
                domainAddress = String.format("%s://%s/", scheme, newDomainName);
            }

            String urlNew = domainAddress + path;

            //重新组装 请求
            Request.Builder rhBuilder = request.newBuilder();
            rhBuilder.url(urlNew);
            Headers heads = request.headers();
            rhBuilder.headers(heads);
            newRequest = rhBuilder.build();
        } catch (Exception e) {
            e.printStackTrace();
            return request;
        }
        return newRequest;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String urlPath = request.url().toString();

        // domainName stays the original base even after rewriteRequest, so the success and failure
        // reports below name the original host, not the pooled one.
        String domainName = buildBaseUrl(request.url().url());

        AppLogger.log("--------->signature protocolAndHost:" + domainName);

        String path = urlPath.replace(domainName, "");

        AppLogger.log("--------->signature relativeUrl:" + path);

        boolean isResource = filterColums(domainName, path);

        if (isResource) {
            request = rewriteRequest(request, domainName, path);
        }


        long startTime = System.currentTimeMillis();
        Response response = null;
        IOException firstError = null;
        try {
            // A thrown error is held here. The missing response is then counted as 404, so
            // the retry loop below still runs.
            response = chain.proceed(request);
        } catch (Exception e) {
            e.printStackTrace();
            // Other exception types are wrapped so that a later rethrow fits the IOException
            // signature of intercept.
            firstError = e instanceof IOException ? (IOException) e : new IOException(e);
        }
        long endTime = System.currentTimeMillis();

        int code = response == null ? 404 : response.code();

        if (code == 9527) {
            LiveEventBus.get("KEY_LOGOUT_CODE_9527__", Boolean.class).post(true);
        }

        Logger2.debug("domain/code", "code=" + code + "/");

        // Only requests that passed filterColums report a 200, sending the original base to the
        // ping service's removeDomain.
        if (code == 200 && isResource) {
            DomainManager2.reportSuccess(new DomainBean(domainName, "", ""));
        }

        // When x-hit-server is "origin" (in any case), the response is returned at once with no
        // retry. A non-200 code there also marks the base failed first.
        if (response != null && response.headers() != null && response.headers().names() != null) {

            String xHitServer = response.headers().get("x-hit-server");
            Logger2.debug("domain/code", "x-hit-server=" + xHitServer);

            if ("origin".equalsIgnoreCase(xHitServer)) {
                if (code != 200) {
                    DomainManager2.markFailed(new DomainBean(domainName, "", ""));

                    return response;
                } else {
                    return response;
                }
            }
        }

        //超时
        long lagMillis = endTime - startTime;
        int hasLoopCount = 0;

        // && binds tighter than ||, so a retry runs when the first call took from 30 to under 60
        // seconds, or when the code is 403, 404, 405, 502, 503 or 504, up to two times. The timing
        // values come from the first call and never change inside the loop. After a 45 second
        // first call, both retries therefore run whatever codes they get.
        while ((endTime - startTime >= 30 * 1000 && lagMillis < 60 * 1000
                || code == 504 || code == 503 || code == 502 || code == 405 || code == 404 || code == 403)
                && hasLoopCount < 2) {
            AppLogger.class.getClass();
            Logger2.debug("domain/code", "code=" + code + "/进入循环" + hasLoopCount);

            hasLoopCount = hasLoopCount + 1;

            //标记线路为不可用
            DomainManager2.markFailed(new DomainBean(domainName, "", ""));

            // A reachable, successful ping result wins unless its domain is already inside the
            // current base. Otherwise DomainManager.pickDomainBean supplies the host. Either
            // choice is saved with saveDomainBean before it is used.
            PingResultBean pingResultBean = DomainManager2.getPingResult();
            //走探测得结果域名
            if (pingResultBean != null && pingResultBean.isNetState() && pingResultBean.isState()) {
                if (!domainName.contains(pingResultBean.getDomainBean().getDomain())) {
                    domainName = pingResultBean.getDomainBean().getDomain();
                    DomainManager.getInstance().saveDomainBean(pingResultBean.getDomainBean());
                } else {
                    //切换域名
                    DomainBean primaryDomain = DomainManager.getInstance().pickDomainBean();
                    if (primaryDomain == null) {
                        // With no host left to try, the latest response is returned, or the first
                        // error is rethrown when no response ever came.
                        if (response == null && firstError != null) {
                            throw firstError;
                        }
                        return response;
                    } else {
                        DomainManager.getInstance().saveDomainBean(primaryDomain);
                        domainName = primaryDomain.getDomain();
                    }
                }

            } else {
                //切换域名
                DomainBean primaryDomain = DomainManager.getInstance().pickDomainBean();
                if (primaryDomain == null) {
                    if (response == null && firstError != null) {
                        throw firstError;
                    }
                    return response;
                } else {
                    DomainManager.getInstance().saveDomainBean(primaryDomain);
                    domainName = primaryDomain.getDomain();
                }
            }
            //重新组装 URL
            if (!TextUtils.isEmpty(domainName) && !TextUtils.isEmpty(path) && !domainName.endsWith("/") && !path.startsWith("/")) {
                domainName = domainName + "/";
            }

            String urlNew = domainName + path;

            AppLogger.log("--------->signature urlPath:" + urlNew);

            if (urlNew.startsWith("https://") || urlNew.startsWith("http://")) {

            } else if (urlNew.startsWith("https//")) {
                urlNew = urlNew.replace("https//", "https://");
            } else if (urlNew.startsWith("http//")) {
                urlNew = urlNew.replace("http//", "http://");
            } else {
                urlNew = "https://" + urlNew;
            }

            AppLogger.log("--------->signature urlPath2:" + urlNew);


            //重新组装 请求
            Request.Builder rhBuilder = request.newBuilder();
            rhBuilder.url(urlNew);
            Headers heads = request.headers();
            rhBuilder.headers(heads);
            request = rhBuilder.build();

            //请求开始时间
            long start = System.currentTimeMillis();
            // The old response is closed before its replacement is fetched. An exception from this
            // proceed leaves intercept at once, without the firstError fallback.
            if (response != null) {
                response.close();
            }
            response = chain.proceed(request);

            //请求结束时间
            long end = System.currentTimeMillis();

            // Only the new code feeds the next loop test; the retry's own duration is not measured
            // against the limits.
            code = response.code();

            if (code != 200) {
                BuildEnv.isRelease();
            }
        }
        return response;
    }
}
