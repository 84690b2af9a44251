package com.fennevo.mobile.baselib.data.live.callback;

import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

/**
 * 发送聊天消息的回调：消息加入列表时调用 onSending，服务器确认后调用 onSuccess。
 */
public interface SendMsgCallback {

    void onSending(ChatMsgBody msg);

    void onSuccess(ChatMsgBody msg);

    void onFailed(ChatMsgBody msg, int code, String message);

    void onDelete(ChatMsgBody msg);
}
