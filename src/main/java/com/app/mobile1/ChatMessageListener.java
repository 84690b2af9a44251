/*
 * Callback interface that receives one chat message body per call.
 */
package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

public interface ChatMessageListener {

    void onChatMessage(ChatMsgBody ChatMsgBody);
}
