/*
 * Picks one of three chat backends by chatType, joins or prepares a room with it, and routes
 * listener registration and teardown to whichever backend was chosen. init3 must run first: it
 * sets chatType, chatClient and roomId, which the join, room-id and add*Listener methods all read.
 * While the manager is active, init3 also registers SessionManager as the default state and tab
 * listener. Room ids are strings, and "0" stands for no room; it is returned whenever no client is
 * set. notifyStateChanged and setSelectedTab fan events out synchronously to the registered
 * listeners in insertion order.
 */
package com.app.mobile1;

import android.content.Context;

import com.fennevo.mobile.common.im.ry.RyImClient;
import com.fennevo.mobile.common.im.ry.RyMessageReceive;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomManager {

    /**
     * Last value given to setSelectedTab; every tab listener is told about it as it changes.
     */
    public int selectedTab; // 当前选中的栏目
    public int chatType; // 聊天类型
    /**
     * Starts as "0", the same string the getters return when no room id is available; init3
     * replaces it.
     */
    public String roomId = "0"; // 房间id
    public boolean visible = false; // 是否显示
    /**
     * Gates init3's global-room override, default listener registration and getLiveGlobalRoomId2;
     * no method of this class changes it.
     */
    public boolean active = true; // 是否激活
    /**
     * Null until init3 is called with one of the three known chat types; methods that use it skip
     * their work while it is null.
     */
    public ImClientBase chatClient; // 聊天客户端

    /**
     * Plain ArrayLists with no duplicate check and no synchronization, so a listener added twice
     * is notified twice.
     */
    public List<ChatStateListener> stateListeners; // 聊天状态监听器
    public List<TabChangeListener> tabListeners; // 栏目切换监听器

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    public static volatile ChatRoomManager instance; // 单例模式

    /**
     * Checks for null once without the lock as the fast path and again inside it, so two threads
     * racing on the first call create only one manager.
     */
    public static ChatRoomManager getInstance() {
        if (instance == null) {
            synchronized (ChatRoomManager.class) {
                if (instance == null)
                    instance = new ChatRoomManager();
            }
        }
        return instance;
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomManager() {
        stateListeners = new ArrayList<>();
        tabListeners = new ArrayList<>();
    }

    public ImClientBase getChatClient() {
        return chatClient;
    }

    public int getChatType() {
        return chatType;
    }

    /**
     * Order matters: the client is chosen and initialized first, then roomId may be replaced by
     * the client's global room id, and only then is the backend-specific receiver set up with that
     * final roomId. An unknown chatType leaves chatClient as it was, so later calls act on any
     * client from an earlier init.
     */
    public void init3(int chatType, String roomId, Context context) {
        this.chatType = chatType;
        this.roomId = roomId;

        if (chatType == ImClientBase.RongYunIM) {
            chatClient = RyImClient.getInstance();
            chatClient.init(context);
        } else if (chatType == ImClientBase.NIM) {
            chatClient = NimClient.getInstance();
            chatClient.init(context);
        } else if (chatType == ImClientBase.JUGGLEIM) {
            chatClient = JuggleImClient.getInstance();
            chatClient.init(context);
        }

        // Example: init3(ImClientBase.NIM, "12", ctx) with a provider whose global room id is "34"
        // ends with roomId "34"; if the provider reports "0", the caller's "12" is kept.
        if (isActive() && chatClient != null) {
            RoomIdProvider builder = chatClient.buildGetPushRoomId();
            if (builder != null && !builder.getGlobalRoomId().equals("0")) {
                this.roomId = builder.getGlobalRoomId();
            }
        }

        if (chatType == ImClientBase.JUGGLEIM) {
            ConfigManager.getInstance().init(this.roomId, context);
        } else if (chatType == ImClientBase.RongYunIM) {
            RyMessageReceive.getInstance().init(this.roomId, context);
        } else if (chatType == ImClientBase.NIM) {
            if (chatClient != null) {
                ServiceRegistry.getInstance().onLog(this.roomId);
                // Joins with empty callbacks, so the success or failure of this join is not
                // reported to anyone.
                chatClient.joinChatRoom(String.valueOf(this.roomId), new ConnectionCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFailure(int i) {

                    }
                });
            }
        }
        // Each call while active appends SessionManager again, since addStateListener and
        // addTabListener keep duplicates.
        if (isActive()) {
            registerDefaultListeners();
        }

    }

    public boolean isActive() {
        return this.active;
    }

    /**
     * Passes -1 as the count of past messages; how -1 is treated is left to the client's
     * joinChatRoom.
     */
    public void joinRoom(String roomId, ConnectionCallback connectionCallback) {
        joinRoom(roomId, -1, connectionCallback);
    }

    /** count is the number of past messages to receive on joining. */
    public void joinRoom(String roomId, int count, ConnectionCallback connectionCallback) {
        // With no client the call is dropped and the callback is never invoked; leaveRoom behaves
        // the same way.
        if (chatClient != null) {
            chatClient.joinChatRoom(roomId, count, connectionCallback);
        }
    }

    public void leaveRoom(String roomId, ConnectionCallback connectionCallback) {
        if (chatClient != null) {
            chatClient.leaveChatRoom(roomId, connectionCallback);
        }
    }


    public void addStateListener(ChatStateListener listener) {
        if (listener != null) {
            stateListeners.add(listener);
        }
    }

    public void addTabListener(TabChangeListener listener) {
        if (listener != null) {
            tabListeners.add(listener);
        }
    }

    public final void registerDefaultListeners() {
        addStateListener(SessionManager.getInstance());
        addTabListener(SessionManager.getInstance());
    }

    /**
     * Reads chatType through the singleton, not this instance. Only RongYun registers a receive
     * listener here; JUGGLEIM clears ConfigManager state instead, and NIM does nothing.
     */
    public void registerReceiveListeners() {
        if (getInstance().getChatType() == (ImClientBase.RongYunIM)) {
            RyMessageReceive.getInstance().registerRyReceiveMessageListener();
        } else if (getInstance().getChatType() == ImClientBase.JUGGLEIM) {
            ConfigManager.getInstance().clearAll();
        }
    }

    /**
     * This getter and the other *RoomId2 getters except getLiveGlobalRoomId2 read from the
     * client's room-id provider and fall back to "0" only when there is no client.
     */
    public String getActiveSwitchRoomId2() {
        return chatClient != null ? chatClient.buildGetPushRoomId().getActiveSwitchRoomId() : "0";
    }

    public String getDomainUpdateRoomId2() {
        return chatClient != null ? chatClient.buildGetPushRoomId().getDomainUpdateRoomId() : "0";
    }

    public String getImGraySwitchRoomId2() {
        return chatClient != null ? chatClient.buildGetPushRoomId().getImGraySwitchRoomId() : "0";
    }

    /**
     * Maps sportType to a list room id: 1 football, 2 basketball, 3 baseball, 5 tennis, 6
     * e-sports, 101 CSGO, 102 LOL, 103 KOG, 104 DOTA2. Any other value, e.g. 4, or a missing
     * client or provider, gives "0".
     */
    public String getListRoomId(int sportType) {
        if (chatClient != null) {
            RoomIdProvider buildGetPushRoomId = chatClient.buildGetPushRoomId();
            if (buildGetPushRoomId != null) {
                if (sportType == 1) {
                    return buildGetPushRoomId.getFootballListRoomId();
                } else if (sportType == 2) {
                    return buildGetPushRoomId.getBasketballListRoomId();
                } else if (sportType == 5) {
                    return buildGetPushRoomId.getTennisListRoomId();
                } else if (sportType == 3) {
                    return buildGetPushRoomId.getBaseballListRoomId();
                } else if (sportType == 6) {
                    return buildGetPushRoomId.getESportListRoomId();
                } else if (sportType == 104) {
                    return buildGetPushRoomId.getESportDOTA2ListRoomId();
                } else if (sportType == 102) {
                    return buildGetPushRoomId.getESportLOLListRoomId();
                } else if (sportType == 101) {
                    return buildGetPushRoomId.getESportCSGOListRoomId();
                } else if (sportType == 103) {
                    return buildGetPushRoomId.getESportKOGListRoomId();
                }
            }
        }
        return "0";
    }

    /**
     * Unlike the other getters, this one also returns "0" when the manager is inactive.
     */
    public String getLiveGlobalRoomId2() {
        if (chatClient != null && isActive()) {
            return chatClient.buildGetPushRoomId().getLiveGlobalRoomId();
        } else {
            return "0";
        }
    }

    public String getMemberLevelRoomId2() {
        return chatClient != null ? chatClient.buildGetPushRoomId().getMemberLevelRoomId() : "0";
    }

    /**
     * Each add*Listener method hands the callback to the backend picked by the singleton's
     * chatType. NIM goes to a ServiceRegistry setter, RongYun always goes to
     * RyMessageReceive.registerReceiveMessageListener, and JUGGLEIM goes to a ConfigManager
     * setter. For any other chatType the callback is not stored anywhere, so call these methods
     * after init3.
     */
    public void addStatusListener(StringCallback statusCallback) {
        if (getInstance().getChatType() == ImClientBase.NIM) {
            ServiceRegistry.getInstance().setStateListener(statusCallback);
        } else if (getInstance().getChatType() == ImClientBase.RongYunIM) {
            RyMessageReceive.getInstance().registerReceiveMessageListener(statusCallback);
        } else if (getInstance().getChatType() == ImClientBase.JUGGLEIM) {
            ConfigManager.getInstance().setUploader(statusCallback);
        }
    }


    public void addRecallListener(ChatRoomSwitchListener recallCallback) {
        if (getInstance().getChatType() == ImClientBase.NIM) {
            ServiceRegistry.getInstance().setTrackListener(recallCallback);
        } else if (getInstance().getChatType() == ImClientBase.RongYunIM) {
            RyMessageReceive.getInstance().registerReceiveMessageListener(recallCallback);
        } else if (getInstance().getChatType() == ImClientBase.JUGGLEIM) {
            ConfigManager.getInstance().setCacheStore(recallCallback);
        }
    }

    public void addGroupListener(BackgroundDispatchListener groupCallback) {
        if (getInstance().getChatType() == ImClientBase.NIM) {
            ServiceRegistry.getInstance().setConnectionListener(groupCallback);
        } else if (getInstance().getChatType() == ImClientBase.RongYunIM) {
            RyMessageReceive.getInstance().registerReceiveMessageListener(groupCallback);
        } else if (getInstance().getChatType() == ImClientBase.JUGGLEIM) {
            ConfigManager.getInstance().setRequestHook(groupCallback);
        }
    }

    public void addReadListener(DomainUpdateListener readCallback) {
        if (getInstance().getChatType() == ImClientBase.NIM) {
            ServiceRegistry.getInstance().setErrorListener(readCallback);
        } else if (getInstance().getChatType() == ImClientBase.RongYunIM) {
            RyMessageReceive.getInstance().registerReceiveMessageListener(readCallback);
        } else if (getInstance().getChatType() == ImClientBase.JUGGLEIM) {
            ConfigManager.getInstance().setErrorHandler(readCallback);
        }
    }

    public void addTypingListener(PairCallback2 typingCallback) {
        if (getInstance().getChatType() == ImClientBase.NIM) {
            ServiceRegistry.getInstance().setPlayerListener(typingCallback);
        } else if (getInstance().getChatType() == ImClientBase.RongYunIM) {
            RyMessageReceive.getInstance().registerReceiveMessageListener(typingCallback);
        } else if (getInstance().getChatType() == ImClientBase.JUGGLEIM) {
            ConfigManager.getInstance().setLogger(typingCallback);
        }
    }

    public void addMessageListener(ActiveUserListener messageCallback) {
        if (getInstance().getChatType() == ImClientBase.NIM) {
            ServiceRegistry.getInstance().setEventListener(messageCallback);
        } else if (getInstance().getChatType() == ImClientBase.RongYunIM) {
            RyMessageReceive.getInstance().registerReceiveMessageListener(messageCallback);
        } else if (getInstance().getChatType() == ImClientBase.JUGGLEIM) {
            ConfigManager.getInstance().setReporter(messageCallback);
        }
    }

    /**
     * Stores visible before notifying, so listeners that read the field see the new value. The
     * listeners run on the caller's thread in registration order.
     */
    public void notifyStateChanged(int oldRoomId, int newRoomId, int sportType, boolean visible) {
        this.visible = visible;
        if (stateListeners != null) {
            for (ChatStateListener listener :
                    stateListeners) {
                if (listener != null) {
                    listener.onStateChanged(oldRoomId, newRoomId, sportType, visible);
                }
            }
        }

    }

    /**
     * Stores the tab, then calls onTabChanged on each non-null tab listener in registration order
     * on the caller's thread.
     */
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
        if (stateListeners != null) {
            for (TabChangeListener listener : tabListeners) {
                if (listener != null) {
                    listener.onTabChanged(selectedTab);
                }
            }
        }
    }

    /**
     * Receives notifyStateChanged events; registerDefaultListeners registers SessionManager as
     * one.
     */
    public interface ChatStateListener {
        /**
         * 聊天状态改变
         */
        void onStateChanged(int oldRoomId, int newRoomId, int sportType, boolean visible);
    }

    /**
     * Receives setSelectedTab events; registerDefaultListeners registers SessionManager as one.
     */
    public interface TabChangeListener {
        /**
         * 选中的栏目改变
         */
        void onTabChanged(int newTab);
    }

    /**
     * Tears down what init3 or the add*Listener methods set up on the current backend; it does not
     * clear stateListeners or tabListeners.
     */
    public void removeReceiveListeners() {
        if (getInstance().getChatType() == ImClientBase.NIM) {
            ServiceRegistry.getInstance().release();
        } else if (getInstance().getChatType() == ImClientBase.RongYunIM) {
            RyMessageReceive.getInstance().removeOnRyReceiveMessageListener();
        } else if (getInstance().getChatType() == ImClientBase.JUGGLEIM) {
            ConfigManager.getInstance().onReset();
        }
    }
}
