/*
 * Binds TabItem entries to tag views, taking the text color and background from each item's
 * selected, checkedFlag and enabledFlag. updateSelection is the only code here that writes those
 * flags. It clears all three on every item, then marks the chosen tag as selected, its left
 * neighbour with enabledFlag and its right neighbour with checkedFlag, and redraws the list.
 */
package com.app.mobile1;

import android.annotation.SuppressLint;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

public class FilterTagAdapter extends BaseQuickAdapter2<TabSelectAdapter.TabItem, BaseViewHolder2> {

    public FilterTagAdapter() {
        super(LayoutIds5.item_filter_tag);
    }

    @Override
    public void convert(BaseViewHolder2 helper, TabSelectAdapter.TabItem item, int positions) {
        helper.setText(ViewIds3.tv_tag, item.label);
        TextView tv = helper.getView(ViewIds3.tv_tag);
        helper.setTextColor(ViewIds3.tv_tag, mContext.getResources().getColor(item.selected ? ColorIds.tag_text_selected : ColorIds.tag_text_normal));
        // The background is chosen in priority order: selected, then checkedFlag, then
        // enabledFlag, then normal. If an item has more than one flag set, only the first one in
        // that order counts.
        tv.setBackground(AppCompatResources.getDrawable(mContext, item.selected ? ResourceIds5.bg_tag_selected : item.checkedFlag ? ResourceIds5.bg_tag_checked : item.enabledFlag ? ResourceIds5.bg_tag_enabled : ResourceIds5.bg_tag_normal));
    }


    /**
     * 小标签选择刷新列表
     */
    @SuppressLint("NotifyDataSetChanged")
    public void updateSelection(int pos) {
        // pos must be a valid index. When pos is 0 the code reads index 1, so the list needs at
        // least two items. Example with four tags and pos 2: item 2 is selected, item 1 gets
        // enabledFlag, item 3 gets checkedFlag, and items 0 and 3 keep the normal text color.
        List<TabSelectAdapter.TabItem> selectTabList = getData();
        for (int i = 0; i < selectTabList.size(); i++) {
            selectTabList.get(i).selected = false;
            selectTabList.get(i).enabledFlag = false;
            selectTabList.get(i).checkedFlag = false;
        }
        selectTabList.get(pos).selected = true;
        if (pos == 0) {
            selectTabList.get(1).checkedFlag = true;
        } else if (pos == selectTabList.size() - 1) {
            selectTabList.get(pos - 1).enabledFlag = true;
        } else {
            selectTabList.get(pos - 1).enabledFlag = true;
            selectTabList.get(pos + 1).checkedFlag = true;
        }
        // Every item's flags may have changed, so the whole list is redrawn rather than single
        // rows.
        notifyDataSetChanged();
    }
}
