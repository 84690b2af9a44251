/*
 * Loads the LiveAboutVideo list for one match and publishes it through a StatefulLiveData.
 * loadAboutVideos passes matchId to the repository and hands the returned disposable to the base
 * view model. The callback then writes either the list or an error code and message into
 * videoListLiveData, which getVideoLiveData exposes to observers.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.LiveAboutVideo;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

public class AboutVideoViewModel extends BaseViewModel {

    public LiveApiRepository repository = new LiveApiRepository();
    public StatefulLiveData<List<LiveAboutVideo>> videoListLiveData = new StatefulLiveData<>();

    public AboutVideoViewModel(@NonNull Application application) {
        super(application);
    }

    public StatefulLiveData<List<LiveAboutVideo>> getVideoLiveData() {
        return videoListLiveData;
    }

    public void loadAboutVideos(String matchId) {
        addDisposable(repository.fetchLiveAbout(matchId, new ResultCallback5<List<LiveAboutVideo>>(this) {
            @Override
            public void onSuccess(List<LiveAboutVideo> data) {
                videoListLiveData.setItem(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                videoListLiveData.setStatus(errorCode, errorMessage);
            }
        }));
    }
}
