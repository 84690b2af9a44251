/*
 * An adapter for the basketball standings list. Item type 1 is a title, type 2 a header row filled
 * by setHeaderData, and any other type a team row filled by setItemData inside a try, so a failure
 * stops the rest of that row's binding. Team rows set the rank marker, row background, stat texts,
 * logo and colours. A click on the team name routes to the team detail screen with sportId 2 and
 * the row's teamId.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.IntegralBasketballUseData;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ColorRes7;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.PercentFormatter;
import com.app.mobile1.Router;
import com.app.mobile1.ViewIds4;

import java.util.List;

public class IntegralBasketAdapter extends MultiItemAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder2> {
    /**
     * Used only for ImageLoader; the other colour and routing calls use the base class's mContext.
     */
    private Context context;
    public IntegralBasketAdapter(List<IntegralBasketballUseData.IntegralBean> data, Context context) {
        super(data);
        this.context = context;
        addItemType(1, LayoutIds6.titleLayout);
        addItemType(2, LayoutIds6.basketHeaderLayout);
        addItemType(3, LayoutIds6.basketItemLayout);
    }

    @Override
    public void convert(BaseViewHolder2 viewHolder, IntegralBasketballUseData.IntegralBean item, int viewType) {
        if (item.getItemType() == 1) {
            viewHolder.setText(ViewIds4.title, item.getTitle());
        } else if (item.getItemType() == 2) {
            setHeaderData(viewHolder, item);
        } else {
            try {
                setItemData(viewHolder, item);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    private void setHeaderData(BaseViewHolder2 viewHolder, IntegralBasketballUseData.IntegralBean item) {
        viewHolder.setText(ViewIds4.rank, item.getRank())
                .setText(ViewIds4.math, item.getMath());
        viewHolder.setText(ViewIds4.teamName, item.getTeamName())
                .setText(ViewIds4.lose,item.getWRateString())
                .setText(ViewIds4.gameBehind,item.getGameBehind())
                .setText(ViewIds4.recentTen,item.getRecentTen())
                .setText(ViewIds4.basketWinType,item.getWinType());
    }

    private void setItemData(BaseViewHolder2 viewHolder, IntegralBasketballUseData.IntegralBean item) {
        final TextView rankTv = viewHolder.getView(ViewIds4.rank);
        //处理排名色
        if(!TextUtils.isEmpty(item.getRankColor()) && item.getTabType() == 1){
            viewHolder.setVisible(ViewIds4.rankMark,true);
            try {
                viewHolder.getView(ViewIds4.rankMark).setBackgroundColor(Color.parseColor(item.getRankColor()));
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            // The marker is hidden explicitly because a recycled row could still have it visible.
            viewHolder.setVisible(ViewIds4.rankMark,false);
        }
        // bgColor only works as a flag here: the row uses the highlightColor resource, and the
        // string itself is never parsed.
        if (!TextUtils.isEmpty(item.getBgColor())){
            viewHolder.getView(ViewIds4.rowBackground).setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.highlightColor));
        }else {
            viewHolder.getView(ViewIds4.rowBackground).setBackgroundColor(ColorUtils3.getColor(mContext, ColorRes7.evenBackground));
        }
        rankTv.setText(item.getRank());
        // The recent-ten text is light grey when games-behind is "-" and dark grey otherwise. A
        // null gameBehind throws here, and the catch in convert ends the row's binding.
        viewHolder.setTextColor(ViewIds4.recentTen, Color.parseColor(item.getGameBehind().equals("-")?"#cbcbcb":"#666666"));
        //球队icon
        if (viewHolder.getView(ViewIds4.teamIcon) != null) {
            ImageLoader.loadImage(context,item.getTeamLogo(),viewHolder.getView(ViewIds4.teamIcon));
        }
        // The raw win rate is formatted to one decimal place as a percentage.
        viewHolder.setText(ViewIds4.lose, PercentFormatter.formatPercentOneDecimal(item.getWRate()));
        viewHolder.setTextColor(ViewIds4.teamName,ColorUtils3.getColor(mContext, ColorRes7.teamNameColor));
        viewHolder.setText(ViewIds4.teamName, item.getTeamName())
                .setText(ViewIds4.math, item.getMath())
                .setText(ViewIds4.gameBehind,item.getGameBehind())
                .setText(ViewIds4.recentTen,item.getRecentTen())
                .setText(ViewIds4.basketWinType,item.getWinType());
        // A new listener is set on each bind, so a recycled view always opens the team it
        // currently shows. teamId is parsed only when the name is clicked, so a non-numeric id
        // fails at click time, not at bind time.
        viewHolder.getView(ViewIds4.teamName).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                .withSerializable("sportId",2)
                .withSerializable("teamId", Integer.parseInt(item.getTeamId()))
                .navigation(mContext);
            }
        });
    }
}
