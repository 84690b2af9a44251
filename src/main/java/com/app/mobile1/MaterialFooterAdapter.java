/*
 * Binds each material row as the parent adapter does, then calls setGone on btn_right with false.
 */
package com.app.mobile1;

import com.fennevo.mobile.kqd2.model.entity.MaterialData;

public class MaterialFooterAdapter extends MaterialAdapter {

    @Override
    public void bindItem(BaseViewHolder2 helper, MaterialData item, int position) {
        super.bindItem(helper, item, position);
        helper.setGone(MaterialViewIds.btn_right, false);
    }
}
