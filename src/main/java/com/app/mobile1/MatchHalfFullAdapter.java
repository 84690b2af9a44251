/*
 * Binds half/full result rows for a single item type, sizing each row to a seventh of the screen
 * width. A row whose host-guest type is "3" shows the labels stored in its children's tags. Other
 * rows show a title with the match count plus nine outcome counts, and showDetail decides whether
 * the three columns ending in a draw appear.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.data.MatchHalfFullInfoBean;

import java.util.List;

public class MatchHalfFullAdapter extends MultiItemAdapter<MatchHalfFullInfoBean, BaseViewHolder2> {

    public boolean showDetail;

    public MatchHalfFullAdapter(List<MatchHalfFullInfoBean> data, boolean showDetail) {
        super(data);
        this.showDetail = showDetail;
        addItemType(0, LayoutIds6.item_match_half_full);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MatchHalfFullInfoBean item, int position) {
        LinearLayout child = (LinearLayout) helper.getView(MatchViewIds.half_full_row);
        ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
        // Integer division: a 1080-pixel screen gives 1080 / 7 = 154 pixels.
        layoutParams.width = DisplayUtils.getScreenWidth(child.getContext()) / 7;
        child.setLayoutParams(layoutParams);

        if (TextUtils.equals(item.getHostGuestType(), "3")) {
            // Every child is cast to TextView and given its tag as text, so each child must be a
            // TextView whose tag is a CharSequence.
            for (int i = 0; i < child.getChildCount(); i++) {
                TextView view = (TextView) child.getChildAt(i);
                view.setText((CharSequence) view.getTag());
            }
        } else {
            String title = "";
            // Type "0" gives 总, "1" 主, "2" 客, and any other value, null included, gives 全场.
            if (TextUtils.equals(item.getHostGuestType(), "0")) {
                title = "总";
            } else if (TextUtils.equals(item.getHostGuestType(), "1")) {
                title = "主";
            } else if (TextUtils.equals(item.getHostGuestType(), "2")) {
                title = "客";
            } else {
                title = "全场";
            }
            helper.setText(MatchViewIds.win_win, "" + item.getWinAndWin());//胜胜
            helper.setText(MatchViewIds.win_lose, "" + item.getWinAndLose());//胜负
            helper.setText(MatchViewIds.draw_win, "" + item.getDrawAndWin());//平胜
            helper.setText(MatchViewIds.draw_lose, "" + item.getDrawAndLose());//平负
            helper.setText(MatchViewIds.lose_win, "" + item.getLoseAndWin());//负胜
            helper.setText(MatchViewIds.lose_lose, "" + item.getLoseAndLose());//负负
            helper.setText(MatchViewIds.win_draw, "" + item.getWinAndDraw());//胜平
            helper.setText(MatchViewIds.draw_draw, "" + item.getDrawAndDraw());//平平
            helper.setText(MatchViewIds.lose_draw, "" + item.getLoseAndDraw());//负平

            // Both branches set the same title; only the visibility of the 胜平, 平平 and 负平 columns
            // differs, and GONE takes them out of the layout.
            if (showDetail) {
                helper.setText(MatchViewIds.half_full_title, title + "(" + item.getMatchSize() + ")");
                helper.getView(MatchViewIds.win_draw).setVisibility(View.VISIBLE);
                helper.getView(MatchViewIds.draw_draw).setVisibility(View.VISIBLE);
                helper.getView(MatchViewIds.lose_draw).setVisibility(View.VISIBLE);
            } else {
                helper.setText(MatchViewIds.half_full_title, title + "(" + item.getMatchSize() + ")");
                helper.getView(MatchViewIds.win_draw).setVisibility(View.GONE);
                helper.getView(MatchViewIds.draw_draw).setVisibility(View.GONE);
                helper.getView(MatchViewIds.lose_draw).setVisibility(View.GONE);
            }
        }
    }
}
