/*
 * Searches teams through LiveApiRepository and publishes results or errors to the inherited
 * listLiveData as a Resource holding a list of Teams. loadData simply runs searchTeams, whose
 * subscription is handed to addDisposable, and the callback posts one Resource per response.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearch;
import com.fennevo.mobile.baselib.data.live.data.entity.Teams;

import java.util.List;

public class TeamSearchViewModel extends BaseViewModel2<Teams> {

    public String keyword;

    public LiveApiRepository repository = new LiveApiRepository();

    public TeamSearchViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    public void loadData() {
        searchTeams();
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    /**
     * 开始搜索球队
     */
    public void searchTeams() {
        // Searches with whatever keyword is set at call time. loadData calls this, so setKeyword
        // must run first or the request goes out with a null keyword.
        addDisposable(repository.search(keyword, "8", null, new ResultCallback5<LiveSearch>(this) {

            @Override
            public void onSuccess(LiveSearch liveSearch) {
                // A null response publishes nothing, so observers keep the previous value and see
                // no error.
                if (liveSearch != null) {
                    List<Teams> items = liveSearch.getTeamList();
                    Resource<List<Teams>> result = new Resource<>();
                    result.setData(items);
                    TeamSearchViewModel.this.listLiveData.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<Teams>> result = new Resource<>();
                // A failure publishes a Resource carrying only the code and message, with no data.
                result.setError(code, msg);
                TeamSearchViewModel.this.listLiveData.setValue(result);
            }
        }));
    }

}
