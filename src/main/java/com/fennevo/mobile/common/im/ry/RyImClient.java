package com.fennevo.mobile.common.im.ry;

import android.content.Context;

import com.app.mobile1.ApiHelper;
import com.app.mobile1.ChatRoomStatusCallback;
import com.app.mobile1.ConnectionCallback;
import com.app.mobile1.EventCallback2;
import com.app.mobile1.ImClientBase;
import com.app.mobile1.PositionListener;
import com.app.mobile1.ProgressCallback;
import com.app.mobile1.PushRoomIdProvider;
import com.app.mobile1.RoomIdProvider;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the RongCloud IM client (the RongCloud SDK is not available): the rooms and their
 * messages are the stand-in server's (stubs/server ImRooms), on the API's host. A login opens the
 * connection that the server streams the joined rooms' messages over, one JSON line each
 * ({roomId, kind, content}), and is reported to the caller and to the login callback set
 * beforehand; each message goes on to RyMessageReceive once it is registered as the receiver.
 * Rooms are joined and left and text messages sent on the server, one call at a time in the
 * order asked, their callbacks called from that call's thread.
 */
public class RyImClient extends ImClientBase {

    /** RongCloud's code for a call that needs a connection or a joined room. */
    public static final int NOT_CONNECTED = 30001;

    public static volatile RyImClient instance;
    public volatile boolean connected = false;
    public ProgressCallback loginCallback;
    public final Set<String> joinedRooms = new CopyOnWriteArraySet<>();
    /** Set by RyMessageReceive.registerRyReceiveMessageListener; until then no message is handed on. */
    public volatile RyMessageReceive receiver;
    public final OkHttpClient http = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build();
    public final ExecutorService calls = Executors.newSingleThreadExecutor();
    /** The connection's token and stream; null while logged out. */
    public volatile String token;
    public volatile Call connection;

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

    /** The token is the server's IM token; the connection is opened on a thread of its own. */
    @Override
    public void login(String account, String token, ProgressCallback callback) {
        logout();
        this.token = token;
        Call call = http.newCall(new Request.Builder().url(ApiHelper.getBaseUrl() + "/im/connect?token=" + token).build());
        connection = call;
        new Thread(() -> receive(call, account, token, callback), "RyImClient").start();
    }

    /** Reports the login, then hands on each message of the stream until it ends. */
    public void receive(Call call, String account, String token, ProgressCallback callback) {
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("connect: " + response.code());
            }
            connected = true;
            if (callback != null) {
                callback.onSuccess(token, account);
            }
            if (loginCallback != null && loginCallback != callback) {
                loginCallback.onSuccess(token, account);
            }
            BufferedSource stream = response.body().source();
            for (String line; (line = stream.readUtf8Line()) != null; ) {
                JSONObject message = new JSONObject(line);
                RyMessageReceive receiver = this.receiver;
                if (receiver != null) {
                    receiver.onMessage(message.getString("roomId"), message.getString("kind"), message.getString("content"));
                }
            }
        } catch (IOException | JSONException e) {
            if (connection == call && !connected) {
                if (callback != null) {
                    callback.onProgress(NOT_CONNECTED);
                }
                if (loginCallback != null && loginCallback != callback) {
                    loginCallback.onProgress(NOT_CONNECTED);
                }
            }
        } finally {
            if (connection == call) {
                connected = false;
            }
        }
    }

    @Override
    public void logout() {
        Call call = connection;
        connection = null;
        connected = false;
        joinedRooms.clear();
        if (call != null) {
            call.cancel();
        }
    }

    /** Posts the room call with the connection's token; false when the server refuses it or can't be reached. */
    public boolean post(String path, String roomId, String content) {
        FormBody.Builder form = new FormBody.Builder().add("token", String.valueOf(token)).add("roomId", roomId);
        if (content != null) {
            form.add("content", content);
        }
        try (Response response = http.newCall(new Request.Builder().url(ApiHelper.getBaseUrl() + path).post(form.build()).build()).execute()) {
            return response.isSuccessful() && new JSONObject(response.body().string()).optInt("code") == 200;
        } catch (IOException | JSONException e) {
            return false;
        }
    }

    /** A room is joined only while connected; otherwise the callback hears NOT_CONNECTED. */
    @Override
    public void joinChatRoom(String chatRoomId, int level, ConnectionCallback callback) {
        if (!connected) {
            callback.onFailure(NOT_CONNECTED);
            return;
        }
        calls.execute(() -> {
            if (post("/im/join", chatRoomId, null)) {
                joinedRooms.add(chatRoomId);
                callback.onSuccess();
            } else {
                callback.onFailure(NOT_CONNECTED);
            }
        });
    }

    @Override
    public void joinChatRoom(String chatRoomId, ConnectionCallback callback) {
        joinChatRoom(chatRoomId, -1, callback);
    }

    /** A match detail leaves its room with no callback. The room is left here at once, then on the server. */
    @Override
    public void leaveChatRoom(String chatRoomId, ConnectionCallback callback) {
        joinedRooms.remove(chatRoomId);
        calls.execute(() -> {
            if (connected) {
                post("/im/leave", chatRoomId, null);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void observeChatRoomOnlineStatus(String chatRoomId, ChatRoomStatusCallback callback) {
    }

    @Override
    public void unObserveChatRoomOnlineStatus() {
    }

    /**
     * content is the app's chat message as JSON, published to the room's members, this client
     * too. State 0 is sent, NOT_CONNECTED a room not joined.
     */
    @Override
    public void sendChatRoomTextMessage(String chatRoomId, String content, EventCallback2 callback) {
        if (!joinedRooms.contains(chatRoomId)) {
            callback.onStateChanged(NOT_CONNECTED);
            return;
        }
        calls.execute(() -> callback.onStateChanged(post("/im/send", chatRoomId, content) ? 0 : NOT_CONNECTED));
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
