package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd2.model.entity.MaterialData;

/**
 * Pages of the subscribed experts' tips through ProphecyApi's subscription list.
 */
public class MaterialSubscribeViewModel extends BaseViewModel2<MaterialData> {
    public ProphecyApi repository = new ProphecyApi();

    public MaterialSubscribeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        addDisposable(repository.querySubscriptionList(getRequestParams(), getCallback()));
    }
}
