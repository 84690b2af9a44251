/*
 * Loads pages of micro videos through NewsApi and forwards each result to the base model's
 * callback. For pages after the first, it sends the ids of every item already held by the attached
 * list's adapter along with the request.
 */
package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.micro_video.bean.MicroVideo;
import com.fennevo.mobile.micro_video.bean.MicroVideoResponse;

import java.util.List;

import org.json.JSONArray;

public class MicroVideoViewModel extends BaseViewModel2<MicroVideo> {

    public NewsApi videoRepository = new NewsApi();

    public MicroVideoViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must be set through setRecyclerView before later pages load; otherwise they send an empty id
     * array.
     */
    public RecyclerView recyclerView;

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void loadData() {
        JSONArray visibleIds = new JSONArray();
        // Page 1 always sends an empty array.
        if (page > 1) {
            try {
                if (recyclerView != null) {
                    // If the adapter is of another type, the cast throws, the exception is caught
                    // and printed, and the ids gathered so far are sent.
                    BaseQuickAdapter2<MicroVideo, ?> adapter = (BaseQuickAdapter2<MicroVideo, ?>) recyclerView.getAdapter();
                    if (adapter != null) {
                        List<MicroVideo> newDataList = adapter.getData();
                        if (newDataList != null && !newDataList.isEmpty()) {
                            for (MicroVideo value : newDataList) {
                                // Ids are added in adapter order, so three loaded videos give a
                                // three-element array.
                                visibleIds.put(value.getId());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The base callback is captured before the request so that both result paths forward to
        // the same instance.
        ResultCallback11<MicroVideoResponse> callback = getCallback();
        videoRepository.getMicroVideoPage(getRequestParams(), visibleIds, new ResultCallback5<MicroVideoResponse>(this) {
            @Override
            public void onSuccess(MicroVideoResponse response) {
                callback.onSuccess(response);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

}
