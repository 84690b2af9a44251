/*
 * Polls match details for a list of trade records on a dedicated background thread. setMatchList
 * stores the records and queries at once. Each result, success or error, schedules the next query
 * one second later on the thread's handler and publishes either the map or the error code and
 * message to matchLiveData. The task reaches the view model only through a weak reference;
 * stopQuerying clears that reference, drops pending posts and quits the thread, and onCleanup
 * calls it.
 */
package com.app.mobile1;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.entity.MatchInfo;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

public class MatchQueryViewModel extends BaseViewModel {

    /**
     * Read on every query, so replacing it through setMatchList changes which ids the next poll
     * sends.
     */
    public List<TradeRecord> matchList;

    //定时查询比赛
    public final HandlerThread queryThread = new HandlerThread("QueryMatchTaskThread");
    public final Handler handler;
    public final MatchQueryTask queryTask;

    public final IndexRepository repository3 = new IndexRepository();

    public ResultLiveData<Map<String, MatchInfo>> matchLiveData = new ResultLiveData<>();

    public MatchQueryViewModel(@NonNull Application application) {
        super(application);

        // The thread has to be started before getLooper can hand a looper to the handler, so these
        // two steps cannot be swapped.
        queryThread.start();

        handler = new Handler(queryThread.getLooper());

        //定时发起获取赛事详情
        queryTask = new MatchQueryTask(this);
    }


    public void setMatchList(List<TradeRecord> matchList) {
        this.matchList = matchList;


        queryMatches();
    }

    public final void scheduleNextQuery() {
        handler.postDelayed(queryTask, 1000);
    }

    /**
     * Static and holding a weak reference, so a delayed post on the handler does not keep the view
     * model reachable; once the reference is cleared, run does nothing.
     */
    public static class MatchQueryTask implements Runnable {

        public final WeakReference<MatchQueryViewModel> taskRef;

        public MatchQueryTask(MatchQueryViewModel model) {
            taskRef = new WeakReference<>(model);
        }

        public void clearRef() {
            try {
                if (taskRef.get() != null) {
                    taskRef.clear();
                }
            } catch (Exception e) {
                Log.e("QueryMatchTask", "onCleared: ", e);
            }

        }

        @Override
        public void run() {
            try {
                if (taskRef.get() != null) {
                    taskRef.get().queryMatches();
                }
            } catch (Exception e) {
                Log.e("QueryMatchTask", "run: ", e);
            }


        }
    }

    private void onQuerySuccess(Map<String, MatchInfo> stringMatchInfoMap) {
        scheduleNextQuery();
        matchLiveData.postItem(stringMatchInfoMap);
    }

    private void onQueryError(ApiError apiError) {
        scheduleNextQuery();
        matchLiveData.setStatus(apiError.getCode(), apiError.getMsg());
    }

    public final void stopQuerying() {
        if (queryTask != null) {
            queryTask.clearRef();
        }


        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (queryThread != null) {
            queryThread.quit();
        }
    }
    @Override
    public void onCleanup() {
        super.onCleanup();


        stopQuerying();
    }

    public void queryMatches() {
        // Cancels any delayed query already queued, so a direct call from setMatchList does not
        // leave two polling chains running side by side.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        StringBuilder openIds = new StringBuilder();
        StringBuilder fullOpenIds = new StringBuilder();
        // 跳过已关闭的记录，按计数分两组拼接 id
        for (TradeRecord record : matchList) {
            if (record.isClosed()) continue;
            // Counts up to 3 go to openIds and counts above 5 go to fullOpenIds, so a record with
            // count 4 or 5 is sent in neither. Example: counts 2, 7 and 3 for ids a, b and c give
            // openIds "a,c" and fullOpenIds "b".
            if (record.getCount() <= 3) {
                if (!TextUtils.isEmpty(openIds)) {
                    openIds.append(",");
                }
                openIds.append(record.id);
            } else if (record.getCount() > 5) {
                if (!TextUtils.isEmpty(fullOpenIds)) {
                    fullOpenIds.append(",");
                }
                fullOpenIds.append(record.id);
            }
        }
        // With nothing left to poll, polling pauses; the thread stays alive for a later setMatchList.
        if (TextUtils.isEmpty(openIds) && TextUtils.isEmpty(fullOpenIds)) {
            handler.removeCallbacksAndMessages(null);
            return;
        }
        // The full group is passed first and the open group second. The next poll is scheduled
        // only from these two callbacks, so a request that never calls back ends the polling.
        addDisposable(repository3.queryMatchesByIds(fullOpenIds.toString(), openIds.toString()).K(stringMatchInfoMap -> {
                    onQuerySuccess(stringMatchInfoMap);
                },
                (ApiErrorConsumer) error -> {
                    onQueryError(error);
                }));
    }
}
