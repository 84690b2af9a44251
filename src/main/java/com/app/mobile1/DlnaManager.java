/*
 * Tracks UPnP media renderers found on the network and drives playback on one of them, as a single
 * shared instance. A UPnP control point reports devices joining and leaving, which feeds a device
 * list without duplicates and a search listener; its event callback watches for a STOPPED
 * transport state. Playback, stop, volume and search calls are handed to a background executor,
 * while results reach connection listeners as posts to a Handler. The playing flag, current device
 * and current URL are shared state, written from those background tasks and from the control point
 * callbacks. initControlPoint must run before searching or playing: search is skipped and play
 * reports failure while the control point or renderer is null.
 */
package com.app.mobile1;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.fennevo.mobile.cast.engine.DlnaService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.cybergarage.upnp.Service;
import org.cybergarage.upnp.device.DeviceChangeListener;
import org.cybergarage.upnp.event.EventListener;

public class DlnaManager {
    public static DlnaManager instance;
    /**
     * Weak references let a registered listener's owner be collected; copy-on-write lets the
     * notify loop iterate while others add. Entries are removed only by destroy.
     */
    public List<WeakReference<CastDeviceListener>> connectListeners = new CopyOnWriteArrayList<>();
    // 缓存的设备列表
    public List<Device> devices = new ArrayList<>();
    /**
     * Built with the no-argument constructor, so it posts onto the looper of the thread that first
     * calls getInstance, and every listener callback runs there.
     */
    public Handler handler = new Handler();
    // 是否正在搜索中
    public boolean searching = false;
    // 是否正在播放中
    public boolean playing = false;
    // 播放中的地址
    public String currentUrl;
    // 当前的设备
    public Device currentDevice;
    // 控制点
    public ControlPoint controlPoint;
    // 控制器
    public DlnaRenderer renderer;
    // 搜索监听器
    public SearchListener searchListener;

