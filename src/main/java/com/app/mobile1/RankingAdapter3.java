/*
 * Binds one ranking entry per row: the avatar goes into the rank image, a marker appears when the
 * entry has new items, and a "sum, separator, wins" count and the nickname are filled in. It then
 * sets the row's right margin so that five fixed-width cells plus a dp_12 allowance share the
 * screen width evenly.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.kqd2.model.entity.ProphecyListBean;

import java.util.List;

public class RankingAdapter3 extends BaseQuickAdapter2<ProphecyListBean.RankingBean, BaseViewHolder2> {
    public RankingAdapter3(@Nullable List<ProphecyListBean.RankingBean> data) {
        super(LayoutRes4.item_prophecy_ranking, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, ProphecyListBean.RankingBean item, int position) {
        ImageView iv_rank = helper.itemView.findViewById(ViewIds5.iv_rank);
        TextView seriesInday = helper.itemView.findViewById(ViewIds5.tv_series_inday);
        TextView total_count = helper.itemView.findViewById(ViewIds5.tv_total_count);
        TextView nickName = helper.itemView.findViewById(ViewIds5.tv_nick_name);
        iv_rank.setBackground(mContext.getResources().getDrawable(DrawableRes3.rank_avatar_background));
        ImageLoader.loadPlaceholderImage(mContext,item.getHeadImgUrl(),iv_rank);
        // INVISIBLE rather than GONE keeps the marker's space, so rows line up whether or not it
        // shows.
        if (item.getNewCount() > 0) {
            seriesInday.setVisibility(View.VISIBLE);
        } else {
            seriesInday.setVisibility(View.INVISIBLE);
        }
        total_count.setText(NumberUtils.parseLong(item.sumCount) + ResourceUtils.getString(StringRes6.count_separator) + item.winCount);
        if (TextUtils.isEmpty(total_count.getText())) {
            total_count.setVisibility(View.INVISIBLE);
        } else {
            total_count.setVisibility(View.VISIBLE);
        }
        nickName.setText(item.getNickname());

        // This is the width left after five dp_60 cells and one dp_12 inset, split five ways. For
        // example, a 1080px screen with dp_60 = 180px and dp_12 = 36px gives (1080 - 900 - 36) / 5
        // = 28.8, which the cast below truncates to 28px.
        float width = (ScreenUtils2.getScreenWidth() - mContext.getResources().getDimension(DimenRes2.dp_60) *  5 - mContext.getResources().getDimension(DimenRes2.dp_12)) * 1.0f / 5;

        if (helper.itemView.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            ViewGroup.MarginLayoutParams gridLayoutManager = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
            gridLayoutManager.rightMargin = (int)width;
            helper.itemView.setLayoutParams(gridLayoutManager);
        }
    }
}
