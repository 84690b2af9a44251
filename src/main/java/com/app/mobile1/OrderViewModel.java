/*
 * Loads payment order data for a screen and exposes each result through its own ResultLiveData.
 * Every load method builds a callback that stores the item on success, or the status code and
 * message on failure. It then passes the handle returned by the repository to addDisposable.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.ConfigData;
import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.user.data.OrderCloseEntity;
import com.fennevo.mobile.user.data.OrderEntity;
import com.fennevo.mobile.user.data.WRDetail;

import java.util.List;

public class OrderViewModel extends BaseViewModel {

    /**
     * The one repository shared by all four loaders.
     */
    public AttentionRepository orderRepository;
    public ResultLiveData<WRDetail> wrDetailLiveData;

    public ResultLiveData<OrderEntity> orderLiveData;
    public ResultLiveData<OrderCloseEntity> orderCloseLiveData;
    public ResultLiveData<OrderCloseEntity> refundCloseLiveData;
    public ResultLiveData<List<ConfigData>> configLiveData;

    public OrderViewModel(@NonNull Application application) {
        super(application);
        wrDetailLiveData = new ResultLiveData<>();
        orderLiveData = new ResultLiveData<>();
        orderCloseLiveData = new ResultLiveData<>();
        refundCloseLiveData = new ResultLiveData<>();
        configLiveData = new ResultLiveData<>();
        orderRepository = new AttentionRepository();
    }

    /**
     * Checks the pay order by trade number. Failures pass the message on unchanged, while the two
     * close loaders put a network-error text in place of an empty message.
     */
    public void loadOrder(String outer_trade_no){
        AttentionRepository repository = orderRepository;
        ResultCallback11<OrderEntity> callback = new ResultCallback11<OrderEntity>() {
            @Override
            public void onSuccess(OrderEntity data) {
                orderLiveData.setItem(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                orderLiveData.setStatus(code, msg);
            }
        };
        addDisposable(repository.checkPayOrder(outer_trade_no, callback));
    }

    public void loadOrderClose(String outer_trade_no){
        AttentionRepository repository = orderRepository;
        ResultCallback11<OrderCloseEntity> callback = new ResultCallback11<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity data) {
                orderCloseLiveData.setItem(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                orderCloseLiveData.setStatus(code, TextUtils.isEmpty(msg)?"网络异常，请稍后再试":msg);
            }
        };
        addDisposable(repository.fetchOrderClose(outer_trade_no, callback));
    }

    /**
     * Requests config type 3. A null or empty list and any failure leave configLiveData untouched,
     * so observers only ever get a non-empty list.
     */
    public void loadConfigs() {
        AttentionRepository repository = orderRepository;
        ResultCallback11<List<ConfigData>> callback = new ResultCallback11<List<ConfigData>>() {
            @Override
            public void onSuccess(List<ConfigData> data) {
                if (data == null || data.size() == 0) return;
                configLiveData.setItem(data);
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        };
        addDisposable(repository.fetchConfigList(3, callback));
    }

    /**
     * Calls fetchPayOrder but posts into refundCloseLiveData, so observers of the refund result
     * must watch that field rather than orderLiveData.
     */
    public void loadRefundClose(String outer_trade_no){
        AttentionRepository repository = orderRepository;
        ResultCallback11<OrderCloseEntity> callback = new ResultCallback11<OrderCloseEntity>() {
            @Override
            public void onSuccess(OrderCloseEntity data) {
                refundCloseLiveData.setItem(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                refundCloseLiveData.setStatus(code, TextUtils.isEmpty(msg)?"网络异常，请稍后再试":msg);
            }
        };
        addDisposable(repository.fetchPayOrder(outer_trade_no, callback));
    }

}
