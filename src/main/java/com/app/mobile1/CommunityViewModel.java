/*
 * Builds the community feed from three requests: hot circles, recommended posts, and one page of
 * the post list. refresh resets the shared contributionList, sets pendingRequests to 3 and starts
 * the loads. Each completion appends its section and calls onRequestDone, and the call that brings
 * the counter to zero publishes the combined, sorted list or an error on resultLiveData. The
 * post-list result is handled in onResultChanged, which observeResults wires to listLiveData, so a
 * round relies on it for its third completion. isLoading blocks a new refresh until the round
 * ends.
 */
package com.app.mobile1;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fennevo.mobile.circle.model.entity.CircleHotItemBean;
import com.fennevo.mobile.user.entity.CommunityPostList;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityBestPostList;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityHotCircle;
import com.fennevo.mobile.kqd1.ui.community.data.CommunityRecommendBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CommunityViewModel extends CommunityPostViewModel {
    public CircleRepository repository;
    /**
     * Filled by loadRefreshStatus.
     */
    public StatefulLiveData<Boolean> refreshStatus = new StatefulLiveData<>();
    public List<ItemTyped> contributionList = new ArrayList<>();

    /**
     * Set once per refresh round by onRequestDone, carrying either the combined items or an error
     * code and message.
     */
    public MutableLiveData<Resource<List<ItemTyped>>> resultLiveData = new MutableLiveData<>();

    public boolean isRecommendLoaded = false;
    /** Set on the search page: the post list then holds only the posts that match it. */
    public String searchKeyword;
    // 尚未完成的请求数
    public int pendingRequests = 0;
    /**
     * True from refresh until onRequestDone brings pendingRequests to zero; while it is set,
     * refresh returns at once.
     */
    public boolean isLoading = false;

    public CommunityViewModel(@NonNull Application application) {
        super(application);
        repository = new CircleRepository();
    }

    @Override
    public void loadData() {
        // Passes the current recommend flag and search keyword along with the page, so changing
        // either takes effect on the next load.
        addDisposable(dataHelper.loadPostList(isRecommendLoaded, searchKeyword, getPage(), getPageSize(), getCallback()));
    }

    @Override
    public void refresh() {
        if(isLoading){
            return ;
        }
        isLoading = true;
        // A fresh list for each round, so sections from an earlier round are not mixed in.
        contributionList = new ArrayList<>();
        // Three completions are expected: the two callbacks in loadHomeData and one call of
        // onResultChanged for the post list.
        pendingRequests = 3;
        loadHomeData();
        super.refresh();
    }

    public void observeResults(LifecycleOwner owner) {
        setLifecycleOwner(owner);
        listLiveData.observe(getLifecycleOwner(), result -> {
            onResultChanged(result);
        });
    }

    public void loadRefreshStatus() {
        dataHelper.fetchRefreshStatus(new ResultCallback5<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                refreshStatus.setItem(data);
            }

            // A failure is ignored and leaves refreshStatus unchanged.
            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }


    public final void loadHomeData() {
        //加载热门圈子
        repository.loadHotCircles(new ResultCallback5<List<CircleHotItemBean>>(this) {
            @Override
            public void onSuccess(List<CircleHotItemBean> data) {
                // The emptiness check comes before filtering, so a list whose items are all
                // removed is still added as an empty section.
                if (data != null && false == data.isEmpty()) {
                    boolean isShowVersion = OptionSwitches.isVibrateEnabled();
                    // When OptionSwitches.isVibrateEnabled() is false, circles whose name contains
                    // StringConstants.secondaryKey are dropped; removing through the iterator
                    // avoids ConcurrentModificationException, and if removal throws, filtering
                    // stops and the exception is printed.
                    if (isShowVersion == false) {
                        try {
                            Iterator<CircleHotItemBean> iterator = data.iterator();
                            while (iterator.hasNext()) {
                                CircleHotItemBean articleDetailBean = iterator.next();
                                if (articleDetailBean != null && false == TextUtils.isEmpty(articleDetailBean.circleName) &&
                                        true == articleDetailBean.circleName.contains(StringConstants.secondaryKey)) {
                                    iterator.remove();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    CommunityHotCircle temp = new CommunityHotCircle();
                    temp.setHotCircleList(data);
                    temp.setItemViewType(0);
                    contributionList.add(temp);
                }
                // Success counts as code 200 even when nothing was added.
                onRequestDone(200, "");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onRequestDone(errorCode, errorMsg);
            }
        });

        //加载推荐帖子
        dataHelper.loadRecommendPosts(isRecommendLoaded, new ResultCallback5<CommunityRecommendBean>(this) {
            @Override
            public void onSuccess(CommunityRecommendBean recommendBean) {
                if (recommendBean != null) {
                    List<CommunityPostRecommend> postRecommends = recommendBean.postRecommends;
                    // The recommended section is added whenever its list is non-null, even when it
                    // is empty or emptied by the same filter used for hot circles.
                    if (postRecommends != null) {
                        boolean isShowVersion = OptionSwitches.isVibrateEnabled();
                        if (isShowVersion == false) {
                            try {
                                Iterator<CommunityPostRecommend> iterator = postRecommends.iterator();
                                while (iterator.hasNext()) {
                                    CommunityPostRecommend articleDetailBean = iterator.next();
                                    if (articleDetailBean != null && false == TextUtils.isEmpty(articleDetailBean.circleName) &&
                                            true == articleDetailBean.circleName.contains(StringConstants.secondaryKey)) {
                                        iterator.remove();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        CommunityBestPostList temp = new CommunityBestPostList();
                        temp.setBestPosts(postRecommends);
                        temp.setItemViewType(1);
                        contributionList.add(temp);
                    }
                }
                onRequestDone(200, "");
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                onRequestDone(errorCode, errorMsg);
            }
        });
    }

    public final void onRequestDone(int resultCode, String errorMessage) {
        // Earlier completions only decrement; only the call that reaches zero continues, and its
        // code and message alone decide the error. Example: hot circles fail with 500,
        // recommendations return nothing, then the post list reports 200. The count goes 3, 2, 1,
        // 0, the list is empty, and the result becomes Integer.MIN_VALUE with the StringRes6.iv
        // text.
        pendingRequests--;
        if (pendingRequests != 0) {
            return;
        }
        isLoading = false;
        // 所有的请求都处理完成

        // 创建LiveData返回结果
        Resource<List<ItemTyped>> result = new Resource<>();
        if (contributionList.isEmpty()) {// 如果没有任何的帖子
            if (200 == resultCode) {// 请求成功，但是没有返回数据
                // Replacing 200 makes the empty result carry an error code that differs from the
                // success code.
                resultCode = Integer.MIN_VALUE;
                errorMessage = ResourceUtils.getString(StringRes6.iv);
            } else {
                // A failure with no message gets the StringRes6.tx text.
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = ResourceUtils.getString(StringRes6.tx);
                }
            }
            // 设置错误的结果
            result.setError(resultCode, errorMessage);
        } else {
            // 排序
            Collections.sort(contributionList, (item1, item2) -> {
                // Sections are ordered by getItemType whichever request finished first;
                // Collections.sort is stable, so items of equal type keep their arrival order.
                return Integer.compare(item1.getItemType(), item2.getItemType());
            });
            // 设置成功的结果
            result.setData(contributionList);
        }
        // setValue must be called on the main thread, as LiveData requires.
        resultLiveData.setValue(result);
    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
    }

    public void setLoaded(boolean loaded) {
        // This flag is passed to both loadRecommendPosts and loadPostList.
        isRecommendLoaded = loaded;
    }

    private void onResultChanged(Resource result) {
        // On success, removeBlockedPosts filters the page, then each remaining item is tagged with
        // view type 2 and appended; every element is cast to CommunityPostList, so any other type
        // would throw ClassCastException.
        if (null != result && true == result.isSuccessed()) {
            List list = (List<CommunityPostList>) result.getData();
            if (list != null) {
                removeBlockedPosts(list);
                for (int index = 0; index < list.size(); index++) {
                    CommunityPostList temp = (CommunityPostList) list.get(index);
                    temp.setItemViewType(2);
                    contributionList.add(temp);
                }
            }
        } else {
            // A failure while offline ends the round with -1 and the StringRes6.tx text; a failure
            // while connected falls through and is reported with code 200 and no posts added.
            if (false == NetworkUtils.isConnected(AppContext.getContext())) {
                onRequestDone(-1,ResourceUtils.getString(StringRes6.tx));
                return ;
            }
        }
        onRequestDone(200,"");
    }

}
