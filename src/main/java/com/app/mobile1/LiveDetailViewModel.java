/*
 * View model that holds a LiveApiRepository and a ResultLiveData slot for a LiveDetailEntityV4;
 * nothing in this class writes to liveDetail or calls the repository.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveDetailEntityV4;
import com.fennevo.mobile.common.base.BaseViewModel;

public class LiveDetailViewModel extends BaseViewModel {

    public LiveApiRepository repository = new LiveApiRepository();
    public ResultLiveData<LiveDetailEntityV4> liveDetail=new ResultLiveData<>();

    public LiveDetailViewModel(@NonNull final Application application) {
        super(application);
    }
}
