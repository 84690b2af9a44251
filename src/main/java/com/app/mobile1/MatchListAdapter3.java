/*
 * Binds a tournament match list that mixes two row kinds, a stage header (type 1) and a match row
 * (type 0), each with its own layout. convert sends type 1 to bindStageItem and every other type
 * to bindMatchItem. Match rows show the start time, best-of count, team names and logos, scores
 * whose colours mark the leader, a follow icon, and a live or tracker icon that depends on status.
 * Rows are recycled, so every bind first resets the visibility and colours it may change.
 */
package com.app.mobile1;

import android.content.Context;

import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fennevo.mobile.kqd3.model.MatchStatus;
import com.fennevo.mobile.kqd3.model.TournamentMatchListBean;

import java.util.ArrayList;

public class MatchListAdapter3 extends com.chad.library.adapternew.base.BaseMultiItemQuickAdapter<TournamentMatchListBean, BaseViewHolder> {
    public Context context;

    public MatchListAdapter3(Context context) {
        super(new ArrayList<>());
        this.context = context;
        // Registers which layout each item type inflates. The types must match the item type that
        // each TournamentMatchListBean reports.
        addItemType(1, LayoutRes2.itemMatchStage);
        addItemType(0, LayoutRes2.itemMatch);
    }

    @Override
    public void convert(BaseViewHolder helper, TournamentMatchListBean item) {
        if (item == null) {
            return;
        }

        int viewType = helper.getItemViewType();
        switch (viewType) {
            // Any type other than 1, including 0, is bound as a match row.
            default:
                bindMatchItem(helper, item);
                break;
            case 1:
                bindStageItem(helper, item);
                break;
        }
    }

    public final void bindMatchItem(BaseViewHolder helper, TournamentMatchListBean item) {
        helper.setText(IdRes3.tvMatchTime, DateFormatter.format(DateFormatter.parse(item.matchTime), "HH:mm"));
        helper.setText(IdRes3.tvBo, "BO" + item.bo);
        helper.setText(IdRes3.tvHomeName, item.homeTeamName);
        helper.setText(IdRes3.tvAwayName, item.awayTeamName);
        ImageLoader.loadAvatarImage(context, item.homeTeamLogo, helper.getView(IdRes3.ivHomeLogo));
        ImageLoader.loadAvatarImage(context, item.awayTeamLogo, helper.getView(IdRes3.ivAwayLogo));
        helper.setText(IdRes3.tvHomeScore, item.homeTeamScore);
        helper.setText(IdRes3.tvAwayScore, item.awayTeamScore);
        // Scores start hidden with the default colour, so a recycled row never shows stale values.
        // The status check below reveals them again.
        helper.setGone(IdRes3.tvHomeScore, true);
        helper.setGone(IdRes3.tvAwayScore, true);
        helper.setTextColor(IdRes3.tvHomeScore, AppContext2.getColor(ColorRes3.scoreDefault));
        helper.setTextColor(IdRes3.tvAwayScore, AppContext2.getColor(ColorRes3.scoreDefault));
        // The follow icon shows only for matches that have not started.
        helper.setGone(IdRes3.ivFollow, item.status != MatchStatus.UN_START.code);
        helper.setImageResource(IdRes3.ivFollow, item.hasFollow == 1 ? DrawableIds.icFollowed : DrawableIds.icUnfollowed);
        // The icon is also hidden when the start is 5 minutes or less away, or already past. For
        // example, 240,000 ms ahead is within 300,000 ms, so it is hidden.
        if ((DateFormatter.parse(item.matchTime) - System.currentTimeMillis()) <= 5 * 60 * 1000L) {
            helper.setGone(IdRes3.ivFollow, true);
        }

        // Scores are visible for live, finished and cancelled matches. The higher side gets the
        // win colour and the other the secondary colour; a tie keeps the default colours set
        // above.
        if (item.status == MatchStatus.MATCHING.code || item.status == MatchStatus.FINISH.code
                || item.status == MatchStatus.CANCEL.code) {
            helper.setGone(IdRes3.tvHomeScore, false);
            helper.setGone(IdRes3.tvAwayScore, false);
            if (ParseUtils.parseNumber(item.homeTeamScore) > ParseUtils.parseNumber(item.awayTeamScore)) {
                helper.setTextColor(IdRes3.tvHomeScore, AppContext2.getColor(ColorRes3.scoreWin));
                helper.setTextColor(IdRes3.tvAwayScore, ColorUtil.getColor(context, ColorRes3.scoreSecondary));
            } else if (ParseUtils.parseNumber(item.homeTeamScore) < ParseUtils.parseNumber(item.awayTeamScore)) {
                helper.setTextColor(IdRes3.tvAwayScore, AppContext2.getColor(ColorRes3.scoreWin));
                helper.setTextColor(IdRes3.tvHomeScore, ColorUtil.getColor(context, ColorRes3.scoreSecondary));
            }
        } else {
            helper.setTextColor(IdRes3.tvAwayScore, ColorUtil.getColor(context, ColorRes3.scoreSecondary));
            helper.setTextColor(IdRes3.tvHomeScore, ColorUtil.getColor(context, ColorRes3.scoreSecondary));
        }
        helper.setGone(IdRes3.ivLive, true);
        // Only live matches show an icon here. A live stream (hasLive == 1) takes priority over
        // tracker mode (lmtMode == 1), and with neither flag the icon stays hidden.
        if (item.status == MatchStatus.MATCHING.code) {
            if (item.hasLive == 1) {
                helper.setGone(IdRes3.ivLive, false);
                helper.setImageResource(IdRes3.ivLive, DrawableIds2.icLive);
            } else if (item.lmtMode == 1) {
                helper.setGone(IdRes3.ivLive, false);
                helper.setImageResource(IdRes3.ivLive, DrawableIds2.icTracker);
            }
        }
        // Registers the follow icon for child-click callbacks, which the adapter's child-click
        // listener receives.
        addChildClickViewIds(IdRes3.ivFollow);
    }

    public final void bindStageItem(BaseViewHolder helper, TournamentMatchListBean item) {

        // The date part uses the default parse and the time part uses an explicit seconds pattern.
        // Together they form "MM-dd HH:mm".
        String date = DateFormatter.format(DateFormatter.parse(item.matchTime), "MM-dd");
        String time = DateFormatter.format(DateFormatter.parse(item.matchTime, "yyyy-MM-dd HH:mm:ss"), "HH:mm");
        helper.setText(IdRes3.tvDate, date + " " + time);
        helper.setText(IdRes3.tvStageName, item.stageName);
    }
}
