package com.app.mobile1;

import android.content.Context;
import android.widget.ImageView;

import com.fennevo.mobile.baselib.data.MatchItem;

import java.util.ArrayList;

/**
 * E-sports match rows as MatchListViewModel2 lists them: type 0 live and upcoming, type 1
 * finished, type 2 a date header. The typesetting style shows each match as a two-line card.
 */
public class MatchListAdapter5 extends MultiItemAdapter<MatchItem, BaseViewHolder2> {
    public Context context;
    public boolean typesetting;
    public int matchListType;
    /** True shows the date with the time, for lists that span several days. */
    public boolean timeMode;
    public boolean followGone;

    public MatchListAdapter5(Context context) {
        this(context, false, 0);
    }

    public MatchListAdapter5(Context context, boolean typesetting, int matchListType) {
        super(new ArrayList<>());
        this.context = context;
        this.typesetting = typesetting;
        this.matchListType = matchListType;
        int row = typesetting ? R.layout.item_esport_match_card : R.layout.item_esport_match;
        addItemType(0, row);
        addItemType(1, row);
        addItemType(2, R.layout.item_match_date_header);
    }

    public void setTimeMode(boolean timeMode) {
        this.timeMode = timeMode;
    }

    public void setFollowGone(boolean followGone) {
        this.followGone = followGone;
    }

    @Override
    public void convert(BaseViewHolder2 holder, MatchItem item, int position) {
        if (item == null) {
            return;
        }
        if (holder.getItemViewType() == 2) {
            holder.setText(R.id.tv_match_date, item.getMatchTimeStr());
            return;
        }
        holder.setText(R.id.tv_time, DateFormatter.format(item.getMatchTime(), timeMode ? "MM-dd HH:mm" : "HH:mm"));
        if (typesetting) {
            holder.setText(R.id.tv_league_name, item.getLeagueName());
        }
        holder.setText(R.id.hostName, item.getHostName());
        holder.setText(R.id.awayName, item.getAwayName());
        ImageLoader.loadAvatarImage(context, item.getHostLogo(), (ImageView) holder.getView(R.id.hostLogo));
        ImageLoader.loadAvatarImage(context, item.getAwayLogo(), (ImageView) holder.getView(R.id.awayLogo));
        holder.setText(R.id.hostScore, item.getHostScore());
        holder.setText(R.id.awayScore, item.getAwayScore());
        holder.setText(R.id.tv_status, item.getMatchStatusStr());
        holder.setGone(R.id.follow_button, !followGone);
        holder.setText(R.id.follow_button, item.getHasFollow() == 0 ? "收藏" : "已收藏");
        holder.addOnClickListener(R.id.follow_button);
    }
}
