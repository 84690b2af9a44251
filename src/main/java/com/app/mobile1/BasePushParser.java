package com.app.mobile1;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads one pushed room message: a JSON object with the match's envelope (matchId, sportId, ts,
 * updateTimestamp, messageId) and one field per data column. Each column registered through
 * invokeWithResult is handed on by its type: 1 as a JSON item to parseItem, 2 as text to
 * parseText. Columns the message lacks are skipped.
 */
public abstract class BasePushParser implements JsBridgeCallback {
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_TEXT = 2;

    public final Map<String, NavigationRequest> configs = new HashMap<>();
    public int matchId;
    public int sportId;
    public long ts;
    public long updateTimestamp;
    public String messageId;
    public String serverId;

    /**
     * Registers a column and returns the type its data is read as.
     */
    @Override
    public int invokeWithResult(String key, NavigationRequest config) {
        configs.put(key, config);
        return resolveType(key, config);
    }

    /**
     * Columns parsed as String are text; every other column is a JSON item.
     */
    public int resolveType(String key, NavigationRequest config) {
        return config.getTargetClass() == String.class ? TYPE_TEXT : TYPE_ITEM;
    }

    public NavigationRequest findConfig(String key) {
        return configs.get(key);
    }

    public abstract void parseItem(String key, JSONObject item);

    public abstract void parseText(String key, String text);

    /**
     * A pushed message as text, from the room whose server id is given. Text that is no JSON
     * object is dropped.
     */
    @Override
    public void dispatchError(String serverId, String data) {
        dispatchString(serverId, data);
    }

    @Override
    public void dispatchString(String serverId, String data) {
        try {
            dispatchJson(serverId, new JSONObject(data));
        } catch (JSONException | NullPointerException e) {
            AppLogger.debug("PARSER", "not a push message: " + data);
        }
    }

    @Override
    public void dispatchJson(String serverId, JSONObject message) {
        this.serverId = serverId;
        matchId = message.optInt("matchId");
        sportId = message.optInt("sportId");
        ts = message.optLong("ts");
        updateTimestamp = message.optLong("updateTimestamp");
        messageId = message.optString("messageId");
        for (Map.Entry<String, NavigationRequest> entry : configs.entrySet()) {
            String key = entry.getKey();
            if (!message.has(key)) {
                continue;
            }
            if (resolveType(key, entry.getValue()) == TYPE_TEXT) {
                parseText(key, message.optString(key));
            } else {
                parseItem(key, message.optJSONObject(key));
            }
        }
    }

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public long getTs() {
        return ts;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getServerId() {
        return serverId;
    }
}
