/*
 * Loads the full material list. loadData takes the base request parameters, adds isAll set to 1
 * and runs the ProphecyApi query with the base callback, registering the returned disposable
 * through addDisposable.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd2.model.entity.MaterialData;

import java.util.Map;

public class MaterialListViewModel extends BaseViewModel2<MaterialData> {
    public ProphecyApi repository;
    public String category;

    public MaterialListViewModel(@NonNull Application application) {
        super(application);
        repository = new ProphecyApi();
    }

    private void queryAllMaterialList() {
        Map<String, String> params = getRequestParams();
        params.put("isAll", "1");
        addDisposable(repository.querySpaceConsumption(params, getCallback()));
    }

    @Override
    public void loadData() {
        queryAllMaterialList();
    }

    public void setCategory(String type) {
        category = type;
    }
}
