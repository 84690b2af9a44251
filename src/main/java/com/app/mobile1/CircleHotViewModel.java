/*
 * Fetches the hot circle list through CircleRepository and publishes it on hotItems. A success
 * stores the list as the item, and a failure stores the server code and message as the status.
 * Callers observe hotItems and then call loadHotItems to fill it.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.circle.model.entity.CircleHotItemBean;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

public class CircleHotViewModel extends BaseViewModel {

    public CircleRepository repository = new CircleRepository();
    public StatefulLiveData<List<CircleHotItemBean>> hotItems = new StatefulLiveData<>();

    public CircleHotViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadHotItems(){
        repository.loadHotCircles(new ResultCallback5<List<CircleHotItemBean>>(this) {
            @Override
            public void onSuccess(List<CircleHotItemBean> circleHotItemBeans) {
                hotItems.setItem(circleHotItemBeans);
            }

            @Override
            public void onFailed(int code, String message) {
                // Code and message are passed on unchanged, and no default text replaces an empty
                // message.
                hotItems.setStatus(code, message);
            }
        });
    }
}
