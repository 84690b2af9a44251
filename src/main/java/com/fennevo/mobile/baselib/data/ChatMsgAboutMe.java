/*
 * Pairs one chat message body with its position in a message list and a flag marking it as an
 * about-me message. The @SerializedName keys equal the field names, so Gson maps JSON keys of
 * those names straight onto the fields.
 */
package com.fennevo.mobile.baselib.data;

import com.google.gson.annotations.SerializedName;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

public class ChatMsgAboutMe {

    @SerializedName("chatMsg")
    private  ChatMsgBody chatMsg;

    /**
     * Any int is accepted by the constructor and setter, with no range check against the list it
     * indexes.
     */
    @SerializedName("currentMsgInListIndex")
    private int currentMsgInListIndex;

    /**
     * The accessors follow the JavaBean boolean pattern: isAboutMeMessage() reads the flag and
     * setAboutMeMessage writes it.
     */
    @SerializedName("isAboutMeMessage")
    private boolean isAboutMeMessage;

    public ChatMsgAboutMe(ChatMsgBody chatMsg, int currentMsgInListIndex, boolean isAboutMeMessage) {
        this.chatMsg = chatMsg;
        this.currentMsgInListIndex = currentMsgInListIndex;
        this.isAboutMeMessage = isAboutMeMessage;
    }

    public ChatMsgBody getChatMsg() {
        return chatMsg;
    }

    public int getCurrentMsgInListIndex() {
        return currentMsgInListIndex;
    }

    public boolean isAboutMeMessage() {
        return isAboutMeMessage;
    }

    public void setAboutMeMessage(boolean aboutMeMessage) {
        isAboutMeMessage = aboutMeMessage;
    }

    public void setChatMsg(ChatMsgBody chatMsg) {
        this.chatMsg = chatMsg;
    }

    public void setCurrentMsgInListIndex(int currentMsgInListIndex) {
        this.currentMsgInListIndex = currentMsgInListIndex;
    }

    /**
     * Prints the body and the index only. Two objects that differ only in the about-me flag give
     * the same text.
     */
    @Override
    public String toString() {
        // String concatenation turns a null chatMsg into the text "null" instead of throwing.
        return "ChatMsgAboutMe{" +
                "chatMsg=" + chatMsg +
                ", currentMsgInListIndex=" + currentMsgInListIndex +
                '}';
    }
}
