package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

/**
 * Long press on a chat message: the message, its type and its position in the list.
 */
public interface ChatItemLongClickListener {
    void onChatItemLongClick(ChatMsgBody msg, int type, int position);
}
