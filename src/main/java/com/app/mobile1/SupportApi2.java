/*
 * Sends requests to support endpoints, each built from the base URL plus a path constant, and
 * routes results to caller callbacks or to static handlers. The install, agent-access and config
 * calls ignore errors. The active-user, activation, abnormal-device and navigation calls forward
 * the error's code and message to onFailed. Navigation tabs are post-processed before delivery,
 * and the flow config is written into KvStorage.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;

import com.fennevo.mobile.common.api.bean.MatchTabBean;
import com.fennevo.mobile.common.api.bean.ScoreLeagueTabBean;
import com.fennevo.mobile1.app.entity.AbnormalDevice;
import com.fennevo.mobile1.app.entity.FlowConfig;

import java.util.ArrayList;
import java.util.List;

public class SupportApi2 extends ApiHelper {
    /**
     * Paths are relative; getBaseUrl is prepended when each request is built.
     */
    public final static String APP_INSTALL_URL = StringConstants.API_PREFIX + "-support/v1/support/app/install";
    public final static String APP_OPEN_URL = StringConstants.API_PREFIX + "-support/app/open";
    public final static String AGENT_ACCESS_LOG_URL = StringConstants.API_PREFIX + "-support/v1/add/agent/access/log";
    public final static String ACTIVATION_ACCESS_LOG_URL = StringConstants.API_PREFIX + "-support/v1/activation/agent/access/log";
    public final static String SUPPORT_CONFIG_URL = StringConstants.API_PREFIX + "-support/support/config/query";
    public final static String ACTIVE_USER_REPORT_URL = StringConstants.API_PREFIX + "-support/client/active/user/report";
    public final static String ABNORMAL_DEVICE_REPORT_URL = StringConstants.API_PREFIX + "-support/android/abnormal/device/report";

    /**
     * Returns the subscription so the caller can dispose it; the response is delivered as a raw
     * string.
     */
    public Disposable reportActiveUser(ResultCallback11<String> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + ACTIVE_USER_REPORT_URL))
                .asString()

                .subscribe(callback::onSuccess,
                        (ApiErrorHandler)i -> reportActiveUserError(callback, i));
    }

    /**
     * Because of observeOn, both prependAllLeagueOption and callback.onSuccess run on ThreadPools'
     * executor rather than the response thread.
     */
    @SuppressLint("CheckResult")
    public void fetchNavigationTabs(ResultCallback11<MatchTabBean> callback) {
        getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + StringConstants.API_PREFIX + "-support/v1/app/secondary/navigation"))
                .add("channel", ResourceUtils.getChannel())
                .add("clientType", "1")
                .asClass(MatchTabBean.class)
                .observeOn(ThreadPools.getExecutor())
                .map(this::prependAllLeagueOption)
                .subscribe(callback::onSuccess,
                        (ApiErrorHandler)i -> reportNavigationError(callback, i));
    }

    /**
     * Replaces null category lists with empty ones so the later add and comparison calls never
     * meet null.
     */
    private MatchTabBean prependAllLeagueOption(MatchTabBean data) throws Exception {
        if (data.getFootball() == null) {
            data.setFootball(new ArrayList<>());
        }
        if (data.getBasketball() == null) {
            data.setBasketball(new ArrayList<>());
        }
        if (data.getEsport() == null) {
            data.setEsport(new ArrayList<>());
        }
        if (data.getOther() == null) {
            data.setOther(new ArrayList<>());
        }
        //插入全部选项
        ScoreLeagueTabBean all = new ScoreLeagueTabBean(String.valueOf(1), "全部", null);
        // Inserts the all option at index 0, with id 1 for football and 2 for basketball. This
        // happens before the cache comparison, so the compared lists include it. The esport and
        // other lists get no such entry.
        data.getFootball().add(0, all);
        all = new ScoreLeagueTabBean(String.valueOf(2), "全部", null);
        data.getBasketball().add(0, all);
        // 通知tab是否有变化
        ScoreLeagueTabCache tabCache = ScoreLeagueTabCache.INSTANCE;
        boolean footBallChanged = isLeagueTabChanged(tabCache.getFootballTabs(), data.getFootball());
        if (footBallChanged) {
            tabCache.setFootballChanged(true);
        }
        boolean basketBallChanged = isLeagueTabChanged(tabCache.getBasketballTabs(), data.getBasketball());
        if (basketBallChanged) {
            tabCache.setBasketballChanged(true);
        }
        boolean esChanged = isLeagueTabChanged(tabCache.getEsportTabs(), data.getEsport());
        if (esChanged) {
            tabCache.setEsportChanged(true);
        }
        boolean otherChanged = isLeagueTabChanged(tabCache.getOtherTabs(), data.getOther());
        if (otherChanged) {
            tabCache.setOtherChanged(true);
        }
        return data;
    }

    /**
     * Order-sensitive: a size difference or any pair unequal by equals counts as a change, two
     * empty lists count as unchanged, and a null cache list throws. Example: cache [all, A]
     * against [all, B] returns true at index 1.
     */
    public final boolean isLeagueTabChanged(List<ScoreLeagueTabBean> cache, List<ScoreLeagueTabBean> origin) {
        int tabSize = cache.size();
        if (tabSize != origin.size()) {
            return true;
        } else {
            for (int i = 0; i < tabSize; i++) {
                if (!cache.get(i).equals(origin.get(i))) {
                    return true;
                }
            }
            return false;
        }
    }

    public void fetchFlowConfig() {
        getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + SUPPORT_CONFIG_URL))
                .asClass(FlowConfig.class)
                .subscribe(config -> {
                            applyFlowConfig(config);
                        },
                        (ApiErrorHandler)i -> ignoreConfigError(i));
    }

    /**
     * A null config changes nothing. The interval is stored in milliseconds, so 5 minutes becomes
     * 300000. The fans-count flag is true only for the value 1.
     */
    public static void applyFlowConfig(FlowConfig config) throws Exception {
        if (config != null) {
            KvStorage.putBoolean("flow_config_switch", config.clientLiveSourceBandwidthReportOpen);
            KvStorage.putInt("flow_config_up_Intervals", config.clientLiveSourceBandwidthReportNaturalMinutes * 60 * 1000);
            KvStorage.putBoolean("anchor_fans_count_show", config.anchorFansCountShow == 1);
        }
    }

    /**
     * Config fetch failures are swallowed, so stored values keep their previous state.
     */
    public static void ignoreConfigError(ApiError2 i) throws Exception {
    }

    /**
     * Sends the move flag as isMove and ties the request to the callback's owner through
     * HeaderUtils.bindTo before subscribing; the Disposable is returned to the caller.
     */
    public Disposable reportActivation(int moveFlag, ResultCallback5<String> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + ACTIVATION_ACCESS_LOG_URL))
                .add("isMove", moveFlag)
                .asString()
                .compose(HeaderUtils.bindTo(callback.getOwner()))
                .subscribe( i1 -> callback.onSuccess(i1),
                        (ApiErrorHandler)i2 -> reportActivationError(callback, i2));
    }

    @SuppressLint("CheckResult")
    public void reportInstall(String installChannel) {
        // Only a successful post sets SP_LAUNCH_POST_CHANNEL_SUCCESS; errors are ignored, which
        // leaves the flag as it was. The device id comes from KvStorage here but from
        // ResourceUtils in reportAgentAccess.
        getApi(RequestBuilder.post(ApiHelper.getBaseUrl() + APP_INSTALL_URL))
                .add("channelNumber", installChannel)
                .add("deviceId", KvStorage.getString("SP_DEVICE_ID"))
                .add("channelType", "ANDROID")
                .asClass(String.class)
                .subscribe(s1 -> markLaunchPostChannelSuccess(s1),
                        (ApiErrorHandler)i -> ignoreInstallError(i));
    }

    public static void markLaunchPostChannelSuccess(String i1) throws Exception {
        KvStorage.putBoolean("SP_LAUNCH_POST_CHANNEL_SUCCESS", true);
    }

    @SuppressLint("CheckResult")
    public void reportAgentAccess(String agent) {
        // Sends access type 3 and passes agent as a header rather than a parameter; both outcomes
        // are discarded.
        getApi(RequestBuilder.post(ApiHelper.getBaseUrl() + AGENT_ACCESS_LOG_URL))
                .add("accessType", 3)
                .add("deviceId", ResourceUtils.getDeviceId())
                .addHeader("agent", agent)
                .asClass(String.class)
                .subscribe( s1 -> ignoreAgentLogSuccess(s1),
                        (ApiErrorHandler)i -> ignoreAgentLogError(i));
    }

    public static void ignoreAgentLogError(ApiError2 i) throws Exception {
    }

    public static void ignoreAgentLogSuccess(String s1) throws Exception {
    }

    public void reportAbnormalDevice(AbnormalDevice deviceInfo, ResultCallback11<String> callback) {
        // Sends deviceInfo as a JSON body and forwards the server string or the error to the
        // callback; the subscription is not kept.
        getApi(RequestBuilder.post(ApiHelper.getBaseUrl() + ABNORMAL_DEVICE_REPORT_URL))
                .setJsonBody(GsonUtil2.toJson(deviceInfo))// 添加json数据
                .asClass(String.class)

                .subscribe(s1 -> onAbnormalDeviceReported(callback, s1),
                        (ApiErrorHandler)i -> reportAbnormalDeviceError(callback, i));
    }

    public static void onAbnormalDeviceReported(ResultCallback11<String> callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    public static void reportAbnormalDeviceError(ResultCallback11<String> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void reportActiveUserError(ResultCallback11<String> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void reportActivationError(ResultCallback5<String> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void ignoreInstallError(ApiError2 i) throws Exception {
    }

    public static void reportNavigationError(ResultCallback11<MatchTabBean> callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }
}
