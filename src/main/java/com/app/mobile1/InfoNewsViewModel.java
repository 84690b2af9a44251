/*
 * Runs a news search for the current keyword and publishes the result or the error through the
 * inherited listLiveData. loadData simply calls searchNews, so setKeyword must be called before
 * loading for the keyword to take effect.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearch;
import com.fennevo.mobile.kqd1.data.InfoNews;

import java.util.List;

public class InfoNewsViewModel extends BaseViewModel2<InfoNews> {
    public LiveApiRepository searchRepository;
    /**
     * One processor instance is passed to every search made by this view model.
     */
    public NewsListProcessor  searchParams;
    public String searchKeyword; //搜索词

    public InfoNewsViewModel(@NonNull Application application) {
        super(application);
        searchRepository = new LiveApiRepository();
        searchParams = new NewsListProcessor();

    }


    @Override
    public void loadData() {
        searchNews();
    }

    /**
     * 设置搜索词
     *
     * @param keyword 搜索词
     */
    public void setKeyword(String keyword) {
        this.searchKeyword = keyword;
    }

    /**
     * A successful response posts its news list to listLiveData, and a null response posts
     * nothing. A failure posts a resource carrying the error code and message. The task is
     * registered through addTask.
     */
    public void searchNews() {
        // searchKeyword is read when the search starts, so a later setKeyword affects only the
        // next load. If it was never set, null is passed as is; "5" is passed through unchanged.
        Disposable search = searchRepository.search(this.searchKeyword, "5", searchParams,
                new ResultCallback5<LiveSearch>(this) {

                    @Override
                    public void onSuccess(LiveSearch data) {
                        if (data != null) {
                            List<InfoNews> newsList = data.getNewsList();
                            Resource<List<InfoNews>> resource = new Resource<List<InfoNews>>();
                            resource.setData(newsList);
                            // setValue is the main-thread LiveData update, so this callback is
                            // expected to run on the main thread.
                            listLiveData.setValue(resource);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        Resource<List<InfoNews>> resource = new Resource<List<InfoNews>>();
                        resource.setError(errorCode, errorMsg);
                        listLiveData.setValue(resource);

                    }
                });
        // Handing the Disposable to the base class ties the request to the view model's lifetime.
        addDisposable(search);
    }

}
