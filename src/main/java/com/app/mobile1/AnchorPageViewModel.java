package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.anchor.AnchorInfo;
import com.fennevo.mobile.baselib.data.live.data.entity.AnchorResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages of the anchor list. loadFromCacheOrNetwork() asks for the first page, which lands in
 * anchorResult; loadAnchorList() asks for the current page, which lands in anchorLiveData, added to
 * the list already there when loadMore is set. Each answer sets page, hasMore and total.
 */
public class AnchorPageViewModel extends BaseViewModel2<AnchorInfo> {
    public boolean hasMore;
    public int total;
    public boolean loadMore;
    public MutableLiveData<Resource<List<AnchorInfo>>> anchorResult = new MutableLiveData<>();
    public MutableLiveData<Resource<List<AnchorInfo>>> anchorLiveData = new MutableLiveData<>();
    public LiveApiRepository anchorRepository = new LiveApiRepository();

    public AnchorPageViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindLifecycle(LifecycleOwner lifecycleOwner) {
        setLifecycleOwner(lifecycleOwner);
    }

    /** No cache here: the first page comes from the network. */
    public void loadFromCacheOrNetwork() {
        page = 1;
        anchorRepository.fetchAnchorPage(pageParams(), pageCallback(anchorResult, false));
    }

    public void loadAnchorList() {
        anchorRepository.fetchAnchorPage(pageParams(), getResultLiveData());
    }

    public ResultCallback5<AnchorResponse> getResultLiveData() {
        return pageCallback(anchorLiveData, loadMore);
    }

    public final Map<String, String> pageParams() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", page + "");
        params.put("pageSize", pageSize + "");
        return params;
    }

    public final ResultCallback5<AnchorResponse> pageCallback(MutableLiveData<Resource<List<AnchorInfo>>> target, boolean append) {
        return new ResultCallback5<AnchorResponse>(this) {
            @Override
            public void onSuccess(AnchorResponse response) {
                List<AnchorInfo> list = new ArrayList<>();
                Resource<List<AnchorInfo>> shown = target.getValue();
                if (append && shown != null && shown.getData() != null) list.addAll(shown.getData());
                if (response != null && response.getList() != null) list.addAll(response.getList());
                page = response != null && response.pageNum > 0 ? response.pageNum : page;
                total = response != null ? response.totalCount : list.size();
                hasMore = list.size() < total;
                Resource<List<AnchorInfo>> result = new Resource<>();
                result.setData(list);
                result.setNoMore(!hasMore);
                target.setValue(result);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                Resource<List<AnchorInfo>> result = new Resource<>();
                result.setError(errorCode, errorMsg);
                target.setValue(result);
            }
        };
    }
}
