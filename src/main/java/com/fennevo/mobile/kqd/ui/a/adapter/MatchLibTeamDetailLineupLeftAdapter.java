/*
 * Binds the left lineup column from LineupPlayer items. Type 1 uses the header layout with nothing
 * bound. Every other type shows shirt number, avatar, Chinese name and an age/position line, and
 * tapping a row opens PermissionPrivacyDetailActivity with the flag false.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.LineupPlayer;
import com.fennevo.mobile.kqd.ui.a.basketball.PermissionPrivacyDetailActivity;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.LayoutIds6;

import java.util.List;

/**
 * 联赛库-球队详情-阵容
 */
public class MatchLibTeamDetailLineupLeftAdapter extends MultiItemAdapter<LineupPlayer, BaseViewHolder2> {

    public MatchLibTeamDetailLineupLeftAdapter(@Nullable List<LineupPlayer> data) {
        super(data);
        addItemType(1, LayoutIds6.item_lineup_header);//表头
        addItemType(2, LayoutIds6.item_lineup_row);//展示列
    }

    @Override
    public void convert(BaseViewHolder2 helper, LineupPlayer item, int position) {
        // Any type other than 1 is treated as a player row.
        if (item.getItemType() != 1) {//展示列
            ((TextView) helper.getView(ViewIds4.tv_shirt_number)).setText(item.getShirtNumber());
            ImageLoader.loadImageNoFade(mContext, item.getPicUrl(), (ImageView) helper.getView(ViewIds4.iv_avatar));
            ((TextView) helper.getView(ViewIds4.tv_name)).setText(item.getCnName());

            // A null age shows "-岁". The position is appended after "、" only when it is non-null,
            // so an empty position still yields "24岁、".
            String playerAge = item.getAge() == null ? "-岁" : item.getAge() + "岁";
            if (item.getPosition() != null) {
                ((TextView) helper.getView(ViewIds4.tv_age_position)).setText(playerAge + "、" + item.getPosition());
            }else {
                ((TextView) helper.getView(ViewIds4.tv_age_position)).setText(playerAge);
            }

            // The listener is set again on each bind, since recycled views would otherwise keep a
            // previous player's id.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes false, whereas the data and basketball lineup adapters pass true for
                    // the same screen.
                    PermissionPrivacyDetailActivity.start(mContext,String.valueOf(item.getPlayerId()),false);
                }
            });

        }
    }
}
