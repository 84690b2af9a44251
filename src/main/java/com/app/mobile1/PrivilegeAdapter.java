package com.app.mobile1;

import android.content.Context;
import android.widget.TextView;

import com.fennevo.mobile.user.ui.member.bean.MemberQuanYiBean;

import java.util.List;

/**
 * 会员等级权益列表：每项一行
 */
public class PrivilegeAdapter extends BaseQuickAdapter2<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean, BaseViewHolder2> {
    public final Context context;

    public PrivilegeAdapter(List<MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean> data, Context context) {
        super(R.layout.item_privilege, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, MemberQuanYiBean.PrivilegeDetailsBean.PrivilegeNameToValuesBean item, int position) {
        // A right's row: its name and its value at the level shown.
        ((TextView) helper.itemView).setText(item.getPrivilegeName() + " " + item.getPrivilegeValue());
    }
}
