package com.app.mobile1;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.kqd3.model.dota.DotaDataMatch;

import java.util.ArrayList;

/**
 * A team's recent matches, as DotaMatchViewModel builds them: a GlobalFlags.mode title row for
 * each team (its record and the same-league filter switch), then that team's match rows.
 */
public class MatchListAdapter7 extends MultiItemAdapter<DotaDataMatch, BaseViewHolder2> {
    public Context context;

    public MatchListAdapter7(Context context) {
        super(new ArrayList<>());
        addItemType(GlobalFlags.mode, R.layout.item_dota_recent_title);
        addItemType(GlobalFlags.counter, R.layout.item_dota_recent_match);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 holder, DotaDataMatch item, int position) {
        if (item == null) {
            return;
        }
        if (holder.getItemViewType() == GlobalFlags.mode) {
            ImageLoader.loadAvatarImage(context, item.getTitleTeamLogo(), (ImageView) holder.getView(IdRes2.logo));
            holder.setText(IdRes2.nameText, item.getTitleTeamName());
            holder.setText(IdRes2.totalScore, item.getMatchCount() + "场 " + item.getWinCount() + "胜 "
                    + item.getDrawCount() + "平 " + item.getFailCount() + "负");
            holder.setGone(IdRes2.filter_league, item.isShowFilterLeague());
            holder.setChecked(IdRes2.filter_league, item.isFilterLeague());
            holder.addOnClickListener(IdRes2.filter_league);
            return;
        }
        holder.itemView.setBackgroundColor(item.getBgColor());
        holder.setGone(IdRes2.league, item.isShowLeague());
        holder.setText(IdRes2.league, item.getLeagueName());
        holder.setText(IdRes2.matchTime, item.getMatchTimeStr());
        holder.setText(IdRes2.homeTeamScore, String.valueOf(item.getHomeTeamScore()));
        holder.setText(IdRes2.awayTeamScore, String.valueOf(item.getAwayTeamScore()));
        // By hostWinFlag: red when the home side won, green when it lost, grey for a draw.
        int color = item.getHostWinFlag() == 1 ? 0xffe53935 : item.getHostWinFlag() == -1 ? 0xff36b556 : Color.GRAY;
        ((TextView) holder.getView(IdRes2.homeTeamScore)).setTextColor(color);
    }
}
