/*
 * Loads visitor records through AttentionRepository and publishes each result as a Resource on
 * visitorRecords. A success carries the data; a failure carries the error code and a message.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.user.data.VisitorRecord;

public class VisitorRecordViewModel extends BaseViewModel {
    public AttentionRepository visitorApi = new AttentionRepository();
    /**
     * Always sent as the first argument of fetchVisitors; the method's own int parameter goes
     * second.
     */
    public int pageSize = 50;
    public MutableLiveData<Resource<VisitorRecord>> visitorRecords = new MutableLiveData<>();

    public VisitorRecordViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadVisitors(int pageSize, boolean pageIndex) {
        addDisposable(visitorApi.fetchVisitors(this.pageSize, pageSize, new ResultCallback11<VisitorRecord>() {
            @Override
            public void onSuccess(VisitorRecord visitorRecord) {
                if (visitorRecords == null) {
                    return;
                }
                Resource resource = new Resource();
                resource.setData(visitorRecord);
                visitorRecords.setValue(resource);
            }

            @Override
            public void onFailed(int code, String message) {
                if (visitorRecords == null) {
                    return;
                }
                Resource resource = new Resource();
                // An empty or null server message is replaced by the generic request-failed
                // string.
                resource.setError(code, TextUtils.isEmpty(message) ? AppContext2.getString(StringRes2.requestFailed) : message);
                visitorRecords.setValue(resource);
            }
        }));
    }
}
