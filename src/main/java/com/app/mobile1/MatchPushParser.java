/*
 * Turns incoming push payloads for one sport into typed objects or raw text and rebroadcasts them
 * on LiveEventBus channels. For each key, findConfig supplies the target class and the tag used as
 * channel name. parseItem deserialises a JSON object into that class, stamps PsBean results with
 * this message's match, sport, timestamps and ids plus a local receive time, then posts it.
 * parseText posts the text unchanged. Both drop input unless isSportValid accepts the current
 * sport id against sportType, which starts at 0 until setSportType is called.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.util.Log;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.utils.JsonUtils;
import com.fennevo.mobile.common.im.entity.PsBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class MatchPushParser extends BasePushParser {
    public int sportType;

    public void setSportType(int value) {
        sportType = value;
    }

    public int getSportType() {
        return sportType;
    }

    @Override
    public int resolveType(String key, NavigationRequest value) {
        // Only RequestConfig2 values reach the superclass; any other config resolves to type 1.
        return value instanceof RequestConfig2 ? super.resolveType(key, value) : 1;
    }

    // Sport type 6 also accepts the sport ids 101 to 104.
    public final boolean isSportValid() {
        if (getSportType() == 6) {
            if (getSportId() == 101 || getSportId() == 102
                    || getSportId() == 103 || getSportId() == 104) {
                return true;
            }
        }
        // Outside the type 6 case the ids must match exactly: sportType 1 accepts only sport id 1,
        // while sportType 6 accepts 6 or 101 to 104.
        return getSportId() == getSportType();
    }

    @Override
    public RequestConfig2 findConfig(String key) {
        // A key registered with a different config type makes this cast throw ClassCastException.
        return (RequestConfig2) super.findConfig(key);
    }

    @Override
    public void parseItem(String key, JSONObject item) {
        // Only a sport id accepted by isSportValid passes here, and an empty JSON object is dropped.
        boolean valid = !TextUtils.isEmpty(key) && item != null
                && isSportValid() && item.length() > 0;

        if (!valid) {
            return;
        }

        // The config is used without a null check, so a key with no config throws here, outside
        // the try block.
        RequestConfig2 requestConfig = findConfig(key);
        Class<?> clas = requestConfig.getTargetClass();

        try {
            DateFormat dataFormat = new SimpleDateFormat(AppConstants.DATE_TIME_PATTERN);

            // A request code of 0 or less accepts any match; a positive code must equal
            // getMatchId(), so code 42 posts only for match 42.
            if (clas != null && (requestConfig.getRequestCode() <= 0
                    || requestConfig.getRequestCode() == getMatchId())) {
                Object mObject = JsonUtils.fromJson2(item.toString(), clas);

                if (mObject instanceof PsBean) {
                    PsBean bean = (PsBean) mObject;
                    bean.setMatchId(getMatchId());
                    bean.setSportId(getSportId());
                    bean.ts = getTs();
                    bean.setUpdateTimestamp(getUpdateTimestamp());
                    bean.setMessageId(getMessageId());
                    bean.serverId = getServerId();
                    // Local device time at parse, formatted with AppConstants.DATE_TIME_PATTERN,
                    // separate from the server ts copied above.
                    bean.dataTime = dataFormat.format(new Date());
                }

                Log.d("dev3", "config.getSendKey():" + requestConfig.getTag()
                        + " clas.getSimpleName():" + clas.getSimpleName());
                // Objects that are not PsBean are posted as deserialised, without the message
                // stamps.
                sendEvent(requestConfig.getTag(), mObject);
            }
        } catch (Exception e) {
            // Deserialisation or posting failures are logged and swallowed, so nothing is posted
            // for that item.
            Log.e("PARSER", "parserItem: push", e);
        }
    }

    @Override
    public void parseText(String key, String text) {
        boolean valid = !TextUtils.isEmpty(key) && !TextUtils.isEmpty(text) && isSportValid();
        if (!valid) {
            return;
        }

        RequestConfig2 requestConfig = findConfig(key);
        sendEvent(requestConfig.getTag(), text);
        AppLogger.debug("PARSER电竞", requestConfig.getTag() + "-:-" + text);
    }

    public void sendEvent(String sendKey, Object obj) {
        // postOrderly keeps events on one channel in the order they were posted.
        LiveEventBus.get(sendKey).postOrderly(obj);

        AppLogger.debug("PARSER", sendKey + "-:-" + obj);
    }
}
