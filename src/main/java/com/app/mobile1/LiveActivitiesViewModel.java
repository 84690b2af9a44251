package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the live room's activity banners, position 8, for LiveBannerController.
 */
public class LiveActivitiesViewModel extends BaseViewModel {

    public NewsApi2 activitiesRepository = new NewsApi2();
    public MutableLiveData<Resource<List<CommonBannerInfo>>> bannerData = new MutableLiveData<>();

    public LiveActivitiesViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A successful answer always carries a list, empty when the server sent none.
     */
    public void requestBanners() {
        activitiesRepository.fetchBanners(8, new ResultCallback11<List<CommonBannerInfo>>() {
            @Override
            public void onSuccess(List<CommonBannerInfo> list) {
                Resource<List<CommonBannerInfo>> result = new Resource<>();
                result.setData(list == null ? new ArrayList<>() : list);
                bannerData.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<CommonBannerInfo>> result = new Resource<>();
                result.setError(code, message);
                bannerData.setValue(result);
            }
        });
    }
}
