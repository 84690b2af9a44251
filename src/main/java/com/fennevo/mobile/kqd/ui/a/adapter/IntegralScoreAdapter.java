/*
 * An adapter for a football standings screen with two item types: a title row with fixed text, and
 * a list row that holds a nested RecyclerView. For the list row, convert builds a map from team id
 * to the promotion label to show. It then passes the map, the team stats, the promotions and
 * floatTabType to a new IntegralScoreSubAdapter. floatTabType is read only when a list row is
 * bound, so it must be set before that bind to take effect.
 */
package com.fennevo.mobile.kqd.ui.a.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.api.data.Promotion;
import com.fennevo.mobile.baselib.api.data.ScoreData;
import com.fennevo.mobile.baselib.api.data.ScoreDataBean;
import com.app.mobile1.ArrayMapCompat;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.LayoutIds6;
import com.app.mobile1.MultiItemAdapter;
import com.app.mobile1.ViewIds4;

import java.util.List;

public class IntegralScoreAdapter extends MultiItemAdapter<ScoreData, BaseViewHolder2> {
    /**
     * A change made through the setter reaches the sub-list only at the next bind of the list row.
     */
    private int floatTabType;
    public IntegralScoreAdapter(List<ScoreData> data) {
        super(data);
        addItemType(1, LayoutIds6.scoreTitleLayout);
        addItemType(2, LayoutIds6.listLayout);
    }

    @Override
    public void convert(BaseViewHolder2 viewHolder, ScoreData item, int viewType) {
        List<Promotion> promotion = item.getPromotions();
        List<ScoreDataBean> scoreDataBeans = item.getStat();
        if (item.getItemType() == 1) {
            viewHolder.setText(ViewIds4.titleText,"球队排名");

        }else if (item.getItemType() == 2) {
            // The capacity comes from the promotion count, but the map gets one entry per team;
            // the size is only a starting hint.
            ArrayMapCompat<String, String> map = new ArrayMapCompat<>(promotion.size());
            RecyclerView recyclerView = viewHolder.getView(ViewIds4.recyclerView);
            // Nested scrolling is turned off so the outer list does the scrolling. A layout
            // manager and a sub-adapter are created on every bind.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Only the first team of a run with the same promotion keeps the promotion name
            for (int i = 0, size = scoreDataBeans.size(); i < size; i++) {
                ScoreDataBean scoreDataBean = scoreDataBeans.get(i);
                String name = scoreDataBean.getPromotionCnName();
                String promotionName = TextUtils.isEmpty(name) ? "" : name;
                // Keys are team ids as strings, so a repeated id overwrites the earlier entry.
                String id = String.valueOf(scoreDataBean.getTeamId());
                // Worked example with names A, A, B, A: team 1 gets "A" as the value is new; team
                // 2 gets "" because "A" is already a value and matches the previous team; team 3
                // gets "B"; team 4 gets "A" again because the previous name is "B". A blank name
                // is handled as "".
                if (map.containsValue(promotionName)) {
                    if (i <= 0) {
                        continue;
                    }
                    String name0 = scoreDataBeans.get(i - 1).getPromotionCnName();
                    String preName = TextUtils.isEmpty(name0) ? "" : name0;
                    if (promotionName.equals(preName)) {
                        map.put(id, "");
                    } else {
                        map.put(id, promotionName);
                    }
                } else {
                    map.put(id, promotionName);
                }
            }
            IntegralScoreSubAdapter subAdapter = new IntegralScoreSubAdapter(scoreDataBeans, map, promotion,floatTabType);
            recyclerView.setAdapter(subAdapter);
        }

    }

    public int getFloatTabType() {
        return floatTabType;
    }

    public void setFloatTabType(int floatTabType) {
        this.floatTabType = floatTabType;
    }

}
