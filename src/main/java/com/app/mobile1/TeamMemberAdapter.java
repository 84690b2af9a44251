/*
 * Binds team rows in one of two modes, chosen by showPlayers. In simple mode a row shows the team
 * logo and name, and a tap opens MyAiActivity for that team. In players mode the players layout is
 * shown instead and filled in code with up to five player rows, each holding a position marker
 * that depends on gameType, an avatar and a name. setShowPlayers switches every row at once by
 * rebinding them.
 */
package com.app.mobile1;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.kqd3.model.CompetitionTeamMemberBean;
import com.fennevo.mobile.kqd3.ui.activity.MyAiActivity;

import java.util.List;

public class TeamMemberAdapter extends BaseQuickAdapter<CompetitionTeamMemberBean, BaseViewHolder> {

    /**
     * Defaults to false, so rows start in simple mode.
     */
    public boolean showPlayers;
    /**
     * Reassigned on every bind, so it holds only the container of the most recently bound row.
     */
    public LinearLayout playersLayout;
    public int gameType;
    public TeamMemberAdapter(List<CompetitionTeamMemberBean> data,int gameType) {
        super(LayoutRes2.item_team_member, data);
        this.gameType = gameType;
    }


    private void openTeamDetail(CompetitionTeamMemberBean data,View view){
        // Taps do nothing in players mode. The adapter's context is cast to Activity, so it must
        // be an Activity context.
        if (!showPlayers) {
            MyAiActivity.start((Activity) getContext(), NumberUtils.toInt(data.teamId),gameType);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, CompetitionTeamMemberBean item) {
        playersLayout = helper.getView(IdRes3.ll_players);
        if (showPlayers) {
            helper.getView(IdRes3.layout_team_simple).setVisibility(View.GONE);
            helper.getView(IdRes3.layout_team_players).setVisibility(View.VISIBLE);
            // Recycled views still hold the previous team's player rows; without clearing, rows
            // would pile up on each bind.
            playersLayout.removeAllViews();
            playersLayout.setVisibility(View.VISIBLE);
            if (item.players!=null&&item.players.size() > 0) {
                // 添加选手，最多五个
                int maxPlayers = Math.min(item.players.size(), 5);
                for (int i = 0; i < maxPlayers; i++) {
                    addPlayerView(playersLayout, item.players.get(i), i);
                }
            }

        }else {
            helper.getView(IdRes3.layout_team_simple).setVisibility(View.VISIBLE);
            helper.getView(IdRes3.layout_team_players).setVisibility(View.GONE);

        }
        // Set on every bind so that the listener captures this row's item, not the item a recycled
        // view showed before.
        helper.itemView.setOnClickListener(v -> openTeamDetail(item,v));
        ImageLoader.loadAvatarImage(getContext(), item.teamLogo, helper.getView(IdRes3.iv_team_logo));
        helper.setText(IdRes3.tv_team_name, item.getCompetetionTeamName());
        helper.setText(IdRes3.tv_team_name_players, item.getCompetetionTeamName());
        addChildClickViewIds(IdRes3.iv_team_logo);
    }

    /**
     * Each player row is a horizontal LinearLayout added with height 0 and weight 1, so in a
     * vertical container the rows split the height evenly.
     */
    public final void addPlayerView(LinearLayout layoutManager, CompetitionTeamMemberBean.Players player, int index) {
        LinearLayout playerLayout = new LinearLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
        );
        params.weight = 1;
        playerLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params1;
        // DOTA gets a text label from getPositionName, LOL gets an icon chosen by index, and any
        // other game type gets no marker, so the avatar comes first.
        if (gameType==MatchEnum.DOTA.code){
            TextView textView = new TextView(getContext());
            params1 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params1.leftMargin = DensityUtil.dp2px(2);

            textView.setTextColor(ColorUtils3.getColor(textView.getContext(), ColorRes3.player_position_text));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            textView.setText(getPositionName(index));
            textView.setLayoutParams(params1);
            playerLayout.addView(textView);
        } else if (gameType==MatchEnum.LOL.code) {
            ImageView positionIcon = new ImageView(getContext());
            params1 = new LinearLayout.LayoutParams(
                    DensityUtil.dp2px(12),
                    DensityUtil.dp2px(12)
            );
            params1.leftMargin = DensityUtil.dp2px(2);
            // An index above 4 adds an icon view with no background; convert never passes one,
            // because it caps the list at five players.
            if (index == 0) {
                positionIcon .setBackgroundResource(DrawableRes4.ic_lol_position_1);
            } else if (index == 1) {
                positionIcon .setBackgroundResource(DrawableRes4.ic_lol_position_2);
            } else if (index == 2) {
                positionIcon .setBackgroundResource(DrawableRes4.ic_lol_position_3);
            } else if (index == 3) {
                positionIcon .setBackgroundResource(DrawableRes4.ic_lol_position_4);
            } else if (index == 4) {
                positionIcon .setBackgroundResource(DrawableRes4.ic_lol_position_5);
            }
            positionIcon.setLayoutParams(params1);
            playerLayout.addView(positionIcon);
        }




        // 选手头像
        ImageView avatarView = new ImageView(getContext());
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                DensityUtil.dp2px(20), DensityUtil.dp2px(12));

        // The avatar box is fixed at 20 x 12 dp, and ImageLoader is given the player's logo and a
        // placeholder drawable.
        ImageLoader.loadImageWithPlaceholder(getContext(), player.logo, avatarView, DrawableRes4.ic_player_logo_placeholder);
        params2.leftMargin = DensityUtil.dp2px(2);
        avatarView.setLayoutParams(params2);
        playerLayout.addView(avatarView);

        // 选手名称
        TextView nameView = new TextView(getContext());
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params3.leftMargin = DensityUtil.dp2px(1);
        // Long names stay on one line and end with an ellipsis.
        nameView.setMaxLines(1);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setTextColor(ColorUtils3.getColor(nameView.getContext(), ColorRes3.player_name_text));
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        nameView.setText(player.getPlayerName());
        nameView.setLayoutParams(params3);
        playerLayout.addView(nameView);

        // The params built above are used here instead of the child's own, so the 0-height
        // weighted sizing applies.
        layoutManager.addView(playerLayout, params);
    }


    /**
     * Maps indices 0-4 to position labels; any other index gives an empty string.
     */
    public final String getPositionName(int index) {
        switch (index) {
            case 0: return "一号位";
            case 1: return "二号位";
            case 2: return "三号位";
            case 3: return "四号位";
            case 4: return "五号位";
            default: return "";
        }
    }

    public void setShowPlayers(boolean showPlayers) {
        this.showPlayers = showPlayers;
        // notifyDataSetChanged rebinds every visible row, so each row runs convert again in the
        // new mode.
        notifyDataSetChanged();
    }

}
