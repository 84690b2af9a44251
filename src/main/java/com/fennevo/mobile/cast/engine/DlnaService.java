/*
 * Background service that ties DLNA device search and playback volume to system state. On creation
 * it registers a Wi-Fi receiver and a volume receiver. The Wi-Fi receiver keeps the shared
 * connected flag up to date and stops search through DlnaManager when Wi-Fi is disabled or
 * disconnects. Each start command begins a search only while that flag is true. On destruction the
 * service unregisters both receivers and then stops search and playback.
 */
package com.fennevo.mobile.cast.engine;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.app.mobile1.DlnaManager;
import com.app.mobile1.Logger3;

public class DlnaService extends Service {
    /**
     * Created lazily in registerWifiReceiver and set back to null on unregister, so a second
     * register or unregister call does nothing.
     */
    public BroadcastReceiver wifiReceiver;
    public VolumeReceiver volumeReceiver;
    /**
     * Starts true, so the first start command searches before any network broadcast arrives. It is
     * set false when Wi-Fi is disabled or disconnected, and true again when it connects.
     */
    public boolean connected = true;

    public final void registerVolumeReceiver() {
        // The null check keeps the same receiver from being registered twice.
        if (volumeReceiver != null) {
            return;
        }
        volumeReceiver = new VolumeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        registerReceiver(volumeReceiver, filter);
    }

    public final void registerWifiReceiver() {
        if (wifiReceiver != null) {
            return;
        }
        wifiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    int extra = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
                    if (extra == WifiManager.WIFI_STATE_ENABLED) {
                        Logger3.info("0xDLNA/search0", "wifi=WIFI_STATE_ENABLED");
                    } else if (extra == WifiManager.WIFI_STATE_DISABLED) {
                        Logger3.info("0xDLNA/search0", "wifi=WIFI_STATE_DISABLED");
                        // Search is stopped only on the change from true to false, so repeated
                        // disabled or disconnected broadcasts do not call stopSearchAsync again.
                        if (connected) {
                            DlnaManager.getInstance().stopSearchAsync();
                        }
                        connected = false;
                    }
                }
                if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    NetworkInfo extra = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (extra == null) {
                        return;
                    }
                    if (NetworkInfo.State.DISCONNECTED.equals(extra.getState())) {
                        Logger3.info("0xDLNA/search0", "wifi=DISCONNECTED");
                        if (connected) {
                            DlnaManager.getInstance().stopSearchAsync();
                        }
                        connected = false;
                    } else if (NetworkInfo.State.CONNECTED.equals(extra.getState())) {
                        Logger3.info("0xDLNA/search0", "wifi=CONNECTED");
                        // Regaining the connection does not restart search here; within this
                        // service, search starts only in onStartCommand.
                        connected = true;
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(wifiReceiver, filter);
    }

    public final void unregisterVolumeReceiver() {
        if (volumeReceiver == null) {
            return;
        }
        unregisterReceiver(volumeReceiver);
    }

    public final void unregisterWifiReceiver() {
        if (wifiReceiver == null) {
            return;
        }
        unregisterReceiver(wifiReceiver);
        wifiReceiver = null;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a started-only service that clients cannot bind to.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerWifiReceiver();
        registerVolumeReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterWifiReceiver();
        unregisterVolumeReceiver();

        // The receivers are removed first, so no Wi-Fi or volume broadcast reaches this service
        // after search and playback stop.
        DlnaManager.getInstance().stopSearchAndPlayback();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (connected) {
            // Each start request asks DlnaManager to search, but only while the last known network
            // state is connected; when connected is false the call is skipped.
            DlnaManager.getInstance().startSearch();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Copies changes of the device's music volume onto the DLNA playback.
     */
    public static class VolumeReceiver extends BroadcastReceiver {
        public VolumeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.VOLUME_CHANGED_ACTION".equalsIgnoreCase(intent.getAction())) {
                // The default of -1 matches no stream type, so a broadcast without this extra is
                // ignored.
                int action = intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1);
                if (AudioManager.STREAM_MUSIC == action) {
                    AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    // Volume is forwarded only while DlnaManager reports that it is playing. For
                    // example, pressing volume up from 7 to 8 on the music stream calls
                    // setVolume(8). The value is the stream's raw index, and its maximum depends
                    // on the device.
                    if (am == null || !DlnaManager.getInstance().isPlaying()) {
                        return;
                    }
                    int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
                    DlnaManager.getInstance().setVolume(volume);
                }
            }
        }
    }
}
