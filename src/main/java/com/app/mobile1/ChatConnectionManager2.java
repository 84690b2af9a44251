/*
 * Joins and leaves one chat room through ChatRoomManager2 and passes incoming messages for that
 * room to a MessageListener. The constructor normalizes chatId and subscribes to three
 * LiveEventBus keys tied to lifecycleOwner. A login-complete event with the matching status, or
 * any rejoin event, calls joinChatRoom. Message events pass session and type filters before
 * delivery. Join results go to callback on the UI thread through activity. Listener and callback
 * are null-checked at delivery, so anything that arrives before they are set is dropped.
 */
package com.app.mobile1;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.entity.MsgType;

import java.util.Date;

/**
 * 聊天连接管理器
 */
public class ChatConnectionManager2 {

    /**
     * Stored already normalized, but each join and leave call normalizes it again before passing
     * it on.
     */
    public String chatId;
    public Activity activity;
    public LifecycleOwner lifecycleOwner;
    /**
     * Overwritten on every successful join, last with AppConfig5.getTime().
     */
    public long lastJoinTime;
    public int chatType; // 成功进入聊天室的次数
    public MessageListener messageListener;
    /**
     * Receives join results only; leaveChatRoom never reports to it.
     */
    public ConnectionCallback callback;

    public ChatConnectionManager2(Activity activity, LifecycleOwner lifecycleOwner, String chatId) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.chatId = StringUtils2.normalize(chatId);
        
        // 添加事件观察者
        observeEvents();
    }

    /**
     * Each observer is bound to lifecycleOwner, so delivery follows that owner's lifecycle;
     * calling this again would register a second set of observers.
     */
    public final void observeEvents() {
        // 监听IM登录完成事件
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class)
            .observe(lifecycleOwner, (Observer<Integer>) status -> {
                // Any other status value is ignored, so only the configured completion status
                // starts a join.
                if (status.intValue() == ChatRoomManager2.loginCompleteStatus) {
                    joinChatRoom();
                }
            });
            
        // 监听接收聊天消息事件
        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class)
            .observe(lifecycleOwner, (Observer<ChatMsgBody>) chatMsgBody -> {
                if (chatMsgBody == null) return;
                
                // 判断是否为当前会话的消息
                if (!TextUtils.isEmpty(chatId) && !chatId.equalsIgnoreCase(chatMsgBody.getSessionId())) {
                    return;
                }
                
                // 判断消息类型是否处理
                if (MsgType.toArray() != null && !MsgType.toArray().contains(chatMsgBody.getMsgType())) {
                    return;
                }
                
                // 回调消息监听器
                if (messageListener != null) {
                    messageListener.onMessage(chatMsgBody);
                }
            });
            
        // 监听重新加入聊天室事件
        LiveEventBus.get("KEY_IMRejoinChatRoomObserver", Boolean.class)
            .observe(lifecycleOwner, (Observer<Boolean>) rejoin -> joinChatRoom());
    }

    /**
     * 加入聊天室
     */
    public void joinChatRoom() {
        // The first join, with chatType 0, requests 50; every later join passes -1.
        int defCount = 50;
        if (chatType != 0) {
            defCount = -1;
        }
        
        Logger3.log("聊天室/enter", "开始进入聊天室/chatId=" + StringUtils2.normalize(chatId) + ", defCount=" + defCount);
        
        ChatRoomManager2.getInstance().joinChatRoom(StringUtils2.normalize(chatId), defCount, new ConnectionCallback() {
            @Override
            public void onFailure(int i) {
                Logger3.log("聊天室/enter", "进入聊天室失败code=" + i);
                
                // For codes -4 and 30001, a null UserInfo is posted on the relogin key before the
                // failure is forwarded.
                if (i == -4 || i == 30001) {
                    // 这些错误码需要重新登录
                    LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).post(null);
                }
                
                // With a null activity, callback never hears of the failure; the same holds for
                // success below.
                if (activity != null) {
                    activity.runOnUiThread(() -> notifyFailure(i));
                }
            }

            @Override
            public void onSuccess() {
                Logger3.log("聊天室/enter", "进入聊天室成功");
                lastJoinTime = new Date().getTime();
                lastJoinTime = AppConfig5.getTime();
                // Counts successful joins, so isGroupChat turns false again after a second
                // success.
                chatType += 1;
                
                if (activity != null) {
                    activity.runOnUiThread(() -> notifySuccess());
                }
            }
            
            private void notifySuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
            
            private void notifyFailure(int i) {
                if (callback != null) {
                    callback.onFailure(i);
                }
            }
        });
    }

    /**
     * 是否恰好成功进入过一次聊天室
     */
    public boolean isGroupChat() {
        return chatType == 1;
    }

    /**
     * 离开聊天室
     */
    public void leaveChatRoom() {
        // The leave outcome is only logged; neither callback nor listener is told.
        Logger3.log("聊天室/leave", "开始离开聊天室chatId=" + StringUtils2.normalize(chatId));
        
        ChatRoomManager2.getInstance().quitChatRoom(StringUtils2.normalize(chatId), new ConnectionCallback() {
            @Override
            public void onFailure(int i) {
                Logger3.log("聊天室/leave", "--x--开始离开聊天室失败code=" + i);
            }

            @Override
            public void onSuccess() {
                Logger3.log("聊天室/leave", "--x--离开聊天室成功");
            }
        });
    }

    /**
     * 设置结果回调
     * @param callback 回调接口
     */
    public void setCallback(ConnectionCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置消息监听器
     * @param listener 消息监听器
     */
    public void setMessageListener(MessageListener listener) {
        this.messageListener = listener;
    }

    /**
     * 消息监听器接口
     */
    public interface MessageListener {
        /**
         * 收到消息回调
         * @param chatMsgBody 聊天消息
         */
        void onMessage(ChatMsgBody chatMsgBody);
    }

}
