package com.fennevo.mobile.kqd1.data;

/**
 * The user's rights in a chat room, each 1 when held.
 */
public class ChatRoomIdentity {

    public int isAdmin;
    public int isAnchor;
    public int isRoomManager;

    public int getIsAdmin() {
        return isAdmin;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public int getIsRoomManager() {
        return isRoomManager;
    }
}
