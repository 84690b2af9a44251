/*
 * Chooses a working domain by pinging the cached domain entities in parallel and keeps the cache
 * in step with the results. pingAll fetches a fresh domain list in the background;
 * applyDomainBeans rebuilds the cache from it and starts a ping round. Each round submits one
 * OperationTask per entity, whose doTask pings and saves the result. The task that completes a
 * round sorts the cache, reports failed domains, refreshes the list when too few domains remain or
 * none answered, and retries while the cache is not empty. getPingResult wraps the same pinging in
 * a call that blocks for up to 20 seconds.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd4.bean.DomainBean;
import com.fennevo.mobile.kqd4.bean.PingResultBean;
import com.fennevo.mobile.kqd4.entity.DomainEntity;

import java.util.ArrayList;
import java.util.List;

public class DomainPinger extends DomainProvider {
    public DomainRequestBuilder domainApi;
    public PingService pingService;

    /**
     * The ping service receives the same requester that is used for fetching and reporting
     * domains.
     */
    public DomainPinger(FollowRequestConfig config) {
        super(config);
        this.domainApi = new DomainRequester(config);
        this.pingService = new DomainPinger2(config, domainApi);
    }

    /**
     * Receives every result of a round. Each result becomes a tested entity, goes into the valid
     * list (state and netState both true) or the invalid list, and is merged into the cache. Both
     * lists then go to reportInvalidDomains. Null input does nothing.
     */
    public final void processResults(List<PingResultBean> pingResults) {

        if (pingResults == null) return;

        List<DomainEntity> validDomains = new ArrayList<>();

        List<DomainEntity> inValidDomains = new ArrayList<>();

        for (PingResultBean pingResult : pingResults) {
            DomainEntity entity = pingResult.toDomainEntity();
            entity.setTested(true);

            if (pingResult.isState() && pingResult.isNetState()) {
                validDomains.add(entity);
            } else {
                inValidDomains.add(entity);
            }

            cache.mergeEntity(entity);
        }

        reportInvalidDomains(validDomains, inValidDomains);

    }

    /**
     * Queues a background fetch of the domain list with no completion callback and returns at
     * once.
     */
    public void refreshDomains2() {
        pingAll(null);
    }


    /**
     * In secure mode, a cache holding exactly one domain is left as it is.
     */
    @Override
    public void addDomain(DomainBean config) {
        if (this.config.isSecure()) {
            if (cache.size() == 1) {
                return;
            }
        }
        if (config != null) {
            try {              //重置time
                // Resets the stored match's test data, then removes and re-adds it, so
                // upsertDomain finds no equal entry and appends it at the end of the list as
                // untested.
                DomainEntity entity = cache.findEntity(config);
                if (entity != null) {
                    entity.setTested(false);
                    entity.setDelayTime(0);
                    entity.setLastTestTime(0);
                    cache.removeEntity(entity);
                    cache.upsertDomain(entity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Blocking variant for callers that need an answer now. In secure mode with one cached domain,
     * it answers from that entry without pinging.
     */
    @Override
    public PingResultBean getPingResult() {
        if (this.config.isSecure()) {
            if (cache.size() == 1) {
                return buildFirstValidResult();
            }
        }
        // The early exits below return this bean as it is rather than null. Later exits return
        // null unless both of its flags are set.
        PingResultBean result = new PingResultBean();

        // 网络不可用则返回空结果
        if (!NetworkUtils.isNetworkAvailable(config.getContext())) {
            return result;
        }

        // 初始化前不允许访问
        if (!isReady()) {
            return result;
        }

        // 获取域名列表
        List<DomainEntity> domainEntityList = getDomains(config.getRetryCount());

        // 无域名则尝试刷新
        if (domainEntityList == null || domainEntityList.size() <= 0) {
            // Refreshes only while the cache holds fewer domains than the config priority. The
            // refresh is asynchronous, so this call still returns without a domain, and result is
            // untouched here.
            if(cache.size()<config.getPriority()){
                refreshDomains2();
                if(this.config!=null && this.config.getRequestInterceptor()!=null)
                {
                    this.config.getRequestInterceptor().onCallback();
                }
            }
            return (result.isNetState() && result.isState()) ? result : null;
        }
     // A fresh lock is made for each call and captured by the callbacks, so only this call's pings
     // can wake it.
     final Object lock = new Object();
        synchronized (lock) {
            try {

                AsyncResultOperation asyncResultOperation = new AsyncResultOperation(domainEntityList.size());

                // Copies the fields of the bean the task hands to its listener into result, then
                // wakes the waiting thread.
                Callback4<PingResultBean> callback=new Callback4<PingResultBean>() {
                    @Override
                    public void onResult(PingResultBean bean) {
                        AppLogger.log("--------Callback<PingResultBean>----------");
                        synchronized (lock) {
                            result.setDomainBean(bean.getDomainBean());
                            result.setEndTime(bean.getEndTime());
                            result.setStartTime(bean.getStartTime());
                            result.setNetState(bean.isNetState());
                            result.setState(bean.isState());
                            lock.notifyAll();
                        }
                    }
                };
                Callback4<Void> onCallback=new Callback4<Void>(){

                    @Override
                    public void onResult(Void call) {
                        AppLogger.log("--------onCallback----------");

                        synchronized (lock) {
                            lock.notifyAll();
                        }
                    }
                };
                // Each entity is paired with getDomain at the same position. Null entities are
                // skipped but still advance the index.
                int i = 0;
                // 依次尝试 Ping
                for (DomainEntity domain : domainEntityList) {
                    String url= getDomain(i);
                    if(domain!=null) {
                        pingDomain(url,domain, callback, onCallback,asyncResultOperation);

                    }
                    i++;
                }

                // wait releases the lock so the callbacks can enter. It returns when a callback
                // notifies or after 20 000 ms, and callbacks that come later may still overwrite
                // result.
                lock.wait(20_000L);

            } catch (Exception e) {
                e.printStackTrace();
                lock.notify();
            }
        }

        synchronized (lock) {
            // Read under the lock because ping threads may still be writing result; a result
            // missing either flag becomes null.
            return (result!=null && result.isNetState() && result.isState())?result:null;
        }
    }

    /**
     * Without network it returns without ever calling callback4.
     */
    @Override
    public void pingAll(Callback4<Void> callback4) {
        if (!NetworkUtils.isNetworkAvailable(this.config.getContext())) {
            AppLogger.log("requestDomains--->无网络不请求");
            return;
        }


        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DomainEntity currentDomain = cache.getCurrentDomain();
                // With no current domain, the fetch is made with empty url and token strings.
                String url = "";
                String masterUrlInfo = "";

                if (currentDomain != null) {
                    url = HttpUtils.normalizeUrl(currentDomain.getDomain());
                    masterUrlInfo = currentDomain.getToken();
                }


                domainApi.fetchDomains(url, masterUrlInfo, new Callback4<List<DomainBean>>() {

                    @Override
                    public void onResult(List<DomainBean> domainBeans) {
                        // A null list skips both steps, but callback4 is called with null in
                        // either case.
                        if (domainBeans != null) {
                            cacheDomainBeans(domainBeans);

                            applyDomainBeans(domainBeans);

                        }
                        if (callback4 != null) {
                            callback4.onResult(null);
                        }
                    }


                });
            }
        });

    }

    /**
     * In secure mode with one cached domain, the listener is answered at once and callback is
     * never called.
     */
    @Override
    public void pingWithResult(final Callback4<PingResultBean> listener, Callback4<Void> callback) {

        if (this.config.isSecure()) {
            if (cache.size() == 1) {
                if (listener != null) {
                   listener.onResult(buildFirstValidResult());
                }
                return;
            }
        }
        // 无网络或未就绪时直接回调
        if ((!NetworkUtils.isNetworkAvailable(config.getContext())) || (!isReady())) {
            if (callback != null) {
                try {
                    callback.onResult(null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return;
        }

        startPingRound(listener, callback, config.getRetryCount());
    }

    /**
     * Starts a first round with allowRefresh false. Only the retry round started from
     * onTaskFinished passes true.
     */
    public final void startPingRound(final Callback4<PingResultBean> listener,
                                         final Callback4<Void> onCallback,
                                         final int retryCount) {
        runPingRound(listener, onCallback, retryCount, false);
    }

    public final void runPingRound(final Callback4<PingResultBean> listener,
                                       final Callback4<Void> onCallback,
                                       int retryCount,
                                       boolean allowRefresh) {
        final List<DomainEntity> entityList = loadDomains(retryCount, allowRefresh);
        // With nothing to ping and no network, onCallback gets null. Otherwise a refresh is queued
        // when the cache is under the config priority, and onCallback gets null only if the cache
        // is empty. refreshDomains2 does not wait for the fetch, so that emptiness check sees the
        // cache as it was.
        if (entityList == null || entityList.size() <= 0) {
            if (!NetworkUtils.isNetworkAvailable(config.getContext())) {
                if (onCallback != null) {
                    onCallback.onResult(null);
                }
                return;
            }
            int validDomainCount = cache.size();
            if (validDomainCount < config.getPriority()) {
                AppLogger.log("--------WarningValue=" + config.getPriority() + ", validDomainCount=" + validDomainCount);
                refreshDomains2();
                if (config != null && config.getRequestInterceptor() != null) {
                    config.getRequestInterceptor().onCallback();
                }
            }
            if (cache.size() == 0) {
                if (onCallback != null) {
                    try {
                        onCallback.onResult(null);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
            return;
        }
        // The operation is sized to the whole list. When its finished count reaches this size,
        // onTaskFinished treats the round as over.
        AsyncResultOperation asyncResultOperation = new AsyncResultOperation(entityList.size());
        int index = 0;
        for (DomainEntity domain : entityList) {
            String url = getDomain(index);
            if (domain != null) {
                pingDomain(url, domain, listener, onCallback, asyncResultOperation);
            }

            index++;
        }
    }

    /**
     * Reports the first cache entry as a working domain with both flags set. On an empty cache,
     * this method returns the bean without setting a domain or any flag.
     */
    public final PingResultBean buildFirstValidResult() {
        DomainEntity firstValid = cache.getEntity(0);
        PingResultBean pingResultBean = new PingResultBean();
        if (firstValid != null) {
            pingResultBean.setNetState(true);
            pingResultBean.setState(true);
            pingResultBean.setDomainBean(firstValid.toDomainBean());
        }
        return pingResultBean;
    }

    public final void pingDomain(String url,
                                     DomainEntity domain,
                                     final Callback4<PingResultBean> listener,
                                     final Callback4<Void> onCallback,
                                     AsyncResultOperation operation) {
        ThreadPool.getInstance().submit(new OperationTask<PingResultBean>(listener, operation) {
            @Override
            public boolean isSucceeded(PingResultBean res) {
                // Success needs only state. netState is not checked here, unlike in
                // processResults.
                return res != null && res.isState();
            }

            @Override
            public void onFirstFinished() {
                AppLogger.log("-----------onFirstFinished------------");
            }

            @Override
            public void onFirstSucceededFinished(PingResultBean res) {
                AppLogger.log("-----------onFirstSucceededFinished------------");
                // Makes the succeeding domain current; pingAll later uses the current domain's
                // address and token for fetching.
                cache.setCurrentDomain(res.toDomainEntity());
            }

            @Override
            public PingResultBean doTask() {
                PingResultBean pingResult = pingService.ping(config.getContext(), url, domain);

                AppLogger.log("doTask--->" + pingResult);

                // Each ping is saved to the singleton cache, which also sorts and persists, before
                // the task returns its result.
                saveResultToCache(pingResult);

                return pingResult;
            }

            @Override
            public void onTaskFinished() {
                AppLogger.log("doTask--->" + getOperation());
                // Only a task that finds the finished count at or above the total runs the wrap-up
                // below.
                if (getOperation().getFinishedCount() >= getOperation().getTotalCount()) {
                    cache.sortEntities();
                    // Under the config priority, a refresh is queued and the interceptor is told.
                    // With enough domains but zero successes, a refresh is queued without telling
                    // it.
                    if (cache.size() < config.getPriority()) {
                        refreshDomains2();
                        if (config != null && config.getRequestInterceptor() != null) {
                            try {
                                config.getRequestInterceptor().onCallback();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (getOperation().getSucceededCount() == 0) {
                        refreshDomains2();
                    }
                    // Any failure in the round sends all results, valid and invalid, to
                    // processResults for merging and reporting.
                    if (getOperation().getSucceededCount() < getOperation().getFinishedCount()) {
                        List<PingResultBean> pingResults = getOperation().getResults();
                        processResults(pingResults);
                    }
                    // Zero successes with an empty cache or no network gives the caller
                    // onCallback(null); otherwise a new round starts with allowRefresh true.
                    // Example: three entities all fail while the network is up and the cache is
                    // non-empty, so another round starts, and it can in turn start another.
                    if (getOperation().getSucceededCount() == 0) {
                        if (cache.size() == 0) {
                            if (onCallback != null) {
                                try {
                                    onCallback.onResult(null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            if (!NetworkUtils.isNetworkAvailable(config.getContext())) {
                                if (onCallback != null) {
                                    try {
                                        onCallback.onResult(null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                return;
                            }
                            runPingRound(callback, onCallback, config.getRetryCount(), true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Applies the same gates as pingWithResult, but the retry count comes from i instead of the
     * config; applyDomainBeans passes the cache size.
     */
    public final void requestBestDomainAt(final Callback4<PingResultBean> listener, Callback4<Void> callback, int i) {
        if (this.config.isSecure()) {
            if (cache.size() == 1) {
                if (listener != null) {
                    listener.onResult(buildFirstValidResult());
                }
                return;
            }
        }

        // 无网络或未就绪时直接回调
        if ((!NetworkUtils.isNetworkAvailable(config.getContext())) || (!isReady())) {
            if (callback != null) {
                try {
                    callback.onResult(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        startPingRound(listener, callback, i);
    }

    public final void applyDomainBeans(List<DomainBean> response) {
        if (response == null) return;

        // An empty list leaves the cache as it is, yet the cache is still persisted and pinged
        // below.
        if (response.size() > 0) {
            cache.clearDomains();

            for (DomainBean domainBean : response) {
                // Beans with weight 0 or less are dropped. Kept ones enter as tested with delay
                // 150 and are mirrored into DomainCache. Example: weights 2, 0 and 5 leave two
                // entries, and the round below runs with retry count 2.
                if (domainBean.getWeight() > 0) {
                    DomainEntity entity = new DomainEntity(domainBean.getDomain(), domainBean.getSignType());
                    entity.setTested(true);
                    entity.setDelayTime(150);
                    entity.setCdn(domainBean.getCdn());
                    entity.setOpenFlag(domainBean.isOpenFlag());
                    entity.setWeight(domainBean.getWeight());
                    entity.setToken(domainBean.getToken());

                    cache.upsertEntity(entity);

                    DomainCache.getInstance().upsert(entity);
                }
            }

            cache.sortEntities();
        }

        cache.persistDomains();

        // The listener makes the answering domain current; the second callback ignores its result.
        requestBestDomainAt(new Callback4<PingResultBean>() {
            @Override
            public void onResult(PingResultBean pingResultBean) {
                cache.setCurrentDomain(pingResultBean.toDomainEntity());
            }
        }, new Callback4<Void>() {
            @Override
            public void onResult(Void unused) {

            }
        }, cache.size());
    }

    public void saveResultToCache(PingResultBean pingResult) {

        // netState true marks the entity tested. Success goes through upsertDomain and everything
        // else through mergeEntity; both update an equal entry or append. Every call then sorts
        // the cache and writes the whole list to disk.
        if (pingResult == null) {
            return;
        }

        DomainEntity entity = pingResult.toDomainEntity();

        if (pingResult.isNetState()) {     //已测试
            entity.setTested(true);

            if (pingResult.isState()) {  //成功
                DomainEntityCache.getInstance().upsertDomain(entity);
            } else {  //失败
                DomainEntityCache.getInstance().mergeEntity(entity);
            }
        } else {
            DomainEntityCache.getInstance().mergeEntity(entity);
        }

        DomainEntityCache.getInstance().sortEntities();

        DomainEntityCache.getInstance().persistDomains();

    }

    /**
     * pingAll calls this before applyDomainBeans rebuilds the entity cache, so DomainConfigManager
     * sees the raw list first.
     */
    public final void cacheDomainBeans(List<DomainBean> response) {
        DomainConfigManager.getInstance().applyDomains(response);
    }

    /**
     * 上报失败域名与有效域名
     *
     * @param validList   有效域名
     * @param invalidList 失败域名
     */
    public final void reportInvalidDomains(final List<DomainEntity> validList, final List<DomainEntity> invalidList) {
        if (!NetworkUtils.isNetworkAvailable(this.config.getContext())) {
            AppLogger.log("reportInvalidDomain--->无网络不请求");
            return;
        }

        // Nothing is sent when every domain passed, so valid domains are reported only alongside
        // at least one failure.
        if (invalidList == null || invalidList.size() == 0) {
            AppLogger.log("reportInvalidDomain--->没数据不上报");
            return;
        }


        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the pool, with an empty string as the first argument.
                domainApi.reportDomains("", validList, invalidList);
            }
        });
    }
}
