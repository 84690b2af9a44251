/*
 * Checks one incoming chat message and, when it passes, posts it on the
 * KEY_IMReceiveChatMessageObserver bus channel. doInBackground lets the current user's own type 14
 * messages through at once and otherwise defers to TextFilterService.isMessageValid; onPostExecute
 * posts msgBody only on a true result.
 */
package com.app.mobile1.app.service;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.app.mobile1.Logger3;
import com.app.mobile1.UserSession;
import com.app.mobile1.ApiTask;

public class MsgVerifyTask extends ApiTask<ChatMsgBody, Boolean> {
    public final ChatMsgBody msgBody;

    public MsgVerifyTask(ChatMsgBody lockResult, ChatMsgBody msgBody) {
        super(lockResult);
        this.msgBody = msgBody;
    }

    @Override
    public Boolean doInBackground(ChatMsgBody body) {
        // 当前用户自己的类型14消息直接通过
        if (this.msgBody.getMsgType() == 14 && UserSession.getUserInfo() != null
                && this.msgBody.getUserId().equals(UserSession.getUserInfo().getUid() + "")){
            return true;
        }

        // Any other message, including a type 14 message from another user, goes through the
        // expiry and signature check.
        boolean result = TextFilterService.isMessageValid(body);

        if(this.msgBody != null) {
            Logger3.debug("TextFilterService", "验签结果result=" + result + "//content=" + this.msgBody.toString());
        }

        return result;
    }

    @Override
    public void onPostExecute(Boolean result) {
        if (result) {
            LiveEventBus.get("KEY_IMReceiveChatMessageObserver").post(msgBody);
        }
    }
}
