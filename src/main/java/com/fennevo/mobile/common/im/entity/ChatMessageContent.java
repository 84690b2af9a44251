package com.fennevo.mobile.common.im.entity;

import com.app.mobile1.ChatContent;

/**
 * 发送聊天消息的请求体
 */
public class ChatMessageContent {

    private String content;
    private ChatContent clientSendContent;
    private String chatRoomId;
    private String liveRoomId;
    private int type;
    private String enumItem;
    private String userId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setClientSendContent(ChatContent clientSendContent) {
        this.clientSendContent = clientSendContent;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setEnumItem(String enumItem) {
        this.enumItem = enumItem;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
