/*
 * Binds each anchor found by a live search into one row: avatar, nickname, formatted fan count,
 * follow state, level badge and live or offline flag. Every bind sets both branches of each
 * visible or style choice, since rows are recycled and would otherwise keep a previous anchor's
 * state. Taps on the follow control are left to the host through the adapter's child-click
 * registration.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchAnchor;
import com.fennevo.mobile.common.widget.FollowLayout;

import java.util.List;

public class LiveSearchAnchorAdapter extends BaseQuickAdapter2<LiveSearchAnchor, BaseViewHolder2> {
    public LiveSearchAnchorAdapter(List<LiveSearchAnchor> data) {
        super(LayoutId.item_live_search_anchor, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, LiveSearchAnchor item, int position) {
        View itemView = helper.itemView;
        // Margins are set on every bind because a recycled row keeps the last ones it had. The
        // first row gets 8dp on top, the last gets 8dp below, and the rest get 5dp on top, all
        // with 11.5dp at the sides. A list of one item takes only the first branch, so it has no
        // bottom margin.
        ViewGroup.MarginLayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (position == 0) {
            lp.setMargins(ScreenUtils.dp2px(11.5f), ScreenUtils.dp2px(8.0f), ScreenUtils.dp2px(11.5f), ScreenUtils.dp2px(0.0f));
        } else if (position == getItemCount() - 1) {
            lp.setMargins(ScreenUtils.dp2px(11.5f), ScreenUtils.dp2px(5.0f), ScreenUtils.dp2px(11.5f), ScreenUtils.dp2px(8.0f));
        } else {
            lp.setMargins(ScreenUtils.dp2px(11.5f), ScreenUtils.dp2px(5.0f), ScreenUtils.dp2px(11.5f), 0);
        }
        itemView.setLayoutParams(lp);

        ImageLoader.loadAvatarImage(mContext, item.getHeadImageUrl(), (ImageView) helper.getView(IdRes3.iv_head));

        helper.setText(IdRes3.tv_nickname, item.getNickname());
        helper.setText(IdRes3.tv_fans, "粉丝数 " + NumberFormatter.formatCount(NumberUtils.toCount(item.getFans())));

        FollowLayout flFollow = helper.getView(IdRes3.fl_follow);
        flFollow.setTextTheme(1);
        // Only the exact string "1" counts as followed; null or any other value shows the
        // unfollowed state.
        flFollow.setSelected("1".equals(item.getIsAttention()));

        ImageView ivLevel = helper.getView(IdRes3.iv_level);
        // An empty or null level image URL hides the badge rather than leaving an old one on a
        // recycled row.
        if (!TextUtils.isEmpty(item.getAnchorLevelImg())) {
            ivLevel.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(mContext, item.getAnchorLevelImg(), ivLevel);
        } else {
            ivLevel.setVisibility(View.GONE);
        }

        View liveFlagView = helper.getView(IdRes3.view_live_flag);
        ImageView liveFlagIv = helper.getView(IdRes3.iv_live_flag);
        if ("1".equals(item.getIsLive())) {
            liveFlagView.setBackgroundResource(DrawableIds.bg_live_on);
            ImageLoader.loadResourceImage(mContext, DrawableIds.ic_live_on, liveFlagIv);
        } else {
            liveFlagView.setBackgroundResource(DrawableIds.bg_live_off);
            ImageLoader.loadResourceImage(mContext, DrawableIds.ic_live_off, liveFlagIv);
        }

        helper.addOnClickListener(IdRes3.fl_follow);
    }
}
