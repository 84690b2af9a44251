package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fennevo.mobile.baselib.data.live.data.anchor.data.MatchAppointment;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.AnchorInfo2;
import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The matches the user has booked, page by page, and booking or cancelling one. appointmentCount
 * is the number of booked matches loaded so far.
 */
public class AppointmentViewModel extends BaseViewModel {
    public static final int PAGE_SIZE = 20;

    public LiveApiRepository repository = new LiveApiRepository();
    public ResultLiveData<List<MatchInfo>> appointmentLiveData = new ResultLiveData<>();
    public ResultLiveData<List<MatchInfo>> moreAppointmentLiveData = new ResultLiveData<>();
    public int page = 1;
    public int appointmentCount;

    public AppointmentViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadAppointments() {
        page = 1;
        appointmentCount = 0;
        loadPage(appointmentLiveData);
    }

    public void loadMoreAppointments() {
        page++;
        loadPage(moreAppointmentLiveData);
    }

    public final void loadPage(ResultLiveData<List<MatchInfo>> target) {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        final int requestedPage = page;
        addDisposable(repository.fetchAppointments(params, new ResultCallback5<MatchAppointment>(this) {
            @Override
            public void onSuccess(MatchAppointment data) {
                if (data != null && data.list != null) {
                    appointmentCount += data.list.size();
                }
                target.setData(data == null ? null : data.list);
            }

            @Override
            public void onFailed(int code, String message) {
                if (target == moreAppointmentLiveData && page == requestedPage && page > 1) {
                    page--;
                }
                target.setError(code, message);
            }
        }));
    }

    /**
     * The id of the first anchor that has one, or "".
     */
    public String pickAnchorId(List<AnchorInfo2> anchors) {
        for (AnchorInfo2 anchor : anchors) {
            if (anchor != null && !TextUtils.isEmpty(anchor.getAnchorId())) {
                return anchor.getAnchorId();
            }
        }
        return "";
    }

    /**
     * Cancels the booking when the match is booked, otherwise books it.
     */
    public void changeAppointment(boolean isAppointment, String matchId, ApiCallback<String> callback) {
        ResultCallback11<String> forward = new ResultCallback11<String>() {
            @Override
            public void onSuccess(String response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        };
        addDisposable(isAppointment
                ? repository.cancelMatchAppointment(matchId, forward)
                : repository.addAppointmentWithAnchor(matchId, "", forward));
    }

    public int getAppointmentCount() {
        return appointmentCount;
    }

    public void setAppointmentCount(int count) {
        appointmentCount = count;
    }
}
