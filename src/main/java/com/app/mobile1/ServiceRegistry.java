/*
 * Holds one process-wide instance that stores listener references. Each listener slot is replaced
 * by its setter, so the latest call wins and passing null clears it.
 */
package com.app.mobile1;

/**
 * 全局单例，保存各监听器引用
 */
public class ServiceRegistry {

    /**
     * volatile makes the fully constructed instance visible to threads that read it outside the
     * lock.
     */
    public static volatile ServiceRegistry INSTANCE;

    // ────────────────────────────── 监听器引用 ──────────────────────────────
    public BackgroundDispatchListener connectionListener;
    public PairCallback2 playerListener;
    public ChatRoomSwitchListener trackListener;
    public DomainUpdateListener errorListener;
    public StringCallback stateListener;
    public ActiveUserListener eventListener;

    public static ServiceRegistry getInstance() {
        // The read outside the lock skips locking once set. The second check inside stops two
        // threads that both saw null from each creating an instance.
        if (INSTANCE == null) {
            synchronized (ServiceRegistry.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ServiceRegistry();
                }
            }
        }
        return INSTANCE;
    }

    public void onLog(String msg) {
    }

    // ────────────────────────────── 绑定 ──────────────────────────────

    public void setEventListener(ActiveUserListener listener) {
        // Each setter overwrites any listener stored earlier without notifying it.
        this.eventListener = listener;
    }

    public void setPlayerListener(PairCallback2 listener) {
        this.playerListener = listener;
    }

    public void setErrorListener(DomainUpdateListener listener) {
        this.errorListener = listener;
    }

    public void setTrackListener(ChatRoomSwitchListener listener) {
        this.trackListener = listener;
    }

    public void setConnectionListener(BackgroundDispatchListener listener) {
        this.connectionListener = listener;
    }

    public void setStateListener(StringCallback listener) {
        this.stateListener = listener;
    }

    public void release() {
    }
}
