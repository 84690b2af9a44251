package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.api.data.MatchSearch;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

/**
 * Searches tournaments by keyword. Each answer, the list or the error, goes to searchResult.
 */
public class SearchViewModel2 extends BaseViewModel {
    public IndexRepository repository = new IndexRepository();
    public MutableLiveData<Resource<List<MatchSearch>>> searchResult = new MutableLiveData<>();

    public SearchViewModel2(@NonNull Application application) {
        super(application);
    }

    public void searchMatches(String keyword) {
        addDisposable(repository.searchTournaments(keyword, new ResultCallback5<List<MatchSearch>>(this) {
            @Override
            public void onSuccess(List<MatchSearch> data) {
                Resource<List<MatchSearch>> result = new Resource<>();
                result.setData(data);
                searchResult.setValue(result);
            }

            @Override
            public void onFailed(int code, String msg) {
                Resource<List<MatchSearch>> result = new Resource<>();
                result.setError(code, msg);
                searchResult.setValue(result);
            }
        }));
    }
}
