package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.anchor.RandomAnchorInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.Anchor;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The live tab's all page: the anchors of refresh() (rookieLiveData), the recommend list that
 * AnchorRecommendViewModel publishes (todayHotLiveData), match appointments, and the anchor-info
 * messages merged into the shown anchors.
 */
public class MatchHomeViewModel extends BaseViewModel {
    public LiveApiRepository liveRepository = new LiveApiRepository();
    public MutableLiveData<Resource<Anchor>> rookieLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<ItemTyped>>> todayHotLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<RandomAnchorInfo>> randomLiveData = new MutableLiveData<>();

    public MatchHomeViewModel(@NonNull Application application) {
        super(application);
    }

    /** Loads the logged-in user's collected matches of every game type. */
    public void loadUserData() {
        MatchCollectionManager.getInstance().loadAllCollectionList();
    }

    public void refresh() {
        addDisposable(liveRepository.fetchAnchor()
                .compose(RxTransformers.bindOwner(this))
                .subscribe(this::onAnchorLoaded, (ApiErrorHandler) this::onAnchorError));
    }

    private void onAnchorLoaded(Anchor anchor) {
        Resource<Anchor> resource = new Resource<>();
        resource.setData(anchor);
        rookieLiveData.setValue(resource);
    }

    private void onAnchorError(ApiError2 error) {
        Resource<Anchor> resource = new Resource<>();
        resource.setError(error.getCode(), error.getMsg());
        rookieLiveData.setValue(resource);
    }

    /** Cancels the appointment when appointed is true, otherwise books the match. */
    public void appointMatch(boolean appointed, String matchId, ApiCallback<String> callback) {
        if (appointed) {
            addDisposable(liveRepository.cancelMatchAppointment(matchId, callback));
            return;
        }
        addDisposable(liveRepository.addMatchAppointment(matchId, new ResultCallback5<String>(this) {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        }));
    }

    /**
     * A copy of anchors in which each update replaces the anchor of the same id; an update for an
     * anchor not shown is added at the end.
     */
    public List<AnchorInfo> mergeAnchors(List<AnchorInfo> anchors, List<AnchorInfo> updates) {
        List<AnchorInfo> merged = anchors == null ? new ArrayList<>() : new ArrayList<>(anchors);
        for (AnchorInfo update : updates) {
            int index = -1;
            for (int i = 0; i < merged.size(); i++) {
                if (TextUtils.equals(merged.get(i).getAnchorId(), update.getAnchorId())) {
                    index = i;
                    break;
                }
            }
            if (index >= 0) {
                merged.set(index, update);
            } else {
                merged.add(update);
            }
        }
        return merged;
    }
}
