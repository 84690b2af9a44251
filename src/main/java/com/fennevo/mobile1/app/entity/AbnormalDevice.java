/*
 * Holds one abnormal-device record as plain fields that Gson reads from or writes to JSON under
 * the key named in each @SerializedName, with one getter and one setter per field and no logic
 * between them. The two sensor readings are primitive doubles, while the emulator and stillness
 * flags are boxed Integer, and this changes what a caller sees when a key is missing.
 */
package com.fennevo.mobile1.app.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 异常设备信息
 *
 */
public class AbnormalDevice {

    /**
     * SIM卡运营商
     */
    @SerializedName("agent")
    private String agent;

    /**
     * 距离传感器
     */
    @SerializedName("distanceSensor")
    private double distanceSensor;

    /**
     * 模拟器 0:否 1:是
     */
    @SerializedName("emulator")
    private Integer emulator;

    /**
     * 光感传感器
     */
    @SerializedName("lightSensor")
    private double lightSensor;

    /**
     * 硬件厂商 apple
     */
    @SerializedName("model")
    private String model;

    /**
     * 网络连接状态 4g、5g、wifi等
     */
    @SerializedName("network")
    private String network;

    /**
     * 操作系统版本号
     */
    @SerializedName("osVersion")
    private String osVersion;

    /**
     * 传感器类型
     */
    @SerializedName("sensorType")
    private String sensorType;

    /**
     * 设备使用行为静止 0:否 1:是
     */
    @SerializedName("stillness")
    private Integer stillness;

    public String getAgent() {
        return agent;
    }

    /**
     * As a primitive double this returns 0.0 when the JSON has no such key or holds null for it,
     * so a real zero reading and a missing one look the same to callers.
     */
    public double getDistanceSensor() {
        return distanceSensor;
    }

    /**
     * Unlike the sensor values this returns null when the key is absent, so unboxing it, for
     * example comparing it with 1 using ==, throws NullPointerException; the field's comment gives
     * 0 for no and 1 for yes.
     */
    public Integer getEmulator() {
        return emulator;
    }

    public double getLightSensor() {
        return lightSensor;
    }

    public String getModel() {
        return model;
    }

    public String getNetwork() {
        return network;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getSensorType() {
        return sensorType;
    }

    public Integer getStillness() {
        return stillness;
    }


    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setDistanceSensor(double distanceSensor) {
        this.distanceSensor = distanceSensor;
    }

    public void setEmulator(Integer emulator) {
        this.emulator = emulator;
    }

    public void setLightSensor(double lightSensor) {
        this.lightSensor = lightSensor;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public void setStillness(Integer stillness) {
        this.stillness = stillness;
    }

}
