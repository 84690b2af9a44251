/*
 * Requests attention-living data from the live repository and exposes the outcome to observers as
 * stateful LiveData.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.entity.AttentionEntity;
import com.fennevo.mobile.baselib.data.live.data.entity.AttentionLivingEntity;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

public class AttentionViewModel2 extends BaseViewModel {
    public LiveApiRepository repository = new LiveApiRepository();
    public StatefulLiveData<List<AttentionEntity>> attentionListLiveData = new StatefulLiveData<>();
    public StatefulLiveData<AttentionLivingEntity> livingLiveData = new StatefulLiveData<>();
    public StatefulLiveData<String> messageLiveData = new StatefulLiveData<>();

    public AttentionViewModel2(@NonNull Application application) {
        super(application);
    }

    public void loadLivingAttention() {
        // The request's disposable is handed to the base view model through addDisposable.
        addDisposable(repository.fetchAttentionLiving(
                new ResultCallback5<AttentionLivingEntity>(this) {
                    @Override
                    public void onSuccess(AttentionLivingEntity data) {
                        // On success, the fetched entity becomes the item that observers of
                        // livingLiveData receive.
                        livingLiveData.setItem(data);
                    }

                    @Override
                    public void onFailed(int errCode, String msg) {
                        // A failure leaves the item untouched and records only the error code and
                        // message as the status.
                        livingLiveData.setStatus(errCode, msg);
                    }
                }));
    }

}
