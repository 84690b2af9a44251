/*
 * Lists one user's messages of one type, with paging. initArguments reads the type and user id
 * from the arguments that newInstance packs. Those values go to the adapter and, on every retry,
 * to the view model's query. The first page and each later page arrive on separate LiveData
 * streams: onListResult replaces the list and onMoreResult appends to it. Tapping a row's content
 * or reply area opens a screen chosen from the item's type and media type.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.user.data.MessageInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MessageListFragment extends BaseMessageFragment {
    public MessageViewModel viewModel;
    public int type;
    public String userId;
    public PlaceholderView placeholderView5;

    public static MessageListFragment newInstance(int messageType, String userId) {
        MessageListFragment fragment = new MessageListFragment();
        Bundle args = new Bundle();
        args.putInt("type", messageType);
        args.putString("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(MessageViewModel.class);
    }

    @Override
    public void initArguments() {
        super.initArguments();
        Bundle args = getArguments();
        // Assumes arguments are present, as newInstance always sets them.
        type = args.getInt("type");
        userId = args.getString("userId");
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        viewModel.listLiveData.observe(this, this::onListResult);
        viewModel.moreListLiveData.observe(this, this::onMoreResult);
    }

    @Override
    public void initView() {
        super.initView();
        placeholderView5 = (PlaceholderView) findViewById(ViewIds3.placeholder_view);
    }

    @Override
    public BaseQuickAdapter2 createAdapter() {
        // The adapter starts empty and is given the type and user id read in initArguments.
        return new MessageAdapter(new ArrayList<>(), type, userId);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView5;
    }

    @Override
    public void loadData() {
        viewModel.refresh();
    }

    /**
     * The first load goes the way of a retry, which sets the query first.
     */
    @Override
    public void initData() {
        onRetry();
    }

    @Override
    public void onRetry() {
        // The query is set before the base retry runs, so each reload asks for the current type
        // and user.
        viewModel.setQuery(type, userId);
        super.onRetry();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {
        MessageInfo.MessageBean item = (MessageInfo.MessageBean) adapter.getItem(position);
        if (view.getId() == ViewIds6.layout_content || view.getId() == ViewIds6.layout_reply) {
            int mediaType = item.getMediaType();
            // Type 2 items open the player recommendation screen by topic id, whatever their media
            // type. Other items open the detail screen when the media type is 1 and the edit
            // screen otherwise, both with IS_REVIEW set to "2".
            if (item.getType() == 2) {
                ArouterHelper.getInstance().build("/INFORMATION/RecommendPlayerActivity")
                        .withString("topicId", item.getId())
                        .withBoolean("isToFirst", true)
                        .navigation(getContext());
                return;
            }
            String path = (1 == mediaType) ? "/INFORMATION/InformationDetailActivity" : "/INFORMATION/CapaPortraitEditV2Activity";
            ArouterHelper.getInstance().build(path)
                    .withString("NEWS_ID", item.getId())
                    .withString("IS_REVIEW", "2")
                    .navigation(getContext());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
    }

    @Override
    public void loadMoreData() {
        viewModel.loadMore();
    }

    /**
     * Both result handlers first hide the placeholder and stop the header and footer animations,
     * so even a null resource ends the loading state.
     */
    private void onListResult(Resource resource) {
        hidePlaceholder();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().closeHeaderOrFooter();
        if (resource == null) {
            return;
        }
        if (resource.isSuccessed()) {
            adapter.setNewData((List) resource.getData());
            // Load more is enabled only when the first page has rows. An empty page shows the
            // "暂无数据" placeholder instead.
            boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
            getRefreshLayout().setEnableLoadMore(hasData);
            if (!hasData) {
                showPlaceholderMessage("暂无数据");
            }
        } else {
            adapter.setNewData(new ArrayList());
            getRefreshLayout().setEnableLoadMore(false);
            int errorType = resource.getErrorCode();
            String errorMsg = resource.getErrorMsg();
            // On failure the list is emptied first. An error code of Integer.MIN_VALUE shows the
            // message in the placeholder, and any other code shows it as a tip.
            if (errorType == Integer.MIN_VALUE) {
                showPlaceholderMessage(errorMsg);
            } else {
                showErrorTip(errorMsg);
            }
        }
    }

    private void onMoreResult(Resource resource) {
        hidePlaceholder();
        getRefreshLayout().finishRefresh();
        getRefreshLayout().closeHeaderOrFooter();
        if (resource == null) {
            return;
        }
        if (resource.isSuccessed()) {
            // With no list yet, the page becomes the list. Otherwise it is appended in place,
            // followed by a full redraw.
            if (adapter.getData() == null) {
                adapter.setNewData((List) resource.getData());
            } else {
                adapter.getData().addAll((Collection) resource.getData());
                adapter.notifyDataSetChanged();
            }
        } else if (resource.getErrorCode() == Integer.MAX_VALUE) {
            getRefreshLayout().finishLoadMoreWithNoMoreData();
        }
    }
}
