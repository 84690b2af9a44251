package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearch;
import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchLive;

import java.util.List;

/**
 * Searches live rooms by keyword (search type 3). Results, or the error, go to listLiveData.
 */
public class SearchViewModel extends BaseViewModel2<LiveSearchLive> {
    public LiveApiRepository liveRepository = new LiveApiRepository();
    public String keyword;

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void loadData() {
        addDisposable(liveRepository.search(keyword, "3", null, new ResultCallback5<LiveSearch>(this) {
            @Override
            public void onSuccess(LiveSearch data) {
                if (data != null) {
                    Resource<List<LiveSearchLive>> result = new Resource<>();
                    result.setData(data.getLiveRooms());
                    SearchViewModel.this.listLiveData.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<LiveSearchLive>> result = new Resource<>();
                result.setError(code, msg);
                SearchViewModel.this.listLiveData.setValue(result);
            }
        }));
    }
}
