/*
 * Holds device and install identifiers that Gson maps to and from JSON under the names in each
 * @SerializedName. toEntity fills one from a list of key-value maps. The channel is read from
 * ResourceUtils.loadChannel whenever the object is built, so it is set even when no map supplies
 * it.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.ResourceUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 设备信息
 */
public class DeviceEntity {

    @SerializedName("androidId")
    private String androidId;
    @SerializedName("channel")
    private String channel = ResourceUtils.loadChannel();
    @SerializedName("imei")
    private String imei;
    @SerializedName("ip")
    private String ip;
    @SerializedName("mac")
    private String mac;
    @SerializedName("oaid")
    private String oaid;
    @SerializedName("userAgent")
    private String userAgent;
    @SerializedName("osVersion")
    private String osVersion;
    @SerializedName("deviceModel")
    private String deviceModel;

    /**
     * Scans the maps in list order and copies each known key it finds; when several maps hold the
     * same key, the last one wins. For example, maps {mac:"a"} then {mac:"b"} leave mac "b". The
     * map keys are not all the JSON names: "user_agent" and "android_id" use underscores, while
     * "osVersion" and "deviceModel" match. An empty list returns an entity with only the channel
     * set; a null list or a non-String value throws.
     */
    public static DeviceEntity toEntity(List<HashMap<String, Object>> list) {
        DeviceEntity entity = new DeviceEntity();
        for (int i = 0; i < list.size(); ++i) {
            HashMap<String, Object> map = list.get(i);
            // containsKey is tested rather than the value, so a key present with a null value sets
            // the field to null.
            if (map.containsKey("mac")) {
                entity.setMac((String) map.get("mac"));
            }
            if (map.containsKey("imei")) {
                entity.setImei((String) map.get("imei"));
            }
            if (map.containsKey("user_agent")) {
                entity.setUserAgent((String) map.get("user_agent"));
            }
            if (map.containsKey("ip")) {
                entity.setIp((String) map.get("ip"));
            }
            if (map.containsKey("android_id")) {
                entity.setAndroidId((String) map.get("android_id"));
            }
            if (map.containsKey("oaid")) {
                entity.setOaid((String) map.get("oaid"));
            }
            if (map.containsKey("osVersion")) {
                entity.setOsVersion((String) map.get("osVersion"));
            }
            if (map.containsKey("deviceModel")) {
                entity.setDeviceModel((String) map.get("deviceModel"));
            }
        }
        return entity;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getImei() {
        return imei;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getOaid() {
        return oaid;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String str) {
        this.ip = str;
    }

    public void setMac(String str) {
        this.mac = str;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public String toString() {
        // Prints every field, including unset ones, which appear as "null".
        return "DeviceEntity{androidId='" + this.androidId + '\'' + ", channel='" + this.channel + '\'' + ", imei='" + this.imei + '\'' + ", ip='" + this.ip + '\'' + ", mac='" + this.mac + '\'' + ", oaid='" + this.oaid + '\'' + ", userAgent='" + this.userAgent + '\'' + ", osVersion='" + this.osVersion + '\'' + ", deviceModel='" + this.deviceModel + '\'' + '}';
    }
}
