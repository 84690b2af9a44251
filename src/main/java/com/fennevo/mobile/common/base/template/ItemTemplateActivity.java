/*
 * An abstract screen template that shows a loading placeholder while a request view model from the
 * subclass fetches data, then passes success or error results to subclass hooks. initViews finds
 * the title bar, refresh layout and placeholder. It wires the placeholder's retry click to
 * retryLoad and inflates the subclass content layout into the custom container. initData observes
 * the data source's result LiveData, while bindEvents and retryLoad each show loading and call
 * fetchData. Subclasses supply the data source, the content layout id and the two result
 * callbacks.
 */
package com.fennevo.mobile.common.base.template;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.widget.CommonTitleBar;
import com.app.mobile1.BaseRequestViewModel;
import com.app.mobile1.BaseTitleBarActivity;
import com.app.mobile1.FallbackHolder;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.DataWrapper;
import com.app.mobile1.ResultObserver2;
import com.app.mobile1.ViewIds3;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 项目模版界面（多种状态）
 */
public abstract class ItemTemplateActivity<Bean extends FallbackHolder> extends BaseTitleBarActivity {

	/**
	 * These view fields are null until initViews assigns them.
	 */
	public CommonTitleBar titleBar;
	public LinearLayout contentContainer;
	public SmartRefreshLayout refreshLayout;
	public PlaceholderView placeholderView;
	public LinearLayout customContainer;

	@Override
	public SmartRefreshLayout getSmartRefreshLayout() {
		return refreshLayout;
	}

	@Override
	public int getLayoutId() {
		return LayoutIds5.activity_item_template;
	}

	@Override
	public void bindEvents() {
		// Uses placeholderView, so initViews must already have run; with a null data source the
		// loading state stays shown and nothing is fetched.
		placeholderView.showLoading();
		if (getDataSource() != null) {
			// getDataSource is called once for the null check and again here, so it must return
			// the same non-null object both times.
			getDataSource().fetchData();
		}
	}

	@Override
	public void initViews() {
		titleBar = findViewById(ViewIds3.title_bar);
		setupTitleBar();

		contentContainer = findViewById(ViewIds3.content_container);
		refreshLayout = findViewById(ViewIds3.refresh_layout);
		placeholderView = findViewById(ViewIds3.placeholder_view);

		initRefreshLayout();
		placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				retryLoad();
			}
		});

		// By default, loading more is on and pull-to-refresh is off.
		setLoadMoreEnabled(true);
		setRefreshEnabled(false);

		customContainer = findViewById(ViewIds3.custom_container);
		// A content layout id of 0 means no custom content; if inflation fails, the error is
		// printed and the screen carries on without that content.
		if (customContainer != null && getContentLayoutId() != 0) {
			try {
				// With a non-null parent, inflate attaches the new views to customContainer.
				LayoutInflater.from(this).inflate(getContentLayoutId(), customContainer);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	public abstract BaseRequestViewModel getDataSource();

	public abstract int getContentLayoutId();

	public PlaceholderView getPlaceholderView2() {
		return placeholderView;
	}

	@Override
	public void initData() {
		// The observer is tied to this activity's lifecycle; with no data source, neither
		// onDataLoaded nor onLoadError is ever called.
		if (getDataSource() != null) {
			getDataSource().getResultLiveData().observe(this, new ResultObserver2<DataWrapper<Bean>>() {
				@Override
				public void onError(int code, String massage) {
					onLoadError(code, massage);
				}

				@Override
				public void onSuccess(DataWrapper<Bean> bean) {
					onDataLoaded(bean);
				}
			});
		}
	}

	/**
	 * Called by the placeholder's error retry click; it repeats the loading-then-fetch sequence
	 * from bindEvents.
	 */
	public void retryLoad() {
		placeholderView.showLoading();
		if (getDataSource() != null) {
			getDataSource().fetchData();
		}
	}

	public abstract void onDataLoaded(DataWrapper<Bean> bean);

	public abstract void onLoadError(int code, String massage);

	@Override
	public void onViewClick(View v) {

	}
}
