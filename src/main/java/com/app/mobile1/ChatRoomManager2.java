package com.app.mobile1;

import android.app.Application;

import com.fennevo.mobile.common.im.ry.RyImClient;

/**
 * Holds the IM client that the app's configuration names (RongYun, NIM, else JuggleIM) and joins
 * and leaves chat rooms through it.
 */
public class ChatRoomManager2 {
    // The status that "KEY_IMLoginCompleteObserver" carries once the IM login has succeeded.
    public static final int loginCompleteStatus = 0;

    private static volatile ChatRoomManager2 instance;

    public ImClientBase imClient;

    public static ChatRoomManager2 getInstance() {
        if (instance == null) {
            synchronized (ChatRoomManager2.class) {
                if (instance == null) {
                    instance = new ChatRoomManager2();
                }
            }
        }
        return instance;
    }

    public void init(String appKey, Application application) {
        int type = ImSdkConfig.getImType();
        if (type == ImClientBase.RongYunIM) {
            imClient = RyImClient.getInstance();
        } else if (type == ImClientBase.NIM) {
            imClient = NimClient.getInstance();
        } else {
            imClient = JuggleImClient.getInstance();
        }
        imClient.init(application);
    }

    public ImClientBase getImClient() {
        return imClient;
    }

    public int getClientType() {
        return imClient == null ? -1 : imClient.getType();
    }

    public void joinChatRoom(String roomId, int maxCount, ConnectionCallback listener) {
        if (imClient != null) {
            imClient.joinChatRoom(roomId, maxCount, listener);
        }
    }

    public void enterRoom(String roomId, int maxCount, ConnectionCallback listener) {
        joinChatRoom(roomId, maxCount, listener);
    }

    public void quitChatRoom(String roomId, ConnectionCallback listener) {
        if (imClient != null) {
            imClient.leaveChatRoom(roomId, listener);
        }
    }

    public void leaveRoom(String roomId, ConnectionCallback listener) {
        quitChatRoom(roomId, listener);
    }
}
