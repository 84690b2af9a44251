/*
 * Wraps the app's live-room, match, activity and user-center HTTP endpoints. Each method builds a
 * request with getApi, getUserApi or getUpApi, parses the response into a model type, usually
 * binds the stream to the callback's owner, and passes the result or error to the callback through
 * small static helpers. Most endpoint constants are bare paths, joined to
 * ApiHelper.getLiveBaseUrl() or getBaseUrl() when a request is built. Some responses also update
 * shared state: fetchRoomBasicInfo writes the static sportId that gift list requests send,
 * fetchUserResources fills BookMatchCache.userResources for markAppointedMatches to read, and gift
 * lists are saved to key-value storage for getCachedGiftList. fetchLiveDetail merges three room
 * requests, each with a sentinel fallback, and builds one detail object once all three have
 * emitted.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.anchor.AnchorHotInfo;
import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.baselib.data.Gift;
import com.fennevo.mobile.baselib.data.RegisterMoneyActivities;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.UserWealth;
import com.fennevo.mobile.baselib.data.live.ChatUserInfo;
import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.GiftPointLive;
import com.fennevo.mobile.baselib.data.live.GiftPointMatch;
import com.fennevo.mobile.baselib.data.live.HornBean;
import com.fennevo.mobile.baselib.data.live.NoticeBean;
import com.fennevo.mobile.baselib.data.live.data.AnchorContribution;
import com.fennevo.mobile.baselib.data.live.data.LiveAboutVideo;
import com.fennevo.mobile.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.fennevo.mobile.baselib.data.live.data.anchor.data.MatchAppointment;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.Anchor;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorAppointment;
import com.fennevo.mobile.user.data.AnchorDetailEntity;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorGroup;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotMatch;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotNum;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorPublish;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorResponse;
import com.fennevo.mobile.baselib.data.live.data.entity.AttentionEntity;
import com.fennevo.mobile.baselib.data.live.data.entity.AttentionLivingEntity;
import com.fennevo.mobile.baselib.data.live.data.entity.BtingInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.BtingRequest;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveAd;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailBasicEntity;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailRecommendEntity;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailRoomEntity;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearch;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchPopular;
import com.fennevo.mobile.baselib.data.live.data.entity.LuckyBox;
import com.fennevo.mobile.baselib.data.live.data.entity.LuckyBoxGroup;
import com.fennevo.mobile.baselib.data.live.data.entity.NextNoticeMatch;
import com.fennevo.mobile.baselib.data.live.data.entity.NotificationCount;
import com.fennevo.mobile.baselib.data.live.data.entity.NotificationEntity;
import com.fennevo.mobile.baselib.data.live.data.entity.PrivateChateSwitchEntity;
import com.fennevo.mobile.baselib.data.live.data.entity.UserResources;
import com.fennevo.mobile.baselib.data.live.data.entity.VipConfig;
import com.fennevo.mobile.baselib.data.live.data.itemdata.HornData;
import com.fennevo.mobile.baselib.data.live.data.itemdata.LoginGift;
import com.fennevo.mobile.baselib.data.match.BarrageList;
import com.fennevo.mobile.baselib.data.match.ChatTxtColor;
import com.fennevo.mobile.kqd.data.ExchangeLimit;
import com.fennevo.mobile.kqd.data.FileDataBean;
import com.fennevo.mobile.kqd.data.MatchIndex;
import com.fennevo.mobile.kqd.data.MatchItemBean;
import com.fennevo.mobile.kqd1.data.ChatRoomIdentity;
import com.fennevo.mobile.user.entity.CommunityPostList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns off Android lint's unused-result check for the class. Several methods below
 * (markAllNotificationsRead, fetchNotifications, fetchUnreadCount, fetchRegisterActivities,
 * fetchAnchorRecordQz, recallMessage, fetchLiveAd) drop the Disposable that subscribe returns, so
 * their callers get no handle to cancel those requests.
 */
@SuppressLint("CheckResult")
public class LiveApiRepository extends ApiHelper {

    /**
     * Shared by all instances. recordLiveType writes it each time a room's basic info loads
     * successfully, and both gift list requests send it as sportId, so the gift list follows the
     * live type of the most recently loaded room. It stays 1 until the first room loads.
     */
    public static int sportId = 1;
    /**
     * What each live detail request emits when it fails. fetchLiveDetail tells them apart by
     * identity and takes that part as missing.
     */
    public static final LiveDetailBasicEntity emptyBasicInfo = new LiveDetailBasicEntity();
    public static final LiveDetailRoomEntity emptyPullInfo = new LiveDetailRoomEntity();
    public static final List<LiveDetailRecommendEntity> emptyRecommendInfo = new ArrayList<>();
    /**
     * fetchMatchItem and fetchMatchItemRx pass this to RequestBuilder.get as it stands, without
     * joining a base URL to it.
     */
    public static final String matchDetailUrl = StringConstants.API_PREFIX + "-score/score/match/detail/lite";
    public static final String bannerUrl = StringConstants.API_PREFIX + "-news/banner/find/position";
    /**
     * This is still empty when the constants below are initialized. Java runs static initializers
     * once, in declaration order, so every constant built from liveBaseUrl holds only its path
     * part, and assigning liveBaseUrl later does not change them. Requests add the host at call
     * time.
     */
    public static String liveBaseUrl = "";
    public static final String anchorListUrl = liveBaseUrl + "/v1/anchors/anchorList";
    public static final String roomMatchListUrl = liveBaseUrl + "/v1/rooms/getRoomMatchList";
    public static final String userResourcesUrl = StringConstants.API_PREFIX + "-usercenter/user/resources";
    /**
     * Begins with liveBaseUrl, but getUserWealth, fetchUserWealthNh and fetchUserWealth all join
     * it to ApiHelper.getBaseUrl(), not to the live base URL.
     */
    public static final String wealthLevelUrl = liveBaseUrl + StringConstants.API_PREFIX + "-usercenter/v1/wealth/level";
    public static final String anchorContributionUrl = liveBaseUrl + "/2.0/gift/queryAnchorContribution";
    public static final String liveRecommendUrl = liveBaseUrl + "/v2.0/live/recommend/list";
    public static final String attentionListUrl = liveBaseUrl + "/attentions/v2.0/list";
    public static final String attentionLivingListUrl = liveBaseUrl + "/anonymous/new/app/live/attentionList";
    public static final String anchorDetailUrl = liveBaseUrl + "/v1/anchors/anchorDetail";
    /**
     * fetchAnchorDetail requests this path and sends the id it is given as the userId parameter.
     */
    public static final String isLiveUrl = liveBaseUrl + "/v1/anchors/anchorDetailById";
    public static final String hornMyPageUrl = liveBaseUrl + "/horn/my/page";
    public static final String regReceiveUrl = StringConstants.API_PREFIX + "-usercenter/activity/reg/receive";
    public static final String regRuleUrl = StringConstants.API_PREFIX + "-usercenter/activity/reg/rule";
    public static final String anchorTypeListUrl = liveBaseUrl + "/anonymous/v1/anchor/all/type/list";
    public static final String multiGroupUrl = liveBaseUrl + "/v2.0/live/multi/group";
    public static final String bannerIndexUrl = liveBaseUrl + "/anonymous/v1/index/banner";
    public static final String randomAnchorUrl = liveBaseUrl + "/v1/find/random/anchor";
    public static final String liveListUrl = liveBaseUrl + "/anonymous/v6/app/live/list";
    public static final String rookieLiveListUrl = liveBaseUrl + "/anonymous/v5/app/live/list/rookie";
    public static final String anchorChatByChannelUrl = liveBaseUrl + "/anonymous/getAnchorChatByChannel";
    public static final String hotAnchorListUrl = liveBaseUrl + "/anonymous/v1/anchor/hot/list";
    public static final String addBrownUrl = liveBaseUrl + "/v1/rooms/addBrown";
    public static final String liveListV2Url = liveBaseUrl + "/anonymous/v3/Anchor/match/List";
    public static final String liveListV3Url = liveBaseUrl + "/anonymous/v3/live/list";
    public static final String matchPoolUrl = liveBaseUrl + "/anonymous/v1/find/match/pool";
    public static final String newAppLiveListUrl = liveBaseUrl + "/anonymous/new/app/live/list";
    public static final String newAppLiveListV2Url = liveBaseUrl + "/anonymous/new/app/live/list/v2";
    public static final String anchorRecordUrl = liveBaseUrl + "/anonymous/v3/anchor/record";
    public static final String barrageCreateUrl = liveBaseUrl + "/v2.0/barrage/create";
    public static final String giftListUrl = liveBaseUrl + "/v1/gift/getGiftList";
    public static final String packageListUrl = liveBaseUrl + "/v1/package/list";
    public static final String chatBlockUrl = liveBaseUrl + "/v2.0/chat/getBlock";
    public static final String userInfoUrl = StringConstants.API_PREFIX + "-usercenter/v1/user/info/{userId}";
    public static final String dayRankUrl = liveBaseUrl + "/anonymous/day/rank";
    public static final String weekRankUrl = liveBaseUrl + "/anonymous/week/rank";
    public static final String onlineAmountUrl = liveBaseUrl + "/v1/room/online/amount";
    public static final String watchUrl = liveBaseUrl + "/v1/user/watch";
    public static final String postingUrl = StringConstants.API_PREFIX + "-news/app/post/posting";
    public static final String inspectionCommentUrl = StringConstants.API_PREFIX + "-news/app/prophecy/inspection/comment";
    public static final String attentionPostUrl = StringConstants.API_PREFIX + "-news/app/post/attention/%s";
    public static final String cancelAttentionPostUrl = StringConstants.API_PREFIX + "-news/app/post/attention/%s/cancel";
    public static final String roomMatchUrl = "/live-product/get/room/match/" + StringConstants.productPath;
    public static final String recentlyEndedUrl = "/live-product/get/recently/ended/" + StringConstants.productPath;
    public static final String userQzUrl = "/live-product/get/" + StringConstants.productPath + "/" + StringConstants.btingSubmitPath + "/user/qz";
    public static final String liveProductUrl = "/live-product/" + StringConstants.productPath + "/" + StringConstants.btingSubmitPath;
    public static final String addBlockUrl = liveBaseUrl + "/v3.0/chat/addBlock";
    public static final String chatPopupUrl = liveBaseUrl + "/v3.0/chat/chatPopup";
    public static final String boxListUrl = liveBaseUrl + "/v1/box/list";
    public static final String boxOpenUrl = liveBaseUrl + "/v1/box/open";
    public static final String boxOnlineUrl = liveBaseUrl + "/v1/box/live/online";
    public static final String applyResultUrl = liveBaseUrl + "/v1/apply/result";
    /**
     * fetchNotice joins this to getBaseUrl(). Its liveBaseUrl part adds nothing because that field
     * was empty when this constant was built.
     */
    public static final String noticeUrl = liveBaseUrl + StringConstants.API_PREFIX + "-support/cms/config/system/notice";
    /**
     * fetchChatColors joins this to getBaseUrl(), like noticeUrl.
     */
    public static final String nobilityColorUrl = liveBaseUrl + "/live-product/nobility/page/system/color";

