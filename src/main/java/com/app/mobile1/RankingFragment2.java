/*
 * Shows a paged ranking list of users with a follow button on each row. initData calls reload(),
 * which shows loading, sets the rank type and period on RankingViewModel2, clears the rows and
 * refreshes. listData results replace the rows, and moreListData results append to them. Tapping a
 * row or avatar opens that user's home. The follow button, for logged-in users, goes through
 * toggleAttention. That method updates the row and posts a FollowState event, and the FollowState
 * listener also applies events coming from elsewhere to the matching rows.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.base.user.bean.AttentionResult;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.data.bean.FollowState;
import com.fennevo.mobile.kqd2.model.entity.ProphecyListBean;
import com.fennevo.mobile.kqd2.view.widget.MaterialTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 预言
 */
public class RankingFragment2 extends BaseFragment6 {

	public static RankingAdapter getAdapter(RankingFragment2 fragment) {
		return fragment.adapter;
	}

	public static void callToggleAttention(RankingFragment2 fragment, ProphecyListBean.RankingBean item, int position) {
		fragment.toggleAttention(item, position);
	}

	public static RankingFragment2 newInstance() {

		RankingFragment2 fragment = new RankingFragment2();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public MaterialTabLayout tabLayout;
	@Override
	public void onViewCreated(View view) {
	}

	@Override
	public SmartRefreshLayout getRefreshLayout() {
		return refreshLayout;
	}

	@Override
	public boolean isRefreshable() {
		return true;
	}

	@Override
	public boolean isLoadMoreEnabled() {
		return true;
	}

	@Override
	public void initRefreshLayout() {
		if (getRefreshLayout() != null) {
			getRefreshLayout().setEnableRefresh(isRefreshable());
			// This receives isLoadMoreEnabled() before the setLoadMoreEnabled(false) on the next
			// line.
			getRefreshLayout().setEnableLoadMore(isLoadMoreEnabled());
			setLoadMoreEnabled(false);
			// With auto load more on, reaching the list end triggers onLoadMore without a pull
			// gesture, whenever load more is enabled.
			getRefreshLayout().setEnableAutoLoadMore(true);

			getRefreshLayout().setOnRefreshListener(new ResultListener() {
				@Override
				public void onResult2(@NonNull RefreshLayout refreshlayout) {
					onRefresh();
				}
			});

			getRefreshLayout().setOnLoadMoreListener(new ResultListener3() {
				@Override
				public void onResult(@NonNull RefreshLayout refreshlayout) {
					onLoadMore();
				}
			});

		}
	}

	@Override
	public void onLoadMore() {
		viewModel.loadMore();
	}

	@Override
	public void onRefresh() {
		// Clears rows and notifies the adapter. The list is filled again when refreshResult arrives.
		clearItems();
		viewModel.refresh();
		// Re-enabled on every refresh, so a list previously marked empty or finished can page
		// again. The listData observer then sets it from the returned row count.
		refreshLayout.setEnableLoadMore(true);
	}

	@Override
	public int getLayoutId() {
		return LayoutRes4.fragment_ranking;
	}

	@Override
	public PlaceholderView getPlaceholderView() {
		return placeholderView;
	}

	@Override
	public void initData() {
		reload();
	}

	@Override
	public void initViewModel() {
		viewModel = getViewModel(RankingViewModel2.class);
	}

	@Override
	public void initView() {

		tabLayout = findViewById(ViewIds5.tab_layout);
		// The tab strip is hidden, so this screen always shows the single period set in the period
		// field.
		tabLayout.setVisibility(View.GONE);

		refreshLayout = findViewById(ViewIds5.refresh_layout);
		setRefreshEnabled(true);
		setLoadMoreEnabled(true);
		initRefreshLayout();

		recyclerView = findViewById(ViewIds5.recycler_view);

		recyclerView.setAdapter(adapter);

		placeholderView = findViewById(ViewIds5.placeholder_view);

		// The placeholder background is set only in day mode. In night mode it keeps the layout's
		// own color.
		if(!AppConfig.getInstance().isNightMode()){
			placeholderView.setBackgroundColor(getResources().getColor(ColorRes2.placeholder_bg));
		}
	}


	@Override
	public void initObservers() {

		// Loading and refresh indicators are stopped before the null check, so they end even when
		// a null result arrives.
		viewModel.listData.observe(this, rankingResult -> {
			hidePlaceholderLoading();
			getRefreshLayout().finishRefresh();
			getRefreshLayout().closeHeaderOrFooter();

			if (null == rankingResult) {
				return;
			}

			if (rankingResult.isSuccessed()) {

				// The old rows are cleared before setNewData. Load more stays enabled only when
				// rows came back: 0 rows turns it off and falls through to the empty placeholder.
				if (getAdapter(this).getData() != null) {
					getAdapter(this).getData().clear();
					getAdapter(this).notifyDataSetChanged();
				}

				getAdapter(this).setNewData(rankingResult.getData());
				int dataSize = getAdapter(this).getData() != null ? getAdapter(this).getData().size() : 0;
				getRefreshLayout().setEnableLoadMore(dataSize > 0);
				if (dataSize > 0) {
					// A non-empty success returns here, so the empty-data placeholder is skipped.
					return;
				}
			} else {
				getAdapter(this).setNewData(new ArrayList<>());
				getRefreshLayout().setEnableLoadMore(false);
			}
			// Reached for a failed result and for a successful but empty one.
			showPlaceholderMessage(ResourceUtils.getString(StringRes6.empty_data));
		});

		viewModel.moreListData.observe(this, rankingResult -> {
			hidePlaceholderLoading();
			getRefreshLayout().finishRefresh();
			getRefreshLayout().closeHeaderOrFooter();
			if (null == rankingResult) {
				return;
			}
			if (rankingResult.isSuccessed()) {
				if (getAdapter(this).getData() == null) {
					getAdapter(this).setNewData(rankingResult.getData());
				} else {
					// Appends to the adapter's existing list and redraws everything. The
					// setNewData branch covers an adapter that has no list yet.
					getAdapter(this).getData().addAll(rankingResult.getData());
					getAdapter(this).notifyDataSetChanged();
				}

			} else {
				// Only the Integer.MAX_VALUE error code marks the end of the data. Any other
				// failure just closes the footer and leaves load more enabled, so the next scroll
				// tries again.
				if (rankingResult.getErrorCode() == Integer.MAX_VALUE) {
					//没有更多
					getRefreshLayout().finishLoadMoreWithNoMoreData();
				}
			}

		});

		adapter.setOnItemChildClickListener(new BaseQuickAdapter2.OnChildClickListener() {

			// This is one timestamp shared by all rows. A second follow tap within 1000 ms on any
			// row is ignored, although the vibration on the line before the check still happens.
			public long lastClickTime;

			@Override
			public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {

				try {
					// Exceptions such as a position outside the list are printed and the tap is
					// dropped.
					ProphecyListBean.RankingBean data = (ProphecyListBean.RankingBean) adapter.getData().get(position);
					if (data == null) {
						return;
					}
					int id = view.getId();
					if (id == ViewIds5.iv_avatar) {  //点击头像

						LoginChecker.openUserHome(getActivity(), "" + data.userId, 3);

					} else if (id == ViewIds5.tv_attention) {//关注
						ViewTracker.INSTANCE.vibrateIfAllowed();

						if (UserSession.isLogin()) {
							if (System.currentTimeMillis() - lastClickTime < 1000) return;
							lastClickTime = System.currentTimeMillis();
							RankingFragment2.callToggleAttention(RankingFragment2.this, data, position);
						} else {
							// A logged-out tap opens login without touching lastClickTime, so it
							// does not start the 1000 ms window.
							LoginChecker.toLogin(getActivity());
						}
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		});

		adapter.setOnItemClickListener(new BaseQuickAdapter2.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
				ProphecyListBean.RankingBean data = (ProphecyListBean.RankingBean) adapter.getData().get(position);
				if (data == null) {
					return;
				}
				LoginChecker.openUserHome(getActivity(), "" + data.userId, 3);
			}
		});
		// Rows whose userId matches the event get the new follow state, and the adapter is redrawn
		// once, only if at least one row actually changed. Events posted by toggleAttention arrive
		// after that item was already updated, so they redraw only when another row shares the
		// same userId.
		FollowState.registerFollowChangeEvent(this, new Observer<FollowState>() {
			@Override
			public void onChanged(FollowState followState) {
				if (null != followState) {
					if (!TextUtils.isEmpty(followState.getUserId())) {
						if (getAdapter(RankingFragment2.this) != null) {
							List<ProphecyListBean.RankingBean> data = getAdapter(RankingFragment2.this).getData();
							if (data != null && !data.isEmpty()) {
								boolean updated = false;
								for (ProphecyListBean.RankingBean item : data) {
									if (item != null && followState.getUserId().equals(item.getUserId())) {
										if (item.isAttention != followState.isFollow()) {
											item.setAttention(followState.isFollow());
											updated = true;
										}
									}
								}
								if (updated) {
									getAdapter(RankingFragment2.this).notifyDataSetChanged();
								}
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Clears in place and notifies the adapter.
	 */
	public final void clearItems(){
		// Does nothing for an empty or missing list, which avoids a needless redraw.
		if(getAdapter(this) != null && getAdapter(this).getData() != null && getAdapter(this).getData().size()>0){
			getAdapter(this).getData().clear();
			getAdapter(this).notifyDataSetChanged();
		}
	}

	public final void reload() {
		showPlaceholderLoading();
		// The rank type is always the empty string here, and the period is the period field,
		// "WEEK" as initialized.
		viewModel.setRankType("", period);

		clearItems();
		viewModel.refresh();
	}

	public String period = "WEEK";////周期，周 WEEK,月 MONTH,季 SEASON,半年 HALF_YEAR,年 YEAR

	public RankingViewModel2 viewModel;

	public SmartRefreshLayout refreshLayout;

	public RecyclerView recyclerView;
	public PlaceholderView placeholderView;

	public RankingAdapter adapter = new RankingAdapter(new ArrayList<ProphecyListBean.RankingBean>());

	/**
	 * Compares against the logged-in user's uid as a string. With no user or no uid, myId is "",
	 * which never equals the non-empty userId checked above.
	 */
	public final boolean isSelf(String userId) {
		if (TextUtils.isEmpty(userId)) {
			return false;
		}
		UserInfo userInfo = UserSession.getUserInfo();
		String myId = userInfo != null && userInfo.getUid() != null ? "" + userInfo.getUid() : "";
		return userId.equals(myId);
	}

	public final void toggleAttention(ProphecyListBean.RankingBean item, int position) {
		int userId = 0;
		// userId stays 0 when item.userId is empty, and the request is then sent for 0. One that
		// fails to parse, for example "12a" or a value past int range, sends no request.
		if (!TextUtils.isEmpty(item.userId)) {
			try {
				userId = Integer.parseInt("" + item.userId);
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		// The self check uses the parsed number, so "007" is compared as "7". An empty userId is
		// compared as "0".
		if (isSelf("" + userId)) {
			ToastUtils.show(ResourceUtils.getString(StringRes6.cannot_follow_self));
			return;
		}
		// The item's current state is passed, and the view model decides from it which request to
		// send.
		viewModel.changeAttention(userId, item.isAttention, new ResultCallback11<AttentionResult>() {
			@Override
			public void onSuccess(AttentionResult result) {
				// A null result changes nothing and shows no toast.
				if (result != null) {
					List<ProphecyListBean.RankingBean> data = getAdapter(RankingFragment2.this).getData();
					// The original item is updated and its current row, if still shown, is redrawn.
					int index = data.indexOf(item);
					item.isAttention = result.isIsAttention();
					if (index >= 0) {
						adapter.notifyItemChanged(index);
					}
					String tip = result.isIsAttention() ? ResourceUtils.getString(StringRes6.follow_success) : ResourceUtils.getString(StringRes6.unfollow_success);
					ToastUtils.show(tip);

					// The event carries the original item's userId and its new state.
					FollowState.postFollowChangeEvent(item.isAttention, "" + item.userId);
				}
			}

			@Override
			public void onFailed(int errorCode, String err) {
				// Shows the server's message when one is given, otherwise the generic
				// request-failed text.
				String defaultError = ResourceUtils.getString(StringRes6.request_failed);
				ToastUtils.show(TextUtils.isEmpty(err) ? defaultError : err);
			}
		});
	}
}
