/*
 * Binds one match per row: kickoff time, league name, both teams' logos and names, the score or
 * VS, and a status label. convert picks the team layout by sport type and the score styling and
 * label by the status string, setting every styled property in each branch so a reused row keeps
 * none of the previous match's values. formatTime turns the match time string into an
 * hour-and-minute label.
 */
package com.app.mobile1;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.live.data.anchor.entity.MatchInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 赛程列表适配器
 */
public class MatchListAdapter4 extends BaseQuickAdapter2<MatchInfo, BaseViewHolder2> {
    public MatchListAdapter4(@Nullable List<MatchInfo> data) {
        super(LayoutIds.matchItem, data);
    }

    @Override
    public void convert(BaseViewHolder2 holder, MatchInfo data, int position) {
        // A null item returns before any view is set, leaving the row as it was.
        if (data == null) return;

        holder.setText(IdRes3.matchTime, formatTime(data.getMatchTime()));
        holder.setText(IdRes3.leagueName, data.getLeagueName());
        // Sport type 2 puts the guest team on the left and the host on the right; every other type
        // puts the host on the left.
        if (NumberUtils.toInt(data.getSportType()) == 2) {
            ImageLoader.loadImage(mContext, data.getHostTeamLogo(), (ImageView) holder.getView(IdRes3.rightTeamLogo));
            ImageLoader.loadImage(mContext, data.getGuestTeamLogo(), (ImageView) holder.getView(IdRes3.leftTeamLogo));
            holder.setText(IdRes3.leftTeamName, TextEllipsis.ellipsize(data.getGuestTeamName(), 7));
            holder.setText(IdRes3.rightTeamName, TextEllipsis.ellipsize(data.getHostTeamName(), 7));
            // Status 1 shows VS at size 14; status 2 colors the score as live, 3 as finished, and
            // any other value, including null, uses the normal color, all at size 18.
            if (!"1".equals(data.getStatus())) {
                if ("2".equals(data.getStatus())) {
                    holder.setTextColor(IdRes3.matchScore, ColorUtils3.getColor(mContext, ColorRes4.liveColor));
                } else if ("3".equals(data.getStatus())) {
                    holder.setTextColor(IdRes3.matchScore, ColorUtils3.getColor(mContext, ColorRes4.finishedColor));
                } else {
                    holder.setTextColor(IdRes3.matchScore, ColorUtils3.getColor(mContext, ColorRes4.normalColor));
                }
                // Score order follows the sides, guest then host here, so the left number belongs
                // to the left team.
                holder.setText(IdRes3.matchScore, NumberUtils.toInt(data.getGuestTeamScore()) + "-" + NumberUtils.toInt(data.getHostTeamScore()));
                holder.setTextSize(IdRes3.matchScore, 18);
            } else {
                holder.setTextColor(IdRes3.matchScore, ColorUtils3.getColor(mContext, ColorRes4.normalColor));
                holder.setText(IdRes3.matchScore, "VS");
                holder.setTextSize(IdRes3.matchScore, 14);
            }
        } else {
            ImageLoader.loadImage(mContext, data.getHostTeamLogo(), (ImageView)holder.getView(IdRes3.leftTeamLogo));
            ImageLoader.loadImage(mContext, data.getGuestTeamLogo(), (ImageView)holder.getView(IdRes3.rightTeamLogo));
            holder.setText(IdRes3.leftTeamName, TextEllipsis.ellipsize(data.getHostTeamName(), 7));
            holder.setText(IdRes3.rightTeamName, TextEllipsis.ellipsize(data.getGuestTeamName(), 7));

            if (!"1".equals(data.getStatus())) {
                if ("2".equals(data.getStatus())) {
                    holder.setTextColor(IdRes3.matchScore, ColorUtils3.getColor(mContext, ColorRes4.liveColor));
                } else if ("3".equals(data.getStatus())) {
                    holder.setTextColor(IdRes3.matchScore, ColorUtils3.getColor(mContext, ColorRes4.finishedColor));
                } else {
                    holder.setTextColor(IdRes3.matchScore, ColorUtils3.getColor(mContext, ColorRes4.normalColor));
                }
                holder.setText(IdRes3.matchScore, NumberUtils.toInt(data.getHostTeamScore()) + "-" + NumberUtils.toInt(data.getGuestTeamScore()));
                holder.setTextSize(IdRes3.matchScore, 18);
            } else {
                holder.setTextColor(IdRes3.matchScore, ColorUtils3.getColor(mContext, ColorRes4.normalColor));
                holder.setText(IdRes3.matchScore, "VS");
                holder.setTextSize(IdRes3.matchScore, 14);
            }

        }

        TextView tvVs = holder.getView(IdRes3.matchScore);
        // Set on every bind, since it changes the view's paint directly rather than going through
        // the holder.
        tvVs.getPaint().setFakeBoldText(true);

        TextView textView = holder.getView(IdRes3.matchStatus);
        // Only 1 and 2 have their own labels; any other status, including null, shows the finished
        // label in the finished color.
        if ("1".equals(data.getStatus())) {
            textView.setText("未开赛");
            textView.setTextColor(ColorUtils3.getColor(mContext, ColorRes4.normalColor));
            textView.setBackgroundResource(DrawableIds.statusBackground);
        } else if ("2".equals(data.getStatus())) {
            textView.setBackgroundResource(DrawableIds.liveStatusBackground);
            textView.setTextColor(ColorUtils3.getColor(mContext, ColorRes4.liveColor));
            textView.setText("直播中");
        } else {
            textView.setBackgroundResource(DrawableIds.statusBackground);
            textView.setTextColor(ColorUtils3.getColor(mContext, ColorRes4.finishedColor));
            textView.setText("已结束");
        }
    }

    /**
     * Reads the string as epoch milliseconds and formats it as HH:mm in the device's default time
     * zone and locale. Example: 3600000 gives 01:00 in a UTC zone. A null or non-numeric string
     * throws inside the try, so the stack trace is printed and an empty string is returned.
     */
    public final String formatTime(String time) {
        try {
            Date date = new Date(Long.valueOf(time));
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return format.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
