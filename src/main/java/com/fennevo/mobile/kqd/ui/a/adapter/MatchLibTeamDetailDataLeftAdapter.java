/*
 * Binds the fixed left column of a lineup data table. Type 1 uses the header layout with nothing
 * bound. Every other type is a player row with shirt number, avatar, name and an age/position
 * line, and tapping a row opens PermissionPrivacyDetailActivity for that player with the flag
 * true.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.TeamDataPlayer;
import com.fennevo.mobile.kqd.ui.a.basketball.PermissionPrivacyDetailActivity;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.LayoutIds6;

import java.util.List;

/**
 * 联赛库-球队详情-阵容数据-左
 */
public class MatchLibTeamDetailDataLeftAdapter extends MultiItemAdapter<TeamDataPlayer, BaseViewHolder2> {

    public MatchLibTeamDetailDataLeftAdapter(@Nullable List<TeamDataPlayer> data) {
        super(data);
        addItemType(1, LayoutIds6.item_lineup_header);//表头
        addItemType(2, LayoutIds6.item_lineup_row);//展示列

    }

    @Override
    public void convert(BaseViewHolder2 helper, TeamDataPlayer item, int position) {
        // Any type other than 1 is treated as a player row.
        if (item.getItemType() != 1) {//展示列
            // An empty or null shirt number shows "-".
            if (!TextUtils.isEmpty(item.getShirtNumber())) {
                ((TextView) helper.getView(ViewIds4.tv_shirt_number)).setText(item.getShirtNumber());
            } else {
                ((TextView) helper.getView(ViewIds4.tv_shirt_number)).setText("-");
            }
            ImageLoader.loadImageNoFade(mContext, item.getPlayerAvatar(), ((ImageView) helper.getView(ViewIds4.iv_avatar)));
            ((TextView) helper.getView(ViewIds4.tv_name)).setText(item.getPlayerName());

            // A null age shows "-岁". The position is appended after "、" only when it is non-empty,
            // so age 24 with position 前锋 gives "24岁、前锋".
            String playerAge = item.getPlayerAge() == null ? "-岁" : item.getPlayerAge() + "岁";
            if (!TextUtils.isEmpty(item.getPosition())) {
                ((TextView) helper.getView(ViewIds4.tv_age_position)).setText(playerAge + "、" + item.getPosition());
            }else {
                ((TextView) helper.getView(ViewIds4.tv_age_position)).setText(playerAge);
            }

            // The listener is replaced on each bind so the recycled view opens the current player.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player id is passed as a string through String.valueOf, with the flag
                    // true, whereas MatchLibTeamDetailLineupLeftAdapter passes false.
                    PermissionPrivacyDetailActivity.start(mContext,String.valueOf(item.getPlayerId()),true);
                }
            });

        }
    }
}
