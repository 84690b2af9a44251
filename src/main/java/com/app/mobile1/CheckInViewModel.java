/*
 * Requests sub-totals from the repository with the shared request parameters and the fixed
 * argument "2", then puts the returned list into resultData on success, or the failure code and
 * message on error.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd1.ui.profile.data.DataSubTotalBean;

import java.util.List;

public class CheckInViewModel extends BaseViewModel3 {

    public CheckInViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadSubTotals() {
        repository.getSubTotals(requestParams, "2", new ResultCallback5<List<DataSubTotalBean>>(this) {
            @Override
            public void onSuccess(List<DataSubTotalBean> data) {
                resultData.setItem(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // An empty or null server message is replaced by a fixed network-error text, so
                // the status never carries a blank message.
                resultData.setStatus(code, TextUtils.isEmpty(msg) ? "网络异常，请稍后再试" : msg);
            }
        });
    }
}
