/*
 * Binds one followed user's FocusBean into an item_focus_list row. convert fills the nickname, the
 * streak, the new-count badge, the week record, the follow state and the avatar, and registers
 * child clicks on the follow layout and the avatar. It ends with bindLabels, which shows at most
 * one label, with the platform label winning over the level label.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.ImageView;

import com.fennevo.mobile.common.widget.FollowLayout1;
import com.fennevo.mobile.kqd2.entity.MaterialLabel;
import com.fennevo.mobile.kqd2.entity.MaterialLabelCreator;
import com.fennevo.mobile.kqd2.model.entity.FocusListBean;
import com.fennevo.mobile.kqd2.widget.MaterialLabelView;

import java.util.List;

/**
 * @description 关注Adapter
 */
public class FocusListAdapter2 extends BaseQuickAdapter2<FocusListBean.FocusBean, BaseViewHolder2> {

    public FocusListAdapter2(List<FocusListBean.FocusBean> datas) {
        super(LayoutRes4.item_focus_list, datas);
    }

    @Override
    public void convert(BaseViewHolder2 helper, FocusListBean.FocusBean item, int position) {
        helper.setText(ViewIds5.tv_nickname, item.nickname);

        // The streak view is visible only for a positive continuousRed. Its text is still set
        // below: continuousRed 3 shows as "3" followed by StringConstants.key_s39.
        helper.setVisible(ViewIds5.tv_continuous_red, item.continuousRed > 0);
        helper.setVisible(ViewIds5.view_new_count, item.newCount > 0);
        helper.setText(ViewIds5.tv_continuous_red, item.continuousRed + StringConstants.key_s39);
        // The text is weekNum, the separator resource, then weekWin, so 10 and 6 read "10",
        // separator, "6". The next line removes the view only when both are zero, so 0 and 2 still
        // show.
        helper.setText(ViewIds5.tv_week_record, item.weekNum + ResourceUtils.getString(StringRes6.week_record_separator) + item.weekWin);
        helper.setVisibleGone(ViewIds5.tv_week_record, item.weekNum != 0 || item.weekWin != 0);

        FollowLayout1 layout = helper.getView(ViewIds5.layout_follow);
        layout.setTextTheme(1);
        // The selected state carries isAttention, so a recycled row never keeps the previous
        // user's follow state.
        layout.setSelected(item.isAttention);

        ImageView imgHead = helper.getView(ViewIds5.iv_head);
        ImageLoader.loadPlaceholderImage(mContext, item.headImgUrl, imgHead);

        // Both views report clicks through the adapter's child-click mechanism, so handlers can
        // tell a follow tap from an avatar tap by view id.
        helper.addOnClickListener(ViewIds5.layout_follow, ViewIds5.iv_head);
        // Set on every bind, so a recycled row always ends up with the same head background,
        // whatever the image loader did.
        imgHead.setBackground(mContext.getResources().getDrawable(DrawableRes3.bg_head));

        bindLabels(helper, item);
    }

    /**
     * item.platformLabel + "" turns each value into its string form before lookup. A non-null
     * platform label wins even when a level label also exists. With neither label, the view is set
     * to GONE and takes no space.
     */
    public final void bindLabels(BaseViewHolder2 helper, FocusListBean.FocusBean item) {
        MaterialLabel platformLabel = MaterialLabelCreator.platform(item.platformLabel + "");
        MaterialLabel levelLabel = MaterialLabelCreator.level(item.levelLabel + "");
        MaterialLabelView labelView = helper.getView(ViewIds5.label_view);
        if (platformLabel != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(platformLabel);
        } else if (levelLabel != null) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setLabel(levelLabel);
        } else {
            labelView.setVisibility(View.GONE);
        }
    }
}
