/*
 * Callback interface for a chat message delivered with a target user id and a room id.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

public interface ChatMessageListenerAt {
    void onChatMessageAt(ChatMsgBody msgBody,int at_user_id,int roomId);
}
