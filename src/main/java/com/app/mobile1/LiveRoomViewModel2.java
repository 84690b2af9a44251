package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.data.live.ChatUserInfo;
import com.fennevo.mobile.baselib.entity.StringWheel;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.data.ChatRoomIdentity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Chat management in a room: the user's role there (platform admin, anchor, room admin), their
 * own mute state, and the actions a manager takes on another user: mute, kick out, ban device
 * or IP, make room admin, and recall messages.
 */
public class LiveRoomViewModel2 extends BaseViewModel {
    /** Operator types of the room's user operations. */
    public static final String OP_MUTE = "mute";
    public static final String OP_UNMUTE = "unmute";
    public static final String OP_KICK_OUT = "kickOut";
    public static final String OP_BAN_DEVICE = "banDevice";
    public static final String OP_UNBAN_DEVICE = "unbanDevice";
    public static final String OP_BAN_IP = "banIp";
    public static final String OP_UNBAN_IP = "unbanIp";
    public static final String OP_SET_ROOM_ADMIN = "setRoomAdmin";
    public static final String OP_REMOVE_ROOM_ADMIN = "removeRoomAdmin";

    public LiveApiRepository liveRepository = new LiveApiRepository();
    /** The user's own chat state in the room. */
    public MutableLiveData<ChatUserInfo> userInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<String>> toastLiveData = new MutableLiveData<>();
    /** The ids of recalled messages. */
    public MutableLiveData<Resource<List<String>>> listLiveData = new MutableLiveData<>();
    /** The user whom a manager is about to manage. */
    public MutableLiveData<Resource<ChatUserInfo>> adminUserLiveData = new MutableLiveData<>();
    public String anchorUserId;
    /** Null until the role is loaded. */
    public ChatRoomIdentity identity;
    /** Users made room admin here since the room was opened. */
    public final Set<String> roomAdminIds = new HashSet<>();

    public LiveRoomViewModel2(@NonNull Application application) {
        super(application);
    }

