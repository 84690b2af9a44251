/*
 * Static facade over a pool of alternate API domains and a ping service. init loads domains
 * through DomainRepository, sets the scheme flag and creates the DomainPinger held in service.
 * Until then, isWhitelisted returns false and the other delegating methods return null or do
 * nothing. nextDomain draws hosts from pendingDomains, a shuffled queue refilled from
 * DomainEntityCache in proportion to each entry's weight; removeMatching drops queued copies of a
 * host. parseDomains accepts a Base64 JSON domain list, keeps entries whose CDN passes resolveCdn,
 * and adds them to DomainRepository.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.fennevo.mobile.kqd4.bean.OOSDomainUrl;
import com.fennevo.mobile.kqd4.bean.PingResultBean;
import com.fennevo.mobile.kqd4.entity.DomainEntity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

public class DomainManager2 {


    /**
     * Shared queue of weighted, shuffled copies; each poll consumes one, so a host comes back only
     * while copies remain or after a refill. nextDomain and removeMatching both synchronize on the
     * class.
     */
    public static ConcurrentLinkedQueue<DomainBean> pendingDomains = new ConcurrentLinkedQueue();
    public static DomainPingManager service;
    /**
     * When false, nextDomain returns null and removeMatching does nothing.
     */
    public static boolean enabled = true;


    /**
     * Exact string match against the configured host set. Before init, or when the config has no
     * host set, every host fails.
     */
    public static boolean isWhitelisted(String host) {
        return service != null && service.getConfig().getHosts() != null && service.getConfig().getHosts().contains(host);
    }

    public static void resetDomains() {
        DomainRepository.clear();
    }

    /**
     * Returns false only when the CDN value is set but neither its Base64-decoded form nor its raw
     * form is in the host set. On success the bean's CDN is replaced with whichever form passed. A
     * null bean or an empty CDN returns true and leaves the bean unchanged; on a decode error only
     * the raw form is checked.
     */
    public static boolean resolveCdn(DomainBean bean) {

        if (bean != null && !TextUtils.isEmpty(bean.getCdn())) {
            try {
                String protocol = new String(Base64.decode(bean.getCdn(), Base64.DEFAULT));
                if (!isWhitelisted(protocol)) {
                    if (isWhitelisted(bean.getCdn())) {
                        protocol = bean.getCdn();
                    } else {
                        return false;
                    }
                }
                bean.setCdn(protocol);
            } catch (Exception e) {
                e.printStackTrace();
                return isWhitelisted(bean.getCdn());
            }
        }
        return true;
    }

    /**
     * Removes in place each bean that resolveCdn rejects, after the scan so the list is not
     * changed while it is being iterated. Kept beans may have had their CDN rewritten by
     * resolveCdn. Null or empty lists are left alone.
     */
    public static void filterUnresolved(List<DomainBean> domains) {
        if (domains != null && !domains.isEmpty()) {
            List<DomainBean> toRemove = new ArrayList<>();
            for (DomainBean domain : domains) {
                if (!resolveCdn(domain)) {
                    toRemove.add(domain);
                }
            }
            domains.removeAll(toRemove);
        }
    }


    /**
     * Sorts the list from DomainRepository.getDomains() itself by weight, highest first, then
     * copies it. For example, weights 1, 5, 3 come back as 5, 3, 1. A null list gives an empty
     * one.
     */
    public static List<DomainBean> getSortedDomains() {
        List<DomainBean> domainBeans = new ArrayList<>();
        final List<DomainBean> domains = DomainRepository.getDomains();
        if (domains != null) {
            Collections.sort(domains, new Comparator<DomainBean>() {
                @Override
                public int compare(DomainBean o1, DomainBean o2) {
                    return (-(o1.getWeight() - o2.getWeight()));
                }
            });
            domainBeans.addAll(domains);
        }

        return domainBeans;
    }

    /**
     * Refills whenever fewer than 10 copies are queued: every cached entity that is not both
     * tested and down adds weighted copies, which are shuffled and appended before one is polled.
     * At 10 or more, it polls directly; if that entity was tested, reachable and marked down, it
     * purges the host's copies and polls again. The drawn bean is returned only if its entity's
     * state is true. Otherwise the first cached entity with a true state is wrapped fresh, and
     * null results when there is none. Errors during the draw are printed and fall through to that
     * fallback.
     */
    public static synchronized DomainBean nextDomain() {
        if (!enabled) {
            return null;
        }
        DomainBean domainBean = null;
        try {
            if (pendingDomains.isEmpty() || pendingDomains.size() < 10) {
                if (DomainEntityCache.getInstance().size() > 0) {
                    CopyOnWriteArrayList<DomainEntity> mDomainBeans = DomainEntityCache.getInstance().getEntities();
                    if (mDomainBeans != null) {
                        List<DomainBean> shuffleDomains = new ArrayList();
                        for (DomainEntity domainBeanItem : mDomainBeans) {
                            if (domainBeanItem.isTested() && !domainBeanItem.isState()) {
                                continue;
                            }
                            // Adds ceil(weight × 0.3) copies: weight 5 gives ceil(1.5) = 2, weight
                            // 1 gives 1, and weight 0 or below gives none. Heavier hosts therefore
                            // come up more often after the shuffle.
                            for (int i = 0; i < Math.ceil(domainBeanItem.getWeight() * 0.3F); i++) {
                                shuffleDomains.add(new DomainBean(domainBeanItem));
                            }
                        }
                        //打乱域名顺序
                        Collections.shuffle(shuffleDomains);
                        pendingDomains.addAll(shuffleDomains);
                    }
                }

                if (!pendingDomains.isEmpty()) {
                    domainBean = pendingDomains.poll();
                }
            } else {
                domainBean = pendingDomains.poll();
                DomainEntity domainEntityItem = domainBean.getDomainEntity();
                if (domainEntityItem != null && domainEntityItem.isTested() && domainEntityItem.isNetState()) {
                    if (!domainEntityItem.isState()) {
                        removeMatching(domainBean);
                        domainBean = pendingDomains.poll();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppLogger.log("domainBean:" + domainBean);
        if (domainBean != null && domainBean.getDomainEntity() != null && domainBean.getDomainEntity().isState()) {
            return domainBean;
        } else {
            CopyOnWriteArrayList<DomainEntity> mDomainBeans = DomainEntityCache.getInstance().getEntities();
            if (mDomainBeans != null) {
                for (DomainEntity domainBeanItem : mDomainBeans) {
                    if (domainBeanItem.isState()) {
                        return new DomainBean(domainBeanItem);
                    }
                }
            }
        }
        return null;
    }


    public static PingResultBean getPingResult() {
        if (service != null) {
            return service.getPingResult();
        }
        return null;
    }

    public static void pingWithResult(Callback4<PingResultBean> runnable, Callback4<Void> callback) {
        if (service != null) {
            service.pingWithResult(
                    runnable,
                    callback
            );
        }
    }

    /**
     * Must run before the delegating methods do anything, and a null config throws. It loads saved
     * domains through the config's context, sets the scheme flag from the config's debug flag, and
     * replaces any earlier service.
     */
    public static void init(FollowRequestConfig config) {
        if (config == null) {
            //抛出异常
            throw new RuntimeException("config 不可以为 null");
        }
        DomainRepository.saveDomains(config.getContext());
        SchemeConfig.setHttps(config.isDebug());
        service = new DomainPinger(config);
    }

    /**
     * build copies each field into a FollowRequestConfig under a different name. pingEnabled goes
     * to setSecure, logEnabled to setDebug, cacheEnabled to setAutoStart, maxRetries to
     * withPriority, pingCount to withRetryCount, whitelist to setHosts, and httpClient to
     * withRequestInterceptor.
     */
    public static class ConfigBuilder {

        public Context context;
        public boolean pingEnabled;
        public boolean logEnabled;
        public Set<OOSDomainUrl> oosUrls;
        public Map<String, String> customHeaders;
        public List<DomainBean> domains;
        public ApiRequest selector;
        public RequestConfig logger;
        public HeaderParser policy;
        public RequestConfig interceptor;
        public Callback3 httpClient;
        public int maxRetries = 3;
        public int pingCount = 2;
        public Set<String> whitelist;
        public boolean cacheEnabled = true;

        public ConfigBuilder setWhitelist(Set<String> whitelist) {
            this.whitelist = whitelist;
            return this;
        }


        /**
         * Keeps the application context, so a passed Activity is not held; a null argument leaves
         * the field as it was.
         */
        public ConfigBuilder setContext(Context context) {
            if (context != null) {
                this.context = context.getApplicationContext();
            }
            return this;
        }

        public ConfigBuilder setPingEnabled(boolean pingEnabled) {
            this.pingEnabled = pingEnabled;
            return this;
        }


        public ConfigBuilder setCustomHeaders(Map<String, String> headers) {
            this.customHeaders = headers;
            return this;
        }


        public ConfigBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public ConfigBuilder setDomains(List<DomainBean> domains) {
            this.domains = domains;
            return this;
        }

        public ConfigBuilder setOosUrls(Set<OOSDomainUrl> oosUrls) {
            this.oosUrls = oosUrls;
            return this;
        }

        public ConfigBuilder setPolicy(HeaderParser policy) {
            this.policy = policy;
            return this;
        }

        public ConfigBuilder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        /**
         * Writes the same selector field as setSelector, so whichever of the two runs last wins.
         * build passes that field on as the fallback callback.
         */
        public ConfigBuilder setRequestConfig(RequestConfig config) {
            this.selector = config;
            return this;
        }

        public ConfigBuilder setSelector(ApiRequest callback) {
            this.selector = callback;
            return this;
        }

        /**
         * Stored in httpClient, which build hands to withRequestInterceptor.
         */
        public ConfigBuilder setInterceptor(Callback3 interceptor) {
            this.httpClient = interceptor;
            return this;
        }

        public FollowRequestConfig build() {
            FollowRequestConfig config = new FollowRequestConfig();
            config.withContext(this.context);
            config.withRequestInterceptor(this.httpClient);
            config.withPriority(this.maxRetries);
            config.withRetryCount(this.pingCount);
            config.setHeaders(this.customHeaders);
            config.setDomains(this.domains);
            config.setStorageProvider(this.policy);
            config.setSecure(this.pingEnabled);
            config.setDebug(this.logEnabled);
            config.setAutoStart(this.cacheEnabled);
            config.setPrimaryCallback(this.interceptor);
            config.setSecondaryCallback(this.logger);
            config.setFallbackCallback(this.selector);
            config.setHosts(this.whitelist);
            config.withOosDomains(this.oosUrls);
            return config;
        }
    }

    /**
     * Forwards to the service's addDomain, and reportSuccess forwards to removeDomain. intercept
     * calls both with a request's base URL, and both do nothing before init.
     */
    public static void markFailed(DomainBean domainBean) {
        if (service != null) {
            service.addDomain(domainBean);
        }

    }

    public synchronized static void removeMatching(DomainBean domainBean) {
        if (!enabled) {
            return;
        }
        if (!pendingDomains.isEmpty()) {
            List<DomainBean> matchingDomains = new ArrayList<>();
            for (DomainBean item : pendingDomains) {
                if (domainBean.getDomain() != null && domainBean.getDomain().contains(item.getDomain())) {
                    matchingDomains.add(item);
                }
            }
            if (matchingDomains.size() > 0) {
                pendingDomains.removeAll(matchingDomains);
            }
        }
    }

    public static void pingAll(Callback4<Void> callback4) {

        if (service != null) {
            service.pingAll(callback4);
        }
    }

    public static void setEnabled(boolean copyEnabled) {
        enabled = copyEnabled;
    }

    public static void reportSuccess(DomainBean domainBean) {
        if (service != null) {
            service.removeDomain(domainBean);
        }

    }

    /**
     * Expects Base64 text of JSON, read as a BaseResult holding a DomainBean list. Only a result
     * whose isSuccess is true is used: its entries are filtered through resolveCdn, and a
     * non-empty remainder is added to DomainRepository. Decode and parse errors are printed and
     * swallowed.
     */
    public static void parseDomains(String contentJ) {
        if (TextUtils.isEmpty(contentJ)) {
            return;
        }
        try {
            contentJ = new String(Base64.decode(contentJ, Base64.DEFAULT));
            if (!TextUtils.isEmpty(contentJ)) {
                Type provideType = new TypeToken<BaseResult<List<DomainBean>>>() {
                }.getType();
                BaseResult baseResult = new Gson().fromJson(contentJ, provideType);
                if (baseResult.isSuccess()) {
                    List<DomainBean> domainBeans = (List<DomainBean>) baseResult.getData();

                    filterUnresolved(domainBeans);

                    if (domainBeans != null && domainBeans.size() > 0) {
                        DomainRepository.addDomains(domainBeans);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
