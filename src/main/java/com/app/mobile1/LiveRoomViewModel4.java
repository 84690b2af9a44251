/*
 * Backs a live-room screen. Most load methods ask liveRepo or bannerRepo for data, and the
 * onSuccess and onFailed handlers of a ResultCallback5 created with this view model decide what to
 * post into the MutableLiveData fields the page observes. Some loads post only on success. Others
 * also post an empty list or an error Resource on failure, so observers always hear back. Several
 * methods are plain pass-throughs that hand a caller's callback straight to the repository. The
 * user's balance and points live in UserSession, which sendGift and refreshUserInfo update from
 * server results.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fennevo.mobile.baselib.data.Gift;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.data.live.ChatUserInfo;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.GiftPointLive;
import com.fennevo.mobile.baselib.data.live.HornBean;
import com.fennevo.mobile.baselib.data.live.NoticeBean;
import com.fennevo.mobile.baselib.data.live.UserVipInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.VipConfig;
import com.fennevo.mobile.baselib.data.match.BarrageList;
import com.fennevo.mobile.baselib.data.match.ChatTxtColor;
import com.fennevo.mobile.baselib.data.match.LivePackData;
import com.fennevo.mobile.baselib.entity.GiftType;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.data.ChatRoomIdentity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveRoomViewModel4 extends BaseViewModel {
    public LiveApiRepository liveRepo = new LiveApiRepository();
    public ImHttpApi commonRepo = new ImHttpApi();
    public NewsApi2 bannerRepo = new NewsApi2();
    public MutableLiveData<List<LivePackData>> packsState = new MutableLiveData<>();
    public MutableLiveData<List<Gift>> giftsState = new MutableLiveData<>();
    public MutableLiveData<Resource<GiftPointLive>> giftPointState = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userInfoState = new MutableLiveData<>();
    public MutableLiveData<String> toastState = new MutableLiveData<>();
    public MutableLiveData<ChatUserInfo> chatUserState = new MutableLiveData<>();
    public MutableLiveData<UserVipInfo> vipInfoState = new MutableLiveData<>();
    public MutableLiveData<ChatTxtColor> chatColorState = new MutableLiveData<>();
    public MutableLiveData<List<LivePackData>> propsState = new MutableLiveData<>();
    public MutableLiveData<List<HornBean>> hornsState = new MutableLiveData<>();
    public MutableLiveData<Integer> identityState = new MutableLiveData<>();
    public MutableLiveData<Resource<ChatMsgBody>> chatMsgState = new MutableLiveData<>();
    public MutableLiveData<Resource<NoticeBean>> noticeState = new MutableLiveData<>();
    public StatefulLiveData<CommonBannerInfo> bannerState = new StatefulLiveData<>();
    /**
     * Set by loadChatTextColor, loadBarrageProps and loadHornList in turn. Each flag is true after
     * a success with non-null data and false after a failure, and a success with null data leaves
     * it as it was.
     */
    public boolean colorLoaded = false;
    public boolean propsLoaded = false;
    public boolean hornsLoaded = false;
    public final ChatMessageSender barrageSender = new ChatMessageSender();

    /**
     * Called from the lambda given to barrageSender. LiveData.setValue must run on the main
     * thread, so that result has to be delivered there.
     */
    private void postChatMsgResult(Resource<ChatMsgBody> liveDataResult) {
        this.chatMsgState.setValue(liveDataResult);
    }

    /**
     * Changes nothing unless both the server copy and the stored session user exist. Only the
     * integral amount and the balance are copied; the balance is scaled by 100 and stored as the
     * text of a double. For example, a fresh balance read as 1.5 becomes 150.0 and is saved as
     * "150.0". The updated session user is then published to userInfoState.
     */
    private void refreshLocalUser(UserInfo freshInfo) throws Exception {
        UserInfo cached;
        if (freshInfo != null && (cached = UserSession.getUserInfo()) != null) {
            cached.setIntegralAmount(freshInfo.getIntegralAmount());
            cached.setBalance("" + (NumberUtils.toDouble(freshInfo.getBalance()) * ((double) 100)));
            UserSession.setUserInfo(cached);
            this.userInfoState.setValue(cached);
        }
    }

    /**
     * Used as the error handler in refreshUserInfo. A failed refresh is dropped: the session user
     * and userInfoState keep their old values.
     */
    public static void ignoreError(ApiError2 ignored) throws Exception {
    }

    public void sendChatMessage(ChatMsgBody body, String roomId, String anchorId) {
        sendChatMessageTo(body, "LIVE_CHAT_ROOM", null, roomId, anchorId);
    }

    /**
     * A null body sends nothing and leaves chatMsgState unchanged. Otherwise the sender's result,
     * success or error, is posted through postChatMsgResult.
     */
    public void sendChatMessageTo(ChatMsgBody body, String pathUrl, String tag, String roomId, String anchorId) {
        if (body != null) {
            this.barrageSender.sendMessage(body, 2, pathUrl, roomId, anchorId, this, result -> postChatMsgResult(result));
        }
    }

    /**
     * Returns false for an empty string, a logged-out session, or a user without a uid. The
     * substring test is only a cheap pre-filter; membership is decided by parsing the JSON as a
     * list of strings and matching exactly. For example, with listJson ["12","345"] and uid 34,
     * contains finds "34" inside "345", but the parsed list has no "34", so the result is false. A
     * parse failure, or any other exception, prints the stack trace and yields false.
     */
    public boolean isUserInList(String listJson) {
        if (TextUtils.isEmpty(listJson) || !UserSession.isLogin()) {
            return false;
        }
        UserInfo user = UserSession.getUserInfo();
        if (user == null || user.getUid() == null) {
            return false;
        }
        String userId = user.getUid() + "";
        if (!listJson.contains(userId)) {
            return false;
        }
        try {
            List<String> vals = (List) new Gson().fromJson(listJson, new TypeToken<List<String>>() {
            }.getType());
            if (vals.contains(userId)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final String fillUserIdTemplate(String urlTemplate, String paramName, Long uid) {
        // Replaces every "{paramName}" placeholder with the id. For example, ".../{userId}" with
        // uid 42 gives ".../42". Because String.valueOf is given a Long object, a null uid is
        // written as the text "null".
        return urlTemplate.replace("{" + paramName + "}", String.valueOf(uid));
    }

    public LiveRoomViewModel4(@NonNull Application application) {
        super(application);
    }

    /**
     * Every outcome posts a list to propsState: the server's props, or an empty list when the data
     * or its props are null or the request fails. propsLoaded becomes true whenever the data is
     * non-null, even if its props are null.
     */
    public void loadBarrageProps() {
        this.liveRepo.fetchNobilityColors(new ResultCallback5<BarrageList>(this) {
            @Override
            public void onSuccess(BarrageList data) {
                if (data != null) {
                    LiveRoomViewModel4.this.propsLoaded = true;
                    List<LivePackData> props = data.getProps();
                    if (props != null) {
                        LiveRoomViewModel4.this.propsState.setValue(props);
                        return;
                    } else {
                        LiveRoomViewModel4.this.propsState.setValue(new ArrayList());
                        return;
                    }
                }
                LiveRoomViewModel4.this.propsState.setValue(new ArrayList());
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                LiveRoomViewModel4.this.propsLoaded = false;
                LiveRoomViewModel4.this.propsState.setValue(new ArrayList());
            }
        });
    }

    /**
     * Passes the three strings unchanged to the repository's cancelPackage. The caller's callback
     * gets the result directly, and no LiveData of this view model changes.
     */
    public void loadRoomDetail(String roomType, String anchorId, String userId, DataCallback<String> callback) {
        this.liveRepo.cancelPackage(roomType, anchorId, userId, callback);
    }

    /**
     * colorLoaded turns true for any non-null data, but chatColorState is posted only when the
     * color list has entries. With an empty list, observers keep their previous value. A failure
     * clears the flag and posts nothing.
     */
    public void loadChatTextColor() {
        this.liveRepo.fetchChatColors(new ResultCallback5<ChatTxtColor>(this) {
            @Override
            public void onSuccess(ChatTxtColor data) {
                if (data != null) {
                    List<ChatTxtColor.ColorList> colorList = data.getList();
                    LiveRoomViewModel4.this.colorLoaded = true;
                    if (colorList != null && !colorList.isEmpty()) {
                        LiveRoomViewModel4.this.chatColorState.setValue(data);
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                LiveRoomViewModel4.this.colorLoaded = false;
            }
        });
    }

    public void loadBanners() {
        // Only the first banner of the response is used. A null list, an empty list or a null
        // first entry posts nothing, and failures are ignored, so bannerState keeps any earlier
        // banner.
        this.bannerRepo.fetchBanners(8, new ResultCallback5<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> list) {
                CommonBannerInfo banner;
                if (list != null && !list.isEmpty() && (banner = list.get(0)) != null) {
                    LiveRoomViewModel4.this.bannerState.setItem(banner);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
            }
        });
    }

    public void loadGiftList() {
        // The cached list is published first so the page can draw at once, and the network result
        // then replaces it. Observers can therefore receive two values. An empty cache is not
        // posted, and a null response or a failure leaves the cached value in place.
        List<Gift> cached = this.liveRepo.getCachedGiftList();
        if (cached != null && cached.size() > 0) {
            this.giftsState.setValue(cached);
        }
        this.liveRepo.fetchGiftListCallback(new ResultCallback5<List<Gift>>(this) {
            @Override
            public void onSuccess(List<Gift> data) {
                if (data != null) {
                    LiveRoomViewModel4.this.giftsState.setValue(data);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
            }
        });
    }

    public void loadHornList() {
        // Unlike loadBarrageProps, a failure here posts nothing to hornsState. It only clears
        // hornsLoaded, so any earlier list stays visible.
        this.liveRepo.fetchHornList(new ResultCallback5<List<HornBean>>(this) {
            @Override
            public void onSuccess(List<HornBean> data) {
                if (data != null) {
                    LiveRoomViewModel4.this.hornsState.setValue(data);
                    LiveRoomViewModel4.this.hornsLoaded = true;
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                LiveRoomViewModel4.this.hornsLoaded = false;
            }
        });
    }

    public void loadNotice() {
        // A success without a non-empty value is turned into a failure through this callback's own
        // onFailed(-1, ""). Observers of noticeState therefore always get a Resource, holding
        // either the notice or an error code and message.
        this.liveRepo.fetchNotice(new ResultCallback5<NoticeBean>(this) {
            @Override
            public void onSuccess(NoticeBean data) {
                if (data != null && !TextUtils.isEmpty(data.getValue())) {
                    data.getValue();
                    Resource<NoticeBean> result = new Resource<>();
                    result.setData(data);
                    LiveRoomViewModel4.this.noticeState.setValue(result);
                    return;
                }
                onFailed(-1, "");
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Resource<NoticeBean> result = new Resource<>();
                result.setError(errorCode, errorMessage);
                LiveRoomViewModel4.this.noticeState.setValue(result);
            }
        });
    }

    /**
     * Returns the first non-null pack whose article type is 3 and whose user status is 1, or null
     * for a null or empty list or when no pack matches. Order matters: with several matches, only
     * the earliest is returned.
     */
    public LivePackData findActivePack(List<LivePackData> packageList) {
        if (packageList != null && !packageList.isEmpty()) {
            for (LivePackData pack : packageList) {
                if (pack != null && 3 == pack.getArticleType() && 1 == pack.getUserStatus()) {
                    return pack;
                }
            }
        }
        return null;
    }

    public void loadLivePacks() {
        // Posts only non-null results; a failure leaves packsState unchanged. The URL is the live
        // base URL plus the package-list path, sent with no parameters.
        this.liveRepo.getRequestList(ApiHelper.getLiveBaseUrl() + LiveApiRepository.packageListUrl, null, LivePackData.class, new ResultCallback5<List<LivePackData>>(this) {
            @Override
            public void onSuccess(List<LivePackData> data) {
                if (data != null) {
                    LiveRoomViewModel4.this.packsState.setValue(data);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
            }
        });
    }

    /**
     * A stored id of 0 is reported as null. fillUserIdTemplate then writes "null" into the URL.
     */
    public final Long currentUserId() {
        Long uid = UserSession.getUserId();
        if (uid.longValue() == 0) {
            return null;
        }
        return uid;
    }

    public void loadChatIdentity(String roomId, String anchorId) {
        // Roles are checked in a fixed order, and the first exact "true" string wins: admin gives
        // 2, anchor gives 3, room manager gives 1, anything else gives 0. For example, isAdmin
        // "false", isAnchor "true" and isRoomManager "true" give 3. A null body or a failure gives
        // 0, so identityState always receives a value.
        this.liveRepo.fetchRoomRights(roomId, anchorId, new ResultCallback5<ChatRoomIdentity>(this) {
            @Override
            public void onSuccess(ChatRoomIdentity data) {
                int identity = 0;
                if (data != null) {
                    if ("true".equals(data.getIsAdmin())) {
                        identity = 2;
                    } else if ("true".equals(data.getIsAnchor())) {
                        identity = 3;
                    } else if ("true".equals(data.getIsRoomManager())) {
                        identity = 1;
                    }
                }
                LiveRoomViewModel4.this.identityState.setValue(identity);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                LiveRoomViewModel4.this.identityState.setValue(0);
            }
        });
    }

    /**
     * Passes the three strings unchanged to usePackage, with the caller's callback.
     */
    public void requestRoomAction(String roomType, String anchorId, String userId, DataCallback<String> callback) {
        this.liveRepo.usePackage(roomType, anchorId, userId, callback);
    }

    public void loadVipConfig() {
        this.liveRepo.fetchVipConfig(new ResultCallback5<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig data) {
                // A null body and a failed request both leave vipInfoState untouched.
                if (data != null) {
                    UserVipInfo vipInfo = data.getNobility();
                    if (vipInfo != null) {
                        LiveRoomViewModel4.this.vipInfoState.setValue(vipInfo);
                    }
                    LiveRoomViewModel4.this.vipInfoState.setValue(null);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
            }
        });
    }

    public void sendGift(int count, String roomId, String roomType, String anchorId, String itemId, int giftType) {
        // count and giftType are sent as decimal strings.
        this.liveRepo.sendLiveGift(anchorId, roomId, roomType, itemId, "" + giftType, "" + count, new ResultCallback5<GiftPointLive>(this) {
            @Override
            public void onSuccess(GiftPointLive data) {
                if (data != null) {
                    // A negative parse result, such as the -1L given as the second argument, skips
                    // the session update. For type_qiupiao the amount is cast to int, so values
                    // above Integer.MAX_VALUE wrap. For type_qiuzuan it is saved as whole-number
                    // text, e.g. "120". Any other gift type saves the user back unchanged.
                    long leftAmount = NumberUtils.toLong(data.getLeftAmount(), -1L);
                    UserInfo user = UserSession.getUserInfo();
                    if (user != null && leftAmount >= 0) {
                        if (giftType == GiftType.type_qiupiao) {
                            user.setIntegralAmount((int) leftAmount);
                        } else if (giftType == GiftType.type_qiuzuan) {
                            user.setBalance("" + leftAmount);
                        }
                        UserSession.setUserInfo(user);
                    }
                    Resource<GiftPointLive> result = new Resource<>();
                    result.setData(data);
                    // The gift type is attached as the tag so observers can tell which balance the
                    // result concerns. It is set on both the success and the error Resource.
                    result.setTag(giftType);
                    LiveRoomViewModel4.this.giftPointState.setValue(result);
                    return;
                }
                // A null body takes the error path with code -1 and an empty message, which
                // onFailed then replaces with its fixed network-error text.
                onFailed(-1, "");
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                Resource<GiftPointLive> result = new Resource<>();
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = "网络异常,请稍后再试！";
                }
                result.setError(errorCode, errorMessage);
                result.setTag(giftType);
                LiveRoomViewModel4.this.giftPointState.setValue(result);
            }
        });
    }

    /**
     * Both the pack-use and pack-cancel calls wrap the page's callback with forward, so the
     * request is tied to this view model's ResultCallback5.
     */
    public void usePackItem(String articleId, String anchorId, String chatId, ApiCallback<String> callback) {
        this.liveRepo.usePackage(articleId, anchorId, chatId, forward(callback));
    }

    public void cancelPackItem(String articleId, String anchorId, String chatId, ApiCallback<String> callback) {
        this.liveRepo.cancelPackage(articleId, anchorId, chatId, forward(callback));
    }

    /** Hands a result bound to this view model on to a callback of the page. */
    public final ResultCallback5<String> forward(ApiCallback<String> callback) {
        // The callback is invoked without a null check on both paths, so callers must pass a
        // non-null callback.
        return new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                callback.onFailed(errorCode, errorMessage);
            }
        };
    }

    public void sendHorn(String userId, String anchorId, String content, String imageUrl, String extra, String packageId, DataCallback<List<HornBean>> callback) {
        this.liveRepo.useHorn(userId, anchorId, content, imageUrl, extra, packageId, callback);
    }

    public void sendBarrage(String userId, String anchorId, String chatId, String content) {
        // Builds the four form fields of the barrage-create request. A success is ignored, and a
        // failure posts the server's message, which may be null or empty, to toastState for the
        // page to show.
        Map<String, String> params = new HashMap<>();
        params.put("barrageContent", content);
        params.put("chatId", chatId);
        params.put("createUserId", userId);
        params.put("anchorId", anchorId);
        this.liveRepo.requestGeneric(ApiHelper.getLiveBaseUrl() + LiveApiRepository.barrageCreateUrl, params, String.class, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                LiveRoomViewModel4.this.toastState.setValue(errorMessage);
            }
        });
    }

    /**
     * The repository's sendBarrage takes content first, then roomType, anchorId and userId, so the
     * arguments are reordered here.
     */
    public void submitRoomAction(String roomType, String anchorId, String userId, String content, String imageUrl, String extra, DataCallback<String> callback) {
        this.liveRepo.sendBarrage(content, roomType, anchorId, userId, imageUrl, extra, callback);
    }

    public void refreshUserInfo() {
        UserInfo stored = UserSession.getUserInfo();
        // Runs only while a session user is stored. The user-info URL is filled with
        // currentUserId(). A result goes to refreshLocalUser and an error goes to ignoreError.
        if (stored != null) {
            this.liveRepo.getApi(RequestBuilder.get(fillUserIdTemplate(LiveApiRepository.userInfoUrl, "userId", currentUserId()))).asClass(UserInfo.class).to(HeaderUtils.bindTo(this)).subscribe(info -> refreshLocalUser(info), (ApiErrorHandler) error -> ignoreError(error));
        }
    }
}