    //预约球赛
    public static final String appointmentAddUrl = StringConstants.API_PREFIX + "-score/anonymous/v1/app/appointment/add";
    public static final String appointmentCancelUrl = StringConstants.API_PREFIX + "-score/anonymous/v1/app/appointment/cancel";


    public static final String activityTopUrl = StringConstants.API_PREFIX + "-usercenter/activity/top"; //获取活动排行榜
    public static final String shareListUrl = StringConstants.API_PREFIX + "-usercenter/activity/share/list";//获取好友邀请列表
    public static final String shareReceiveUrl = StringConstants.API_PREFIX + "-usercenter/activity/share/receive";//每日分享领取奖励
    public static final String cashActivityUrl = StringConstants.API_PREFIX + "-usercenter/v1/query/cash/activity"; //查询注册活动金额

    public static final String bellsListUrl = StringConstants.API_PREFIX + "-sms/api/notice/bells/v1/list";//铃铛消息列表
    public static final String unreadCountUrl = StringConstants.API_PREFIX + "-sms/api/notice/bells/v1/unread/count";//铃铛未读消息
    public static final String bellsReadUrl = StringConstants.API_PREFIX + "-sms/api/notice/bells/v1/read";//铃铛消息全部已读

    public static final String emulatorReportUrl = StringConstants.API_PREFIX + "-support/android/emulator/live/data/report";

    /**
     * Filled lazily by getInfoApiProvider from the router. followAnchor and unfollowAnchor go
     * through that getter, so a value assigned here directly is used without a router lookup.
     */
    public InfoHttpApiProvider infoApiProvider;

