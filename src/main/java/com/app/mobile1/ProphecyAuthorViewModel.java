/*
 * Looks up a user's personal info through CommunityRepository and publishes only its
 * prophecy-author flag, as an Integer inside a Resource, on prophecyAuthorLiveData.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.data.PersonalInfo;

public class ProphecyAuthorViewModel extends BaseViewModel {

    public CommunityRepository repository35;
    public MutableLiveData<Resource<Integer>> prophecyAuthorLiveData;

    public ProphecyAuthorViewModel(@NonNull Application application) {
        super(application);
        repository35 = new CommunityRepository();
        prophecyAuthorLiveData = new MutableLiveData<>();
    }

    public void loadProphecyAuthor(String userId){
        addDisposable(repository35.getPersonalInfo(userId, new ResultCallback11<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo data1) {
                if(data1 != null){
                    Resource<Integer> resource = new Resource<>();
                    // Only getIsProphecyAuthor is kept; the rest of the info is dropped.
                    resource.setData(data1.getIsProphecyAuthor());
                    prophecyAuthorLiveData.setValue(resource);
                }else {
                    // Null info is handled like a failure.
                    onFailed(-1,"");
                }

            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Resource<Integer> resource = new Resource<>();
                // A failure is reported as data -1 rather than as an error, so observers tell it
                // apart from a real flag by that value and never see a message.
                resource.setData(-1);
                prophecyAuthorLiveData.setValue(resource);
            }
        }));
    }
}
