/*
 * Binds each published material price to a list row. The container shows selection and enabled
 * state, the icon depends on the type, and a price of "0" shows as free text with the icon hidden.
 */
package com.app.mobile1;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennevo.mobile.kqd2.model.entity.MaterialPublishPrice;

import java.util.List;

public class MaterialPriceAdapter extends BaseQuickAdapter2<MaterialPublishPrice, BaseViewHolder2> {

    public MaterialPriceAdapter(List<MaterialPublishPrice> data) {
        super(R.layout.item_publish_price, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MaterialPublishPrice item, int position) {
        ViewGroup vContainer = helper.getView(R.id.container);
        ImageView ivImage = helper.getView(R.id.image);
        TextView tvPrice = helper.getView(R.id.price_text);
        String price = item.getPrice();

        //刷新是否被选中的状态
        vContainer.setVisibility(View.VISIBLE);
        vContainer.setSelected(item.isSelected());

        // Only the exact type "QZ" gets its own icon; any other or null type falls back to the
        // default.
        ivImage.setBackgroundResource("QZ".equals(item.getType()) ? R.drawable.icon_qz : R.drawable.icon_default);

        tvPrice.setText("0".equals(price) ? "免费" : price);
        ivImage.setVisibility("0".equals(price) ? View.GONE : View.VISIBLE);
        boolean isEnable = item.isEnable();
        vContainer.setEnabled(isEnable);
        // Disabled rows are drawn at half opacity.
        vContainer.setAlpha(isEnable ? 1f : 0.5f);
    }
}
