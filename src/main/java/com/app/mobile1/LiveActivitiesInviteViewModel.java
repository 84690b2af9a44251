package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveActivitiesInvite;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

/**
 * Loads the invite rewards of the activity behind a banner, whose link is the activity id, and
 * receives one reward.
 */
public class LiveActivitiesInviteViewModel extends BaseViewModel {

    public LiveApiRepository repository = new LiveApiRepository();
    public MutableLiveData<Resource<List<LiveActivitiesInvite>>> inviteData = new MutableLiveData<>();
    public CommonBannerInfo bannerInfo = new CommonBannerInfo();

    public LiveActivitiesInviteViewModel(@NonNull Application application) {
        super(application);
    }

    public CommonBannerInfo getBannerInfo() {
        return bannerInfo;
    }

    public void setBannerInfo(CommonBannerInfo bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    public void loadInvites() {
        repository.fetchActivitiesInvite(bannerInfo.getLink(), new ResultCallback5<List<LiveActivitiesInvite>>(this) {
            @Override
            public void onSuccess(List<LiveActivitiesInvite> data) {
                Resource<List<LiveActivitiesInvite>> result = new Resource<>();
                result.setData(data);
                inviteData.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<LiveActivitiesInvite>> result = new Resource<>();
                // An empty failure message is replaced by the default network-error text.
                result.setError(code, TextUtils.isEmpty(message) ? "网络异常,请稍后再试" : message);
                inviteData.setValue(result);
            }
        });
    }

    /**
     * Receives the reward of rule ruleId in activity activityId; the outcome goes to callback.
     */
    public void receiveInvite(String activityId, String ruleId, ApiCallback<String> callback) {
        repository.receiveShareReward(activityId, ruleId, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String message) {
                callback.onFailed(code, message);
            }
        });
    }
}
