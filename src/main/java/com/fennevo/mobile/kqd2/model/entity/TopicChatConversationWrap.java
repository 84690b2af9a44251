/*
 * Groups a topic's id and name with its list of TopicChatConversation rooms, each read by Gson
 * from its annotated key.
 */
package com.fennevo.mobile.kqd2.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 话题Chat
 */

public class TopicChatConversationWrap {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("chatRooms")
    public List<TopicChatConversation> chatRooms;

}
