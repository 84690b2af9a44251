/*
 * Gathers a device snapshot (emulator flag, network label, model, OS release, agent, recognized
 * sensors, motion state, proximity and light readings) and sends it to the server on a repeating
 * timer until a stored success count reaches MAX_REPORT_COUNT. start() must come first: it loads
 * the count saved under a key built from DateUtils2.todayString(), creates the SensorMonitor and
 * starts the timer. Each tick calls report(), which checks the remote switch, builds the snapshot,
 * resets the monitor and sends it. The success callback raises and saves the count, and the tick
 * that finds the cap reached tears everything down through dispose().
 */
package com.app.mobile1;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.fennevo.mobile.baselib.entity.SensorLightInfo;
import com.fennevo.mobile1.app.entity.AbnormalDevice;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 异常设备上报管理类
 */
public class AbnormalDeviceReporter {
    public static String TAG = "Abnormal";
    /**
     * Created only by start(), and only when the cap is not yet reached; buildReport() reads it
     * without a null check, so report() relies on start() having created it.
     */
    public SensorMonitor sensorMonitor;
    /**
     * Handle of the timer subscription made in startScheduledReport(); dispose() cancels it.
     */
    public Disposable reportDisposable;
    public SupportApi2 reportClient;
    /**
     * Loaded from storage in start(), raised by one in each success callback and written back;
     * start() and every tick compare it with MAX_REPORT_COUNT.
     */
    public int reportSuccess = 0; // 上报成功次数
    /**
     * At 500 or more stored successes, start() creates nothing and a running timer shuts itself
     * down.
     */
    public static int MAX_REPORT_COUNT = 500; // 最大上报成功次数
    /**
     * Set once in start(), so every save in this run goes to the same key even if
     * DateUtils2.todayString() later returns something else.
     */
    public String saveKey;
    public static AbnormalDeviceReporter instance;

    /**
     * Only prepares the client; no sensors or timer exist until start().
     */
    public AbnormalDeviceReporter() {
        reportClient = new SupportApi2();
    }

    /**
     * Synchronized so that concurrent first calls create a single shared instance.
     */
    public synchronized static AbnormalDeviceReporter getInstance() {
        if (instance == null) {
            instance = new AbnormalDeviceReporter();
        }
        return instance;
    }

    // 获取网络类型
    public static String getNetworkType() {
        // Checks go from general to specific: no service or no active network gives NO_NETWORK, a
        // network that is not connected gives NETWORK_CLOSED, then the transport type is matched,
        // and a mobile network is further split by its subtype.
        ConnectivityManager connectMgr = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // 没有权限或实例化错误
        if (connectMgr == null) {
            return "NO_NETWORK";
        }
        NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();

        // 无网络
        if (networkInfo == null) {
            return "NO_NETWORK";
        }

        // 网络状态未连接
        if (!networkInfo.isConnected()) {
            return "NETWORK_CLOSED";
        }

        // 以太网
        if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
            return "ETHERNET";
        }

