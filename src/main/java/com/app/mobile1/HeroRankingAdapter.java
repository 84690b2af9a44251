/*
 * Fills a scrolling ranking table of hero data with cells, column choices and hero icons. The
 * adapter keeps the selected column type and a sort order of 0 or 1. A tap on a column choice
 * updates both and passes them to the listener. The sort state drives which cells and choices show
 * as selected and which sort icon each choice shows. Each bind method checks the holder's class
 * and does nothing for any other holder or a null item.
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

import com.fennevo.mobile.baselib.data.HeroRankingBean;
import com.fennevo.mobile.common.widget.RateProgress;

public class HeroRankingAdapter extends ExcelBaseAdapter<HeroRankingBean.DataItem, HeroRankingBean.DataItem, HeroRankingBean.DataItem> {
    /**
     * The type of the selected column, compared with DataItem.type to highlight cells and choices.
     * It starts at 0.
     */
    public int type = 0;
    /**
     * The sort direction, only ever 0 or 1. It resets to 0 whenever a different column is picked.
     */
    public int order = 0;

    public Context context;
    public ItemClickListener listener;

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public HeroRankingAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getHeaderView() {
        // Inflating with a null parent drops the root layout's own layout params.
        return LayoutInflater.from(context).inflate(LayoutRes2.rankingHeader, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // The table cell view is built as a RankViewHolder, the only holder bindItem fills.
        final View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.itemRankingCell, parent, false);
        return new RankViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Builds an IconViewHolder, the holder type that bindFooter fills.
        final View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.itemRankingIcon, parent, false);
        return new IconViewHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int row, int column) {
        HeroRankingBean.DataItem item = getCellItem(row, column);
        if (holder != null && holder instanceof RankViewHolder && item != null) {
            RankViewHolder rankHolder = (RankViewHolder) holder;
            // The last row gets its own background drawable.
            rankHolder.root.setBackgroundResource(isLastRow(row) ? DrawableRes4.bgCellLast : DrawableRes4.bgCell);
            // Marks every cell in the sorted column as selected.
            rankHolder.root.setSelected(type == item.type);
            // Type 5 shows the two-line layout with fistValue as title and secondValue as
            // subtitle.
            if (item.type == 5) {
                rankHolder.valueText.setVisibility(View.GONE);
                rankHolder.firstRow.setVisibility(View.VISIBLE);
                rankHolder.secondRow.setVisibility(View.GONE);
                rankHolder.titleText.setText(item.fistValue);
                rankHolder.subtitleText.setText(item.secondValue);
            } else if (item.type == 1) {
                rankHolder.valueText.setVisibility(View.GONE);
                rankHolder.firstRow.setVisibility(View.GONE);
                rankHolder.secondRow.setVisibility(View.VISIBLE);
                rankHolder.percentText.setText(item.fistValue + "%");
                rankHolder.rateProgress.setRatePress(Float.valueOf(item.fistValue));
            } else {
                rankHolder.valueText.setVisibility(View.VISIBLE);
                rankHolder.firstRow.setVisibility(View.GONE);
                rankHolder.secondRow.setVisibility(View.GONE);

                // These types show fistValue as plain text.
                if (item.type == 0 ||
                        item.type == 3 ||
                        item.type == 11 ||
                        item.type == 12 ||
                        item.type == 13) {
                    rankHolder.valueText.setText(item.fistValue);
                } else if (item.type == 10) {
                    // Type 10 parses fistValue as a long and formats it with the "mm:ss" pattern.
                    // Non-numeric text throws NumberFormatException.
                    rankHolder.valueText.setText(DateFormatter.format(Long.valueOf(item.fistValue), "mm:ss"));
                } else {
                    // Every other type shows fistValue with a "%" suffix, e.g. "42" becomes "42%".
                    rankHolder.valueText.setText(item.fistValue + "%");
                }
            }
        }
    }


    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int col) {
        HeroRankingBean.DataItem item = getContentItem(col);
        // Only a ChoiceViewHolder is filled here, and onCreateFooterViewHolder creates it.
        if (holder != null && holder instanceof ChoiceViewHolder && item != null) {
            ChoiceViewHolder choiceHolder = (ChoiceViewHolder) holder;
            choiceHolder.label.setText(item.fistValue);
            choiceHolder.container.setSelected(item.type == type);


            // Columns that are not selected get the neutral icon. The selected column gets the
            // primary icon for order 0 and the secondary one for order 1.
            int orderIcon = DrawableRes4.icSortNone;
            if (item.type == type) {
                orderIcon = ((order == 0) ? DrawableRes4.icSortPrimary : DrawableRes4.icSortSecondary);
            }
            choiceHolder.label.setCompoundDrawablesWithIntrinsicBounds(0, 0, orderIcon, 0);
            // Each bind sets a new listener bound to this column's item, replacing the one from
            // the view's earlier use.
            choiceHolder.container.setOnClickListener(view -> {
                onItemClicked(item, view);
            });
        }
    }

    private void onItemClicked(HeroRankingBean.DataItem item, View view) {
        // 再次点击同一列时切换排序
        if (type != item.type) {
            order = 0;
        } else {
            // Flips the order on a repeat tap: |0 - 1| = 1 and |1 - 1| = 0.
            order = Math.abs(order - 1);
        }
        type = item.type;
        // Reads the field once into a local so the null check and the call use the same listener.
        // The adapter does not redraw itself; the listener decides what happens next.
        ItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(type, order);
        }
    }

    @Override
    public void bindFooter(RecyclerView.ViewHolder holder, int rowData) {
        HeroRankingBean.DataItem item = getRowItem(rowData);
        // Only an IconViewHolder is filled here, and onCreateItemViewHolder creates it. fistValue
        // is passed to the image loader and secondValue becomes the caption.
        if (holder != null && holder instanceof IconViewHolder && item != null) {
            IconViewHolder iconHolder = (IconViewHolder) holder;
            ImageLoader.loadImage(this.context, item.fistValue, iconHolder.icon);
            iconHolder.caption.setText(item.secondValue);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
        // The column choice view is built as a ChoiceViewHolder, the only holder bindHeader fills.
        final View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes2.itemRankingChoice, parent, false);
        return new ChoiceViewHolder(view);
    }


    /**
     * Receives the column type just picked and the sort order, 0 or 1, right after the adapter's
     * own state changes.
     */
    public interface ItemClickListener {
        public void onItemClick(int type, int order);

    }

    /**
     * A cell offers three layouts: plain value text, a title and subtitle row, and a percent row
     * with a progress bar. bindItem shows exactly one of them.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout root;
        public final TextView valueText;
        public final LinearLayout firstRow;
        public final TextView titleText;
        public final TextView subtitleText;
        public final LinearLayout secondRow;
        public final TextView percentText;
        public final RateProgress rateProgress;

        public RankViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(IdRes2.cellRoot);
            valueText = itemView.findViewById(IdRes2.cellValue);
            firstRow = itemView.findViewById(IdRes2.firstRowLayout);
            titleText = itemView.findViewById(IdRes2.firstRowTitle);
            subtitleText = itemView.findViewById(IdRes2.firstRowSubtitle);
            secondRow = itemView.findViewById(IdRes2.secondRowLayout);
            percentText = itemView.findViewById(IdRes2.percentText);
            rateProgress = itemView.findViewById(IdRes2.rateProgress);
        }
    }

    public static class ChoiceViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final FrameLayout container;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(IdRes2.headerLabel);
            container = itemView.findViewById(IdRes2.headerContainer);
        }
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView caption;

        public IconViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(IdRes2.heroIcon);
            caption = itemView.findViewById(IdRes2.heroName);
        }
    }

}
