/*
 * Loads one user's personal info through AttentionRepository and publishes it on personalInfo. A
 * success stores the result as the item, and a failure stores the code and error text unchanged as
 * the status. Callers observe personalInfo and then call loadPersonalInfo with the user id.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.data.PersonalInfo;

public class PersonalInfoViewModel extends BaseViewModel {
    public AttentionRepository repository= new AttentionRepository();
    public StatefulLiveData<PersonalInfo> personalInfo=new StatefulLiveData<>();
    public PersonalInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadPersonalInfo(long userId){
        // userId is sent as its decimal string, and the callback is built with no reference to
        // this ViewModel.
        repository.fetchPersonalInfoById(String.valueOf(userId), new ResultCallback11<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo personalInfo) {
                // Qualified because the parameter shadows the field. In onFailed, the bare name
                // reaches the field, since no parameter hides it there.
                PersonalInfoViewModel.this.personalInfo.setItem(personalInfo);
            }

            @Override
            public void onFailed(int code, String error) {
                personalInfo.setStatus(code,error);
            }
        });
    }
}
