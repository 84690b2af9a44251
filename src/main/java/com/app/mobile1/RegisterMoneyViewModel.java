/*
 * Loads the register-money activities once per call and publishes each outcome into one observable
 * field that screens read. A response with data becomes a success resource. A null response or a
 * failure becomes an error resource, with code 0 and an empty message for null. Without a network
 * nothing is fetched and nothing is published.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.RegisterMoneyActivities;
import com.fennevo.mobile.common.base.BaseViewModel;

public class RegisterMoneyViewModel extends BaseViewModel {

	public StatefulLiveData<RegisterMoneyActivities> registerActivities = new StatefulLiveData<>();

	public LiveApiRepository repository = new LiveApiRepository();

	public RegisterMoneyViewModel(@NonNull Application application) {
		super(application);
	}

	public void loadRegisterActivities() {
		if (!NetworkUtils.isNetworkAvailable())
			return;
		repository.fetchRegisterActivities(new ResultCallback5<RegisterMoneyActivities>(this) {
			@Override
			public void onSuccess(RegisterMoneyActivities data) {
				if (data != null) {
					Resource<RegisterMoneyActivities> result = new Resource<>();
					result.setData(data);
					registerActivities.setValue(result);
				} else {
					// Null data is reported as an error, so observers never get a success with
					// null inside.
					onFailed(0, "");
				}
			}

			@Override
			public void onFailed(int errorCode, String message) {
				Resource<RegisterMoneyActivities> result = new Resource<>();
				result.setError(errorCode, message);
				registerActivities.setValue(result);
			}
		});
	}
}
