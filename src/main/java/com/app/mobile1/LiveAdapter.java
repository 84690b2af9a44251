/*
 * Binds live-stream search results to cells of a two-column grid. Each cell gets an alternating
 * side margin, a cover image chosen by a stored setting and a league check, the title, the
 * nickname and a formatted heat number.
 */
package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fennevo.mobile.baselib.data.live.data.entity.LiveSearchLive;

import java.util.List;

public class LiveAdapter extends BaseQuickAdapter2<LiveSearchLive, BaseViewHolder2> {


    public LiveAdapter(List<LiveSearchLive> data) {
        super(LayoutIds.item_live_search, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, LiveSearchLive item, int position) {


        if (null == item) {
            return;
        }
        // The cast requires the RecyclerView to use a GridLayoutManager, otherwise it throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams lp = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        // Even positions get 2dp on the left and odd positions get 2dp on the right. For example,
        // position 4 gets left 2dp and right 0, and position 5 gets the reverse.
        if (0 == position % 2) {
            lp.rightMargin = DensityUtils2.dpToPx(0);
            lp.leftMargin = DensityUtils2.dpToPx(2);
        } else {
            lp.rightMargin = DensityUtils2.dpToPx(2);
            lp.leftMargin = DensityUtils2.dpToPx(0);
        }
        helper.itemView.setLayoutParams(lp);

        ImageView sivCover = helper.getView(IdRes3.siv_cover);
        TextView tvTitle = helper.getView(IdRes3.tv_title);
        TextView tvNick = helper.getView(IdRes3.tv_nick);
        TextView tvHeat = helper.getView(IdRes3.tv_heat);
        tvNick.setVisibility(View.VISIBLE);
        tvHeat.setVisibility(View.VISIBLE);

        long tempTime = System.currentTimeMillis();
        // A stored time more than 600000 ms away from now, in either direction, is reset to now.
        // Closer values are kept as they are.
        if (Math.abs(item.getTempTime() - tempTime) > 600000L) {
            item.setTempTime(tempTime);
        }

        //是否使用封面图
        boolean coverOpen = KvStorage.getBooleanOr("showLiveCover", false);
        String url = item.getRoomImg();
        boolean cover = BookMatchCache.isBlocked(item.getLeagueId());
        // The screenshot replaces the room image only when the "showLiveCover" setting is on
        // (false if unset) and the match's league is not blocked.
        if (coverOpen && !cover) {
            url = item.getScreenShotUrl();
        }
        ImageLoader.loadImageWithPlaceholder(mContext, url, sivCover, ResourceIds2.cover_placeholder);
        tvTitle.setText(item.getTitle());
        tvNick.setText(item.getNickname());
        // The heat arrives as a string and is parsed to a long before being formatted for display.
        long heat = NumberUtils.parse(item.getAnchorHot());
        tvHeat.setText(NumberFormatter.format(heat));

    }

}
