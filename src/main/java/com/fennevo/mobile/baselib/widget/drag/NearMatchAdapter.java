/*
 * Binds MatchLib items into nearby-match rows that show a logo, an alias and today's match count.
 * Items flagged isEmpty keep their row but hide its content.
 */
package com.fennevo.mobile.baselib.widget.drag;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.entity.MatchLib;
import com.app.mobile1.BaseQuickAdapter2;
import com.app.mobile1.BaseViewHolder2;
import com.app.mobile1.DimenRes;
import com.app.mobile1.ImageLoader;
import com.app.mobile1.LayoutIds5;
import com.app.mobile1.ResourceIds6;
import com.app.mobile1.ResourceUtils;
import com.app.mobile1.ViewIds3;

import java.util.List;

public class NearMatchAdapter extends BaseQuickAdapter2<MatchLib, BaseViewHolder2> {
    private int dp_30 = (int) ResourceUtils.getDimension(DimenRes.dp_30);

    public NearMatchAdapter(@Nullable List<MatchLib> data) {
        super(LayoutIds5.item_near_match, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MatchLib item, int position) {
        // Placeholder items still take a slot in the list; only content_view is hidden for them.
        helper.getView(ViewIds3.content_view).setVisibility(item.isEmpty ? View.GONE :View.VISIBLE);
        ImageView logoView = helper.getView(ViewIds3.iv_logo);
        ImageLoader.loadResizedImageWithPlaceholder(logoView.getContext(), item.getLogoUrl(), logoView, ResourceIds6.ic_logo_placeholder, dp_30, dp_30);
        helper.setText(ViewIds3.tv_name, item.getCnAlias());
        // For example, a match number of 3 shows "今日3场".
        helper.setText(ViewIds3.tv_match_num, "今日" + item.getMatchNum() + "场");

    }
}
