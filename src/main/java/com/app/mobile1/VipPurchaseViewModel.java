package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;

/**
 * Buys a VIP (nobility) level for the anchor's room; purchaseResult gets the server's answer.
 */
public class VipPurchaseViewModel extends BaseViewModel {
    public LiveApiRepository repository = new LiveApiRepository();

    public MutableLiveData<Resource<String>> purchaseResult = new MutableLiveData<>();

    public VipPurchaseViewModel(@NonNull Application application) {
        super(application);
    }

    public void buyVip(String anchorId, String chatId, String vipId) {
        repository.openNobility(anchorId, chatId, vipId, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
                Resource<String> res = new Resource<>();
                res.setData(data);
                purchaseResult.setValue(res);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<String> res = new Resource<>();
                res.setError(code, message);
                purchaseResult.setValue(res);
            }
        });
    }
}
