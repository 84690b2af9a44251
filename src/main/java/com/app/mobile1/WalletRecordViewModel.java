/*
 * Pages through wallet records and withdrawal records for one screen, publishing each result as a
 * Resource on its own StatefulLiveData. Both loaders share queryParams, pageNum and refreshing:
 * fillPageParams resets to page 1 on a refresh and writes the paging keys, the repository call
 * runs, and the callback advances pageNum, sets hasMore and clears refreshing. Empty or null
 * responses are reported as errors with the no-more flag, using a different code for a refresh
 * than for a later page.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.user.data.WallRechargeData;
import com.fennevo.mobile.user.data.WdListBean;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包记录页对应ViewModel，合并钱包记录与提现记录逻辑
 */
public class WalletRecordViewModel extends BaseViewModel {

    public StatefulLiveData<List<WallRechargeData.RecordsBean>> walletRecords = new StatefulLiveData<List<WallRechargeData.RecordsBean>>();
    public StatefulLiveData<List<WdListBean.QzRecordsBean>> withdrawRecords = new StatefulLiveData<List<WdListBean.QzRecordsBean>>();
    /**
     * Shared by both loaders; loadWithdrawRecords clears it before each request, while
     * loadWalletRecords only overwrites the paging keys.
     */
    public Map<String, String> queryParams = new HashMap<>();
    public AttentionRepository repository53 = new AttentionRepository();
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page arrives.
     */
    public int pageNum = 1;
    public int pageSize = 15;

    public boolean hasMore = false;
    /**
     * True from a refresh request until its callback runs, so the result can be labeled as a
     * refresh.
     */
    public boolean refreshing = false;


    public WalletRecordViewModel(@NonNull Application app) {
        super(app);
    }

    public void loadWalletRecords(boolean refresh) {
        // A refresh resets paging before the keys are written, so a refresh always asks for page
        // 1.
        fillPageParams(refresh);
        addDisposable(repository53.fetchWallRecharge(queryParams, new ResultCallback11<WallRechargeData>() {
            @Override
            public void onSuccess(WallRechargeData walletFlowVOIPageBeanRespData) {
                Resource<List<WallRechargeData.RecordsBean>> dataResult = new Resource<List<WallRechargeData.RecordsBean>>();
                if (walletFlowVOIPageBeanRespData != null) {
                    WallRechargeData.WalletFlowVOIPageBean walletFlowVOIPageBean = walletFlowVOIPageBeanRespData.getWalletFlowVOIPage();
                    if (walletFlowVOIPageBean != null && walletFlowVOIPageBean.getRecords() != null && !walletFlowVOIPageBean.getRecords().isEmpty()) {
                        // Compares the page just loaded with the bean's total before advancing:
                        // pageNum 1 and total 3 give hasMore true and a next pageNum of 2.
                        hasMore = pageNum < walletFlowVOIPageBean.getTotal();
                        pageNum++;
                        dataResult.setData(walletFlowVOIPageBean.getRecords());
                        // Code 100 is set only on data that answered a refresh; later pages carry
                        // no code.
                        if(refreshing){
                            dataResult.setErrorCode(100);
                        }
                    } else {
                        // An empty page ends paging, with code 102 when loading more and 101 when
                        // the list was being refreshed.
                        dataResult.setNoMore(true);
                        if(refreshing == false){
                            dataResult.setError(102, "\u6682\u65e0\u66f4\u591a\u6570\u636e");
                        }else{
                            dataResult.setError(101, "\u6682\u65e0\u6570\u636e");
                        }
                    }
                } else {
                    // A null body is treated like an empty page.
                    dataResult.setNoMore(true);
                    if(refreshing == false){
                        dataResult.setError(102, "\u6682\u65e0\u66f4\u591a\u6570\u636e");
                    }else{
                        dataResult.setError(101, "\u6682\u65e0\u6570\u636e");
                    }
                }
                walletRecords.setValue(dataResult);
                // Reset in every outcome, so the next load counts as a refresh only if it asks for
                // one.
                refreshing = false;
            }

            @Override
            public void onFailed(int HttpCode, String HttpErrorMessage) {
                Resource<List<WallRechargeData.RecordsBean>> errorResult = new Resource<List<WallRechargeData.RecordsBean>>();
                // An empty server message is replaced by a fixed text, and the HTTP code is passed
                // through as the error code.
                String errorMessage = TextUtils.isEmpty(HttpErrorMessage) ? "\u7f51\u7edc\u5f02\u5e38" : HttpErrorMessage;
                errorResult.setError(HttpCode, errorMessage);
                walletRecords.setValue(errorResult);
                refreshing = false;
            }
        }));
    }

