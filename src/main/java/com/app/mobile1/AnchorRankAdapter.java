/*
 * Binds each AnchorRankBean into one list row, showing the nickname, a rank number, a formatted
 * price value, a 40dp head image and a follow widget. A row whose anchor id is "-100" hides both
 * the value and the follow widget. The follow widget's state comes from the row's isShow and
 * fansType flags. Taps on the follow widget go to the adapter's child-click listener.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.data.live.data.anchor.data.AnchorRankBean;
import com.fennevo.mobile.common.widget.AnchorRankAttentionView;

import java.util.List;

public class AnchorRankAdapter extends BaseQuickAdapter2<AnchorRankBean, BaseViewHolder2> {

    public AnchorRankAdapter(@Nullable List<AnchorRankBean> data) {
        super(LayoutIds.itemAnchorRank, data);
    }


    @Override
    public void convert(BaseViewHolder2 helper, AnchorRankBean item, int position) {
        // Gone when the anchor id equals "-100". getAnchorId() must be non-null here or equals
        // throws.
        helper.setVisibleGone(IdRes3.rankValue, !item.getAnchorId().equals("-100"));
        ((TextView) helper.getView(IdRes3.nickname)).setText(item.getNickname());
        // The int sum runs before the string join, so adapter position 0 gives 0 + 4 = 4 and shows
        // "4".
        helper.setText(IdRes3.rankPosition, position + 4 + "")
                .setText(IdRes3.rankValue, "壕气 " + StringUtils4.formatNumber(StringUtils4.formatPrice(item.getPrice())));

        ImageView iconIv = helper.getView(IdRes3.headImage);

        ImageLoader.loadResizedImageWithPlaceholder(mContext, item.getHeadImageUrl(), iconIv,
                DrawableIds.defaultHead, ScreenUtils.dp2px(40.0F), ScreenUtils.dp2px(40.0F));
        AnchorRankAttentionView followBtn = helper.getView(IdRes3.attentionView);
        boolean isUnKnowAnchor = item.getAnchorId().equals("-100");
        followBtn.setVisibility(isUnKnowAnchor ? View.GONE : View.VISIBLE);
        // Registers the follow view as a clickable child, so its taps reach the adapter's
        // child-click listener rather than the row click.
        helper.addOnClickListener(IdRes3.attentionView);
        // The placeholder rows that pad the list carry neither flag.
        if ("1".equals(item.getIsShow())) {
            // An isShow of "1" always wins and gives state 0, whatever fansType holds.
            followBtn.setAttentionIsBottom(0);
        } else {
            // A fansType of "1" gives state 1. Any other value, null included, gives 2.
            followBtn.setAttentionIsBottom("1".equals(item.getFansType()) ? 1 : 2);
        }
    }

}
