/*
 * Fetches invite data and publishes the already-earned amount as text. loadInviteMoney posts that
 * amount to moneyLiveData, while createRequest hands the same repository call to the base request
 * flow with the caller's callback.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.user.data.InviteBean;

public class InviteViewModel extends BaseRequestViewModel<InviteBean> {

    public AttentionRepository repository25 =new AttentionRepository();
    public MutableLiveData<Resource<String>> moneyLiveData = new MutableLiveData<>();

    public InviteViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadInviteMoney() {

        addDisposable(repository25.fetchInvite(new ResultCallback11<InviteBean>() {
            @Override
            public void onSuccess(InviteBean data) {
                if (data!=null){
                    try {
                        Resource<String> stringLiveDataResult = new Resource<>();
                        // The amount is divided by 100 before it becomes text. Any exception is
                        // printed and leaves moneyLiveData unchanged.
                        stringLiveDataResult.setData(data.getAlreadyMoney()/100+"");
                        moneyLiveData.setValue(stringLiveDataResult);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

            }

            // Failures are ignored, so observers of moneyLiveData get no update for them.
            @Override
            public void onFailed(int code, String msg) {

            }
        }));


    }

    @Override
    public Disposable createRequest(ResultCallback11<InviteBean> callBack) {
        return repository25.fetchInvite(callBack);
    }
}
