/*
 * Binds predictor ranking rows into the item layout and shows at most ten of them. Each row shows
 * an avatar, the nickname passed through TextEllipsis.ellipsize with 6, and the ranking label
 * background. The response rate decides between two displays. When it contains a marker string, a
 * material label is shown, taken from the platform label or else the level label. Otherwise the
 * rate itself is shown as a text tag.
 */
package com.app.mobile1;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.kqd2.entity.MaterialLabel;
import com.fennevo.mobile.kqd2.entity.MaterialLabelCreator;
import com.fennevo.mobile.kqd2.model.entity.ProphecyListBean;
import com.fennevo.mobile.kqd2.widget.MaterialLabelView;

/**
 * 预言家排行，最多显示10条
 */
public class ProphecyRankAdapter extends BaseQuickAdapter2<ProphecyListBean.RankingBean, BaseViewHolder2> {
    /**
     * Computed from a 1dp dimension resource and not read within this class.
     */
    public int spacing;
    /**
     * From a 32dp resource; used as both width and height of the avatar.
     */
    public int imageWidth;

    public ProphecyRankAdapter() {
        super(LayoutRes4.itemProphecyRank);
        spacing = (int) ResourceUtils.getDimension(DimenIds.dp_1);
        imageWidth = (int) ResourceUtils.getDimension(DimenIds.dp_32);
    }

    /**
     * The tag text is cleared first so a recycled row keeps no earlier text. Any exception, for
     * example from a null response rate, is logged and the row is left partly bound.
     */
    @Override
    public void convert(BaseViewHolder2 helper, ProphecyListBean.RankingBean item, int position) {
        try {
            ImageView ivAvatar = helper.itemView.findViewById(ViewIds5.ivAvatar);
            ImageView ivLabel = helper.itemView.findViewById(ViewIds5.ivLabel);
            TextView tvTag = helper.itemView.findViewById(ViewIds5.tvTag);
            MaterialLabelView labelView = helper.itemView.findViewById(ViewIds5.labelView);
            tvTag.setText("");

            TextView tvNickname = helper.itemView.findViewById(ViewIds5.tvNickname);

            ivLabel.setVisibility(View.VISIBLE);
            ivLabel.setBackground(ColorUtils3.getDrawable(mContext, DrawableIds.rankLabelBg));

            ImageLoader.loadResizedPlaceholderImage(mContext, item.getHeadImgUrl(), ivAvatar, imageWidth, imageWidth);
            tvNickname.setText(TextEllipsis.ellipsize(item.getNickname(), 6));
            String responseRate = item.getResponseRate();
            if (responseRate.contains(ResourceUtils.getString(StringResIds.responseRateMarker))) {
                tvTag.setVisibility(View.INVISIBLE);

                // The string concatenation turns a null label into the text "null" rather than
                // passing null to MaterialLabelCreator.
                String platformName = "" + item.getPlatformLabel();
                MaterialLabel platform = MaterialLabelCreator.platform(platformName);
                String levelName = "" + item.getLevelLabel();
                MaterialLabel level = MaterialLabelCreator.level(levelName);
                // The platform label takes priority; the level label is used only when no platform
                // label was created.
                if (platform != null) {
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setLabel(platform);
                } else if (level != null) {
                    labelView.setVisibility(View.VISIBLE);
                    labelView.setLabel(level);
                } else {
                    labelView.setVisibility(View.GONE);
                }
            } else {
                tvTag.setVisibility(View.VISIBLE);
                labelView.setVisibility(View.GONE);
                tvTag.setText(responseRate);
            }

            // Final visibility follows the text. In the marker branch the text stays empty, so the
            // tag stays INVISIBLE and keeps its layout space.
            if (TextUtils.isEmpty(tvTag.getText())) {
                tvTag.setVisibility(View.INVISIBLE);
            } else {
                tvTag.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caps the list at ten rows; for example, 15 items show 10 and 4 items show 4.
     */
    @Override
    public int getItemCount() {
        if (getData().isEmpty()) {
            return 0;
        } else if (getData().size() > 10) {
            return 10;
        } else {
            return getData().size();
        }
    }
}
