/*
 * Shows one team tracking record per row: the team name, its value with "场" appended, and the type
 * description, coloring the last two by what the description contains.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import com.fennevo.mobile.baselib.api.data.TeamDataTracking;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.StringConstants;
import com.app.mobile1.ColorRes7;

import java.util.List;

public class DatatrackingListAdapter extends BaseQuickAdapter2<TeamDataTracking.TeamDataTrackingV3, BaseViewHolder2> {

    public DatatrackingListAdapter( List<TeamDataTracking.TeamDataTrackingV3> data) {
        super(LayoutIds6.joc, data);
    }
    @Override
    public void convert(BaseViewHolder2 helper, TeamDataTracking.TeamDataTrackingV3 item, int position) {
        helper.setText(ViewIds4.j51, item.teamName);
        // The value is joined as text, so 5 is shown as "5场".
        helper.setText(ViewIds4.j7n, item.value+"场");
        helper.setText(ViewIds4.ja8, item.getTypeDes());
        // A description containing "胜", the positive keyword constant or "大" selects color s0; any
        // other description uses ji. Both branches set both views, so a recycled row never keeps
        // the previous row's color.
        if( item.getTypeDes().contains("胜") || item.getTypeDes().contains(StringConstants.POSITIVE_RESULT_KEYWORD) || item.getTypeDes().contains("大") ) {
            helper.setTextColor( ViewIds4.ja8, mContext.getResources().getColor(ColorRes7.s0));
            helper.setTextColor( ViewIds4.j7n, mContext.getResources().getColor(ColorRes7.s0));
        }else{
            helper.setTextColor( ViewIds4.j7n, mContext.getResources().getColor(ColorRes7.ji));
            helper.setTextColor( ViewIds4.ja8, mContext.getResources().getColor(ColorRes7.ji));
        }
    }
}
