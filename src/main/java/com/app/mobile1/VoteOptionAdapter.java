/*
 * Binds each vote option row, and a single showResult flag picks its look. With results, the row
 * shows the ratio bar, vote count and grey left-aligned text; without them, an empty bar, a hidden
 * count and gold centred text.
 */
package com.app.mobile1;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.data.bean.VoteItem;

import java.util.List;

public class VoteOptionAdapter extends BaseQuickAdapter2<VoteItem, BaseViewHolder2> {

    public boolean showResult = false; // 默认不显示投票结果

    public VoteOptionAdapter(@Nullable List<VoteItem> data) {
        super(LayoutIds5.item_vote_option, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, VoteItem item, int position) {
        if (item == null)
            return;

        ProgressBar progressbar = helper.itemView.findViewById(ViewIds3.pb_vote);
        TextView voteOptionTextView = helper.itemView.findViewById(ViewIds3.tv_vote_option);
        TextView voteSumTextView = helper.itemView.findViewById(ViewIds3.tv_vote_sum);

        if (showResult) {
            // The int cast drops any fraction, so a ratio of 42.7 fills the bar to 42.
            progressbar.setProgress((int) NumberUtils.toDecimal(item.getRatio()));
            voteSumTextView.setVisibility(View.VISIBLE);
            voteSumTextView.setText(item.getVoteSum() + AppConstants.VOTE_SUFFIX);
            voteOptionTextView.setTextColor(Color.parseColor("#787878")); // 已投票时文字颜色
            voteOptionTextView.setGravity(Gravity.LEFT); // 已投票时左对齐
        } else {
            progressbar.setProgress(0);
            // Both branches set every view, so a recycled row never keeps the other state.
            voteSumTextView.setVisibility(View.GONE);
            voteOptionTextView.setTextColor(Color.parseColor("#cb9a66")); // 未投票时金色
            voteOptionTextView.setGravity(Gravity.CENTER); // 未投票时居中对齐
        }
        voteOptionTextView.setText(item.getVoteOption());

    }

    /**
     * 设置是否显示投票结果
     * @param show true:显示结果，false:隐藏结果
     */
    public void setShowResult(boolean show) {
        // Only the flag changes; rows already bound keep their look until they are bound again.
        this.showResult = show;
    }
}
