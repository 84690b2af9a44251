/*
 * Lists matches for one sport type, paging them through a view model and opening a bottom dialog
 * for a tapped row. newInstance stores the sport type in the arguments, initArguments reads it,
 * and initViewModel hands it to the view model. Two LiveData streams feed the first-page and
 * load-more handlers, which update the adapter, the refresh layout and the placeholder. A login
 * event triggers a refresh.
 */
package com.app.mobile1;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.baselib.api.data.PtMatchBean;
import com.fennevo.mobile.baselib.data.UserInfo;
import com.fennevo.mobile.baselib.widget.placeholder.PlaceholderView;
import com.fennevo.mobile.common.widget.xpopup.core.BasePopupView;
import com.fennevo.mobile.kqd.ui.detail.dialog.MatchPtResultBottomDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 盘口赛事List Fragment
 */
public class MatchPtFragment extends BaseMessageFragment {
	public MatchPtViewModel viewModel;

	public PlaceholderView placeholderView2;

	public int sportType;

	public BasePopupView popupView;

	public MatchPtResultBottomDialog resultDialog;

	public static MatchPtViewModel viewModelOf(MatchPtFragment fragment) {
		return fragment.viewModel;
	}

	@Override
	public void initArguments() {
		super.initArguments();

		Bundle arguments = getArguments();
		// Expects the Bundle set by newInstance. Bundle.getInt returns 0 when the key is absent.
		sportType = arguments.getInt("sportType");
	}

	@Override
	public void initView() {
		super.initView();

		placeholderView2 = (PlaceholderView) findViewById(MatchViewIds.placeholder);
	}

	@Override
	public void initViewModel() {
		super.initViewModel();

		viewModel = getViewModel(MatchPtViewModel.class);
		// Depends on initArguments having run first; otherwise sportType is still 0.
		viewModel.setSportType(sportType);
	}

