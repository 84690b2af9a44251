package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

import java.util.List;

/**
 * Chat room moderation for the screen that shows the chat: a tap on a message, a request to
 * delete messages, a change of the user's state, and the screen's end.
 */
public interface AnchorApplyHelper {
    void onChatMessage(ChatMsgBody msgBody);

    void onReload();

    void onDeleteMessageRequested(ChatMsgBody msgBody, List<ChatMsgBody> list);

    void onMuteToggled(boolean isMuted);

    void onDestroy();
}
