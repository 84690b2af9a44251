package com.fennevo.mobile.common.im.ry;

import android.content.Context;

import com.app.mobile1.ChatMessageListener;
import com.app.mobile1.ChatRoomStatusCallback;
import com.app.mobile1.ConnectionCallback;
import com.app.mobile1.EventCallback2;
import com.app.mobile1.GsonUtil2;
import com.app.mobile1.ImClientBase;
import com.app.mobile1.PositionListener;
import com.app.mobile1.ProgressCallback;
import com.app.mobile1.PushRoomIdProvider;
import com.app.mobile1.RoomIdProvider;
import com.app.mobile1.TrackingHelper;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the RongCloud IM client (the RongCloud SDK is not available): a login connects at
 * once and is reported to the caller and to the login callback set beforehand; joined rooms are
 * kept, and a text message sent to a joined room comes back, as the room's message, to the chat
 * listener that TrackingHelper holds. Nothing leaves this process.
 */
public class RyImClient extends ImClientBase {

    /** RongCloud's code for a call that needs a connection or a joined room. */
    public static final int NOT_CONNECTED = 30001;

    public static volatile RyImClient instance;
    public boolean connected = false;
    public ProgressCallback loginCallback;
    public final Set<String> joinedRooms = new CopyOnWriteArraySet<>();

    public static RyImClient getInstance() {
        if (instance == null) {
            synchronized (RyImClient.class) {
                if (instance == null) {
                    instance = new RyImClient();
                }
            }
        }
        return instance;
    }

    @Override
    public String getIMName() {
        return "RongYun_IM";
    }

    @Override
    public int getType() {
        return RongYunIM;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void setLoginCallback(ProgressCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public void login(String accessToken, String uid, ProgressCallback callback) {
        connected = true;
        if (callback != null) {
            callback.onSuccess(uid, accessToken);
        }
        if (loginCallback != null && loginCallback != callback) {
            loginCallback.onSuccess(uid, accessToken);
        }
    }

    @Override
    public void logout() {
        connected = false;
        joinedRooms.clear();
    }

    /** A room is joined only while connected; otherwise the callback hears NOT_CONNECTED. */
    @Override
    public void joinChatRoom(String chatRoomId, int level, ConnectionCallback callback) {
        if (!connected) {
            callback.onFailure(NOT_CONNECTED);
            return;
        }
        joinedRooms.add(chatRoomId);
        callback.onSuccess();
    }

    @Override
    public void joinChatRoom(String chatRoomId, ConnectionCallback callback) {
        joinChatRoom(chatRoomId, -1, callback);
    }

    /** A match detail leaves its room with no callback. */
    @Override
    public void leaveChatRoom(String chatRoomId, ConnectionCallback callback) {
        joinedRooms.remove(chatRoomId);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void observeChatRoomOnlineStatus(String chatRoomId, ChatRoomStatusCallback callback) {
    }

    @Override
    public void unObserveChatRoomOnlineStatus() {
    }

    /**
     * content is the app's chat message as JSON; the room's id becomes its session. State 0 is sent,
     * NOT_CONNECTED a room not joined.
     */
    @Override
    public void sendChatRoomTextMessage(String chatRoomId, String content, EventCallback2 callback) {
        if (!joinedRooms.contains(chatRoomId)) {
            callback.onStateChanged(NOT_CONNECTED);
            return;
        }
        ChatMsgBody message = GsonUtil2.jsonToObject(content, ChatMsgBody.class);
        message.setSessionId(chatRoomId);
        ChatMessageListener listener = TrackingHelper.getInstance().chatMessageListener;
        if (listener != null) {
            listener.onChatMessage(message);
        }
        callback.onStateChanged(0);
    }

    @Override
    public RoomIdProvider buildGetPushRoomId() {
        return new PushRoomIdProvider();
    }

    @Override
    public void observeUserOnlineStatus(PositionListener listener) {
    }

    @Override
    public void unObserveUserOnlineStatus() {
    }
}
