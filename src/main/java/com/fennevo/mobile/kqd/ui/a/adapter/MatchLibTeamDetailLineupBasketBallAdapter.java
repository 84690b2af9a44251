/*
 * Binds a basketball lineup list. Type 1 uses the header layout with nothing bound. Every other
 * type is a player row showing shirt number, avatar, name, age with position, height, weight and
 * ball age, and tapping a row opens PermissionPrivacyDetailActivity with the flag true.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.TeamDataBasketPlayer;
import com.fennevo.mobile.kqd.ui.a.basketball.PermissionPrivacyDetailActivity;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.LayoutIds6;

import java.util.List;

/**
 * 篮球阵容界面
 */
public class MatchLibTeamDetailLineupBasketBallAdapter extends MultiItemAdapter<TeamDataBasketPlayer, BaseViewHolder2> {

    public MatchLibTeamDetailLineupBasketBallAdapter(@Nullable List<TeamDataBasketPlayer> data) {
        super(data);
        addItemType(1, LayoutIds6.item_basketball_lineup_header);
        addItemType(2, LayoutIds6.item_basketball_lineup_row);

    }

    @Override
    public void convert(BaseViewHolder2 helper, TeamDataBasketPlayer item, int position) {
        // Any type other than 1 is a player row. Age and position are always joined with "岁、", and
        // string concatenation prints a null value as "null". Height, weight and ball age are
        // joined with "" so they are set as text, not resource ids.
        if (item.getItemType() != 1) {//展示列
            ((TextView) helper.getView(ViewIds4.tv_shirt_number)).setText(item.getShirtNumber());
            ImageLoader.loadImageNoFade(mContext, item.getPicUrl(), (ImageView) helper.getView(ViewIds4.iv_avatar));
            ((TextView) helper.getView(ViewIds4.tv_name)).setText(item.getName() + "");
            ((TextView) helper.getView(ViewIds4.tv_age_position)).setText(
                    item.getAge() + "岁、" + item.getPosition());
            ((TextView) helper.getView(ViewIds4.tv_height)).setText(item.getHeight() + "");
            ((TextView) helper.getView(ViewIds4.tv_weight)).setText(item.getWeight() + "");
            ((TextView) helper.getView(ViewIds4.tv_ball_age)).setText(item.getBallAge() + "");
            // Replaced on every bind so a recycled row opens its current player, whose id is
            // passed as a string.
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PermissionPrivacyDetailActivity.start(mContext,String.valueOf(item.getPlayerId()),true);
                }
            });
        }
    }
}
