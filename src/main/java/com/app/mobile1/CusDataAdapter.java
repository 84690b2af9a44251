/*
 * Binds CusDataBean rows for a reorderable list: each row shows the getCnName and getDistrict
 * values and shows the action button only when isBan is false. A long press is handed to
 * dragAdapterListener as a drag request, and onItemMove then moves the item in the backing list
 * and notifies the view.
 */
package com.app.mobile1;

import android.view.View;

import com.fennevo.mobile.baselib.api.entity.CusDataBean;
import com.fennevo.mobile.baselib.widget.drag.OnDragAdapterListener;
import com.fennevo.mobile.baselib.widget.drag.OnItemMoveListener;

import java.util.ArrayList;
import java.util.List;

/**
 * CusDataBean 列表 用到的Adapter，支持拖动排序
 */

public class CusDataAdapter extends BaseQuickAdapter2<CusDataBean, BaseViewHolder2> implements OnItemMoveListener {
    
    /**
     * Optional; while it is null, long presses are still consumed but start nothing.
     */
    public OnDragAdapterListener dragAdapterListener;

    public CusDataAdapter() {
        super(LayoutIds6.item_cus_data, new ArrayList<CusDataBean>());
    }

    @Override
    public void convert(final BaseViewHolder2 holder, CusDataBean item, final int position) {
        holder.setText(ViewIds4.tv_cn_name, item.getCnName());
        holder.setText(ViewIds4.tv_district, item.getDistrict());
        holder.setVisible(ViewIds4.btn_item_action, !item.isBan());
        holder.addOnClickListener(ViewIds4.btn_item_action);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (dragAdapterListener != null) {
                    // position is the value captured when this row was bound.
                    dragAdapterListener.onLongPress(holder, position);
                }
                return true;
            }
        });
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        try {
            List<CusDataBean> list = getData();
            // Removes and then inserts at toPosition, e.g. [A,B,C] moving 0 to 2 gives [B,C] and
            // then [B,C,A]; an out-of-range index throws, and the exception is printed and
            // swallowed.
            CusDataBean bean = list.get(fromPosition);
            list.remove(fromPosition);
            list.add(toPosition, bean);
            notifyItemMoved(fromPosition, toPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void setDragAdapterListener(OnDragAdapterListener dragAdapterListener) {
        this.dragAdapterListener = dragAdapterListener;
    }
    
}
