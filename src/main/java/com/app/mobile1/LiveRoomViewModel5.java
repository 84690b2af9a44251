/*
 * Backs the live room screen. Each load or action method calls LiveApiRepository with a callback
 * and publishes the outcome on a StatefulLiveData field: setItem on success, setStatus with a code
 * and message on failure. Several callbacks ignore failures, and some request handles are passed
 * to addDisposable. It also keeps a random session id, builds share parameters, sends a signed
 * video-info query, loads three share bitmaps off the main thread and runs a heartbeat timer that
 * posts growing tick values.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.data.UserWealth;
import com.fennevo.mobile.baselib.data.live.data.entity.BtInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.BtResultGiftData;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveAd;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fennevo.mobile.baselib.data.live.data.entity.PrivateChateSwitchEntity;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.launcher.entity.LiveRoomParams;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/*
 * 直播间逻辑处理 ViewModel
 */
public class LiveRoomViewModel5 extends BaseViewModel {

    /**
     * Zero means not yet assigned; getSessionId fills it once.
     */
    public int sessionId;

    public LiveApiRepository repository = new LiveApiRepository();

    public StatefulLiveData<Boolean> followResult = new StatefulLiveData<>();
    public StatefulLiveData<Boolean> isFollowingAnchor = new StatefulLiveData<>();
    public StatefulLiveData<String> onlineCount = new StatefulLiveData<>();
    public StatefulLiveData<String> toastMessage = new StatefulLiveData<>();

    public StatefulLiveData<List<BtInfo>> btInfoList = new StatefulLiveData<>();

    public StatefulLiveData<BtResultGiftData> giftResult = new StatefulLiveData<>();

    public StatefulLiveData<LiveDetailEntityV4> liveDetail = new StatefulLiveData<>();

    public StatefulLiveData<Long> heartbeatTick = new StatefulLiveData<>();

    public StatefulLiveData<LiveAd> liveAd = new StatefulLiveData<>();
    /**
     * Holds at most one running timer, since startHeartbeat cancels any earlier one through
     * stopHeartbeat.
     */
    public Timer heartbeatTimer;

    public ApiHelper apiClient = new ApiHelper();

    public LiveRoomViewModel5(@NonNull Application application) {
        super(application);
    }



    public void followAnchor(String anchorId) {

        // Success posts true on followResult. Failure posts status -1 with the server message, or
        // a fixed fallback when that message is empty.
        repository.followAnchor(anchorId, new ResultCallback5(LiveRoomViewModel5.this) {
            @Override
            public void onSuccess(Object data) {
                followResult.setItem(true);
            }

            @Override
            public void onFailed(int code, String msg) {
                followResult.setStatus(-1,
                        TextUtils.isEmpty(msg) ? "关注失败" : msg);
            }
        });
    }

