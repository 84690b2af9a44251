/*
 * Joins one chat room through ChatRoomManager and hands its messages to a listener. The
 * constructor subscribes, bound to lifecycleOwner, to three LiveEventBus keys: a successful IM
 * login or a rejoin request calls enterRoom, and incoming messages are filtered by session id and
 * type before reaching messageListener. enterRoom resets enterCount and posts join results to the
 * main thread, where they reach enterCallback only while the fragment's activity is alive.
 * isInRoom and isFirstEntry read enterCount, so they reflect only the latest join.
 */
package com.app.mobile1;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.entity.MsgType;

import java.util.Date;

public class ChatRoomPresenter {

    /**
     * Receives only messages that passed the session and type filters in observeEvents.
     */
    public interface MessageListener {

        void onMessage(ChatMsgBody msgBody);
    }

    public LiveChatFragment fragment;
    public LifecycleOwner lifecycleOwner;
    public String chatId;
    /**
     * Zeroed by each enterRoom call and incremented on each join success, so it counts successes
     * since the last join attempt.
     */
    public int enterCount;
    public ConnectionCallback enterCallback;
    public MessageListener messageListener;
    /**
     * Set on each join success to the server time from AppConfig5; stays 0 until the first
     * success.
     */
    public long joinTime;

    public ChatRoomPresenter(LiveChatFragment fragment, LifecycleOwner lifecycleOwner, String chatId) {
        this.lifecycleOwner = lifecycleOwner;
        this.fragment = fragment;
        this.chatId = StringUtils.nullToEmpty(chatId);
        // The listener and callback fields are read when events arrive, so their setters may be
        // called after construction.
        observeEvents();
    }

    public final void observeEvents() {
        LiveEventBus.get("KEY_IMLoginCompleteObserver", Integer.class).observe(lifecycleOwner, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the LOGIN_SUCCESS value triggers a join; other login states are ignored.
                if (integer == ImClientBase.LOGIN_SUCCESS) {
                    enterRoom();
                }
            }
        });

        LiveEventBus.get("KEY_IMReceiveChatMessageObserver", ChatMsgBody.class).observe(lifecycleOwner, new Observer<ChatMsgBody>() {
            @Override
            public void onChanged(ChatMsgBody msgBody) {
                if (msgBody == null) {
                    return;
                }
                // An empty chatId turns the session filter off, letting every session through;
                // otherwise the session id must match ignoring case.
                if (!TextUtils.isEmpty(chatId) && !chatId.equalsIgnoreCase(msgBody.getSessionId())) {
                    return;
                }
                // When MsgType.toArray() returns null the type filter is skipped; otherwise only
                // the listed types pass.
                if (MsgType.toArray() != null && !MsgType.toArray().contains(msgBody.getMsgType())) {
                    return;
                }
                if (messageListener != null) {
                    messageListener.onMessage(msgBody);
                }
            }
        });

        LiveEventBus.get("KEY_IMRejoinChatRoomObserver", Boolean.class).observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any posted value, true or false, triggers a rejoin.
                enterRoom();
            }
        });
    }

    public void enterRoom() {
        // Zeroing first makes isInRoom false from the start of a new join until it succeeds.
        enterCount = 0;
        Logger3.info("聊天室/enter", "开始进入聊天室/chatId=" + StringUtils.nullToEmpty(chatId) + "defCount=50");
        ChatRoomManager.getInstance().joinRoom(StringUtils.nullToEmpty(chatId), 50, new ConnectionCallback() {
            @Override
            public void onSuccess() {
                // Results are posted to the main looper, so the counter and callbacks are handled
                // on the UI thread whatever thread the manager reports on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Logger3.info("聊天室/enter", "进入聊天室成功");
                        joinTime = new Date().getTime();
                        joinTime = AppConfig5.getServerTime();
                        enterCount++;
                        // enterCount still increments when the activity is gone; only the callback
                        // is skipped.
                        if (fragment != null && fragment.getActivity() != null && (!fragment.getActivity().isDestroyed()) && (!fragment.getActivity().isFinishing()) && enterCallback != null) {
                            enterCallback.onSuccess();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Logger3.info("聊天室/enter", "进入聊天室失败code=" + code);

                        // These two codes post a null UserInfo to the relogin key before the
                        // activity check, so the relogin request goes out even if the screen is
                        // closing.
                        if (code == -4 || code == 30001) {
                            LiveEventBus.get("KEY_RONGYUN_RELOGIN", UserInfo.class).post(null);
                        }

                        if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isDestroyed() || fragment.getActivity().isFinishing()) {
                            return;
                        }
                        if (enterCallback != null) {
                            enterCallback.onFailure(code);
                        }
                    }
                });
            }
        });
    }

    public boolean isInRoom() {
        return enterCount > 0;
    }

    /**
     * True only after exactly one success since the last enterRoom; a second success makes the
     * count 2 and this false.
     */
    public boolean isFirstEntry() {
        return enterCount == 1;
    }

    public void leaveRoom() {
        Logger3.info("聊天室/leave", "开始离开聊天室chatId=" + StringUtils.nullToEmpty(chatId));
        // Leave results are only logged; enterCount is left as is, so isInRoom keeps its last
        // value.
        ChatRoomManager.getInstance().leaveRoom(StringUtils.nullToEmpty(chatId), new ConnectionCallback() {
            @Override
            public void onSuccess() {
                Logger3.info("聊天室/leave", "离开聊天室成功");
            }

            @Override
            public void onFailure(int code) {
                Logger3.info("聊天室/leave", "开始离开聊天室失败code=" + code);
            }
        });
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void setEnterCallback(ConnectionCallback callback) {
        this.enterCallback = callback;
    }
}