    public void loadWithdrawRecords(boolean refresh, int startYear, int startMonth) {
        // Clearing first drops startTime and endTime left by an earlier dated query.
        queryParams.clear();
        fillPageParams(refresh);
        // The date range is added only when both year and month are positive; otherwise the
        // request carries the paging keys alone.
        if (startYear > 0 && startMonth > 0) {
            putDateRange(queryParams, startYear, startMonth);
        }
        addDisposable(repository53.fetchWithdrawList(queryParams, new ResultCallback11<WdListBean>() {
            @Override
            public void onSuccess(WdListBean data) {
                Resource<List<WdListBean.QzRecordsBean>> dataResult = new Resource<List<WdListBean.QzRecordsBean>>();
                if (data != null) {
                    if (data.getRecords() != null && !data.getRecords().isEmpty()) {
                        // Unlike the wallet loader, this takes the page number from the response:
                        // pageNum 2 and totalPage 2 give hasMore false and a next pageNum of 3.
                        pageNum = data.getPageNum();
                        hasMore = pageNum < data.getTotalPage();
                        pageNum++;
                        dataResult.setData(data.getRecords());
                        if(refreshing){
                            dataResult.setErrorCode(100);
                        }
                    } else {
                        dataResult.setNoMore(true);
                        if(refreshing == false){
                            dataResult.setError(102, "\u6682\u65e0\u66f4\u591a\u6570\u636e");
                        }else{
                            dataResult.setError(101, "\u6682\u65e0\u6570\u636e");
                        }
                    }
                } else {
                    dataResult.setNoMore(true);
                    if(refreshing == false){
                        dataResult.setError(102, "\u6682\u65e0\u66f4\u591a\u6570\u636e");
                    }else{
                        dataResult.setError(101, "\u6682\u65e0\u6570\u636e");
                    }
                }
                withdrawRecords.setValue(dataResult);
                refreshing = false;
            }

            @Override
            public void onFailed(int HttpCode, String HttpErrorMessage) {
                Resource<List<WdListBean.QzRecordsBean>> errorResult = new Resource<List<WdListBean.QzRecordsBean>>();
                String errorMessage = TextUtils.isEmpty(HttpErrorMessage) ? "\u7f51\u7edc\u5f02\u5e38" : HttpErrorMessage;
                errorResult.setError(HttpCode, errorMessage);
                withdrawRecords.setValue(errorResult);
                refreshing = false;
            }
        }));
    }

    /**
     * Writes both paging keys as strings on every call; for example, a refresh gives pageNum "1"
     * and pageSize "15" with the default size.
     */
    public void fillPageParams(boolean refresh) {
        if (refresh) {
            pageNum = 1;
            refreshing = true;
        }
        queryParams.put("pageNum", "" + pageNum);
        queryParams.put("pageSize", "" + pageSize);
    }

    /**
     * The range starts on day 1 without zero padding, e.g. month 3 gives "<year>-3-1". It ends
     * today when startYear and startMonth equal the current year and month, else on the month's end date.
     */
    public final void putDateRange(Map<String, String> params, int startYear, int startMonth) {
        // Compares against DateUtils2's month for today, so startMonth must use the same numbering
        // as DateUtils2.getMonth.
        int currentMonth = DateUtils2.INSTANCE.getMonth(new Date());
        queryParams.put("startTime", startYear + "-" + startMonth + "-1");
        if (currentMonth == startMonth && Calendar.getInstance().get(Calendar.YEAR) == startYear) {
            queryParams.put("endTime", startYear + "-" + startMonth + "-" + DateUtils2.INSTANCE.getDayOfMonth(new Date()));
        } else {
            // Earlier months end on the date string that DateUtils2.getMonthEndDate returns for
            // that year and month.
            queryParams.put("endTime", DateUtils2.INSTANCE.getMonthEndDate(startYear, startMonth));
        }
    }

}
