/*
 * Fills a list of match statistic rows, each sized to one seventh of the screen width. A row whose
 * host/guest type is "3" shows the labels stored as tags on its TextViews. Any other row shows six
 * outcome counts plus a type label followed by the match count.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.MatchHalfFullInfoBean;

import java.util.List;

public class HalfFullStatsAdapter extends MultiItemAdapter<MatchHalfFullInfoBean, BaseViewHolder2> {
    public boolean halfMode;

    public HalfFullStatsAdapter(List<MatchHalfFullInfoBean> statsList, boolean halfMode) {
        super(statsList);
        this.halfMode = halfMode;
        // Registers the single row layout under item type 0.
        addItemType(0, MatchLayouts.item_half_full_stats);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MatchHalfFullInfoBean item, int position) {
        LinearLayout l = helper.getView(MatchIds.ll_stats);
        ViewGroup.LayoutParams params = l.getLayoutParams();
        // The width is recomputed on every bind; for example, a 1080-pixel-wide screen gives 1080
        // / 7 = 154 pixels, since integer division drops the remainder.
        int itemWidth = DisplayUtils.getScreenWidth(l.getContext()) / 7;
        params.width = itemWidth;
        l.setLayoutParams(params);
        // For type "3", each child's text comes from its tag, so every child of ll_stats must be a
        // TextView whose tag is a CharSequence or null; the counts below are skipped.
        if (TextUtils.equals(item.getHostGuestType(), "3")) {
            for (int i = 0; i < l.getChildCount(); i++) {
                TextView tv = (TextView) l.getChildAt(i);
                tv.setText((CharSequence) tv.getTag());
            }
            return;
        }
        String hostGuestType;
        // Types "0", "1" and "2" map to fixed labels, and null or any other value falls through to
        // the full-match label.
        if (TextUtils.equals(item.getHostGuestType(), "0")) {
            hostGuestType = "总";
        } else if (TextUtils.equals(item.getHostGuestType(), "1")) {
            hostGuestType = "主";
        } else if (TextUtils.equals(item.getHostGuestType(), "2")) {
            hostGuestType = "客";
        } else {
            hostGuestType = "全场";
        }
        // Concatenating with "" turns each count into a string for setText.
        helper.setText(MatchIds.tv_win_win, "" + item.getWinAndWin());//胜胜
        helper.setText(MatchIds.tv_win_lose, "" + item.getWinAndLose());//胜负
        helper.setText(MatchIds.tv_draw_win, "" + item.getDrawAndWin());//平胜
        helper.setText(MatchIds.tv_draw_lose, "" + item.getDrawAndLose());//平负
        helper.setText(MatchIds.tv_lose_win, "" + item.getLoseAndWin());//负胜
        helper.setText(MatchIds.tv_lose_lose, "" + item.getLoseAndLose());//负负
        if (halfMode) {
            // The label reads as the type followed by the match count in brackets, for example
            // 主(12).
            helper.setText(MatchIds.tv_type_count, hostGuestType + "(" + item.getMatchSize() + ")");
        } else {
            helper.setText(MatchIds.tv_type_count, hostGuestType + "(" + item.getMatchSize() + ")");
        }

    }

}
