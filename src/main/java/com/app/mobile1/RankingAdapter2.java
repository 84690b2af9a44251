/*
 * Binds team ranking rows. Ranks 1 to 3 get their own background and icon, higher or -1 ranks get
 * a shared style, and each row also shows its price and middle text.
 */
package com.app.mobile1;

import android.text.TextUtils;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.chad.library.adapternew.base.viewholder.BaseViewHolder;
import com.fennevo.mobile.kqd3.model.CompetetionTeamInfoBean;

public class RankingAdapter2 extends BaseQuickAdapter<CompetetionTeamInfoBean, BaseViewHolder> {

    public RankingAdapter2() {
        super(Layouts.item_team_ranking);
    }

    @Override
    public void convert(BaseViewHolder helper, CompetetionTeamInfoBean item) {
        // Removes ASCII letters and both ASCII and full-width parentheses before parsing. For
        // example "3(T)" becomes "3", and for a range such as "2-4" only the first number, 2, is
        // parsed. The text shown is always the original ranking, and an empty result after
        // stripping leaves the ranking views untouched.
        String rankingStr = item.ranking.replaceAll("[a-zA-Z]*(（|）|\\(|\\))*", "");
        if (!TextUtils.isEmpty(rankingStr)) {
            int rankingNum = NumberUtils.parseInt(rankingStr.contains("-") ? rankingStr.split("-")[0] : rankingStr);
            // Ranks of 4 and above, or -1, take the shared style. Values such as 0 or below -1 set
            // the text but keep whatever background and icon the recycled view already had.
            if (rankingNum >= 4 || rankingNum == -1) {
                helper.setText(ItemIds.tv_ranking, item.ranking);
                helper.setBackgroundResource(ItemIds.ranking_bg, Drawables.bg_rank_other);
                helper.setImageResource(ItemIds.iv_ranking, Drawables.ic_rank_other);
            } else {
                helper.setText(ItemIds.tv_ranking, item.ranking);
                switch (rankingNum) {
                    case 1:
                        helper.setBackgroundResource(ItemIds.ranking_bg, Drawables.bg_rank_first);
                        helper.setImageResource(ItemIds.iv_ranking, Drawables.ic_rank_first);
                        break;
                    case 2:
                        helper.setBackgroundResource(ItemIds.ranking_bg, Drawables.bg_rank_second);
                        helper.setImageResource(ItemIds.iv_ranking, Drawables.ic_rank_second);
                        break;
                    case 3:
                        helper.setBackgroundResource(ItemIds.ranking_bg, Drawables.bg_rank_third);
                        helper.setImageResource(ItemIds.iv_ranking, Drawables.ic_rank_third);
                        break;
                }
            }
        }

        // A null or empty price shows as an empty string.
        helper.setText(ItemIds.tv_price, !TextUtils.isEmpty(item.price) ? item.price : "");
        helper.setText(ItemIds.tv_middle, item.middleText);
    }
}
