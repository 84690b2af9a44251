/*
 * Binds each MatchLib item to one list row. The name text is set from getCnAlias(), and Glide
 * loads the logo at a 100x100 override size. A tap anywhere on the row opens match detail for that
 * item's sport type, tournament and season.
 */
package com.app.mobile1;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fennevo.mobile.base.utils.launcher.entity.MatchLibDetailParams;
import com.fennevo.mobile.baselib.entity.MatchLib;

public class MatchLibAdapter extends BaseQuickAdapter2<MatchLib, BaseViewHolder2> {

    public MatchLibAdapter() {
        super(LayoutIds5.item_match_lib);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MatchLib item, int position) {
        helper.setText(ViewIds3.match_lib_name, item.getCnAlias());
        Glide.with(mContext).load(item.getLogo()).override(100, 100).into((ImageView) helper.getView(ViewIds3.match_lib_logo));
        helper.getConvertView().setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // Tournament and season ids become strings through string concatenation. mContext
                // is cast to Activity, so the adapter must be attached where its context is an
                // Activity, or the click fails with a ClassCastException.
                MatchDetailNavigator.openMatchDetail(((Activity) mContext), new MatchLibDetailParams(item.getSportType(), item.getTournamentId() + "", item.getSeasonId() + ""));
            }
        });
    }
}
