/*
 * Binds member rights entries to two registered item layouts, types 1 and 2, setting only the name
 * text on each row and skipping null entries.
 */
package com.app.mobile1;

import com.fennevo.mobile.user.ui.member.bean.MemberRightsBean;

import java.util.List;

public class MemberRightsAdapter extends BaseQuickAdapter2<MemberRightsBean, BaseViewHolder2> {
    public MemberRightsAdapter(List<MemberRightsBean> data) {
        super(data);
        addItemType(1, R.layout.item_member_rights_type1);
        addItemType(2, R.layout.item_member_rights_type2);
    }

    @Override
    public void convert(BaseViewHolder2 baseViewHolder, MemberRightsBean memberRightsBean, int position) {
        if (memberRightsBean == null) return;

        baseViewHolder.setText(R.id.tv_name, memberRightsBean.getName());
    }
}
