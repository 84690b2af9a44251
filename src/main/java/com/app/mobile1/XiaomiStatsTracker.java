/*
 * Reports app registration, first activation and a one-time retention event through the uploader,
 * and keeps the launch state in KvStorage. init must run first, because buildRequest reads the
 * channel settings from configData. onActive sends the activation event on the first launch and
 * records that day. On a later day it sends the retention event once, guarded by a second flag.
 * Session events are ignored.
 */
package com.app.mobile1;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.Map;

/**
 * 小米平台渠道实现
 *
 */
public class XiaomiStatsTracker implements StatsReporter {
    public final XiaomiUploader uploader = new XiaomiUploader();
    public Map<String, String> configData;
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void init(Application app, Map<String, String> configData) {
        this.configData = configData;
    }

    @Override
    public void onRegister(final Context context, final String eventKey, final Map<String, String> eventData, final String eventScene) {
        XiaomiStatRequest request = buildRequest("APP_REGISTER", eventData);
        uploader.upload(context, eventKey, request);
    }

    @Override
    public void onActive(final Context context, final String eventKey, final Map<String, String> eventData, final String eventScene) {
        // SP_IS_LAUNCHED_FIRST defaults to true, so this branch runs until it is stored as false
        // after the first upload.
        Boolean isLaunchFirst = isFirstLaunch();
        if (isLaunchFirst) {//第一次打开
            Logger3.debug("上传数据 数据回传 小米 xiaomi 开始上报激活 ");

            String eventType = "APP_ACTIVE_NEW";

            XiaomiStatRequest request = buildRequest(eventType, eventData);
            uploader.upload(context, eventKey, request);

            KvStorage.putBoolean("SP_IS_LAUNCHED_FIRST", false);
            KvStorage.putString("SP_IS_OPEN_TODAY", DateFormatUtil.formatDate(new Date()));
        } else {//已经开过了
            Logger3.debug("上传数据 数据回传 小米 xiaomi 已经上报激活  ");
            //先判断日期，再做上报

            String date = DateFormatUtil.formatDate(new Date());
            // SP_IS_OPEN_TODAY is written only on the first launch, so the date compared here
            // stays the first-launch date. Relaunches on that day send nothing, and the first
            // launch on any later day sends the retention event.
            String lastDate = KvStorage.getStringOr("SP_IS_OPEN_TODAY", "");

            if (lastDate.equals(date)) {//相同日期 直接return
                return;
            }

            //留存上报过了就不再上报
            boolean isLaunchedFirst = KvStorage.getBooleanOr("SP_IS_LAUNCHED_FIRST2", false);
            Logger3.debug("上传数据 数据回传 小米 xiaomi 开始上报留存 需要判断 留存有没有上报过  " + isLaunchedFirst);

            if (isLaunchedFirst) {
                return;
            }

            Logger3.debug("上传数据 数据回传 小米 xiaomi 开始 上报留存  ");
            String eventType = "APP_RETENTION";
            XiaomiStatRequest request = buildRequest(eventType, eventData);
            uploader.upload(context, eventKey, request);

            // Once this flag is set, every later launch returns at either the date check or the
            // flag check.
            KvStorage.putBoolean("SP_IS_LAUNCHED_FIRST2", true);
        }
    }

    public boolean isFirstLaunch() {
        return KvStorage.getBooleanOr("SP_IS_LAUNCHED_FIRST", true);
    }

    @Override
    public void onSessionEvent(final Context context, final String eventKey, final Map<String, String> eventData, final String eventScene) {

    }

    /**
     * eventKey here is the event type, not the key passed to upload. debug is fixed to "0", and
     * params points to the caller's map.
     */
    public XiaomiStatRequest buildRequest(String eventKey, Map<String, String> eventData) {
        XiaomiStatRequest xiaomiStat = new XiaomiStatRequest();
        xiaomiStat.eventType = eventKey;
        xiaomiStat.carrierId = configData.get("data_xiaomi_carrierId");
        xiaomiStat.capitalId = configData.get("data_xiaomi_capitalId");
        xiaomiStat.secretKey = configData.get("data_xiaomi_secretKey");
        xiaomiStat.channelType = configData.get("data_xiaomi_channelType");
        String logEnable = configData.get("is_debug");
        xiaomiStat.debug = "0";

        xiaomiStat.params = eventData;
        return xiaomiStat;
    }

}
