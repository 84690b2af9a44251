/*
 * Binds each string to a row and shows the ViewIds3.iu view only on the row whose position equals
 * selectedPosition. The default of -1 marks no row.
 */
package com.app.mobile1;

import androidx.annotation.Nullable;

import java.util.List;

public class SelectableStringAdapter extends BaseQuickAdapter2<String, BaseViewHolder2> {

    public int selectedPosition = -1;

    public SelectableStringAdapter(@Nullable List<String> data) {
        super(ItemLayoutIds.ou, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, String item, int position) {
        helper.setText(ViewIds3.i7, "" + item);
        helper.setVisibleGone(ViewIds3.iu, selectedPosition == position);
    }

    /**
     * Stores the value only. The caller must refresh the adapter for the marker to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
