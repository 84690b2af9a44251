/*
 * Loads community blocks page by page for an optional keyword and posts each result as a Resource
 * on blocksLiveData. The paging state is page, hasMore and loading. refresh sets loading to true
 * and restarts at page 1. loadMore only fetches while hasMore is true, and the response callback
 * clears loading after each request. The error codes tell observers what kind of result arrived:
 * 100 marks the answer to a refresh, 101 an empty answer outside a refresh, and 102 a load-more
 * with no pages left.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.common.base.BaseViewModel;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockBean;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBlockData;

import java.util.List;

/**
 * 社区版块VM
 */
public class CommunityBlockViewModel extends BaseViewModel {
    public CheckRequest repository18 = new CheckRequest();
    public MutableLiveData<Resource<List<CommunityBlockBean>>> blocksLiveData = new MutableLiveData<>();
    public String keyword;
    public int page = 1;
    public int pageSize = 10;
    /**
     * Becomes true only after a non-empty page whose number is below totalPage.
     */
    public boolean hasMore = false;//默认没有更多
    /**
     * True from resetPaging until the next response, so it marks that response as the answer to a
     * refresh.
     */
    public boolean loading = false;

    public CommunityBlockViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 刷新列表
     */
    public void refresh() {
        resetPaging();
        loadBlocks();
    }

    public final void resetPaging() {
        // Putting loading to true here makes the next response carry code 100, which marks a
        // refresh. The refresh gets this code even when the list is empty.
        page = 1;
        hasMore = false;
        loading = true;
    }

    /**
     * 加载列表
     */
    public final void loadBlocks() {
        // The keyword may be null or empty. The page number and page size are sent as strings.
        addDisposable(repository18.fetchBlocks(keyword, page + "", pageSize + "", new ResultCallback5<CommunityBlockData>(this) {
            @Override
            public void onSuccess(CommunityBlockData result) {
                Resource<List<CommunityBlockBean>> liveDataResult = new Resource<>();
                if (result != null) {
                    CommunityBlockData.PageBean pageBean = result.getPage();
                    // A missing page, a null list and an empty list are all handled as the same
                    // empty case.
                    if (pageBean == null || pageBean.getList() == null || pageBean.getList().isEmpty()) {
                        liveDataResult.setSuccessed(true);
                        if (!loading) {
                            // During load-more, an empty page comes back as error 101 with the
                            // no_data text, even though successed is set.
                            liveDataResult.setError(101, ResourceUtils.getString(StringRes6.no_data));
                        } else {
                            liveDataResult.setErrorCode(100);
                        }
                    } else {
                        //重新设置页码
                        hasMore = page < pageBean.getTotalPage();
                        page++;
                        liveDataResult.setData(pageBean.getList());
                        if (loading) {
                            liveDataResult.setErrorCode(100);
                        }
                    }
                } else {
                    liveDataResult.setSuccessed(true);
                    if (!loading) {
                        liveDataResult.setError(101, ResourceUtils.getString(StringRes6.no_data));
                    } else {
                        liveDataResult.setErrorCode(100);
                    }
                }
                blocksLiveData.setValue(liveDataResult);
                // Cleared after posting, so observers of this value still see the refresh code
                // that loading produced.
                loading = false;
            }

            @Override
            public void onFailed(int code, String message) {
                Resource<List<CommunityBlockBean>> liveDataResult = new Resource<>();
                // A blank server message falls back to the request_failed text.
                liveDataResult.setError(code, TextUtils.isEmpty(message)
                        ? ResourceUtils.getString(StringRes6.request_failed)
                        : message);
                blocksLiveData.setValue(liveDataResult);
                loading = false;
            }
        }));
    }

    /**
     * 加载更多数据
     */
    public void loadMore() {
        // No request is sent when hasMore is false. Observers get error 102 instead.
        if (hasMore) {
            loadBlocks();
        } else {
            Resource<List<CommunityBlockBean>> liveDataResult = new Resource<>();
            liveDataResult.setError(102, ResourceUtils.getString(StringRes6.no_more_data));
            blocksLiveData.setValue(liveDataResult);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
