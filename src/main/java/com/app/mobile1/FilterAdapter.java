package com.app.mobile1;

import com.fennevo.mobile.kqd2.model.entity.MaterialFilter;

/**
 * Grid of filter labels. Each item shows its league name, and its selected flag drives the
 * label's selected state.
 */
public class FilterAdapter extends BaseQuickAdapter2<MaterialFilter, BaseViewHolder2> {

    public FilterAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MaterialFilter item, int position) {
        helper.setText(ViewIds.tv_name, item.getLeagueName());
        helper.getView(ViewIds.tv_name).setSelected(item.isSelected());
    }
}
