package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd1.ui.home.bean.hot.InfoHotList;
import com.fennevo.mobile.kqd1.ui.personal.bean.info.InfoNewsList;

/**
 * 资讯列表：按栏目参数分页加载资讯。The first request of a tab asks for the top list, later ones for
 * the whole list.
 */
public class InfoListViewModel extends NewsListViewModel2 {
    public MatchApi newsRepository = new MatchApi();
    public boolean firstLoad;

    public InfoListViewModel(@NonNull Application application) {
        super(application);
    }

    public void setFirstLoad(boolean firstLoad) {
        this.firstLoad = firstLoad;
    }

    @Override
    public void loadData() {
        ResultCallback11<InfoNewsList> callback = getCallback();
        addDisposable(newsRepository.getHotList(firstLoad, params.getCategoryId(), params.getMediaType(), params.getSportType(),
                params.getTargetId(), getRequestParams(), new ResultCallback5<InfoHotList>(this) {
                    @Override
                    public void onSuccess(InfoHotList result) {
                        callback.onSuccess(result == null ? null : result.getNews());
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        callback.onFailed(errorCode, errorMsg);
                    }
                }));
    }
}
