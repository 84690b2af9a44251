package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.baselib.data.live.NoticeBean;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorHotNum;
import com.fennevo.mobile.baselib.data.live.data.entity.NextNoticeMatch;
import com.fennevo.mobile.common.base.BaseViewModel;

/**
 * A live room's side data: the anchor's next announced match, the room notice and the anchor's
 * heat. Each answer, success or failure, is posted as a Resource.
 */
public class LiveRoomViewModel extends BaseViewModel {

    public LiveApiRepository repository = new LiveApiRepository();
    public MutableLiveData<Resource<NextNoticeMatch>> nextNoticeMatch = new MutableLiveData<>();
    public MutableLiveData<Resource<NoticeBean>> noticeData = new MutableLiveData<>();
    public MutableLiveData<Resource<AnchorHotNum>> anchorHotData = new MutableLiveData<>();

    public LiveRoomViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadDetail(String anchorId) {
        addDisposable(repository.fetchNextNoticeMatch(anchorId, new ResultCallback11<NextNoticeMatch>() {
            @Override
            public void onSuccess(NextNoticeMatch data) {
                nextNoticeMatch.setValue(success(data));
            }

            @Override
            public void onFailed(int code, String message) {
                nextNoticeMatch.setValue(failure(code, message));
            }
        }));
    }

    public void fetchNotice() {
        addDisposable(repository.fetchNotice(new ResultCallback5<NoticeBean>(this) {
            @Override
            public void onSuccess(NoticeBean data) {
                noticeData.setValue(success(data));
            }

            @Override
            public void onFailed(int code, String message) {
                noticeData.setValue(failure(code, message));
            }
        }));
    }

    public void fetchAnchorHot(String roomRecordId) {
        repository.fetchAnchorRecordQz(roomRecordId, new ResultCallback5<AnchorHotNum>(this) {
            @Override
            public void onSuccess(AnchorHotNum data) {
                anchorHotData.setValue(success(data));
            }

            @Override
            public void onFailed(int code, String message) {
                anchorHotData.setValue(failure(code, message));
            }
        });
    }

    /**
     * Drops the requests still running; later loads start a new set.
     */
    public void release() {
        clearDisposables();
        disposables = null;
    }

    public static <T> Resource<T> success(T data) {
        Resource<T> result = new Resource<>();
        result.setData(data);
        return result;
    }

    public static <T> Resource<T> failure(int code, String message) {
        Resource<T> result = new Resource<>();
        result.setError(code, message);
        return result;
    }
}
