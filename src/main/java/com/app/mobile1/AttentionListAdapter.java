/*
 * Binds each AttentionItemData to an item_attention row, filling in the nickname, a fans-count
 * line, the follow toggle state, a 38dp head image and one more count line. The type field decides
 * which count goes in that last line: 4 shows the article count and any other value shows the post
 * count. formatCount shortens large counts with 万 or 亿 suffixes. Follow clicks are only registered
 * here, and nothing in this adapter toggles isAttention.
 */
package com.app.mobile1;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.widget.FollowLayout2;
import com.fennevo.mobile.user.data.AttentionItemData;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @Description 关注列表Adapter
 */

public class AttentionListAdapter extends BaseQuickAdapter2<AttentionItemData, BaseViewHolder2> {

    /**
     * convert reads this field on every bind, so a change shows only in rows bound after it; the
     * default 0 shows post counts.
     */
    public int type;

    public AttentionListAdapter(@Nullable List<AttentionItemData> data) {
        super(LayoutRes3.item_attention, data);
    }

    @Override
    public void convert (BaseViewHolder2 helper, AttentionItemData item, int pos) {
        helper.addOnClickListener(ViewIds6.follow_layout);//关注
        // The fans count goes through NumberUtils and NumberFormatter rather than formatCount, so
        // the two count lines may format differently.
        helper.setText(ViewIds6.tv_nickname, item.getNickname())
                .setText(ViewIds6.tv_fans_count, ResourceUtils.getString(StringRes2.fans_label) + NumberFormatter.format(NumberUtils.parse(item.getFansCount())));

        FollowLayout2 followLayout = helper.getView(ViewIds6.follow_layout);
        // This is set on every bind, so a reused row view never keeps the previous item's follow
        // state.
        followLayout.setSelected(item.isIsAttention());

        ImageLoader.loadResizedPlaceholderImage(
                this.mContext,
                item.getHeadImgUrl(),
                helper.getView(ViewIds6.iv_head),
                (int) ResourceUtils.getDimension(DimenIds3.dp_38),
                (int) ResourceUtils.getDimension(DimenIds3.dp_38)
        );

        if (type == 4) {
            helper.setText(ViewIds6.tv_post_count, ResourceUtils.getString(StringRes2.article_count_label) + formatCount(item.getArticleCount()));
        } else {
            helper.setText(ViewIds6.tv_post_count, ResourceUtils.getString(StringRes2.post_count_label) + formatCount(item.getPostCount()));//发帖数
        }
    }

    /**
     * Null or empty input gives "0", and values below 10000 come back as given. For example,
     * "12345" becomes 1.2345, which formats as "1.2万", and 150000000 gives "1.5亿".
     */
    public final String formatCount (String count) {
        if (TextUtils.isEmpty(count))
            return "0";

        try {
            long num = Long.parseLong(count);
            // The pattern always keeps one decimal, so 20000 becomes "2.0万".
            DecimalFormat df = new DecimalFormat("0.0");
            if (num >= 100000000) {
                count = df.format(num / 100000000.0) + "亿";
            } else if (num >= 10000) {
                count = df.format(num / 10000.0) + "万";
            }
        } catch (Exception e) {
            // Non-numeric input such as "abc" is only logged, and the original string is returned.
            e.printStackTrace();
        }
        return count;
    }

    public void setType (int type) {
        this.type = type;
    }
}
