package com.app.mobile1;

import java.util.Map;

/**
 * One conversion event for the Xiaomi channel: its type, the channel's account settings and the
 * event's data.
 */
public class XiaomiStatRequest {
    public String eventType;
    public String carrierId;
    public String capitalId;
    public String secretKey;
    public String channelType;
    public String debug;
    public Map<String, String> params;
}
