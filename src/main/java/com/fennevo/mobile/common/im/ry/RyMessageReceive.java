package com.fennevo.mobile.common.im.ry;

import android.content.Context;

import com.app.mobile1.ActiveUserListener;
import com.app.mobile1.BackgroundDispatchListener;
import com.app.mobile1.ChatRoomSwitchListener;
import com.app.mobile1.DomainUpdateListener;
import com.app.mobile1.PairCallback2;
import com.app.mobile1.StringCallback;

/**
 * Stand-in for the RongCloud message receiver (the RongCloud SDK is not available): it keeps the
 * room and the listeners that the chat room registers, as the Juggle receiver does; no message
 * arrives through it.
 */
public class RyMessageReceive {

    public static volatile RyMessageReceive instance;
    public String roomId;
    public Context context;
    public StringCallback statusListener;
    public ChatRoomSwitchListener recallListener;
    public BackgroundDispatchListener groupListener;
    public DomainUpdateListener readListener;
    public PairCallback2 typingListener;
    public ActiveUserListener messageListener;

    public static RyMessageReceive getInstance() {
        if (instance == null) {
            synchronized (RyMessageReceive.class) {
                if (instance == null) {
                    instance = new RyMessageReceive();
                }
            }
        }
        return instance;
    }

    public void init(String roomId, Context context) {
        this.roomId = roomId;
        this.context = context.getApplicationContext();
    }

    public void registerRyReceiveMessageListener() {
    }

    public void registerReceiveMessageListener(StringCallback listener) {
        statusListener = listener;
    }

    public void registerReceiveMessageListener(ChatRoomSwitchListener listener) {
        recallListener = listener;
    }

    public void registerReceiveMessageListener(BackgroundDispatchListener listener) {
        groupListener = listener;
    }

    public void registerReceiveMessageListener(DomainUpdateListener listener) {
        readListener = listener;
    }

    public void registerReceiveMessageListener(PairCallback2 listener) {
        typingListener = listener;
    }

    public void registerReceiveMessageListener(ActiveUserListener listener) {
        messageListener = listener;
    }

    /**
     * 离开聊天室时清除所有监听
     */
    public void removeOnRyReceiveMessageListener() {
        statusListener = null;
        recallListener = null;
        groupListener = null;
        readListener = null;
        typingListener = null;
        messageListener = null;
    }
}
