/*
 * A view model that loads tab data from HotNewsRepository and publishes it through tabLiveData.
 * loadTabs starts the fetch; success stores the TabEntity as the item, and failure stores the code
 * and message as the status.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.ui.home.bean.TabEntity;

public class TabViewModel extends BaseViewModel {

    public HotNewsRepository repository43 = new HotNewsRepository();

    public ResultLiveData<TabEntity> tabLiveData = new ResultLiveData<>();

    public TabViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadTabs() {
        // The callback is built with this view model; observers of tabLiveData get either the item
        // or the error status, whichever the repository reports.
        repository43.fetchTabs(new ResultCallback5<TabEntity>(this) {
            @Override
            public void onSuccess(TabEntity body) {
                tabLiveData.setItem(body);
            }

            @Override
            public void onFailed(int code, String message) {
                tabLiveData.setStatus(code, message);
            }
        });

    }
}
