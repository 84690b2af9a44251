/*
 * List adapter for filter options, where each row shows an option value and its count. Tapping a
 * row flips the bean's selected flag and posts a FilterRxEvent on the "MatchEventFilterRxBusEvent"
 * LiveEventBus channel. The event carries the bean's select key, this adapter's filterType, the
 * count and the new selected state. Listeners can therefore tell which adapter instance's list the
 * change came from.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.kqd.data.FilterOdsBean;

public class FilterOdsAdapter extends MatchFilterItem<FilterOdsBean> {

    /**
     * Set once per adapter and copied into every event posted by its rows.
     */
    public int filterType;


    public FilterOdsAdapter(Context context, int filterType) {
        super(context);
        this.filterType = filterType;
    }

    /**
     * Static accessor the inner holder calls with FilterOdsAdapter.this to read the outer
     * instance's filterType.
     */
    public static int getFilterType(FilterOdsAdapter adapter) {
        return adapter.filterType;
    }

    @Override
    public ItemHolder<FilterOdsBean> onCreateHolder(ViewGroup viewGroup, int type) {
        // The view type is ignored, so every row uses the same layout.
        return new FilterOdsViewHolder(getContext(), viewGroup, LayoutIds6.jja);
    }

    public class FilterOdsViewHolder extends ItemHolder<FilterOdsBean> {

        public FilterOdsViewHolder(Context context, ViewGroup parent, int res) {
            super(context, parent, res);
        }

        @Override
        public void convert(FilterOdsBean data) {
            // Appends "球" unless the value equals StringConstants.NO_SUFFIX_VALUE, so "2.5" shows
            // as "2.5球".
            String text = data.getoValue() + (data.getoValue().equals(StringConstants.NO_SUFFIX_VALUE) ? "" : "球");
            setText(ViewIds.doo, text);
            setText(ViewIds.dod, String.valueOf(data.getSize()));
            ImageView imageView = (ImageView) findView(ViewIds.doj);
            itemView.setBackgroundResource(DrawableRes2.nr);
            itemView.setSelected(data.isSelected());
            data.isSelected();
            imageView.setVisibility(View.VISIBLE);
            // Both branches set the icon and both text colours, so a reused row never keeps the
            // look of its previous state. The true branch gives both texts one colour, and the
            // false branch gives them two different colours.
            if (setIconState(ViewIds.doj, data.isSelected())) {
                setImageResource(imageView, DrawableRes2.jev);
                ((TextView) findView(ViewIds.doo)).setTextColor(ColorUtils3.getColor(getItemContext(), ColorRes7.t7));
                ((TextView) findView(ViewIds.dod)).setTextColor(ColorUtils3.getColor(getItemContext(), ColorRes7.t7));
            } else {
                setImageResource(imageView, DrawableRes2.je9);
                ((TextView) findView(ViewIds.doo)).setTextColor(ColorUtils3.getColor(getItemContext(), ColorRes7.kv));
                ((TextView) findView(ViewIds.dod)).setTextColor(ColorUtils3.getColor(getItemContext(), ColorRes7.f0));
            }
        }

        @Override
        public void onItemClick(FilterOdsBean data) {
            super.onItemClick(data);
            // The flag is flipped before posting, so the event reports the state the row has just
            // switched to.
            data.setSelected(!data.isSelected());
            LiveEventBus.get("MatchEventFilterRxBusEvent", FilterRxEvent.class).post(new FilterRxEvent(data.getSelectKey(), getFilterType(FilterOdsAdapter.this), data.getSize(), data.isSelected()));
        }
    }

}
