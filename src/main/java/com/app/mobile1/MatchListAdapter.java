/*
 * Binds KogData rows into a two-type list. Header rows show a team's title, win and lose counts,
 * rate and average. Match rows show the league, teams, logos, scores and time. convert picks the
 * binder by the holder's view type, which addItemType ties to GlobalFlags.mode for the header
 * layout and GlobalFlags.counter for the match layout; any type other than mode goes to the match
 * binder. Match rows compare their league id with the previous item in getData(), so list order
 * decides where league bars appear.
 */
package com.app.mobile1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fennevo.mobile.kqd3.model.kog.KogData;

import java.util.ArrayList;

public class MatchListAdapter extends MultiItemAdapter<KogData, BaseViewHolder2> {
    public Context context;

    public MatchListAdapter(Context context) {
        super(new ArrayList<>());
        addItemType(GlobalFlags.mode, LayoutRes2.itemKogTeamHeader);
        addItemType(GlobalFlags.counter, LayoutRes2.itemKogMatch);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, KogData item, int position) {
        if (item==null) return;

        if (helper.getItemViewType() == GlobalFlags.mode) {
            bindHeaderItem(helper, item);
        } else {
            bindMatchItem(helper, item);
        }
    }

    /**
     * 绑定比赛；联赛与上一条不同时显示联赛栏
     */
    public final void bindMatchItem(BaseViewHolder2 helper, KogData item) {
        // Example: items at positions 0 to 2 with league ids a, a, b show the bar at 0 and 2 and
        // hide it at 1. If the previous index is not inside the data, the bar is hidden.
        int pos = helper.getAdapterPosition();
        FrameLayout root = helper.getView(IdRes2.leagueHeader);
        // At position 0 the league bar is always shown.
        if (pos > 0) {
            int lastPos = pos - 1;
            if(lastPos < getData().size() && !TextUtils.equals(item.getLeagueId(), getData().get(lastPos).getLeagueId())){
                root.setVisibility(View.VISIBLE);
            }else {
                root.setVisibility(View.GONE);
            }
        } else {
            root.setVisibility(View.VISIBLE);
        }
        helper.setText(IdRes2.leagueName,item.getLeagueName());
        ImageLoader.loadAvatarImage(context,item.getLeagueLogo(), (ImageView) helper.getView(IdRes2.leagueLogo));
        // getBo is appended to the literal prefix with concat, which throws NullPointerException
        // if it returns null.
        helper.setText(IdRes2.matchBo,"BO".concat(item.getBo()));
        helper.setText(IdRes2.homeTeamName,item.getHomeTeamName());
        helper.setText(IdRes2.awayTeamName,item.getAwayTeamName());
        ImageLoader.loadAvatarImage(context,item.getHomeTeamLogo(), (ImageView) helper.getView(IdRes2.homeTeamLogo));
        ImageLoader.loadAvatarImage(context,item.getAwayTeamLogo(), (ImageView) helper.getView(IdRes2.awayTeamLogo));
        helper.setText(IdRes2.homeTeamScore,String.valueOf(item.getHomeTeamScore()));
        helper.setText(IdRes2.awayTeamScore,String.valueOf(item.getAwayTeamScore()));
        helper.setText(IdRes2.matchTime,item.getMatchTime());
    }



    /**
     * 绑定表头
     */
    public final void bindHeaderItem(BaseViewHolder2 helper, KogData item) {

        String title = item.getTitle();
        if(TextUtils.isEmpty(title)){
            helper.setGone(IdRes2.titleBar,false);
            helper.setGone(IdRes2.titleText,false);
        }else {
            helper.setGone(IdRes2.titleBar,true);
            helper.setGone(IdRes2.titleText,true);
            helper.setText(IdRes2.titleText,title);
        }

        helper.setText(IdRes2.statsLabel,StringConstants.STATS_LABEL);
        helper.setText(IdRes2.titleTeamName,item.getTitleTeamName());
        helper.setText(IdRes2.winCount,item.getWinCount());
        helper.setText(IdRes2.loseCount,item.getLoseCount());
        helper.setText(IdRes2.winRate,item.getWRate());
        ImageLoader.loadAvatarImage(context,item.getTitleTeamLogo(), (ImageView) helper.getView(IdRes2.titleTeamLogo));

        // The average is hidden only when the text equals "0" exactly. A null, empty or "0.0"
        // value still shows the label and sets the value.
        if(!"0".equals(item.getAvgCount())){
            helper.setVisibleGone(IdRes2.avgCountLabel,true);
            helper.setVisibleGone(IdRes2.avgCount,true);
            helper.setText(IdRes2.avgCount,item.getAvgCount());
        }else {
            helper.setVisibleGone(IdRes2.avgCountLabel,false);
            helper.setVisibleGone(IdRes2.avgCount,false);
        }
        View viewLeft = helper.getView(IdRes2.sideIndicator);
        // Host teams get the opaque ARGB colour 0xFF4980F1; all other teams get 0xFFF84442.
        viewLeft.setBackgroundColor(item.isHostFlag()? 0xFF4980F1:0xFFF84442);

    }
}
