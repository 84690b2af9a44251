package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd1.ui.profile.data.DataSubTotalBean;

import java.util.List;

/**
 * The player's summary tab: subtotals of type "0", for PlayerDataFragment.
 */
public class PlayerSummaryFragment extends BaseViewModel3 {

    public PlayerSummaryFragment(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadSubTotals() {
        repository.getSubTotals(requestParams, "0", new ResultCallback5<List<DataSubTotalBean>>(this) {
            @Override
            public void onSuccess(List<DataSubTotalBean> result) {
                resultData.setItem(result);
            }

            @Override
            public void onFailed(int code, String message) {
                resultData.setStatus(code, TextUtils.isEmpty(message) ? "网络异常，请稍后再试" : message);
            }
        });
    }
}
