package com.app.mobile1;

/**
 * A chat room switch push; command type 0 asks for the domains to be checked again.
 */
public class ChatRoomSwitchMessage {
    public int cmdType;
}
