/*
 * Feeds a table-like player ranking: a title view, a row per player with rank badge, avatar, name
 * and score, a strip of sortable column titles, and stat cells. Each bind method fetches its
 * DataItem from the base adapter by row or column and acts only on the holder type it expects,
 * returning silently otherwise. Tapping a column title updates selectedType and selectedPosition,
 * which drive the highlight and sort arrow in later binds, and reports them through
 * OnSelectListener. For DOTA and LOL the title view also opens a position dialog whose choice is
 * reported with type -1.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.common.widget.RateProgress;
import com.fennevo.mobile.kqd3.model.CompetitionPlayerRankingBean;
import com.fennevo.mobile.kqd3.ui.dialog.PlayerPostionSelectBottomDialog;

public class PlayerRankingAdapter extends ExcelBaseAdapter<CompetitionPlayerRankingBean.DataItem, CompetitionPlayerRankingBean.DataItem, CompetitionPlayerRankingBean.DataItem> {
    public Context context4;
    public OnSelectListener listener;
    public int gameCode;
    /**
     * The DataItem type of the column currently sorted on; cells and column titles with this type
     * are drawn selected.
     */
    public int selectedType = 0;
    /**
     * Sort direction of the selected column: 0 shows the down arrow, any other value the up arrow.
     */
    public int selectedPosition = 0;

    public PlayerRankingAdapter(Context context, int gameCode) {
        super(context);
        this.context4 = context;
        this.gameCode = gameCode;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View getHeaderView() {
        View headerView = LayoutInflater.from(context4).inflate(LayoutRes2.item_player_ranking_header, null);
        TextView playerTitle = (TextView) headerView.findViewById(IdRes2.tv_title);
        playerTitle.setText("选手");
        // Only DOTA and LOL get the filter arrow and the position dialog; for other games the
        // title is plain text.
        if (gameCode == MatchEnum.DOTA.code || gameCode == MatchEnum.LOL.code) {
            playerTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes4.ic_filter_arrow, 0);
            playerTitle.setOnClickListener(view -> showPositionDialog(view));
        }
        return headerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // Builds the stat cell holder that bindItem expects.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_player_ranking_cell, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_player_ranking_row, parent, false);
        return new RankHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // Builds the column title holder that bindHeader expects.
        View footerView = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.item_player_ranking_column, parent, false);
        return new FilterHolder(footerView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int rowPosition, int colPosition) {
        CompetitionPlayerRankingBean.DataItem data = getCellItem(rowPosition, colPosition);
        if (holder == null || !(holder instanceof ItemHolder) || data == null)
            return;
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.container.setBackgroundResource(isLastRow(rowPosition) ? DrawableRes4.bg_cell_last : DrawableRes4.bg_cell);
        // Every cell whose type matches the sorted column is marked selected, so the whole column
        // is highlighted.
        itemHolder.container.setSelected(selectedType == data.type);
        if (data.type == 0) {
            itemHolder.leftValue.setVisibility(View.GONE);
            itemHolder.leftLayout.setVisibility(View.VISIBLE);
            itemHolder.rightLayout.setVisibility(View.GONE);
            itemHolder.firstValue.setText(data.fistValue);
            itemHolder.secondValue.setText(data.secondValue);
        } else if (data.type == 2) {
            itemHolder.leftValue.setVisibility(View.GONE);
            itemHolder.leftLayout.setVisibility(View.GONE);
            itemHolder.rightLayout.setVisibility(View.VISIBLE);
            itemHolder.rightValue.setText(data.fistValue + "%");
            // Float.valueOf parses the raw text, so a type 2 value must be numeric; for example
            // "45.5" shows "45.5%" and sets the bar to 45.5.
            itemHolder.rateBar.setRatePress(Float.valueOf(data.fistValue));
        } else {
            itemHolder.leftValue.setVisibility(View.VISIBLE);
            itemHolder.leftLayout.setVisibility(View.GONE);
            itemHolder.rightLayout.setVisibility(View.GONE);
            // Type 12 is shown as a single value with a percent sign; every other type besides 0
            // and 2 shows its value as is.
            itemHolder.leftValue.setText(data.type == 12 ? data.fistValue + "%" : data.fistValue);
        }
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int colPosition) {
        CompetitionPlayerRankingBean.DataItem data = getContentItem(colPosition);
        if (holder == null || !(holder instanceof FilterHolder) || data == null)
            return;
        FilterHolder filterHolder = (FilterHolder) holder;
        filterHolder.title.setText(data.fistValue);
        filterHolder.container.setSelected(data.type == selectedType);
        int iconResId = DrawableRes4.ic_sort_normal;
        if (data.type == selectedType) {
            // A title that is not the sorted column always shows the neutral icon, whatever
            // selectedPosition holds.
            iconResId = selectedPosition == 0 ? DrawableRes4.ic_sort_down : DrawableRes4.ic_sort_up;
        }
        filterHolder.title.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconResId, 0);
        // The click captures this column's DataItem, so onRankingClick compares its type with the
        // current selection.
        filterHolder.container.setOnClickListener(v -> onRankingClick(data, v));
    }

    @Override
    public void bindFooter(RecyclerView.ViewHolder holder, int rowPosition) {
        CompetitionPlayerRankingBean.DataItem data = getRowItem(rowPosition);
        if (holder == null || !(holder instanceof RankHolder) || data == null)
            return;
        RankHolder rankHolder = (RankHolder) holder;
        // The top three rows show a badge instead of the rank number
        switch (rowPosition) {
            case 0:
                rankHolder.rank.setText("");
                rankHolder.badge.setBackgroundResource(DrawableRes4.ic_rank_first);
                break;
            case 1:
                rankHolder.rank.setText("");
                rankHolder.badge.setBackgroundResource(DrawableRes4.ic_rank_second);
                break;
            case 2:
                rankHolder.rank.setText("");
                rankHolder.badge.setBackgroundResource(DrawableRes4.ic_rank_third);
                break;
            default:
                // Row 3 shows rank "4", since rowPosition counts from 0.
                rankHolder.rank.setText(String.valueOf(rowPosition + 1));
                // Clearing the badge stops a recycled holder from keeping a medal from a top-three
                // row.
                rankHolder.badge.setBackgroundResource(0);
                break;
        }
        // fistValue holds the avatar image source for this row type, while secondValue and
        // thirdValue hold the name and score.
        ImageLoader.loadCircleImage(context4, data.fistValue, rankHolder.icon);
        rankHolder.playerName.setText(data.secondValue);
        rankHolder.score.setText(data.thirdValue);
        rankHolder.score.setVisibility((gameCode == MatchEnum.DOTA.code || gameCode == MatchEnum.LOL.code) ? View.VISIBLE : View.GONE);
    }

    private void onRankingClick(CompetitionPlayerRankingBean.DataItem data, View v) {
        // A click on the already selected column toggles the order, a new column starts at 0
        selectedPosition = selectedType != data.type ? 0 : Math.abs(selectedPosition - 1);
        // selectedType is written only after the position is computed, because that computation
        // compares against the old type; for example, type 3 at 0 clicked again gives 1, while a
        // click on type 5 gives 0.
        selectedType = data.type;
        if (listener != null) {
            listener.onSelect(selectedType, selectedPosition);
        }
    }

    private void showPositionDialog(View v) {
        // The header listener exists only for DOTA and LOL, so the flag is true for DOTA and false
        // for LOL.
        PlayerPostionSelectBottomDialog dialog = new PlayerPostionSelectBottomDialog(context4, gameCode == MatchEnum.DOTA.code);
        dialog.setListener(position -> onPositionPicked(position));
        new PopupConstants.PopupBuilder(context4).attachOptions(dialog).show();
    }

    private void onPositionPicked(int position) {
        if (listener != null) {
            // Reports the dialog's position with type -1 and leaves selectedType and
            // selectedPosition unchanged.
            listener.onSelect(-1, position);
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final FrameLayout container;
        public final TextView leftValue;
        public final LinearLayout leftLayout;
        public final TextView firstValue;
        public final TextView secondValue;
        public final LinearLayout rightLayout;
        public final TextView rightValue;
        public final RateProgress rateBar;

        public ItemHolder(View itemView) {
            super(itemView);
            container = (FrameLayout) itemView.findViewById(IdRes2.fl_container);
            leftValue = (TextView) itemView.findViewById(IdRes2.tv_value);
            leftLayout = (LinearLayout) itemView.findViewById(IdRes2.ll_values);
            firstValue = (TextView) itemView.findViewById(IdRes2.tv_first_value);
            secondValue = (TextView) itemView.findViewById(IdRes2.tv_second_value);
            rightLayout = (LinearLayout) itemView.findViewById(IdRes2.ll_rate);
            rightValue = (TextView) itemView.findViewById(IdRes2.tv_rate);
            rateBar = (RateProgress) itemView.findViewById(IdRes2.rate_progress);
        }
    }

    public static class RankHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final ImageView badge;
        public final TextView rank;
        public final TextView playerName;
        public final TextView score;

        public RankHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(IdRes2.iv_avatar);
            badge = (ImageView) itemView.findViewById(IdRes2.iv_rank);
            rank = (TextView) itemView.findViewById(IdRes2.tv_rank);
            playerName = (TextView) itemView.findViewById(IdRes2.tv_name);
            // score shows the third value, which bindFooter shows only for DOTA and LOL.
            score = (TextView) itemView.findViewById(IdRes2.tv_third_value);
        }
    }

    public static class FilterHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final FrameLayout container;

        public FilterHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(IdRes2.tv_column_title);
            container = (FrameLayout) itemView.findViewById(IdRes2.fl_column);
        }
    }

    public interface OnSelectListener {
        void onSelect(int type, int pos);
    }
}
