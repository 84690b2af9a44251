package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd.data.ExchangeLimit;

/**
 * Loads the ticket-to-coin exchange limits and rate for ExchangeFragment, and sends an exchange.
 */
public class ExchangeViewModel extends BaseViewModel {

    public LiveApiRepository liveRepository = new LiveApiRepository();
    public MutableLiveData<Resource<ExchangeLimit>> limitResult = new MutableLiveData<>();
    /** The exchange rate of the last loaded limits, as the server sent it. */
    public MutableLiveData<String> rateResult = new MutableLiveData<>();
    public MutableLiveData<Resource<Object>> exchangeResult = new MutableLiveData<>();

    public ExchangeViewModel(@NonNull Application application) {
        super(application);
    }

    /** The rate is published before the limits, so the coin figures are set when the limits show. */
    public void loadExchangeInfo() {
        liveRepository.fetchExchangeLimit(new ResultCallback5<ExchangeLimit>(this) {
            @Override
            public void onSuccess(ExchangeLimit data) {
                if (data != null) {
                    rateResult.setValue(data.getExchangeRate());
                }
                Resource<ExchangeLimit> result = new Resource<>();
                result.setData(data);
                limitResult.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<ExchangeLimit> result = new Resource<>();
                result.setError(code, message);
                limitResult.setValue(result);
            }
        });
    }

    public void exchange(String amount, String rate) {
        liveRepository.exchangeIntegral(amount, rate, new ResultCallback5<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                Resource<Object> result = new Resource<>();
                result.setData(data);
                exchangeResult.setValue(result);
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<Object> result = new Resource<>();
                result.setError(code, message);
                exchangeResult.setValue(result);
            }
        });
    }
}
