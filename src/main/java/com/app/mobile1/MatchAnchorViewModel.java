/*
 * ViewModel that loads a MatchAnchorGroup through IndexRepository and publishes each outcome to
 * matchAnchorLiveData as a Resource. The Resource carries the data on success, or an error code
 * and message on failure. loadMatchAnchor uses the e-sport endpoint for type 1 and the match
 * endpoint for every other type. Both paths write to the same LiveData, so a later response
 * replaces an earlier one and observers cannot tell which request it came from. fetchByKey books
 * or cancels appointments through LiveApiRepository and reports straight to the caller's callback,
 * not through LiveData.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.anchor.MatchAnchorGroup;
import com.fennevo.mobile.common.base.BaseViewModel;

/**
 * 赛事主播
 */
public class MatchAnchorViewModel extends BaseViewModel {
    /**
     * 数据层
     */
    public IndexRepository anchorRepository = new IndexRepository();
    /**
     * Used only by fetchByKey.
     */
    public LiveApiRepository searchRepository = new LiveApiRepository();

    /**
     * 数据
     */
    public MutableLiveData<Resource<MatchAnchorGroup>> matchAnchorLiveData = new MutableLiveData<>();

    public MatchAnchorViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取赛事监播数据
     *
     * @param id 赛事id或分区id
     */
    public void loadMatchAnchor(int id, int type) {
        // Type 1 treats id as an e-sport id. Any other value, including 0, treats it as a match
        // id.
        if (type == 1) {
            fetchMatchAnchorGroup(id);
        } else {
            // The repository takes the id as a string, so 12 is sent as "12".
            anchorRepository.getMatchLiveAnchors(id + "", new ResultCallback5<MatchAnchorGroup>(this) {
                @Override
                public void onSuccess(MatchAnchorGroup data) {
                    Resource<MatchAnchorGroup> result = new Resource<>();
                    data.setOtherMatchList(data.getOtherMatchList());
                    data.setMatchList(data.getMatchList());
                    result.setData(data);
                    // MutableLiveData.setValue must run on the main thread, so these callbacks
                    // have to be delivered there.
                    matchAnchorLiveData.setValue(result);
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    Resource<MatchAnchorGroup> result = new Resource<>();
                    // 如果message为空, 则设置一个默认的message
                    if (TextUtils.isEmpty(message)) {
                        // A null or empty server message is replaced by the localized
                        // request_failed string, so observers always see non-empty text.
                        message = ResourceUtils.getString(R.string.request_failed);
                    }
                    result.setError(errorCode, message);
                    matchAnchorLiveData.setValue(result);
                }
            });
        }
    }


    /**
     * 获取赛事监播数据
     *
     * @param id 赛事监播id
     */
    public void fetchMatchAnchorGroup(int id) {
        anchorRepository.getESportLiveAnchors(id + "", new ResultCallback5<MatchAnchorGroup>(this) {
            @Override
            public void onSuccess(MatchAnchorGroup data) {
                Resource<MatchAnchorGroup> result = new Resource<>();
                data.setOtherMatchList(data.getOtherMatchList());
                data.setMatchList(data.getMatchList());
                result.setData(data);
                matchAnchorLiveData.setValue(result);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Resource<MatchAnchorGroup> result = new Resource<>();
                // 如果message为空, 则设置一个默认的message
                if (TextUtils.isEmpty(message)) {
                    message = ResourceUtils.getString(R.string.request_failed);
                }
                result.setError(errorCode, message);
                matchAnchorLiveData.setValue(result);
            }
        });
    }

    /**
     * When isCancel is true, only keyId is used to cancel. Otherwise keyId and str are sent to add
     * the appointment.
     */
    public void fetchByKey(boolean isCancel, String keyId, String str, ApiCallback<String> callback) {
        if (isCancel) {
            searchRepository.cancelMatchAppointment(keyId, callback);
        } else {
            searchRepository.addAppointmentWithAnchor(keyId, str, callback);
        }
    }
}
