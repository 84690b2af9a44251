/*
 * Checks whether a domain answers and reports the outcome in a PingResultBean. ping first requires
 * a connected device, then asks checkNetwork whether an outside host is reachable. Only after both
 * checks does it time a check through the injected DomainRequestBuilder, or, when that is null, an
 * HTTP check of the normalised domain plus ping with the entity token and the headers from
 * getHeaders. The static lastPingTime and PING_ENABLED let checkNetwork reuse a stored answer for
 * 60 seconds.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;

import com.fennevo.mobile.kqd4.bean.PingResultBean;
import com.fennevo.mobile.kqd4.entity.DomainEntity;

import java.util.Map;

/**
 * 检测域名是否可用，包括判断网络
 */
public class DomainPinger2 implements PingService {

    public FollowRequestConfig config;

    public DomainRequestBuilder pingClient;

    public DomainPinger2(FollowRequestConfig config, DomainRequestBuilder pingClient) {
        this.config = config;
        this.pingClient = pingClient;
    }

    /**
     * Shared by every instance: a positive value under 60000 ms old makes checkNetwork return
     * PING_ENABLED instead of probing.
     */
    public static long lastPingTime = 0;
    public static boolean PING_ENABLED = true;

    public static long getLastPingTime() {
        return lastPingTime;
    }

    public static boolean isPingEnabled() {
        return PING_ENABLED;
    }

    @Override
    public PingResultBean ping(Context mContext, String pingPath, DomainEntity entity) {

        PingResultBean resultBean = new PingResultBean();
        String domain = entity.getDomain();
        resultBean.setDomainBean(entity.toDomainBean());

        AppLogger.log("pingDomain:" + domain);
        if (!NetworkUtils.isConnected(mContext)) {
            resultBean.setNetState(false);
            return resultBean;
        }
        boolean checkState = false;
        if (checkNetwork(pingPath)) {
            try {
                resultBean.setNetState(true);
                resultBean.setStartTime(System.currentTimeMillis());
                if (pingClient != null){
                    checkState = pingClient.verifyDomain(domain,entity.getToken());
                }else {
                    checkState = HttpUtils.checkServerOrigin(mContext, HttpUtils.normalizeUrl(domain) + "ping", entity.getToken(), this.getHeaders(),null);
                }

                resultBean.setEndTime(System.currentTimeMillis());
                resultBean.setState(checkState);
            } catch (Exception e) {
                e.printStackTrace();
                resultBean.setState(false);
            }
        } else {
            resultBean.setNetState(false);
            resultBean.setState(false);
        }
        AppLogger.log("pingResult:" + resultBean);
        return resultBean;
    }

    public Map<String, String> getHeaders() {

        // Headers from the config are used only when non-null and non-empty; otherwise they are
        // built from the config's context.
        if (config.getHeaders() != null && config.getHeaders().size() > 0) {
            return config.getHeaders();
        }
        return  AppInfoUtil.buildHeaders(config.getContext());
    }

    public boolean checkNetwork(String pingPath) {

        if (getLastPingTime() > 0 && (System.currentTimeMillis() - getLastPingTime()) < 60000) {
            return isPingEnabled();
        }

        boolean flag;
        // A null or empty path falls back to a fixed default host.
        if (TextUtils.isEmpty(pingPath)) {
            pingPath = "www.baidu.com";
        }
        flag = SslHelper.isReachable(pingPath);

        return flag;

    }


}
