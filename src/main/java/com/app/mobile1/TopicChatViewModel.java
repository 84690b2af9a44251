/*
 * Backs a live chat room screen. Each load method calls a repository with a callback that writes
 * the outcome into one of the LiveData fields for the screen to observe. Sending forwards a
 * message body to a ChatMessageSender, whose result is placed in chatMsgEvent. A separate helper
 * checks whether the logged-in user's uid appears in a JSON list of ids. The color request also
 * records in colorLoaded whether it returned a model.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.HornBean;
import com.fennevo.mobile.baselib.data.live.NoticeBean;
import com.fennevo.mobile.baselib.data.live.UserVipInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.VipConfig;
import com.fennevo.mobile.baselib.data.match.ChatTxtColor;
import com.fennevo.mobile.baselib.data.match.LivePackData;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.data.ChatRoomIdentity;

import java.lang.reflect.Type;
import java.util.List;

public class TopicChatViewModel extends LiveActivitiesViewModel {

    public LiveApiRepository chatRepository = new LiveApiRepository();
    public ImHttpApi liveRoomRepository = new ImHttpApi();
    public NewsApi2 bannerRepository = new NewsApi2();

    public ResultLiveData<String> toastEvent = new ResultLiveData<>();
    public MutableLiveData<UserVipInfo> nobilityInfo = new MutableLiveData<>();
    public MutableLiveData<ChatTxtColor> chatTxtColor = new MutableLiveData<>();
    public MutableLiveData<List<LivePackData>> packList = new MutableLiveData<>();
    public MutableLiveData<List<HornBean>> hornList = new MutableLiveData<>();
    public MutableLiveData<Integer> chatRoomRole = new MutableLiveData<>();
    public MutableLiveData<Resource<ChatMsgBody>> chatMsgEvent = new MutableLiveData<>();
    public MutableLiveData<Resource<NoticeBean>> noticeEvent = new MutableLiveData<>();
    public ResultLiveData<CommonBannerInfo> bannerInfo = new ResultLiveData<>();

    /**
     * Becomes true once the color request returns any model, even one with an empty color list,
     * and false when the request fails.
     */
    public boolean colorLoaded = false;
    public boolean isSending = false;
    public boolean isLoading = false;

    public final ChatMessageSender chatMessageSender = new ChatMessageSender();

    public TopicChatViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Uses setValue, which LiveData accepts only on the main thread.
     */
    private void postChatMsgEvent(final Resource result) {
        chatMsgEvent.setValue(result);
    }

    /**
     * Checks whether the logged-in user's uid is contained in the given JSON list of ids.
     */
    public boolean isCurrentUserInList(String keyword) {
        // Empty input or a logged-out user gives false without any parsing.
        if (TextUtils.isEmpty(keyword) || !UserSession.isLogin()) {
            return false;
        }
        UserInfo info = UserSession.getUserInfo();
        if (info == null || info.getUid() == null) {
            return false;
        }
        // The uid is turned into a string so it can match the string entries of the parsed list.
        String currentUid = info.getUid() + "";
        // The substring test is a quick filter, and the parsed list then demands an exact element
        // match: uid 12 passes the filter for ["123"] but is rejected by contains.
        if (keyword.contains(currentUid)) {
            try {
                Type type = new TypeToken<List<String>>() {}.getType();
                List<String> list = new Gson().fromJson(keyword, type);
                if (list.contains(currentUid)) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void loadChatTxtColor() {
        chatRepository.fetchChatColors(new ResultCallback5<ChatTxtColor>(this) {
            @Override
            public void onSuccess(ChatTxtColor model) {
                if (model != null) {
                    List<ChatTxtColor.ColorList> list = model.getList();
                    colorLoaded = true;
                    // Observers get a value only when the list has entries, although an empty list
                    // still sets colorLoaded.
                    if (list != null && !list.isEmpty()) {
                        chatTxtColor.setValue(model);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                colorLoaded = false;
            }
        });
    }

    public void loadBanner() {
        // Only the first banner is published; an empty list, a null first entry or a failure
        // publishes nothing.
        bannerRepository.fetchBanners(8, new ResultCallback5<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> list) {
                if (list != null && !list.isEmpty()) {
                    CommonBannerInfo info = list.get(0);
                    if (info != null) {
                        bannerInfo.setItem(info);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    public void loadRoomRole(String roomId, String token) {
        chatRepository.fetchRoomRights(roomId, token, new ResultCallback5<ChatRoomIdentity>(this) {
            @Override
            public void onSuccess(ChatRoomIdentity data) {
                // 0 = normal user, 1 = room manager, 2 = admin, 3 = anchor
                int role = 0;
                if (data != null) {
                    // Flags are checked in the order admin, anchor, room manager, so a user who is
                    // both admin and anchor gets 2.
                    if ("true".equals(data.getIsAdmin())) {
                        role = 2;
                    } else if ("true".equals(data.getIsAnchor())) {
                        role = 3;
                    } else if ("true".equals(data.getIsRoomManager())) {
                        role = 1;
                    }
                }
                chatRoomRole.setValue(role);
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure the role falls back to 0, so observers get a role whichever way the
                // request ends.
                chatRoomRole.setValue(0);
            }
        });
    }

    public void loadNobilityInfo() {
        chatRepository.fetchVipConfig(new ResultCallback5<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig model) {
                if (model != null) {
                    UserVipInfo info = model.getNobility();
                    if (info != null) {
                        nobilityInfo.setValue(info);
                    }
                    nobilityInfo.setValue(null);
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    public void loadHornList(String roomId, String anchorId, String pageSize, String pageCount, String timeStamp, String token, DataCallback<List<HornBean>> callback) {
        // All paging arguments are passed through unchanged, and the result goes to the caller's
        // callback, not to hornList.
        chatRepository.useHorn(roomId, anchorId, pageSize, pageCount, timeStamp, token, callback);
    }

    public void sendChatMsg(ChatMsgBody chatMsgBody, String userId, String pushUrl) {
        // Uses the fixed scope "LIVE_CHAT_ROOM" with a null token.
        sendChatMsgToRoom(chatMsgBody, "LIVE_CHAT_ROOM", null, userId, pushUrl);
    }

    public void sendChatMsgToRoom(ChatMsgBody chatMsgBody, String scope, String token, String userId, String pushUrl) {
        // A null body is dropped, and no event reaches chatMsgEvent.
        if (chatMsgBody != null) {
            // Whatever the sender reports is forwarded unchanged to chatMsgEvent through
            // postChatMsgEvent.
            chatMessageSender.sendMessage(chatMsgBody, 3, scope, userId, pushUrl, this, result -> postChatMsgEvent(result));
        }
    }
}
