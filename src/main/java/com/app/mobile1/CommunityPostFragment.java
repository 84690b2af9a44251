/*
 * Loads community posts from CommunityViewModel and shows them in CommunityPostAdapter2. The list
 * can be narrowed by a search keyword, taken from the "search" argument in initViewModel or passed
 * later to applySearch. initData asks the view model to refresh, and the observer registered in
 * setupListeners sends every list result through onPostsResult. That method drops posts matched by
 * filterBlockedPosts before handing the list to the adapter. Tapping a row or one of its child
 * views opens the recommend player route with the post's id.
 */
package com.app.mobile1;

import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;

import com.fennevo.mobile.user.entity.CommunityPostList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommunityPostFragment extends BaseRefreshListFragment {
    public CommunityViewModel viewModel;
    public CommunityPostAdapter2 adapter = new CommunityPostAdapter2(new ArrayList<>());

    @Override
    public BaseQuickAdapter2 createAdapter() {
        return adapter;
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(CommunityViewModel.class);
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            viewModel.setSearchKeyword(arguments.getString("search"));
        }
    }

    @Override
    public void initView() {
        super.initView();
        placeholderView.setEmptyImage(DrawableIds.img_empty_posts);
        // Refresh and load-more are both switched off here, so the list changes only through
        // initData or applySearch.
        setRefreshEnabled(false);
        setLoadMoreEnabled(false);
    }

    @Override
    public void initData() {
        viewModel.refresh();
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        viewModel.listLiveData.observe(this, result -> onPostsResult(result));
    }

    private void onPostsResult(Resource result) {
        // reloadData runs before the null check, so even a null result ends the current reload.
        reloadData();
        if (result == null) {
            return;
        }
        if (result.isSuccessed()) {
            List data = (List) result.getData();
            // A successful but empty or null result clears the adapter's data and falls through to
            // the empty message.
            if (data != null && data.size() > 0) {
                filterBlockedPosts(data);
                adapter.setNewData(data);
                return;
            }
            adapter.setNewData(new ArrayList<>());
        } else {
            // A failure while offline shows the result's error text instead of the empty-posts
            // placeholder; a failure with the network up falls through to the same placeholder as
            // an empty success.
            if (!NetworkUtils.isNetworkAvailable(AppContext.getContext())) {
                adapter.setNewData(new ArrayList<>());
                showErrorTip(result.getErrorMsg());
                return;
            }
            adapter.setNewData(new ArrayList<>());
        }
        showPlaceholderMessage("暂无相关帖子");
    }

    @Override
    public void onLoadMore() {
        viewModel.loadMore();
    }

    public void filterBlockedPosts(List<CommunityPostList> posts) {
        // Filtering runs only while OptionSwitches.isVibrateEnabled() is false. The list is edited
        // in place, so the caller's list, which goes straight to the adapter, loses the matching
        // posts. An exception is printed and stops the scan, and removals made before it stay.
        if (!OptionSwitches.isVibrateEnabled()) {
            try {
                Iterator<CommunityPostList> iterator = posts.iterator();
                while (iterator.hasNext()) {
                    CommunityPostList post = iterator.next();
                    if (post != null) {
                        if (!TextUtils.isEmpty(post.circleName) && post.circleName.contains(StringConstants.secondaryKey)) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void applySearch(String s) {
        // The keyword is set before refresh so the new request uses it; results come back through
        // the listLiveData observer.
        viewModel.setSearchKeyword(s);
        viewModel.refresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 ba, View view, int position) {
        onItemClick(ba, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter2 ba, View view, int position) {
        List<CommunityPostList> postList = adapter.getData();
        // Positions at or past the end of the adapter's data are ignored.
        if (postList != null && position < postList.size()) {
            CommunityPostList post = postList.get(position);
            if (post != null) {
                ArouterHelper.getInstance().build("/INFORMATION/RecommendPlayerActivity").withString("topicId", post.id).withBoolean("isToFirst", true).navigation(getContext());
            }
        }
    }
}
