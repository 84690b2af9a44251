/*
 * Right, scrollable part of the same team data table, built as rows of equal-width cells. A type 1
 * header row gets one TextOrderView per statistic, carrying its index, sort state and the funClick
 * callback. A team row gets one TextView per value from getTotal(). Both row types are padded with
 * blank cells, and a tap on a team row opens its detail page.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.Router;
import com.app.mobile1.ScreenUtils;
import com.app.mobile1.ViewIds4;
import com.fennevo.mobile.baselib.api.data.MatchLibData;
import com.fennevo.mobile.baselib.api.data.MatchLibDataTab2;
import com.fennevo.mobile.kqd.ui.detail.widget.TextOrderView;

import java.util.LinkedList;

import kotlin.jvm.functions.Function2;

public class MatchDataRightAdapter extends MultiItemAdapter<MatchLibData, BaseViewHolder2> {
    /**
     * Handed unchanged to every header cell that has data as its status change listener; blank
     * cells do not get it.
     */
    public Function2<Integer, Integer, Integer> funClick;

    public MatchDataRightAdapter(Function2<Integer, Integer, Integer> funClick) {
        super(new LinkedList());
        addItemType(1, LayoutIds6.item_match_data_right_title);
        addItemType(2, LayoutIds6.item_match_data_right_team);
        this.funClick = funClick;
    }

    @Override
    public void convert(BaseViewHolder2 holder, MatchLibData matchLibData, int position) {
        if (matchLibData == null) {
            return;
        }
        LinearLayout linearLayout = (LinearLayout) holder.getView(ViewIds4.ll_container);
        // Holders are recycled, so cells from the previous binding are cleared before the new ones
        // are added.
        linearLayout.removeAllViews();
        // five columns share the width left after the 100dp fixed part
        int itemWidth = (ScreenUtils.getScreenWidth(this.mContext) - ScreenUtils.dp2px(100.0f)) / 5;
        if (matchLibData.getItemType() == 1) {
            if (matchLibData.getList() == null) {
                // A header without a list stays empty, because its old cells were already removed.
                return;
            }
            for (int index = 0; index < matchLibData.getList().size(); index++) {
                TextOrderView textOrderView = new TextOrderView(mContext);
                textOrderView.setItemWidth(itemWidth);
                textOrderView.setStatue(matchLibData.getList().get(index).getState());
                textOrderView.setIndex(index);
                textOrderView.setText(matchLibData.getList().get(index).getStatName());
                textOrderView.setOnStatusChangeListener(funClick);
                // Called after width, state, index, text and listener are set.
                textOrderView.bindViews();
                linearLayout.addView(textOrderView);
            }
            int size = matchLibData.getList().size() + 0;
            // Adds blanks until the row has at least six cells; for example, 4 statistics get 2
            // blanks and 7 get none.
            while (size <= 5) {
                TextOrderView emptyOrderView = new TextOrderView(mContext);
                emptyOrderView.setItemWidth(itemWidth);
                // Blank cells get state 0 and no index or listener.
                emptyOrderView.setStatue(0);
                emptyOrderView.setText("");
                emptyOrderView.bindViews();
                linearLayout.addView(emptyOrderView);
                size++;
            }
            return;
        }
        // Opens the team detail page with sportId 1; the team rows are the only ones that get this
        // listener.
        linearLayout.setOnClickListener(view -> Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                .withSerializable("sportId", 1)
                .withSerializable("teamId", matchLibData.getTeamId())
                .navigation(mContext));
        for (int index = 0; index < matchLibData.getTotal().size(); index++) {
            TextView textView = new TextView(mContext);
            textView.setWidth(itemWidth);
            textView.setTextSize(11.0f);
            textView.setTextColor(ColorUtils3.getColor(mContext, ColorRes7.match_data_text));
            textView.setGravity(Gravity.CENTER);
            textView.setText(matchLibData.getTotal().get(index));
            linearLayout.addView(textView);
        }
        // Same padding rule as the header, so team values stay lined up under their columns.
        for (int size = matchLibData.getTotal().size() + 0; size <= 5; size++) {
            TextView emptyTextView = new TextView(mContext);
            emptyTextView.setWidth(itemWidth);
            emptyTextView.setTextSize(11.0f);
            emptyTextView.setTextColor(ColorUtils3.getColor(mContext, ColorRes7.match_data_text));
            emptyTextView.setGravity(Gravity.CENTER);
            emptyTextView.setText("");
            linearLayout.addView(emptyTextView);
        }
    }
}
