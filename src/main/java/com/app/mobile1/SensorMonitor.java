/*
 * Collects accelerometer, light and proximity readings into static fields shared by every
 * instance, guarded by locks on SensorMonitor.class. evaluateMotion turns those readings into a
 * stationary or moving verdict. The constructor refreshes a per-day counter in KvStorage and
 * registers the listeners. onSensorChanged and the light and proximity listeners then update the
 * readings. evaluateMotion reads whatever has accumulated, and reset or unregisterSensors clears
 * the shared readings.
 */
package com.app.mobile1;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.fennevo.mobile.baselib.entity.SensorAccInfo;
import com.fennevo.mobile.baselib.entity.SensorLightInfo;

import java.util.ArrayList;
import java.util.Date;

public class SensorMonitor implements SensorEventListener {
    // 上次采样时间
    public long lastSampleTime;
    public final long sampleIntervalMs = 1500; // 一个半秒
    /**
     * Loaded from SP_COUNT, which the constructor zeroes on the first construction of each new
     * day.
     */
    public int stepCount = 0;
    public ProximityListener proximityListener = new ProximityListener();
    public LightListener lightListener = new LightListener();
    public Context context;
    public SensorManager sensorManager;
    public boolean registered = false;

    public SensorMonitor(Context context) {
        lastSampleTime = 0;
        this.context = context;
        String today = DateFormatUtil.formatDate(new Date());
        String sp_today_date = KvStorage.getStringOr("SP_IS_OPEN_TODAY", "");
        // When the stored date differs from today, the date is replaced and SP_COUNT is reset to
        // 0.
        if (!sp_today_date.equals(today)) {
            KvStorage.putString("SP_IS_OPEN_TODAY", today);
            KvStorage.putInt("SP_COUNT", 0);
        }
        stepCount = KvStorage.getIntOr("SP_COUNT", 0);
        registerSensors();
    }

    public boolean stationary = false;
    /**
     * 0 after a stationary verdict, 1 after a moving one, -1 after reset.
     */
    public int motionState = -1;

    /**
     * Static, so every instance and both nested listeners read and write the same readings.
     */
    public static double proximityDistance;
    public static SensorAccInfo accInfo;
    public OnShakeListener onShakeListener;
    public static SensorLightInfo lightInfo;

