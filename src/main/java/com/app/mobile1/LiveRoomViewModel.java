package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;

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
    public StatefulLiveData<NextNoticeMatch> nextNoticeMatch = new StatefulLiveData<>();
    public StatefulLiveData<NoticeBean> noticeData = new StatefulLiveData<>();
    public StatefulLiveData<AnchorHotNum> anchorHotData = new StatefulLiveData<>();

    public LiveRoomViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadDetail(String anchorId) {
        addDisposable(repository.fetchNextNoticeMatch(anchorId, new ResultCallback11<NextNoticeMatch>() {
            @Override
            public void onSuccess(NextNoticeMatch data) {
                nextNoticeMatch.setItem(data);
            }

            @Override
            public void onFailed(int code, String message) {
                nextNoticeMatch.setStatus(code, message);
            }
        }));
    }

    public void fetchNotice() {
        addDisposable(repository.fetchNotice(deliverTo(noticeData)));
    }

    public void fetchAnchorHot(String roomRecordId) {
        repository.fetchAnchorRecordQz(roomRecordId, deliverTo(anchorHotData));
    }

    /**
     * Drops the requests still running; later loads start a new set.
     */
    public void release() {
        clearDisposables();
        disposables = null;
    }
}
