package com.app.mobile1;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.common.data.bean.ResponseListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list view model. refresh() loads page 1 and loadMore() the next page, both through
 * loadData(), which the subclass fills in. The first page is posted to listLiveData and later
 * pages to moreListLiveData.
 */
public class BaseViewModel2<T> extends BaseViewModel {
    public int page = 1;
    public int pageSize = 20;
    public boolean loadMoreEnabled = true;
    public boolean reset;
    /** The server's count of all records, from the last page that arrived. */
    public int totalCount;

    public MutableLiveData<Resource<List<T>>> listLiveData = new MutableLiveData<>();
    public MutableLiveData<Resource<List<T>>> moreListLiveData = new MutableLiveData<>();

    public BaseViewModel2(@NonNull Application application) {
        super(application);
    }

    /**
     * Requests the current page. Does nothing unless the subclass overrides it.
     */
    public void loadData() {
    }

    public void refresh() {
        page = 1;
        loadData();
    }

    /**
     * Does nothing while load-more is switched off.
     */
    public void loadMore() {
        if (!loadMoreEnabled) {
            return;
        }
        page++;
        loadData();
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageNum(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    /**
     * A new map holding the current page number and page size, for the subclass to add to.
     */
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(getPage()));
        params.put("pageSize", String.valueOf(getPageSize()));
        return params;
    }

    /**
     * Posts the records of the page that is current now. An empty first page is posted as an
     * error with code Integer.MIN_VALUE and the no-data text, an empty later page with code
     * Integer.MAX_VALUE (no more). A failed later page is counted again by the next loadMore().
     */
    public <R extends ResponseListBean<T>> ResultCallback11<R> getCallback() {
        final int requestPage = page;
        final MutableLiveData<Resource<List<T>>> target = requestPage == 1 ? listLiveData : moreListLiveData;
        return new ResultCallback11<R>() {
            @Override
            public void onSuccess(R response) {
                Resource<List<T>> resource = new Resource<>();
                if (response != null) {
                    totalCount = response.totalCount;
                }
                List<T> records = response == null ? null : response.getList();
                if (records != null && !records.isEmpty()) {
                    resource.setData(records);
                } else if (requestPage == 1) {
                    resource.setError(Integer.MIN_VALUE, getApplication().getString(StringRes2.no_data));
                } else {
                    resource.setError(Integer.MAX_VALUE, "");
                }
                target.setValue(resource);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                Resource<List<T>> resource = new Resource<>();
                resource.setError(errorCode, errorMsg);
                target.setValue(resource);
            }
        };
    }
}
