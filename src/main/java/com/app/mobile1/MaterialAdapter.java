package com.app.mobile1;

import android.widget.ImageView;

import com.fennevo.mobile.kqd2.model.entity.MaterialData;
import com.fennevo.mobile.kqd2.model.entity.MaterialDetailAuthor;

import java.util.ArrayList;

/**
 * A list of materials (predictions): each row shows its author and the author's record. Rate mode
 * 0 shows the week's wins out of its materials, 1 the red streak. In a live room, the anchor's own materials offer
 * the anchor's QR code.
 */
public class MaterialAdapter extends BaseQuickAdapter2<MaterialData, BaseViewHolder2> {
    public String anchorUserId = "";
    public int rateMode;
    public boolean showExtras = true;

    public MaterialAdapter() {
        super(R.layout.item_material, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder2 helper, MaterialData item, int position) {
        bindItem(helper, item, position);
    }

    public void bindItem(BaseViewHolder2 helper, MaterialData item, int position) {
        MaterialDetailAuthor author = item.getAuthorVo();
        if (author != null) {
            ImageLoader.loadAvatarImage(mContext, author.getHeadUrl(), (ImageView) helper.getView(R.id.material_author_avatar));
            helper.setText(R.id.material_author_name, author.getNickname());
            helper.setText(R.id.material_author_rate, rateMode == 1
                    ? String.valueOf(author.getContinuousRed())
                    : author.getWeekWinCount() + "/" + author.getWeekNum());
        } else {
            ((ImageView) helper.getView(R.id.material_author_avatar)).setImageDrawable(null);
            helper.setText(R.id.material_author_name, "");
            helper.setText(R.id.material_author_rate, "");
        }
        helper.setGone(ResIds.btn_qr_code, anchorUserId.equals(item.getUserId()));
        helper.setGone(MaterialViewIds.btn_right, showExtras);
        helper.addOnClickListener(ResIds.btn_qr_code);
    }

    public void setAnchorUserId(String anchorUserId) {
        this.anchorUserId = anchorUserId;
    }

    public void setRateMode(int rateMode) {
        this.rateMode = rateMode;
    }

    public void setShowExtras(boolean showExtras) {
        this.showExtras = showExtras;
    }
}
