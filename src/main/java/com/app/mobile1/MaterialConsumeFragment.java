/*
 * Shows the material-consumption list for the user in params, in a RecyclerView with
 * pull-to-refresh on and load-more off. The list is fed by a MaterialListViewModel whose category
 * is set to that user id. initView finds the views and inflates a custom empty layout, with its
 * action button, into the placeholder. setupListeners then wires the retry, follow-change and
 * button handlers to those views, so initView must have run first. Likewise, initViewModel must
 * run before initData, onBuySuccess or getViewModel, which all use the viewModel field.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fennevo.mobile.baselib.web.WebActivity;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.kqd1.data.MaterialParams;
import com.fennevo.mobile.kqd2.model.entity.MaterialData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@Route(path = "/INFORMATION/MaterialConsumeFragment")
public class MaterialConsumeFragment extends BaseMaterialFragment{

    public Button actionButton;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public PlaceholderView placeholderView;
    public MaterialListViewModel viewModel;

    /**
     * Stores params in the argument bundle under "params", which is why the type has to be
     * Serializable.
     */
    public static MaterialConsumeFragment newInstance(MaterialParams params) {
        MaterialConsumeFragment consumeFragment = new MaterialConsumeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        consumeFragment.setArguments(bundle);
        return consumeFragment;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public void setupListeners() {
        super.setupListeners();
        placeholderView.setPageErrorRetryListener(view -> onRetry(view));

        FollowState.registerFollowChangeEvent(this,state->onFollowChanged(state));

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the page that UrlConfig returns for "material_consume" in a WebActivity.
                WebActivity.startWebActivity(getContext(), UrlConfig.getPageUrl("material_consume"), "", true, 0);
            }
        });

    }

    private void onRetry(View view) {
        initData();
    }

    /**
     * Reloads only for events about the same user as params; a null state is ignored.
     */
    private void onFollowChanged(FollowState state) {
        if(state != null && params.getUserId().equals(state.getUserId())){
            initData();
        }
    }

    @Override
    public String getEmptyHint() {
        return getString(StringResIds.material_consume_empty);
    }

    @Override
    public BaseViewModel2<MaterialData> getViewModel() {
        return viewModel;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_material_consume;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Refreshes without calling showPlaceholderLoading, unlike initData.
     */
    @Override
    public void onBuySuccess(String materialId, int payAmount) {
        viewModel.refresh();
    }

    @Override
    public void initData() {
        // Shows the loading placeholder before refreshing; the retry and follow-change handlers
        // also come through here.
        showPlaceholderLoading();
        viewModel.refresh();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModel(MaterialListViewModel.class);
        viewModel.setCategory(params.getUserId());
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(IdRes4.refresh_layout);
        placeholderView = findViewById(IdRes4.placeholder_view);
        // The empty layout is inflated into this container, so actionButton is looked up there
        // rather than in the fragment's root view.
        LinearLayout placeholderLayout = placeholderView.findViewById(IdRes4.placeholder_content);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        inflater.inflate(LayoutIds.layout_material_consume_empty, placeholderLayout, true);

        recyclerView = findViewById(IdRes4.recycler_view);
        actionButton = placeholderLayout.findViewById(IdRes4.action_button);
        actionButton.setText(getString(StringResIds.placeholder_action));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MaterialAdapter();
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        setNoMoreText(getString(StringResIds.no_more_data));
    }
}
