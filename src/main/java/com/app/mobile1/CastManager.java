package com.app.mobile1;

import androidx.fragment.app.FragmentManager;

/**
 * Screen casting as the screens use it, over DlnaManager. A cast is known by the id the screen
 * gives it (a match, record or room id), which DlnaManager keeps as the playing url.
 */
public class CastManager {
    public static CastManager instance;
    public boolean enabled = true;
    public boolean paused;
    public String currentUrl;

    public static synchronized CastManager getInstance() {
        if (instance == null) {
            instance = new CastManager();
        }
        return instance;
    }

    public void init() {
        DlnaManager.getInstance().initControlPoint();
    }

    public void release() {
        DlnaManager.getInstance().destroy();
    }

    public void addOnConnectListener(CastDeviceListener listener) {
        DlnaManager.getInstance().addOnConnectListener(listener);
    }

    public boolean isConnected() {
        return DlnaManager.getInstance().isPlaying();
    }

    public boolean isCasting(String id) {
        return DlnaManager.getInstance().isPlayingUrl(id);
    }

    /**
     * Lets the user pick a device for url; nothing happens while casting is switched off.
     */
    public void startCast(String url, String id, FragmentManager fragmentManager) {
        if (!enabled) {
            return;
        }
        currentUrl = url;
        new DeviceListDialog().setSearchParams(url, id).showDialog(fragmentManager);
    }

    public void disconnect() {
        DlnaManager.getInstance().stop();
    }

    public void setPlaying(boolean playing) {
        DlnaManager.getInstance().playing = playing;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setCurrentUrl(String url) {
        currentUrl = url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