	@Override
	public void setupListeners() {
		super.setupListeners();

		viewModel.listLiveData.observe(this, result -> onFirstPageResult(result));
		viewModel.moreListLiveData.observe(this, result -> onLoadMoreResult(result));

		// A login event reloads from the first page through the same refresh path as loadData.
		LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
			@Override
			public void onChanged(UserInfo userInfo) {
				MatchPtFragment.viewModelOf(MatchPtFragment.this).refresh();
			}
		});
	}

	@Override
	public PlaceholderView getPlaceholderView() {
		return placeholderView2;
	}

	@Override
	public BaseQuickAdapter2 createAdapter() {
		// Also assigned to the inherited adapter field that the result handlers read.
		adapter = new MatchPtAdapter(new ArrayList<>());
		return adapter;
	}

	@Override
	public void onItemClick(BaseQuickAdapter2 adapter, View view, int position) {
		PtMatchBean match = (PtMatchBean) adapter.getItem(position);

		showResultDialog(match);
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter2 adapter, View view, int position) {

	}

	/**
	 * The dialog and popup are built once, on first use, and reused after that. Each call rebinds
	 * the dialog to the new match and shows the popup only when it is hidden, so a tap while it is
	 * open just updates its contents.
	 */
	public final void showResultDialog(PtMatchBean matchBean) {
		if (popupView == null) {
			resultDialog = new MatchPtResultBottomDialog(getContext());
			popupView = new PopupConstants.PopupBuilder(getContext())
					.autoDismiss(true)
					.attachOptions(resultDialog);
		}
		resultDialog.setViewByData(matchBean);
		if (!popupView.isShow()) {
			popupView.show();
		}
	}

	@Override
	public void loadData() {
		viewModel.refresh();
	}

	@Override
	public void loadMoreData() {
		viewModel.loadMore();
	}

	/**
	 * 处理首页数据
	 */
	private void onFirstPageResult(Resource result) {
		// Finishes both the refresh and load-more indicators and resets the no-more-data state
		// before looking at the result, so a null result still stops the spinners.
		hidePlaceholderLoading();

		getRefreshLayout().finishRefresh();
		getRefreshLayout().finishLoadMore();
		getRefreshLayout().resetNoMoreData();

		if (result == null) {
			return;
		}

		if (result.isSuccessed()) {
			// Clears and notifies before appending, so the first page replaces the previous list
			// rather than extending it.
			List<PtMatchBean> partners = adapter.getData();
			if (partners != null) {
				adapter.getData().clear();
				adapter.notifyDataSetChanged();
			}
			else {
				partners = new ArrayList<>();
			}
			partners.addAll((Collection<? extends PtMatchBean>) result.getData());
			if (!partners.isEmpty()) {
				adapter.notifyDataSetChanged();
			} else {
				showPlaceholderMessage("暂无数据");
			}
			// Load-more is enabled only when the first page returned at least one item.
			getRefreshLayout().setEnableLoadMore(!partners.isEmpty());
		} else {
			adapter.setNewData(new ArrayList<>());
			getRefreshLayout().setEnableLoadMore(false);

			// Integer.MIN_VALUE is the error code treated as an empty result and shown as the
			// no-data message. Any other failure shows the network error message.
			if (result.getErrorCode() == Integer.MIN_VALUE) {
				showPlaceholderMessage("暂无数据");
			} else {
				showPlaceholderError("网络出小差，连接失败～");
			}
		}
	}

	/**
	 * 处理加载更多数据情况
	 */
	private void onLoadMoreResult(Resource result) {
		hidePlaceholderLoading();

		// Unlike the first-page handler, this one leaves the no-more-data state as it is.
		getRefreshLayout().finishRefresh();
		getRefreshLayout().finishLoadMore();

		if (result == null) {
			return;
		}

		if (result.isSuccessed()) {
			if (adapter.getData() == null) {
				// With no list yet, the returned page becomes the adapter data directly.
				adapter.setNewData((List<PtMatchBean>) result.getData());
			}
			else {
				adapter.getData().addAll((Collection<? extends PtMatchBean>) result.getData());
				adapter.notifyDataSetChanged();
			}
		} else {
			// Only an error code of Integer.MAX_VALUE marks the end of paging. Other load-more
			// failures leave the list and the paging state unchanged.
			if (result.getErrorCode() == Integer.MAX_VALUE) {
                getRefreshLayout().finishLoadMoreWithNoMoreData();
			}
		}
	}

	/**
	 * Stores the sport type under the key that initArguments reads.
	 */
	public static MatchPtFragment newInstance(int sportType) {
		Bundle args = new Bundle();
		args.putInt("sportType", sportType);
		MatchPtFragment fragment = new MatchPtFragment();
		fragment.setArguments(args);
		return fragment;
	}

	public class MatchPtAdapter extends BaseQuickAdapter2<PtMatchBean, BaseViewHolder2> {
		/**
		 * These fields are reused across convert calls, so they hold the values of the row bound
		 * last.
		 */
		public TextView statusView;
		public TextView scoreView;

		public int statusBackgroundRes;

		public MatchPtAdapter(@Nullable List<PtMatchBean> data) {
			super(MatchLayouts.ptMatchItem, data);
		}

		@Override
		public void convert(BaseViewHolder2 holder, PtMatchBean item, int position) {
			holder.setText(MatchViewIds.matchTime, item.matchTime);
			holder.setText(MatchViewIds.detailLabel, StringConstants.detailPrefix + "详情");

			statusView = (TextView) holder.getView(MatchViewIds.status);
			scoreView = (TextView) holder.getView(MatchViewIds.score);

			// Status codes 1 to 4 mean not started, in progress, finished and cancelled.
			// Not-started and cancelled rows show VS instead of a score, and only finished matches
			// pick the badge from adTotalP. Any other code leaves statusBackgroundRes at the value
			// from the previous row.
			switch (item.matchStatus) {
				case 1:
					statusView.setText("未开始");
					statusView.setTextColor(ColorUtils3.getColor(holder.itemView.getContext(), MatchColors.statusDefault));
					scoreView.setText("VS");
					scoreView.setTextColor(ColorUtils3.getColor(holder.itemView.getContext(), MatchColors.statusDefault));
					statusBackgroundRes = MatchDrawables.badgeDefault;
					break;
				case 2:
					statusView.setText("进行中");
					statusView.setTextColor(ColorUtils3.getColor(holder.itemView.getContext(), MatchColors.statusLive));
					scoreView.setText(item.homeTeamScore + " - " + item.awayTeamScore);
					scoreView.setTextColor(ColorUtils3.getColor(holder.itemView.getContext(), MatchColors.statusLive));
					statusBackgroundRes = MatchDrawables.badgeDefault;
					break;
				case 3:
					statusView.setText("已结束");
					statusView.setTextColor(ColorUtils3.getColor(holder.itemView.getContext(), MatchColors.statusDefault));
					scoreView.setText(item.homeTeamScore + " - " + item.awayTeamScore);
					scoreView.setTextColor(ColorUtils3.getColor(holder.itemView.getContext(), MatchColors.scoreFinished));
					statusBackgroundRes = item.adTotalP ? MatchDrawables.badgeAdTotal : MatchDrawables.badgeNoAdTotal;
					break;
				case 4:
					statusView.setText("已取消");
					statusView.setTextColor(ColorUtils3.getColor(holder.itemView.getContext(), MatchColors.statusDefault));
					scoreView.setText("VS");
					scoreView.setTextColor(ColorUtils3.getColor(holder.itemView.getContext(), MatchColors.statusDefault));
					statusBackgroundRes = MatchDrawables.badgeDefault;
					break;
			}

			holder.setText(MatchViewIds.leagueName, item.leagueName);
			holder.setText(MatchViewIds.homeTeamName, item.homeTeamName);
			holder.setText(MatchViewIds.awayTeamName, item.awayTeamName);

			ImageLoader.loadSquareImage(holder.itemView.getContext(), item.homeTeamLogo, (ImageView) holder.getView(MatchViewIds.homeTeamLogo));
			ImageLoader.loadSquareImage(holder.itemView.getContext(), item.awayTeamLogo, (ImageView) holder.getView(MatchViewIds.awayTeamLogo));

			holder.setImageResource(MatchViewIds.statusBadge, statusBackgroundRes);
		}
	}
}
