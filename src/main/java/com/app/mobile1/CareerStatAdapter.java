package com.app.mobile1;

import android.text.TextUtils;
import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.BasketBallPlayerCareerStat;

/**
 * 队员生涯数据列表适配器
 */
public class CareerStatAdapter extends MultiItemAdapter<BasketBallPlayerCareerStat, BaseViewHolder2> {

    public boolean seasonMode;

    public CareerStatAdapter(boolean seasonMode) {
        super(null);
        this.seasonMode = seasonMode;
        addItemType(0, LayoutIds6.item_career_stat);
        addItemType(1, seasonMode ? LayoutIds6.item_career_stat_title_season : LayoutIds6.item_career_stat_title_tournament);
    }

    @Override
    public void convert(BaseViewHolder2 helper, BasketBallPlayerCareerStat item, int position) {
        switch (helper.getItemViewType()) {
            case 0: {
                String notAvailableHint = "-";
                if (seasonMode) {
                    helper.setText(ViewIds4.tv_season_name, item.getSeasonName());
                    helper.setText(ViewIds4.tv_team_name, item.getTeamName());
                    helper.setText(ViewIds4.tv_stat_1, TextUtils.isEmpty(item.playerCount) ? notAvailableHint : item.playerCount);
                    helper.setText(ViewIds4.tv_stat_2, TextUtils.isEmpty(item.points) ? notAvailableHint : item.points);
                    helper.setText(ViewIds4.tv_stat_3, TextUtils.isEmpty(item.rebounds) ? notAvailableHint : item.rebounds);
                    helper.setText(ViewIds4.tv_stat_4, TextUtils.isEmpty(item.assists) ? notAvailableHint : item.assists);
                    helper.setText(ViewIds4.tv_stat_5, TextUtils.isEmpty(item.steals) ? notAvailableHint : item.steals);
                    helper.setText(ViewIds4.tv_stat_6, TextUtils.isEmpty(item.blocks) ? notAvailableHint : item.blocks);
                    helper.setText(ViewIds4.tv_stat_7, TextUtils.isEmpty(item.turnovers) ? notAvailableHint : item.turnovers);
                    helper.setText(ViewIds4.tv_stat_8, TextUtils.isEmpty(item.personalFouls) ? notAvailableHint : item.personalFouls);

                    helper.setText(ViewIds4.tv_stat_9, TextUtils.isEmpty(item.plusMinus) ? notAvailableHint : item.plusMinus);
                    helper.setTextColor(ViewIds4.tv_stat_9, Color.parseColor("#f26161"));
                } else {
                    helper.setText(ViewIds4.tv_season_name, item.getSeasonName());
                    helper.setText(ViewIds4.tv_team_name, item.getTournamentName());

                    helper.setGone(ViewIds4.tv_stat_1,false);
                    helper.setGone(ViewIds4.layout_team_logo,true);

                    ImageView logoImg = helper.getView(ViewIds4.iv_team_logo);
                    ImageLoader.loadCoverImage(mContext, item.teamLogo, logoImg);

                    helper.setText(ViewIds4.tv_stat_2, TextUtils.isEmpty(item.playerCount) ? notAvailableHint : item.playerCount);
                    helper.setText(ViewIds4.tv_stat_3, TextUtils.isEmpty(item.firstCount) ? notAvailableHint : item.firstCount);
                    helper.setText(ViewIds4.tv_stat_4, (item.playerTime == 0) ? "-" : ((int) item.playerTime) + "");
                    helper.setText(ViewIds4.tv_stat_5, TextUtils.isEmpty(item.goals) ? notAvailableHint : item.goals);
                    helper.setText(ViewIds4.tv_stat_6, TextUtils.isEmpty(item.assists) ? notAvailableHint : item.assists);
                    helper.setText(ViewIds4.tv_stat_7, TextUtils.isEmpty(item.yellowCards) ? notAvailableHint : item.yellowCards);
                    helper.setText(ViewIds4.tv_stat_8, TextUtils.isEmpty(item.redCards) ? notAvailableHint : item.redCards);

                    String status = "";
                    if (item.score > 9.5) {
                        status = "<font color=#fd5b5b>" + item.score + "</font>";
                    } else if (item.score > 8.5) {
                        status = "<font color=#f5a623>" + item.score + "</font>";
                    } else if (item.score > 7.5) {
                        status = "<font color=#639ef0>" + item.score + "</font>";
                    } else if (item.score > 6.5) {
                        status = "<font color=#36c899>" + item.score + "</font>";
                    } else if (item.score == 0) {
                        status = "<font color=#222222>-</font>";
                    } else {
                        status = "<font color=#666666>" + item.score + "</font>";
                    }
                    ((TextView) helper.getView(ViewIds4.tv_stat_9)).setText(Html.fromHtml(status));
                }

                break;
            }
            default:
                break;
        }
    }
}
