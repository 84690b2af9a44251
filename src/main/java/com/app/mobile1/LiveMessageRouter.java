/*
 * Keeps routing state for live rooms in static fields and forwards room JSON to SessionManager
 * while the chat room manager is active.
 */
package com.app.mobile1;

import com.fennevo.mobile.common.im.entity.SingleMatch;

import java.util.ArrayList;

public final class LiveMessageRouter {
    public static ArrayList<SingleMatch> pendingMatches = new ArrayList<>();
    public static boolean initialized = false;
    public static volatile int roomId = -1;
    public static volatile int serverId = -1;
    public static int mode = 1;
    public static int chatMessageType = 18;
    public static int giftMessageType = 19;

    /**
     * Always writes an async log entry first. Returns true only when the room is active and the
     * room info and data were broadcast.
     */
    public static boolean dispatchRoomJson(String method, String roomInfo, String data) {
        AsyncLogger.logWithTag(method, roomInfo, data);
        if (ChatRoomManager.getInstance().isActive()) {
            AppLogger.e("PARSER", String.format("roomId:%s,serverId:%s,json:%s", method, roomInfo, data));
            SessionManager.getInstance().broadcastEvent(roomInfo, data);
            return true;
        }
        return false;
    }

    public static void setMode(int modeType) {
        mode = modeType;
    }

    @Deprecated
    public static void setRoomAndServerIds(int newRoomId, int newServerId) {
        roomId = newRoomId;
        serverId = newServerId;
    }

    public static int getServerId() {
        return serverId;
    }
}
