/*
 * Loads an anchor's list of live matches and publishes the anchor through anchorResult.
 * startLoading replaces the anchor with a fresh Anchor, then loadMatchList asks the repository for
 * the live list of anchorId. A non-empty result is normalized and attached to that anchor. Success
 * and failure both end in postAnchorValue, so observers get one update per load even when the
 * request fails.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.Anchor;
import com.fennevo.mobile.common.base.BaseViewModel;

import java.util.List;

public class AnchorViewModel extends BaseViewModel {
    public LiveApiRepository repository22 = new LiveApiRepository();
    public MutableLiveData<Resource<Anchor>> anchorResult = new MutableLiveData<>();
    public Anchor anchor;
    /**
     * loadMatchList reads this when it is called, so setAnchorId must run before startLoading.
     */
    public String anchorId;
    public MutableLiveData<Resource<Anchor>> anchorUpdateResult = new MutableLiveData<>();

    public AnchorViewModel(@NonNull Application application) {
        super(application);
    }

    public void startLoading() {
        anchor = new Anchor();
        loadMatchList();
    }

    public final void loadMatchList() {
        repository22.fetchLiveList(anchorId, new ResultCallback5<List<AnchorInfo>>(this) {
            @Override
            public void onSuccess(List<AnchorInfo> anchorInfos) {
                try {
                    // A null or empty list leaves the fresh anchor with no match list set; the
                    // catch below lets the anchor still be posted if normalization throws.
                    if (anchorInfos != null && !anchorInfos.isEmpty()) {
                        normalizeAnchorInfos(anchorInfos);
                        anchor.setMatchLiveList(anchorInfos);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postAnchorValue();
            }

            @Override
            public void onFailed(int errorCode, String error) {
                postAnchorValue();
            }
        });
    }

    /**
     * Copies each non-empty live-prefixed field onto its display field; an empty value keeps
     * whatever the item already had, and null items are skipped.
     */
    public void normalizeAnchorInfos(List<AnchorInfo> anchorInfos) {
        if (anchorInfos == null || anchorInfos.isEmpty()) return;
        for (AnchorInfo anchorInfo : anchorInfos) {
            if (anchorInfo != null) {
                if (!TextUtils.isEmpty(anchorInfo.liveImage)) {
                    anchorInfo.setRoomImg(anchorInfo.liveImage);
                }
                if (!TextUtils.isEmpty(anchorInfo.liveHeadImage)) {
                    anchorInfo.setHeadImageUrl(anchorInfo.liveHeadImage);
                }
                if (!TextUtils.isEmpty(anchorInfo.liveTitle)) {
                    anchorInfo.setTitle(anchorInfo.liveTitle);
                }
                if (!TextUtils.isEmpty(anchorInfo.nickname)) {
                    anchorInfo.setNickName(anchorInfo.nickname);
                }
            }
        }
    }

    public final void postAnchorValue() {
        // A new Resource wraps the shared anchor on each call.
        Resource<Anchor> res = new Resource<>();
        res.setData(anchor);
        anchorResult.setValue(res);
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }
}
