/*
 * Binds SelectData rows into a list, showing each row's text and the selected state of its icon
 * and label. selectItem keeps exactly one row selected and redraws the whole list. The text can
 * get a suffix, depending on a flag fixed at construction.
 */
package com.app.mobile1;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennevo.mobile.kqd1.data.SelectData;

import java.util.List;

public class SelectAdapter extends BaseQuickAdapter2<SelectData, BaseViewHolder2> {

    public boolean showDaySuffix;

    public SelectAdapter(@Nullable List<SelectData> data, boolean showDaySuffix) {
        super(LayoutRes4.itemSelect, data);
        this.showDaySuffix = showDaySuffix;
    }

    @Override
    public void convert(BaseViewHolder2 helper, SelectData item, int position) {
        ImageView selectIv = helper.getView(ViewIds5.selectIcon);
        TextView titleTv = helper.getView(ViewIds5.selectText);
        String text = item.text;
        if(showDaySuffix){
            // 除“永久”外都追加“天”
            if("永久".equals(text)){
                text = item.text;
            } else {
                text = text + "天";
            }
        }
        titleTv.setText(text);
        selectIv.setSelected(item.select);
        titleTv.setSelected(item.select);
    }

    /**
     * Clears every flag before setting one, so afterwards exactly one row is selected. position
     * must be within the data, or get throws IndexOutOfBoundsException.
     */
    public void selectItem(int position) {
        List<SelectData> data = getData();
        for (SelectData selectData : data) {
            selectData.select = false;
        }
        data.get(position).select = true;
        notifyDataSetChanged();
    }
}
