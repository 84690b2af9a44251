package com.app.mobile1;

/**
 * IM 登录回调：登录进度与成功后的账号信息
 */
public interface ProgressCallback {
    void onProgress(int progress);

    void onSuccess(String username, String password);
}
