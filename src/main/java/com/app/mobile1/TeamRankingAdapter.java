package com.app.mobile1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd3.model.CompetitionTeamRankingBean;

/**
 * A league's team table: the teams down the left, one sortable column a statistic. It uses the
 * player table's layouts and holders.
 */
public class TeamRankingAdapter extends ExcelBaseAdapter<CompetitionTeamRankingBean.DataItem, CompetitionTeamRankingBean.DataItem, CompetitionTeamRankingBean.DataItem> {
    public PlayerRankingAdapter.OnSelectListener sortListener;
    public int sortColumn = 0;
    public int sortAsc = 0;

    public TeamRankingAdapter(Context context) {
        super(context);
    }

    public void setOnSortListener(PlayerRankingAdapter.OnSelectListener listener) {
        this.sortListener = listener;
    }

    @Override
    public View getHeaderView() {
        View headerView = LayoutInflater.from(context).inflate(LayoutRes2.item_player_ranking_header, null);
        ((TextView) headerView.findViewById(IdRes2.tv_title)).setText("球队");
        return headerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        return new PlayerRankingAdapter.ItemHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_player_ranking_cell, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new PlayerRankingAdapter.RankHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_player_ranking_row, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        return new PlayerRankingAdapter.FilterHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_player_ranking_column, parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int rowPosition, int colPosition) {
        CompetitionTeamRankingBean.DataItem data = getCellItem(rowPosition, colPosition);
        if (!(holder instanceof PlayerRankingAdapter.ItemHolder) || data == null) {
            return;
        }
        PlayerRankingAdapter.ItemHolder itemHolder = (PlayerRankingAdapter.ItemHolder) holder;
        itemHolder.container.setSelected(sortColumn == data.type);
        itemHolder.leftValue.setVisibility(View.VISIBLE);
        itemHolder.leftLayout.setVisibility(View.GONE);
        itemHolder.rightLayout.setVisibility(View.GONE);
        itemHolder.leftValue.setText(data.fistValue);
    }

    /**
     * A column title; a tap sorts by it, a second tap on the same column turns the order.
     */
    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int colPosition) {
        CompetitionTeamRankingBean.DataItem data = getContentItem(colPosition);
        if (!(holder instanceof PlayerRankingAdapter.FilterHolder) || data == null) {
            return;
        }
        PlayerRankingAdapter.FilterHolder filterHolder = (PlayerRankingAdapter.FilterHolder) holder;
        filterHolder.title.setText(data.fistValue);
        filterHolder.container.setSelected(data.type == sortColumn);
        filterHolder.container.setOnClickListener(v -> {
            sortAsc = sortColumn == data.type ? 1 - sortAsc : 0;
            sortColumn = data.type;
            if (sortListener != null) {
                sortListener.onSelect(sortColumn, sortAsc);
            }
        });
    }

    @Override
    public void bindFooter(RecyclerView.ViewHolder holder, int rowPosition) {
        CompetitionTeamRankingBean.DataItem data = getRowItem(rowPosition);
        if (!(holder instanceof PlayerRankingAdapter.RankHolder) || data == null) {
            return;
        }
        PlayerRankingAdapter.RankHolder rankHolder = (PlayerRankingAdapter.RankHolder) holder;
        rankHolder.rank.setText(String.valueOf(rowPosition + 1));
        ImageLoader.loadCircleImage(context, data.fistValue, rankHolder.icon);
        rankHolder.playerName.setText(data.secondValue);
        rankHolder.score.setVisibility(View.GONE);
    }
}
