package com.app.mobile1;

import com.fennevo.mobile.baselib.data.live.data.entity.Teams;

import java.util.List;

/**
 * The teams a search found, one line each.
 */
public class TeamAdapter extends BaseQuickAdapter2<Teams, BaseViewHolder2> {

    public TeamAdapter(List<Teams> data) {
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder2 helper, Teams item, int position) {
        helper.setText(android.R.id.text1, item.getTeamId());
    }
}
