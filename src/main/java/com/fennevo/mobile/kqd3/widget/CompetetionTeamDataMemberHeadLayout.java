/*
 * Builds a team header with an extra-info strip and a horizontal row of player items. setExtData
 * stores the game type and passes the labels to PlayerExtHeaderLayout. setPlayers posts
 * addPlayerViews onto playerExtHeader, so the items are built in a later message-queue pass rather
 * than during the call. That pass inflates up to six player items into playersContainer. Each item
 * shows the avatar, name and, outside CS, the position. Tapping an item opens FacebookActivity
 * with the game type and the player's and team's ids.
 */
package com.fennevo.mobile.kqd3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.CompetetionDataBean;
import com.fennevo.mobile.baselib.data.MatchEnum;
import com.fennevo.mobile.kqd3.ui.activity.FacebookActivity;
import com.app.mobile1.DensityUtil;
import com.app.mobile1.DisplayUtils;
import com.app.mobile1.IdRes2;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutRes2;

import java.util.List;

public class CompetetionTeamDataMemberHeadLayout extends LinearLayout {

    public PlayerExtHeaderLayout playerExtHeader;
    public LinearLayout playersContainer;

    /**
     * Only setExtData writes this field. setPlayers and the click handler use their own gameType
     * argument instead.
     */
    public int gameType;

    public CompetetionTeamDataMemberHeadLayout(Context context) {
        super(context);
        initView();
    }

    public CompetetionTeamDataMemberHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompetetionTeamDataMemberHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutRes2.layout_team_data_member_head, this, true);

        playerExtHeader = findViewById(IdRes2.player_ext_header);
        playersContainer = findViewById(IdRes2.ll_players);


    }


    public void setExtData(List<String> exe, int gameType) {
        this.gameType = gameType;
        playerExtHeader.setDataList(exe);
    }

    /**
     * A null or empty player list does nothing. Otherwise the items are built later, on the posted
     * runnable.
     */
    public void setPlayers(int gameType, List<CompetetionDataBean.TeamPlayer> players) {
        if (players != null && players.size() > 0) {
            playerExtHeader.post(() -> addPlayerViews(players, gameType));
        }
    }

    private void addPlayerViews(List<CompetetionDataBean.TeamPlayer> players, int gameType) {
        //到玩家添加负责底部的外层布局
        int screenWidth = DisplayUtils.getScreenWidth(getContext());
        int leftSpace = DensityUtil.dpToPx(16.0F); // 左侧间隔
        int playerItemWidth = DensityUtil.dpToPx(64.0F); // 每个item的宽度
        // The gap is sized so that five 64dp items, four gaps and a 16dp left space fill the
        // screen width. For example, on a 1080px screen at 3x density: 1080 - 48 - 5 * 192 = 72,
        // and 72 / 4 = 18px per gap.
        int marginBetweenItems = (screenWidth - leftSpace - playerItemWidth * 5) / 4;

        // 创建 LayoutParams
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                playerItemWidth, // 设置宽度
                ViewGroup.LayoutParams.WRAP_CONTENT // 设置高度
        );

        // One params instance is shared by every item except the first. All of them get the same
        // width and left margin.
        params.leftMargin = marginBetweenItems;

        // At most six players are shown, even though the gap calculation assumes five items.
        int size = Math.min(players.size(), 6);
        for (int i = 0; i < size; i++) {
            // The item is inflated without a parent, and its children are read by index: 0 is the
            // avatar, 1 the name and 2 the position. The item layout must keep that order.
            LinearLayout playerView = (LinearLayout) LayoutInflater.from(getContext())
                    .inflate(LayoutRes2.item_team_member, null);
            CompetetionDataBean.TeamPlayer player = players.get(i);
            // 设置数据

            ImageLoader.loadCircleImage(getContext(), player.picUrl, ((ImageView) playerView.getChildAt(0)));
            ((TextView) playerView.getChildAt(1)).setText(player.getPlayerName());
            ((TextView) playerView.getChildAt(2)).setVisibility(gameType == MatchEnum.CS.code ? GONE : VISIBLE);
            ((TextView) playerView.getChildAt(2)).setText(player.getPostionDes(gameType == MatchEnum.LOL.code));

            // 第一个之外的条目加上左间距
            if (i != 0) {
                // The first item keeps no explicit params, so it sits at the container's start
                // with no computed gap.
                playerView.setLayoutParams(params);
            }

            // Each lambda captures its own player from this iteration, so each tap opens the
            // player it was built for.
            playerView.setOnClickListener((v) -> {
                onPlayerClick(gameType, player, v);
            });

            playersContainer.addView(playerView);
        }

    }

    private void onPlayerClick(int gameType, CompetetionDataBean.TeamPlayer player, View v) {
        // The numeric player and team ids are passed as strings.
        FacebookActivity.start(getContext(), gameType, String.valueOf(player.id), String.valueOf(player.teamId));
    }

    public PlayerExtHeaderLayout getPlayerExt() {
        return playerExtHeader;
    }


}
