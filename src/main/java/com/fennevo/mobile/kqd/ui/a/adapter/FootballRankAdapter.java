/*
 * Binds league table rows: rank, team name, played count, win/draw/lose, goals for and against,
 * goal difference, points and logo. convert styles the row by position with an indicator bar and
 * alternating background, then setItemData fills the team fields. A row tap opens the team detail
 * route with sport id 1 and the row's team id, and a long press on the name shows the full name in
 * a TipPopup. The whole bind sits in one try block, so an exception stops binding part way and
 * only prints the trace.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.data.FootBallRankBean;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.TipPopup;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.Router;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.DrawableRes2;
import com.app.mobile1.ColorUtils4;
import com.app.mobile1.ColorRes7;

import java.util.List;

public class FootballRankAdapter extends BaseQuickAdapter2<FootBallRankBean.ListDTO.StatDTO, BaseViewHolder2> {
    /**
     * The list may be null and is passed straight to the base adapter.
     */
    public FootballRankAdapter(@Nullable List<FootBallRankBean.ListDTO.StatDTO> data) {
        super(LayoutIds6.item_football_rank, data);
    }

    private void setItemData(BaseViewHolder2 helper, FootBallRankBean.ListDTO.StatDTO item) {
        if (helper.getView(ViewIds4.team_name_cover) != null) {//有可能为null
            // The cover shows only for names over seven characters. Its background is the
            // highlight variant when the item has a non-empty bgColor.
            helper.setVisible(ViewIds4.team_name_cover, item.getTeamName().length() > 7);
            if (item.getTeamName().length() > 7) {
                helper.setBackgroundRes(ViewIds4.team_name_cover, TextUtils.isEmpty(item.getBgColor()) ? DrawableRes2.bg_team_name_cover : DrawableRes2.bg_team_name_cover_highlight);
            }
        }
        helper.setText(ViewIds4.tv_team_name, item.getTeamName());
        helper.getView(ViewIds4.tv_team_name).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showTeamNameDialog(v, item.getTeamName());
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });
        helper.setText(ViewIds4.tv_total_num, item.getTotalNum() + "");// 场次
        helper.setText(ViewIds4.tv_win_draw_lose, item.getWinNum() + "/" + item.getDrawNum() + "/" + item.getLoseNum()); // 胜负
        helper.setText(ViewIds4.tv_goals, item.getGoals() + "/" + item.getLoseGoals());
        helper.setText(ViewIds4.tv_goal_diff, item.getGoalDiffTotal() + "");// 净胜球
        helper.setText(ViewIds4.tv_score, item.getScore() + "");// 积分
        ImageView ivLogo = (ImageView) helper.getView(ViewIds4.iv_logo);
        // A null logo clears any Glide load still bound to this reused view before the placeholder
        // is set, so a late image from an earlier row cannot land here.
        if (item.getTeamLogo() != null) {
            com.bumptech.glide.Glide.with(mContext).load(item.getTeamLogo()).
                    placeholder(DrawableRes2.ic_team_logo_placeholder).into(ivLogo);
        } else {
            com.bumptech.glide.Glide.with(mContext).clear(ivLogo);
            ivLogo.setImageResource(DrawableRes2.ic_team_logo_placeholder);
        }
    }

    private void showTeamNameDialog(View anchorView, String teamName) {
        TipPopup tipPopup = new TipPopup(mContext);
        tipPopup.setMessage(teamName);
        tipPopup.showPopup(anchorView);
    }

    @Override
    public void convert(BaseViewHolder2 helper, FootBallRankBean.ListDTO.StatDTO item, int position) {
        try {
            View v = helper.getView(ViewIds4.rank_indicator);
            RelativeLayout itemLayout = (RelativeLayout) helper.getView(ViewIds4.rl_item);
            // Only the first six positions get an indicator. Positions 3 to 5 are tinted blue, and
            // the others get the layout's plain background back, as a reused row may carry the blue.
            v.setVisibility(position < 6 ? View.VISIBLE : View.INVISIBLE);
            if (position < 6 && position >= 3) {
                v.setBackgroundColor(Color.parseColor("#679dff"));//蓝色
            } else {
                v.setBackground(null);
            }
            // Odd and even positions get their two colours on every bind, so recycled rows take
            // the colour of their new position.
            itemLayout.setBackgroundColor(position % 2 != 0 ?
                    ColorUtils3.getColor(mContext, ColorRes7.rank_item_bg_odd) :
                    ColorUtils3.getColor(mContext, ColorRes7.rank_item_bg_even));

            //索引
            TextView indexView = (TextView) helper.getView(ViewIds4.tv_rank);
            indexView.setTextColor(ColorUtils4.getColor(mContext,ColorRes7.rank_number));
            // The rank text comes from the item, not from the position, so it need not equal
            // position + 1.
            indexView.setText(item.getRank() + "");
            setItemData(helper, item);
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sportId is fixed at 1; teamId comes from this row's item.
                    Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId", 1)
                            .withSerializable("teamId", item.getTeamId())
                            .navigation(mContext);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
