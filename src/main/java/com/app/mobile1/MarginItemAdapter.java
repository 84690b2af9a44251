/*
 * Binds each status row of a list: it registers a click on the row root, applies the type-6
 * background and status text, and gives a bottom margin to the last row only.
 */
package com.app.mobile1;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class MarginItemAdapter extends BaseQuickAdapter2<MatchStatus2, BaseViewHolder2> {

    public MarginItemAdapter(@Nullable List<MatchStatus2> data) {
        super(LayoutIds5.marginItem, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MatchStatus2 item, int position) {
        if (item==null) return;
        int type = item.getType();
        ImageView tv_tab = (ImageView) helper.getView(ViewIds3.tabIcon);
        TextView tv_status = (TextView) helper.getView(ViewIds3.statusText);
        int line = ViewIds3.itemRoot;
        helper.addOnClickListener(line);//item事件点击
        if (type == 6) {
            tv_tab.setBackgroundResource(ResourceIds5.typeSixBackground);
            tv_status.setText(AppConstants.typeSixStatus);
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getView(line).getLayoutParams();
        // Other rows are set back to 0 because a reused row view that was last bound at the end
        // would otherwise keep its 20 dp margin.
        if (position == (getItemCount() - 1)) {
            layoutParams.bottomMargin= DensityUtils2.dpToPx(20f);
        } else {
            layoutParams.bottomMargin=0;
        }
    }
}
