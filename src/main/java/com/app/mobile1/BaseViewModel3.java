package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.ui.profile.data.DataSubTotalBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A player's season subtotals for one data tab: requestParams carries the player, a subclass asks
 * for its kind of subtotal, and the rows or the failure go to resultData.
 */
public abstract class BaseViewModel3 extends BaseViewModel {
    public IndexRepository repository = new IndexRepository();
    public Map<String, String> requestParams = new HashMap<>();
    public ResultLiveData<List<DataSubTotalBean>> resultData = new ResultLiveData<>();

    public BaseViewModel3(@NonNull Application application) {
        super(application);
    }

    public abstract void loadSubTotals();
}
