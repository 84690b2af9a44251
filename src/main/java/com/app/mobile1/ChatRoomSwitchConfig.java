package com.app.mobile1;

/**
 * Chat room switch state: the room and domain room that the last switch push named, whether the
 * room must be joined again, and the IM gray switch of the room in test mode ("1", as a room's
 * showImType defaults to, when no room is in test mode).
 */
public class ChatRoomSwitchConfig {
    private static final ChatRoomSwitchConfig INSTANCE = new ChatRoomSwitchConfig();

    private String currentRoomId = "";
    private String savedRoomId = "0";
    private boolean changed;
    private boolean needRejoinChatRoom;
    private String testRoomId;
    private String graySwitch = "1";

    public static ChatRoomSwitchConfig getInstance() {
        return INSTANCE;
    }

    public static ChatRoomSwitchConfig get() {
        return INSTANCE;
    }

    public String getCurrentRoomId() {
        return currentRoomId;
    }

    public void setCurrentRoomId(String currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    public String getSavedRoomId() {
        return savedRoomId;
    }

    public void setSavedRoomId(String savedRoomId) {
        this.savedRoomId = savedRoomId;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isNeedRejoinChatRoom() {
        return needRejoinChatRoom;
    }

    public void setNeedRejoinChatRoom(boolean needRejoinChatRoom) {
        this.needRejoinChatRoom = needRejoinChatRoom;
    }

    public String getGraySwitch() {
        return graySwitch;
    }

    // A test room brings its own IM type until it is left.
    public void enable(String roomId, String showImType) {
        testRoomId = roomId;
        graySwitch = showImType;
    }

    public void setTestMode(String roomId, String showImType) {
        enable(roomId, showImType);
    }

    public void disable(String roomId) {
        if (roomId != null && roomId.equals(testRoomId)) {
            testRoomId = null;
            graySwitch = "1";
        }
    }

    public void clear(String roomId) {
        disable(roomId);
    }

    public void enableForRoom(String roomId) {
        disable(roomId);
    }
}
