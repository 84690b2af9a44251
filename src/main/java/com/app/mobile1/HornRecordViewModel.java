package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.itemdata.HornData;
import com.fennevo.mobile.baselib.data.live.data.itemdata.TheHornItem;

/**
 * The user's horn records, page by page.
 */
public class HornRecordViewModel extends BaseViewModel2<TheHornItem> {
    public LiveApiRepository repository = new LiveApiRepository();

    public HornRecordViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        final ResultCallback11<HornData> callback = getCallback();
        addDisposable(repository.fetchHorn(getRequestParams(), new ResultCallback5<HornData>(this) {
            @Override
            public void onSuccess(HornData data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onFailed(code, msg);
            }
        }));
    }
}
