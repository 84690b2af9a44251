package com.app.mobile1;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.kqd3.model.kog.KogLeague;

/**
 * Standings rows of an e-sports league, as KogViewModel prepares them: a group's title above its
 * first row, rows striped in their item colour, and the two teams of the match in bold.
 */
public class KogLeagueAdapter extends BaseQuickAdapter2<KogLeague, BaseViewHolder2> {

    public KogLeagueAdapter(Context context) {
        super(R.layout.item_kog_league);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, KogLeague item, int position) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.getView(R.id.tv_title).setVisibility(item.isShowTitle() ? View.VISIBLE : View.GONE);
        TextView name = helper.getView(R.id.tv_name);
        name.setText(item.getTeamId());
        name.setBackgroundColor(item.getItemColor());
        name.setTypeface(null, item.isShowSelect() ? Typeface.BOLD : Typeface.NORMAL);
    }
}
