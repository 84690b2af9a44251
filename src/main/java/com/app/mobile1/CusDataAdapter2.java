package com.app.mobile1;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.baselib.api.entity.CusDataBean;

import java.util.List;

/**
 * Binds each CusDataBean into one row: head letter, name, district, main org, a marker view shown
 * only for the last item, and a select icon whose selected state follows the bean.
 */
public class CusDataAdapter2 extends BaseQuickAdapter2<CusDataBean, BaseViewHolder2> {

    public CusDataAdapter2(@Nullable List<CusDataBean> data) {
        super(LayoutIds6.item_cus_data, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, CusDataBean item, int position) {
        String letter = item.getHeadLetter();
        boolean visible = item.isLast();
        helper.setVisibleGone(ViewIds4.view_last, visible);
        helper.setText(ViewIds4.tv_head_letter, letter);
        helper.setText(ViewIds4.tv_cn_name, item.getCnName());
        helper.setText(ViewIds4.tv_district, item.getDistrict());

        String orgName = item.getMainOrg();
        helper.setText(ViewIds4.tv_main_org, orgName);
        // The org label is hidden when the org name is null or empty.
        helper.setVisible(ViewIds4.tv_main_org, !TextUtils.isEmpty(orgName));
        ((ImageView) helper.getView(ViewIds4.iv_select)).setSelected(item.isSelected());
        // Taps on the select icon are reported through the adapter's child click listener rather
        // than handled here.
        helper.addOnClickListener(ViewIds4.iv_select);
    }

}
