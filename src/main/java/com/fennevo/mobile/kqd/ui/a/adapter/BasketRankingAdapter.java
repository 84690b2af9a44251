/*
 * Renders a basketball standings list with three row kinds registered in the constructor: 1 is a
 * title, 2 a column header and 3 a team row. convert dispatches on getItemType. Header rows write
 * the bean's values as plain text. Team rows add a rank colour strip, a background, a logo, a win
 * rate with a percent sign, "-" placeholders and a team-name click that opens the team detail
 * screen.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.IntegralBasketballUseData;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.ViewIds4;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.ColorUtils3;
import com.app.mobile1.Router;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.ColorRes7;

import java.util.List;

public class BasketRankingAdapter extends MultiItemAdapter<IntegralBasketballUseData.IntegralBean, BaseViewHolder2> {
    private Context context;

    public BasketRankingAdapter(List<IntegralBasketballUseData.IntegralBean> list, Context context) {
        super(list);
        this.context = context;
        addItemType(1, LayoutIds6.itemTypeTitle);
        addItemType(2, LayoutIds6.itemTypeHeader);
        addItemType(3, LayoutIds6.itemTypeBody);
    }

    private void setHeaderData(BaseViewHolder2 baseViewHolder2, IntegralBasketballUseData.IntegralBean integralBean) {
        // Type-2 rows take their text straight from the bean's fields, with no placeholders or
        // formatting.
        baseViewHolder2.setText(ViewIds4.rank, integralBean.getRank()).setText(ViewIds4.played, integralBean.getMath());
        baseViewHolder2.setText(ViewIds4.teamName, integralBean.getTeamName()).setText(ViewIds4.winRate, integralBean.getWRateString()).setText(ViewIds4.gamesBehind, integralBean.getGameBehind()).setText(ViewIds4.recentTen, integralBean.getRecentTen()).setText(ViewIds4.winType, integralBean.getWinType());
    }

    private void setItemData(BaseViewHolder2 baseViewHolder2, final IntegralBasketballUseData.IntegralBean integralBean) {
        TextView textView = (TextView) baseViewHolder2.getView(ViewIds4.rank);
        // The colour strip shows only when a rank colour is given and tabType is 1; an unparseable
        // colour is logged and leaves the strip visible with its previous background.
        if (!TextUtils.isEmpty(integralBean.getRankColor()) && integralBean.getTabType() == 1) {
            baseViewHolder2.setVisible(ViewIds4.rankColorView, true);
            try {
                baseViewHolder2.getView(ViewIds4.rankColorView).setBackgroundColor(Color.parseColor(integralBean.getRankColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            baseViewHolder2.setVisible(ViewIds4.rankColorView, false);
        }
        // A non-empty bgColor selects defaultBgColor and an empty one selectedBgColor; the bean's
        // colour string itself is not parsed here.
        baseViewHolder2.getView(ViewIds4.rowBackground).setBackgroundColor(ColorUtils3.getColor(this.mContext, !TextUtils.isEmpty(integralBean.getBgColor()) ? ColorRes7.defaultBgColor : ColorRes7.selectedBgColor));
        textView.setText(integralBean.getRank());
        int recentTenId = ViewIds4.recentTen;
        // The recent-ten text is greyed to #cbcbcb when games-behind is exactly "-".
        baseViewHolder2.setTextColor(recentTenId, Color.parseColor("-".equals(integralBean.getGameBehind()) ? "#cbcbcb" : "#666666"));
        int teamLogoId = ViewIds4.teamLogo;
        // teamLogo may be absent from the bound layout, so the image is loaded only when the view
        // exists.
        if (baseViewHolder2.getView(teamLogoId) != null) {
            ImageLoader.loadImage(this.context, integralBean.getTeamLogo(), (ImageView) baseViewHolder2.getView(teamLogoId));
        }
        // The win rate from getWRate gets a "%" suffix, while header rows use getWRateString as
        // is.
        baseViewHolder2.setText(ViewIds4.winRate, integralBean.getWRate() + "%");
        int teamNameId = ViewIds4.teamName;
        baseViewHolder2.setTextColor(teamNameId, ColorUtils3.getColor(this.mContext, ColorRes7.teamTextColor));
        baseViewHolder2.setText(teamNameId, integralBean.getTeamName()).setText(ViewIds4.played, integralBean.getMath()).setText(ViewIds4.gamesBehind, TextUtils.isEmpty(integralBean.getGameBehind()) ? "-" : integralBean.getGameBehind()).setText(recentTenId, integralBean.getRecentTen()).setText(ViewIds4.winType, TextUtils.isEmpty(integralBean.getWinType()) ? "-" : integralBean.getWinType());
        baseViewHolder2.getView(teamNameId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the team detail route with sport id 2 and the team id, which is parsed to
                // int at click time.
                Router.getInstance().build("/SCORE/MatchLibDetailTeamActivity").withSerializable("sportId", 2).withSerializable("teamId", Integer.parseInt(integralBean.getTeamId())).navigation(BasketRankingAdapter.this.mContext);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder2 baseViewHolder2, IntegralBasketballUseData.IntegralBean integralBean, int i) {
        if (integralBean.getItemType() == 1) {
            baseViewHolder2.setText(ViewIds4.titleText, integralBean.getTitle());
        } else if (integralBean.getItemType() == 2) {
            setHeaderData(baseViewHolder2, integralBean);
        } else {
            // Body binding runs inside a try, so a failure in one row is logged and leaves that
            // row partly bound rather than propagating.
            try {
                setItemData(baseViewHolder2, integralBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
