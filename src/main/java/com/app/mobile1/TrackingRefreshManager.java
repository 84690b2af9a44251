package com.app.mobile1;

import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The chat rooms that push score-list updates to the home page. Rooms stay joined while the page
 * is active; an inactive page leaves them and joins them again when it becomes active.
 */
public final class TrackingRefreshManager {

    private static final TrackingRefreshManager INSTANCE = new TrackingRefreshManager();

    private static final ConnectionCallback IGNORE_RESULT = new ConnectionCallback() {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onFailure(int iErrorCode) {
        }
    };

    private final Set<String> rooms = new LinkedHashSet<>();
    private boolean active = true;

    private TrackingRefreshManager() {
    }

    public static TrackingRefreshManager getInstance() {
        return INSTANCE;
    }

    public synchronized void subscribe(String roomId) {
        if (!TextUtils.isEmpty(roomId) && rooms.add(roomId) && active) {
            ChatRoomManager.getInstance().joinRoom(roomId, IGNORE_RESULT);
        }
    }

    public synchronized void unsubscribe(String roomId) {
        if (rooms.remove(roomId) && active) {
            ChatRoomManager.getInstance().leaveRoom(roomId, IGNORE_RESULT);
        }
    }

    public synchronized void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        for (String roomId : rooms) {
            if (active) {
                ChatRoomManager.getInstance().joinRoom(roomId, IGNORE_RESULT);
            } else {
                ChatRoomManager.getInstance().leaveRoom(roomId, IGNORE_RESULT);
            }
        }
    }

    /** Leaves every room and forgets them. */
    public synchronized void release() {
        if (active) {
            for (String roomId : rooms) {
                ChatRoomManager.getInstance().leaveRoom(roomId, IGNORE_RESULT);
            }
        }
        rooms.clear();
    }
}
