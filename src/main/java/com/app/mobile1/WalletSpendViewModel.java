/*
 * Loads wallet spending records: loadData merges the base request params with the year/month
 * filter and starts the fetch through AttentionRepository, tracking it with addDisposable.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

import com.fennevo.mobile.user.data.WallSpendData;

import java.util.HashMap;
import java.util.Map;

/**
 * 钱包消费 ViewModel
 */
public class WalletSpendViewModel extends BaseViewModel2<WallSpendData.WallSpendListData> {

    public Map<String, String> queryParams = new HashMap<>();
    public AttentionRepository walletApi = new AttentionRepository();

    public WalletSpendViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData() {
        Map<String, String> params = getRequestParams();
        // putAll runs after the base params are gathered, so a filter key overrides a base key of
        // the same name.
        params.putAll(queryParams);
        addDisposable(walletApi.fetchWallSpend(params, getCallback()));
    }

    /**
     * 设置查询条件
     */
    public void setYearMonth(int year, int month) {
        // The values are kept across loads until set again; month 3 is sent as "3", not
        // zero-padded.
        queryParams.put("year", "" + year);
        queryParams.put("month", "" + month);
    }
}
