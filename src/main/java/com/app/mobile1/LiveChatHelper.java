package com.app.mobile1;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.kqd.data.MatchIndex;

import java.util.List;

/**
 * Chat helper of a live room's view model, bound to the application.
 */
public class LiveChatHelper {
    public final Application application;
    public final MutableLiveData<List<MatchIndex>> matchIndexes = new MutableLiveData<>();
    public final IndexRepository repository = new IndexRepository();

    public LiveChatHelper(Application application) {
        this.application = application;
    }

    /**
     * The booked company's index of the match; a failed request leaves the last one shown.
     */
    public void loadMatchIndex(String matchId, String bookId) {
        repository.getApi(RequestBuilder.get(ApiHelper.getBaseUrl() + repository.MatchIndexUrl)).add("matchId", matchId).add("bookId", bookId)
                .asList(MatchIndex.class)
                .subscribe(list -> matchIndexes.postValue(list), error -> { });
    }
}
