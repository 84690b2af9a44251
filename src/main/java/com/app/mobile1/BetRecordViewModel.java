/*
 * Loads paged betting records for a window of recent days, filtered by a status string, and
 * publishes them through LiveData holders. refresh always fetches page 1 into refreshResult and
 * stores the total page count. loadNextPage then uses that count and currentPage to fetch the
 * following pages into loadMoreResult. Before publishing, each record that has a match gets a
 * status from comparing the match time with the current time. submitRecord sends one request
 * string and reports the outcome through submitResult.
 */
package com.app.mobile1;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.entity.BtingInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.Match;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BetRecordViewModel extends BaseViewModel {
    public final LiveApiRepository betRepository = new LiveApiRepository();
    public StatefulLiveData<PagedResponse<BtingInfo>> refreshResult = new StatefulLiveData<>();
    public StatefulLiveData<PagedResponse<BtingInfo>> loadMoreResult = new StatefulLiveData<>();
    public StatefulLiveData<String> submitResult = new StatefulLiveData<>();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * One shared calendar is reset to the current time before every start-date calculation.
     */
    public final Calendar calendar = Calendar.getInstance();
    public final String pageSize = "5";
    public int currentPage = 1;
    /**
     * Stays 0 until a refresh succeeds, so loadNextPage returns false before then.
     */
    public int totalPages = 0;

    public BetRecordViewModel(@NonNull Application application) {
        super(application);
    }

    public void refresh(int timeType, String requestType) {
        currentPage = 1;
        String endTime = dateFormat.format(new Date());
        calendar.setTime(new Date());
        // timeType counts days back from today, so 7 gives a window from seven days ago to today,
        // both formatted as yyyy-MM-dd.
        calendar.add(Calendar.DAY_OF_MONTH, -timeType);
        String startTime = dateFormat.format(calendar.getTime());
        Map params = new HashMap<>();
        params.put("endTime", endTime);
        params.put("startTime", startTime);
        params.put(StringConstants.RECORD_KEY_PREFIX + "Status", requestType);
        params.put("pageNum", String.valueOf(currentPage));
        params.put("pageSize", pageSize);
        betRepository.fetchBtingInfo(params, new ResultCallback5<PagedResponse<BtingInfo>>(this) {
            @Override
            public void onSuccess(PagedResponse<BtingInfo> result) {
                // Only refresh updates the page count; later pages trust the count from the first
                // page.
                totalPages = result.getTotalPage();
                Date now = new Date();
                for (BtingInfo i : result.getItems()) {
                    try {
                        if (i.getMatch() != null) {
                            Match match = i.getMatch();
                            Date matchDate = dateTimeFormat.parse(match.getMatchTime());
                            // "1" when the match time is still after now, otherwise "2".
                            i.setMatchStatus(now.before(matchDate) ? "1" : "2");
                        }
                    } catch (Exception e) {
                        Log.e("GsRecordVM", "onSuccess: ", e);
                    }

                }
                refreshResult.setItem(result);
            }

            @Override
            public void onFailed(int code, String message) {
                refreshResult.setStatus(code, message);
            }
        });


    }

    public boolean loadNextPage(int timeType, String requestType) {
        // For example, with totalPages 3 and currentPage 3, no request is sent and false is
        // returned.
        if (totalPages <= currentPage) {
            return false;
        }

        // The counter advances before the request so pageNum asks for the next page.
        currentPage += 1;
        String endTime = dateFormat.format(new Date());
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, -timeType);
        String startTime = dateFormat.format(calendar.getTime());
        Map params = new HashMap<>();
        params.put("endTime", endTime);
        params.put("startTime", startTime);
        params.put(StringConstants.RECORD_KEY_PREFIX + "Status", requestType);
        params.put("pageNum", String.valueOf(currentPage));
        params.put("pageSize", pageSize);
        betRepository.fetchBtingInfo(params, new ResultCallback5<PagedResponse<BtingInfo>>(this) {
            @Override
            public void onSuccess(PagedResponse<BtingInfo> result) {
                Date now = new Date();
                for (BtingInfo i : result.getItems()) {
                    try {
                        if (i.getMatch() != null) {
                            Match match = i.getMatch();
                            Date matchDate = dateTimeFormat.parse(match.getMatchTime());
                            i.setMatchStatus(now.before(matchDate) ? "1" : "2");
                        }
                    } catch (Exception e) {
                        Log.e("GsRecordVM", "onSuccess: ", e);
                    }
                }
                loadMoreResult.setItem(result);
            }

            @Override
            public void onFailed(int code, String message) {
                // Rolling the counter back lets a retry ask for the same page again.
                currentPage -= 1;
                loadMoreResult.setStatus(code, message);
            }
        });

        return true;
    }

    public void submitRecord(String request) {
        betRepository.fetchBtingRecord(request, new ResultCallback5<Object>(this) {
            @Override
            public void onFailed(int code, String message) {
                submitResult.setStatus(code, message);
            }

            @Override
            public void onSuccess(Object result) {
                // Success is reported with an empty string; observers react to the success state,
                // not the content.
                submitResult.setItem("");
            }
        });

    }
}
