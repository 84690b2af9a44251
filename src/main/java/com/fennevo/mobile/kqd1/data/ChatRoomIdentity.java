package com.fennevo.mobile.kqd1.data;

/**
 * The user's rights in a chat room, each "true" when held.
 */
public class ChatRoomIdentity {

    public String isAdmin;
    public String isAnchor;
    public String isRoomManager;

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getIsAnchor() {
        return isAnchor;
    }

    public String getIsRoomManager() {
        return isRoomManager;
    }
}
