/*
 * Runs wallet requests through the repository and publishes each outcome through a
 * StatefulLiveData: setItem on success, and setStatus with the error code and message on failure.
 * Each request's subscription is passed to addDisposable. Screens observe purseResult,
 * withdrawResult and codeResult to react.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.user.data.PurseData;
import com.fennevo.mobile.user.data.WdData;

/**
 * 钱包ViewModel
 */
public class WalletViewModel3 extends BaseViewModel {

    public AttentionRepository walletRepository;
    public StatefulLiveData<Boolean> anchorStatus;
    public StatefulLiveData<PurseData> purseResult;
    public StatefulLiveData<WdData> withdrawResult;
    public StatefulLiveData<String> codeResult;

    /**
     * Creates the repository and all four live data holders up front, so observers can subscribe
     * before any request runs.
     */
    public WalletViewModel3(@NonNull Application application) {
        super(application);
        this.walletRepository = new AttentionRepository();
        this.anchorStatus = new StatefulLiveData<>();
        this.purseResult = new StatefulLiveData<>();
        this.withdrawResult = new StatefulLiveData<>();
        this.codeResult = new StatefulLiveData<>();
    }

    /*
     * 获取钱包数据
     */
    public void loadPurse() {
        addDisposable(walletRepository.fetchPurse(new ResultCallback11<PurseData>() {
            @Override
            public void onSuccess(PurseData data) {
                purseResult.setItem(data);
            }

            @Override
            public void onFailed(int errCode, String message) {
                // An empty failure message is replaced by the request_failed string. The withdraw
                // and code requests pass the message as received.
                purseResult.setStatus(errCode, TextUtils.isEmpty(message) ? ResourceUtils.getString(UserStrings.request_failed) : message);
            }
        }));
    }


    /**
     * Passes every argument unchanged to submitWithdaw; nothing is validated here.
     */
    public void requestWithdraw(int payAccountId, String withdrawAddress,
                                String userName, String verificationCode,
                                String trustToken) {

        addDisposable(walletRepository.submitWithdaw(payAccountId,
                withdrawAddress, userName,
                verificationCode, trustToken,
                new ResultCallback11<WdData>() {
                    @Override
                    public void onSuccess(WdData data) {
                        // A success with null data is routed to onFailed with code -1 and the
                        // withdraw_failed string, so observers see a single failure path.
                        if (data != null) {
                            withdrawResult.setItem(data);
                        } else {
                            onFailed(-1, ResourceUtils.getString(UserStrings.withdraw_failed));
                        }
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        withdrawResult.setStatus(errCode, message);
                    }
                }));
    }

    /**
     * 获取短信验证码
     *
     * @param username 用户名
     * @param zone     区号
     */
    public void requestCode(String username, String zone) {
        // The string from fetchSmsCode goes into codeResult as received, and failures keep the
        // server message even when it is empty.
        addDisposable(walletRepository.fetchSmsCode(username,
                zone, "7", new ResultCallback11<String>() {
                    @Override
                    public void onSuccess(String data) {
                        codeResult.setItem(data);
                    }

                    @Override
                    public void onFailed(int errCode, String message) {
                        codeResult.setStatus(errCode, message);
                    }
                }));
    }
}
