package com.fennevo.mobile.common.im.ry;

import android.content.Context;

import com.app.mobile1.ActiveUserListener;
import com.app.mobile1.BackgroundDispatchListener;
import com.app.mobile1.ChatMessageListener;
import com.app.mobile1.ChatRoomSwitchListener;
import com.app.mobile1.DomainUpdateListener;
import com.app.mobile1.GsonUtil2;
import com.app.mobile1.PairCallback2;
import com.app.mobile1.StringCallback;
import com.app.mobile1.TrackingHelper;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

/**
 * The RongCloud message receiver: it keeps the room and the listeners that the chat room
 * registers, as the Juggle receiver does, and hands each room message that the IM client
 * receives to the listener its kind names, with the room as the session.
 */
public class RyMessageReceive {

    /** The kinds of room message: a room's chat, and one kind for each listener of the push service. */
    public static final String CHAT = "chat";
    public static final String MATCH = "match";
    public static final String ANCHOR = "anchor";
    public static final String MEMBER = "member";
    public static final String DOMAIN = "domain";
    public static final String ROOM_SWITCH = "roomSwitch";
    public static final String ACTIVE_USER = "activeUser";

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

    /** Starts receiving the IM client's room messages. */
    public void registerRyReceiveMessageListener() {
        RyImClient.getInstance().receiver = this;
    }

    /**
     * A room's chat goes to the chat listener that TrackingHelper holds, as the app's chat message;
     * a match push goes to the group listener with its kind as the message class.
     */
    public void onMessage(String roomId, String kind, String content) {
        ChatMessageListener chat = TrackingHelper.getInstance().chatMessageListener;
        if (CHAT.equals(kind) && chat != null) {
            ChatMsgBody message = GsonUtil2.jsonToObject(content, ChatMsgBody.class);
            message.setSessionId(roomId);
            chat.onChatMessage(message);
        } else if (MATCH.equals(kind) && groupListener != null) {
            groupListener.onMessage(roomId, kind, content);
        } else if (ANCHOR.equals(kind) && typingListener != null) {
            typingListener.accept(roomId, content);
        } else if (MEMBER.equals(kind) && statusListener != null) {
            statusListener.onMessage(roomId, content);
        } else if (DOMAIN.equals(kind) && readListener != null) {
            readListener.onMessage(roomId, content);
        } else if (ROOM_SWITCH.equals(kind) && recallListener != null) {
            recallListener.onChatRoomSwitch(roomId, content);
        } else if (ACTIVE_USER.equals(kind) && messageListener != null) {
            messageListener.onMessage(roomId, content);
        }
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
