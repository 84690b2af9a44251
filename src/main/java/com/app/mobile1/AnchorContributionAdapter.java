package com.app.mobile1;

import android.widget.ImageView;

import com.fennevo.mobile.baselib.data.live.data.AnchorContribution;

import java.util.List;

/**
 * The contribution ranking: place, avatar, name and fans of each user. A tap on a row goes to the
 * listener set with setOnClickListener.
 */
public class AnchorContributionAdapter extends BaseQuickAdapter2<AnchorContribution, BaseViewHolder2> {
    public OnContributionClickListener clickListener;

    public interface OnContributionClickListener {
        void onClick(AnchorContribution contribution);
    }

    public AnchorContributionAdapter(List<AnchorContribution> data) {
        super(LayoutIds.itemAnchorRank, data);
    }

    public void setOnClickListener(OnContributionClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void convert(BaseViewHolder2 helper, AnchorContribution item, int position) {
        helper.setText(IdRes3.rankPosition, String.valueOf(position + 1))
                .setText(IdRes3.nickname, item.getNickname())
                .setText(IdRes3.rankValue, String.valueOf(item.getFansCount()));
        ImageLoader.loadResizedImageWithPlaceholder(mContext, item.getHeadImgUrl(), (ImageView) helper.getView(IdRes3.headImage),
                DrawableIds.defaultHead, ScreenUtils.dp2px(40.0F), ScreenUtils.dp2px(40.0F));
        helper.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(item);
            }
        });
    }
}
