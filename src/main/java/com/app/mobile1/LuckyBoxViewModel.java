/*
 * Loads the user's lucky-box group into luckyBoxLiveData, reports and opens boxes through
 * LiveApiRepository, and runs a one-second countdown Timer. loadRecords, loadLuckyBoxGroup and
 * claimReward each first call currentUserIdOrNull and return silently when it is null, so their
 * callbacks never run in that case. On a successful load, the next box's remaining time is reduced
 * by an elapsed value stored in SharedPreferences under a per-user, per-day, per-index key. A
 * failed load posts an empty LuckyBoxGroup.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dueeeke.videoplayer.util.SharedPreferenceUtil;
import com.fennevo.mobile.baselib.data.live.data.entity.LuckyBox;
import com.fennevo.mobile.baselib.data.live.data.entity.LuckyBoxGroup;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * ViewModel for loading and opening lucky boxes and tracking their countdowns.
 */
public class LuckyBoxViewModel extends BaseViewModel {

    // Instance fields
    public MutableLiveData<LuckyBoxGroup> luckyBoxLiveData;
    /**
     * Non-null only between startCountdown and stopCountdown. A cancelled Timer cannot take new
     * tasks, so each start creates a new one.
     */
    public Timer countdownTimer;
    public LiveApiRepository repository;

    /**
     * value is forwarded unchanged to reportBoxOnline together with the user id as a string.
     */
    public void loadRecords(int value, DataCallback<String> apiCallback) {
        Long userId = currentUserIdOrNull();
        if (userId == null) {
            return;
        }
        this.repository.reportBoxOnline(userId + "", value, apiCallback);
    }

    public void startCountdown(TimerTask timerTask) {
        // Stops the previous timer first so at most one countdown runs; a null task still stops
        // the old one.
        stopCountdown();
        if (timerTask == null) {
            return;
        }
        this.countdownTimer = new Timer();
        // First run one second after scheduling, then every second, on the Timer's own background
        // thread.
        this.countdownTimer.schedule(timerTask, 1000, 1000);
    }

    public void stopCountdown() {
        try {
            if (this.countdownTimer != null) {
                this.countdownTimer.cancel();
                this.countdownTimer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadLuckyBoxGroup() {
        Long userId = currentUserIdOrNull();
        if (userId == null) {
            return;
        }
        this.repository.fetchLuckyBoxes(userId + "", new ResultCallback5<LuckyBoxGroup>(this) {

            @Override
            public void onSuccess(LuckyBoxGroup luckyBoxGroup) {
                try {
                    if (luckyBoxGroup != null && luckyBoxGroup.getNext() != null) {
                        LuckyBox next = luckyBoxGroup.getNext();
                        long uid = UserSession.getUserInfo().getUid();
                        String key = uid + "_" + DateFormats.format(NumberUtils.toLong(next.getCurrentTime()), "yyyy-MM-dd") + "_" + next.getIndex();
                        // Adds 1000 ms to the stored elapsed value before subtracting.
                        long elapsed = SharedPreferenceUtil.getInstance(ResourceUtils.getContext()).getLong(key) + 1000;
                        // E.g. countdown 60000 and stored 20000 give 60000 − 21000 = 39000, which
                        // is written to openTime as "39000"; negative results become 0.
                        long countdown = next.getCountdown() - elapsed;
                        if (countdown < 0) {
                            countdown = 0;
                        }
                        next.setOpenTime(countdown + "");
                        next.setKey(key);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted even when luckyBoxGroup is null or has no next box.
                LuckyBoxViewModel.this.luckyBoxLiveData.setValue(luckyBoxGroup);
            }

            @Override
            public void onFailed(int code, String message) {
                LuckyBoxViewModel.this.luckyBoxLiveData.setValue(new LuckyBoxGroup());
            }
        });
    }

    public final Long currentUserIdOrNull() {
        Long userId = UserSession.getUserId();
        // A user id of 0 is turned into null, so callers test only one value.
        if (userId == 0L) {
            return null;
        }
        return userId;
    }

    /**
     * On server code 200, reports a fixed success text. Any other code, or a JSON parse error,
     * goes through onFailed, which uses a generic network text when the message is empty.
     */
    public void claimReward(String boxId, ApiCallback<String> apiCallback) {
        Long userId = currentUserIdOrNull();
        if (userId == null) {
            return;
        }
        this.repository.openBox(userId + "", boxId, new ResultCallback5<String>(this) {

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jSONObject = new JSONObject(response);
                    int optInt = jSONObject.optInt("code");
                    if (200 == optInt) {
                        jSONObject.optInt("leftAmount");
                        if (apiCallback != null) {
                            apiCallback.onSuccess("领取成功");
                        }
                    } else {
                        // Calls this callback's own onFailed, so non-200 answers reach apiCallback
                        // the same way transport failures do.
                        onFailed(optInt, jSONObject.optString("msg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse error reports code -1 with a fixed retry message.
                    onFailed(-1, "操作失败，请稍后重试");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (apiCallback != null) {
                    String text = message;
                    if (TextUtils.isEmpty(message)) {
                        text = "网络异常，请稍后重试";
                    }
                    apiCallback.onFailed(code, text);
                }
            }
        });
    }

    // Constructor
    public LuckyBoxViewModel(@NonNull Application application) {
        super(application);
        this.repository = new LiveApiRepository();
        this.luckyBoxLiveData = new MutableLiveData<>();
    }

}