    public void initRoom(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public boolean isChatEnabled() {
        return BaseChecker.isEnabled(AppConfig3.menuSwitch("chatManage"));
    }

    public boolean isLoggedIn() {
        return UserSession.isLogin();
    }

    public String getSelfUserId() {
        return String.valueOf(UserSession.getUserId());
    }

    public boolean isRoleLoaded() {
        return identity != null;
    }

    public boolean isPlatformAdmin() {
        return identity != null && "true".equals(identity.getIsAdmin());
    }

    public boolean isAnchor() {
        return (identity != null && "true".equals(identity.getIsAnchor())) || getSelfUserId().equals(anchorUserId);
    }

    public boolean isRoomAdmin() {
        return identity != null && "true".equals(identity.getIsRoomManager());
    }

    public boolean isRoomAdminUser(String userId) {
        return roomAdminIds.contains(userId);
    }

    /** Loads the user's role and their own chat state in the room. */
    public void loadRoomInfo(String roomId) {
        if (!isLoggedIn()) {
            return;
        }
        liveRepository.fetchRoomRights(getSelfUserId(), roomId, new ResultCallback5<ChatRoomIdentity>(this) {
            @Override
            public void onSuccess(ChatRoomIdentity data) {
                identity = data == null ? new ChatRoomIdentity() : data;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        liveRepository.fetchChatUserInfo(getSelfUserId(), roomId, new ResultCallback5<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo data) {
                userInfoLiveData.setValue(data);
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /** Loads the sender of a message for a manager, with the message's content and levels. */
    public void showUserOptions(String content, String userId, String roomId, String nobleLevel, String wealthImgUrl) {
        liveRepository.fetchChatUserInfo(userId, roomId, new ResultCallback5<ChatUserInfo>(this) {
            @Override
            public void onSuccess(ChatUserInfo data) {
                Resource<ChatUserInfo> result = new Resource<>();
                if (data != null) {
                    data.setUserId(userId);
                    data.setContent(content);
                    data.setNobleLevel(nobleLevel);
                    data.setWealthLevelUrl(wealthImgUrl);
                }
                result.setData(data);
                adminUserLiveData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<ChatUserInfo> result = new Resource<>();
                result.setError(code, msg);
                adminUserLiveData.setValue(result);
            }
        });
    }

    /** Recalls one message of a user. */
    public void deleteMessage(String userId, String chatId, String msgUid, String sentTime) {
        recall(userId, chatId, msgUid, 1, sentTime, Arrays.asList(msgUid));
    }

    /** Recalls the user's messages among those shown. */
    public void deleteMessages(String userId, String chatId, List<ChatMsgBody> messages, String sentTime) {
        List<String> msgUids = new ArrayList<>();
        for (ChatMsgBody msg : messages) {
            if (msg != null && userId.equals(msg.getUserId())) {
                msgUids.add(msg.getMsgUid());
            }
        }
        recall(userId, chatId, String.join(",", msgUids), 2, sentTime, msgUids);
    }

    public void recall(String userId, String chatId, String msgIds, int type, String sentTime, List<String> recalled) {
        liveRepository.recallMessage(getSelfUserId(), userId, chatId, msgIds, type, sentTime, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
                Resource<List<String>> result = new Resource<>();
                result.setData(recalled);
                listLiveData.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<String>> result = new Resource<>();
                result.setError(code, msg);
                listLiveData.setValue(result);
            }
        });
    }

    /** Mute lengths in minutes; Integer.MAX_VALUE is for ever. */
    public List<StringWheel> getMuteDurations() {
        List<StringWheel> durations = new ArrayList<>();
        for (int minutes : new int[]{10, 30, 60, 24 * 60, 7 * 24 * 60, Integer.MAX_VALUE}) {
            durations.add(new StringWheel(minutes));
        }
        return durations;
    }

    public void mute(String content, String chatId, String roomId, String userId, String time) {
        liveRepository.operatorChatWithContent(content, chatId, roomId, OP_MUTE, getSelfUserId(), userId, time, operation("禁言成功", null));
    }

    public void unmute(String chatId, String roomId, String userId) {
        operate(chatId, roomId, OP_UNMUTE, userId, "已解除禁言", null);
    }

    public void kickOut(String chatId, String roomId, String nickname, String userId) {
        operate(chatId, roomId, OP_KICK_OUT, userId, "已将" + StringUtils2.orEmpty(nickname) + "踢出直播间", null);
    }

    public void banDevice(String chatId, String roomId, String userId, LiveChatAdminPresenter.AdminActionCallback callback) {
        operate(chatId, roomId, OP_BAN_DEVICE, userId, "已封禁设备", callback);
    }

    public void unbanDevice(String chatId, String roomId, String userId, LiveChatAdminPresenter.AdminActionCallback callback) {
        operate(chatId, roomId, OP_UNBAN_DEVICE, userId, "已解封设备", callback);
    }

    public void banIp(String chatId, String roomId, String userId, LiveChatAdminPresenter.AdminActionCallback callback) {
        operate(chatId, roomId, OP_BAN_IP, userId, "已封禁IP", callback);
    }

    public void unbanIp(String chatId, String roomId, String userId, LiveChatAdminPresenter.AdminActionCallback callback) {
        operate(chatId, roomId, OP_UNBAN_IP, userId, "已解封IP", callback);
    }

    public void setRoomAdmin(String chatId, String roomId, String userId) {
        operate(chatId, roomId, OP_SET_ROOM_ADMIN, userId, "已设为房管", success -> {
            if (success) {
                roomAdminIds.add(userId);
            }
        });
    }

    public void removeRoomAdmin(String chatId, String roomId, String userId) {
        roomAdminIds.remove(userId);
        operate(chatId, roomId, OP_REMOVE_ROOM_ADMIN, userId, "已取消房管", null);
    }

    public void operate(String chatId, String roomId, String operatorType, String userId, String doneText, LiveChatAdminPresenter.AdminActionCallback callback) {
        liveRepository.operatorChat(chatId, roomId, operatorType, getSelfUserId(), userId, "0", operation(doneText, callback));
    }

    /** Toasts the outcome of an operation and hands it to the callback, if any. */
    public ResultCallback5<String> operation(String doneText, LiveChatAdminPresenter.AdminActionCallback callback) {
        return new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
                Resource<String> result = new Resource<>();
                result.setData(doneText);
                toastLiveData.setValue(result);
                if (callback != null) {
                    callback.onResult(true);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<String> result = new Resource<>();
                result.setError(code, msg);
                toastLiveData.setValue(result);
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        };
    }
}
