/*
 * Backs a live room screen. It calls repositories for gifts, packs, room rights, VIP config,
 * wealth and the user profile, and publishes each result into its own LiveData for the UI. Each
 * callback receives this view model as its owner. Gift sends and profile refreshes also write new
 * amounts into the cached user held by UserSession. Chat messages go through ChatMessageSender and
 * come back in chatMsgResult.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.data.Gift;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.UserWealth;
import com.fennevo.mobile.baselib.data.live.ChatMsgBody;
import com.fennevo.mobile.baselib.data.live.ChatUserInfo;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.GiftPointMatch;
import com.fennevo.mobile.baselib.data.live.HornBean;
import com.fennevo.mobile.baselib.data.live.NoticeBean;
import com.fennevo.mobile.baselib.data.live.UserVipInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.VipConfig;
import com.fennevo.mobile.baselib.data.match.ChatTxtColor;
import com.fennevo.mobile.baselib.data.match.LivePackData;
import com.fennevo.mobile.baselib.entity.GiftType;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.data.ChatRoomIdentity;

import java.util.List;

public class LiveRoomViewModel3 extends BaseViewModel {

    public LiveApiRepository liveRepository = new LiveApiRepository();
    public ImHttpApi walletRepository=new ImHttpApi();
    public NewsApi2 chatRepository=new NewsApi2();
    public MutableLiveData<List<LivePackData>> livePacks = new MutableLiveData<>();
    public MutableLiveData<List<Gift>> giftList = new MutableLiveData<>();
    /**
     * Each gift result carries the gift point type as its tag, so observers know which balance it
     * concerns.
     */
    public MutableLiveData<Resource<GiftPointMatch>> giftPointResult = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    public MutableLiveData<String> messageData =new MutableLiveData<>();

    /** 聊天用户资料 */
    public MutableLiveData<ChatUserInfo> chatUser =new MutableLiveData<>();

    /** 当前用户贵族信息 */
    public MutableLiveData<UserVipInfo> nobilityInfo = new MutableLiveData<>();

    /** 用户聊天文字颜色 */
    public MutableLiveData<ChatTxtColor> chatTextColor =new MutableLiveData<>();

    /** 礼包列表 */
    public MutableLiveData<List<LivePackData>> packList = new MutableLiveData<>();

    /** 喇叭列表 */
    public MutableLiveData<List<HornBean>> hornList = new MutableLiveData<>();

    /** 房间内身份类型（0 普通，1 房管，2 管理员，3 主播） */
    public MutableLiveData<Integer> roomIdentity =new MutableLiveData<>();

    /** 聊天发送结果 */
    public MutableLiveData<Resource<ChatMsgBody>> chatMsgResult =new MutableLiveData<>();

    public MutableLiveData<Resource<NoticeBean>> noticeResult =new MutableLiveData<>();

    public StatefulLiveData<CommonBannerInfo> bannerEvent =new StatefulLiveData<>();
    public boolean isBusy = false;
    public boolean isPaused = false;
    public boolean isEnabled = false;

    public LiveChatHelper appHelper =null;

    public final ChatMessageSender sessionHelper;

    public LiveRoomViewModel3(@NonNull Application application) {
        super(application);
        appHelper =new LiveChatHelper(application);
        sessionHelper =new ChatMessageSender();
    }

    /**
     * Error handler for refreshUserInfo; failures are dropped and userInfo keeps its old value.
     */
    public static void ignoreError(ApiError2 e) throws Exception {
    }

    // =============== 直接写入主线程 ===============

    private void postChatResult(Resource<ChatMsgBody> result) {
        // Uses setValue, so it must run on the main thread.
        chatMsgResult.setValue(result);
    }

    /**
     * Copies points and balance from a fresh profile into the cached user and republishes it,
     * doing nothing when either user is missing. The balance is parsed as a double and multiplied
     * by 100, so "12.5" becomes "1250.0".
     */
    private void updateLocalUser(UserInfo newUserInfo) throws Exception {
        if (newUserInfo == null) return;
        UserInfo currentUserInfo = UserSession.getUserInfo();
        if (currentUserInfo == null) return;
        currentUserInfo.setIntegralAmount(newUserInfo.getIntegralAmount());
        currentUserInfo.setBalance(""+ NumberUtils.toDouble(newUserInfo.getBalance())*100.0);
        UserSession.setUserInfo(currentUserInfo);
        userInfo.setValue(currentUserInfo);
    }

    public void sendChatMessage(ChatMsgBody body,String roomId,String anchorId ,String chatChannelId,String smallId){
        if(body==null){
            return;
        }
        // Sends with the fixed value 1 and this view model as owner; the result lands in
        // chatMsgResult.
        sessionHelper.sendMessage(body, 1,roomId,chatChannelId,smallId,this,(result)-> {
            postChatResult(result);
        });
    }

    /**
     * Replaces every {variable} placeholder; "/user/{userId}" with userId 42 gives "/user/42", and
     * a null value inserts "null".
     */
    public final String fillTemplate(String template, String variable, Long value) {
        return template.replace("{" + variable + "}", String.valueOf(value));
    }

    public void loadGifts() {
        // 同步读缓存
        List<Gift> cached = liveRepository.getCachedGiftList();
        if (cached != null && cached.size() > 0) {
            giftList.setValue(cached);
        }
        liveRepository.fetchGiftListCallback(new ResultCallback5<List<Gift>>(this) {
            @Override
            public void onSuccess(List<Gift> data) {
                if(data!=null) {
                    giftList.setValue(data);
                }
            }@Override
            public void onFailed(int code, String msg) { }
        });
    }

    /**
     * Returns the first non-null pack with article type 3 and user status 1, or null for a null,
     * empty or unmatched list.
     */
    public LivePackData findActivePack(List<LivePackData> packs) {
        if (packs == null || packs.isEmpty()) return null;
        for (LivePackData bean : packs) {
            if (bean == null) continue;
            if (3 == bean.getArticleType()
                    && 1 == bean.getUserStatus()){
                return bean;
            }
        }
        return null;
    }

    public void loadLivePacks() {
        String sub =LiveApiRepository.packageListUrl;
        this.liveRepository.getRequestList(ApiHelper.getLiveBaseUrl() + sub, null, LivePackData.class, new ResultCallback5<List<LivePackData>>(this) {

            @Override
            public void onSuccess(List<LivePackData> list) {
                if(list!=null) {
                    livePacks.setValue(list);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

     public final Long getCurrentUserId() {
        Long userId =UserSession.getUserId();
        // An id of 0 is returned as null.
        if(userId == 0L){
            return null;
        }
        return userId;
    }

    public void loadRoomIdentity(String roomId,String anchorId) {
        this.liveRepository.fetchRoomRights(roomId,anchorId, new ResultCallback5<ChatRoomIdentity>(this) {
            @Override
            public void onSuccess(ChatRoomIdentity identity) {
                int roomType = 0;
                if (identity != null) {
                    boolean isAdmin = "true".equals(identity.getIsAdmin());
                    boolean isAnchor = "true".equals(identity.getIsAnchor());
                    boolean isCustomer = "true".equals(identity.getIsRoomManager());
                    // Admin outranks anchor, anchor outranks room manager, giving 2, 3 or 1; only
                    // the exact string "true" counts.
                    if (isAdmin) roomType = 2;
                    else if (isAnchor) roomType = 3;
                    else if (isCustomer) roomType = 1;
                    else roomType = 0;
                }
                roomIdentity.setValue(roomType);
            }
            @Override
            public void onFailed(int code, String msg) {
                // A failed lookup falls back to identity 0.
                roomIdentity.setValue(0);
            }
        });
    }

    public void loadNobility() {
        this.liveRepository.fetchVipConfig(new ResultCallback5<VipConfig>(this) {
            @Override
            public void onSuccess(VipConfig cfg) {
                if(cfg!=null){
                    UserVipInfo info = cfg.getNobility();
                    if(info!=null) {
                        nobilityInfo.setValue(info);
                    }
                    nobilityInfo.setValue(null);
                }
            }@Override public void onFailed(int code, String msg) {}
        });
    }

    public void refreshWealth() {
        this.liveRepository.fetchUserWealth(new ResultCallback5<UserWealth>(this) {
            @Override public void onSuccess(UserWealth wealth) {
                if(wealth!=null) {
                    // Only non-null wealth replaces the cached value; failures are ignored.
                    UserSession.setUserWealth(wealth);
                }
            }
            @Override public void onFailed(int code, String msg) {}
        });
    }

    public void sendGift(int num, String orderId, String giftId, String roomId, String anchorId, int giftPointType) {
        liveRepository.sendMatchGift(giftId, num+"", anchorId, roomId, orderId, new ResultCallback5<GiftPointMatch>(this) {
            @Override
            public void onSuccess(GiftPointMatch data) {
                if (data == null) {
                    // Null data is handled as failure code -1 with an empty message, which then
                    // becomes the default network error text.
                    onFailed(-1, "");
                    return;
                }
                // A missing or unparsable amount becomes -1, which skips the cache update but
                // still publishes the result.
                long left = NumberUtils.toLong(data.getLeftAmount(), -1L);
                // 同步缓存用户余额
                UserInfo u = UserSession.getUserInfo();
                if (u != null && left >= 0) {
                    // 更新本地缓存的余额
                    if (giftPointType == GiftType.type_qiupiao) {
                        u.setIntegralAmount((int)left);
                    } else if (giftPointType == GiftType.type_qiuzuan) {
                        u.setBalance(left + "");
                    }
                    UserSession.setUserInfo(u);
                }
                Resource<GiftPointMatch> result = new Resource<>();
                result.setData(data);
                result.setTag(giftPointType);
                giftPointResult.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<GiftPointMatch> result = new Resource<>();
                // An empty message is replaced by a generic network error asking to retry later.
                result.setError(code, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试！" : msg);
                result.setTag(giftPointType);
                giftPointResult.setValue(result);
            }
        });
    }

    public void refreshUserInfo() {
        // Without a cached user there is nothing to merge into, so no request is made.
        if (UserSession.getUserInfo() == null) return;
        // Builds the profile URL by filling {userId} with the current id.
        liveRepository.getApi(RequestBuilder.get(fillTemplate(LiveApiRepository.userInfoUrl, "userId", getCurrentUserId())))
        .asClass(UserInfo.class).to(HeaderUtils.forOwner(this)).subscribe((info)->{
            updateLocalUser(info);
        },(error)->{
            ignoreError(error);
        });
    }

}
