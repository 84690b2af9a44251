/*
 * Binds a list of integer tags to icon rows, looking up each tag's badge image through
 * MatchAchieveUtils for the icon type given at construction.
 */
package com.app.mobile1;

import android.widget.ImageView;

import java.util.List;

public class IconAdapter extends BaseQuickAdapter2<Integer, BaseViewHolder2> {
    public int iconType;

    public IconAdapter(int iconType, List<Integer> data) {
        super(LayoutRes2.itemIcon, data);
        this.iconType = iconType;
    }

    @Override
    public void convert(BaseViewHolder2 helper, Integer tag, int position) {
        ImageView logoIv = helper.getView(IdRes2.icon);
        int resId = MatchAchieveUtils.getAchieveBadgeRes(iconType, tag);
        // A non-positive id means no badge matched, so the image view is left unchanged.
        if (resId > 0) {
            logoIv.setImageResource(resId);
        }
    }
}
