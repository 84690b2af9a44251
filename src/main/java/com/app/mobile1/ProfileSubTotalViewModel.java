/*
 * Loads profile subtotal rows of type "1" through the repository and publishes them to resultData,
 * or publishes an error status on failure.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.kqd1.ui.profile.data.DataSubTotalBean;

import java.util.List;

public class ProfileSubTotalViewModel extends BaseViewModel3 {

    public ProfileSubTotalViewModel(@NonNull Application application) {
        super(application);
    }

    /** The kind of subtotal this tab loads. */
    protected String subTotalType() {
        return "1";
    }

    @Override
    public void loadSubTotals() {


        // subTotalType is read on each call, so a subclass that overrides it changes what is
        // requested.
        repository.getSubTotals(requestParams, subTotalType(), new ResultCallback5<List<DataSubTotalBean>>(this) {
            @Override
            public void onSuccess(List<DataSubTotalBean> result) {

                resultData.setItem(result);

            }

            @Override
            public void onFailed(int code, String message) {
                // A failure with an empty message is shown with a fixed network-error text, and
                // the code passes through unchanged.
                resultData.setStatus(code, TextUtils.isEmpty(message) ? "网络异常，请稍后再试" : message);
            }
        });

    }
}