    /**
     * Error path of fetchApplyResult. It passes the error's code and message to the callback
     * unchanged.
     */
    public static void onApplyResultFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error path of fetchMatchItem. The code and message reach the callback as they are.
     */
    public static void onMatchDetailFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error path of checkApplyResult, which uses a DataCallback rather than the ResultCallback5
     * that fetchApplyResult uses for the same path.
     */
    public static void onApplyCheckFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchRegisterActivities. The parsed activities object goes to the callback
     * unchanged.
     */
    public static void onRegisterActivitiesSuccess(ResultCallback5 callback, RegisterMoneyActivities data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Success path of fetchAnchorOrders. The list arrives already moved to the main thread by that
     * method's observeOn.
     */
    public static void onAnchorOrderSuccess(ResultCallback11 callback, List data) throws Exception {
        callback.onSuccess(data);
    }

    public static void onRegisterActivitiesFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onAnchorOrderFailed(ResultCallback11 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchNextNoticeMatch, whose stream runs on the shared executor and delivers
     * on the main thread.
     */
    public static void onNextNoticeMatchSuccess(ResultCallback11 callback, NextNoticeMatch data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Error path of fetchAnchorDetail.
     */
    public static void onAnchorDetailFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onNextNoticeMatchFailed(ResultCallback11 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchAnchorGroups.
     */
    public static void onAnchorGroupsSuccess(ResultCallback5 callback, List data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Error path of fetchVipConfig.
     */
    public static void onVipConfigFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onAnchorGroupsFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error path of openNobility.
     */
    public static void onNobilityOpenFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Runs inside fetchHotMatches' map step. The whole list goes to BookMatchCache.updateMatchIds
     * before any subscriber sees it, and the same list object is returned unchanged.
     */
    public static List prepareHotMatches(List matches) throws Exception {
        BookMatchCache.updateMatchIds(matches);
        return matches;
    }

    /**
     * Success path of fetchNotifications, which asks only for the first page.
     */
    public static void onNotificationsSuccess(ResultCallback5 callback, NotificationEntity data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Error path of fetchMatchLives.
     */
    public static void onMatchLivesFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onNotificationsFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchAnchorRankings.
     */
    public static void onRankListSuccess(ResultCallback5 callback, List data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Error path of fetchPrivateChatSwitch. That request has no owner binding, so this runs on
     * whatever thread the stream delivers on.
     */
    public static void onPrivateChatFailed(ResultCallback11 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onRankListFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error path of fetchLiveList.
     */
    public static void onLiveListFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Flags the matches the user has booked.
     */
    public static MatchAppointment markAppointedMatches(MatchAppointment appointment) throws Exception {
        // Reads the ids cached by fetchUserResources. If nothing is cached yet, or the response
        // had no bookMatchIds, the appointment comes back unchanged. Each booked id is turned into
        // text and compared with the match id string. Example: cached ids 12 and 34 flag a match
        // whose id is "34" but not one whose id is "034". Flags are only ever set, never cleared,
        // and appointment.list is read only when cached ids exist.
        UserResources resources = BookMatchCache.userResources;
        if (resources != null && resources.getBookMatchIds() != null) {
            for (MatchInfo info : appointment.list) {
                int[] bookMatchIds = resources.getBookMatchIds();
                int length = bookMatchIds.length;
                for (int i = 0; i < length; i++) {
                    if (("" + bookMatchIds[i]).equals(info.getMatchId())) {
                        info.setUserIsAppointment(true);
                    }
                }
            }
        }
        return appointment;
    }

    /**
     * Success path of fetchAnchorRecordQz.
     */
    public static void onRecordQzSuccess(ResultCallback5 callback, AnchorHotNum data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Error path of fetchAppointments. An error here means the booked-match flagging step did not
     * deliver a result.
     */
    public static void onAppointmentFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onRecordQzFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error path of fetchAttentions.
     */
    public static void onAttentionsFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchUnreadCount.
     */
    public static void onUnreadCountSuccess(ResultCallback5 callback, NotificationCount data) throws Exception {
        callback.onSuccess(data);
    }

    public static void onNobilityColorFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onUnreadCountFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error path of fetchExchangeLimit.
     */
    public static void onExchangeLimitFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error path of fetchRoomRights.
     */
    public static void onRoomRightsFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchPriceRank.
     */
    public static void onPriceRankSuccess(ResultCallback5 callback, List data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Update cached user resources from the response.
     */
    private void parseUserResources(String data) throws Exception {
        // A null body is ignored, and the cache keeps its previous value.
        if (data != null) {
            try {
                // getJSONObject throws when "data" is absent or is not an object. The catch below
                // then leaves BookMatchCache.userResources as it was.
                JSONObject obj = new JSONObject(data).getJSONObject("data");
                UserResources resources = new UserResources();
                if (obj != null) {
                    // ip, blockingByDeviceId and blockingByIp are required. org.json's getString
                    // and getBoolean throw on a missing key, which abandons the whole update
                    // rather than caching a partial object.
                    resources.setIp(obj.getString("ip"));
                    resources.setBlockingByDeviceId(obj.getBoolean("blockingByDeviceId"));
                    resources.setBlockingByIp(obj.getBoolean("blockingByIp"));

                    // org.json's get throws for an absent key, so each of these array keys must be
                    // present in the response. An explicit JSON null is held as JSONObject.NULL,
                    // whose text is "null", and that case leaves the field at its default.
                    // Example: "bookMatchIds": null skips the setter, while "bookMatchIds": [5, 9]
                    // stores {5, 9}.
                    if (obj.get("blockingLeagueIds") != null && !"null".equalsIgnoreCase(obj.get("blockingLeagueIds").toString())) {
                        resources.setBlockingLeagueIds(parseIntArray(obj.getJSONArray("blockingLeagueIds")));
                    }

                    if (obj.get("bookMatchIds") != null && !"null".equalsIgnoreCase(obj.get("bookMatchIds").toString())) {
                        resources.setBookMatchIds(parseIntArray(obj.getJSONArray("bookMatchIds")));
                    }

                    if (obj.get("followingAnchors") != null && !"null".equalsIgnoreCase(obj.get("followingAnchors").toString())) {
                        resources.setFollowingAnchors(parseIntArray(obj.getJSONArray("followingAnchors")));
                    }

                    if (obj.get("interestedMatchIds") != null && !"null".equalsIgnoreCase(obj.get("interestedMatchIds").toString())) {
                        resources.setInterestedMatchIds(parseIntArray(obj.getJSONArray("interestedMatchIds")));
                    }

                    if (obj.get("managerOfRooms") != null && !"null".equalsIgnoreCase(obj.get("managerOfRooms").toString())) {
                        resources.setManagerOfRooms(parseIntArray(obj.getJSONArray("managerOfRooms")));
                    }

                    if (obj.get("userRoles") != null && !"null".equalsIgnoreCase(obj.get("userRoles").toString())) {
                        // userRoles is the one field parsed as strings. The other arrays become
                        // int arrays through parseIntArray.
                        resources.setUserRoles(parseStringArray(obj.getJSONArray("userRoles")));
                    }
                }

                // Update cached user resources
                BookMatchCache.userResources = resources;

            } catch (Exception e) {
                // Parse errors are only printed. The cache assignment comes after all parsing
                // inside the try, so a failure at any step keeps the old cached resources.
                e.printStackTrace();
            }
        }
    }

    /**
     * Error path of fetchPriceRank.
     */
    public static void onPriceRankFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error consumer for fetchUserResources. Failures are dropped, so markAppointedMatches keeps
     * working from whatever resources were cached before, or from none.
     */
    public static void ignoreUserResourcesError(ApiError2 error) throws Exception {}

    /**
     * Error path of fetchHorn.
     */
    public static void onHornFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchChatUserInfo.
     */
    public static void onChatUserInfoSuccess(ResultCallback5 callback, ChatUserInfo data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Success path of fetchHornList.
     */
    public static void onHornListSuccess(ResultCallback5 callback, List data) throws Exception {
        callback.onSuccess(data);
    }

    public static void onChatUserInfoFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onHornListFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchUserWealth. getUserWealth uses onUserWealthSuccess for the same
     * endpoint with a DataCallback instead.
     */
    public static void onWealthSuccess(ResultCallback5 callback, UserWealth data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Success path of useHorn, which returns a list of horns after use.
     */
    public static void onHornUseSuccess(DataCallback callback, List data) throws Exception {
        callback.onSuccess(data);
    }

    public static void onWealthFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onHornUseFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onUserWealthSuccess(DataCallback callback, UserWealth data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Error path of fetchAnchorResponse when the callback has an owner. onAnchorResponseError
     * covers the case without one.
     */
    public static void onAnchorResponseFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onUserWealthFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onAnchorResponseError(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error path of submitFeedback.
     */
    public static void onFeedbackFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error path of fetchAnchorPage when an owner is present. onAnchorPageError covers the unbound
     * case.
     */
    public static void onAnchorPageFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of requestGeneric. The data is whatever type the caller's clazz parsed into.
     */
    public static void onGenericSuccess(ResultCallback5 callback, Object data) throws Exception {
        callback.onSuccess(data);
    }

    public static void onAnchorPageError(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onGenericFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error path of fetchLiveAbout.
     */
    public static void onAboutVideoFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of openBox, which reads the response as raw text.
     */
    public static void onTextSuccess(ResultCallback5 callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Success path of fetchLiveAd. The ad may be the hidden placeholder built in that method's map
     * step.
     */
    public static void onInteractiveAdSuccess(ResultCallback5 callback, LiveAd ad) throws Exception {
        callback.onSuccess(ad);
    }

    /**
     * Error path of openBox.
     */
    public static void onBoxOpenFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onInteractiveAdFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of operatorChatWithContent. onChatOperatorSuccess is the matching helper for
     * operatorChat.
     */
    public static void onChatOperatorWithContentSuccess(ResultCallback5 callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Error path of fetchDayRank. onWeekRankFailed serves fetchWeekRank.
     */
    public static void onDayRankFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onChatOperatorWithContentFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onWeekRankFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onChatOperatorSuccess(ResultCallback5 callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Error path of fetchChatColors.
     */
    public static void onChatColorFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onChatOperatorFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Remembers the live type as the current sport id.
     */
    public static LiveDetailBasicEntity recordLiveType(LiveDetailBasicEntity entity) throws Exception {
        // Called from fetchRoomBasicInfo's map step. Example: a room whose live type is 2 sets
        // sportId to 2 before fetchLiveDetail receives the entity, so a gift list fetched
        // afterwards sends sportId 2.
        sportId = entity.getLiveType();
        return entity;
    }

    /**
     * Success path of markAllNotificationsRead.
     */
    public static void onMarkReadSuccess(ResultCallback5 callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    public static void onPostPublished(ResultCallback5 callback, CommunityPostList post) throws Exception {
        // The direct callback runs first; the post is then broadcast on the
        // "KEY_LIVE_ANCHOR_PUBLISH" key. Any listener on that key depends on the exact key text
        // and on CommunityPostList as the payload type.
        callback.onSuccess(post);
        LiveEventBus.get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPostList.class).post(post);
    }

    /**
     * Error path of fetchLiveDetail. It is reached only by errors that get past the three sentinel
     * fallbacks.
     */
    public static void onLiveDetailFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onMarkReadFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error path of publishPost. On failure nothing is posted to the event bus.
     */
    public static void onPublishFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Private success path of fetchGiftListCallback. The caller is answered first, then the list
     * is written to storage. A null or empty list leaves the stored copy as it was (see
     * cacheGiftList).
     */
    private void onGiftListLoaded(ResultCallback5 callback, List data) throws Exception {
        callback.onSuccess(data);
        cacheGiftList(data);
    }

    /**
     * Error path of addMatchAppointment.
     */
    public static void onMatchAppointmentFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error path of submitBting. onBtingInfoFailed serves fetchBtingInfo, and onCheckFailed serves
     * fetchBtingRecord.
     */
    public static void onBtingFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onGiftListFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * A failure carrying code 200 is dropped: neither onFailed nor onSuccess runs for it, so the
     * caller gets no answer. Any other code, for example 500 or -1, is passed through.
     */
    public static void onAddAppointmentFailed(ResultCallback11 callback, ApiError2 error) throws Exception {
        if (error.getCode() != 200) {
            callback.onFailed(error.getCode(), error.getMessage());
        }
    }

    public static void onBtingInfoFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchGiftList, which has no callback. The only effect of that request is
     * this cache write.
     */
    private void onGiftListReceived(List data) throws Exception {
        cacheGiftList(data);
    }

    /**
     * Same rule as onAddAppointmentFailed: code 200 is dropped without any callback, and other
     * codes are forwarded.
     */
    public static void onCancelMatchFailed(ResultCallback11 callback, ApiError2 error) throws Exception {
        if (error.getCode() != 200) {
            callback.onFailed(error.getCode(), error.getMessage());
        }
    }

    public static void onCheckFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error consumer for fetchGiftList. A failed refresh leaves the previously stored gift list in
     * place.
     */
    public static void ignoreGiftListError(ApiError2 error) throws Exception {}

    /**
     * Success path of search, after the news list step has run.
     */
    public static void onSearchSuccess(ResultCallback5 callback, LiveSearch search) throws Exception {
        callback.onSuccess(search);
    }

    /**
     * Success path of cancelPackage.
     */
    public static void onPackageCancelled(DataCallback callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Error path of fetchNotice.
     */
    public static void onNoticeFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onSearchFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onPackageCancelFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchOnlineAmount.
     */
    public static void onOnlineAmountSuccess(ResultCallback5 callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Success path of sendLiveGift. onMatchGiftSuccess is the counterpart for sendMatchGift.
     */
    public static void onLiveGiftSuccess(ResultCallback5 callback, GiftPointLive data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Success path of recallMessage when type is 1. onUserRecallSuccess serves every other type.
     */
    public static void onRecallSuccess(ResultCallback5 callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    public static void onOnlineAmountFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onLiveGiftFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onRecallFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of reportWatchTime.
     */
    public static void onWatchSuccess(ResultCallback5 callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    public static void onMatchGiftSuccess(ResultCallback5 callback, GiftPointMatch data) throws Exception {
        callback.onSuccess(data);
    }

    public static void onUserRecallSuccess(ResultCallback5 callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    public static void onWatchFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onMatchGiftFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onUserRecallFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchPopularSearches.
     */
    public static void onPopularSearchSuccess(ResultCallback5 callback, List data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Success path of reportBoxOnline, which reads the response as raw text.
     */
    public static void onBoxOnlineSuccess(DataCallback callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Error path of exchangeIntegral.
     */
    public static void onExchangeFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onPopularSearchFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onBoxOnlineFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchActivitiesInvite.
     */
    public static void onActivityInviteSuccess(ResultCallback5 callback, List data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Error path of fetchAttentionLiving.
     */
    public static void onAttentionLivingFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error path of uploadFileWithListener. onUploadCallbackFailed is the DataCallback version
     * used by uploadFile.
     */
    public static void onUploadFileFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onActivityInviteFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Error path of receiveReward. onRewardSuccess and onRewardCallbackFailed serve
     * receiveShareReward.
     */
    public static void onRewardFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onUploadCallbackFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    public static void onRewardSuccess(DataCallback callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    /**
     * Error path of fetchLoginGifts.
     */
    public static void onLoginGiftFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of sendBarrage.
     */
    public static void onBarrageSuccess(DataCallback callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    public static void onRewardCallbackFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchLuckyBoxes, after the group has been built in that method's map step.
     */
    public static void onLuckyBoxSuccess(ResultCallback5 callback, LuckyBoxGroup group) throws Exception {
        callback.onSuccess(group);
    }

    public static void onBarrageFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchBanners.
     */
    public static void onBannerSuccess(ResultCallback5 callback, List data) throws Exception {
        callback.onSuccess(data);
    }

    public static void onLuckyBoxFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of usePackage.
     */
    public static void onPackageUseSuccess(DataCallback callback, String data) throws Exception {
        callback.onSuccess(data);
    }

    public static void onBannerFailed(ResultCallback5 callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Success path of fetchMatchItem, after the focus flag has been set.
     */
    public static void onMatchItemSuccess(ResultCallback5 callback, MatchItemBean data) throws Exception {
        callback.onSuccess(data);
    }

    public static void onPackageUseFailed(DataCallback callback, ApiError2 error) throws Exception {
        callback.onFailed(error.getCode(), error.getMessage());
    }

    /**
     * Uses the same params map that buildDetailParams produced for the basic and recommend
     * requests, so all three describe the same anchor, user and record.
     */
    public ApiObservable<LiveDetailRoomEntity> fetchRoomPullInfo(Map<String, String> params) {
        // emptyPullInfo is the fallback, so a failed request still counts as one of the three
        // emissions in fetchLiveDetail.
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/anonymous/v1/room/pull/info"))
                .params(params)
                .asObject(LiveDetailRoomEntity.class)
                .fallbackTo(ApiObservable.just(emptyPullInfo));
    }

    /**
     * Opens one lucky box. The response is read as raw text and handed to onTextSuccess rather
     * than parsed into a model.
     */
    public Disposable openBox(String userId, String boxId, ResultCallback5<String> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + boxOpenUrl))
                .param("userId", userId)
                .param("boxId", boxId)
                .asRaw(String.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onTextSuccess(callback, data), (ErrorConsumer) error -> onBoxOpenFailed(callback, error));
    }

    /**
     * Fires the basic, pull and recommend requests together and answers the callback once with a
     * combined LiveDetailEntityV4, observed on the main thread.
     */
    public Disposable fetchLiveDetail(String anchorId, Long userId, String recordId, ResultCallback5<LiveDetailEntityV4> callback) {
        // One map serves all three requests. See buildDetailParams for which keys appear.
        Map<String, String> params = buildDetailParams(anchorId, userId, recordId);
        // merge subscribes to all three sources at once, so responses arrive in the order they
        // complete, not in argument order.
        return ApiObservable.merge(fetchRoomBasicInfo(params), fetchRoomPullInfo(params), fetchRecommendInfo(params))
                .observeOn(MainThreadScheduler.mainThread())
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(new Consumer2<Object>() {
                    // These fields belong to the anonymous consumer, so each fetchLiveDetail call
                    // gets its own parts and count, and overlapping detail loads do not share
                    // them.
                    public LiveDetailBasicEntity basicEntity = null;
                    public LiveDetailRoomEntity roomEntity = null;
                    public List<LiveDetailRecommendEntity> recommendEntities = null;
                    public int count = 0;

                    // The result is delivered once all three requests have emitted.
                    @Override
                    public void accept(Object o) throws Exception {
                        // count goes up on every emission, whatever its type. It assumes one item
                        // per source; the fallbacks provide that item when a request fails.
                        count++;
                        // Results are told apart only by type, so the three responses must stay
                        // different types, and any List is taken as the recommend list. Example:
                        // room, then list, then basic bring count to 1, 2 and 3, and the callback
                        // fires on the basic entity.
                        // A failed request's fallback leaves its part null.
                        if (o instanceof LiveDetailBasicEntity) {
                            // Identity decides, not content: a real but empty basic entity from
                            // the server is kept, while only the shared sentinel becomes null.
                            basicEntity = o == emptyBasicInfo ? null : (LiveDetailBasicEntity) o;
                        } else if (o instanceof LiveDetailRoomEntity) {
                            roomEntity = o == emptyPullInfo ? null : (LiveDetailRoomEntity) o;
                        } else if (o instanceof List) {
                            // An empty list from a successful request stays an empty list. Only
                            // the sentinel instance becomes null.
                            recommendEntities = o == emptyRecommendInfo ? null : (List) o;
                            // The limit step runs on whatever value was kept, including null after
                            // a failed recommend request.
                            recommendEntities = GreenLiveManager.INSTANCE.limitRecommendList(recommendEntities);
                        }

                        // Failure is reported only when all three parts are missing after the
                        // third emission. Example: basic fails but pull and recommend succeed, so
                        // count reaches 3 with basicEntity null, and onSuccess still runs with a
                        // partial entity.
                        if (count == 3 && basicEntity == null && roomEntity == null && recommendEntities == null) {
                            callback.onFailed(-1, "网络开了小差~");
                        } else if (count == 3) {
                            LiveDetailEntityV4 detailEntity = LiveDetailEntityV4.build(basicEntity, roomEntity, recommendEntities);
                            callback.onSuccess(detailEntity);
                        }
                    }
                }, (ErrorConsumer) error -> onLiveDetailFailed(callback, error));
    }

    /**
     * Sends a room user operation with the given operator type and target ids.
     * operatorChatWithContent is the same call with the message text added.
     */
    public Disposable operatorChat(String chatId, String roomId, String operatorType, String operatorUserId, String setUserId, String time, ResultCallback5<String> callback) {
        // An empty or null time is sent as "0". Any other value passes through as given.
        if (TextUtils.isEmpty(time))
            time = "0";

        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/anonymous/v2/room/online/user/operator"))
                .param("chatId", chatId)
                .param("roomId", roomId)
                .param("operatorType", operatorType)
                .param("operatorUserId", operatorUserId)
                .param("setUserId", setUserId)
                .param("time", time)
                .asObject(String.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onChatOperatorSuccess(callback, data), (ErrorConsumer) error -> onChatOperatorFailed(callback, error));
    }

    /**
     * Fire-and-forget refresh of the stored gift list. The work runs on the shared executor, and
     * the result is only stored, never returned to a caller.
     */
    public Disposable fetchGiftList() {
        // Values above 100 are folded to 7 before sending, and the fold is written back to the
        // static field, so later readers see 7 too. Example: sportId 105 becomes 7 here and stays
        // 7 until recordLiveType sets it again; 3 passes through unchanged.
        if (sportId > 100) {
            sportId = 7;
        }

        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + giftListUrl))
                .param("sportId", sportId)
                .asList(Gift.class)
                .subscribeOn(ThreadPools.getExecutor())
                .subscribe(data -> onGiftListReceived(data), (ErrorConsumer) error -> ignoreGiftListError(error));
    }

    /**
     * Same endpoint and empty-time default as operatorChat, with the text added as chatContent.
     */
    public Disposable operatorChatWithContent(String content, String chatId, String roomId, String operatorType, String operatorUserId, String setUserId, String time, ResultCallback5<String> callback) {
        if (TextUtils.isEmpty(time))
            time = "0";

        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/anonymous/v2/room/online/user/operator"))
                .param("chatId", chatId)
                .param("roomId", roomId)
                .param("operatorType", operatorType)
                .param("operatorUserId", operatorUserId)
                .param("setUserId", setUserId)
                .param("time", time)
                .param("chatContent", content)
                .asObject(String.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onChatOperatorWithContentSuccess(callback, data), (ErrorConsumer) error -> onChatOperatorWithContentFailed(callback, error));
    }

    public Disposable fetchGiftListCallback(ResultCallback5<List<Gift>> callback) {
        // Same fold of sportId as fetchGiftList. This version also answers the caller and binds to
        // its owner.
        if (sportId > 100) {
            sportId = 7;
        }

        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + giftListUrl))
                .param("sportId", sportId)
                .asList(Gift.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onGiftListLoaded(callback, data), (ErrorConsumer) error -> onGiftListFailed(callback, error));
    }

    /**
     * Sends the ids as a JSON array body. Gson writes a null list as the text null.
     */
    public void markAllNotificationsRead(List<String> notificationIds, ResultCallback5<String> callback) {
        String body;
        try {
            body = new Gson().toJson(notificationIds);
        } catch (Exception e) {
            e.printStackTrace();
            // If serialization throws, the request still goes out with an empty body.
            body = "";
        }

        // The Disposable is not returned, so the caller cannot cancel this request directly.
        getApi(RequestBuilder.post(ApiHelper.getBaseUrl() + bellsReadUrl))
                .body(body)
                .asObject(String.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onMarkReadSuccess(callback, data), (ErrorConsumer) error -> onMarkReadFailed(callback, error));
    }

    /**
     * Loads the system notice. The endpoint path sits under getBaseUrl().
     */
    public Disposable fetchNotice(ResultCallback5<NoticeBean> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + noticeUrl))
                .asObject(NoticeBean.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onNoticeFailed(callback, error));
    }

    /**
     * Binds with bindView rather than bindOwner. The user id comes from ApiHelper.getUid(), not
     * from the callback's caller.
     */
    public Disposable addMatchAppointment(String matchId, DataCallback<String> callback) {
        return getApi(RequestBuilder.post(ApiHelper.getBaseUrl() + appointmentAddUrl))
                .param("userId", ApiHelper.getUid())
                .param("matchId", matchId)
                .asObject(String.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onMatchAppointmentFailed(callback, error));
    }

    /**
     * Reads the room's online amount as a string, parsed as an object, not raw.
     */
    public Disposable fetchOnlineAmount(String roomId, ResultCallback5<String> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + onlineAmountUrl))
                .param("roomId", roomId)
                .asObject(String.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onOnlineAmountSuccess(callback, data), (ErrorConsumer) error -> onOnlineAmountFailed(callback, error));
    }

    /**
     * Not bound to any lifecycle owner. The request runs on the shared executor and answers on the
     * main thread, and failures with code 200 are swallowed by onAddAppointmentFailed.
     */
    public Disposable addAppointmentWithAnchor(String matchId, String anchorId, ResultCallback11<String> callback) {
        return getApi(RequestBuilder.post(ApiHelper.getBaseUrl() + appointmentAddUrl))
                .param("userId", ApiHelper.getUid())
                .param("matchId", matchId)
                .param("anchorId", anchorId)
                .asObject(String.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> onAddAppointmentFailed(callback, error));
    }

    /**
     * The duration goes out as decimal text under the key "second"; for example, 95 becomes "95".
     * The response is read raw.
     */
    public Disposable reportWatchTime(String userId, String anchorId, long duration, ResultCallback5<String> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + watchUrl))
                .param("anchorId", anchorId)
                .param("second", "" + duration)
                .param("userId", userId)
                .asRaw(String.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onWatchSuccess(callback, data), (ErrorConsumer) error -> onWatchFailed(callback, error));
    }

    /**
     * Same threading as addAppointmentWithAnchor and the same code 200 rule, through
     * onCancelMatchFailed.
     */
    public Disposable cancelMatchAppointment(String matchId, ResultCallback11<String> callback) {
        return getApi(RequestBuilder.post(ApiHelper.getBaseUrl() + appointmentCancelUrl))
                .param("userId", ApiHelper.getUid())
                .param("matchId", matchId)
                .asObject(String.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> onCancelMatchFailed(callback, error));
    }

    public Disposable fetchPopularSearches(ResultCallback5<List<LiveSearchPopular>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/popular/search/list"))
                .asList(LiveSearchPopular.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onPopularSearchSuccess(callback, data), (ErrorConsumer) error -> onPopularSearchFailed(callback, error));
    }

    /**
     * listType is read from the green-live status when the request is built. When a newsProvider
     * is given, the map step attaches its news list to the result before the callback sees it.
     */
    public Disposable search(String keyword, String searchType, SearchNewsProvider newsProvider, ResultCallback5<LiveSearch> callback) {
        return getApi(RequestBuilder.post(ApiHelper.getLiveBaseUrl() + "/anonymous/v1/search"))
                .param("keyword", keyword)
                .param("searchType", searchType)
                .param("listType", GreenLiveManager.INSTANCE.loadGreenLiveStatus())
                .asObject(LiveSearch.class)
                .map(new ThrowingFunction<LiveSearch, LiveSearch>() {
                    @Override
                    public LiveSearch apply(LiveSearch search) throws Exception {
                        // A null result or a null provider skips the news step, and the result is
                        // passed on as it is.
                        if (search != null && newsProvider != null) {
                            search.setNewsList(newsProvider.buildNewsList(search));
                        }
                        return search;
                    }
                })
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onSearchSuccess(callback, data), (ErrorConsumer) error -> onSearchFailed(callback, error));
    }

    /**
     * getUserApi is used with postingUrl as it stands, and type is fixed at 2 for every post sent
     * from here.
     */
    public Disposable publishPost(AnchorPublish request, ResultCallback5<CommunityPostList> callback) {
        RequestBuilder requestBuilder = getUserApi(RequestBuilder.post(postingUrl))
                .param("content", request.content)
                .param("imgUrl", request.imgUrl)
                .param("postImgLists", request.postImgLists)
                .param("userId", request.userId)
                .param("videoUrl", request.videoUrl)
                .param("type", 2);

        // replyId and circleId are sent only when positive, so 0 or a negative value leaves the
        // key out entirely. Example: replyId 0 with circleId 12 sends only circleId=12.
        int replyId = request.replyId;
        if (replyId > 0) {
            requestBuilder.param("replyId", replyId);
        }

        long circleId = request.circleId;
        if (circleId > 0L) {
            requestBuilder.param("circleId", circleId);
        }

        return requestBuilder.asObject(CommunityPostList.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(post -> onPostPublished(callback, post), (ErrorConsumer) error -> onPublishFailed(callback, error));
    }

    /**
     * Asks for page 1 with page size 1000, so a single page is requested for the followed live
     * list.
     */
    public Disposable fetchAttentionLiving(ResultCallback5<AttentionLivingEntity> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + attentionLivingListUrl))
                .param("pageNum", "1")
                .param("pageSize", "1000")
                .asObject(AttentionLivingEntity.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onAttentionLivingFailed(callback, error));
    }

    /**
     * Returns the stream without subscribing, for the caller to compose. bookId is fixed at 31 for
     * every call.
     */
    public ApiObservable<List<MatchIndex>> fetchMatchIndex(String matchId) {
        Map<String, String> params = new HashMap<>();
        params.put("bookId", "31");
        params.put("matchId", matchId);

        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + StringConstants.API_PREFIX + "-score/v8/queryO"))
                .params(params)
                .asList(MatchIndex.class);
    }

    /**
     * Sends the request object as a Gson JSON body. There is no owner binding or scheduler change
     * here, so the callback runs on whichever thread the stream delivers on.
     */
    public Disposable submitBting(BtingRequest requestBody, DataCallback<Object> callback) {
        return getApi(RequestBuilder.post(ApiHelper.getBaseUrl() + StringConstants.API_PREFIX + "-score/v1/" + StringConstants.btingSubmitPath))
                .body(new Gson().toJson(requestBody))
                .asObject(Object.class)
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> onBtingFailed(callback, error));
    }

    /**
     * Logged-out users send an empty userId here, not the visitor id that getUserIdOrEmpty would
     * give. Logged-in users send their uid, or an empty string if the session lookup throws.
     */
    public Disposable receiveReward(String activityId, String rewardType, ResultCallback5<String> callback) {
        String userId = UserSession.isLogin() ? getUserIdOrEmpty() : "";

        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + regReceiveUrl))
                .param("activityId", activityId)
                .param("rewardType", rewardType)
                .param("userId", userId)
                .asObject(String.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onRewardFailed(callback, error));
    }

    /**
     * postForm sends the gift fields as a form. All values, count included, are strings passed
     * through unchanged.
     */
    public Disposable sendLiveGift(String giftId, String anchorId, String chatId, String count, String type, String continuityStatus, ResultCallback5<GiftPointLive> callback) {
        return getApi(RequestBuilder.postForm(ApiHelper.getBaseUrl() + "/live-product/v1/gift/giveGift"))
                .param("giftId", giftId)
                .param("anchorId", anchorId)
                .param("chatId", chatId)
                .param("count", count)
                .param("type", type)
                .param("continuityStatus", continuityStatus)
                .asObject(GiftPointLive.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onLiveGiftSuccess(callback, data), (ErrorConsumer) error -> onLiveGiftFailed(callback, error));
    }

    /**
     * asPage wraps the BtingInfo items in a PagedResponse. The caller's params pick the page.
     */
    public Disposable fetchBtingInfo(Map<String, String> params, DataCallback<PagedResponse<BtingInfo>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + StringConstants.API_PREFIX + "-score/v1/" + StringConstants.btingListPath))
                .params(params)
                .asPage(BtingInfo.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onBtingInfoFailed(callback, error));
    }

    /**
     * Same logged-out rule as receiveReward: the userId is empty unless the user is logged in.
     */
    public Disposable fetchLoginGifts(String activityId, ResultCallback5<List<LoginGift>> callback) {
        String userId = UserSession.isLogin() ? getUserIdOrEmpty() : "";

        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + regRuleUrl))
                .param("activityId", activityId)
                .param("userId", userId)
                .asList(LoginGift.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onLoginGiftFailed(callback, error));
    }

    /**
     * Match-room gift send. Unlike sendLiveGift, it uses post rather than postForm and takes a
     * matchId instead of an anchorId.
     */
    public Disposable sendMatchGift(String chatId, String continuityStatus, String count, String giftId, String matchId, ResultCallback5<GiftPointMatch> callback) {
        return getApi(RequestBuilder.post(ApiHelper.getBaseUrl() + "/live-product/v1/scoreLive/sendGift"))
                .param("chatId", chatId)
                .param("continuityStatus", continuityStatus)
                .param("count", count)
                .param("giftId", giftId)
                .param("matchId", matchId)
                .asObject(GiftPointMatch.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onMatchGiftSuccess(callback, data), (ErrorConsumer) error -> onMatchGiftFailed(callback, error));
    }

    /**
     * Get cached gift list.
     */
    public List<Gift> getCachedGiftList() {
        // Starts as an empty list, so a storage read or parse failure returns an empty list. On
        // success the value is whatever GsonUtil2.jsonToList returns.
        List<Gift> gifts = new ArrayList<>();

        try {
            gifts = GsonUtil2.jsonToList(KvStorage.getString("LIVEGIFTLIST_KEY"), Gift.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gifts;
    }

    /**
     * The map step turns the raw box list into a LuckyBoxGroup holding counts, the current box and
     * the next box.
     */
    public Disposable fetchLuckyBoxes(String userId, ResultCallback5<LuckyBoxGroup> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + boxListUrl))
                .param("userId", userId)
                .asList(LuckyBox.class)
                .map(new ThrowingFunction<List<LuckyBox>, LuckyBoxGroup>() {
                    @Override
                    public LuckyBoxGroup apply(List<LuckyBox> boxes) {
                        LuckyBoxGroup group = new LuckyBoxGroup();
                        // A null or empty list yields a group holding a new empty list, with next
                        // and current unset and both counts left at their defaults.
                        if (boxes == null || boxes.isEmpty()) {
                            List<LuckyBox> fallback = new ArrayList<>();
                            group.setBoxes(fallback);
                            return group;
                        }

                        LuckyBox nextBox = null;
                        LuckyBox previous = null;
                        int availableCount = 0;
                        int openedCount = 0;
                        LuckyBox currentBox = null;

                        for (int i = 0; i < boxes.size(); i++) {
                            LuckyBox item = boxes.get(i);
                            // Null entries are skipped entirely. They get no index or flags and do
                            // not become previous, so the box before a gap counts as the one
                            // before the next box.
                            if (item == null)
                                continue;

                            // The index is the position in the server list, gaps included.
                            // Example: a null at position 1 leaves the following box at index 2.
                            item.setIndex(i);

                            // getOpenStatus must not be null here. equals would throw, and the map
                            // error would reach onLuckyBoxFailed.
                            if (item.getOpenStatus().equals("1")) {
                                openedCount++;
                            } else if (item.getOpenStatus().equals("2")) {
                                availableCount++;
                            } else if (item.getOpenStatus().equals("3") && nextBox == null) {
                                // The first box with status 3 is the next one; the box before it is the current one.
                                item.setNext(true);
                                // Worked example: statuses 1, 1, 3, 3 give openedCount 2 and
                                // availableCount 0. Box 2 is flagged next, box 1 becomes current,
                                // and box 3 is neither counted nor flagged because nextBox is
                                // already set. If the first box has status 3, current and next are
                                // the same box; with no status 3, both stay null.
                                if (previous == null) {
                                    nextBox = item;
                                    currentBox = nextBox;
                                } else {
                                    currentBox = previous;
                                    nextBox = item;
                                }
                            }

                            // The last position in the list is flagged whatever its status, so a
                            // null last entry means no box gets the flag.
                            if (i == boxes.size() - 1) {
                                item.setLast(true);
                            }

                            previous = item;
                        }

                        group.setBoxes(boxes);
                        group.setNext(nextBox);
                        group.setEnableCount(availableCount);
                        group.setOpentCount(openedCount);
                        group.setCurrent(currentBox);
                        return group;
                    }
                })
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onLuckyBoxSuccess(callback, data), (ErrorConsumer) error -> onLuckyBoxFailed(callback, error));
    }

    /**
     * Reports online duration for the box feature. The response is read raw as text.
     */
    public Disposable reportBoxOnline(String userId, int duration, DataCallback<String> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + boxOnlineUrl))
                .param("userId", userId)
                .param("duration", duration)
                .asRaw(String.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> onBoxOnlineSuccess(callback, data), (ErrorConsumer) error -> onBoxOnlineFailed(callback, error));
    }

    /**
     * Cache gift list.
     */
    public void cacheGiftList(List<Gift> gifts) {
        // Null or empty lists are not written, so a blank response never overwrites the stored
        // list. The JSON text stored here is what getCachedGiftList reads back under the same key.
        if (gifts != null && !gifts.isEmpty()) {
            KvStorage.putString("LIVEGIFTLIST_KEY", GsonUtil2.toJson(gifts));
        }
    }

    public Disposable fetchMatchItem(String matchId, ResultCallback5<MatchItemBean> callback) {
        // Captured when the request is built, so the log line pairs the start time with the final
        // result.
        String startTime = "" + System.currentTimeMillis();

        return getApi(RequestBuilder.get(matchDetailUrl))
                .param("id", matchId)
                .param("userId", ApiHelper.loadUserId())
                .asObject(MatchItemBean.class)
                .map(new ThrowingFunction<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // Focus is 1 when FollowCache reports the match as followed for this user
                        // and device, and 0 otherwise. The lookup runs in the stream before the
                        // callback.
                        matchItemBean.setFocus(FollowCache.isFollowedRemote(matchItemBean.getMatchId(), matchItemBean.sportId, ApiHelper.loadUserId(), ApiHelper.getDeviceId()) ? 1 : 0);
                        return matchItemBean;
                    }
                })
                .map(new ThrowingFunction<MatchItemBean, MatchItemBean>() {
                    @Override
                    public MatchItemBean apply(MatchItemBean matchItemBean) throws Exception {
                        // Serialization for the log happens only when logging is enabled, so the
                        // Gson work is skipped otherwise.
                        if (AppLogger.enabled) {
                            String content;
                            if (matchItemBean == null) {
                                content = ", end matchItemBean: is null" + "\n";
                            } else {
                                content = ", end matchItemBean:" + new Gson().toJson(matchItemBean) + "\n";
                            }

                            AppLogger.log(startTime + content);
                        }

                        return matchItemBean;
                    }
                })
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onMatchItemSuccess(callback, data), (ErrorConsumer) error -> onMatchDetailFailed(callback, error));
    }

    public void unfollowAnchor(String userId, ResultCallback5 callback) {
        // The provider is resolved lazily. With none available, the callback, if any, gets code 0
        // and a fixed message; with a null callback the call does nothing.
        if (getInfoApiProvider() != null) {
            getInfoApiProvider().unfollow(NumberUtils.toLong(userId), callback);
        } else if (callback != null) {
            callback.onFailed(0, "取消关注失败");
        }
    }

    /**
     * recordId is appended right after the record path, with no separator added here.
     */
    public Disposable fetchBtingRecord(String recordId, DataCallback<Object> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + StringConstants.API_PREFIX + "-score/v1/" + StringConstants.btingRecordPath + recordId))
                .asObject(Object.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onCheckFailed(callback, error));
    }

    /**
     * Same request as fetchMatchItem without the focus lookup, logging or callback. The caller
     * subscribes.
     */
    public ApiObservable<MatchItemBean> fetchMatchItemRx(String matchId) {
        return getApi(RequestBuilder.get(matchDetailUrl))
                .param("id", matchId)
                .param("userId", ApiHelper.loadUserId())
                .asObject(MatchItemBean.class);
    }

    public Disposable uploadFile(File file, String type, int water, DataCallback<FileDataBean> callback) {
        // Current millis are appended as _tt, so the upload URL changes from call to call. uid
        // comes from the session, and isNeedWater carries the water flag as given.
        return getUpApi(RequestBuilder.postForm(ApiHelper.getUpBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .file("file", file)
                .param("uid", UserSession.getUserId())
                .param("type", type)
                .param("isNeedWater", water)
                .asObject(FileDataBean.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onUploadCallbackFailed(callback, error));
    }

    public Disposable cancelPackage(String articleId, String anchorId, String chatId, DataCallback<String> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/v1/package/cancel"))
                .param("anchorId", anchorId)
                .param("articleId", articleId)
                .param("chatId", chatId)
                .asObject(String.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> onPackageCancelled(callback, data), (ErrorConsumer) error -> onPackageCancelFailed(callback, error));
    }

    public void fetchRegisterActivities(ResultCallback5<RegisterMoneyActivities> callback) {
        getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + cashActivityUrl))
                .asObject(RegisterMoneyActivities.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onRegisterActivitiesSuccess(callback, data), (ErrorConsumer) error -> onRegisterActivitiesFailed(callback, error));
    }

    /**
     * Same upload as uploadFile, but it reports through a ResultCallback5 and binds with bindOwner
     * instead of bindView.
     */
    public Disposable uploadFileWithListener(File file, String fileType, int water, ResultCallback5<FileDataBean> callback) {
        return getUpApi(RequestBuilder.postForm(ApiHelper.getUpBaseUrl() + "?_tt=" + System.currentTimeMillis()))
                .file("file", file)
                .param("uid", UserSession.getUserId())
                .param("type", fileType)
                .param("isNeedWater", water)
                .asObject(FileDataBean.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onUploadFileFailed(callback, error));
    }

    /**
     * Type 1 recalls a single message, any other type recalls messages of a user.
     */
    public void recallMessage(String adminId, String userId, String chatRoomId, String msgId, int type, String sentTime, ResultCallback5<String> callback) {
        // An empty or null sentTime becomes the current time in millis, so the server always
        // receives a value.
        if (TextUtils.isEmpty(sentTime)) {
            sentTime = "" + System.currentTimeMillis();
        }
        ObservableStream request;
        Consumer2 onSuccess;
        ErrorConsumer onError;
        // The branches differ in endpoint, in the msgId versus msgIds key and in the callback
        // helpers. The stream and its consumers are chosen first and subscribed once below.
        if (type == 1) {
            request = getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/v2.0/chat/recallChatRoom"))
                    .param("adminId", adminId)
                    .param("userId", userId)
                    .param("chatRoomId", chatRoomId)
                    .param("msgId", msgId)
                    .param("sentTime", sentTime)
                    .asObject(String.class)
                    .compose(RxTransformers.bindOwner(callback.getOwner()));
            onSuccess = (Consumer2<String>) data -> onRecallSuccess(callback, data);
            onError = error -> onRecallFailed(callback, error);
        } else {
            request = getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/v2.0/chat/recallChatRoom/user"))
                    .param("adminId", adminId)
                    .param("userId", userId)
                    .param("chatRoomId", chatRoomId)
                    .param("msgIds", msgId)
                    .param("sentTime", sentTime)
                    .asObject(String.class)
                    .compose(RxTransformers.bindOwner(callback.getOwner()));
            onSuccess = (Consumer2<String>) data -> onUserRecallSuccess(callback, data);
            onError = error -> onUserRecallFailed(callback, error);
        }
        // Subscribing here returns no Disposable to the caller.
        request.subscribe(onSuccess, onError);
    }

    /**
     * Page size is fixed at 6, listType is read when the request is built, and page is sent as
     * decimal text.
     */
    public ApiObservable<PagedResponse<AnchorInfo>> fetchAttentionAnchors(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", "6");
        params.put("listType", "" + GreenLiveManager.INSTANCE.loadGreenLiveStatus());

        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/anonymous/new/app/live/attentionList"))
                .params(params)
                .asPage(AnchorInfo.class);
    }

    public Disposable sendBarrage(String content, String articleId, String anchorId, String chatId, String linkUserId, String linkNickname, DataCallback<String> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/v1/use/barrage"))
                .param("content", content)
                .param("anchorId", anchorId)
                .param("articleId", articleId)
                .param("chatId", chatId)
                .param("linkUserId", linkUserId)
                .param("linkNickname", linkNickname)
                .asObject(String.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> onBarrageSuccess(callback, data), (ErrorConsumer) error -> onBarrageFailed(callback, error));
    }

    /**
     * Amount and rate are sent as the caller's strings. No numeric check is done here.
     */
    public Disposable exchangeIntegral(String exchangeAmount, String exchangeRate, DataCallback<Object> callback) {
        return getApi(RequestBuilder.post(ApiHelper.getBaseUrl() + StringConstants.API_PREFIX + "-integral/integral/exchange"))
                .param("exchangeAmount", exchangeAmount)
                .param("exchangeRate", exchangeRate)
                .asObject(Object.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onExchangeFailed(callback, error));
    }

    /**
     * Runs on the shared executor and answers on the main thread, without owner binding.
     */
    public Disposable fetchNextNoticeMatch(String anchorId, ResultCallback11<NextNoticeMatch> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/anonymous/next/notice/match"))
                .param("anchorId", anchorId)
                .asObject(NextNoticeMatch.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(data -> onNextNoticeMatchSuccess(callback, data), (ErrorConsumer) error -> onNextNoticeMatchFailed(callback, error));
    }

    public Disposable usePackage(String articleId, String anchorId, String chatId, DataCallback<String> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/v1/package/use"))
                .param("anchorId", anchorId)
                .param("articleId", articleId)
                .param("chatId", chatId)
                .asObject(String.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> onPackageUseSuccess(callback, data), (ErrorConsumer) error -> onPackageUseFailed(callback, error));
    }

    public void followAnchor(String userId, ResultCallback5 callback) {
        // Same fallback as unfollowAnchor, with its own failure message.
        if (getInfoApiProvider() != null) {
            getInfoApiProvider().follow(NumberUtils.toLong(userId), callback);
        } else if (callback != null) {
            callback.onFailed(0, "关注失败");
        }
    }

    public Disposable fetchVipConfig(ResultCallback5<VipConfig> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/nobility/info"))
                .asObject(VipConfig.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onVipConfigFailed(callback, error));
    }

    public Disposable fetchActivitiesInvite(String activityId, ResultCallback5<List<LiveActivitiesInvite>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + shareListUrl))
                .param("activityId", activityId)
                .asList(LiveActivitiesInvite.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onActivityInviteSuccess(callback, data), (ErrorConsumer) error -> onActivityInviteFailed(callback, error));
    }

    public Disposable openNobility(String anchorId, String chatId, String id, ResultCallback5<String> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/nobility/open"))
                .param("anchorId", anchorId)
                .param("chatId", chatId)
                .param("nobilityId", id)
                .asObject(String.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onNobilityOpenFailed(callback, error));
    }

    /**
     * Uses getUserIdOrEmpty directly, so a logged-out user sends the visitor id here, unlike
     * receiveReward, which sends an empty string.
     */
    public Disposable receiveShareReward(String activityId, String ruleId, DataCallback<String> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + shareReceiveUrl))
                .param("activityId", activityId)
                .param("ruleId", ruleId)
                .param("userId", getUserIdOrEmpty())
                .asObject(String.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> onRewardSuccess(callback, data), (ErrorConsumer) error -> onRewardCallbackFailed(callback, error));
    }

    /**
     * Requests only the first page of up to 100 notifications, and the key here is pageno, not
     * pageNum as in other list calls. No Disposable is returned.
     */
    public void fetchNotifications(ResultCallback5<NotificationEntity> callback) {
        getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + bellsListUrl))
                .param("pageSize", 100)
                .param("pageno", 1)
                .asObject(NotificationEntity.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onNotificationsSuccess(callback, data), (ErrorConsumer) error -> onNotificationsFailed(callback, error));
    }

    /**
     * client is fixed to "APP/H5", and position selects which banners come back.
     */
    public Disposable fetchBanners(String position, ResultCallback5<List<CommonBannerInfo>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + bannerUrl))
                .param("client", "APP/H5")
                .param("position", position)
                .asList(CommonBannerInfo.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onBannerSuccess(callback, data), (ErrorConsumer) error -> onBannerFailed(callback, error));
    }

    /**
     * No owner binding or thread switch, so callbacks run on the stream's delivery thread.
     */
    public Disposable fetchPrivateChatSwitch(ResultCallback11<PrivateChateSwitchEntity> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + anchorChatByChannelUrl))
                .asObject(PrivateChateSwitchEntity.class)
                .subscribe(callback::onSuccess, (ErrorConsumer) error -> onPrivateChatFailed(callback, error));
    }

    /**
     * checkApplyResult and fetchApplyResult hit the same path and differ only in callback type and
     * in bindView versus bindOwner.
     */
    public Disposable checkApplyResult(DataCallback<String> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + applyResultUrl))
                .asObject(String.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onApplyCheckFailed(callback, error));
    }

    public Disposable fetchLiveList(String liveType, ResultCallback5<List<AnchorInfo>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + liveListUrl))
                .param("liveType", liveType)
                .param("listType", GreenLiveManager.INSTANCE.loadGreenLiveStatus())
                .asList(AnchorInfo.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onLiveListFailed(callback, error));
    }

    public Disposable fetchApplyResult(ResultCallback5<String> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + applyResultUrl))
                .asObject(String.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onApplyResultFailed(callback, error));
    }

    /**
     * No Disposable is returned to the caller.
     */
    public void fetchAnchorRecordQz(String recordId, ResultCallback5<AnchorHotNum> callback) {
        getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/app/getAnchorRecordQz"))
                .param("recordId", recordId)
                .asObject(AnchorHotNum.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onRecordQzSuccess(callback, data), (ErrorConsumer) error -> onRecordQzFailed(callback, error));
    }

    public Disposable fetchAnchorOrders(String anchorId, ResultCallback11<List<AnchorAppointment>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/v1/anchor/order/list"))
                .param("anchorId", anchorId)
                .asList(AnchorAppointment.class)
                .subscribeOn(ThreadPools.getExecutor())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(data -> onAnchorOrderSuccess(callback, data), (ErrorConsumer) error -> onAnchorOrderFailed(callback, error));
    }

    public void fetchUnreadCount(ResultCallback5<NotificationCount> callback) {
        getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + unreadCountUrl))
                .asObject(NotificationCount.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onUnreadCountSuccess(callback, data), (ErrorConsumer) error -> onUnreadCountFailed(callback, error));
    }

    public Disposable fetchAnchorDetail(String id, DataCallback<AnchorDetailEntity> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + isLiveUrl))
                .param("userId", id)
                .asObject(AnchorDetailEntity.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onAnchorDetailFailed(callback, error));
    }

    /**
     * The logged-in uid, otherwise the visitor id.
     */
    public final String getUserIdOrEmpty() {
        String userId;

        try {
            // If the session lookup throws, the id falls back to "" rather than failing the
            // caller.
            userId = UserSession.isLogin() ? "" + UserSession.getUserId() : ResourceUtils.getVisitorId();
        } catch (Exception e) {
            e.printStackTrace();
            userId = "";
        }

        // A null visitor id also becomes "", so callers always get a non-null string.
        if (userId == null)
            userId = "";

        return userId;
    }

    public ApiObservable<Anchor> fetchAnchor() {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + anchorTypeListUrl))
                .asObject(Anchor.class);
    }

    public Disposable fetchRoomRights(String userId, String roomId, ResultCallback5<ChatRoomIdentity> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + "/live-product/anonymous/v1/room/online/user/rights"))
                .param("roomId", roomId)
                .param("userId", userId)
                .asObject(ChatRoomIdentity.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onRoomRightsFailed(callback, error));
    }

    public Disposable fetchAnchorGroups(ResultCallback5<List<AnchorGroup>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + multiGroupUrl))
                .asList(AnchorGroup.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onAnchorGroupsSuccess(callback, data), (ErrorConsumer) error -> onAnchorGroupsFailed(callback, error));
    }

    /**
     * Fire-and-forget: the raw string goes to parseUserResources, which replaces
     * BookMatchCache.userResources. It has to finish before fetchAppointments for that method's
     * booked flags to reflect the latest server data.
     */
    public Disposable fetchUserResources() {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + userResourcesUrl))
                .asString()
                .subscribe(data -> parseUserResources(data), (ErrorConsumer) error -> ignoreUserResourcesError(error));
    }

    /**
     * uuId is the logged-in uid or the visitor id, and limit is 30. The map step pushes the list
     * into BookMatchCache before any subscriber sees it.
     */
    public ApiObservable<List<AnchorHotMatch>> fetchHotMatches() {
        Map<String, String> params = new HashMap<>();
        params.put("uuId", getUserIdOrEmpty());
        params.put("limit", "30");

        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + matchPoolUrl))
                .params(params)
                .asList(AnchorHotMatch.class)
                .map(list -> prepareHotMatches(list));
    }

    public Disposable fetchChatUserInfo(String userId, String roomId, ResultCallback5<ChatUserInfo> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + chatPopupUrl))
                .param("userId", userId)
                .param("roomId", roomId)
                .asObject(ChatUserInfo.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onChatUserInfoSuccess(callback, data), (ErrorConsumer) error -> onChatUserInfoFailed(callback, error));
    }

    public Disposable fetchMatchLives(String tournamentId, ResultCallback5<AnchorHotInfo> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/anonymous/match/lives"))
                .param("tournamentId", tournamentId)
                .asObject(AnchorHotInfo.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onMatchLivesFailed(callback, error));
    }

    public Disposable getUserWealth(DataCallback<UserWealth> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + wealthLevelUrl))
                .asObject(UserWealth.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> onUserWealthSuccess(callback, data), (ErrorConsumer) error -> onUserWealthFailed(callback, error));
    }

    /**
     * Logged-out users send an empty userId. rankType is the type as given.
     */
    public Disposable fetchAnchorRankings(int type, ResultCallback5<List<AnchorRankBean>> callback) {
        String userId = UserSession.isLogin() ? "" + UserSession.getUserId() : "";

        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + "/live-product/anonymous/v1/rank/anchor/list"))
                .param("rankType", type)
                .param("userId", userId)
                .asList(AnchorRankBean.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onRankListSuccess(callback, data), (ErrorConsumer) error -> onRankListFailed(callback, error));
    }

    /** Bound to the callback's lifecycle owner instead of a view model. */
    public Disposable fetchUserWealthNh(ApiCallback<UserWealth> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + wealthLevelUrl))
                .asObject(UserWealth.class)
                .to(HeaderUtils.bindLife(callback.getOwner()))
                .subscribe(callback::onSuccess, (ApiErrorHandler) error -> callback.onFailed(error.getErrorCode(), error.getErrorMsg()));
    }

    public Disposable fetchUserWealth(ResultCallback5<UserWealth> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + wealthLevelUrl))
                .asObject(UserWealth.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onWealthSuccess(callback, data), (ErrorConsumer) error -> onWealthFailed(callback, error));
    }

    /**
     * userId from getUid() is set first and the caller's params afterwards. The map step flags
     * booked matches from the cached user resources before the callback runs.
     */
    public Disposable fetchAppointments(Map<String, String> params, ResultCallback5<MatchAppointment> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/anonymous/v2/app/appointment/page"))
                .param("userId", ApiHelper.getUid())
                .params(params)
                .asObject(MatchAppointment.class)
                .map(data -> markAppointedMatches(data))
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onAppointmentFailed(callback, error));
    }

    public Disposable submitFeedback(String text, String code, DataCallback<String> callback) {
        // The body is built with org.json. If a put throws, the exception is printed, and whatever
        // keys were set before it are still sent.
        JSONObject body = new JSONObject();
        try {
            body.put("text", text);
            body.put("code", code);
            // Without user info the nickname is an empty string.
            body.put("nickname", UserSession.getUserInfo() != null ? UserSession.getUserInfo().getNickName() : "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getUserApi(RequestBuilder.post(inspectionCommentUrl))
                .body(body.toString())
                .asString()
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onFeedbackFailed(callback, error));
    }

    public Disposable fetchAttentions(long userId, ResultCallback5<List<AttentionEntity>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + attentionListUrl))
                .param("userId", userId)
                .asList(AttentionEntity.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onAttentionsFailed(callback, error));
    }

    /**
     * Parse an int array from JSON; unreadable entries stay 0.
     */
    public final int[] parseIntArray(JSONArray array) {
        // The result has the same length as the JSON array, so positions line up with the
        // response.
        int[] numbers = new int[array.length()];
        for (int i = 0; i < array.length(); i++) {
            try {
                numbers[i] = array.getInt(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return numbers;
    }

    public Disposable fetchNobilityColors(ResultCallback5<BarrageList> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/nobility/user/color"))
                .asObject(BarrageList.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onNobilityColorFailed(callback, error));
    }

    /**
     * Parse a string array from JSON.
     */
    public final String[] parseStringArray(JSONArray array) {
        // Entries that cannot be read stay null, where parseIntArray leaves them at 0.
        String[] stringArray = new String[array.length()];
        for (int i = 0; i < array.length(); i++) {
            try {
                stringArray[i] = array.getString(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stringArray;
    }

    public Disposable fetchExchangeLimit(DataCallback<ExchangeLimit> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + StringConstants.API_PREFIX + "-integral/integral/exchange/privilege/detail/get"))
                .asObject(ExchangeLimit.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onExchangeLimitFailed(callback, error));
    }

    /**
     * The URL is used as given, with no base prefix, and a null params map is replaced by an empty
     * one. The response is parsed into clazz and passed on as it is.
     */
    public <T> Disposable requestGeneric(String url, Map<String, String> params, Class<T> clazz, ResultCallback5<T> callback) {
        if (params == null)
            params = new HashMap<>();

        return getApi(RequestBuilder.post(url))
                .params(params)
                .asObject(clazz)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onGenericSuccess(callback, data), (ErrorConsumer) error -> onGenericFailed(callback, error));
    }

    /**
     * Same user id rule and rankType parameter as fetchAnchorRankings, on the price rank path.
     */
    public Disposable fetchPriceRank(int type, ResultCallback5<List<AnchorRankBean>> callback) {
        String userId = UserSession.isLogin() ? "" + UserSession.getUserId() : "";

        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + "/live-product/anonymous/v1/price/rank/anchor/list"))
                .param("rankType", type)
                .param("userId", userId)
                .asList(AnchorRankBean.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onPriceRankSuccess(callback, data), (ErrorConsumer) error -> onPriceRankFailed(callback, error));
    }

    /**
     * Like fetchAttentionAnchors, but with page size 4 and the recommend list path.
     */
    public ApiObservable<PagedResponse<AnchorInfo>> fetchRecommendAnchors(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", "4");
        params.put("listType", "" + GreenLiveManager.INSTANCE.loadGreenLiveStatus());

        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/anonymous/new/app/live/recommendList"))
                .params(params)
                .asPage(AnchorInfo.class);
    }

    public Disposable fetchHorn(Map<String, String> params, ResultCallback5<HornData> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + hornMyPageUrl))
                .params(params)
                .asObject(HornData.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onHornFailed(callback, error));
    }

    public Disposable fetchHornList(ResultCallback5<List<HornBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/horn/info"))
                .asList(HornBean.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> onHornListSuccess(callback, data), (ErrorConsumer) error -> onHornListFailed(callback, error));
    }

    public Disposable useHorn(String anchorId, String articleId, String chatId, String content, String linkUserId, String linkNickName, DataCallback<List<HornBean>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/horn/use"))
                .param("anchorId", anchorId)
                .param("articleId", articleId)
                .param("chatId", chatId)
                .param("content", content)
                .param("linkUserId", linkUserId)
                .param("linkNickName", linkNickName)
                .asList(HornBean.class)
                .compose(RxTransformers.bindView(callback.getOwner()))
                .subscribe(data -> onHornUseSuccess(callback, data), (ErrorConsumer) error -> onHornUseFailed(callback, error));
    }

    public Disposable fetchAnchorResponse(Map<String, String> params, ResultCallback5<AnchorResponse> callback) {
        // With an owner, the stream is bound to it. Without one, it is observed on the main thread
        // with no binding, and errors go to onAnchorResponseError.
        ResultCallback2 listener = callback.getOwner();
        ApiObservable<AnchorResponse> request = fetchAnchorList(params);

        if (listener != null) {
            return request.compose(RxTransformers.bindOwner(callback.getOwner()))
                    .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onAnchorResponseFailed(callback, error));
        }
        return request.observeOn(MainThreadScheduler.mainThread())
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onAnchorResponseError(callback, error));
    }

    /**
     * listType is always added from the current green-live status, after the caller's params.
     */
    public ApiObservable<AnchorResponse> fetchAnchorList(Map<String, String> params) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + newAppLiveListUrl))
                .params(params)
                .param("listType", GreenLiveManager.INSTANCE.loadGreenLiveStatus())
                .asObject(AnchorResponse.class);
    }

    public ApiObservable<AnchorResponse> fetchBroadcastAnchorList(Map<String, String> params) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + newAppLiveListV2Url))
                .params(params)
                .param("listType", GreenLiveManager.INSTANCE.loadGreenLiveStatus())
                .asObject(AnchorResponse.class);
    }

    public Disposable fetchAnchorPage(Map<String, String> params, ResultCallback5<AnchorResponse> callback) {
        // Same owner choice as fetchAnchorResponse, applied to the v2 list from
        // fetchBroadcastAnchorList.
        ResultCallback2 listener = callback.getOwner();
        ApiObservable<AnchorResponse> request = fetchBroadcastAnchorList(params);

        if (listener != null) {
            return request.compose(RxTransformers.bindOwner(callback.getOwner()))
                    .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onAnchorPageFailed(callback, error));
        }
        return request.observeOn(MainThreadScheduler.mainThread())
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onAnchorPageError(callback, error));
    }

    public final InfoHttpApiProvider getInfoApiProvider() {
        // The router lookup runs only while the field is null, so a failed lookup is retried on
        // the next call and a found provider is reused.
        if (infoApiProvider == null) {
            infoApiProvider = (InfoHttpApiProvider) Router.getInstance().build("/INFORMATION/info_http_api_provider").navigation();
        }
        return infoApiProvider;
    }

    public Disposable fetchLiveAbout(String anchorId, ResultCallback5<List<LiveAboutVideo>> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + liveRecommendUrl))
                .param("anchorId", anchorId)
                .param("listType", GreenLiveManager.INSTANCE.loadGreenLiveStatus())
                .asList(LiveAboutVideo.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onAboutVideoFailed(callback, error));
    }

    public void fetchLiveAd(String anchorId, ResultCallback5<LiveAd> callback) {
        // Read raw so the code check below can be done by hand. No Disposable is returned.
        getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/anonymous/rooms/selectInteractive"))
                .param("anchorId", anchorId)
                .asRaw(String.class)
                .map(new ThrowingFunction<String, LiveAd>() {
                    @Override
                    public LiveAd apply(String data) throws Exception {
                        LiveAd result = null;
                        // Empty text yields null. The contains("200") test is a quick text filter
                        // before parsing; the parsed code must then equal "200" (optString turns a
                        // numeric 200 into that text), otherwise the result stays null.
                        if (!TextUtils.isEmpty(data)) {
                            if (data.contains("200")) {
                                // Text that contains 200 but is not a JSON object makes this
                                // constructor throw, and the exception leaves apply.
                                JSONObject obj = new JSONObject(data);
                                if ("200".equals(obj.optString("code"))) {
                                    try {
                                        String liveAd = obj.optString("data");
                                        Gson gson = new Gson();
                                        result = gson.fromJson(liveAd, LiveAd.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // A 200 response whose data is missing, null or unparseable
                                    // gives a hidden placeholder instead of null. Example:
                                    // {"code":200} makes optString return "", Gson returns null
                                    // for that, and a LiveAd with hidden set to true is delivered.
                                    if (result == null) {
                                        result = new LiveAd();
                                        result.setHidden(true);
                                    }
                                }
                            }
                        }
                        return result;
                    }
                })
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(ad -> onInteractiveAdSuccess(callback, ad), (ErrorConsumer) error -> onInteractiveAdFailed(callback, error));
    }

    /**
     * Uses getUserApi and sends the session uid as currentUserId, turned to text with
     * String.valueOf. fetchWeekRank does the same on the week path.
     */
    public Disposable fetchDayRank(String anchorId, ResultCallback5<List<AnchorContribution>> callback) {
        return getUserApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + dayRankUrl))
                .param("anchorId", anchorId)
                .param("currentUserId", String.valueOf(UserSession.getUserId()))
                .asList(AnchorContribution.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onDayRankFailed(callback, error));
    }

    public Disposable fetchWeekRank(String anchorId, ResultCallback5<List<AnchorContribution>> callback) {
        return getUserApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + weekRankUrl))
                .param("anchorId", anchorId)
                .param("currentUserId", String.valueOf(UserSession.getUserId()))
                .asList(AnchorContribution.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onWeekRankFailed(callback, error));
    }

    public Disposable fetchChatColors(ResultCallback5<ChatTxtColor> callback) {
        return getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + nobilityColorUrl))
                .asObject(ChatTxtColor.class)
                .compose(RxTransformers.bindOwner(callback.getOwner()))
                .subscribe(data -> callback.onSuccess(data), (ErrorConsumer) error -> onChatColorFailed(callback, error));
    }

    /**
     * The map runs before the fallback, so only a real entity updates sportId. On failure
     * emptyBasicInfo is emitted and sportId is left alone.
     */
    public ApiObservable<LiveDetailBasicEntity> fetchRoomBasicInfo(Map<String, String> params) {
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/anonymous/v1/room/basic/info"))
                .params(params)
                .asObject(LiveDetailBasicEntity.class)
                .map(entity -> recordLiveType(entity))
                .fallbackTo(ApiObservable.just(emptyBasicInfo));
    }

    /**
     * anchorId is always put, even when null. currentUserId comes from the argument and userId
     * from the session, so both can be present and differ, and recordId is added only when
     * non-empty. Example: anchorId "88", userId 5, session uid 7 and recordId "" give anchorId=88,
     * currentUserId=5, userId=7.
     */
    public Map<String, String> buildDetailParams(String anchorId, Long userId, String recordId) {
        Map<String, String> params = new HashMap<>();
        params.put("anchorId", anchorId);

        if (userId != null) {
            params.put("currentUserId", "" + userId);
        }

        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            Long internalUserId = userInfo.getUid();

            if (internalUserId != null) {
                params.put("userId", "" + internalUserId);
            }
        }

        if (!TextUtils.isEmpty(recordId)) {
            params.put("recordId", recordId);
        }
        return params;
    }

    public ApiObservable<List<LiveDetailRecommendEntity>> fetchRecommendInfo(Map<String, String> params) {
        // emptyRecommendInfo is the fallback, so a failed request still emits once for
        // fetchLiveDetail's count.
        return getApi(RequestBuilder.get(ApiHelper.getLiveBaseUrl() + "/anonymous/v2/room/recommend/info"))
                .params(params)
                .param("listType", GreenLiveManager.INSTANCE.loadGreenLiveStatus())
                .asList(LiveDetailRecommendEntity.class)
                .fallbackTo(ApiObservable.just(emptyRecommendInfo));
    }
}
