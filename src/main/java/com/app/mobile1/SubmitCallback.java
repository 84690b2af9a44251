/*
 * Receives the outcome of the upload started by MatchLibViewModel2.uploadLibs and posts it to that
 * view model's submitResult as a Resource.
 */
package com.app.mobile1;

import android.text.TextUtils;

public class SubmitCallback extends ResultCallback5<String> {
    public final MatchLibViewModel2 viewModel;

    public SubmitCallback(MatchLibViewModel2 viewModel, ResultCallback2 callback) {
        super(callback);
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String datas) {
        Resource<String> result = new Resource<>();
        result.setData(datas);
        viewModel.submitResult.setValue(result);
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        Resource<String> result = new Resource<>();
        // A null or empty message is replaced by the default network error text.
        result.setError(errorCode, TextUtils.isEmpty(msg) ? "网络异常,请稍后再试" : msg);
        viewModel.submitResult.setValue(result);
    }
}
