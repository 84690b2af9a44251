/*
 * Filter list of leagues, with one selectable row per MatchFilterDataLeagueBean. onCreateHolder
 * uses the wide layout when layoutStyle is 1 and the normal layout otherwise. Each holder binds
 * the country, the match count and the selection look. A click flips the bean's selection and
 * broadcasts it as a FilterRxEvent on LiveEventBus, tagged with this adapter's filterType.
 */
package com.app.mobile1;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.fennevo.mobile.kqd.data.MatchFilterDataLeagueBean;

/**
 * 赛事列表
 */
public class MatchFilterLeagueAdapter extends MatchFilterItem<MatchFilterDataLeagueBean> {

    public int filterType;
    public int layoutStyle;

    public MatchFilterLeagueAdapter(Context context, int filterType, int layoutStyle) {
        super(context);
        this.filterType = filterType;
        this.layoutStyle = layoutStyle;
    }

    @Override
    public ItemHolder<MatchFilterDataLeagueBean> onCreateHolder(ViewGroup parent, int viewType) {
        return new LeagueViewHolder(getContext(), parent, layoutStyle == 1 ? LayoutRes3.itemLeagueWide : LayoutRes3.itemLeague);
    }

    public class LeagueViewHolder extends ItemHolder<MatchFilterDataLeagueBean> {
        public LeagueViewHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        @Override
        public void onBind(MatchFilterDataLeagueBean bean) {
            setText(ViewIds4.tvCountry, bean.getCountry());
            setText(ViewIds4.tvMatchCount, String.valueOf(bean.getMatchCount()));

            ImageView toggleMatch = (ImageView) findView(ViewIds4.ivCheck);
            // The background and selected state are set on every bind, so a recycled row takes on
            // this bean's state.
            itemView.setBackgroundResource(DrawableRes2.leagueItemBg);
            itemView.setSelected(bean.isSelected());

            if (bean.isSelected()) {
                toggleMatch.setVisibility(View.VISIBLE);
            } else {
                toggleMatch.setVisibility(View.VISIBLE);
            }
            // The result of setChecked picks the look. One branch uses the selected check icon and
            // the selected text colour. The other uses the unselected icon, with separate colours
            // for the league name and the count.
            if (setChecked(ViewIds4.ivCheck, bean.isSelected())) {
                setImage(toggleMatch, DrawableRes2.checkSelected);
                ((TextView) findView(ViewIds4.tvCountry)).setTextColor(ColorUtils3.getColor(getContext(), ColorRes7.selectedText));
                ((TextView) findView(ViewIds4.tvMatchCount)).setTextColor(ColorUtils3.getColor(getContext(), ColorRes7.selectedText));
            } else {
                setImage(toggleMatch, DrawableRes2.checkUnselected);
                ((TextView) findView(ViewIds4.tvCountry)).setTextColor(ColorUtils3.getColor(getContext(), ColorRes7.leagueNameText));
                ((TextView) findView(ViewIds4.tvMatchCount)).setTextColor(ColorUtils3.getColor(getContext(), ColorRes7.matchCountText));
            }
        }

        @Override
        public void onItemClick(MatchFilterDataLeagueBean bean) {
            // The bean is flipped after super.onItemClick, so the posted event carries the new
            // selection. The event also carries the category id, the constant 3, filterType and
            // the match count.
            super.onItemClick(bean);
            bean.setSelected(!bean.isSelected());
            LiveEventBus.get("MatchEventFilterRxBusEvent", FilterRxEvent.class)
                    .post(new FilterRxEvent(bean.getCategoryId(),
                            3,
                            filterType,
                            bean.getMatchCount(),
                            bean.isSelected()));
        }
    }
}
