/*
 * Fetches a banner list through AttentionRepository and publishes it in bannersLiveData.
 * loadBanners sends a fixed client and position filter, and the callback writes either the items
 * or the failure status into that live data.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.CommonBannerInfo;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerViewModel extends BaseViewModel {

    public AttentionRepository bannerRepository;
    public ResultLiveData<List<CommonBannerInfo>> bannersLiveData;

    public BannerViewModel(@NonNull Application application) {
        super(application);
        bannerRepository = new AttentionRepository();
        bannersLiveData = new ResultLiveData<>();
    }

    public void loadBanners() {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("client", "APP/H5");
        parameters.put("position", "16");
        addDisposable(bannerRepository.fetchBanners(parameters, new ResultCallback5<List<CommonBannerInfo>>(this) {
            @Override
            public void onSuccess(List<CommonBannerInfo> data) {
                // A null payload is published as an empty list, so on success observers get an
                // empty list rather than null.
                if (data != null) {
                    bannersLiveData.setItem(data);
                } else {
                    bannersLiveData.setItem(new ArrayList<CommonBannerInfo>());
                }
            }

            @Override
            public void onFailed(int type_, String message) {
                // Failures publish the code and message through setStatus instead of an item.
                bannersLiveData.setStatus(type_,message);
            }
        }));
    }
}