        // wifi
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }

        // 手机网络
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Subtypes are bucketed by generation; for example NETWORK_TYPE_HSPAP gives 3G, and a
            // mobile subtype not listed here gives NETWORK_MOBILE.
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";

                // 5g网络
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";

                default:
                    return "NETWORK_MOBILE";
            }
        }
        // Reached for a connected network whose type is none of ethernet, wifi or mobile.
        return "NETWORK_UNKNOWN";
    }


    // 获取手机支持的传感器
    public static String getSensorTypes() {
        SensorManager sensorManager = (SensorManager) AppContext.getContext().getSystemService(Context.SENSOR_SERVICE);
        // Labels come from the fixed switch below, one per recognized sensor in list order, joined
        // by commas; two sensors of the same type give the label twice, and an empty or null list
        // gives an empty string.
        List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
        String sensorStr = "";
        if (sensorList != null && sensorList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (Sensor sensor : sensorList) {
                String temp;
                switch (sensor.getType()) {
                    case Sensor.TYPE_PROXIMITY:
                        temp = "距离传感器";
                        break;
                    case Sensor.TYPE_LIGHT:
                        temp = "光线传感器";
                        break;
                    case Sensor.TYPE_ACCELEROMETER:
                        temp = "加速传感器";
                        break;
                    case Sensor.TYPE_GYROSCOPE:
                        temp = "陀螺仪传感器";
                        break;
                    case Sensor.TYPE_GRAVITY:
                        temp = "重力传感器";
                        break;
                    case Sensor.TYPE_AMBIENT_TEMPERATURE:
                        temp = "温度传感器";
                        break;
                    case Sensor.TYPE_PRESSURE:
                        temp = "压力传感器";
                        break;
                    default:
                        // Unrecognized types are skipped before the append, so they add neither a
                        // label nor a comma.
                        continue;
                }
                sb.append(temp).append(",");
            }
            sensorStr = sb.toString();
            // Drops the single trailing comma; if no sensor was recognized the builder is empty
            // and the result stays empty.
            if (sensorStr.endsWith(",")) {
                sensorStr = sensorStr.substring(0, sensorStr.length() - 1);
            }
        }
        return sensorStr;
    }

    /**
     * 构建上报对象
     *
     * @return AbnormalDevice
     */
    public AbnormalDevice buildReport() {
        // Motion is evaluated first so that stationary and motionState reflect the samples
        // gathered since the last reset; the emulator flag below is 1 when either BuildEnv.verbose
        // or stationary is true, otherwise 0.
        sensorMonitor.evaluateMotion();
        AbnormalDevice report = new AbnormalDevice();

        // 是否模拟器
        report.setEmulator(BuildEnv.verbose || sensorMonitor.stationary ? 1 : 0);

        // 网络类型
        report.setNetwork(getNetworkType());

        // 手机型号
        report.setModel(Build.MODEL);

        // 手机版本，如Android 11
        report.setOsVersion(Build.VERSION.RELEASE);

        report.setAgent(ResourceUtils.getAgent());

        // 当前可用的传感器
        report.setSensorType(getSensorTypes());

        // 环境系数
        report.setStillness(sensorMonitor.motionState);

        // 距离传感器
        report.setDistanceSensor(SensorMonitor.proximityDistance);

        // 光线传感器
        SensorLightInfo lightInfo = SensorMonitor.lightInfo;
        // proximityDistance and lightInfo are static on SensorMonitor; the light value is set only
        // when a reading exists and is left unset otherwise.
        if (lightInfo != null) {
            report.setLightSensor(lightInfo.brightness);
        }

        return report;
    }

    // 释放资源
    public void dispose() {
        // Each part is null-checked because start() may have returned at the cap before creating
        // either; the references are kept, not cleared.
        if (reportDisposable != null) {
            reportDisposable.dispose();
        }

        if (sensorMonitor != null) {
            sensorMonitor.unregisterSensors();
        }
    }

    /**
     * 构建保存上报成功次数的key
     */
    public final String buildSaveKey() {
        // For a string D from DateUtils2.todayString() the key is D followed by reportSuccess, so
        // whenever that string differs, start() reads no stored value and counts from 0.
        String today = DateUtils2.todayString();
        return today + "reportSuccess";
    }

    // 返回sensorMonitor
    public SensorMonitor getSensorMonitor() {
        return sensorMonitor;
    }

    // 启动
    public void start() {
        // The key must exist before the count is read, and the cap check comes before
        // SensorMonitor creation so a capped device registers no sensors and starts no timer; with
        // 500 stored it returns, with 499 it starts.
        saveKey = buildSaveKey();
        Logger3.log(TAG, "saveKey=" + saveKey);
        reportSuccess = KvStorage.getIntOr(saveKey, 0);
        Logger3.log(TAG, "reportSuccess=" + reportSuccess);
        if (reportSuccess >= MAX_REPORT_COUNT) {
            return;
        }

        // 初始化传感器监听，并注册监听器
        sensorMonitor = new SensorMonitor(AppContext.getContext());

        // 启动定时上报
        startScheduledReport();
    }

    public static int getMaxReportCount() {
        return MAX_REPORT_COUNT;
    }

    public static String getTag() {
        return TAG;
    }

    public static String getSaveKey(AbnormalDeviceReporter reporter) {
        // Null until start() has run on that reporter.
        return reporter.saveKey;
    }

    // 开始上报
    public void report() {
        // 1.是否开关打开
        if (!ConfigManager2.getInstance().isAbnormalReportEnabled()) {
            // With the switch off a tick sends nothing and leaves the count alone, but the timer
            // keeps running, so a later tick reports once the switch is on.
            return;
        }

        // 2.构建上报对象
        AbnormalDevice report = buildReport();

        // 3.上报后重置传感器数据
        if (sensorMonitor != null) {
            // The reset comes after the snapshot is built and before the send, so the next report
            // covers only new samples whether or not this send succeeds.
            sensorMonitor.reset();
        }

        // The full report is logged as JSON only in dev or test builds.
        if (BuildEnv.isDevOrTest()) {
            Logger3.log(TAG, GsonUtil2.toJson(report));
        }

        // 4.发送请求上报
        reportClient.reportAbnormalDevice(report, new ResultCallback11<String>() {
            @Override
            public void onSuccess(String data) {
                Logger3.log(TAG, "上报成功：" + data + ", reportSuccess=" + reportSuccess);
                // The log above prints the count before this increment; the new value is saved
                // under saveKey at once, so a later start() resumes from it.
                reportSuccess++;
                // 把上报成功次数保存到本地
                KvStorage.putInt(saveKey, reportSuccess);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // A failed send is only logged; it does not count toward the cap, and the next
                // tick sends a fresh snapshot.
                Logger3.log(TAG, "上报失败：errCode=" + errCode + ", errMsg=" + errMsg);
            }
        });
    }

    // 启动定时上报
    public final void startScheduledReport() {
        // 启动定时上报
        reportDisposable = ApiObservable.interval(2, 10, TimeUnit.SECONDS).subscribeOn(ThreadPools.getExecutor()).observeOn(ThreadPools.getExecutor()).subscribe(new Consumer2<Long>() {
            // Ticks come from ApiObservable.interval(2, 10, TimeUnit.SECONDS), with both
            // subscription and delivery on the ThreadPools executor, so report() runs on that
            // executor rather than on the caller of start().
            @Override
            public void accept(Long aLong) throws Exception {
                // Checked on every tick because the count grows in the asynchronous success
                // callback; for example a success that moves 499 to 500 makes the next tick
                // dispose the timer and unregister the sensors.
                if (reportSuccess >= MAX_REPORT_COUNT) {
                    // 上报500次后，这台设备不再上报，释放资源
                    dispose();
                    return;
                }

                Logger3.log(TAG, "执行上报逻辑，reportSuccess：" + reportSuccess);
                report();
            }
        }, new Consumer2<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors from the tick stream are logged with a fixed message only; the throwable
                // itself is not printed.
                Logger3.log(TAG, "执行出错");
            }
        });
    }
}
