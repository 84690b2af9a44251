/*
 * Left, fixed column of a team data table with two row types: type 1 is a title row and type 2
 * shows a team's number and name. Tapping a team row opens its detail page.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.widget.LinearLayout;

import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.Router;
import com.app.mobile1.ViewIds4;
import com.fennevo.mobile.baselib.api.data.MatchLibData;

import java.util.LinkedList;

public class MatchDataLeftAdapter extends MultiItemAdapter<MatchLibData, BaseViewHolder2> {
    /**
     * Starts from an empty list and maps item type 1 to the title layout and type 2 to the team
     * layout.
     */
    public MatchDataLeftAdapter() {
        super(new LinkedList());
        addItemType(1, LayoutIds6.item_match_data_left_title);
        addItemType(2, LayoutIds6.item_match_data_left_team);
    }

    @Override
    public void convert(BaseViewHolder2 holder, MatchLibData matchLibData, int position) {
        if (matchLibData == null) {
            return;
        }
        LinearLayout linearLayout = holder.getView(ViewIds4.ll_container);
        // The title layout needs no data, so binding stops here.
        if (matchLibData.getItemType() == 1) {
            return;
        }
        if (matchLibData.getItemType() == 2) {
            // Shows the adapter position as given, so the number follows the position, which
            // counts any title row.
            holder.setText(ViewIds4.tv_index, position + "");
            holder.setText(ViewIds4.tv_name, matchLibData.getName());
            // Navigates with sportId as an int and teamId as a String.
            linearLayout.setOnClickListener(view -> Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                    .withInt("sportId", 1)
                    .withString("teamId", matchLibData.getTeamId())
                    .navigation(MatchDataLeftAdapter.this.mContext));
        }
    }
}
