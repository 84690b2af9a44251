package com.app.mobile1;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The skin list of the theme screen: a row per skin, the selected one in bold.
 */
public class CropAdapter extends BaseQuickAdapter2<SkinInfo, BaseViewHolder2> {

    public CropAdapter() {
        super(R.layout.item_skin, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder2 helper, SkinInfo item, int position) {
        TextView nameView = (TextView) helper.getView(R.id.tv_skin_name);
        nameView.setText(item.showName);
        nameView.setSelected(item.isSelected);
        nameView.setTypeface(null, item.isSelected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
