/*
 * Loads index data for a match through IndexRepository and publishes each outcome, success or
 * error, as a Resource on LiveData for the screen to observe. loadIndex fills indexResult with a
 * map of lists. loadMatchIndexes fills matchIndexResult with one list tagged with the request's
 * tag.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd.data.MatchIndex;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import rxhttp.wrapper.utils.GsonUtil;

/**
 * 指数
 */

public class MatchIndexViewModel extends BaseViewModel {

    public IndexRepository repository = new IndexRepository();

    public MatchIndexViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each LiveData keeps only its latest Resource, so an observer that attaches later sees only
     * the most recent result.
     */
    public MutableLiveData<Resource<List<MatchIndex>>> matchIndexResult = new MutableLiveData();
    public MutableLiveData<Resource<Map<String, List<MatchIndex>>>> indexResult = new MutableLiveData<>();

    /**
     * The match's index lists keyed by type, "001" to "003" and "009". Success and failure both
     * arrive in indexResult. live and half are the caller's state at the time of the request.
     */
    public void loadIndex(String matchId, boolean live, boolean half) {
        // The repository's result is handed to addDisposable. The TypeToken subclass carries the
        // full Map<String, List<MatchIndex>> type, so Gson builds typed lists instead of erased
        // ones.
        addDisposable(repository.getMatchIndexes(matchId, String.valueOf(UserSession.getUserId()),
                json -> GsonUtil.fromJson(json, new TypeToken<Map<String, List<MatchIndex>>>() {}.getType()),
                new ResultCallback5<Map<String, List<MatchIndex>>>(this) {
                    @Override
                    public void onSuccess(Map<String, List<MatchIndex>> data) {
                        Resource<Map<String, List<MatchIndex>>> resource = new Resource<>();
                        resource.setData(data);
                        indexResult.setValue(resource);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        Resource<Map<String, List<MatchIndex>>> resource = new Resource<>();
                        resource.setError(code, message);
                        indexResult.setValue(resource);
                    }
                }));
    }

    /**
     * The request's tag is copied onto every result, so an observer of matchIndexResult can tell
     * which request a value answers when several are in flight. Unlike loadIndex, nothing here is
     * passed to addDisposable.
     */
    public void loadMatchIndexes(String tvDid, String tag, String sportType) {
        repository.getMatchIndexDetail(tvDid, tag, sportType, new ResultCallback5<List<MatchIndex>>(this) {
            @Override
            public void onSuccess(List<MatchIndex> data) {
                Resource<List<MatchIndex>> resource = new Resource<>();
                resource.setData(data);
                resource.setTag(tag);
                matchIndexResult.setValue(resource);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<MatchIndex>> resource = new Resource<>();
                // An empty or null failure message is replaced by the StringRes5.load_failed text,
                // so observers have something to show.
                resource.setError(code, TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes5.load_failed) : message);
                resource.setTag(tag);
                matchIndexResult.setValue(resource);
            }
        });
    }


}
