package com.app.mobile1;

import androidx.annotation.Nullable;

import com.fennevo.mobile.user.data.VisitorRecord;

import java.util.List;

/**
 * One row per visitor: the visitor's nickname and when the visit was recorded.
 */
public class VisitorRecordAdapter extends BaseQuickAdapter2<VisitorRecord.RecordsBean, BaseViewHolder2> {

    public VisitorRecordAdapter(@Nullable List<VisitorRecord.RecordsBean> data) {
        super(R.layout.item_visitor_record, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, VisitorRecord.RecordsBean item, int position) {
        if (item == null) {
            return;
        }
        helper.setText(ViewIds6.tv_account, item.getNickname());
        helper.setText(ViewIds6.tv_time, item.getCreateTsStr());
    }
}
