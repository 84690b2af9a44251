package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.user.data.PurseData;
import com.fennevo.mobile.user.data.WdAccount;

import java.util.List;

/**
 * 提现页：钱包余额、支付宝与银行卡是否已绑定，以及按球钻还是现金显示
 */
public class PurseViewModel extends BaseViewModel {
    // Bank types as the bind pages send them: 1 Alipay, 2 bank card.
    public static final int TYPE_ALI_PAY = 1;
    public static final int TYPE_BANK = 2;

    public final AttentionRepository repository = new AttentionRepository();
    public MutableLiveData<Resource<PurseData>> purseData = new MutableLiveData<>();
    public MutableLiveData<Resource<Boolean>> runningPlayerState = new MutableLiveData<>();
    public MutableLiveData<Resource<Boolean>> sspState = new MutableLiveData<>();
    public MutableLiveData<Resource<Boolean>> diamondMode = new MutableLiveData<>();

    public PurseViewModel(@NonNull Application application) {
        super(application);
    }

    public void refreshAliPayAccount() {
        loadBound(TYPE_ALI_PAY, runningPlayerState);
    }

    public void refreshBankAccount() {
        loadBound(TYPE_BANK, sspState);
    }

    /**
     * An account counts as bound when the server lists at least one of that type.
     */
    public final void loadBound(int type, MutableLiveData<Resource<Boolean>> target) {
        addDisposable(repository.fetchBankAccounts(type, new ResultCallback11<List<WdAccount>>() {
            @Override
            public void onSuccess(List<WdAccount> accounts) {
                Resource<Boolean> result = new Resource<>();
                result.setData(accounts != null && !accounts.isEmpty());
                target.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<Boolean> result = new Resource<>();
                result.setError(code, message);
                target.setValue(result);
            }
        }));
    }

    public void requestPurse() {
        addDisposable(repository.fetchPurse(new ResultCallback11<PurseData>() {
            @Override
            public void onSuccess(PurseData data) {
                Resource<PurseData> result = new Resource<>();
                result.setData(data);
                purseData.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<PurseData> result = new Resource<>();
                result.setError(code, message);
                purseData.setValue(result);
            }
        }));
    }

    /**
     * The pay switch: when it is on, amounts are in 球钻, otherwise in cash.
     */
    public void requestDisplayMode() {
        addDisposable(repository.fetchPayStatus(new ResultCallback11<Boolean>() {
            @Override
            public void onSuccess(Boolean open) {
                Resource<Boolean> result = new Resource<>();
                result.setData(Boolean.TRUE.equals(open));
                diamondMode.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                // As in WalletViewModel, a failed switch reads as off.
                Resource<Boolean> result = new Resource<>();
                result.setData(false);
                diamondMode.setValue(result);
            }
        }));
    }
}
