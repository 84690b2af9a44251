/*
 * Binds a two-layout list of squad player statistics: rows of item type 1 build a strip of
 * thirteen tappable column headers, and rows of type 2 fill one player's statistics line. Both
 * paths run through convert, which branches on the item's type. Header rows read the current sort
 * column and its state from the item itself, and every header view reports status changes through
 * the funClick callback supplied at construction. Missing statistics are shown as "-" through
 * setViewText.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.LineupPlayer;
import com.fennevo.mobile.kqd.ui.detail.widget.TextOrderView;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.ViewIds4;

import java.util.List;

import kotlin.jvm.functions.Function2;

public class MatchLibTeamDetailLineupRightAdapter extends MultiItemAdapter<LineupPlayer, BaseViewHolder2> {

    /**
     * Handed unchanged to each header view as its status-change listener; the adapter never
     * invokes it itself.
     */
    public Function2<Integer, Integer, Integer> funClick;

    public MatchLibTeamDetailLineupRightAdapter(@Nullable List<LineupPlayer> data,
            Function2<Integer, Integer, Integer> funClick) {
        super(data);
        // Type 1 maps to the header layout and type 2 to the stats layout, and the two branches in
        // convert depend on exactly these numbers.
        addItemType(1, LayoutIds6.lineup_header_item);
        addItemType(2, LayoutIds6.lineup_stats_item);
        this.funClick = funClick;
    }

    @Override
    public void convert(BaseViewHolder2 providerHelper, LineupPlayer item, int position) {
        if (item.getItemType() == 2) {
            Float rating = item.getRating();
            if (rating == null) {
                ((TextView) providerHelper.getView(ViewIds4.ratingText)).setText("-");
            } else {
                String text = "";
                // The bands use strict greater-than, so a rating of exactly 9.5 falls into the
                // next band down; a rating of 8.7 gives "<font color=#f5a623>8.70</font>", which
                // Html.fromHtml renders as coloured text.
                if (rating.floatValue() > 9.5f) {
                    text += "<font color=#fd5b5b>" + String.format("%.2f", rating) + "</font>";
                } else if (rating.floatValue() > 8.5f) {
                    text += "<font color=#f5a623>" + String.format("%.2f", rating) + "</font>";
                } else if (rating.floatValue() > 7.5f) {
                    text += "<font color=" + "#639ef0" + ">" + String.format("%.2f", rating) + "</font>";
                } else if (rating.floatValue() > 6.5f) {
                    text += "<font color=#36c899>" + String.format("%.2f", rating) + "</font>";
                } else {
                    text += "<font color=#666666>" + String.format("%.2f", rating) + "</font>";
                }
                ((TextView) providerHelper.getView(ViewIds4.ratingText)).setText(Html.fromHtml(text));
            }
            setViewText(providerHelper, ViewIds4.goalsText, item.getGoals());
            setViewText(providerHelper, ViewIds4.assistsText, item.getAssist());
            setViewText(providerHelper, ViewIds4.matchesText, item.getMatches());
            setViewText(providerHelper, ViewIds4.startedText, item.getStarted());
            setViewText(providerHelper, ViewIds4.minutesText, item.getMinutesPlayed());
            setViewText(providerHelper, ViewIds4.yellowText, item.getYellow());
            setViewText(providerHelper, ViewIds4.redText, item.getRed());
            setViewText(providerHelper, ViewIds4.shotsText, item.getTotalShots());
            setViewText(providerHelper, ViewIds4.passesText, item.getPassesPercent());
            setViewText(providerHelper, ViewIds4.duelsText, item.getTotalDuels());
            setViewText(providerHelper, ViewIds4.mvpText, item.getMvp());

            // The value gets one decimal, then the unit with the euro sign stripped, because the
            // header already labels this column "/€". A value of 12.34 with unit "万€" shows
            // "12.3万", and a null value with that unit shows "-万".
            String mvStr = "-";
            if (item.getMarketvalue() != null) {
                mvStr = String.format("%.1f", item.getMarketvalue());
            }
            if (!TextUtils.isEmpty(item.getMarketvalueUnit())) {
                mvStr += item.getMarketvalueUnit().replace("€", "");
            }
            ((TextView) providerHelper.getView(ViewIds4.marketValueText)).setText(mvStr);
        }

        if (item.getItemType() == 1) {
            String[] indexStrings = {"评分", "进球", "助攻", "出场", "首发", "时间",
                    "黄牌", "红牌", "射门", "传球%", "1V1成功", "最佳", "身价/€"};
            LinearLayout orderContainer = providerHelper.getView(ViewIds4.orderContainer);
            // Clearing first matters because the holder may be recycled; without it, each rebind
            // would append another thirteen headers.
            orderContainer.removeAllViews();

            int itemW = ScreenUtils.dp2px(50.0f);
            if (item.getItemType() == 1) {
                // Thirteen matches the length of indexStrings, so index i always has a label.
                for (int i = 0; i < 13; i++) {
                    TextOrderView orderView = new TextOrderView(mContext);
                    orderView.setItemWidth(itemW);
                    orderView.setIndex(i);
                    // Only the column whose index equals the item's orderIndex takes the item's
                    // order status; every other header is reset to status 1.
                    if (i == item.getOrderIndex()) {
                        orderView.setStatue(item.getOrderStatue());
                    } else {
                        orderView.setStatue(1);
                    }
                    orderView.setText(indexStrings[i]);
                    orderView.setOnStatusChangeListener(funClick);
                    orderView.bindViews();
                    orderContainer.addView(orderView);
                }
            }
        }
    }

    /**
     * Writes obj.toString() into the view, or "-" when obj is null, so a zero count still shows
     * "0" while a missing one shows "-".
     */
    public void setViewText(BaseViewHolder2 providerHelper, int viewRes, Object obj) {
        String str = obj == null ? "-" : obj.toString();
        TextView view = providerHelper.getView(viewRes);
        view.setText(str);
    }
}
