/*
 * Binds one tennis statistic per row: the left and right values with their units, the statistic
 * name, and two 4dp-high bars whose widths split half the screen width, less 30dp, in proportion
 * to the two values.
 */
package com.app.mobile1;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennevo.mobile.baselib.api.entity.TennisMatchStatisticsUD;

import java.util.ArrayList;

public class TennisStatsAdapter extends BaseQuickAdapter2<TennisMatchStatisticsUD, BaseViewHolder2> {

    public TennisStatsAdapter() {
        super(LayoutIds6.item_tennis_statistics, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder2 helper, TennisMatchStatisticsUD item, int position) {
        ((TextView) helper.getView(ViewIds4.tv_left_value)).setText(item.getLeft() + item.getLeftUnit());
        ((TextView) helper.getView(ViewIds4.tv_right_value)).setText(item.getRight() + item.getRightUnit());
        ((TextView) helper.getView(ViewIds4.tv_stat_name)).setText(item.getName());
        // Room for each bar at full share; for example, a 1080px screen with 30dp as 90px gives
        // 495.
        int maxWidth = (ScreenUtils2.getScreenWidth(mContext) - DensityUtils2.dp2px(30.0F)) / 2;
        // 按左右数值的比例设置两侧进度条宽度
        if (item.getLeft() + item.getRight() != 0) {
            int leftWidth = (item.getLeft() * maxWidth) / (item.getLeft() + item.getRight());
            helper.getView(ViewIds4.view_left_bar).setLayoutParams(new LinearLayout.LayoutParams(leftWidth, DensityUtils2.dp2px(4.0F)));
            int rightWidth = (item.getRight() * maxWidth) / (item.getLeft() + item.getRight());
            helper.getView(ViewIds4.view_right_bar).setLayoutParams(new LinearLayout.LayoutParams(rightWidth, DensityUtils2.dp2px(4.0F)));
        } else {
            helper.getView(ViewIds4.view_left_bar).setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils2.dp2px(4.0F)));
            helper.getView(ViewIds4.view_right_bar).setLayoutParams(new LinearLayout.LayoutParams(0, DensityUtils2.dp2px(4.0F)));
        }
    }
}
