/*
 * Binds each followed-user item to a row: nickname, red streak, new-count badge, weekly record,
 * follow state, avatar and one label. convert fills the views for a row and then calls bindLabels
 * to choose the single label shown. Taps on the follow layout and the avatar are registered as
 * child clicks, so whoever listens on the adapter handles them.
 */
package com.app.mobile1;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.common.widget.FollowLayout1;
import com.fennevo.mobile.kqd2.entity.MaterialLabel;
import com.fennevo.mobile.kqd2.entity.MaterialLabelCreator;
import com.fennevo.mobile.kqd2.model.entity.FocusListBean;
import com.fennevo.mobile.kqd2.widget.MaterialLabelView;

import java.util.List;

public class FocusListAdapter extends BaseQuickAdapter2<FocusListBean.FocusBean, BaseViewHolder2> {

    public FocusListAdapter(@Nullable List<FocusListBean.FocusBean> data) {
        super(LayoutRes4.itemFocusList, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, FocusListBean.FocusBean item, int position) {
        helper.setText(ViewIds5.nicknameText, item.nickname);
        // The streak text is set on every bind but shown only for a streak above zero. For
        // example, 3 displays as "3" followed by RED_STREAK_SUFFIX.
        helper.setVisible(ViewIds5.continuousRedText, item.continuousRed > 0);
        helper.setVisible(ViewIds5.newCountBadge, item.newCount > 0);
        helper.setText(ViewIds5.continuousRedText, item.continuousRed + StringConstants.RED_STREAK_SUFFIX);
        helper.setText(ViewIds5.weekRecordText, item.weekNum + ResourceUtils.getString(StringRes6.weekRecordSeparator) + item.weekWin);
        // Unlike the other toggles, this one uses setVisibleGone. The record is hidden only when
        // weekNum and weekWin are both 0. For example, 5 and 0 still shows: 5, then the separator,
        // then 0.
        helper.setVisibleGone(ViewIds5.weekRecordText, !(item.weekNum == 0 && item.weekWin == 0));
        FollowLayout1 followLayout = helper.getView(ViewIds5.followLayout);
        followLayout.setTextTheme(1);
        // The selected state is set from isAttention on every bind, so a reused row shows this
        // item's follow state.
        followLayout.setSelected(item.isAttention);
        ImageView imageView = helper.getView(ViewIds5.avatarImage);
        ImageLoader.loadImage(mContext, item.headImgUrl, imageView);
        helper.addOnClickListener(ViewIds5.followLayout, ViewIds5.avatarImage);
        imageView.setBackground(mContext.getResources().getDrawable(CommonDrawables.avatarBackground));
        bindLabels(helper, item);
    }

    public final void bindLabels(BaseViewHolder2 helper, FocusListBean.FocusBean item) {
        // Both label fields are turned into strings before being passed to the creators. A null
        // return from a creator means there is no label for that value.
        MaterialLabel platformLabel = MaterialLabelCreator.platform(item.platformLabel + "");
        MaterialLabel levelLabel = MaterialLabelCreator.level(item.levelLabel + "");
        MaterialLabelView materialLabelView = helper.getView(ViewIds5.materialLabelView);
        // The platform label wins when both exist. The level label appears only when the platform
        // label is null. The view is gone when both are null.
        if (platformLabel != null) {
            materialLabelView.setVisibility(View.VISIBLE);
            materialLabelView.setLabel(platformLabel);
        } else {
            if (levelLabel != null) {
                materialLabelView.setVisibility(View.VISIBLE);
                materialLabelView.setLabel(levelLabel);
            } else {
                materialLabelView.setVisibility(View.GONE);
            }
        }
    }

}
