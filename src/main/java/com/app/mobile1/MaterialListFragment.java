/*
 * Shows one page-able list of materials inside a MaterialFragment, whose current filter drives
 * every reload. Reloads come from the event bus, the placeholder's retry button, initData and a
 * purchase, and all of them go through refreshWithFilter. onRefreshResult then fills the adapter
 * and decides between the list, an empty message and a failure message. Start and end of refresh
 * and load-more are announced on the bus, and a parent header can be attached to and released from
 * the adapter.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.kqd1.data.MaterialParams;
import com.fennevo.mobile.kqd2.model.entity.MaterialData;
import com.fennevo.mobile.kqd2.model.entity.SelectorFilter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialListFragment extends BaseMaterialFragment {
	public MaterialViewModel viewModel;
	public SmartRefreshLayout refreshLayout;
	public PlaceholderView placeholderView;
	public RecyclerView recyclerView;
	/**
	 * Once set, this is never cleared in the shown code, so a missing filter gets at most one
	 * delayed retry over this fragment's life.
	 */
	public boolean retryPending = false;
	public View headerView;

	/**
	 * 执行刷新（供runnable调用）
	 */
	public static void triggerRefresh(MaterialListFragment fragment) {
		fragment.refreshWithFilter();
	}

	public static RecyclerView getRecyclerView(MaterialListFragment fragment) {
		return fragment.recyclerView;
	}

	/**
	 * 重试点击
	 *
	 * @param v
	 */
	private void onRetryClick(View v) {
		refresh();
	}

	public static MaterialListFragment newInstance(MaterialParams params) {
		MaterialListFragment fragment = new MaterialListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("params", params);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public SmartRefreshLayout getRefreshLayout() {
		return refreshLayout;
	}

	@Override
	public void onLoadMore() {
		// The start event is posted before the load begins, so listeners hear of it first.
		LiveEventBus.get("KEY_LOADMORE_EVENT_START_XX", Integer.class).post(1);
		super.onLoadMore();
	}

	/**
	 * Left empty: pull-to-refresh is turned off in initView, and reloads come through
	 * refreshWithFilter.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onViewCreated(View view) {
		super.onViewCreated(view);
		placeholderView = (PlaceholderView) view.findViewById(ViewIds5.placeholder_view);
		placeholderView.setPageErrorRetryListener(v -> onRetryClick(v));
		LiveEventBus.get("KEY_REFRESH_EVENT_START_XX", Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
			@Override
			public void onChanged(final Integer item) {
				// Only the value 0 reloads the list; a post of 1, for example, is ignored. Both
				// observers are tied to the view lifecycle and stop with the view.
				if (item == 0) {
					triggerRefresh(MaterialListFragment.this);
				}
			}
		});
		// 观察滚动到顶部事件
		LiveEventBus.get("KEY_MATERIAL_List_SCROLL_TOP_xx", Integer.class).observe(getViewLifecycleOwner(), new Observer<Integer>() {
			@Override
			public void onChanged(final Integer item) {
				try {
					if (getRecyclerView(MaterialListFragment.this) != null) {
						getRecyclerView(MaterialListFragment.this).scrollToPosition(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	@Override
	public BaseViewModel2<MaterialData> getViewModel() {
		return viewModel;
	}

	@Override
	public void onLoadMoreResult(Resource<List<MaterialData>> resource) {
		LiveEventBus.get("KEY_LOADMORE_EVENT_END_XX", Integer.class).post(1);
		super.onLoadMoreResult(resource);
	}

	@Override
	public int getLayoutId() {
		return LayoutRes4.fragment_material_list;
	}

	@Override
	public void onRefreshResult(Resource<List<MaterialData>> resource) {
		// Loading, placeholder and refresh/footer states are reset first, so the outcome below
		// starts from a clean screen whatever the result.
		LiveEventBus.get("KEY_REFRESH_EVENT_END_XX", Integer.class).post(1);
		hidePlaceholderLoading();
		hidePlaceholder();
		getRefreshLayout().finishRefresh();
		getRefreshLayout().closeHeaderOrFooter();
		getRefreshLayout().resetNoMoreData();
		if (resource != null) {
			if (adapter != null) {
				if (resource.isSuccessed()) {
					// 设置刷新类型
					int rateMode = parseRefreshType(resource.getTag());
					adapter.setRateMode(rateMode);
					List<MaterialData> data = adapter.getData();
					if (data != null) {
						// The adapter's own list is cleared and refilled in place, so the adapter
						// keeps the same list object.
						adapter.getData().clear();
						adapter.notifyDataSetChanged();
					} else {
						data = new ArrayList<>();
					}
					data.addAll(resource.getData());
					if (!data.isEmpty()) {
						adapter.notifyDataSetChanged();
					} else {
						String errorMsg = getEmptyText();
						showPlaceholderMessage(errorMsg);
					}
					// Load-more is offered only after a non-empty first page.
					getRefreshLayout().setEnableLoadMore(!data.isEmpty());
				} else {
					adapter.setNewData(new ArrayList<>());
					getRefreshLayout().setEnableLoadMore(false);
					// An error code of Integer.MIN_VALUE shows the empty-list text; any other
					// error shows the load-failed text.
					String message = (resource.getErrorCode() == Integer.MIN_VALUE) ? getEmptyText()
							: getString(StringRes6.load_failed);
					showPlaceholderMessage(message);
				}
			}
		}
	}

	@Override
	public PlaceholderView getPlaceholderView() {
		return placeholderView;
	}

	@Override
	public void onBuySuccess(String albumId, int position) {
		MaterialListFragment.this.refreshWithFilter();
	}

	/**
	 * 解析刷新类型
	 *
	 * @param tag 刷新类型（字符串格式）
	 * @return 值为 "2" 时返回 1，否则返回 0
	 */
	/** The text an empty list shows. */
	public String getEmptyText() {
		return getString(StringResIds.no_data);
	}

	public final int parseRefreshType(Object tag) {
		// instanceof is already false for null, so any non-String tag, or none, gives 0.
		if (tag != null && tag instanceof String) {
			String type = (String) tag;
			return "2".equals(type) ? 1 : 0;
		}
		return 0;
	}

	public void refresh() {
		refreshWithFilter();
	}

	/** The first load, as the list is made: the parent's filter, or one retry once it is ready. */
	@Override
	public void initData() {
		refresh();
	}

	/**
	 * 刷新数据
	 */
	public final void refreshWithFilter() {
		Fragment parentFragment = getParentFragment();
		// Outside a MaterialFragment parent there is no filter source, so nothing reloads.
		if (parentFragment == null || !(parentFragment instanceof MaterialFragment)) {
			return;
		}
		boolean isReady = params != null && viewModel != null;
		if (!isReady)
			return;

		MaterialFragment materialFragment = (MaterialFragment) parentFragment;
		SelectorFilter currentFilter = materialFragment.getCurrentFilter();
		// With a filter, the view model takes it and resets its paging, and the loading
		// placeholder stays until onRefreshResult hides it.
		if (currentFilter != null) {
			viewModel.setFilter(currentFilter);
			viewModel.resetPage();
			showPlaceholderLoading();
		} else {
			// 筛选条件尚未就绪时，延迟重试一次
			if (!retryPending) {
				retryPending = true;
				if (recyclerView != null) {
					recyclerView.postDelayed(new Runnable() {
						@Override
						public void run() {
							MaterialListFragment.triggerRefresh(MaterialListFragment.this);
						}
					}, 1000);
				}
			}
		}
	}

	@Override
	public void initViewModel() {
		super.initViewModel();
		// Runs after the base setup, so viewModel is null until this point and refreshWithFilter
		// returns early before it.
		viewModel = getViewModel(MaterialViewModel.class);
	}

	@Override
	public void initView() {
		// findView
		refreshLayout = (SmartRefreshLayout) findViewById(ViewIds5.refresh_layout);
		placeholderView = (PlaceholderView) findViewById(ViewIds5.placeholder_view);
		recyclerView = (RecyclerView) findViewById(ViewIds5.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		adapter = new MaterialAdapter();
		recyclerView.setAdapter(adapter);
		initRefreshLayout();
		// Both gestures start off; onRefreshResult turns load-more on once data arrives.
		setRefreshEnabled(false);
		setLoadMoreEnabled(false);
		setNoMoreText("暂无更多内容");
		// The list is ready for a parent's header: MaterialStatisticsFragment attaches its figures on this.
		LiveEventBus.get("KEY_FINISH_REFRESH", Boolean.class).post(true);
	}

	/** Shows the parent's header above the list, once: a header already placed is left as it is. */
	public void attachHeaderView(View header) {
		// A view that already has a parent can't be added again, so a header still in place is
		// left alone.
		if (adapter != null && header != null && header.getParent() == null) {
			headerView = header;
			adapter.addHeaderView(header);
		}
	}

	/** Hands the parent's header back before this list goes. */
	public void release() {
		if (adapter != null && headerView != null) {
			adapter.removeHeaderView(headerView);
		}
		// Cleared even without an adapter, so a later attach can take a header again.
		headerView = null;
	}
}
