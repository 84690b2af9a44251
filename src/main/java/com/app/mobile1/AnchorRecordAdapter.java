package com.app.mobile1;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevo.mobile.R;
import com.fennevo.mobile.anchor.AnchorRecordBean;
import com.fennevo.mobile.anchor.AnchorRecordGroup;

import java.util.List;

/**
 * An anchor's recordings, one item per day: the date, then that day's records in their own list.
 * A click on a record's cover goes to this adapter's child-click listener with the record list's
 * adapter and position, so the listener reads the AnchorRecordBean.
 */
public class AnchorRecordAdapter extends BaseQuickAdapter2<AnchorRecordGroup, BaseViewHolder2> {

    public AnchorRecordAdapter(Context context, List<AnchorRecordGroup> data) {
        super(R.layout.item_anchor_record_group, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder2 helper, AnchorRecordGroup item, int position) {
        helper.setText(R.id.tv_record_date, item.getDate());
        RecyclerView records = helper.getView(R.id.rv_records);
        if (records.getLayoutManager() == null) {
            records.setLayoutManager(new LinearLayoutManager(mContext));
        }
        RecordAdapter adapter = new RecordAdapter(item.getList());
        adapter.setOnItemChildClickListener(getOnItemChildClickListener());
        records.setAdapter(adapter);
    }

    public static class RecordAdapter extends BaseQuickAdapter2<AnchorRecordBean, BaseViewHolder2> {

        public RecordAdapter(List<AnchorRecordBean> data) {
            super(R.layout.item_anchor_record, data);
        }

        @Override
        protected void convert(BaseViewHolder2 helper, AnchorRecordBean item, int position) {
            helper.setText(R.id.tv_record_title, item.getTitle());
            ImageView cover = helper.getView(R.id.iv_record_cover);
            ImageLoader.loadImage(mContext, item.getRecordImg(), cover);
            helper.addOnClickListener(R.id.iv_record_cover);
        }
    }
}