    public void unfollowAnchor(String anchorId) {

        // Success posts false, so observers read the item as the new follow state. Failure keeps
        // the server's code with its message or a fallback.
        repository.unfollowAnchor(anchorId, new ResultCallback5(LiveRoomViewModel5.this) {
            @Override
            public void onSuccess(Object data) {
                followResult.setItem(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                followResult.setStatus(code,
                        TextUtils.isEmpty(msg) ? "取消失败" : msg);
            }
        });
    }

    public void loadFansType(String anchorId) {
        UserInfo userInfo = UserSession.getUserInfo();
        // A logged-out session gives a null user id, which is passed on as is.
        Long userId = userInfo != null ? userInfo.getUid() : null;
        addDisposable(repository.fetchLiveDetail(anchorId, userId, "", new ResultCallback5<LiveDetailEntityV4>(LiveRoomViewModel5.this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 data) {
                if (data != null) {
                    LiveDetailEntityV4.AnchorDetailBean anchorInfo = data.getAnchorDetail();
                    if (anchorInfo != null) {
                        // A fans type of 1 posts true and any other value posts false. A null
                        // response or a null anchor detail posts nothing.
                        boolean fansType = NumberUtils.toInt(anchorInfo.getFansType()) == 1;
                        isFollowingAnchor.setItem(fansType);
                    }

                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));
    }
    /*
     * 加载互动广告
     */

    public void loadLiveAd(String anchorId) {
        repository.fetchLiveAd(anchorId, new ResultCallback5<LiveAd>(LiveRoomViewModel5.this) {
            @Override
            public void onSuccess(LiveAd data) {

                // The ad is posted even when it is null; failures are ignored.
                liveAd.setItem(data);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    public void loadLiveDetail(String anchorId) {
        // Stores the private-chat switch in KvStorage: its open flag and link on success, and
        // false with an empty link on failure or on a null response.
        repository.fetchPrivateChatSwitch(new ResultCallback11<PrivateChateSwitchEntity>() {
            @Override
            public void onSuccess(PrivateChateSwitchEntity data) {
                boolean showPrivateChat = data != null ? data.isOpen : false;
                KvStorage.putBoolean("show_private_chat",showPrivateChat);
                KvStorage.putString("privateLink",data != null ? data.privateLink : "");
            }

            @Override
            public void onFailed(int code, String msg) {
                KvStorage.putBoolean("show_private_chat",false);
                KvStorage.putString("privateLink","");
            }
        });
        UserInfo userInfo = UserSession.getUserInfo();
        Long userId = userInfo != null ? userInfo.getUid() : null;

        // Called without a callback, so its result is not handled here.
        repository.fetchUserResources();



        addDisposable(repository.fetchLiveDetail(anchorId, userId, "", new ResultCallback5<LiveDetailEntityV4>(LiveRoomViewModel5.this) {
            @Override
            public void onSuccess(LiveDetailEntityV4 data) {
                // A null response or a missing anchor detail goes to onFailed with code -1 and an
                // empty message, so observers get the same status and fallback text as for a
                // network failure.
                if (data == null){
                    onFailed(-1,"");
                    return;
                }
                LiveDetailEntityV4.AnchorDetailBean detail = data.getAnchorDetail();
                if (detail == null){
                    onFailed(-1,"");
                    return;
                }
                liveDetail.setItem(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                liveDetail.setStatus(code,
                        TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
            }
        }));
    }

    public void loadOnlineCount(String anchorId) {

        addDisposable(repository.fetchOnlineAmount(anchorId, new ResultCallback5<String>(LiveRoomViewModel5.this) {
            @Override
            public void onSuccess(String data) {
                Logger3.d("OnlineCount--->" + data);

                // An empty body or the literal text "null" is shown as "0"; failures leave the
                // last count unchanged.
                onlineCount.setItem(TextUtils.isEmpty(data) || data.equals("null") ? "0" : data);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));
    }

    public void reportWatchTime(String anchorId, long duration) {
        UserInfo userInfo = UserSession.getUserInfo();
        Long userId = userInfo != null ? userInfo.getUid() : null;
        // The user id is sent as a string, or as an empty string when logged out; both outcomes
        // are ignored.
        addDisposable(repository.reportWatchTime(userId != null ? userId + "" : "", anchorId, duration, new ResultCallback5<String>(LiveRoomViewModel5.this) {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));
    }



    public int getSessionId() {
        if (this.sessionId == 0) {
            Random random = new Random();
            // nextInt(899999) returns 0 to 899998, so the id falls between 100000 and 999998 and
            // has six digits. It stays fixed for the life of this view model.
            this.sessionId = 100000 + random.nextInt(899999);
        }

        return this.sessionId;
    }

    public ShareParams buildShareParams(LiveDetailEntityV4 liveDetail, LiveRoomParams pageData) {
        // Returns null when either input is null.
        if (liveDetail == null || pageData == null) {
            return null;
        }

        ShareParams shareParams = new ShareParams(MatchTitleUtils.truncateTitle(liveDetail.getLiveTitle()), liveDetail.getShareUrl(), liveDetail.getLiveTitle(), "",
                liveDetail.getShareUrl(), liveDetail.getAnchorId(), "3");

        // Poster and copy-link options are hidden; WeChat, Moments and QQ are shown.
        shareParams.setShowPoster(false);
        shareParams.setShowCopyLink(false);
        shareParams.setShowWechat(true);
        shareParams.setShowMoments(true);
        shareParams.setShowQq(true);

        String str1 = "";
        String sharecontent = "";
        String h5addr = liveDetail.getH5addr();
        // Share text is built only when h5addr is non-empty; otherwise it stays empty.
        if (!TextUtils.isEmpty(h5addr)) {
            try {
                Uri parse = Uri.parse(TextUtils.isEmpty(h5addr) ? str1 : h5addr);
                // The android query parameter becomes part of the share text. If it is absent or
                // parsing throws, an empty string is used instead.
                str1 = StringUtils2.nullToEmpty(parse.getQueryParameter("android"));
            } catch (Exception e) {
                e.printStackTrace();
                str1 = StringUtils2.nullToEmpty(str1);
            }
            // Joins the app name, the anchor name between $$ marks, the title, then
            // ##anchorId-param## and, on a new line, the H5 address; with anchor id 88 and
            // parameter x, the middle part reads ##88-x##.
            sharecontent = "邀您共享" + ResourceUtils.getAppName() + "精彩赛事 $$"+pageData.getAnchorName()+"$$ "+pageData.getTitle()+"##"+pageData.getAnchorId()+"-"+str1+"##" + '\n'+h5addr;
        }

        shareParams.setShareText(sharecontent);
        shareParams.setH5Url(h5addr);
        return shareParams;
    }
    @SuppressLint("CheckResult")
    public void loadVideoInfo(String videoId) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", "10002");
        params.put("vid", videoId);
        params.put("time", System.currentTimeMillis()+"");
        SignUtils signUtils = new SignUtils();
        // The query string is built from appid, vid and time before sign is added, so the
        // signature does not cover itself.
        String signedStr = signUtils.buildQueryString(params);
        // 签名
        String sign = signUtils.signParams(signedStr);
        params.put("sign", sign);
        // Sends a GET to the video base URL with all four parameters. The plain-text body goes to
        // handleVideoInfoResponse and any error to handleVideoInfoError.
        apiClient.getApi(RequestBuilder.get(AppInfo.getVideoBaseUrl())).addAll(params).asPlain(String.class)
                .to(HeaderUtils.forOwner(this))
                .subscribe(res -> {
                    handleVideoInfoResponse(res);
                }, throwable -> {
                    handleVideoInfoError(throwable);
                });
    }


    private void handleVideoInfoResponse(String res) throws Exception {
        Gson gson = new Gson();
        SignUtils.QueryParam param = gson.fromJson(res, SignUtils.QueryParam.class);

        // The parsed value of the response, the video's play URL, is posted to toastMessage; on
        // error an empty string is posted instead.
        toastMessage.setItem(param.getValue());

    }
    private void handleVideoInfoError(ApiError2 error) throws Exception {
        // Errors post an empty string on the same field as the success path, so observers can
        // treat empty as no result.
        toastMessage.setItem("");
    }
    /*
     * 用户钱包。
     */
    public void loadWealth() {
        repository.fetchUserWealth(new ResultCallback5<UserWealth>(LiveRoomViewModel5.this) {
            @Override
            public void onSuccess(UserWealth data) {
                if (data != null) {
                    // A null wallet leaves the stored one in place; failures are ignored.
                    UserSession.setUserWealth(data);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    public void startHeartbeat() {
        // Stopping first keeps two timers from posting to heartbeatTick at once.
        stopHeartbeat();
        heartbeatTimer = new Timer();
        WeakTickTask timerTask = new WeakTickTask(heartbeatTick);
        // The first tick runs at once and then every 10000 ms. Since the task adds 10 per run, the
        // posted values are 0, 10, 20 and so on, roughly the seconds since start.
        heartbeatTimer.schedule(timerTask, 0, 10000);
    }

    public void stopHeartbeat() {
        try {
            if (heartbeatTimer != null) {
                // A cancelled Timer cannot be scheduled again, so the field is cleared and
                // startHeartbeat creates a new one.
                heartbeatTimer.cancel();
                heartbeatTimer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void loadShareBitmaps(final String url1, final String url2, final String url3,
                                 final ResultCallback4<List<Bitmap>> callback) {
        ThreadRunner.run(new SubThreadTask<List<Bitmap>>() {
            @Override
            public List<Bitmap> onSubThread() {
                try {
                    // Each get blocks this worker thread until Glide finishes, so the images load
                    // one after another. The list keeps the order url1, url2, url3.
                    Bitmap bitmap1 = com.bumptech.glide.Glide.with(getApplication())
                            .asBitmap()
                            .load(url1)
                            .submit()
                            .get();
                    Bitmap bitmap2 = com.bumptech.glide.Glide.with(getApplication())
                            .asBitmap()
                            .load(url2)
                            .submit()
                            .get();
                    Bitmap bitmap3 = com.bumptech.glide.Glide.with(getApplication())
                            .asBitmap()
                            .load(url3)
                            .submit()
                            .get();
                    // If any image is null or any load throws, the callback receives null rather
                    // than a partial list.
                    if (bitmap1 == null || bitmap2 == null || bitmap3 == null) {
                        return null;
                    }

                    List<Bitmap> result = new ArrayList<>();
                    result.add(bitmap1);
                    result.add(bitmap2);
                    result.add(bitmap3);
                    return result;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }, callback);
    }

    public static boolean isCurrentUser(String anchorId) {
        if (TextUtils.isEmpty(anchorId)) {
            return false;
        }

        long userId = UserSession.getUserId();
        // A user id of 0 or an empty anchor id returns false; otherwise the ids are compared as
        // text.
        if (userId == 0) {
            return false;
        }

        return String.valueOf(userId).equals(anchorId);
    }





    /*
     * 弱引用 tick 任务，每次执行计数加 10。
     */
    public static class WeakTickTask extends TimerTask {
        /**
         * A weak reference, so a pending timer does not keep the LiveData from being collected;
         * once the reference is cleared, each run does nothing.
         */
        public WeakReference<StatefulLiveData<Long>> tickTarget;
        public long tickCount;

        public WeakTickTask(StatefulLiveData<Long> target) {
            this.tickTarget = new WeakReference<>(target);
        }

        @Override
        public void run() {
            if (tickTarget == null) {
                return;
            }
            StatefulLiveData<Long> target = tickTarget.get();
            if (target != null) {
                // run executes on the Timer's background thread, so the value is handed over with
                // postItem before the count grows by 10.
                target.postItem(tickCount);
                tickCount += 10;
            }
        }
    }
}
