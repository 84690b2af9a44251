/*
 * Saves push notification settings through IndexRepository and reports the outcome on
 * resultLiveData. On success the settings are also stored locally for the sport chosen by the
 * action code and then published as the item. On failure the error code and a message are
 * published as the status.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.SimpleArrayMap;

import com.fennevo.mobile.baselib.data.SettingData;
import com.fennevo.mobile.common.base.BaseViewModel;

public class SettingViewModel extends BaseViewModel {

    public IndexRepository repository46 = new IndexRepository();

    public StatefulLiveData<SimpleArrayMap<String, SettingData>> resultLiveData = new StatefulLiveData<>();

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void saveSetting(final int action, final SimpleArrayMap<String, SettingData> settings, boolean isLocalChange) {
        addDisposable(repository46.setMatchPush(action, settings, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
                // Action 1 is football, 2 basketball, 5 tennis and 3 base; any other code skips
                // local storage but still publishes the settings.
                if(action  == 1){
                    PushSettingsHelper.saveFootballSettings(settings);
                }else if(action  == 2){
                    PushSettingsHelper.saveBasketSettings(settings);
                }else if(action  == 5){
                    PushSettingsHelper.saveTennisSettings(settings);
                }else if(action  == 3){
                    PushSettingsHelper.saveBaseSettings(settings);
                }
                resultLiveData.setItem(settings);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // An empty message is replaced by the default failure text.
                resultLiveData.setStatus(errorCode, TextUtils.isEmpty(errorMessage) ? "保存失败" : errorMessage);
            }
        }));
    }

}
