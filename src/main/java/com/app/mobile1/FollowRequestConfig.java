/*
 * Mutable holder for request settings: context, domain lists, host set, primary, secondary and
 * fallback callbacks, an interceptor, headers, retry count, priority and several flags. The with…
 * methods return this so they can be chained; the set… methods return void. Nothing is validated,
 * and collections and callbacks are stored exactly as passed. Unset references stay null.
 */
package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.fennevo.mobile.kqd4.bean.OOSDomainUrl;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 请求配置类，部分设置方法支持链式调用
 */
public class FollowRequestConfig {
    public Context context;                     // 应用上下文
    public Set<OOSDomainUrl> oosDomains;        // OSS 域名集合
    public RequestConfig primaryCallback;          // 主要请求回调
    public List<DomainBean> domains;                   // 域名列表
    public Callback3 requestInterceptor;              // 请求拦截器
    /**
     * Retry count defaults to 1 and is changed through withRetryCount.
     */
    public int retryCount = 1;                  // 重试次数，默认 1 次
    /**
     * The defaults are: not secure, auto-start on, priority 0 and debug off.
     */
    public boolean secure = false;
    public boolean autoStart = true;
    public boolean debug;
    public int priority=0;
    public Map<String,String>headers;

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public ApiRequest getFallbackCallback() {
        return fallbackCallback;
    }

    public void setFallbackCallback(ApiRequest fallbackCallback) {
        this.fallbackCallback = fallbackCallback;
    }

    /**
     * Fallback callback, read and written through getFallbackCallback and setFallbackCallback
     * above.
     */
    public  ApiRequest fallbackCallback;


    public HeaderParser storageProvider;

    public Context getContext() {
        return context;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    /**
     * Chained setter, for example new
     * FollowRequestConfig().withContext(ctx).withPriority(1).withRetryCount(3).
     */
    public FollowRequestConfig withPriority(int priority) {
        this.priority = priority;
        return this;
    }



    public HeaderParser getStorageProvider() {
        return storageProvider;
    }

    public void setStorageProvider( HeaderParser storageProvider) {
        this.storageProvider = storageProvider;
    }

    public Set<OOSDomainUrl> getOosDomains() {
        return oosDomains;
    }

    public List<DomainBean> getDomains() {
        return domains;
    }

    public void setDomains(  List<DomainBean> domains) {
        this.domains = domains;
    }

    public Callback3 getRequestInterceptor() {
        return requestInterceptor;
    }
    public RequestConfig getPrimaryCallback() {
        return primaryCallback;
    }

    public void setPrimaryCallback(RequestConfig primaryCallback) {
        this.primaryCallback = primaryCallback;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public int getRetryCount() {return retryCount;}

    /**
     * The interceptor can only be set through this chained method; there is no plain setter.
     */
    public FollowRequestConfig withRequestInterceptor(Callback3 interceptor) {
        this.requestInterceptor = interceptor;
        return this;
    }
    public FollowRequestConfig withRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /**
     * Null until setHosts is called.
     */
    public Set<String> getHosts() {
        return hosts;
    }

    public void setHosts(Set<String> hosts) {
        this.hosts = hosts;
    }

    public Set<String> hosts;                     // 请求主机列表
    /**
     * Context and OSS domains are set only through these chained methods.
     */
    public FollowRequestConfig withContext(Context context) {
        this.context = context;
        return this;
    }
    public FollowRequestConfig withOosDomains(Set<OOSDomainUrl> domains) {
        this.oosDomains = domains;
        return this;
    }

    public RequestConfig getSecondaryCallback() {
        return secondaryCallback;
    }

    public void setSecondaryCallback(RequestConfig secondaryCallback) {
        this.secondaryCallback = secondaryCallback;
    }

    /**
     * Secondary callback, handled the same way as primaryCallback and stored as given.
     */
    public RequestConfig secondaryCallback;
}
