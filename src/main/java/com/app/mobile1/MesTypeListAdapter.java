package com.app.mobile1;

import androidx.annotation.Nullable;

import com.fennevo.mobile.user.data.MesTypeListBeen;

import java.util.List;

/**
 * 站内信列表：每条显示标题、内容和时间
 */
public class MesTypeListAdapter extends BaseQuickAdapter2<MesTypeListBeen, BaseViewHolder2> {

    public MesTypeListAdapter(@Nullable List<MesTypeListBeen> data) {
        super(R.layout.item_mes_type_list, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, MesTypeListBeen item, int position) {
        helper.setText(ViewIds6.tv_title, item.getTitle());
        helper.setText(ViewIds6.tv_content, item.getContent());
        helper.setText(ViewIds6.tv_time, item.getDifferText());
    }
}
