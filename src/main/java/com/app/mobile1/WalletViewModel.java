/*
 * Loads wallet data through one AttentionRepository and publishes each outcome as a Resource in a
 * dedicated LiveData. Each load method builds a ResultCallback11, starts the repository call and
 * registers the returned disposable with addDisposable. Some callbacks use postValue, which may be
 * called from any thread, while others use setValue, which must run on the main thread. The
 * recharge result is tagged with the requested amount on every path. The show-recharge flag is
 * also persisted under "SP_ShowRecharge".
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.user.data.Amount;
import com.fennevo.mobile.user.data.RechargeEntity;
import com.fennevo.mobile.user.data.WalTabList;
import com.fennevo.mobile.user.data.WdInfoBean;

import java.util.ArrayList;
import java.util.List;

public class WalletViewModel extends BaseViewModel {

    /**
     * Single source for every wallet request in this class.
     */
    public AttentionRepository repository8 = new AttentionRepository();

    // 充值
    public MutableLiveData<Resource<RechargeEntity>> rechargeResult = new MutableLiveData<>();

    // 余额
    public MutableLiveData<Resource<Amount>> amountResult = new MutableLiveData<>();
    // 是否显示充值
    public MutableLiveData<Resource<Boolean>> showRechargeResult = new MutableLiveData<>();
    // 钱包标签
    public StatefulLiveData<List<WalTabList>> walTabResult = new StatefulLiveData<>();
    // 提现
    public MutableLiveData<Resource<WdInfoBean>> wdInfoResult = new MutableLiveData<>();

    /**
     * Carries the tips text returned after a nickname update, or the error.
     */
    public MutableLiveData<Resource<String>> nicknameResult = new MutableLiveData<>();

    public WalletViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns quietly when no user is logged in. Otherwise it sends the new nickname along with
     * the session user's current nickname to the repository.
     */
    public void updateNickname(String nickname) {
        if (UserSession.getUserInfo() == null) {
            return;
        }
        ResultCallback11<String> resultCallback2 = new ResultCallback11<String>() {

            @Override
            public void onSuccess(String tips) {
                Resource<String> dataResult = new Resource<>();
                dataResult.setData(tips);
                nicknameResult.postValue(dataResult);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<String> dataResult = new Resource<>();
                dataResult.setSuccessed(false);
                dataResult.setError(code, message);
                nicknameResult.setValue(dataResult);
            }
        };
        String userId = UserSession.getUserInfo().getNickName();
        Disposable disposable = repository8.submitTransferAmount(resultCallback2, nickname, userId);
        addDisposable(disposable);
    }

    /**
     * 充值
     */
    public void recharge(String userId, final int amount, String payWay, String payCode) {
        // The amount is captured as final and set as the tag on every outcome, so observers can
        // match a result to the requested amount.
        ResultCallback11<RechargeEntity> resultCallback = new ResultCallback11<RechargeEntity>() {

            @Override
            public void onSuccess(RechargeEntity cashOrder) {
                if (cashOrder != null) {
                    Resource<RechargeEntity> result;
                    // 成功
                    if ("SUCCESS".equals(cashOrder.getRetCode())) {
                        // Only a retCode of exactly "SUCCESS" counts as success.
                        result = new Resource<>();
                        result.setTag(amount);
                        result.setData(cashOrder);
                    } else {
                        result = new Resource<>();
                        // Integer.MIN_VALUE sets a server-side rejection apart from the -1 used
                        // for an empty response and from transport failure codes.
                        result.setError(Integer.MIN_VALUE, cashOrder.getRetMsg());
                        result.setTag(amount);
                    }
                    rechargeResult.setValue(result);
                } else {
                    Resource<RechargeEntity> result = new Resource<>();
                    result.setError(-1, ResourceUtils.getString(StringRes2.rechargeEmpty));
                    result.setTag(amount);
                    rechargeResult.setValue(result);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<RechargeEntity> result = new Resource<>();
                result.setError(code, message);
                result.setTag(amount);
                rechargeResult.setValue(result);
            }
        };
        Disposable disposable = repository8.submitRechargeRequest(userId, amount, payWay, payCode, resultCallback);
        addDisposable(disposable);
    }

    /**
     * 提现信息
     */
    public void loadWithdrawInfo() {
        // Success is posted, while failure is set, so failures must be delivered on the main
        // thread.
        ResultCallback11<WdInfoBean> resultCallback2 = new ResultCallback11<WdInfoBean>() {

            @Override
            public void onSuccess(WdInfoBean depositWayInfo) {
                Resource<WdInfoBean> dataResult = new Resource<>();
                dataResult.setData(depositWayInfo);
                wdInfoResult.postValue(dataResult);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<WdInfoBean> dataResult = new Resource<>();
                dataResult.setSuccessed(false);
                dataResult.setError(code, message);
                wdInfoResult.setValue(dataResult);
            }
        };
        Disposable disposable = repository8.fetchWithdrawInfo(resultCallback2);
        addDisposable(disposable);
    }

    /**
     * 用户余额
     */
    public void loadAmount() {
        // Only a non-null amount is published.
        ResultCallback11<Amount> callback = new ResultCallback11<Amount>() {

            @Override
            public void onSuccess(Amount amount) {
                if (amount != null) {
                    Resource<Amount> dataResult = new Resource<>();
                    dataResult.setData(amount);
                    amountResult.setValue(dataResult);
                }
            }

            @Override
            public void onFailed(int code1, String message) {

            }
        };
        Disposable disposable = repository8.fetchAmount(callback);
        addDisposable(disposable);
    }

    /**
     * 是否支持充值
     */
    public void loadShowRecharge() {
        // The flag is persisted before it is published, so anything reading "SP_ShowRecharge"
        // matches what observers receive.
        ResultCallback11<Boolean> callback = new ResultCallback11<Boolean>() {

            @Override
            public void onSuccess(Boolean showRecharge) {
                Resource<Boolean> dataResult = new Resource<>();
                dataResult.setData(showRecharge);
                KvStorage.putBoolean("SP_ShowRecharge", showRecharge);
                showRechargeResult.postValue(dataResult);
            }

            @Override
            public void onFailed(int code, String message) {
                // Any failure hides recharge by storing and publishing false rather than an error.
                Resource<Boolean> dataResult = new Resource<>();
                dataResult.setData(false);
                KvStorage.putBoolean("SP_ShowRecharge", false);
                showRechargeResult.postValue(dataResult);
            }
        };
        Disposable disposable = repository8.fetchPayStatus(callback);
        addDisposable(disposable);
    }

    /**
     * 钱包标签，只保留客户端标识含 "1" 的项
     */
    public void loadWalletTabs() {
        // A null or empty response is routed to onFailed with code -1 and an empty-tabs message.
        ResultCallback11<List<WalTabList>> callback = new ResultCallback11<List<WalTabList>>() {

            @Override
            public void onSuccess(List<WalTabList> walTabs) {
                if (walTabs != null && walTabs.size() > 0) {
                    Resource<List<WalTabList>> dataResult = new Resource<>();
                    List<WalTabList> walTabs2 = new ArrayList<>();
                    for (WalTabList walTab : walTabs) {
                        // The check is a substring test: "1,2" and "12" are kept and "2" is
                        // dropped. A list where nothing matches is still published as a success
                        // with an empty list.
                        if (walTab.getOpenClient().contains("1")) {
                            walTabs2.add(walTab);
                        }
                    }
                    dataResult.setSuccessed(true);
                    dataResult.setData(walTabs2);
                    walTabResult.setValue(dataResult);
                } else {
                    onFailed(-1, ResourceUtils.getString(StringRes2.walTabsEmpty));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<WalTabList>> dataResult = new Resource<>();
                dataResult.setSuccessed(false);
                dataResult.setError(code, message);
                walTabResult.setValue(dataResult);
            }
        };
        Disposable disposable = repository8.fetchWalTabs(callback);
        addDisposable(disposable);
    }
}
