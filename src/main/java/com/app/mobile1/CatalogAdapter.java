package com.app.mobile1;

import android.graphics.Color;
import android.widget.TextView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.user.data.CatalogListBean;

/**
 * Report categories; a selected one (status true) is shown filled.
 */
public class CatalogAdapter extends BaseQuickAdapter2<CatalogListBean.CatalogListItemBean, BaseViewHolder2> {

    public CatalogAdapter() {
        super(R.layout.item_report_catalog);
    }

    @Override
    public void convert(BaseViewHolder2 helper, CatalogListBean.CatalogListItemBean item, int position) {
        TextView nameText = helper.getView(R.id.tv_catalog_name);
        nameText.setText(item.getCatalogName());
        nameText.setSelected(item.isStatus());
        nameText.setTextColor(item.isStatus() ? Color.WHITE : Color.DKGRAY);
        nameText.setBackgroundColor(item.isStatus() ? 0xFF3478F6 : 0xFFF2F2F2);
    }

    public void clearSelection() {
        for (CatalogListBean.CatalogListItemBean item : getData()) {
            item.setStatus(false);
        }
        notifyDataSetChanged();
    }
}