    /**
     * Creates the instance lazily; the second null check inside the lock stops two threads that
     * both saw null from each creating one.
     */
    public static DlnaManager getInstance() {
        if (instance == null) {
            synchronized (DlnaManager.class) {
                if (instance == null) {
                    instance = new DlnaManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加一个设备
     *
     * @param device
     */
    public final synchronized void addDevice(Device device) {
        // Devices the validator rejects are ignored.
        if (!DeviceValidator.isValid(device) || devices == null) {
            return;
        }
        // Duplicates are found by UDN compared without case, so a device announced again, even
        // with different letter case, is added once.
        for (int i = 0, size = devices.size(); i < size; i++) {
            String item = devices.get(i).getUDN();
            if (device.getUDN().equalsIgnoreCase(item)) {
                return;
            }
        }
        devices.add(device);
        if (searchListener != null) {
            // The search listener is told through the handler, not on the calling thread.
            handler.post(() -> onDeviceAdded());
        }
    }

    /**
     * 移除一个设备
     *
     * @param device
     */
    public final synchronized void removeDevice(Device device) {
        if (!DeviceValidator.isValid(device) || devices == null) {
            return;
        }
        for (int i = 0, size = devices.size(); i < size; i++) {
            String item = devices.get(i).getUDN();
            if (device.getUDN().equalsIgnoreCase(item)) {
                //如果当前播放设备被移除
                Device dev = devices.remove(i);
                // Losing the current device clears it and the playing flag, and connection
                // listeners get status 0 for the removed device.
                if (currentDevice != null && currentDevice.getUDN().equalsIgnoreCase(dev.getUDN())) {
                    currentDevice = null;
                    playing = false;
                    notifyConnectListeners(dev, 0);
                }
                if (searchListener != null) {
                    handler.post(() -> onDeviceRemoved());
                }
                // The loop must stop after removing, since the cached size is now one too large
                // and the next get would run past the end.
                break;
            }
        }
    }

    private void onDeviceAdded() {
        // Read once into a local so a setOnSearchListener(null) between the check and the call
        // cannot cause a null dereference.
        SearchListener listener = searchListener;
        if (listener != null) {
            listener.onSearchChanged();
        }
    }

    private void onDeviceRemoved() {
        SearchListener listener = searchListener;
        if (listener != null) {
            listener.onSearchChanged();
        }
    }

    /**
     * Builds a new control point and renderer; calling it again replaces both. The device
     * callbacks go through getInstance so the shared list is the one updated.
     */
    public void initControlPoint() {
        controlPoint = new ControlPoint();
        controlPoint.addDeviceChangeListener(new DeviceChangeListener() {
            @Override
            public void deviceAdded(Device device) {
                getInstance().addDevice(device);
                AppLogger.info("0xDLNA/add", "UUID=" + device.getUDN());
            }

            @Override
            public void deviceRemoved(Device device) {
                getInstance().removeDevice(device);
                AppLogger.info("0xDLNA/Remove", "UUID=" + device.getUDN());
            }
        });
        controlPoint.addEventListener(new EventListener() {

            @Override
            public void eventNotifyReceived(String s, long l, String s1, String s2) {
                if (TextUtils.isEmpty(s2)) {
                    return;
                }
                // Only a STOPPED value in the event body is acted on, and other state changes
                // leave the flag alone. For example, an event whose last argument contains
                // val="STOPPED" clears playing and reports status 0 for the current device; with
                // no current device nothing is posted.
                if (s2.contains("val=\"STOPPED\"")) {
                    AppLogger.info("0xDLNA/NotifyReceived", "s=" + StringUtils2.decode(s)
                            + "/s1=" + "/value=" + StringUtils2.decode(s2));
                    playing = false;
                    notifyConnectListeners(currentDevice, 0);
                }
            }
        });
        renderer = new DlnaRenderer();
    }

    /**
     * 设置搜索监听器
     *
     * @param searchListener
     */
    public void setOnSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * True only while playing and when url equals the one stored by the last successful play; null
     * or empty gives false.
     */
    public boolean isPlayingUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return playing && url.equals(currentUrl);
    }

    /**
     * 通知所有监听连接状态改变的观察者
     *
     * @param device 当前的设备
     * @param status 连接状态，连接失败/连接成功
     */
    public final void notifyConnectListeners(final Device device, final int status) {
        // A null device or no registered listeners means nothing is posted.
        if (device == null) {
            return;
        }
        if (connectListeners == null || connectListeners.isEmpty()) {
            return;
        }
        if (handler != null) {
            // Device and status are captured per call, and the loop runs later on the handler's
            // thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (WeakReference<CastDeviceListener> listener : connectListeners) {
                        if (listener == null) {
                            continue;
                        }
                        // Listeners whose owner was collected are skipped but stay in the list.
                        if (listener.get() == null) {
                            continue;
                        }
                        listener.get().onConnectStateChanged(device, status);
                    }
                }
            });
        }
    }

    /**
     * 销毁相关数据
     */
    public void destroy() {
        // Playing is cleared at once; stopping the control point and clearing the remaining state
        // happen as separate executor tasks, this one queued after the stop-search task.
        this.playing = false;
        stopSearchAsync();
        BackgroundExecutor.getInstance().execute(() -> {
            devices.clear();
            connectListeners.clear();
            currentDevice = null;
            controlPoint = null;
            renderer = null;
            searchListener = null;
            currentUrl = null;
        });
    }

    /**
     * 搜索设备
     */
    public void startSearch() {
        BackgroundExecutor.getInstance().execute(() -> startSearchInternal());
    }

    private void startSearchInternal() {
        try {
            if (controlPoint != null) {
                String msg;
                // When not searching, the control point is stopped and restarted and the flag
                // records whether start succeeded; while already searching only a new search
                // request is sent.
                if (!searching) {
                    controlPoint.stop();
                    searching = controlPoint.start();
                    msg = "isStarted=" + searching;
                } else {
                    controlPoint.search();
                    msg = "search()";
                }
                AppLogger.info("0xDLNA/search0", msg);
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed so the executor task ends normally.
            e.printStackTrace();
        }
    }

    /**
     * 音量调节
     *
     * @param progress
     */
    public void setVolume(int progress) {
        if (renderer == null || currentDevice == null) {
            return;
        }
        // The current device is read when the task runs, not when it was queued.
        BackgroundExecutor.getInstance().execute(() -> renderer.setVolume(currentDevice, progress));
    }

    /**
     * 播放设备
     *
     * @param device   需要播放的设备
     * @param metadata 需要的参数
     * @param url      当前播放的地址
     */
    public void play(final Device device, final String metadata, final String url) {
        // Missing inputs are reported at once with status 0; with a null device
        // notifyConnectListeners posts nothing, so that caller hears nothing.
        if (device == null || TextUtils.isEmpty(metadata) || renderer == null) {
            notifyConnectListeners(device, 0);
            return;
        }
        BackgroundExecutor.getInstance().execute(() -> playOnDevice(device, metadata, url));
    }

    /**
     * 开启服务
     *
     * @param context
     */
    public void startService(Context context) {
        if (context == null) {
            return;
        }
        // Starts the service component named by this intent.
        Intent service = new Intent(context, DlnaService.class);
        context.startService(service);
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (renderer == null || currentDevice == null) {
            return;
        }
        BackgroundExecutor.getInstance().execute(() -> stopPlaybackOnDevice());
    }

    private void playOnDevice(final Device device, final String metadata, final String playUrl) {
        // Moving to a different device first unsubscribes from the old device's AVTransport
        // events, so later events from it are no longer received, and then stops it.
        if (currentDevice != null && !StringUtils2.decode(device.getUDN()).equals(currentDevice.getUDN())) {
            if (currentDevice != null) {
                Service service = currentDevice.getService("urn:schemas-upnp-org:service:AVTransport:1");
                if(controlPoint!=null && service!=null){
                    controlPoint.unsubscribe(service);
                }
            }
            sendStop(currentDevice);
        }
        boolean result = renderer.play(device, metadata);
        AppLogger.info("0xDLNA/play", "result=" + result);
        int status;
        // On success the new device's AVTransport service is subscribed so its STOPPED events
        // reach the event listener; then device, URL and playing are recorded and listeners get
        // status 2. On failure playing is cleared and they get status 0.
        if (result) {
            if (device != null) {
                Service service = device.getService("urn:schemas-upnp-org:service:AVTransport:1");
                if(controlPoint!=null && service!=null){
                    controlPoint.subscribe(service);
                }
            }
            currentDevice = device;
            playing = true;
            currentUrl = playUrl;
            status = 2;
        } else {
            playing = false;
            status = 0;
        }
        notifyConnectListeners(device, status);
    }

    private void stopPlaybackOnDevice() {
        sendStop(currentDevice);
    }

    public final void sendStop(Device device) {
        if (device != null) {
            // Playing is cleared and listeners get status 0 for the given device whatever result
            // the renderer returns.
            boolean result = renderer.stop(currentDevice);
            playing = false;
            notifyConnectListeners(device, 0);
            AppLogger.info("0xDLNA/stop", "result=" + result);
        }
    }

    /**
     * Unlike destroy, leaves devices, listeners, the current device and the renderer in place.
     */
    public void stopSearchAndPlayback() {
        playing = false;
        this.stopSearchAsync();
    }

    public void stopSearchAsync() {
        BackgroundExecutor.getInstance().execute(() -> stopSearching());
    }

    private void stopSearching() {
        try {
            if (controlPoint != null) {
                // Cleared before stopping so the next startSearch restarts the control point
                // rather than only sending a search request.
                searching = false;
                controlPoint.stop();
                AppLogger.info("0xDLNA/search0", "stopSearchDevice()");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止服务
     *
     * @param context
     */
    public void stopService(Context context) {
        if (context == null) {
            return;
        }
        Intent service = new Intent(context, DlnaService.class);
        context.stopService(service);
    }

    /**
     * 添加一个连接监听
     *
     * @param listener
     */
    public void addOnConnectListener(CastDeviceListener listener) {
        if (listener != null) {
            // Each call wraps a new reference, so adding the same listener twice makes it notified
            // twice.
            connectListeners.add(new WeakReference<>(listener));
        }
    }

    public Device getCurrentDevice() {
        return currentDevice;
    }

    /**
     * 返回设备列表
     *
     * @return 返回已经缓存的设备列表
     */
    public List<Device> getDevices() {
        // Returns the live list, which addDevice and removeDevice change under this object's lock.
        return devices;
    }

    /**
     * 搜索监听器
     */
    public static interface SearchListener {
        void onSearchChanged();
    }
}