    /**
     * True only for four or more values with no run of three equal neighbours: [1,2,1,2] gives
     * true, [1,2,2,2] gives false, and null or fewer than four values give false.
     */
    public static boolean isSteady(ArrayList<Double> arrayList) {
        if (arrayList != null && arrayList.size() >= 4) {
            for (int i = 0; i < arrayList.size() - 2; i++) {
                // 判断i位置和i+1位置值相等且i+1位置和i+2位置值相等
                if (arrayList.get(i).equals(arrayList.get(i + 1))
                        && arrayList.get(i).equals(arrayList.get(i + 2))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public void reset() {
        // Uses the same class lock as the sensor callbacks, so a reset cannot interleave with an
        // update.
        synchronized (SensorMonitor.class) {
            this.stationary = false;
            this.motionState = -1;
            lightInfo = null;
            accInfo = null;
            proximityDistance = 0;
        }
    }

    public synchronized void evaluateMotion() {
        // accuracyLen is the text length of the last x value, so x = 9.8 ("9.8", length 3) counts
        // as stationary here.
        if (accInfo == null || accInfo.accuracyLen < 5) {
            this.stationary = true;
            this.motionState = 0;
            return;
        }
        // 检测到环境光亮度
        if (lightInfo != null && lightInfo.brightness > 0) {
            this.stationary = false;
            this.motionState = 1;
            return;
        }

        // With both values nonzero, the state changes only if both are positive and isSteady
        // passes; otherwise the previous state is kept. For example, speed 0.5 and speedDiff -0.1
        // return without any change.
        if (accInfo.speed != 0 && accInfo.speedDiff != 0) {
            if (accInfo.speed > 0 && accInfo.speedDiff > 0) {
                boolean diff = isSteady(accInfo.diffList);
                if (diff) {
                    this.stationary = false;
                    this.motionState = 1;
                }
            }
            return;
        }
        // Reached when speed or speedDiff is exactly 0.
        this.stationary = true;
        this.motionState = 0;
    }

    /**
     * Sensors are registered in a fixed order, and a missing one stops the rest. registered
     * becomes true once the accelerometer's listener is registered.
     */
    public void registerSensors() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        // 注册加速度传感器
        Sensor accSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accSensor == null) {
            return;
        }
        sensorManager.registerListener(this, accSensor, SensorManager.SENSOR_DELAY_NORMAL);
        registered = true;
        // 注册光线传感器
        Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor == null) {
            return;
        }
        sensorManager.registerListener(lightListener, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // 注册距离传感器
        Sensor proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (proximitySensor == null) {
            return;
        }
        sensorManager.registerListener(proximityListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    /**
     * 注销传感器
     */
    public void unregisterSensors() {
        // Acts once the accelerometer's listener was registered, and unregisters all three. Clears
        // the acceleration and light readings but keeps proximityDistance.
        synchronized (SensorMonitor.class) {
            if (sensorManager != null && registered) {
                sensorManager.unregisterListener(this);
                sensorManager.unregisterListener(lightListener);
                sensorManager.unregisterListener(proximityListener);
                registered = false;
                accInfo = null;
                lightInfo = null;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        synchronized (SensorMonitor.class) {
            float x = sensorEvent.values[0];
            float y = sensorEvent.values[1];
            float z = sensorEvent.values[2];
            // The first event only records the position, because speed needs a previous reading.
            if (accInfo == null) {
                accInfo = new SensorAccInfo();
                accInfo.x = x;
                accInfo.y = y;
                accInfo.z = z;
                return;
            }
            // Deltas are taken against the previous reading, which is then replaced for the next
            // event.
            float deltaX = x - accInfo.x;
            float deltaY = y - accInfo.y;
            float deltaZ = z - accInfo.z;
            accInfo.x = x;
            accInfo.y = y;
            accInfo.z = z;
            System.out.println("x=" + x + ", y=" + y + ", z=" + z);
            accInfo.accuracyLen = String.valueOf(x).length();

            // Speed is the length of the change vector: deltas (0.3, 0.4, 0) give 0.5, and with a
            // previous speed of 0.2, speedDiff becomes 0.3.
            double _speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ);
            System.out.println("speed=" + _speed);
            accInfo.speedDiff = _speed - accInfo.speed;
            accInfo.speed = _speed;

            // Each speedDiff is appended so isSteady can scan the sequence.
            accInfo.diffList.add(accInfo.speedDiff);
            return;
        }
    }

    public void setOnShakeListener(OnShakeListener onShakeListener) {
        this.onShakeListener = onShakeListener;
    }

    public interface OnShakeListener {
    }

    public static class ProximityListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            System.out.println("当前距离: " + event.values[0]);
            // The latest value overwrites the shared field; only reset sets it back to 0.
            SensorMonitor.proximityDistance = event.values[0];
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }

    public static class LightListener implements SensorEventListener {

        @Override
        public void onSensorChanged(SensorEvent event) {
            // 当前环境亮度，单位：勒克斯lx (光照强度)
            float lightIntensity = event.values[0];
            System.out.println("当前亮度: " + lightIntensity + " lx(勒克斯)");
            synchronized (SensorMonitor.class) {
                // The first reading only sets brightness; later ones record the change, so 100 lx
                // followed by 120 lx appends 20.
                if (lightInfo == null) {
                    lightInfo = new SensorLightInfo();
                } else {
                    lightInfo.brightnessDiff = lightIntensity - lightInfo.brightness;
                    lightInfo.diffList.add(lightInfo.brightnessDiff);
                }
                lightInfo.brightness = lightIntensity;
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    }
}
