package com.app.mobile1;

/**
 * A gray switch push: the chat room to use and its domain room.
 */
public class ChatRoomGrayMessage {
    private String roomId;
    private String domainRoomId;

    public String getRoomId() {
        return roomId;
    }

    public String getDomainRoomId() {
        return domainRoomId;
    }
}
